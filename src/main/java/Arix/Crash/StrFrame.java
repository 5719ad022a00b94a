/*
 * Holds one frame's list of StrMotion entries together with an Ani_Last value.
 */
package Arix.Crash;

import java.util.ArrayList;

class StrFrame{

	public ArrayList<StrMotion> m_MotionList = new ArrayList<StrMotion>();

	int Ani_Last = 0; 
	
	StrFrame(){
		m_MotionList.clear();
	}
}
