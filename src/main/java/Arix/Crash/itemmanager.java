/*
 * Singleton that owns every item on the stage. It adds them, steps their state each frame and
 * draws them per depth row. It also shifts all items horizontally by the same amount. Each boolean
 * query walks the list in insertion order and stops at the first item that answers true, so one
 * call breaks or collects at most one item.
 */
package Arix.Crash;

import java.util.ArrayList;

public class itemmanager 
{
	

	ArrayList<item>		_ItemList = new ArrayList<item>();
	private static itemmanager m_Instance = new itemmanager();
	
	public static itemmanager GetInstance()
	{
		return m_Instance;
	}

	void Release()
	{
		if(_ItemList.isEmpty())
			return;
		int ii;
		for(ii = 0;ii<_ItemList.size();ii++)
			_ItemList.remove(ii);
		_ItemList.clear();
	}

	void AddItem(int itype, int itemtype, int x, int y, int ikx, int iky)		//아이템 추가
	{
		item pObject = new item();
		// Note that the argument order differs: AddItem takes types first, while Init takes
		// position first.
		pObject.Init(x, y, itype, itemtype, ikx, iky);
		_ItemList.add(pObject);
	}


	void ProcItem()		//아이템 Life정리
	{
		if(_ItemList.isEmpty())
			return;
		int ii;
		for(ii = 0;ii<_ItemList.size();ii++)
		{
			item pObject = _ItemList.get(ii);
			pObject.ProcItem();
		}
	}

	void DrawItem(int y)		//아이템 그리기
	{
		if(_ItemList.isEmpty())
			return;
		int ii;
		for(ii = 0;ii<_ItemList.size();ii++)
		{
			item pObject = _ItemList.get(ii);
			pObject.DrawItem(y);
		}
	}


	void AddX(int x)		//아이템 x값 추가
	{
		if(_ItemList.isEmpty())
			return;
		int ii;
		for(ii = 0;ii<_ItemList.size();ii++)
		{
			item pObject = _ItemList.get(ii);
			// Every item moves, including consumed ones and walls.
			pObject.m_iX += x;
		}
	}


	boolean CheckItem(int x1, int y1, int x2, int y2, int badaky)		//아이템 충돌체크
	{
		if(_ItemList.isEmpty())
			return false;
		int ii;
		for(ii = 0;ii<_ItemList.size();ii++)
		{
			item pObject = _ItemList.get(ii);
			// Returns at the first box hit, so one attack breaks only one box.
			if(pObject.m_iLife == 1)
			{
				if(pObject.CheckCrash(x1, y1, x2, y2, badaky))
					return true;
			}
		}
		return false;
	}

	
	/**
	 * Runs exactly the same test as CheckItem.
	 */
	boolean CheckEnemyThrow(int x1, int y1, int x2, int y2, int badaky)
	{
		if(_ItemList.isEmpty())
			return false;
		int ii;
		for(ii = 0;ii<_ItemList.size();ii++)
		{
			item pObject = _ItemList.get(ii);
			if(pObject.m_iLife == 1)
			{
				if(pObject.CheckCrash(x1, y1, x2, y2, badaky))
					return true;
			}
		}
		return false;
	}

	
	boolean CheckRange(int x1, int y1, int x2, int y2, int badaky)
	{
		if(_ItemList.isEmpty())
			return false;
		int ii;
		for(ii = 0;ii<_ItemList.size();ii++)
		{
			item pObject = _ItemList.get(ii);
			// Walls are included, matching item.CheckRange.
			if(pObject.m_iLife == 1 || pObject.m_iLife == 4)
			{
				if(pObject.CheckRange(x1, y1, x2, y2, badaky))
					return true;
			}
		}
		return false;
	}
	
	
	boolean CheckJoopkiRange(int x1, int y1, int x2, int y2, int badaky)
	{
		if(_ItemList.isEmpty())
			return false;
		int ii;
		for(ii = 0;ii<_ItemList.size();ii++)
		{
			item pObject = _ItemList.get(ii);

			if(pObject.m_iLife == 3)
				if(pObject.CheckJoopkiRange(x1, y1, x2, y2, badaky))
					return true;
		}
		return false;
	}
	
	
	boolean CheckJoopki(int x1, int y1, int x2, int y2, int badaky)
	{
		if(_ItemList.isEmpty())
			return false;
		int ii;
		for(ii = 0;ii<_ItemList.size();ii++)
		{
			item pObject = _ItemList.get(ii);
			if(pObject.m_iLife == 3)
			{
				// The first pickup in reach is eaten and the search stops.
				if(pObject.CheckJoopki(x1, y1, x2, y2, badaky))
					return true;
			}
		}
		return false;
	}
}
