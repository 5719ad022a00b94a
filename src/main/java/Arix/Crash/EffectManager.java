/*
 * Keeps one shared list of effects. AddEffect creates and starts an effect, ProcEffect advances
 * each one and drops those already finished, the two draw passes render them, and AddX shifts all
 * their x positions together.
 */
package Arix.Crash;

import java.util.ArrayList;

public class EffectManager  {


	private static EffectManager m_Instance = new EffectManager() ;
	
	public static EffectManager GetInstance() 
	{ 
		return m_Instance ; 
	}
	
	ArrayList<Effect> _EffectList = new ArrayList<Effect>() ;

	/**
	 * The argument order differs from Effect.Init, which takes badaky third and the type fourth.
	 */
	void AddEffect( int iType , int x, int y , boolean bdir , int badaky ) 
	{

		Effect pObject = new Effect() ;
		pObject.Init(x, y , badaky , iType , bdir);
		_EffectList.add(pObject) ;
	}

	void Release()
	{
		if (  !_EffectList.isEmpty() )
		{
			for (int i = 0; i < _EffectList.size(); i++ )
			{
				_EffectList.remove(i);
			}
			// After clear() the list is always empty, whatever the index loop above removed.
			_EffectList.clear();
		}
	}

	
	void ProcEffect() 
	{
		if (  !_EffectList.isEmpty() )
		{
		for (int i = 0; i < _EffectList.size(); i++ )
		{
			Effect pObject = _EffectList.get(i);
			if ( !pObject.m_bLife ){
				// An effect that died on an earlier pass is dropped here; i-- keeps the loop on
				// the element that shifted into slot i.
				_EffectList.remove(i--) ;
				continue;
			}
			pObject.ProcEffect();
		}
		}
	}

	void DrawEffectUnder() 
	{
		if (  !_EffectList.isEmpty() )
		{
		for (int i = 0; i < _EffectList.size(); i++ )
		{
			Effect pObject = _EffectList.get(i);
			pObject.DrawEffectUnder();
		}
		}
	}

	void DrawEffect() 
	{
		if (  !_EffectList.isEmpty() )
		{
		for (int i = 0; i < _EffectList.size(); i++ )
		{
			Effect pObject = _EffectList.get(i);
			pObject.DrawEffect();
		}
		}
	}
	
	/**
	 * Every listed effect is shifted, including dead ones that have not yet been removed.
	 */
	void AddX( int fx ) 
	{
		if (  !_EffectList.isEmpty() )
		{
		for (int i = 0; i < _EffectList.size(); i++ )
		{
			Effect pObject = _EffectList.get(i);
			pObject.m_iX+= fx ;
		}
		}
	}

}
