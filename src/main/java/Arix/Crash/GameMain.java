/*
 * Runs the game's screen flow as a singleton state machine: each tick GameProc advances the
 * current state (loading, logo, title, character select, play, ending, game over), and GameDraw
 * renders that same state, both switching on the static m_iGameState. States change only by name
 * through SetGameState, which looks up the StateStr entry's index in Stateht, so the string order
 * must match the _STATE_ constants. Fades, logo and title alphas, the stage banner and the
 * blinking go sign are small timed sub-machines whose Init, Proc and Draw methods are called from
 * the play and game-over branches. Score, lives and bonus tracking are kept here as well.
 */
package Arix.Crash;

import android.graphics.Color;

import java.util.Hashtable;

public class GameMain {

	public static final int _STATE_LOADING = 0; //로딩
	public static final int _STATE_LOGO = 1;   //로고
	public static final int _STATE_TITLE = 2;  //타이틀
	public static final int _STATE_SELECT = 3; //캐릭터 선택
	public static final int _STATE_GAME = 4;   //게임
	public static final int _STATE_ENDING = 5; //엔딩
	public static final int _STATE_GAMEOVER = 6;//게임 오버
	
	/**
	 * Index i of this array becomes the value stored for that name, so the order must follow the
	 * _STATE_ constants; for example, "STATE_GAME" at index 4 maps to _STATE_GAME.
	 */
	String[] StateStr = {	"STATE_LOADING",
							"STATE_LOGO",
							"STATE_TITLE",
							"STATE_SELECT",
							"STATE_GAME",
							"STATE_ENDING",
							"STATE_GAMEOVER",};

	Hashtable<String, Integer> Stateht = new Hashtable<String, Integer>();
	
	/**
	 * Runs when the static m_Instance is created and fills Stateht once, so SetGameState works
	 * from the first call on.
	 */
	GameMain()
	{
		for(int i = 0; i < StateStr.length; i++)
		{
			Stateht.put(StateStr[i], i);
		}
	}
	
	public int m_iSTATE;
	int m_iLoadingProgress = 0;
	int m_iLoadingOrder = 0;
	int m_iLogoAlpha;
	long m_lLogoTime;
	int m_iLogoOrder;
	int m_iTitleAlpha;
	boolean m_bTitleButtonFlag;
	int m_iSelectPlayerOrder = 0;
	int m_iSelectPlayerX;
	int m_iSelectPlayerAlpha;	
	int m_iFadeFlag = 0; //0:no  1:light  2:dark
	int m_iFadeAlpha;
	public static final int _FADE_NONE = 0;
	public static final int _FADE_LIGHT = 1;
	public static final int _FADE_DARK = 2;
	boolean m_bPause = false;
	long m_lDelayTime;
	int m_iScrollX = 0;
	int m_iStageIndex;
	int m_iStageStartFlag;
	int m_iStageAlpha;
	/**
	 * m_iScore is the running total; m_iBonusScore only counts toward the next extra life and is
	 * reset by AddScore.
	 */
	int m_iScore=0;
	int m_iPlayerLife = 10;
	int m_iBonusScore = 0;
	boolean m_bGoFlag;
	long m_lGoTime;
	int m_iGoCount;
	String[] szEnding = {"DEV STUDIO", "", "","", "MAIN PROGRAM", "", "MEMBER A","", "","", "SUB PROGRAM", "", "MEMBER A","", "","", "MAIN DESIGN", "", "CAPCOM","SNK", "","", "","", "SUB DESIGN", "", "MEMBER A","MEMBER B","MEMBER C", "MEMBER D", "","", "","", "SOUND", "", "CAPCOM","", "","", "GAME TEST", "", "MEMBER A","MEMBER C", "","", "","","", "SPECIAL THANKS", "", "CAPCOM","SNK", "MY FATHER", "MY MOTHER", "MY WIFE", "MY SON", "MEMBER B", "FRIEND E", "MEMBER C", "MEMBER D", "FRIEND F", "","", "", "", "", "", "","", "", "THANKYOU FOR PLAYING", "", "", "","", "http://www.studio.example"};
	/**
	 * Credits start 50 px below the bottom edge of the screen, so the first line scrolls into view
	 * from below.
	 */
	float m_fEndingY =  (Define.GetInstance().GetScreenY()+50);		
	public long m_lGameOverTime;
	
	/**
	 * Created eagerly when the class loads, so the constructor and field initializers, including
	 * the Define call for m_fEndingY, run at that moment.
	 */
	private static GameMain m_Instance = new GameMain();

	public static GameMain GetInstance() {
		return m_Instance;
	}
	/**
	 * A saved game is loaded only when FileIO reports m_iMyRegister as 1.
	 */
	void Init()
	{		
		if(FileIO.GetInstance().m_iMyRegister==1)
		{
			LoadGame();
		}
	}
	
	/**
	 * Adds the points to both totals; once the bonus total reaches 20000 it drops to 0 and one
	 * life is granted. For example, 19500 + 1000 = 20500 resets to 0, so the 500 over the
	 * threshold is dropped, and a single call grants at most one life.
	 */
	void AddScore(int iscore)
	{
		m_iScore += iscore;
		m_iBonusScore += iscore;
		
		if(m_iBonusScore>=20000)
		{
			m_iBonusScore = 0;
			m_iPlayerLife++;
			SoundManager.getInstance().PlaySound("bonus");
		}
	}
	
	/**
	 * istage is a drawable resource id handed straight to PutSprite, such as
	 * R.drawable.stage1start. Setting m_iTitleAlpha to 255 starts play under a full black overlay
	 * that GameProc lowers by 4 per tick, and flag 1 begins the banner fade-in.
	 */
	void InitStageView(int istage)
	{
		m_iTitleAlpha = 255;
		m_iStageStartFlag = 1;
		m_iStageIndex = istage;
		m_iStageAlpha = 0;
		m_lDelayTime = System.currentTimeMillis();
	}
	
	/**
	 * Phase 1 fades the banner in by 4 per tick until it clamps at 255. Phase 2 holds it for 2000
	 * ms and then fades it out by 4 per tick. Phase 0 stops DrawStageView from drawing it.
	 */
	void ProcStageView()
	{
		if(m_iStageStartFlag==1)
		{
			m_iStageAlpha+=4;
			if(m_iStageAlpha>=255)
			{
				m_iStageAlpha = 255;
				m_lDelayTime = System.currentTimeMillis();
				m_iStageStartFlag = 2;
			}
		}
		if(m_iStageStartFlag==2)
		{
			if(System.currentTimeMillis() - m_lDelayTime >=2000)
			{
				// Starting from 255 in steps of 4, the alpha reaches -1, and that value ends the
				// banner.
				m_iStageAlpha-=4;
				if(m_iStageAlpha<=0)
				{
					m_lDelayTime = System.currentTimeMillis();
					m_iStageStartFlag = 0;
				}
			}	
		}
	}
	
	void DrawStageView()
	{
		if(m_iStageStartFlag==1||m_iStageStartFlag==2)
		{
			Sprite.GetInstance().PutSprite(192, 112, m_iStageIndex, m_iStageAlpha, false, true, false, true);
		}
	}
	
	void ResetGame()
	{
		
	}
	
	/**
	 * Each call moves progress up by 10, capped at 100, so ten calls reach full. It also restarts
	 * the loading delay, so the loading state waits at least 10 ms before it calls Rsc Init again.
	 */
	void AddLoading()
	{
		m_iLoadingOrder++;
		m_iLoadingProgress+=10;
		if(m_iLoadingProgress>=100)
		{
			m_iLoadingProgress =100;
		}
		GameTimer.GetInstance().InitLoadingDelay();
	}
	
	/**
	 * The name must be one of the StateStr entries; for any other name Hashtable.get returns null,
	 * and unboxing that null into the int throws NullPointerException.
	 */
	void SetGameState(String strstate)
	{
		m_iGameState = Stateht.get(strstate);
	}
	/**
	 * This is static and is the single state value that GameProc, GameDraw and GetGameState all
	 * read.
	 */
	static int m_iGameState;
	static final int STATE_KOREA = 0;
	static final int STATE_OTHER = 1;
	
	int GetGameState()
	{
		return m_iGameState;
	}
	void GameProc()
	{
		Text.GetInstance().ProcMsg();
		
		switch(m_iGameState)
		{
			case _STATE_LOADING: 
				// Rsc Init is called only after the 10 ms gate that AddLoading restarts has
				// passed.
				if(GameTimer.GetInstance().CheckLoadingDelay()==true)
				{
					Rsc.GetInstance().Init();
				}			
				break;
			case _STATE_LOGO: 
				// Order 0 is treated as the start of the fade-in.
				if(m_iLogoOrder == 0)
					m_iLogoOrder = 1;
				if(m_iLogoOrder == 1)
				{
					// The logo fades in by 6 per tick and clamps at 255 on the 43rd tick (6 × 43 =
					// 258), then the 1500 ms hold begins.
					m_iLogoAlpha+=6;
					if(m_iLogoAlpha>=255)
					{
						m_iLogoAlpha = 255;
						m_iLogoOrder = 2;
						m_lLogoTime = System.currentTimeMillis();
					}
				}
				else if(m_iLogoOrder == 2)
				{
					if(System.currentTimeMillis() - m_lLogoTime >= 1500)
					{
						m_iLogoOrder = 3;
					}
				}
				else if(m_iLogoOrder == 3)
				{
					m_iLogoAlpha -= 6;
					if(m_iLogoAlpha<=0)
					{
						// The alpha is set to 255 rather than 0 because the title screen draws a
						// black overlay with m_iLogoAlpha and fades it away by 3 per tick.
						m_iLogoAlpha = 255;
						m_iTitleAlpha = 0;
						m_lLogoTime = System.currentTimeMillis();
						m_bTitleButtonFlag = false;
						GameMain.GetInstance().SetGameState("STATE_TITLE"); 
					}
				}
				
				break;
			case _STATE_TITLE: 
				
				// Before any tap, the black overlay fades out first, then the title image fades in
				// by 2 per tick, and a tap is checked only once the title is fully opaque.
				if(!m_bTitleButtonFlag)
				{
					m_iLogoAlpha-=3;
					if(m_iLogoAlpha<=0)
					{
						m_iLogoAlpha = 0;
						m_iTitleAlpha+=2;
						if(m_iTitleAlpha>=255)
						{
							m_iTitleAlpha = 255;
							if(Define.GetInstance().CheckButtonUp(0))
							{			
								// A new run starts from a score of 0, an empty bonus total, 10
								// lives, full player HP and no fade.
								m_iScore=0;
								m_iBonusScore = 0;
								m_iPlayerLife = 10;
								Player.getInstance().m_iHP = Player._MAXHP;
								m_iFadeFlag = _FADE_NONE;
								m_bTitleButtonFlag = true;
								SoundManager.getInstance().PlaySound("click");
							}
						}
					}
				}
				else
				{
					// After the tap the overlay darkens by 5 per tick; at 255 the select music
					// starts and the state moves to character select with the flag cleared.
					m_iLogoAlpha+=5;
					if(m_iLogoAlpha>=255)
					{
						MusicPlayer.getInstance().BgmPlay(R.raw.select);
						GameMain.GetInstance().SetGameState("STATE_SELECT");	
						m_iLogoAlpha = 255;
						m_iSelectPlayerOrder = 0;
						m_bTitleButtonFlag= false;
					}
				}
				break;
			case _STATE_SELECT: 
				// While no character is chosen, the overlay fades out by 4 per tick and two touch
				// rectangles are tested. The first picks _PLAYER_TERRY starting at x -100, and the
				// second picks _PLAYER_ROCK starting at x 484. If both fire in the same tick, the
				// second one wins.
				if(!m_bTitleButtonFlag)
				{
					m_iLogoAlpha-=4;
					if(m_iLogoAlpha<=0)
					{
						m_iLogoAlpha = 0;
						if(m_iSelectPlayerOrder==0)
						{
							if(Define.GetInstance().CheckButtonUp(0, 194, 18, 381, 194))
							{
								m_bTitleButtonFlag= true;
								m_iSelectPlayerOrder = 1;
								m_iSelectPlayerAlpha = 0;
								m_iSelectPlayerX = -100;
								Player.getInstance().m_iCharacter = Player._PLAYER_TERRY;
								Rsc.GetInstance().LoadPlayer(Player.getInstance().m_iCharacter);
								SoundManager.getInstance().PlaySound("selectplayer");
							}
							if(Define.GetInstance().CheckButtonUp(0, 2, 18, 189, 194))
							{
								m_bTitleButtonFlag= true;
								m_iSelectPlayerOrder = 1;
								m_iSelectPlayerAlpha = 0;
								m_iSelectPlayerX = 484;
								Player.getInstance().m_iCharacter = Player._PLAYER_ROCK;
								Rsc.GetInstance().LoadPlayer(Player.getInstance().m_iCharacter);
								SoundManager.getInstance().PlaySound("selectplayer");
							}
						}
					}
				}
				
				// Terry slides right by 3 per tick from -100 and clamps at 117 on the 73rd tick.
				// While he is still moving, m_lLogoTime is refreshed every tick, so the 2000 ms
				// wait is counted from his arrival.
				if(m_iSelectPlayerOrder==1)
				{
					if(Player.getInstance().m_iCharacter==Player._PLAYER_TERRY)
					{
						m_iSelectPlayerAlpha+=5;
						if(m_iSelectPlayerAlpha>=255)
						{
							m_iSelectPlayerAlpha = 255;		
						}
						
						m_iSelectPlayerX+=3;
						if(m_iSelectPlayerX>=117)
						{
							m_iSelectPlayerX = 117;
							Rsc.GetInstance().m_pPlayerAni._Ani(0);
							if(System.currentTimeMillis() - m_lLogoTime >= 2000)
							{
								m_iLogoAlpha += 4;
								if(m_iLogoAlpha>=255)
								{
									m_bPause = false;					
									// The stage is set up in this order: the stage banner,
									// background stage 0, enemies and the player, and only after
									// that the switch to the play state.
									InitStageView(R.drawable.stage1start);
									BackGround.GetInstance().SetStage(0);
									BackGround.GetInstance().SetEnemy();
									Player.getInstance().InitPlayer(1, 100);
									GameMain.GetInstance().SetGameState("STATE_GAME");
								}
							}
						}
						else
						{
							m_lLogoTime = System.currentTimeMillis();	
							Rsc.GetInstance().m_pPlayerAni._Ani(2);
						}
					}
					
					// Mirror of the Terry slide: Rock moves left by 3 per tick from 484 and clamps
					// at 267, so he reaches 265 on the 73rd tick and is set back to 267.
					if(Player.getInstance().m_iCharacter==Player._PLAYER_ROCK)
					{					
						m_iSelectPlayerAlpha+=5;
						if(m_iSelectPlayerAlpha>=255)
						{
							m_iSelectPlayerAlpha = 255;
						}
						
						m_iSelectPlayerX-=3;
						if(m_iSelectPlayerX<=267)
						{
							m_iSelectPlayerX = 267;
							Rsc.GetInstance().m_pPlayerAni._Ani(0);
							if(System.currentTimeMillis() - m_lLogoTime >= 2000)
							{
								m_iLogoAlpha += 4;
								if(m_iLogoAlpha>=255)
								{
									m_bPause = false;					
									InitStageView(R.drawable.stage1start);
									BackGround.GetInstance().SetStage(0);
									BackGround.GetInstance().SetEnemy();
									Player.getInstance().InitPlayer(1, 100);
									GameMain.GetInstance().SetGameState("STATE_GAME");
								}
							}
						}
						else
						{
							m_lLogoTime = System.currentTimeMillis();
							Rsc.GetInstance().m_pPlayerAni._Ani(2);
						}
					}
				}
				break;
			case _STATE_GAME: 
				// Everything is updated once per tick in this fixed order. While paused, only the
				// pause-button rectangle is checked, so the whole world stays frozen.
				if(!m_bPause)
				{
					BackGround.GetInstance().ProcBackGround();
					
					// Lowers the black overlay that InitStageView set to 255.
					if(m_iTitleAlpha>0)
						m_iTitleAlpha-=4;
					ProcStageView();
					EnemyManager.GetInstance().ProcEnemy();
					Player.getInstance().ProcPlayer();	
					Player.getInstance().ProcKey();
					EffectManager.GetInstance().ProcEffect();
					MissileManager.GetInstance().ProcMissile();	
					EnemyMissileManager.GetInstance().ProcEnemyMissile();
					itemmanager.GetInstance().ProcItem();
					ProcFade();
					ProcGo();
					if(Define.GetInstance().CheckButtonUp(0, 333, 0, 383, 45))
					{
						m_bPause = true;
					}
				}
				else
				{
					//복귀
					if(Define.GetInstance().CheckButtonUp(0, 333, 0, 383, 45))
					{
						m_bPause = false;
					}
				}
				break;
			// The player keeps animating and the background scroll wraps at screen width. Credits
			// rise 0.5 px per tick until the stop point is passed, and only then does a tap return
			// to the logo.
			case _STATE_ENDING: 
				Player.getInstance().ProcPlayer();
				m_iScrollX++;
				if(m_iScrollX>Define._SCREEN_X)
					m_iScrollX = 0;
				
				// The last line is drawn at (n-1)*35 + m_fEndingY, so stopping at -(n-3)*35 leaves
				// it 70 px from the top of the screen.
				int isun = szEnding.length-3;
				if(m_fEndingY > -(isun*35))
				{
					m_fEndingY-= 0.5;	
				}
				else
				{
					if(GameValue.GetInstance().GetMouseButtonDown(0)||GameValue.GetInstance().GetMouseButtonDown(1))
					{
						MusicPlayer.getInstance().BgmStop();
						GameMain.GetInstance().SetGameState("STATE_LOGO");	
						// Order 1 with alpha 0 skips order 0 and fades the logo in from black.
						GameMain.GetInstance().m_iLogoOrder = 1;
						GameMain.GetInstance().m_iLogoAlpha = 0;
					}
				}
				break;
				
			// The world keeps updating with no key input and no pause. The tap back to the logo is
			// accepted only 5000 ms after m_lGameOverTime, which must be set when this state is
			// entered.
			case _STATE_GAMEOVER: 
				BackGround.GetInstance().ProcBackGround();
				EnemyManager.GetInstance().ProcEnemy();
				Player.getInstance().ProcPlayer();	
				EffectManager.GetInstance().ProcEffect();
				MissileManager.GetInstance().ProcMissile();	
				EnemyMissileManager.GetInstance().ProcEnemyMissile();
				itemmanager.GetInstance().ProcItem();
				ProcFade();
				if(System.currentTimeMillis() - m_lGameOverTime >=5000)
				{
					if(GameValue.GetInstance().GetMouseButtonDown(0)||GameValue.GetInstance().GetMouseButtonDown(1))
					{
						SoundManager.getInstance().PlaySound("click");
						MusicPlayer.getInstance().BgmStop();
						GameMain.GetInstance().SetGameState("STATE_LOGO");	
						GameMain.GetInstance().m_iLogoOrder = 1;
						GameMain.GetInstance().m_iLogoAlpha = 0;
					}
				}
				break;
		}
	}
	
	/**
	 * SetResize runs first, then the current state is drawn, and DrawMsg is drawn last so that
	 * messages sit on top of everything.
	 */
	void GameDraw()
	{
		Define.GetInstance().SetResize();
		
		switch(m_iGameState)
		{
			case _STATE_LOADING: 
				Define.GetInstance().canvas.drawColor(Color.BLACK);
				Define.GetInstance().PutText(192, 122, "读取中...", 15, Color.WHITE, true);
				break;
			case _STATE_LOGO: 		
				Define.GetInstance().canvas.drawColor(Color.BLACK);
				Sprite.GetInstance().PutSprite(192, 112, R.drawable.arixteam, m_iLogoAlpha, false, true, false, true);
				break;
			case _STATE_TITLE:
				Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.titlebg, 255);
				
				Sprite.GetInstance().PutSprite(192, 90, R.drawable.title, m_iTitleAlpha, false, true, false, true);
				
				if(m_iTitleAlpha>=255)
				{
					PutText(192, 160, "点击开始", 15, true);
				}
				PutText(192, 190, "Example汉化组（translator.example）", 15, true);
				PutText(192, 210, "汉化组微博:weibo.example/exampleteam", 15, true);
				// A full-screen black layer with m_iLogoAlpha, drawn over the title so it can fade
				// in and out.
				Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.black, m_iLogoAlpha);
				break;
				
			case _STATE_SELECT: 
				Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.select, 255);
				
				if(!m_bTitleButtonFlag)
				{
					Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.black, m_iLogoAlpha);
				}
				
				if(m_iSelectPlayerOrder==1)
				{
					if(Player.getInstance().m_iCharacter==Player._PLAYER_TERRY)
					{
						// Dims the left panel with m_iSelectPlayerAlpha while Terry slides in; the
						// Rock branch dims the right panel instead.
						Sprite.GetInstance().PutScreenSize(0, 18, 189, 223, R.drawable.black, m_iSelectPlayerAlpha);
						Rsc.GetInstance().m_pPlayerAni._Put(m_iSelectPlayerX, 175, 1, Rsc.GetInstance().m_pPlayerSpr, Rsc.GetInstance().m_pPlayerBitmap);
					}
					
					if(Player.getInstance().m_iCharacter==Player._PLAYER_ROCK)
					{
						Sprite.GetInstance().PutScreenSize(194, 18, 383, 223, R.drawable.black, m_iSelectPlayerAlpha);
						Rsc.GetInstance().m_pPlayerAni._Put(m_iSelectPlayerX, 175, 2, Rsc.GetInstance().m_pPlayerSpr, Rsc.GetInstance().m_pPlayerBitmap);
					}
				}
				
				if(m_bTitleButtonFlag)
				{
					Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.black, m_iLogoAlpha);
				}
				break;
			case _STATE_GAME: 
				BackGround.GetInstance().PutBackGround();		
				if(m_iTitleAlpha>0)
					Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.black, m_iTitleAlpha);
				
				EffectManager.GetInstance().DrawEffectUnder();
				
				// Each index from 0 to 15 is passed to every draw call in the same order, so for
				// equal indices missiles land on top of the player, and the player lands on top of
				// enemies and items.
				for(int i =0;i<=15;i++)
				{
					itemmanager.GetInstance().DrawItem(i);
					EnemyManager.GetInstance().DrawEnemy(i);	
					EnemyMissileManager.GetInstance().DrawEnemyMissile(i);
					Player.getInstance().DrawPlayer(i);
					MissileManager.GetInstance().DrawMissile(i);	
				}
				
				EffectManager.GetInstance().DrawEffect();
				
				Player.getInstance().DrawKey();
				
				// The button image shows the action a tap performs: pause while running, play
				// while paused.
				if(!m_bPause)
				{
					Sprite.GetInstance().PutSprite(333, 0, R.drawable.pause_button, 255, false, false, false, false);
				}
				else
				{
					Sprite.GetInstance().PutSprite(333, 0, R.drawable.play_button, 255, false, false, false, false);
				}
				
				DrawGo();
				DrawFade();
				
				// The stage banner and pause image are drawn after the fade so they stay visible
				// over it.
				DrawStageView();	
				if(m_bPause)
				{
					Sprite.GetInstance().PutSprite(192, 112, R.drawable.pause, 255, false, true, false, true);
				}
				break;
				
			case _STATE_ENDING:
				Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.st5back1, 255);
				// Two copies of the layer, placed one screen width apart, make the scroll wrap
				// without a gap.
				Sprite.GetInstance().PutScreenSize(m_iScrollX-Define._SCREEN_X, 0, R.drawable.st513, 255);
				Sprite.GetInstance().PutScreenSize(m_iScrollX , 0, R.drawable.st513, 255);
				
				// The player's pose is forced every frame, standing at 192,190 facing left in the
				// walk animation while the background moves.
				Player.getInstance().m_iPX = 192;
				Player.getInstance().m_iPY = 190;
				Player.getInstance().m_iDir = Player._Dir_Left;
				Player.getInstance().m_iAni = Player._ANI_WALK;
				Player.getInstance().m_iMoveFlag = Player._MOVE_NONE;
				
				for(int i =0;i<=15;i++)
				{
					Player.getInstance().DrawPlayer(i);
				}
				
				for(int i = 0; i < szEnding.length; i++)
				{
					PutText(192, i*35+m_fEndingY, szEnding[i], 15, true);
				}
	
				break;
			case _STATE_GAMEOVER: 
				BackGround.GetInstance().PutBackGround();		
				
				EffectManager.GetInstance().DrawEffectUnder();
				
				for(int i =0;i<=15;i++)
				{
					itemmanager.GetInstance().DrawItem(i);
					EnemyManager.GetInstance().DrawEnemy(i);	
					EnemyMissileManager.GetInstance().DrawEnemyMissile(i);
					Player.getInstance().DrawPlayer(i);
					MissileManager.GetInstance().DrawMissile(i);	
				}
				
				EffectManager.GetInstance().DrawEffect();
				
				Player.getInstance().DrawKey();
				DrawFade();
				PutText(192, 112, "GAME OVER", 25, true);	
				if(System.currentTimeMillis() - m_lGameOverTime >= 5000)
				{
					PutText(192, 150, "点击开始", 15, true);					
				}
				break;
		}
		Text.GetInstance().DrawMsg();
	}
	/**
	 * Draws an outline by placing the text at four 1-pixel offsets with DarkGrayFilter, then draws
	 * it centered with WhiteFilter on top. Float coordinates are truncated to int.
	 */
	void PutText(float x, float y, String szText, int ifontsize, boolean bCenter)
	{
		GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().DarkGrayFilter);
		Define.GetInstance().PutText((int)x+1, (int)y, szText, ifontsize, Color.WHITE, bCenter);
		Define.GetInstance().PutText((int)x-1, (int)y, szText, ifontsize, Color.WHITE, bCenter);
		Define.GetInstance().PutText((int)x, (int)y+1, szText, ifontsize, Color.WHITE, bCenter);
		Define.GetInstance().PutText((int)x, (int)y-1, szText, ifontsize, Color.WHITE, bCenter);	
	    		
	    GameValue.GetInstance().paint.setColorFilter(GameValue.GetInstance().WhiteFilter);
		Define.GetInstance().PutText((int)x, (int)y, szText, ifontsize, Color.WHITE, bCenter);	
	}
	void SaveOption()
	{
		
	}
	
	void LoadOption()
	{
		
	}
	
	void SaveGame()
	{
	}
	
	void LoadGame()
	{
	}

	/**
	 * A light fade starts at black (255) and clears; a dark fade starts clear (0) and goes black.
	 * Any other value changes only the flag.
	 */
	void InitFade(int iflag)
	{
		m_iFadeFlag = iflag;
		if(iflag==_FADE_LIGHT)
			m_iFadeAlpha = 255;
		if(iflag==_FADE_DARK)
			m_iFadeAlpha = 0;
	}
	/**
	 * A light fade drops by 3 per tick and ends after 85 ticks (255 / 3), when the flag returns to
	 * none. A dark fade rises by 3, clamps at 255 and stays active.
	 */
	void ProcFade()
	{
		if(m_iFadeFlag!=_FADE_NONE)
		{
			if(m_iFadeFlag==_FADE_LIGHT)
			{
				m_iFadeAlpha-=3;
				if(m_iFadeAlpha<=0)
				{	
					m_iFadeFlag = _FADE_NONE;
				}
			}
			if(m_iFadeFlag==_FADE_DARK)
			{
				m_iFadeAlpha+=3;
				if(m_iFadeAlpha>=255)
				{	
					m_iFadeAlpha=255;
				}
			}
		}
	}
	
	void DrawFade()
	{
		if(m_iFadeFlag!=_FADE_NONE)
			Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.black, m_iFadeAlpha);
	}
	
	/**
	 * Starts the go sign with the count at 0 and the timer at the current time.
	 */
	void InitGo()
	{
		m_bGoFlag = true;
		m_iGoCount = 0;
		m_lGoTime = System.currentTimeMillis();
	}
	/**
	 * The count rises every 500 ms with a sound; once it passes 5, the sign ends, so there are six
	 * sounds over about 3 s.
	 */
	void ProcGo()
	{
		if(m_bGoFlag==true)
		{
			if(System.currentTimeMillis() - m_lGoTime >= 500)
			{
				m_lGoTime = System.currentTimeMillis();
				m_iGoCount++;
				SoundManager.getInstance().PlaySound("go");
			}	
			if(m_iGoCount>5)
				m_bGoFlag = false;
		}
	}
	
	void DrawGo()
	{
		// Drawn only on the odd counts 1, 3 and 5, so the sign blinks three times.
		if(m_bGoFlag==true&&(m_iGoCount%2==1))
		{
			Sprite.GetInstance().PutSprite(315, 72, R.drawable.go, 255, false, false, false, false);
		}
	}
}
