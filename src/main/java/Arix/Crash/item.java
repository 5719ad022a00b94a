/*
 * A breakable scenery box that may hide a pickup, driven by the state in m_iLife. Init stores
 * position, type and strike size, then builds an Animation. For box types, frame 0 is the intact
 * box, frame 1 the crashed box and frame 2 the pickup. CheckCrash turns an intact box (1) into a
 * crashed one (2). ProcItem then counts m_iTime down and moves the box to 0 (gone) or 3 (pickup
 * shown). CheckJoopki consumes a shown pickup, grants HP or score and sets 0. Walls stay in state
 * 4: they are never drawn and only CheckRange sees them.
 */
package Arix.Crash;

public class item 
{
	/**
	 * These values index itemDrawable in Init and the eat-sound table in CheckJoopki.
	 * _ITEM_HAMMER, _ITEM_MAGAZINE, _ITEM_HAT and _ITEM_PAPER have no reward case, so eating them
	 * only plays a sound.
	 */
	public static final int _ITEM_APPLE			=0;		//사과
	public static final int _ITEM_DRINK			=1;		//음료수 
	public static final int _ITEM_PIZZA			=2;		//피자
	public static final int _ITEM_MILK			=3;		//우유
	public static final int _ITEM_RING			=4;		//반지(+100);
	public static final int _ITEM_COLA			=5;		//콜라
	public static final int _ITEM_COIN			=6;		//동전(+50 );
	public static final int _ITEM_HAMMER		=7;		//망치
	public static final int _ITEM_HAMBURG		=8;		//햄버거
	public static final int _ITEM_ORANGE		=9;		//오렌지주스
	public static final int _ITEM_CHICKEN		=10;	//치킨
	public static final int _ITEM_MAGAZINE		=11;	//잡지
	public static final int _ITEM_HAT			=12;	//모자
	public static final int _ITEM_PAPER			=13;	//문서
	public static final int _ITEM_NECK			=14;	//넥타이(+150);
	
	int m_iX;				//아이템 X위치
	int m_iY;				//아이템 Y위치
	int m_iType;			//아이템 타입(시그널박스， 드럼통등등)
	int m_iKX;				//공격할수있는 넓이범위
	int m_iKY;				//공격할수있는 넓이범위
	int m_iLife;			//아이템 상태 0:사용안함  1:열지 않은상태 2:파괴된상태 3:음식이 보여진상태 4:벽(그리지 않음)
	int m_iItemType;		//아이템(픽업아이템) 타입
	/**
	 * Init sets it to 70. Because ProcItem tests the value before decrementing, the pickup appears
	 * on the 72nd ProcItem call after the crash: the old values 70 down to 0 fail the test, and -1
	 * passes.
	 */
	int m_iTime;			//터진후 남은 시간을 계산
	Animation	_Ani	=	new Animation();				//아이템 애니메이션
	
	/**
	 * Types 0 to 6 index the seven-entry szSound table in CheckCrash. _WALL gets no box frames and
	 * starts in state 4.
	 */
	public static final int _TELEPHONE	=0;	// 전화박스
	public static final int  _TRASH   	=1;	// 휴지통
	public static final int  _WOODBOX 	=2;	// 나무박스
	public static final int  _DRINKBOX  =3;	// 음료수박스
	public static final int  _SIGNBOX 	=4;	// 신호등박스
	public static final int  _DRUM    	=5;	// 드럼통
	public static final int  _TIRE    	=6;	// 타이어
	public static final int  _WALL    	=7;	// 벽


	/**
	 * Summary  : 아이템 형태를 정하고 초기화함
	 * Method   : Init
	 * @param x				위치 지정.
	 * @param y				위치 지정.
	 * @param iType			타입 지정
	 * @param itemtype		픽업 타입.
	 * @param ikx			공격할수 있는 넓이범위
	 * @param iky			공격할수 있는 넓이범위
	 */
	void Init(int x, int y, int iType, int itemtype, int ikx, int iky)		
	{
		m_iX			=	x;
		m_iY			=	y;
		m_iKX		=	ikx;
		m_iKY		=	iky;
		m_iType		=	iType;
		m_iLife		=	1;
		m_iTime		=	70;
		m_iItemType	=	itemtype;

		// Indexed by itemtype, so itemtype must be -1 (no pickup) or 0 to 14.
		int itemDrawable[]={	R.drawable.item0, R.drawable.item1, R.drawable.item2,
							R.drawable.item3, R.drawable.item4, R.drawable.item5,
							R.drawable.item6, R.drawable.item7, R.drawable.item8,
							R.drawable.item9, R.drawable.item10, R.drawable.item11,
							R.drawable.item12, R.drawable.item13, R.drawable.item14,
						};
		
		if(iType == _WALL)
			m_iLife = 4;

		// Each box type adds two frames in a fixed order, which DrawItem selects with SetNowAni(0)
		// and SetNowAni(1).
		if(iType == _TELEPHONE)
		{
			_Ani.Add(R.drawable.itembox0_normal, 1, -41, -121, 0);
			_Ani.Add(R.drawable.itembox0_crash, 1, -41, -122, 0);
		}

		if(iType  == _TRASH)
		{
			_Ani.Add(R.drawable.itembox1_normal, 1, -21, -49, 0);
			_Ani.Add(R.drawable.itembox1_crash, 1, -24, -44, 0);
		}

		if(iType == _WOODBOX)
		{
			_Ani.Add(R.drawable.itembox2_normal, 1, -38, -87, 0);
			_Ani.Add(R.drawable.itembox2_crash, 1, -38, -35, 0);
		}

		if(iType == _DRINKBOX)
		{
			_Ani.Add(R.drawable.itembox3_normal, 1, -29, -63, 0);
			_Ani.Add(R.drawable.itembox3_crash, 1, -29, -36, 0);
		}

		if(iType == _SIGNBOX)
		{
			_Ani.Add(R.drawable.itembox4_normal, 1, -27, -83, 0);
			_Ani.Add(R.drawable.itembox4_crash, 1, -27, -54, 0);
		}

		if(iType == _DRUM)
		{
			_Ani.Add(R.drawable.itembox5_normal, 1, -27, -65, 0);
			_Ani.Add(R.drawable.itembox5_crash, 1, -29, -75, 0);
		}

		if(iType == _TIRE)
		{
			_Ani.Add(R.drawable.itembox6_normal, 1, -22, -50, 0);
			_Ani.Add(R.drawable.itembox6_crash, 1, -22, -63, 0);
		}

		if(itemtype > -1)
		{
			// For box types this becomes frame 2, which DrawItem shows in state 3. It is offset by
			// the sprite's full width and height.
			_Ani.Add(itemDrawable[itemtype], 3, -Sprite.GetInstance().GetSpriteWidth(itemDrawable[itemtype]), -Sprite.GetInstance().GetSpriteHeight(itemDrawable[itemtype]), 0);
		}
		// Runs only after every frame has been added.
		_Ani.Init();
	}
	
	
	
	/**
	 * Summary  : 아이템를 해제할수 있는 life상태를 정한다.
	 * Method   : ProcItem
	 */
	void ProcItem()		
	{
		if(m_iLife == 0) return;		//사용할수 없는 상태면	
		if(m_iLife == 4) return;		

		if(m_iLife == 2)
		{
			// The countdown runs only in the crashed state.
			if(m_iTime-- < 0)
			{
				// With no pickup (-1) the item vanishes; otherwise the pickup is shown.
				if(m_iItemType == -1)
					m_iLife = 0;
				else m_iLife = 3;
			}
		}
	}


	void DrawItem(int y)		
	{
		if(m_iLife == 0) return;		//life check
		if(m_iLife == 4) return;		//레이어 구분용 상태 라서 NULL.
		// Draws only on the matching depth row. With y = 10, only items whose m_iY is 160 to 175
		// are drawn.
		if(y != m_iY>>4) return;

		if(m_iLife == 1)
		{
			_Ani.SetNowAni(0);
			_Ani.DrawSpr(m_iX, m_iY, false);
		}

		if(m_iLife == 2)
		{
			_Ani.SetNowAni(1);
			// The crashed frame is drawn with the flashing routine for the whole countdown.
			_Ani.DrawSprFlash2(m_iX,m_iY, false);
		}

		if(m_iLife == 3)
		{
			_Ani.SetNowAni(2);
			_Ani.DrawSpr(m_iX, m_iY, false);
		}
	}


	/**
	 * Summary  : 아이템과 충돌체크 함수이다.
	 * Method   : CheckCrash
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param iBAdaKy
	 * @return
	 */
	boolean CheckCrash(int x1, int y1, int x2, int y2, int iBAdaKy)
	{
		if(m_iLife != 1) return false;

		int ikx, iky;

		// The hit box is half the frame width to each side and at least 75 above m_iY. Example: a
		// 40x50 frame at (100,200) gives x 80 to 120 and y 125 to 200.
		ikx = _Ani.GetWidth()/2;
		iky = _Ani.GetHeight();
		if(iky < 75)  	iky = 75;

		if(	Define.GetInstance().HITCHECK(x1, y1, x2, y2, m_iX-ikx, m_iY-iky, m_iX+ikx, m_iY))
		{
			// The attacker's depth must lie strictly within 10 of m_iY.
			if(iBAdaKy < m_iY + 10 && iBAdaKy > m_iY-10)
			{
				if(m_iLife == 1)
				{
					String	szText;
					String[]	szSound = {"itembox2", "itembox3", "itembox", "itembox", "itembox2", "itembox3", "itembox4"};

					szText = szSound[m_iType];

					SoundManager.getInstance().PlaySound(szText);

					// Places the hit effect at an offset from x1,y1 taken by GetRandom over the
					// attacker rectangle's span.
					int ix = GameValue.GetInstance().GetRandom(x2-x1) + x1;
					int iy = GameValue.GetInstance().GetRandom(y2-y1) + y1;
					EffectManager.GetInstance().AddEffect(Effect._PAK, ix, iy, false, 0);

					// This is the only place that moves the box from intact to crashed.
					m_iLife = 2;		//부서짐
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Summary  : 아이템의 범위 체크 함수이다.
	 * Method   : CheckRange
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param iBAdaKy
	 * @return
	 */
	boolean CheckRange(int x1, int y1, int x2, int y2, int iBAdaKy)
	{
		// Walls (state 4) also count, so they can block movement.
		if(!(m_iLife == 1 || m_iLife == 4)) return false;

		int	ikx, iky;

		ikx = _Ani.GetWidth()/2;
		iky = _Ani.GetHeight();

		// Positive m_iKX and m_iKY from Init replace the frame size. The height still has a floor
		// of 75.
		if(m_iKX > 0)	ikx = m_iKX;
		if(m_iKY > 0)	iky = m_iKY;
		if(iky < 75)	iky = 75;

		// With both custom sizes set, depth counts strictly between m_iY-iky and m_iY+5. Otherwise
		// the window is m_iY-10 to m_iY+20.
		if(m_iKX > 0 && m_iKY > 0)
		{
			if(	Define.GetInstance().HITCHECK(x1, y1, x2, y2, m_iX-ikx, m_iY-iky, m_iX+ikx, m_iY))
			{
				if(iBAdaKy < m_iY + 5 && iBAdaKy > m_iY-iky)
				{
					return true;
				}
			}
		}
		else
		{
			if(	Define.GetInstance().HITCHECK(x1, y1, x2, y2, m_iX-ikx, m_iY-iky, m_iX+ikx, m_iY))
			{
				if(iBAdaKy < m_iY + 20 && iBAdaKy > m_iY-10)
				{
					return true;
				}
			}
		}

		return false;
	}
	

	boolean CheckJoopkiRange(int x1, int y1, int x2, int y2, int iBAdaKy)
	{
		if(m_iLife != 3) return false;
		int	ikx, iky;

		ikx = _Ani.GetWidth()/2;
		iky = _Ani.GetHeight();

		// Unlike CheckCrash, the box extends iky below m_iY as well as above it.
		if(	Define.GetInstance().HITCHECK(x1, y1, x2, y2, m_iX-ikx, m_iY-iky, m_iX+ikx, m_iY+iky))
		{
			if(iBAdaKy < m_iY + 10 && iBAdaKy > m_iY-10)
				return true;
		}
		return false;
	}
	
	
	
	boolean CheckJoopki(int x1, int y1, int x2, int y2, int iBAdaKy)
	{
		int	ikx, iky;
		if(m_iLife != 3) return false;
		ikx = _Ani.GetWidth()/2;
		iky = _Ani.GetHeight();

		if(	Define.GetInstance().HITCHECK(x1, y1, x2, y2, m_iX-ikx, m_iY-iky, m_iX+ikx, m_iY+iky))
		{
			if(iBAdaKy < m_iY + 10 && iBAdaKy > m_iY-10)
			{
				// The life is cleared first, so the pickup can be collected only once.
				m_iLife = 0;			//먹어 버림으로서.. 사라짐...
				String szText;
				// Fifteen entries, indexed by m_iItemType.
				String[] szSound = {"itemeat","itemeat","itemeat","itemeat","itemeat2","itemeat","itemeat2","itemeat2","itemeat","itemeat","itemeat","itemeat2","itemeat2","itemeat2","itemeat2"};
				
				szText = szSound[m_iItemType];
				
				SoundManager.getInstance().PlaySound(szText);
				switch(m_iItemType)
				{
					case _ITEM_APPLE:	Player.getInstance().AddHP(30);
										break;
					case _ITEM_DRINK:	Player.getInstance().AddHP(40);
										break;
					case _ITEM_PIZZA:	Player.getInstance().AddHP(200);
										break;
					case _ITEM_MILK:	Player.getInstance().AddHP(50);
										break;
					case _ITEM_RING:	GameMain.GetInstance().m_iScore+=100;
										break;
					case _ITEM_COLA:	Player.getInstance().AddHP(20);
										break;
					case _ITEM_COIN:	GameMain.GetInstance().m_iScore+=50;
										break;
					case _ITEM_HAMBURG:	Player.getInstance().AddHP(150);
										break;
					case _ITEM_ORANGE:	Player.getInstance().AddHP(70);
										break;
					case _ITEM_CHICKEN:	Player.getInstance().AddHP(370);
										break;
					case _ITEM_NECK:	GameMain.GetInstance().m_iScore+=150;
										break;
					default:
										break;
				}
				return true;		//사용된 경우 RETURN;
			}
		}
		return false;
	}
}
