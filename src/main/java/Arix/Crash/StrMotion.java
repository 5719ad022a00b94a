/*
 * Plain holder of seven int fields, each zero until set.
 */
package Arix.Crash;

class StrMotion
{
    
	int Motion;
	int REAL_NO;
	int Ani_Time;
	int BAN;

	int JX;
	int JY;
	int JX2;
}
