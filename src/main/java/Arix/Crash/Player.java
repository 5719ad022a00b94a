/*
 * Keeps the state of the player's fighter in one shared instance and moves it forward one frame at
 * a time. ProcKey reads the on-screen pad regions through Define.CheckButtonDown and picks a new
 * move, animation and sound, but only while the fighter is idle, dashing or jumping. ProcPlayer
 * then runs the chosen move: it applies jump arcs with ProcJump and sideways pushes with AddDirPX
 * or AddJX, and calls CheckEnemy to test the attack box of the current animation frame. CheckCrash
 * applies an incoming hit, and CheckEnemyAfter updates the gauge and punch combo after a landed
 * hit. All of these methods read and write the shared fields m_iPX, m_iPY, m_iBADAKY, m_iMoveFlag
 * and m_iAni.
 */
package Arix.Crash;

public class Player
{
	/**
	 * Values for m_iMoveFlag. ProcPlayer's switch dispatches on them, and ProcKey starts most new
	 * actions only while the flag is _MOVE_NONE.
	 */
	public static final int _MOVE_NONE =	0;
	public static final int _MOVE_DASH =	1;
	public static final int _MOVE_PUNCH =	2;
	public static final int _MOVE_PUNCH2 =	3;
	public static final int _MOVE_LAST_PUNCH=4;
	public static final int _MOVE_JUMP =		5;
	public static final int _MOVE_SKILL1 =		6;
	public static final int _MOVE_SKILL2 =		7;
	public static final int _MOVE_SKILL3 =		8;
	public static final int _MOVE_SPECIAL_SKILL1 =	9;
	public static final int _MOVE_SPECIAL_SKILL2 =	10;
	public static final int _MOVE_DASH_ATTACK =		11;
	public static final int _MOVE_JUMP_ATTACK =		12;
	public static final int _MOVE_JAPKI =			13;
	public static final int _MOVE_DAMAGE1 =			14;
	public static final int _MOVE_DAMAGE2 =			15;
	public static final int _MOVE_DAMAGE3 =			16;
	public static final int _MOVE_NOOPKI =			17;
	public static final int _MOVE_STANDUP =			18;
	public static final int _MOVE_JOOPKI =			19;
	
	
	/**
	 * Animation ids kept in m_iAni. They are passed to m_pPlayerAni and are also the iAni key for
	 * the attack-box and attack-type lookups in CheckEnemy.
	 */
	public static final int _ANI_STAND	=	0;
	public static final int _ANI_WALK	=	1;
	public static final int _ANI_DASH	=	2;
	public static final int _ANI_PUNCH1	=	3;
	public static final int _ANI_PUNCH2	=	4;
	public static final int _ANI_PUNCH3	=	5;
	public static final int _ANI_LAST_PUNCH	=6;
	public static final int _ANI_SKILL1	=	7;
	public static final int _ANI_SKILL2	=	8;
	public static final int _ANI_SKILL3	=	9;
	public static final int _ANI_DASHATTACK	=10;
	public static final int _ANI_SPECIALSKILL1 =11;
	public static final int _ANI_SPECIALSKILL2 =12;
	public static final int _ANI_DAMAGE1 =	13;
	public static final int _ANI_DAMAGE2_1 =14;
	public static final int _ANI_DAMAGE2_2 =15;
	public static final int _ANI_NOOPKI =	16;
	public static final int _ANI_STANDUP	=17;
	public static final int _ANI_JUMP		=18;
	public static final int _ANI_JUMP_ATTACK=19;
	public static final int _ANI_JAPKI 		=20;
	public static final int _ANI_JOOPKI		=21;
	
	/**
	 * Facing values for m_iDir. GetDir, GetGanguk, AddDirPX and AddJX treat every value other than
	 * _Dir_Right as facing left.
	 */
	public static final int _Dir_Right	=		1;
	public static final int _Dir_Left	=		2;
	
	
	/**
	 * Values for m_iCharacter. Most branches test only _PLAYER_TERRY and send every other value
	 * down the Rock path, but a few test _PLAYER_ROCK directly.
	 */
	public static final int _PLAYER_TERRY = 0;
	public static final int _PLAYER_ROCK = 1;
	
	/**
	 * HP ceiling. AddHP clamps to it, and a revive in the _MOVE_NOOPKI branch refills HP to it.
	 */
	public static final int _MAXHP = 400;
	
	
	/**
	 * Hit-freeze state. While m_bHitTime is set, ProcPlayer returns at once, so the fighter
	 * neither moves nor animates.
	 */
	boolean m_bHitTime;
	long m_lHitTime;
	long m_lHitTimeDelay;
	
	
	
	/**
	 * Raises HP and clamps only at the top, so 390 + 20 gives 400. A negative ihp is applied
	 * unchanged and can take HP below zero.
	 */
	void	AddHP(int ihp)
	{
		m_iHP += ihp;
		if (m_iHP >= _MAXHP) m_iHP = _MAXHP;
	}
	
	/**
	 * Arms the freeze only when none is running. A second call during a freeze neither restarts
	 * nor extends it.
	 */
	void	SetHitTime(long lDelay)
	{
		if (m_bHitTime == false)
		{
			m_bHitTime = true;
			m_lHitTime = System.currentTimeMillis();
			m_lHitTimeDelay = lDelay;
		}
	}
	
	/**
	 * Returns true on every call while the freeze is armed, including the call on which the delay
	 * runs out and the flag is cleared. For example, with a 100 ms delay the call at 100 ms clears
	 * the flag but still returns true, and only the next call returns false.
	 */
	boolean ProcHitTime()
	{
		if (m_bHitTime == false) return false;
		
		long	lNow = System.currentTimeMillis();
		if (lNow - m_lHitTime >= m_lHitTimeDelay)
		{
			m_bHitTime = false;
		}
		
		return true;
	}
	
	
	
	
	
	/**
	 * Chooses the Terry or Rock branch for step sizes, attack power, sounds and effects throughout
	 * the class.
	 */
	int m_iCharacter;
	
	
	/**
	 * m_iPunchCount is the combo step from 0 to 4 that selects the A-button attack. m_iGageLevel
	 * runs from 0 to 2, and m_iGage is the bar fill from 0 to 63 within the current level.
	 */
	int m_iPunchCount = 0;
	int m_iGageLevel = 0; 
	int m_iGage = 0;
	boolean m_bDashFlag;
	int		m_iGageAlpha = 100;
	
	 
	/**
	 * Fills the bar, and once it reaches 64 it zeroes the bar and raises the level; any overflow
	 * is dropped. For example, level 0 with 63, plus 2, gives 65, which becomes level 1 with 0. At
	 * level 2 nothing is added.
	 */
	void 	AddGage(int ibar)
	{
		if (m_iGageLevel < 2)
		{
			m_iGage += ibar;
			if (m_iGage >= 64) 
			{
				m_iGage = 0;
				m_iGageLevel++;
			}
		}
	}
	
	
	
	
	
	
	/**
	 * m_iPX and m_iPY are where the sprite is drawn. m_iBADAKY is the y that ProcJump lands on and
	 * where the shadow is drawn, and CheckCrash uses it for depth matching.
	 */
	int			m_iPX, m_iPY;
	int			m_iDir = _Dir_Right;
	int			m_iSpeed = 0;
	int			m_iMoveFlag = _MOVE_NONE;
	int			m_iAni = 0;
	/**
	 * When false, ProcPlayer clamps m_iPY to the background's upper limit. CheckCrash also reads
	 * it to pick a heavier hit reaction while the fighter is airborne.
	 */
	boolean		m_bJumpFlag = false;
	boolean		m_bAttackFlag = false;
	int 		m_iBADAKY;
	
	/**
	 * Counts hits taken since the last stand-up. CheckCrash turns the seventh light hit into a
	 * knockdown.
	 */
	int			m_iDamageCount = 0;
	
	int			m_iHP = _MAXHP;
	
	/**
	 * Damage value handed to EnemyManager.CheckEnemy. Each attacking case in ProcPlayer sets it
	 * before calling CheckEnemy.
	 */
	int			m_iPower;
	
	int			m_iDashSoundCount = 0;
	
	/**
	 * m_iAutoMoveFlag is 1 for the automatic dash toward m_iAutoX and 2 to skip both input and
	 * update; 0 means normal control.
	 */
	int			m_iAutoX;
	int			m_iAutoMoveFlag;

	
	/**
	 * m_fJY is the upward speed subtracted from m_iPY each frame, and gravity reduces it. m_fJX is
	 * the decaying sideways speed used by AddJX. When m_iJumpFlag is 1, a jump drifts sideways.
	 */
	float		m_fJY;
	float		m_fJX;
	int 		m_iJumpFlag;
	
	
	
	
	/**
	 * Set when the second punch is thrown with region 1 or 4 held. CheckEnemyAfter consumes it to
	 * start the _MOVE_JAPKI follow-up.
	 */
	boolean 	m_bJapkiFlag = false;
	/**
	 * m_lMoveDelay is stamped when a punch ends and blocks walking for 200 ms. m_lStandUpTime
	 * marks the moment HP reached zero. m_lPunchDelay marks the last combo press, and
	 * m_lPunchCountDelay the last landed hit.
	 */
	long		m_lMoveDelay;
	long		m_lStandUpTime;
	long		m_lPunchDelay;
	long		m_lPunchCountDelay;
	
	/**
	 * 1 means alive. 2 means down after HP reached zero, waiting to revive. 3 means game over has
	 * already been triggered, which keeps that branch from running twice.
	 */
	int			m_iLife = 1;
	
	
	
	/**
	 * With iautomove 1, places the fighter off-screen at x -100 on ground 200, and ProcPlayer then
	 * dashes it right until it passes ix. Other values keep the position. HP is not reset here.
	 */
	void InitPlayer(int iautomove,int ix)
	{
		m_iDamageCount = 0;
		m_iAutoMoveFlag = iautomove;
		if (iautomove == 1)
		{
			m_iPX = -100; m_iPY = 200; m_iBADAKY = 200;
			m_iAutoX = ix;
		}
		
		m_iDir = _Dir_Right;
		m_iLife = 1;
	}

	/**
	 * Moves ix pixels toward the facing side. If CheckRange returns true for the new box, it steps
	 * back ix+2, ending 2 px behind the start. For example, facing right at 100 with ix 6 gives
	 * 106, and if blocked, 98.
	 */
	void		AddDirPX(int ix)
	{
		if (m_iDir == _Dir_Right)
		{
			m_iPX += ix;
			if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-2, m_iPX+25,m_iPY+2,m_iBADAKY) == true)
			{
				m_iPX -= ix+2;
			}
		}else
		{
			m_iPX -= ix;
			if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-2, m_iPX+25,m_iPY+2,m_iBADAKY) == true)
			{
				m_iPX += ix+2;
			}			
		}
		
		m_iSpeed = ix;
	}
	
	
	
	
	
	/**
	 * Applies one frame of the arc. m_iPY -= m_fJY truncates to int, so from y 200 with speed 8
	 * and gravity 0.4 the fighter goes to 192, then to 184 (from 184.4). Landing is detected only
	 * once y passes below m_iBADAKY; y is then snapped back to it and the method returns true.
	 */
	boolean		ProcJump(float fy,boolean bEnd)
	{
		m_iPY -= m_fJY;
		m_fJY -= fy;
		
		if (m_iPY > m_iBADAKY)
		{
			// Only moves that end on landing pass bEnd true. The others leave the flag for their
			// animation end to reset.
			if (bEnd == true)
			{
				 m_bDashFlag = false;
				 m_iMoveFlag = _MOVE_NONE;
			}
			
			m_iPY = m_iBADAKY;
			
			return true;
		}else
		{
			return false;
		}
	}
	
	
	/**
	 * Horizontal counterpart of ProcJump. The speed falls by fx per frame and is clamped at 0; a
	 * dash attack starting at 5 with fx 0.2 takes roughly 25 frames to stop. A collision pushes
	 * back m_fJX+2 as in AddDirPX.
	 */
	void		AddJX(float fx,boolean bEnd)
	{
		if (m_iDir == _Dir_Right)
		{
			m_iPX += m_fJX;
			if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
			{
				m_iPX -= m_fJX+2;
			}			
		}else
		{
			m_iPX -= m_fJX;
			if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
			{
				m_iPX += m_fJX+2;
			}						
		}
		m_fJX -= fx;
		m_iSpeed = (int)m_fJX;
		if (m_fJX < 0.0f)
		{
			m_fJX = 0;
			if (bEnd == true)
			{
				 m_iMoveFlag = _MOVE_NONE;
			}
		}
	}
	
	
	
	
	
	
	
	
	
	/**
	 * True when facing left. It is passed as the flip argument for effects and missiles.
	 */
	boolean	GetDir()
	{
		return !(m_iDir == _Dir_Right);	
	}
	
	/**
	 * Mirrors a forward x offset to the facing side, so 62 becomes -62 when facing left.
	 */
	int		GetGanguk(int ipx)
	{
		if (m_iDir == _Dir_Right) return ipx;
		return -ipx;
	}
	
	/**
	 * Raw move with no collision test. Callers in ProcKey undo it themselves when CheckRange
	 * returns true.
	 */
	void	AddXY(int x, int y)
	{
		m_iPX += x;
		m_iPY += y;
	}

	
	
	
	
	/**
	 * Advances the combo only if at least 300 ms have passed since the hit time stored in
	 * m_lPunchCountDelay, wrapping from 4 back to 0. CheckEnemyAfter calls it before restamping
	 * that time, so two hits 200 ms apart advance the combo only once. m_lPunchDelay is stamped in
	 * every case.
	 */
	void AddAttackCount()
	{
		if (System.currentTimeMillis() - m_lPunchCountDelay >= 300)
		{
			m_iPunchCount++;
			if (m_iPunchCount > 4) m_iPunchCount = 0;
		}
		m_lPunchDelay = System.currentTimeMillis();
		
	}
	
	
	/**
	 * Edge latches. Each is set when its button acts and cleared only on release, so holding A, B
	 * or the gauge region without the gauge fires once.
	 */
	boolean m_bAKey;
	boolean m_bBKey;
	boolean m_bSpecialKey;
	
	/**
	 * Returns at once during either auto-move mode. Otherwise it handles the dash branch, or the
	 * jump-attack check and then the idle branch.
	 */
	void ProcKey()
	{
		if (m_iAutoMoveFlag == 1) return;
		
		if (m_iAutoMoveFlag == 2) return;
		
		
		
		if (m_iMoveFlag == _MOVE_DASH)
		{
			// Post-increment compares the old value, so the count runs 0 to 11 and the dash sound
			// plays on every twelfth call.
			if (m_iDashSoundCount++ > 10)
			{
				m_iDashSoundCount = 0;
				SoundManager.getInstance().PlaySound("dash");
			}
				
			// The dash continues while region 3, or region 5 when facing right, is down on index 0
			// or 1. Releasing ends it, but this frame still moves 4 px, and a collision pulls back
			// 6 for a net 2 px loss.
			if (m_iDir == _Dir_Left)
			{
				if (Define.GetInstance().CheckButtonDown(0,keyx[3],keyy[3],keyx[3]+key_kugix[3],keyy[3]+key_kugiy[3])== false && 
					Define.GetInstance().CheckButtonDown(1,keyx[3],keyy[3],keyx[3]+key_kugix[3],keyy[3]+key_kugiy[3])== false)
				{
					m_iMoveFlag = _MOVE_NONE;
				}
			
				m_iPX -= 4;
				if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
				{
					m_iPX += 6;
				}
				m_iAni = _ANI_DASH;			
			}else
			{
				if (Define.GetInstance().CheckButtonDown(0,keyx[5],keyy[5],keyx[5]+key_kugix[5],keyy[5]+key_kugiy[5])== false && 
					Define.GetInstance().CheckButtonDown(1,keyx[5],keyy[5],keyx[5]+key_kugix[5],keyy[5]+key_kugiy[5])== false)
				{
					m_iMoveFlag = _MOVE_NONE;
				}
	
				
				m_iPX += 4;
				if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
				{
					m_iPX -= 6;
				}
	
				
				m_iSpeed = 4;
	
				
				
				
				m_iAni = _ANI_DASH;
			}
			
			// A during a dash turns it into a dash attack. ProcPlayer slows the 5.0 m_fJX through
			// AddJX.
			if ( Define.GetInstance().CheckButtonDown(0,keyx[8],keyy[8],keyx[8]+key_kugix[8],keyy[8]+key_kugiy[8]) == true ||
				Define.GetInstance().CheckButtonDown(1,keyx[8],keyy[8],keyx[8]+key_kugix[8],keyy[8]+key_kugiy[8]) == true)
			 {
				Rsc.GetInstance().m_pPlayerAni._Init();
				
				m_iAni = _ANI_DASHATTACK;
				m_iMoveFlag = _MOVE_DASH_ATTACK;
				
				m_fJX = 5.0f;
				
				SoundManager.getInstance().PlaySound("powercharge");
			 }
			
			// B during a dash starts a jump that drifts 4 px per frame because of m_bDashFlag. The
			// ground is set to the take-off y so the fighter lands level, and the return skips the
			// rest of the method.
			if ( Define.GetInstance().CheckButtonDown(0,keyx[9],keyy[9],keyx[9]+key_kugix[9],keyy[9]+key_kugiy[9]) == true ||
					Define.GetInstance().CheckButtonDown(1,keyx[9],keyy[9],keyx[9]+key_kugix[9],keyy[9]+key_kugiy[9]) == true)
			 {
				m_bDashFlag = true;
				m_iJumpFlag = 1;
				
				
				m_fJY = 8.0f;
				m_iBADAKY = m_iPY;
				
				Rsc.GetInstance().m_pPlayerAni._Init();
				
				m_iAni = _ANI_JUMP;
				m_iMoveFlag = _MOVE_JUMP;

				
				return;
			 }
			
		}else
		{
			if (m_iMoveFlag == _MOVE_JUMP)
			{
				// A in mid-jump swaps the animation but keeps m_fJY, so the same arc continues
				// under _MOVE_JUMP_ATTACK.
				if ( Define.GetInstance().CheckButtonDown(0,keyx[8],keyy[8],keyx[8]+key_kugix[8],keyy[8]+key_kugiy[8]) == true ||
						Define.GetInstance().CheckButtonDown(1,keyx[8],keyy[8],keyx[8]+key_kugix[8],keyy[8]+key_kugiy[8]) == true)
				 {
					Rsc.GetInstance().m_pPlayerAni._Init();
					
					m_iAni = _ANI_JUMP_ATTACK;
					m_iMoveFlag = _MOVE_JUMP_ATTACK;
					
					SoundManager.getInstance().PlaySound("baram");
				 }
			}
			
			
			// New moves start only from idle. InputCommand records the input that _CommandCheck
			// later reads in cases 3 and 5.
			if (m_iMoveFlag == _MOVE_NONE)
			{
				
				KeyCommand.GetInstance().InputCommand();
			
				
				// Resetting to stand each frame means walking shows only while a direction region
				// is held.
				m_iAni = _ANI_STAND;
				
				for(int i=0;i<keyindex.length;i++)
					m_iKeyAlpha[i] = 120;
				
				// Every region is tested each frame, so several can act together. A later case
				// overwrites the m_iAni and m_iMoveFlag set by an earlier one; for example,
				// holding right (5) and A (8) moves and then starts a punch.
				for(int i=0;i<keyindex.length;i++)
				{
					if ( Define.GetInstance().CheckButtonDown(0,keyx[i],keyy[i],keyx[i]+key_kugix[i],keyy[i]+key_kugiy[i]) == true ||
						Define.GetInstance().CheckButtonDown(1,keyx[i],keyy[i],keyx[i]+key_kugix[i],keyy[i]+key_kugiy[i]) == true)
					{
						// Walking is blocked until 200 ms after the last punch ended, measured
						// from m_lMoveDelay.
						long lMoveDelay = 200;
						
						m_iKeyAlpha[i] = 255;
						
						switch(i)
						{
							// Up-left step of (-2,-1) for Terry or (-3,-2) otherwise. A blocked
							// step is undone by twice its size, so Terry at (100,200) goes to
							// (98,199), then to (102,201).
							case 0:			
								if (System.currentTimeMillis() - m_lMoveDelay > lMoveDelay)
								{
									m_iDir = _Dir_Left;
									if (m_iCharacter == _PLAYER_TERRY) AddXY(-2,-1);
									else AddXY(-3,-2);
									
									if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY,m_iBADAKY) == true)
									{
										if (m_iCharacter == _PLAYER_TERRY) AddXY(4,2);
										else AddXY(6,4);
									}
									m_iAni = _ANI_WALK;
								}
							break;
							
							// Straight up, with facing left unchanged.
							case 1:
								if (System.currentTimeMillis() - m_lMoveDelay > lMoveDelay)
								{
									if (m_iCharacter == _PLAYER_TERRY) AddXY(0,-1);
									else AddXY(0,-2);
									if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY,m_iBADAKY) == true)
									{
										if (m_iCharacter == _PLAYER_TERRY) AddXY(0,2);
										else AddXY(0,4);
									}
									m_iAni = _ANI_WALK;
								}	
							break;
							
							// Up-right step. This case and the other right-moving cases also set
							// m_iSpeed.
							case 2:	
								if (System.currentTimeMillis() - m_lMoveDelay > lMoveDelay)
								{
									m_iDir = _Dir_Right;
									if (m_iCharacter == _PLAYER_TERRY)
									{
										m_iSpeed = 2;
										AddXY(2,-1);
									}else 
									{
										m_iSpeed = 3;
										AddXY(3,-2);
									}
									if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY,m_iBADAKY) == true)
									{
										if (m_iCharacter == _PLAYER_TERRY) AddXY(-2,2);
										else AddXY(-6,4);
									}
									m_iAni = _ANI_WALK;
								}
							break;
							
							// Left. A recognised double tap clears the command history so it can't
							// fire again, sets the dash, and breaks out of the switch before the
							// walk step.
							case 3:	
								if (System.currentTimeMillis() - m_lMoveDelay > lMoveDelay)
								{
									m_iDir = _Dir_Left;
									
									// backward double tap starts a dash
									if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand._COMMAND_LEFT_DASH)
									{
										KeyCommand.GetInstance().InitCommand();
										
										m_iMoveFlag = _MOVE_DASH;
										break;
									}
									
									if (m_iCharacter == _PLAYER_TERRY) AddXY(-2,0);
									else AddXY(-3,0);
									m_iAni = _ANI_WALK;
									if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY, m_iPX+25,m_iPY,m_iBADAKY) == true)
									{
										if (m_iCharacter == _PLAYER_TERRY) AddXY(4,0);
										else AddXY(6,0);
									}
								}
							break;
							
							// Straight down. The collision box here reaches 8 px below the feet
							// instead of above.
							case 4:	
								if (System.currentTimeMillis() - m_lMoveDelay > lMoveDelay)
								{
									if (m_iCharacter == _PLAYER_TERRY) AddXY(0,1);
									else AddXY(0,2);
									m_iAni = _ANI_WALK;
									if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
									{
										if (m_iCharacter == _PLAYER_TERRY) AddXY(0,-2);
										else AddXY(0,-4);
									}
								}
							break;
							
							// Right, mirroring case 3, with the right double tap starting the
							// dash.
							case 5:
								if (System.currentTimeMillis() - m_lMoveDelay > lMoveDelay)
								{
									m_iDir = _Dir_Right;
									
									// forward double tap starts a dash
									if (KeyCommand.GetInstance()._CommandCheck() == KeyCommand._COMMAND_RIGHT_DASH)
									{
										KeyCommand.GetInstance().InitCommand();
										
										m_iMoveFlag = _MOVE_DASH;
										break;
									}
									
									if (m_iCharacter == _PLAYER_TERRY)
									{
										m_iSpeed = 2;
										AddXY(2,0);
									}else
									{
										m_iSpeed = 3;
										AddXY(3,0);
									}
									m_iAni = _ANI_WALK;
									if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY, m_iPX+25,m_iPY,m_iBADAKY) == true)
									{
										if (m_iCharacter == _PLAYER_TERRY) AddXY(-4,0);
										else AddXY(-6,0);
									}
								}
								
								break;
							
							// Down-left diagonal, undone by twice the step on collision.
							case 6:
								if (System.currentTimeMillis() - m_lMoveDelay > lMoveDelay)
								{
									m_iDir = _Dir_Left;
									if (m_iCharacter == _PLAYER_TERRY) AddXY(-2,1);
									else AddXY(-3,2);
									m_iAni = _ANI_WALK;
									if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
									{
										if (m_iCharacter == _PLAYER_TERRY) AddXY(4,-2);
										else AddXY(6,-4);
									}
								}
								break;
								
							// Down-right diagonal, mirroring case 6.
							case 7:
								if (System.currentTimeMillis() - m_lMoveDelay > lMoveDelay)
								{
									m_iDir = _Dir_Right;
									if (m_iCharacter == _PLAYER_TERRY)
									{
										m_iSpeed = 2;
										AddXY(2,1);
									}else
									{
										m_iSpeed = 3;
										AddXY(3,2);
									}
									if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
									{
										if (m_iCharacter == _PLAYER_TERRY) AddXY(-4,-2);
										else AddXY(-6,-4);
									}
									m_iAni = _ANI_WALK;
								}						
								break;
								
							// A button. The attack depends on the combo step. At steps 0 and 1, a
							// true CheckJoopkiRange picks _MOVE_JOOPKI instead of the first punch.
							case 8:
								if (m_bAKey == false)
								{
									m_bAKey = true;
									
									if (m_iPunchCount == 0)
									{
										Rsc.GetInstance().m_pPlayerAni._Init();
										
										if (itemmanager.GetInstance().CheckJoopkiRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
										{
											m_iAni = _ANI_JOOPKI;
											m_iMoveFlag = _MOVE_JOOPKI;
										}else
										{
											m_iAni = _ANI_PUNCH1;
											m_iMoveFlag = _MOVE_PUNCH;
											SoundManager.getInstance().PlaySound("baram");
										}
									}else
									if (m_iPunchCount == 1)
									{
										Rsc.GetInstance().m_pPlayerAni._Init();
										
											if (itemmanager.GetInstance().CheckJoopkiRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
											{
												m_iAni = _ANI_JOOPKI;
												m_iMoveFlag = _MOVE_JOOPKI;
												
											}else
											{
												m_iAni = _ANI_PUNCH1;
												m_iMoveFlag = _MOVE_PUNCH;	
												SoundManager.getInstance().PlaySound("baram");
											}
											
											m_bJapkiFlag = false;							
									}else
									if (m_iPunchCount == 2)
									{
										// At step 2, holding region 1 or 4 sets m_bJapkiFlag. A
										// landed hit can then branch into the _MOVE_JAPKI move in
										// CheckEnemyAfter.
										m_bJapkiFlag = false;							
										Rsc.GetInstance().m_pPlayerAni._Init();
										
										if ( Define.GetInstance().CheckButtonDown(0,keyx[1],keyy[1],keyx[1]+key_kugix[1],keyy[1]+key_kugiy[1]) == true ||
											Define.GetInstance().CheckButtonDown(1,keyx[1],keyy[1],keyx[1]+key_kugix[1],keyy[1]+key_kugiy[1]) == true ||
											
											Define.GetInstance().CheckButtonDown(0,keyx[4],keyy[4],keyx[4]+key_kugix[4],keyy[4]+key_kugiy[4]) == true ||
											Define.GetInstance().CheckButtonDown(1,keyx[4],keyy[4],keyx[4]+key_kugix[4],keyy[4]+key_kugiy[4]) == true)
										{
											m_bJapkiFlag = true;
										}
										
										m_iAni = _ANI_PUNCH2;
										m_iMoveFlag = _MOVE_PUNCH2;
										SoundManager.getInstance().PlaySound("baram");
									}else
									if (m_iPunchCount == 3)
									{
										

										// At step 3 the press starts nothing while m_bJapkiFlag is
										// still set.
										if (m_bJapkiFlag == false)
										{
											Rsc.GetInstance().m_pPlayerAni._Init();
											m_iAni = _ANI_PUNCH3;
											m_iMoveFlag = _MOVE_PUNCH2;
											SoundManager.getInstance().PlaySound("baram");
										}
									}else
									if (m_iPunchCount == 4)
									{
									    
										// The finishing punch jumps with speed 8 from the current
										// y. ProcPlayer runs the arc in _MOVE_LAST_PUNCH.
										m_fJY = 8.0f;
										m_iBADAKY = m_iPY;
										
									    if (m_iCharacter == _PLAYER_TERRY)
									    	SoundManager.getInstance().PlaySound("powerdunk");
									    else
									    	SoundManager.getInstance().PlaySound("rockdunk");
									    
										
										Rsc.GetInstance().m_pPlayerAni._Init();
										m_iAni = _ANI_LAST_PUNCH;
										m_iMoveFlag = _MOVE_LAST_PUNCH;
										
									}
								}
							break;
							
							
							// B button jump. It clears the combo, and holding region 3 or 5 sets
							// m_iJumpFlag so ProcPlayer drifts the fighter 2 px per frame toward
							// m_iDir.
							case 9:
								if (m_bBKey == false)
								{
									m_bJapkiFlag = false;							
									
									m_bBKey = true;
									
									m_iPunchCount = 0;
									m_iJumpFlag = 0;
									
									
									

									m_fJY = 8.0f;
									m_iBADAKY = m_iPY;
									
									Rsc.GetInstance().m_pPlayerAni._Init();
									m_iAni = _ANI_JUMP;
									m_iMoveFlag = _MOVE_JUMP;
									
									if (Define.GetInstance().CheckButtonDown(0,keyx[3],keyy[3],keyx[3]+key_kugix[3],keyy[3]+key_kugiy[3]) == true ||
										Define.GetInstance().CheckButtonDown(1,keyx[3],keyy[3],keyx[3]+key_kugix[3],keyy[3]+key_kugiy[3]) == true)
									{
										m_iJumpFlag = 1;
									}
									if (Define.GetInstance().CheckButtonDown(0,keyx[5],keyy[5],keyx[5]+key_kugix[5],keyy[5]+key_kugiy[5]) == true ||
											Define.GetInstance().CheckButtonDown(1,keyx[5],keyy[5],keyx[5]+key_kugix[5],keyy[5]+key_kugiy[5]) == true)
									{
										m_iJumpFlag = 1;
									}
									
								}
							break;
							
							// Skill buttons have no latch, but once the move flag leaves
							// _MOVE_NONE this branch is skipped. Holding the button therefore
							// repeats the skill only after it ends. Each skill start adds 1 to the
							// gauge.
							case 10:							
									m_bJapkiFlag = false;							
									m_iPunchCount = 0;
									
									if (m_iCharacter == _PLAYER_TERRY)
										SoundManager.getInstance().PlaySound("powerwave");
									else
										SoundManager.getInstance().PlaySound("rockjang");
									
									Rsc.GetInstance().m_pPlayerAni._Init();
									m_iAni = _ANI_SKILL1;
									m_iMoveFlag = _MOVE_SKILL1;
									
									EnemyManager.GetInstance().SetDamageFlag(true);
									
									AddGage(1);
									
							break;
							
							// Skill 2 hops with speed 4 from the current ground.
							case 11:
									m_bJapkiFlag = false;							
									m_iPunchCount = 0;
									
									
									if (m_iCharacter == _PLAYER_TERRY) SoundManager.getInstance().PlaySound("burnknuckle");
									else SoundManager.getInstance().PlaySound("rockhardedge");
									
							
									EnemyManager.GetInstance().SetDamageFlag(true);
									
									m_fJY = 4.0f;
									m_iBADAKY = m_iPY;
									
									Rsc.GetInstance().m_pPlayerAni._Init();
									m_iAni = _ANI_SKILL2;
									m_iMoveFlag = _MOVE_SKILL2;							
									
									AddGage(1);
									
							break;
							
							// The ground is placed one pixel above the take-off y, so ProcJump
							// snaps the landing there. _MOVE_SKILL3 also requires m_iPY >=
							// m_iBADAKY before it ends.
							case 12:
									m_bJapkiFlag = false;							
									m_iPunchCount = 0;
									
				    				if (m_iCharacter == _PLAYER_TERRY) SoundManager.getInstance().PlaySound("crackshot");
			        				else SoundManager.getInstance().PlaySound("rockrising");

			        			
									EnemyManager.GetInstance().SetDamageFlag(true);
									
									
									
									
									if (m_iCharacter == _PLAYER_TERRY) m_fJY = 6.0f;
									else m_fJY = 7.0f;
									m_iBADAKY = m_iPY-1;
									
									Rsc.GetInstance().m_pPlayerAni._Init();
									m_iAni = _ANI_SKILL3;
									m_iMoveFlag = _MOVE_SKILL3;	
									
									AddGage(1);
									
							break;
						}
					}
				}
				
				// Clearing the latches only on release means the next press of A or B is a fresh
				// edge.
				if ( Define.GetInstance().CheckButtonDown(0,keyx[8],keyy[8],keyx[8]+key_kugix[8],keyy[8]+key_kugiy[8]) == false &&
						Define.GetInstance().CheckButtonDown(1,keyx[8],keyy[8],keyx[8]+key_kugix[8],keyy[8]+key_kugiy[8]) == false)
				{
					m_bAKey = false;	
				}
				
				if ( Define.GetInstance().CheckButtonDown(0,keyx[9],keyy[9],keyx[9]+key_kugix[9],keyy[9]+key_kugiy[9]) == false &&
						Define.GetInstance().CheckButtonDown(1,keyx[9],keyy[9],keyx[9]+key_kugix[9],keyy[9]+key_kugiy[9]) == false)
				{
					m_bBKey = false;	
				}
				
				
				// power gauge button area
				if (m_iGageLevel >= 1)
				{
					// This rectangle is where DrawKey draws the gauge. Level 1 gives special 1 and
					// level 2 gives special 2, and either one drops the level straight to 0 while
					// leaving m_iGage as it was.
					if (Define.GetInstance().CheckButtonDown(0,171,197,236,223) == true ||
						Define.GetInstance().CheckButtonDown(1,171,197,236,223) == true)
					{
						
						if (m_iGageLevel == 1)
						{
							m_bJapkiFlag = false;							
							m_iPunchCount = 0;
							
							EnemyManager.GetInstance().SetDamageFlag(true);
							

							Rsc.GetInstance().m_pPlayerAni._Init();
							m_iAni = _ANI_SPECIALSKILL1;
							m_iMoveFlag = _MOVE_SPECIAL_SKILL1;	
							
							if (m_iCharacter == _PLAYER_ROCK) SoundManager.getInstance().PlaySound("rockspecial11");
							
						}else
						if (m_iGageLevel == 2)
						{
							m_bJapkiFlag = false;							
							m_iPunchCount = 0;

							EnemyManager.GetInstance().SetDamageFlag(true);
							

							
		        			if (m_iCharacter == _PLAYER_TERRY) SoundManager.getInstance().PlaySound("burstwolf1");
		        			else SoundManager.getInstance().PlaySound("rockspecial21");
		        
							Rsc.GetInstance().m_pPlayerAni._Init();
							
							
				    		m_fJY = 4.0f;
				    		m_iBADAKY = m_iPY;
							m_iAni = _ANI_SPECIALSKILL2;
							m_iMoveFlag = _MOVE_SPECIAL_SKILL2;	
						}
						
						m_iGageLevel = 0;
						
					}
				}else
				{
					// With no full gauge, the special costs 30 HP and needs more than 30, so HP 31
					// leaves 1 and HP 30 does nothing. m_bSpecialKey is cleared only in this
					// branch, on release.
					if (Define.GetInstance().CheckButtonDown(0,171,197,236,223) == true ||
						Define.GetInstance().CheckButtonDown(1,171,197,236,223) == true)
					{
						
							if (m_bSpecialKey == false)
							{
								m_bSpecialKey = true;
								
								
								// without a full gauge the special costs HP
								if (m_iHP > 30)
								{
									m_bJapkiFlag = false;							
									m_iHP -= 30;
									m_iPunchCount = 0;
	
									EnemyManager.GetInstance().SetDamageFlag(true);
									
				        			if (m_iCharacter == _PLAYER_TERRY) SoundManager.getInstance().PlaySound("burstwolf1");
				        			else SoundManager.getInstance().PlaySound("rockspecial21");
				        
									Rsc.GetInstance().m_pPlayerAni._Init();
									
									
						    		m_fJY = 4.0f;
						    		m_iBADAKY = m_iPY;
									m_iAni = _ANI_SPECIALSKILL2;
									m_iMoveFlag = _MOVE_SPECIAL_SKILL2;	
								}
								
							}
					}else
					{
						m_bSpecialKey = false;
					}
				}
				
			}
		}
		
	}

	/**
	 * Thirteen pad regions indexed like the cases in ProcKey. Each box spans from (keyx,keyy) by
	 * key_kugix by key_kugiy. The first eight are 40x40 direction cells and the last five are
	 * 50x50 buttons.
	 */
	int[] keyx={0,40,80,0,40,80,0,80,281,334,232,283,334};
	int[] keyy={104,104,104,144,184,144,184,184,174,174,122,122,122};
	
	/**
	 * Entries of -1 mark the direction cells. DrawKey draws those as one pad image and starts its
	 * button loop at 8.
	 */
	int[] keyindex = {-1,-1,-1,-1,-1,-1,-1,-1,R.drawable.akey,R.drawable.bkey,R.drawable.xkey,R.drawable.ykey,R.drawable.zkey};
	int[] m_iKeyAlpha = new int[13];
	
	int[] key_kugix={40,40,40,40,40,40,40,40,50,50,50,50,50};
	int[] key_kugiy={40,40,40,40,40,40,40,40,50,50,50,50,50};

	/**
	 * Draws the pad, then the five buttons at their m_iKeyAlpha, then the gauge frame for the
	 * current level. The bar length is m_iGage; at level 1 a full first bar sits under the second
	 * bar.
	 */
	void	DrawKey()
	{
		Sprite.GetInstance().PutSprite(0,104,R.drawable.pad,100,false,false,false,false);
		
		for(int i=8;i<keyindex.length;i++)
		{
			Sprite.GetInstance().PutSprite(keyx[i],keyy[i],keyindex[i],m_iKeyAlpha[i],false,false,false,false);
		}
		
		
		if (m_iGageLevel == 0)
		{
			Sprite.GetInstance().PutSprite(171,197,R.drawable.powergage1,255,false,false,false,false);
			Sprite.GetInstance().PutSpriteLength(172,219,R.drawable.powergagebar1,m_iGage);
		}
		if (m_iGageLevel == 1)
		{
			Sprite.GetInstance().PutSprite(171,197,R.drawable.powergage2,255,false,false,false,false);
			Sprite.GetInstance().PutSpriteLength(172,219,R.drawable.powergagebar1,64);
			Sprite.GetInstance().PutSpriteLength(172,219,R.drawable.powergagebar2,m_iGage);
		}
		if (m_iGageLevel == 2)
		{
			Sprite.GetInstance().PutSprite(171,197,R.drawable.powergage3,255,false,false,false,false);
			Sprite.GetInstance().PutSpriteLength(172,219,R.drawable.powergagebar2,64);			 
		}
		
	}
	
	

	/**
	 * Order matters. The freeze and auto-move checks return early, then the combo timeout and
	 * death check run before the position clamps, and the per-move switch runs last.
	 */
	void	ProcPlayer()
	{
		if (ProcHitTime() == true) return;
		
		if (m_iAutoMoveFlag == 2) return;
		
		// Auto entry advances 4 px per frame until x passes m_iAutoX. From -100 to a target of 60
		// that takes 41 frames, since x = 60 after 40 frames is not yet past the target.
		if (m_iAutoMoveFlag == 1)
		{
			m_iPX += 4;
			Rsc.GetInstance().m_pPlayerAni._Ani(_ANI_DASH);
			if (m_iPX > m_iAutoX)
			{
				m_iAutoMoveFlag = 0;
				m_iAni = _ANI_STAND;
				m_iMoveFlag = _MOVE_NONE;
			}
			return;
		}
		
		// The combo falls back to step 0 once 700 ms pass without a press being counted by
		// AddAttackCount.
		if (m_iPunchCount > 0)
		{
			if (System.currentTimeMillis() - m_lPunchDelay >= 700)
			{
				m_iPunchCount = 0;
			}
		}
		
		// Runs once per death because m_iLife moves from 1 to 2. The fighter is thrown into the
		// _MOVE_DAMAGE2 arc, and the _MOVE_NOOPKI case later decides between revive and game over.
		if (m_iHP <= 0 && m_iLife == 1)
		{
			m_iLife = 2;
			m_lStandUpTime = System.currentTimeMillis();
			
			Rsc.GetInstance().m_pPlayerAni._Init();
			
    		m_fJY = 5.0f;
    		if (m_bJumpFlag == false) m_iBADAKY = m_iPY;
    		m_iAni = _ANI_DAMAGE2_1;
    		m_iMoveFlag = _MOVE_DAMAGE2;
			m_bJumpFlag = true;
		}
		
		
		// The upper clamp applies only on the ground so jumps can rise above it. y is capped at
		// 224 and x is kept within 10 to 374.
		if (m_bJumpFlag == false)
		{
			if (m_iPY < BackGround.m_iLimitUp)
				m_iPY = BackGround.m_iLimitUp;
		}
		if (m_iPY > 224)				m_iPY = 224;
		
		if (m_iPX < 10)												m_iPX = 10;
		if (m_iPX > 374)			m_iPX = 374;
		
		switch(m_iMoveFlag)
		{
			// Ground punches keep the ground line at the current y. When the animation ends they
			// stamp m_lMoveDelay, which holds off walking in ProcKey.
			case _MOVE_PUNCH:
				if (m_iCharacter == _PLAYER_TERRY) m_iPower = 5;
				else  m_iPower = 4;
				
				m_bAttackFlag = true;
				m_iBADAKY = m_iPY;
				m_bJumpFlag = false;
				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					
					m_iMoveFlag = _MOVE_NONE;
					m_lMoveDelay = System.currentTimeMillis();
				}
				
				CheckEnemy();
			break;
			
			case _MOVE_PUNCH2:
				if (m_iCharacter == _PLAYER_TERRY) m_iPower = 5;
				else  m_iPower = 4;
				
				m_bAttackFlag = true;
				m_iBADAKY = m_iPY;
				m_bJumpFlag = false;
				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					
					m_iMoveFlag = _MOVE_NONE;
					m_lMoveDelay = System.currentTimeMillis();
				}
				
				CheckEnemy();
			break;
			
			// The finishing punch lands by ProcJump with bEnd true, not by the animation end.
			// Effects are tied to particular motion numbers, gated on Ani_cnt being 0.
			case _MOVE_LAST_PUNCH:
				if (m_iCharacter == _PLAYER_TERRY) m_iPower = 10;
				else  m_iPower = 8;
				
				m_bAttackFlag = true;
				
				
	        	m_bJumpFlag = true;
	        	
	        	if (m_iCharacter == _PLAYER_TERRY)
	        	{
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 4)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							EffectManager.GetInstance().AddEffect(Effect._POWERDUNK_BADAK,m_iPX,m_iPY,GetDir(),0);
						}
					}
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 11)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							EffectManager.GetInstance().AddEffect(Effect._POWERDUNK_ATTACK,m_iPX + GetGanguk(62),m_iPY-8,GetDir(),0);
						}
					}
	        	}else
	        	{
	        		if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 0)
	        		{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							EffectManager.GetInstance().AddEffect(Effect._POWERDUNK_BADAK,m_iPX,m_iPY,GetDir(),0);
						}
					}
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 6)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							EffectManager.GetInstance().AddEffect(Effect._RAGE_RUN,m_iPX + GetGanguk(34),m_iPY-31,GetDir(),0);
						}
					}
	        	}
	        	
	        	// Called here to advance the animation; its result is unused because landing ends
	        	// this move.
	        	Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni);
	        	
	        	// Terry starts the arc only from motion 4, so the earlier frames stay in place
	        	// with jump speed 8 held. Rock arcs from the first frame.
	        	if (m_iCharacter == _PLAYER_TERRY)
	        	{
	        		if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 4)
	        		{
			        	ProcJump(0.4f,true);
			        	AddDirPX(2);
	        		}
	        	}
	        	
	        	if (m_iCharacter == _PLAYER_ROCK)
	        	{
		        	ProcJump(0.4f,true);
		        	AddDirPX(2);
	        	}
	        	
	        	
	        	CheckEnemy();
	        	
			break;
			

			// Landing in ProcJump resets the move to _MOVE_NONE and plays the landing sound. The
			// drift is 4 px after a dash jump and 2 px otherwise.
			case _MOVE_JUMP:
				m_bAttackFlag = false;
				
				m_bJumpFlag = true;
				Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni);
				
				if (ProcJump(0.4f,true) == true)
				{
					if (m_iCharacter == _PLAYER_TERRY) SoundManager.getInstance().PlaySound("badak");
					else 	SoundManager.getInstance().PlaySound("badak");
				}
				
				if (m_iJumpFlag == 1)
				{
					if (m_bDashFlag == true) AddDirPX(4);
					else AddDirPX(2);
				}
				
			break;
			
			// Skill 1 does no direct hit test. It spawns a missile 25 px ahead on motion 7 for
			// Terry or motion 5 for Rock, and damage is left to the missile.
			case _MOVE_SKILL1:
				m_bAttackFlag = true;
				m_bJumpFlag = false;
				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					
					m_iPunchCount = 0;	
					m_iMoveFlag = _MOVE_NONE;
				}
				
				if (m_iCharacter == _PLAYER_TERRY)
				{
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 7)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							MissileManager.GetInstance().AddMissile(Missile._TERRY_JANG,m_iPX + GetGanguk(25),m_iPY,GetDir());
						}
					}
				}else
				{
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 5)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							MissileManager.GetInstance().AddMissile(Missile._ROCK_JANG,m_iPX + GetGanguk(25),m_iPY,GetDir());
						}
					}
				}
				
				
			break;
			
			// Skill 2 passes bEnd false, so the move ends on the animation end. That end test runs
			// before this frame's arc and push.
			case _MOVE_SKILL2:
				if (m_iCharacter == _PLAYER_TERRY) m_iPower = 7;
				else m_iPower = 5;
				
				m_bAttackFlag = true;
				m_bJumpFlag = true;
				
				if (m_iCharacter == _PLAYER_TERRY)
				{
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 0)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							EffectManager.GetInstance().AddEffect(Effect._BURNKNUCKLE_BADAK,m_iPX,m_iPY,GetDir(),0);
						}
					}
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 5)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							EffectManager.GetInstance().AddEffect(Effect._BURNKNUCKLE_ATTACK,m_iPX + GetGanguk(51),m_iPY-83,GetDir(),0);
						}
					}
				}else
				{
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 6)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							EffectManager.GetInstance().AddEffect(Effect._HARD_EDGE,m_iPX,m_iPY,GetDir(),0);
						}
					}
				}
				

				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					
					m_iPunchCount = 0;	
					m_iMoveFlag = _MOVE_NONE;
				}
				

	        	if (m_iCharacter == _PLAYER_TERRY)
	        	{


	        		if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 5)
	        		{
	        			ProcJump(0.4f,false);
	        		}
	        		
	        		if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 5)
	        		{
	        			AddDirPX(6);
	        		}
	        					        			
	        	}else
	        	{
		        	if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 6) ProcJump(0.4f,false);
		        	if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 7 &&
		        		Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() <= 9)
		        		AddDirPX(6);
	        	}
	        	
	        	
	        	CheckEnemy();
				
			break;
			
			// Terry pushes forward during motions 4 to 9 with heavier gravity of 0.6. Rock arcs
			// from motion 3 with bEnd true, so Rock's move can also end on landing.
			case _MOVE_SKILL3:

				if (m_iCharacter == _PLAYER_TERRY) m_iPower = 7;
				else m_iPower = 5;
				
				m_bAttackFlag = true;
				m_bJumpFlag = true; 
				
				


				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true && m_iPY >= m_iBADAKY)
				{
					
					m_iPunchCount = 0;	
					m_iMoveFlag = _MOVE_NONE;
				}
				

	        	if (m_iCharacter == _PLAYER_TERRY)
	        	{
	        		if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 4 &&	
	        			Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() <= 9 )
	        		{
	        			AddDirPX(4);
	        		}
	        		
	        		if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 3) ProcJump(0.6f,false);
	        					        			
	        	}else
	        	{
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 3)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							EffectManager.GetInstance().AddEffect(Effect._POWERDUNK_BADAK	,m_iPX + GetGanguk(-33),m_iPY,GetDir(),0);
						}
					}
	        		if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 3) ProcJump(0.4f,true);
	        	}
	        	
	        	
	        	CheckEnemy();
				
			break;
			
			// Special 1 relies on its missile rather than CheckEnemy, and it sets no power here.
			case _MOVE_SPECIAL_SKILL1:
				m_bAttackFlag = true;

				if (m_iCharacter == _PLAYER_TERRY)
				{
		        	if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 0)
		        	{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							SoundManager.getInstance().PlaySound("ping");
							EffectManager.GetInstance().AddEffect(Effect._SPECIAL_SKILL_EFFECT,m_iPX +GetGanguk(33),m_iPY-73,GetDir(),0);
						}
					}
		        	if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 6)
		        	{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							SoundManager.getInstance().PlaySound("powergager");
							MissileManager.GetInstance().AddMissile(Missile._TERRY_SPECIAL_JANG,m_iPX +GetGanguk(50),m_iPY,GetDir());
						}
					}
				}else
				{
		        	if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 1)
		        	{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							SoundManager.getInstance().PlaySound("ping");
							EffectManager.GetInstance().AddEffect(Effect._SPECIAL_SKILL_EFFECT,m_iPX,m_iPY-96,GetDir(),0);
						}
					}
		        	if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 8)
		        	{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							SoundManager.getInstance().PlaySound("rockspecial12");
							MissileManager.GetInstance().AddMissile(Missile._ROCK_SPECIAL_JANG,m_iPX,m_iPY,GetDir());
						}
					}
				}
				

				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					
					m_iPunchCount = 0;	
					m_iMoveFlag = _MOVE_NONE;
				}
				
				
			break;
			
			// Terry's special 2 rises and pushes forward from motion 9. Rock's stays grounded and
			// pushes 8 px per frame during motions 6 to 8.
			case _MOVE_SPECIAL_SKILL2:
				if (m_iCharacter == _PLAYER_TERRY) m_iPower = 9;
				else m_iPower = 7;
				
				m_bAttackFlag = true;
				m_bJumpFlag = true;
				
				if (m_iCharacter == _PLAYER_TERRY)
				{
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 2)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							SoundManager.getInstance().PlaySound("ping");
							EffectManager.GetInstance().AddEffect(Effect._SPECIAL_SKILL_EFFECT,m_iPX,m_iPY-65,GetDir(),0);
						}
					}
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 9)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							EffectManager.GetInstance().AddEffect(Effect._BURSTWOLF_ATTACK1,m_iPX + GetGanguk(66),m_iPY-81,GetDir(),0);
						}
					}
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 12)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							SoundManager.getInstance().PlaySound("burstwolf2");
							EffectManager.GetInstance().AddEffect(Effect._BURSTWOLF_ATTACK2, m_iPX +GetGanguk(-17),m_iPY,GetDir(),0); 
						}
					}
					
					if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
					{
						
						m_iPunchCount = 0;	
						m_iMoveFlag = _MOVE_NONE;
					}
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 9)
					{
							ProcJump(0.4f,false);
					}
					
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 9 ||
						Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 10)
							AddDirPX(6);

				
					
				}else
				{
					
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 1)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							SoundManager.getInstance().PlaySound("ping");
							EffectManager.GetInstance().AddEffect(Effect._SPECIAL_SKILL_EFFECT,m_iPX +GetGanguk(-29),m_iPY-65,GetDir(),0);
						}
					}
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 6)
					{
						if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
						{
							SoundManager.getInstance().PlaySound("rockspecial22");
							EffectManager.GetInstance().AddEffect(Effect._BURST_KNUCKLE, m_iPX +GetGanguk(78),m_iPY-63,GetDir(),0);
						}
					}
					


					
					if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() >= 6 &&	
		        		Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() <= 8 )
		        		AddDirPX(8);
					


					if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
					{
						
						m_iPunchCount = 0;	
						m_iMoveFlag = _MOVE_NONE;
					}
					
				}
				
				
				CheckEnemy();
				
			break;
			
			// The dash attack slides on m_fJX through AddJX and ends on the animation end, since
			// bEnd is false.
			case _MOVE_DASH_ATTACK:
				if (m_iCharacter == _PLAYER_TERRY) m_iPower = 7;
				else m_iPower = 5;
				
				m_bAttackFlag = true;
				m_iBADAKY = m_iPY;
				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					m_iMoveFlag = _MOVE_NONE;
				}
				
				AddJX(0.2f,false);
				
				CheckEnemy();
			break;
			
			// Mirrors _MOVE_JUMP, so landing ends the move, but it also hit-tests every frame.
			case _MOVE_JUMP_ATTACK:
				if (m_iCharacter == _PLAYER_TERRY) m_iPower = 6;
				else m_iPower = 4;
				
				m_bAttackFlag = false;
				m_bJumpFlag = true;
				Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni);
				
				if (ProcJump(0.4f,true) == true)
				{
					SoundManager.getInstance().PlaySound("badak");
				}
				
				if (m_iJumpFlag == 1)
				{
					if (m_bDashFlag == true) AddDirPX(4);
					else AddDirPX(2);
				}
				
				CheckEnemy();
			break;
			
			// The follow-up from CheckEnemyAfter. It clears the combo once its animation ends.
			case _MOVE_JAPKI:
				m_bAttackFlag = false;
				m_iBADAKY = m_iPY;
				m_bJumpFlag = false;
				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					m_iPunchCount = 0;
					m_iMoveFlag = _MOVE_NONE;
				}
				
				CheckEnemy();
			break;
			
			// A light hit slides the fighter 1 px per frame against m_iDir until the animation
			// ends.
			case _MOVE_DAMAGE1:
				m_bAttackFlag = false;
				
				if (m_iDir == _Dir_Right)
				{
					m_iPX--;
					if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
					{
						m_iPX++;
					}
				}else
				{
					m_iPX++;
					if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
					{
						m_iPX--;
					}					
				}
				
				m_iSpeed = 1;
				
				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					
					m_iPunchCount = 0;	
					m_iMoveFlag = _MOVE_NONE;
				}
				
				
			break;
			
			// Knockback slides 2 px per frame under weak gravity. On landing it spawns five dust
			// puffs around the body and bounces once with speed 4 into _MOVE_DAMAGE3.
			case _MOVE_DAMAGE2:
				m_bAttackFlag = false;
				
				
				m_bJumpFlag = true;
				
				if (m_iDir == _Dir_Right)
				{
					m_iPX -= 2;
					if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
					{
						m_iPX += 2;
					}
				}else
				{
					m_iPX += 2;
					if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
					{
						m_iPX -= 2;
					}					
				}
				
				m_iSpeed = 2;
				
				
				Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni);
	        	
	        	
				if (ProcJump(0.3f,false) == true)
				{
			    	for(int ii=0;ii<5;ii++)
			    	{
			    		int ix = GameValue.GetInstance().GetRandom(100) + m_iPX-50;
			    		int iy = GameValue.GetInstance().GetRandom(50) + m_iPY-30;
			    		EffectManager.GetInstance().AddEffect(Effect._DUST, ix,iy,false,m_iBADAKY);
			    	}
			    	
			    	SoundManager.getInstance().PlaySound("koong");
					
					
			    	
					m_fJY = 4.0f;
					
				    
					m_iBADAKY = m_iPY;
					
					m_iAni = _ANI_DAMAGE2_2;
					m_iMoveFlag = _MOVE_DAMAGE3;
					Rsc.GetInstance().m_pPlayerAni._Init();
					
				}
				
				
			break;
			
			
			
			// The second bounce. Landing switches to the lying animation in _MOVE_NOOPKI.
			case _MOVE_DAMAGE3:
				m_bAttackFlag = false;
				
				
				m_bJumpFlag = true;
				
				if (m_iDir == _Dir_Right)
				{
					m_iPX -= 1;
					if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
					{
						m_iPX++;
					}
				}else
				{
					m_iPX += 1;
					if (itemmanager.GetInstance().CheckRange(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY) == true)
					{
						m_iPX -= 1;
					}					
				}
				
				m_iSpeed = 1;
				
				
				Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni);
	        	
	        	
				if (ProcJump(0.3f,false) == true)
				{
					
					Rsc.GetInstance().m_pPlayerAni._Init();
					
					m_iAni = _ANI_NOOPKI;
					m_iMoveFlag = _MOVE_NOOPKI;
					
				}
				
				
			break;
			
			
			// Once the lying animation reports its end, a live fighter stands up. A downed one
			// waits 2000 ms from m_lStandUpTime, then either spends a life from GameMain, refills
			// HP and calls SetDead on the enemies, or starts game over.
			case _MOVE_NOOPKI:
				m_bAttackFlag = false;
		
				
				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					
					
					if (m_iLife == 1)
					{
						m_iAni = _ANI_STANDUP;
						m_iMoveFlag = _MOVE_STANDUP;
					}
					
					if (m_iLife == 2)
					{
						if (System.currentTimeMillis() - m_lStandUpTime >= 2000) 
						{
							
							
							if (GameMain.GetInstance().m_iPlayerLife > 0)
							{
								GameMain.GetInstance().m_iPlayerLife--;
								m_iAni = _ANI_STANDUP;
								m_iMoveFlag = _MOVE_STANDUP;
								
								EnemyManager.GetInstance().SetDead(); 
								
								m_iHP = _MAXHP;
								m_iLife = 1;
							}else
							{
								// Setting m_iLife to 3 keeps the game-over calls from repeating on
								// later frames.
								if (m_iLife == 2)
								{
									m_iLife = 3;
									
									GameMain.GetInstance().m_lGameOverTime = System.currentTimeMillis();
									GameMain.GetInstance().InitFade(GameMain._FADE_DARK);
									SoundManager.getInstance().PlaySound("gameover");
									GameMain.GetInstance().SetGameState("STATE_GAMEOVER");
								}
							}	
						}
					}
					
				}
				
			break;
			
			// Standing up clears the hit count and command history before control returns.
			case _MOVE_STANDUP:
				m_bAttackFlag = false;
				
				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					
					KeyCommand.GetInstance().InitCommand();
			    	
					m_iDamageCount = 0;
					m_iMoveFlag = _MOVE_NONE;
				}
			break;
			
			// Covers _MOVE_NONE and _MOVE_DASH, neither of which has its own case. The ground
			// follows y and the current animation just plays.
			default:
				m_bAttackFlag = false;
				m_iBADAKY = m_iPY;
				m_bJumpFlag = false;
				Rsc.GetInstance().m_pPlayerAni._Ani(m_iAni);
			break;
			
			
			// CheckJoopki runs on every frame that motion 2 is shown, not once.
			case _MOVE_JOOPKI:
				if (Rsc.GetInstance().m_pPlayerAni.GetNow_Motion() == 2)
				{
					itemmanager.GetInstance().CheckJoopki(m_iPX-25,m_iPY-8, m_iPX+25,m_iPY+8,m_iBADAKY);
				}
				if (Rsc.GetInstance().m_pPlayerAni._end_motion(m_iAni) == true)
				{
					
					KeyCommand.GetInstance().InitCommand();
			    	
					m_iDamageCount = 0;
					m_iMoveFlag = _MOVE_NONE;
				}
			break;
		}
		
		
		
	}
	
	/**
	 * Draws only on the call whose iy equals m_iBADAKY >> 4; a ground of 200 matches iy 12. The
	 * shadow stays on the ground line and the sprite is drawn at the jump height.
	 */
	void	DrawPlayer(int iy)
	{
		if (iy == m_iBADAKY >> 4)
		{
			Sprite.GetInstance().PutSprite(m_iPX,m_iBADAKY, R.drawable.shadow, 255, false, true, false, true);
			
			Rsc.GetInstance().m_pPlayerAni._Put(m_iPX,m_iPY,m_iDir,Rsc.GetInstance().m_pPlayerSpr,Rsc.GetInstance().m_pPlayerBitmap);
		}
	}
	
	
	
	
	/**
	 * Returns false only while lying after the second bounce, lying down or standing up.
	 */
	boolean		IsAttack()
	{
		if (m_iMoveFlag == _MOVE_DAMAGE3) return false;
		if (m_iMoveFlag == _MOVE_NOOPKI) return false;
		if (m_iMoveFlag == _MOVE_STANDUP) return false;
		
		return true;
	}
	
	/**
	 * Builds the attack box from per-frame offsets. Facing left it mirrors the box by swapping and
	 * negating them, so X1 stays at or below X2: offsets 10 to 40 at x 100 give 110 to 140 facing
	 * right and 60 to 90 facing left.
	 */
	void CheckEnemy()
	{
		int 	iAni = m_iAni;
		int 	iNowMotion = Rsc.GetInstance().m_pPlayerAni.GetNow_Motion();
		
		int	 AttackX1,AttackX2,AttackY1,AttackY2;
		if (m_iDir == _Dir_Right)
		{
			AttackX1 = m_iPX + Rsc.GetInstance().m_pPlayerCol.GetAX1(iAni,iNowMotion); 
			AttackX2 = m_iPX + Rsc.GetInstance().m_pPlayerCol.GetAX2(iAni,iNowMotion);
			
			AttackY1 = m_iPY + Rsc.GetInstance().m_pPlayerCol.GetAY1(iAni,iNowMotion);
			AttackY2 = m_iPY + Rsc.GetInstance().m_pPlayerCol.GetAY2(iAni,iNowMotion);
		}else
		{
			AttackX1 = m_iPX - Rsc.GetInstance().m_pPlayerCol.GetAX2(iAni,iNowMotion); 
			AttackX2 = m_iPX - Rsc.GetInstance().m_pPlayerCol.GetAX1(iAni,iNowMotion);
			
			AttackY1 = m_iPY + Rsc.GetInstance().m_pPlayerCol.GetAY1(iAni,iNowMotion);
			AttackY2 = m_iPY + Rsc.GetInstance().m_pPlayerCol.GetAY2(iAni,iNowMotion);
		}
	    	
    	int Attack = Rsc.GetInstance().m_pPlayerCol.GetATT(iAni,iNowMotion);
	    	
	    // A positive attack type marks a frame that can hit. Items are tested, and enemies receive
	    // the type and m_iPower.
	    if (Attack > 0)
	    {
	    	itemmanager.GetInstance().CheckItem(AttackX1,AttackY1,AttackX2,AttackY2,m_iBADAKY);
	    	
	    	if (Rsc.GetInstance().m_pPlayerAni.Ani_cnt == 0)
	    	{
	    		EnemyManager.GetInstance().SetDamageFlag(true);
	    	}
	    	
	    	
	    	EnemyManager.GetInstance().CheckEnemy(AttackX1,AttackY1, AttackX2,AttackY2,Attack,m_iPower);
	    	
	    }
	}
	
	
	/**
	 * After a landed hit it vibrates for skills, adds 1 to the gauge, and then either starts the
	 * _MOVE_JAPKI follow-up or advances the combo. The follow-up needs step 2, the japki flag and
	 * a true bJaphiki.
	 */
	void	CheckEnemyAfter(boolean bJaphiki)
	{
		if (m_iMoveFlag == _MOVE_SKILL2 || m_iMoveFlag == _MOVE_SKILL3)
		{
			CrashFighterActivity.StartVibrator(50);
		}
		
		if (m_iMoveFlag == _MOVE_SPECIAL_SKILL2)
		{
			CrashFighterActivity.StartVibrator(100);
		}
		
		
		AddGage(1);
		
		if (m_iPunchCount == 2)
		{
			if (m_bJapkiFlag == true)
			{
				m_bJapkiFlag = false;
				
				if (bJaphiki == true)
				{
					EnemyManager.GetInstance().SetDamageFlag(true);
					
					Rsc.GetInstance().m_pPlayerAni._Init();
					m_iAni = _ANI_JAPKI;
					m_iMoveFlag = _MOVE_JAPKI;
					SoundManager.getInstance().PlaySound("japki");
					m_iPunchCount = 0;
					return;
				}
			}
		}
		
		// AddAttackCount must run before m_lPunchCountDelay is restamped, because it compares
		// against the previous hit time.
		AddAttackCount();
		m_lPunchCountDelay = System.currentTimeMillis();
	}
	
	
	/**
	 * Returns true when the incoming box hits this fighter. Knockdown, lying, stand-up,
	 * _MOVE_JAPKI and both specials ignore hits.
	 */
	boolean CheckCrash(int ix1,int iy1, int ix2,int iy2,int ibadaky,boolean bDir,int iAttackType,int	power)
	{
		if (iAttackType <= 0) return false;
		
		if (m_iMoveFlag == _MOVE_DAMAGE2 || m_iMoveFlag == _MOVE_DAMAGE3 || m_iMoveFlag == _MOVE_NOOPKI ||
				m_iMoveFlag == _MOVE_STANDUP || m_iMoveFlag == _MOVE_JAPKI || 
				m_iMoveFlag == _MOVE_SPECIAL_SKILL1 || m_iMoveFlag == _MOVE_SPECIAL_SKILL2) 
		return false;
		
		int ikx, iky;
		// The hurt box is 60 px wide and 96 px tall, rising from the drawn y.
		ikx = 30;
		iky = 96;
		
			
			if ( Define.GetInstance().HITCHECK(ix1,iy1,ix2,iy2,
				m_iPX-ikx,m_iPY-iky,m_iPX+ikx,m_iPY)== true)
		 	{
				// Depth must match within 9 px, so a ground of 200 accepts ibadaky 191 to 209.
				if (ibadaky < m_iBADAKY+10 && ibadaky > m_iBADAKY-10)
				{
					
			    	AddGage(2);
			    	
					m_iHP -= power;
					
					
					// The fighter faces right when bDir is true and left otherwise.
					m_iDir = _Dir_Left;
					if (bDir) m_iDir = _Dir_Right;
					
					// Attack types 1 to 6 index these six-entry sound and spark tables.
					String szText[] = {"damage1","damage2","damage3","damage3","damage2","damage1"};
					SoundManager.getInstance().PlaySound(szText[iAttackType-1]);
					
					
					// The count increments before the test, so hits 1 to 6 of type 1 give the
					// light reaction. The seventh, or any hit while airborne or dashing, knocks
					// the fighter down.
					m_iDamageCount++;
					if (iAttackType == 1)
					{
						
						Rsc.GetInstance().m_pPlayerAni._Init();
						
						if (m_iDamageCount < 7 && m_bJumpFlag == false && m_iMoveFlag != _MOVE_DASH)
						{
							m_iAni = _ANI_DAMAGE1;
							m_iMoveFlag = _MOVE_DAMAGE1;
						}else
						{
				    		m_fJY = 5.0f;
				    		if (m_bJumpFlag == false) m_iBADAKY = m_iPY;
							m_iAni = _ANI_DAMAGE2_1;
							m_iMoveFlag = _MOVE_DAMAGE2;
						}
						
					}
					
					// Type 2 always knocks down. Types 3 to 6 change only HP, facing and effects.
					if (iAttackType == 2)
					{
						
						Rsc.GetInstance().m_pPlayerAni._Init();
						
			    		m_fJY = 5.0f;
			    		if (m_bJumpFlag == false) m_iBADAKY = m_iPY;
						m_iAni = _ANI_DAMAGE2_1;
						m_iMoveFlag = _MOVE_DAMAGE2;
						
					}
					
					
					// The spark is placed at a random point inside the attacker's box.
					int 	ix = GameValue.GetInstance().GetRandom(ix2-ix1) + ix1;
					int 	iy = GameValue.GetInstance().GetRandom(iy2-iy1) + iy1;
					EffectManager.GetInstance().AddEffect(new int[]{Effect._PAK,Effect._BIGPAK,Effect._BIGPAK,Effect._BIGPAK,Effect._PAK,Effect._PAK}[iAttackType-1],ix,iy,false,0);
					
					
					// Every type except 6 also scatters five debris effects over the hurt box.
					if (iAttackType != 6)
					{
						for(int ii=0;ii<5;ii++)
				    	{
							int	ix3 = GameValue.GetInstance().GetRandom(ikx+ikx) + m_iPX-ikx;
							int iy3 = GameValue.GetInstance().GetRandom(iky) + m_iPY-iky;
				    		EffectManager.GetInstance().AddEffect(Effect._PAPYUN, ix3,iy3,false,m_iBADAKY);
				    	}
					}
					
					return true;
					
				}
		 	}			
		return false;
	}
	
	
	/**
	 * Created when the class loads. Every caller shares this single instance through getInstance.
	 */
	private static Player _Instance = new Player();
	
	public static Player getInstance(){return _Instance;}
	
}
