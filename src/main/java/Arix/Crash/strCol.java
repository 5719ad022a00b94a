package Arix.Crash;

/**
 * One stored hit box per motion, with corners AX1,AY1 and AX2,AY2.
 */
class strCol 
{
	
	int Motion;			//해당 모션.
	int ATT;				//공격력
	int SAVEATT;			//원래의 값, ATT가서로 0을 넣어주기 때문에 사용한다.
	int AX1;				//실제 충돌되는 범위
	int AY1;				// Min x, y Max x, y
	int AX2;	
	int AY2;	


}
