/*
 * Keeps the live missiles in one list shared through the singleton. AddMissile creates a Missile,
 * calls Init on it and appends it. ProcMissile removes each missile whose m_bLife is false and
 * advances the rest. DrawMissile draws every missile with the vertical offset iy, AddX shifts them
 * all sideways, and CheckMissile reports whether any missile of a given type exists.
 */
package Arix.Crash;

import java.util.ArrayList;

public class MissileManager {

	
	private static MissileManager m_Instance = new MissileManager();


	
	public static MissileManager GetInstance(){
		return m_Instance;
	}
	
	ArrayList<Missile> _MissileList = new ArrayList<Missile>();
	
	void Release(){
		if(_MissileList.isEmpty()) return;
		for(int i = 0; i < _MissileList.size(); i++){
			_MissileList.remove(i);
		}
		_MissileList.clear();
	}
	
	void AddMissile(int iType, int x, int y, boolean bdir){
		Missile pObject = new Missile();
		pObject.Init(x, y, iType, bdir);
		_MissileList.add(pObject);		
	}
	
	
	boolean CheckMissile(int itype){
		
		if(_MissileList.isEmpty()) return false;
		
		for(int i = 0; i < _MissileList.size(); i++){
			Missile pObject = _MissileList.get(i);
			if(pObject.m_iType == itype)
				return true;
		}
		return false;
	}
	
	void ProcMissile(){
		if(_MissileList.isEmpty()) return;
		for(int i = 0; i < _MissileList.size(); i++){
			
			Missile pObject = _MissileList.get(i);
			
			if (pObject.m_bLife == false)	{
				// The index steps back after a removal, so the element that slides into slot i is
				// still checked in this same pass.
				_MissileList.remove(i--);
				continue;
			}
			
			pObject.ProcMissile();
		}		
	}
	
	void CheckEnemy(){
		if(_MissileList.isEmpty()) return;
		for(int i = 0; i < _MissileList.size(); i++){
			
			Missile pObject = _MissileList.get(i);
			
			if (pObject.m_bLife == false)	return;
		}		
	}
	
	void DrawMissile(int iy){
		if(_MissileList.isEmpty()) return;
		for(int i = 0; i < _MissileList.size(); i++){
			Missile pObject = _MissileList.get(i);
			pObject.DrawMissile(iy);
		}
	}
	
	void AddX(int x){
		if(_MissileList.isEmpty()) return;
		for(int i = 0; i < _MissileList.size(); i++){
			Missile pObject = _MissileList.get(i);
			// Adds the offset to every missile's m_iX, with no check of its range.
			pObject.m_iX += x;
		}
	}
	
}
