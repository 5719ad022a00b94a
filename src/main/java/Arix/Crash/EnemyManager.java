/*
 * Keeps every live enemy in one shared list behind a single static instance and fans each
 * per-frame call out to all of them. AddEnemy builds and initialises an Enemy and appends it, so
 * list order is processing and drawing order. The per-frame methods (ProcEnemy, DrawEnemy, AddX,
 * SetDamageFlag) walk the whole list. The query methods read each enemy's m_cLife, m_iMove,
 * m_iAction, m_iType and m_iHP directly. The Check methods stop at the first enemy that reports a
 * hit.
 */
package Arix.Crash;

import java.util.ArrayList;

public class EnemyManager 
{
	private static EnemyManager m_Instance = new EnemyManager();
	ArrayList<Enemy> _EnemyList = new ArrayList<Enemy>();
	
	public static EnemyManager GetInstance()									{return m_Instance;}
	void Release()
	{
		// clear() runs after the loop, so the list ends empty whatever the loop removed.
		if (_EnemyList.isEmpty()== false){
			for (int i = 0; i < _EnemyList.size(); i++) {
				_EnemyList.remove(i);
			}
			_EnemyList.clear();
		}
	}
	
	/**
	 * Despite the name, this returns a flag, not a count: true only when the list holds no enemies
	 * at all, dead or alive.
	 */
	boolean IsEnemyCount()
	{
		if (_EnemyList.isEmpty() == true)
			return true;
		return false;
	}

	void AddEnemy(int iType ,int x , int y , int iHp ,int imove ,int iwaittype , boolean bdir)
	{
		Enemy pObject = new Enemy();
		pObject.Init(x, y , iType ,iHp, imove , iwaittype , bdir);	
		_EnemyList.add(pObject);
	}
	void ProcEnemy()
	{
		if (_EnemyList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				pObject.ProcEnemy();
				
			}
		}
	}
	
	/**
	 * Only enemies with m_iMove == 1 are hit; the rest keep their HP and action. Types from
	 * _BOSS_01 to _BOSS_05 lose 50 HP and all others lose 100, so a 150 HP boss drops to 100 while
	 * a 150 HP ordinary enemy drops to 50.
	 */
	void SetDead()
	{
		if (_EnemyList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);		
				if (pObject.m_iMove == 1)
				{
					pObject.SetAction(Enemy._ACTION_DAMAGE2);
					if (pObject.m_iType >= Enemy._BOSS_01 && pObject.m_iType <= Enemy._BOSS_05)
						pObject.m_iHP -=50;
					else
						pObject.m_iHP -=100;
				}
			}
		}
	}
	
	/**
	 * Returns false as soon as one enemy still counts as alive (any nonzero m_cLife), otherwise
	 * true, including for an empty list. While the background scroll is stopped, only enemies with
	 * m_iMove == 1 count.
	 */
	boolean IsEnemy()
	{
		if (BackGround.GetInstance().m_bScrollStop == true)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				if (pObject.m_cLife != 0  && pObject.m_iMove == 1)
					return false;
			}
		}
		else
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);		
				if (pObject.m_cLife !=0)
					return false;
			}
		}
		return true;
	}
	
	/**
	 * Counts only m_cLife == 1, so enemies in life state 2 are left out here, although IsEnemy and
	 * CheckEnemyOne treat them as alive.
	 */
	int GetEnemyCount()
	{
		int icount =0;
		for (int i = 0; i < _EnemyList.size(); i++) {
			Enemy pObject = _EnemyList.get(i);
			if (pObject.m_cLife == 1)
				icount++;
		}
		return icount;
	}
	void DrawEnemy(int iy)
	{
		if (_EnemyList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				pObject.DrawEnemy(iy);
			}
		}
	}
	
	void StartMoveEnemy()
	{
		if (_EnemyList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
			}
		}
	}
	
	/**
	 * Only enemies with m_cLife == 1 are tested, in list order. The first CheckCrash that returns
	 * true ends the search, so enemies later in the list are not tested for that attack.
	 */
	boolean CheckEnemy(int ix1, int iy1, int ix2 , int iy2 ,int iAttackType , int ipower )
	{
		if (_EnemyList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);
				
				if (pObject.m_cLife == 1)
					if (pObject.CheckCrash( ix1, iy1,ix2,iy2 ,iAttackType , ipower) == true)
						return true;
			}
		}
		else
			return false;
		return false;
	}
	
	/**
	 * Like CheckEnemy, but enemies in life state 2 are also tested, and through CheckCrashOne.
	 */
	boolean CheckEnemyOne(int ix1, int iy1, int ix2 , int iy2 ,int iAttackType , int ipower )
	{
		if (_EnemyList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);		
				if (pObject.m_cLife == 1 || pObject.m_cLife == 2)
					if (pObject.CheckCrashOne( ix1, iy1,ix2,iy2 ,iAttackType , ipower) == true)
						return true;
			}
		}
		else
			return false;
		return false;
	}
	
	
	//아리스 투사체 충돌 처리
	boolean CheckEnemyThrow(int ix1, int iy1, int ix2 , int iy2 ,int iAttackType , int ipower , boolean bDir)
	{
		if (_EnemyList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);		
				// Enemies in _ACTION_DAMAGE2_4 are skipped whatever their life state; every other
				// enemy is tested, even one with m_cLife == 0.
				if (pObject.m_iAction != Enemy._ACTION_DAMAGE2_4)
					if (pObject.CheckCrashThrow( ix1, iy1,ix2,iy2 ,iAttackType , ipower , bDir) == true)
						return true;
			}
		}
		else
			return false;
		return false;
	}
	
	void SetDamageFlag(boolean bvalue)
	{
		if (_EnemyList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);		
				pObject.m_bDamageFlag =bvalue;
			}
		}
	}
	
	/**
	 * Shifts every enemy by the same x offset, matching EnemyMissileManager.AddX.
	 */
	void AddX(int x)
	{
		
		if (_EnemyList.isEmpty()== false)
		{
			for (int i = 0; i < _EnemyList.size(); i++) {
				Enemy pObject = _EnemyList.get(i);	
				pObject.m_iX += x;
			}
		}
	}
	
	
	/**
	 * Returns the HP of the first enemy of that type in list order. It returns 0 when no such
	 * enemy exists, which looks the same as an enemy with 0 HP.
	 */
	int GetHP(int itype)
	{
		for (int i = 0; i < _EnemyList.size(); i++) 
		{
			Enemy pObject = _EnemyList.get(i);	
			if (pObject.m_iType == itype)
			{
				return pObject.m_iHP;
			}
		}
		return 0;
	}
	
}
