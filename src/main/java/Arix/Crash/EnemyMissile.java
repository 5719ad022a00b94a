/*
 * A single enemy projectile: Init picks one of five types, loads that type's animation frames and
 * marks it alive. Each frame the owning manager calls CheckPlayer, then ProcMissile, and draws it
 * through DrawMissile. CheckPlayer tests a type-specific box around (m_fX, m_fY) first against
 * items and then against the player, and either hit clears m_bLife. ProcMissile moves the missile
 * horizontally only and clears m_bLife once it leaves the play area. Once m_bLife is false, all
 * three methods do nothing.
 */
package Arix.Crash;

public class EnemyMissile 
{
	public static final int _KNIFE             = 0;
	public static final int _DALSHIM_FIRE      = 1;
	public static final int _BOSS4_FIRE          = 2;
	public static final int _BOSS4_BIGFIRE       = 3;
	public static final int _BOSS5_FIRE			 = 4;

	/**
	 * Passed unchanged to the item and player collision checks, and its value shifted right by 4
	 * picks the draw pass in DrawMissile.
	 */
	int	m_iBADAKY;
	/**
	 * Integer positions; x changes every frame, y never changes after Init.
	 */
	int m_fX, m_fY;

	int m_iType;
	boolean m_bDir;
	boolean m_bLife;
	
	Animation _Ani;
	
	public EnemyMissile() 
	{		
		_Ani = new Animation();
	}
	
	void Init(int x, int y , int badaky, int iType , boolean bDir)
	{	
		m_fX = x; m_fY = y; m_iBADAKY = badaky;
		m_iType = iType;
		m_bLife = true;
		m_bDir = bDir;
		
		// The type checks are separate ifs rather than else-ifs; an unknown type loads no frames
		// and later never moves or collides.
		if( m_iType == _KNIFE )
		{
			_Ani.Add(R.drawable.en10_knife,3,0,0,0);
			_Ani.Init();
		}
		
		if( m_iType == _DALSHIM_FIRE )
		{
			
			_Ani.Add(R.drawable.boss3_fire1,6,-32,-8,0);
			_Ani.Add(R.drawable.boss3_fire2,6,-32,-8,0);
			_Ani.Init();
		}
		
		if( m_iType == _BOSS4_FIRE )
		{
			_Ani.Add(R.drawable.boss4_fire1,6,-31,-14,0);
			_Ani.Add(R.drawable.boss4_fire2,6,-27,-13,0);
			_Ani.Init();
		}
		
		if( m_iType == _BOSS4_BIGFIRE )
		{
			_Ani.Add(R.drawable.boss4_bigfire1,6,-41,-52,0);
			_Ani.Add(R.drawable.boss4_bigfire2,6,-38,-63,0);
			_Ani.Add(R.drawable.boss4_bigfire3,6,-31,-31,0);
			_Ani.Init();
		}
		if( m_iType == _BOSS5_FIRE )
		{
			_Ani.Add(R.drawable.boss5_fire1,6,-49,-58,0);
			_Ani.Add(R.drawable.boss5_fire2,6,-53,-58,0);
			_Ani.Init();
		}
	}
	
	void CheckPlayer()
	{
		if( m_bLife )
		{
			// The knife's box is anchored at its position and extends 23 right and 9 down. The
			// other types use boxes centred on x: ±15 by ±10 for both small fires, ±35 by ±50 for
			// the big fire. The boss5 fire box is 48 wide and reaches from 40 above y down to y.
			if( m_iType == _KNIFE )
			{
				//아이템 체크 
				if(itemmanager.GetInstance().CheckItem(m_fX, m_fY, m_fX + 23 , m_fY + 9,
			  		   							   		m_iBADAKY) == true)
			  		m_bLife = false;
				// The last two arguments are type-specific values handed to Player.CheckCrash as
				// they stand.
				if( Player.getInstance().CheckCrash(m_fX , m_fY,  m_fX + 23, m_fY + 9, m_iBADAKY , m_bDir ,2,5) )
					m_bLife = false;
			}
			
			if( m_iType == _DALSHIM_FIRE )
			{
				//아이템 체크 
				if(itemmanager.GetInstance().CheckItem(m_fX - 15, m_fY - 10, m_fX + 15 , m_fY + 10,
			  		   							   		m_iBADAKY) == true)
			  		m_bLife = false;
				if( Player.getInstance().CheckCrash(m_fX - 15 , m_fY - 10,  m_fX + 15, m_fY + 10, m_iBADAKY , m_bDir ,1,5) )
					m_bLife = false;
			}
			
			if( m_iType == _BOSS4_FIRE )
			{
				//아이템 체크 
				if(itemmanager.GetInstance().CheckItem(m_fX - 15, m_fY - 10, m_fX + 15 , m_fY + 10,
			  		   							   		m_iBADAKY) == true)
			  		m_bLife = false;
				if( Player.getInstance().CheckCrash(m_fX - 15 , m_fY - 10,  m_fX + 15, m_fY + 10, m_iBADAKY , m_bDir ,1,5) )
					m_bLife = false;
			}
			
			if( m_iType == _BOSS4_BIGFIRE )
			{
				//아이템 체크 
				if(itemmanager.GetInstance().CheckItem(m_fX - 35, m_fY - 50, m_fX + 35 , m_fY + 50,
			  		   							   		m_iBADAKY) == true)
			  		m_bLife = false;
				if( Player.getInstance().CheckCrash(m_fX - 35, m_fY - 50,  m_fX + 35, m_fY + 50, m_iBADAKY , m_bDir ,2,15) )
					m_bLife = false;
			}
			
			if( m_iType == _BOSS5_FIRE )
			{
				//아이템 체크 
				if(itemmanager.GetInstance().CheckItem(m_fX - 24, m_fY - 40, m_fX + 24 , m_fY,
			  		   							   		m_iBADAKY) == true)
			  		m_bLife = false;
				if( Player.getInstance().CheckCrash(m_fX - 24, m_fY - 40,  m_fX + 24, m_fY, m_iBADAKY , m_bDir ,2,20) )
					m_bLife = false;
			}
		}
	}
	
	/**
	 * Horizontal speed per call: 7 for the knife, 4 for the Dalshim fire, 7 for the boss4 fire, 10
	 * for the big fire and 7 for the boss5 fire. m_bDir false moves right (+x). A missile dies
	 * once x < -50, y < 0, x > 434 or y > 224. For example, a right-moving knife at x = 430
	 * reaches 437 and dies that frame. Because y never changes, the y bounds only catch a missile
	 * spawned outside them.
	 */
	void ProcMissile()
	{
		if( m_bLife )
		{
			if( m_iType == _KNIFE )
			{
				_Ani.doAni();
				if( m_bDir == false)
					m_fX += 7;
				else
					m_fX -= 7;
				if( m_fX < -50 ||  m_fY < 0 || m_fX > 434 || m_fY > 224)
					m_bLife = false;
			}
			
			if( m_iType == _DALSHIM_FIRE )
			{
				_Ani.doAni();
				if( m_bDir == false)
					m_fX += 4;
				else
					m_fX -= 4;
				if( m_fX < -50 ||  m_fY < 0 || m_fX > 434 || m_fY > 224)
					m_bLife = false;
			}
			
			if( m_iType == _BOSS4_FIRE )
			{
				_Ani.doAni();
				if( m_bDir == false)
					m_fX += 7;
				else
					m_fX -= 7;
				if( m_fX < -50 ||  m_fY < 0 || m_fX > 434 || m_fY > 224)
					m_bLife = false;
			}
			
			if( m_iType == _BOSS4_BIGFIRE )
			{
				_Ani.doAni();
				if( m_bDir == false)
					m_fX += 10;
				else
					m_fX -= 10;
				if( m_fX < -50 ||  m_fY < 0 || m_fX > 434 || m_fY > 224)
					m_bLife = false;
			}
			
			if( m_iType == _BOSS5_FIRE )
			{
				_Ani.doAni();
				if( m_bDir == false)
					m_fX += 7;
				else
					m_fX -= 7;
				if( m_fX < -50 ||  m_fY < 0 || m_fX > 434 || m_fY > 224)
					m_bLife = false;
			}
		}
	}
	
	/**
	 * Draws only on the pass whose iy equals m_iBADAKY >> 4, so each band of 16 values shares a
	 * pass. For example, m_iBADAKY = 37 draws when iy == 2. A caller looping iy over every band
	 * therefore draws each live missile once.
	 */
	void DrawMissile( int iy )
	{
		if( m_bLife && iy==(m_iBADAKY>>4) )
			_Ani.DrawSpr( m_fX , m_fY , m_bDir );
	}
}
