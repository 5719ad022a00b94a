/*
 * Owns the shared list of enemy missiles behind one static instance. Each frame, ProcEnemyMissile
 * drops dead missiles and runs collision before movement for the rest. DrawEnemyMissile draws per
 * depth pass, and AddX shifts every missile.
 */
package Arix.Crash;

import java.util.ArrayList;

public class EnemyMissileManager 
{

	private static EnemyMissileManager m_Instance = new EnemyMissileManager();
	ArrayList<EnemyMissile> _EnemyMissileList = new ArrayList<EnemyMissile>();
	
	public static EnemyMissileManager GetInstance()							{return m_Instance;}
	void Release()
	{
		if (_EnemyMissileList.isEmpty()== false){
			for (int i = 0; i < _EnemyMissileList.size(); i++) {
				_EnemyMissileList.remove(i);
			}
			_EnemyMissileList.clear();
		}
	}

	/**
	 * The arguments are reordered for EnemyMissile.Init, which takes badaky before type.
	 */
	void AddEnemyMissile(int iType ,int x , int y , int badaky , boolean bDir )
	{
		EnemyMissile pObject = new EnemyMissile();
		pObject.Init(x, y , badaky , iType , bDir);	
		_EnemyMissileList.add(pObject);
	}
	void ProcEnemyMissile()
	{
		if (_EnemyMissileList.isEmpty()== false)
		{
			// Dead missiles are removed as they are met; the loop goes on with the next one.
			for (int i = 0; i < _EnemyMissileList.size(); i++) {
				EnemyMissile pObject = _EnemyMissileList.get(i);
				// A missile killed during this call stays in the list until the next call, but
				// DrawMissile already skips it.
				if( pObject.m_bLife == false )
				{
					// The post-decrement makes the next iteration look at the element that shifted
					// into slot i, so no missile is skipped.
					_EnemyMissileList.remove(i--); 
					continue;
				}
				
				// Collision is tested at the position from before this frame's move.
				pObject.CheckPlayer();
				pObject.ProcMissile();
			}
		}
	}
	
	void DrawEnemyMissile(int iy)
	{
		if (_EnemyMissileList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyMissileList.size(); i++) {
				EnemyMissile pObject = _EnemyMissileList.get(i);
				pObject.DrawMissile(iy);
			}
		}
	}
	
	void AddX(int x)
	{
		if (_EnemyMissileList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyMissileList.size(); i++) {
				EnemyMissile pObject = _EnemyMissileList.get(i);
				pObject.m_fX += x;
			}
		}
	}
}
