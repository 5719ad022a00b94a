/*
 * Runs the stage flow of a side-scrolling game: it holds which stage is active and which
 * background panel is showing, scrolls the world when the player moves past a set point, and
 * places scripted enemies and items. GetInstance returns the one shared object. Callers run
 * ProcBackGround once per frame and PutBackGround to draw. ProcBackGround scrolls, checks for the
 * end of a stage, then calls ProcEnemy and ProcShake. When a panel has fully scrolled by, AddEnemy
 * spawns that panel's wave. At the end of a stage, ProcStage calls SetStage, which empties every
 * manager and resets the counters, and then SetEnemy, which places the new stage's starting
 * layout. m_iStageCount, m_bScrollStop, m_iEnemyViewCount and m_iEnemyAddCount are shared across
 * these methods and control when scrolling pauses, when waves appear and when the stage ends.
 */
package Arix.Crash;

public class BackGround {

	/**
	 * Horizontal draw offset of the current panel. It starts at 0 and falls by the player's speed
	 * each scrolling frame. Once it drops below minus the screen width, ProcBackGround sets it
	 * back to 0 and moves to the next panel.
	 */
	int m_iScrollX;
	/**
	 * Row index into m_iBackGround. Stages run from 0 to 12, and SetEnemy, AddEnemy, ProcEnemy and
	 * PutBackGround all branch on it.
	 */
	int m_iStage = 0;
	/**
	 * Index of the panel drawn at m_iScrollX; the panel after it is drawn one screen to the right.
	 * It only rises while a next panel exists, so its top value is the row length minus one. In
	 * stage 0 (four panels) it takes the values 0, 1, 2 and 3.
	 */
	int m_iStageCount = 0;
	/**
	 * Number of boss-HP reinforcement waves left in the stage. SetStage sets it to 2, or to 3 for
	 * stage 8 and 4 for stage 9. Each ProcEnemy wave lowers it by one, so each HP threshold fires
	 * once and in order.
	 */
	int m_iEnemyAddCount;
	/**
	 * Number of extra waves still to come while the scroll is stopped. AddEnemy sets it to 0 and
	 * then raises it for some panels. ProcBackGround resumes scrolling only once it is 0 or less.
	 */
	int m_iEnemyViewCount = 0;
	/**
	 * Set to true by SetStage and cleared on the first end-of-stage frame, so the dark fade, the
	 * clear image and the auto-move start only once per stage.
	 */
	boolean m_bStageClearCheck;
	/**
	 * Set by SetEnemy for stages 2, 6, 8, 9 and 12. On these stages the end of the stage also
	 * stops the music, shows the clear image and waits 5000 ms before ProcStage.
	 */
	boolean m_bLastStage;
	/**
	 * When true, PutBackGround draws a full-screen black image last, over everything else.
	 */
	boolean m_bBlack = false;
	
	/**
	 * Used as the y coordinate of the first stage-0 enemy placed in SetEnemy.
	 */
	public static final int m_iLimitUp = 177;
	
	/**
	 * True while a shake is running. InitShake does nothing while it is set, so repeated calls do
	 * not restart the 800 ms window.
	 */
	boolean m_bShakeFlag;
	
	/**
	 * Vertical offset added to both background panels when PutBackGround draws them. Zero means no
	 * shake.
	 */
	int m_iShakeY = 0;
	
	/**
	 * Controls whether the enemy face and HP bar are drawn. SetFace turns it on, and
	 * ProcBackGround turns it off after the view timer runs out.
	 */
	boolean m_bFaceView;
	
	/**
	 * Counts calls to SetFace. It is compared before it is incremented, so counts 0 to 10 are
	 * rejected and the 12th call is accepted. The counter then goes back to 0, so every 12th call
	 * is accepted.
	 */
	int m_iFaceTime = 0;
	/**
	 * Frames since the face was shown. ProcBackGround compares the value before incrementing it,
	 * so 0 to 140 keep the face visible and the 142nd frame hides it.
	 */
	int m_iFaceViewTime = 0;
	
	/**
	 * Drawable passed to SetFace and drawn as the enemy face.
	 */
	int m_iEnemyFaceIndex;
	/**
	 * Enemy HP saved by SetFace. PutBackGround sizes the enemy bar as m_iEnemyHP*100/m_iEnemyHPMAX
	 * percent of the bar sprite.
	 */
	int m_iEnemyHP;
	/**
	 * Used as a divisor in PutBackGround, so it must be nonzero whenever m_bFaceView is true.
	 */
	int m_iEnemyHPMAX;
	
	/**
	 * Indexed by Player.m_iCharacter, so that value must be 0 or 1 or the face draw throws.
	 */
	int m_iPlayerFace[] = {R.drawable.terryface
						  ,R.drawable.rockface};
	
	// 敵の出現時刻
	long m_lEnemyCreateTime;
	
	/**
	 * Start time of the current shake in milliseconds. ProcShake ends the shake once 800 ms have
	 * passed since this time.
	 */
	long m_lShakeDelay;
	
	/**
	 * Time the clear image was shown on a last stage. ProcBackGround waits 5000 ms after it before
	 * calling ProcStage.
	 */
	long m_lStageClearTime;
	
	/**
	 * When true the scroll halts even if the player pushes right. AddEnemy sets it on certain
	 * panels. ProcBackGround clears it once no extra waves are left and IsEnemy() returns true.
	 */
	boolean m_bScrollStop;
	
	// ステージごとの背景画像(スクロール順)
	int m_iBackGround[][] = {
			{R.drawable.st111
			 ,R.drawable.st112
			 ,R.drawable.st113
			 ,R.drawable.st114
			},
			{R.drawable.st121
			 ,R.drawable.st122
			},
			{R.drawable.st131
			 ,R.drawable.st132
			 ,R.drawable.st133
			},
			{R.drawable.st211
			 ,R.drawable.st212
			 ,R.drawable.st213
			},
			{R.drawable.st221
			 ,R.drawable.st222
			 ,R.drawable.st223
			 ,R.drawable.st224
			 ,R.drawable.st225
			 ,R.drawable.st226
			 ,R.drawable.st227
			},
			{R.drawable.st231
			 ,R.drawable.st232
			 ,R.drawable.st233
			},
			{R.drawable.st241
			},
			{R.drawable.st311
			 ,R.drawable.st312
			 ,R.drawable.st313
			 ,R.drawable.st314
			 ,R.drawable.st315
			 ,R.drawable.st316
			 ,R.drawable.st317
			},
			{R.drawable.st321
			 ,R.drawable.st322
			 ,R.drawable.st323
			 ,R.drawable.st324
			 ,R.drawable.st325
			},
			{R.drawable.st411
			 ,R.drawable.st412
			 ,R.drawable.st413
			 ,R.drawable.st414
			 ,R.drawable.st415
			 ,R.drawable.st416
			 ,R.drawable.st417
			 ,R.drawable.st418
			 ,R.drawable.st419
			 ,R.drawable.st41a
			 ,R.drawable.st41b
			 ,R.drawable.st41c
			 ,R.drawable.st41d
			 ,R.drawable.st41e
			 ,R.drawable.st41f
			 ,R.drawable.st41g
			 ,R.drawable.st41h
			 ,R.drawable.st41i
			 ,R.drawable.st41j
			 ,R.drawable.st41k
			 ,R.drawable.st41l
			 ,R.drawable.st41m
			 ,R.drawable.st41n
			 ,R.drawable.st41o
			 ,R.drawable.st41p
			 ,R.drawable.st41q
			 ,R.drawable.st41r
			 ,R.drawable.st41s
			 ,R.drawable.st41t
			 ,R.drawable.st41u
			 ,R.drawable.st41v
			},
			{R.drawable.st511
			 ,R.drawable.st512
			 ,R.drawable.st513
			 ,R.drawable.st514
			},
			{R.drawable.st521
			 ,R.drawable.st522
			 ,R.drawable.st523
			 ,R.drawable.st524
			 ,R.drawable.st525
			 ,R.drawable.st526
			 ,R.drawable.st527
			 ,R.drawable.st528
			 ,R.drawable.st529
			},
			{R.drawable.st531
			 ,R.drawable.st532
			 ,R.drawable.st533
			},
		};
		
	/**
	 * Field initializers run in written order, so this reads row 0 of the table above and gets 4;
	 * SetStage recomputes it. Scrolling continues while m_iStageLast is greater than m_iStageCount
	 * + 1. Stage 6 has a single panel, so 1 > 0 + 1 is false and the stage goes straight to the
	 * end-of-stage check.
	 */
	int m_iStageLast = m_iBackGround[m_iStage].length;

	/**
	 * Created once when the class loads. Every caller shares this instance and its stage state.
	 */
	private static BackGround m_Instance = new BackGround();
	public static BackGround GetInstance() {
		return m_Instance;
	}

	/**
	 * Passes 50 to CrashFighterActivity.StartVibrator, records the start time and zeroes the
	 * offset. The visible jitter comes from ProcShake on later frames.
	 */
	void InitShake() {
		if(!m_bShakeFlag) {
			CrashFighterActivity.StartVibrator(50);
			m_bShakeFlag = true;
			m_lShakeDelay = System.currentTimeMillis();
			m_iShakeY = 0;
		}
	}
	
	void ProcShake() {
		if(m_bShakeFlag) {
			// Subtracts two draws, so the offset can land on either side of zero; for example,
			// draws of 3 and 1 give +2. A new value is picked every frame while the shake lasts.
			m_iShakeY = GameValue.GetInstance().GetRandom(5) - GameValue.GetInstance().GetRandom(5);
			// The jitter is computed first and then replaced by 0 here. This ensures the frame
			// that ends the shake leaves the panels at their rest position and frees m_bShakeFlag
			// for the next InitShake.
			if(System.currentTimeMillis() - m_lShakeDelay >= 800) {
				m_iShakeY = 0;
				m_bShakeFlag = false;
			}
		}
	}
	
	/**
	 * Switches to stage iStage. Entering stages 0, 3, 7, 9 or 10 starts a new track, and all but 0
	 * also refill the player's HP. Other stages keep the current music and HP. The missile,
	 * enemy-missile, item, enemy and effect managers are all emptied before the counters reset.
	 * Because of that, SetEnemy must run after this call, or its placements would be wiped.
	 */
	void SetStage(int iStage) {
		
		if(iStage == 0) {
			MusicPlayer.getInstance().BgmPlay(R.raw.stage1);
		}

		if(iStage == 3) {
			Player.getInstance().m_iHP = Player._MAXHP;
			MusicPlayer.getInstance().BgmPlay(R.raw.stage2);
		}

		if(iStage == 7) {
			Player.getInstance().m_iHP = Player._MAXHP;
			MusicPlayer.getInstance().BgmPlay(R.raw.stage3);
		}
		
		if(iStage == 9) {
			Player.getInstance().m_iHP = Player._MAXHP;
			MusicPlayer.getInstance().BgmPlay(R.raw.stage4);
		}
		if(iStage == 10) {
			Player.getInstance().m_iHP = Player._MAXHP;
			MusicPlayer.getInstance().BgmPlay(R.raw.stage5);
		}
		
		
		//弾とかリセット
		MissileManager.GetInstance().Release();
		EnemyMissileManager.GetInstance().Release();
		itemmanager.GetInstance().Release();
		EnemyManager.GetInstance().Release();
		EffectManager.GetInstance().Release();
		
		// Re-arms the one-time end-of-stage handling in ProcBackGround.
		m_bStageClearCheck = true;
		m_iStage = iStage;
		// Panel count of the new row. An iStage above 12 throws here, because m_iBackGround has 13
		// rows.
		m_iStageLast = m_iBackGround[m_iStage].length;
		m_iStageCount = 0;
		m_iScrollX = 0;
		m_bScrollStop = false;
		m_iEnemyViewCount = 0;
		// Number of HP-triggered waves ProcEnemy will release. The default of 2 serves stage 2
		// (thresholds 200 and 100), 3 serves stage 8 (300, 200, 100) and 4 serves stage 9 (500,
		// 400, 300, 100).
		m_iEnemyAddCount = 2;

		if(iStage == 8) {
			m_iEnemyAddCount = 3;
		}
		if(iStage == 9) {
			m_iEnemyAddCount = 4;
		}
		
	}
	
	/**
	 * Moves from the finished stage to the next one. ProcBackGround calls it once the dark fade is
	 * complete. Each branch runs SetStage(next), resets the player with InitPlayer(1, 47), lays
	 * out the new stage with SetEnemy and starts a light fade. Entering stages 3, 7, 9 and 10 also
	 * shows a start image. Stage 12 does not advance; it starts the ending instead.
	 */
	void ProcStage() {

		if(m_iStage == 0 || m_iStage == 1) {
			SetStage(m_iStage+1);
			Player.getInstance().InitPlayer(1, 47);
			SetEnemy();
			GameMain.GetInstance().InitFade(GameMain._FADE_LIGHT);
		} else if(m_iStage == 2) {
			// The literal 3 equals m_iStage + 1 here. This branch differs from the others only by
			// also showing the stage2start image.
			SetStage(3);
			Player.getInstance().InitPlayer(1, 47);
			SetEnemy();
			GameMain.GetInstance().InitFade(GameMain._FADE_LIGHT);
			GameMain.GetInstance().InitStageView(R.drawable.stage2start);
		} else if(m_iStage == 3 || m_iStage == 4 || m_iStage == 5) {
			SetStage(m_iStage+1);
			Player.getInstance().InitPlayer(1, 47);
			SetEnemy();
			GameMain.GetInstance().InitFade(GameMain._FADE_LIGHT);
		} else if(m_iStage == 6) {
			SetStage(m_iStage+1);
			Player.getInstance().InitPlayer(1, 47);
			SetEnemy();
			GameMain.GetInstance().InitFade(GameMain._FADE_LIGHT);
			GameMain.GetInstance().InitStageView(R.drawable.stage3start);
		} else if(m_iStage == 7) {
			SetStage(m_iStage+1);
			Player.getInstance().InitPlayer(1, 47);
			SetEnemy();
			GameMain.GetInstance().InitFade(GameMain._FADE_LIGHT);
		} else if(m_iStage == 8) {
			SetStage(m_iStage+1);
			Player.getInstance().InitPlayer(1, 47);
			SetEnemy();
			GameMain.GetInstance().InitFade(GameMain._FADE_LIGHT);
			GameMain.GetInstance().InitStageView(R.drawable.stage4start);
		} else if(m_iStage == 9) {
			SetStage(m_iStage+1);
			Player.getInstance().InitPlayer(1, 47);
			SetEnemy();
			GameMain.GetInstance().InitFade(GameMain._FADE_LIGHT);
			GameMain.GetInstance().InitStageView(R.drawable.stage5start);
		} else if(m_iStage == 10 || m_iStage == 11){
			SetStage(m_iStage+1);
			Player.getInstance().InitPlayer(1, 47);
			SetEnemy();
			GameMain.GetInstance().InitFade(GameMain._FADE_LIGHT);
		} else if(m_iStage == 12) {
			// Places the ending's starting y 50 past GetScreenY(), clears the player's auto-move
			// flag and switches the game state by its string name.
			GameMain.GetInstance().m_fEndingY = Define.GetInstance().GetScreenY() + 50;
			Player.getInstance().m_iAutoMoveFlag = 0;
			MusicPlayer.getInstance().BgmPlay(R.raw.ending);
			GameMain.GetInstance().SetGameState("STATE_ENDING");
		}
		
	}

	/**
	 * Converts a panel index and an offset inside that panel into a scroll-space x:
	 * Define._SCREEN_X * iorder + ioffset. GetBGX(0, 290) is simply 290, and GetBGX(2, 50) is two
	 * _SCREEN_X widths plus 50. Objects are shifted by AddX as the world scrolls, so these
	 * positions count from the panel currently at scroll offset 0.
	 */
	int GetBGX(int iorder,int ioffset) {
		int ix;

		ix = Define._SCREEN_X * iorder;
		ix += ioffset;
		
		return ix;
	}
	
	/**
	 * Places the starting enemies and items of m_iStage; SetStage has just emptied the managers
	 * and set scroll to 0. The flag is cleared first so it does not carry over from the previous
	 * stage. Stages 10 and 11 reach the default case and place nothing, so their waves come only
	 * from AddEnemy.
	 */
	void SetEnemy() {

		m_bLastStage = false;
		
		switch(m_iStage) {
		case 0:
			// Stage 0 uses raw scroll-space x values, some beyond the first panel, such as 1548.
			// These objects are placed now and slide into view as AddX moves everything left.
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 520, m_iLimitUp, 20, 0, 1, false);
			itemmanager.GetInstance().AddItem(item._WALL, 0, 1548, 205, 105, 224);

			// The second AddItem argument is a GetRandom(15) draw here. Elsewhere it is
			// item._ITEM_CHICKEN, item._ITEM_PIZZA or -1, so it is filled differently per
			// placement.
			itemmanager.GetInstance().AddItem(item._TELEPHONE, GameValue.GetInstance().GetRandom(15), 701, 180, 0, 0);
			
				itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), 923, 178, 0, 0);
				itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), 978, 178, 0, 0);
				itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), 1318, 178, 0, 0);
				itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), 1366, 178, 0, 0);
				itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), 1484, 216, 0, 0);
			
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 773, 178, 20, 0, 1, false);
			break;
		case 1:
			itemmanager.GetInstance().AddItem(item._WOODBOX, GameValue.GetInstance().GetRandom(15), 140, 184, 0, 0);
			
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 288, 184, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 351, 184, 0, 0);

			// Placements in SetEnemy pass 0 as the fifth argument and a non-zero sixth one, unlike
			// AddEnemy's waves, which pass 1 and 0.
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09,262, 191,50,0,2,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05,302, 211,40,0,2,true);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07,231, 211,40,0,2,false);
			break;
		case 2:
			// Stage 2 ends with the clear image. Its three panels let m_iStageCount reach 2, the
			// value at which ProcEnemy watches the boss's HP.
			m_bLastStage = true;
			itemmanager.GetInstance().AddItem(item._TIRE, item._ITEM_CHICKEN, 200, 180, 0, 0);
			itemmanager.GetInstance().AddItem(item._TIRE, -1, 255, 180, 0, 0);
			
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 575,179,30,0,1,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 696,179,60,0,1,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 975,179,30,0,1,false);
			
			// The boss is placed at the start of the stage and reaches the screen by scrolling.
			// ProcEnemy's thresholds look it up by type through GetHP(Enemy._BOSS_01).
			EnemyManager.GetInstance().AddEnemy(Enemy._BOSS_01,1102 ,194,300,0,0,true);
			break;
		// Stage 3 gets only items here; its enemies come from AddEnemy at panels 1 and 2.
		case 3:
			itemmanager.GetInstance().AddItem(item._TELEPHONE, GameValue.GetInstance().GetRandom(15), 575, 220, 0, 0);
				itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), 1023, 220, 0, 0);
				itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), 1073, 220, 0, 0);
			break;
		case 4:
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07,379, 160,30,0,3,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,340, 160,30,0,2,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,310, 160,30,0,2,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09,988, 151,80,0,1,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05,1118, 160,30,0,3,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06,1148, 160,30,0,3,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14,586, 160,50,0,3,false);
			
				itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 1544, 220, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 1604, 220, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 1680, 177, 0, 0);
			
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,2022, 160,30,0,2,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,2062, 160,30,0,2,false);
			
				itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 2669, 220, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 2609, 220, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 2549, 220, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 2669, 180, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), 2669, 200, 0, 0);
			
			break;
		case 5:
			// From here on, positions are given per panel through GetBGX. Panel 0 offsets equal
			// raw x, so 290 stays 290.
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09,GetBGX(0,290) , 154,80,0,2,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,GetBGX(0,336) , 160,50,0,1,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07,GetBGX(0,355) , 175,70,0,2,true);
	
			itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), GetBGX(1,280), 177, 0, 0);
			itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), GetBGX(1,359), 177, 0, 0);			
			
			itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,252), 220, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,242), 200, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,232), 180, 0, 0);
			
			itemmanager.GetInstance().AddItem(item._DRINKBOX, item._ITEM_CHICKEN, GetBGX(1,345), 177, 0, 0);
			
			break;
		case 6:
			m_bLastStage = true;
			// Stage 6 has one panel and never scrolls. The boss is placed at once, and the stage
			// ends as soon as ProcBackGround's IsEnemy() check returns true.
			EnemyManager.GetInstance().AddEnemy(Enemy._BOSS_02,364 , 194,350,0,0,true);
			break;
		case 7:
			itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), GetBGX(1,83), 186, 0, 0);
			itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), GetBGX(1,150), 186, 0, 0);
			itemmanager.GetInstance().AddItem(item._SIGNBOX, GameValue.GetInstance().GetRandom(15), GetBGX(1,307), 186, 0, 0);
			
			itemmanager.GetInstance().AddItem(item._DRINKBOX, item._ITEM_CHICKEN, GetBGX(3,128), 177, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, item._ITEM_PIZZA, GetBGX(3,188), 177, 0, 0);
			itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), GetBGX(3,367), 221, 0, 0);
			
			break;
		case 8:
			// Stage 8 has five panels (0 to 4). The boss goes into panel 4, the last one, and
			// ProcEnemy watches its HP while m_iStageCount is 4.
			m_bLastStage = true;
			itemmanager.GetInstance().AddItem(item._SIGNBOX, GameValue.GetInstance().GetRandom(15), GetBGX(0,240), 186, 0, 0);
			itemmanager.GetInstance().AddItem(item._SIGNBOX, GameValue.GetInstance().GetRandom(15), GetBGX(1,335), 186, 0, 0);
			itemmanager.GetInstance().AddItem(item._SIGNBOX, GameValue.GetInstance().GetRandom(15), GetBGX(2,35), 186, 0, 0);
			  
			// The first four stage-8 enemies use the same -100 and 420 x values and argument
			// pattern as AddEnemy's waves, so they take part from the start rather than waiting
			// for a panel.
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10,-100,190,90,1,0,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12,-100,180,100,1,0,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12,420,210,100,1,0,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13,420,180,70,1,0,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._BOSS_03,GetBGX(4,333) , 194,450,0,0,true);
			break;
		case 9:
			// Stage 9 has 31 panels. This places the enemies of panels 2 to 4 and the items of
			// panels 5, 7 and 9 up front; later panels are spawned by AddEnemy as the scroll
			// reaches them.
			m_bLastStage = true;
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,GetBGX(2,50),175,50,0,1,true);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,GetBGX(2,146),175,50,0,1,true);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14,GetBGX(2,271),172,50,0,3 ,true);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07,GetBGX(3,29),172,50,0,3,true);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09,GetBGX(3,292),174,80,0,1,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06,GetBGX(4,86),174,30,0,1,false);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,GetBGX(4,147),175,50,0,1,true);
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09,GetBGX(4,213),174,80,0,1,false);
			
			EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14,GetBGX(4,351),175,50,0,2,true);
			itemmanager.GetInstance().AddItem(item._TELEPHONE, GameValue.GetInstance().GetRandom(15), GetBGX(5,153), 176, 0, 0);
			itemmanager.GetInstance().AddItem(item._TELEPHONE, GameValue.GetInstance().GetRandom(15), GetBGX(5,239), 176, 0, 0);
			
			// The nine drink boxes form a three-by-three grid in panel 7: x offsets step by 60 in
			// each row, and each row sits 17 or 20 to the left of the row below at y 200, 200 and
			// 220 respectively.
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(7,157), 220, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(7,217), 220, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(7,277), 220, 0, 0);
			
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(7,140), 200, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(7,200), 200, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(7,260), 200, 0, 0);
			
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(7,123), 180, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(7,183), 180, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(7,243), 180, 0, 0);

			itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(9,275), 180, 0, 0);
			break;
		case 12: {
			// Stage 12 has three panels, and the boss sits in panel 2. ProcEnemy's timed
			// reinforcements run while m_iStageCount is 2, which means they start only after that
			// panel is reached.
			m_bLastStage = true;
			itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,200), 220, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,190), 200, 0, 0);
			itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,180), 180, 0, 0);
			
			EnemyManager.GetInstance().AddEnemy(Enemy._BOSS_05,GetBGX(2,355) , 194,1350,0,0,true);
				}break;
		default:break;
		}
		
	}
	
	/**
	 * Spawns the wave for the panel just reached. ProcBackGround calls it right after
	 * m_iStageCount is incremented and m_iScrollX is set to 0, so count 1 is the first call of a
	 * stage. The view count is zeroed first; only panels that set it again hold the scroll for
	 * extra waves. Counts above the row length minus one never occur. Stages 2 and 6 have no
	 * entries.
	 */
	void AddEnemy() {
		
		m_iEnemyViewCount = 0;
		
		if(m_iStage == 0) {
			if(m_iStageCount == 1) {
				// Waves use x = -100 or -120 on one side and 420 on the other, with 1 and 0 as the
				// fifth and sixth arguments.
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 200, 20, 1, 0, false);
			}
			
			if(m_iStageCount == 2) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 200, 30, 1, 0, true);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 35, 1, 0, true);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, 420, 190, 40, 1, 0, true);
			}
			if(m_iStageCount == 3) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 200, 30, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -100, 210, 35, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, -100, 180, 50, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -100, 190, 60, 1, 0, false);
			}
		}

		if(m_iStage == 1) {
			if(m_iStageCount == 1) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 200, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 180, 80, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 210, 80, 1, 0, false);
			}
		}
		
		if(m_iStage == 3) {
			if(m_iStageCount == 1) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, -100, 200, 80, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 200, 80, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 50, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, 420, 210, 50, 1, 0, false);
			}
			if(m_iStageCount == 2) {
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 180, 50, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 200, 50, 1, 0, false);
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -100, 180, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, 420, 210, 150, 1, 0, false);
			}
		}
		
		if(m_iStage == 4) {
			if(m_iStageCount == 1) {
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, 420, 210, 150, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 190, 100, 1, 0, false);
			}

			if(m_iStageCount == 2) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -100, 210, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 210, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -100, 180, 70, 1, 0, false);
			}

			if(m_iStageCount == 4) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 190, 100, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, 420, 210, 150, 1, 0, false);
				// Stops the scroll at panel 4 of stage 4. With no extra waves set, ProcBackGround
				// resumes as soon as IsEnemy() returns true.
				m_bScrollStop = true;
			}

			if(m_iStageCount == 5) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 190, 70, 1, 0, false);
			}
			if(m_iStageCount == 6) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, -100, 190, 120, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 180, 80, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -100, 200, 100, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -100, 210, 130, 1, 0, false);
			}
		}
		
		if(m_iStage == 5) {
			if(m_iStageCount == 1) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 30, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 50, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, 420, 210, 50, 1, 0, false);
			}
			if(m_iStageCount == 2) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 180, 30, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -100, 210, 50, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, -100, 210, 50, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -100, 220, 130, 1, 0, false);
			}
		}
		
		if(m_iStage == 7) {
			if(m_iStageCount == 1) {
				
				// Stops the scroll for panel 1 of stage 7, with all eight enemies released at
				// once.
				m_bScrollStop = true;
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, -100, 190, 120, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, -100, 200, 50, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, 420, 200, 50, 1, 0, false);

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, -100, 210, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 30, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 210, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 190, 70, 1, 0, false);
				
			}

			if(m_iStageCount == 3) {
				m_bScrollStop = true;
				// This must come after the zeroing at the top of the method. The frame IsEnemy()
				// first returns true, ProcBackGround still sees 1 and keeps the scroll stopped.
				// ProcEnemy then runs later in that frame, adds one more wave and drops the count
				// to 0. Scrolling resumes only when IsEnemy() returns true again.
				m_iEnemyViewCount = 1;
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -100, 220, 130, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 50, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, 420, 190, 70, 1, 0, false);
			}
			
		}
		
		if(m_iStage == 8) {
			if(m_iStageCount == 1) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 80, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 70, 1, 0, false);
				
			}
			if(m_iStageCount == 2) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, 420, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 200, 70, 1, 0, false);
			}
		}
		
		if(m_iStage == 9) {
			if(m_iStageCount == 4) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 180, 30, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, -100, 210, 50, 1, 0, false);
			}
			if(m_iStageCount == 5) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 190, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 200, 70, 1, 0, false);
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 180, 80, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 185, 80, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 215, 80, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, 420, 180, 90, 1, 0, false);
			}
			if(m_iStageCount == 6) {

				m_bScrollStop = true;
				// Holds the scroll at panel 6 for one extra wave, which ProcEnemy releases under
				// the stage-9, count-6 branch.
				m_iEnemyViewCount = 1;
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 180, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 210, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 180, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 190, 90, 1, 0, false);
			}
			if(m_iStageCount == 9) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, -100, 190, 120, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, 420, 210, 120, 1, 0, false);

				// Drums in stage 9 are placed at GetBGX(1, ...), meaning the panel after the one
				// now at scroll 0.
				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,261), 220, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,251), 200, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,241), 180, 0, 0);
			}
			if(m_iStageCount == 10) {
				m_bScrollStop = true;
				m_iEnemyViewCount = 1;

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, 420, 180, 40, 1, 0, false);
			}
			if(m_iStageCount == 11) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, 420, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 220, 130, 1, 0, false);
			}
			if(m_iStageCount == 12) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, 420, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 220, 130, 1, 0, false);
			}
			if(m_iStageCount == 13) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, 420, 180, 70, 1, 0, false);
				// This enemy uses the placed-object argument pattern (0, 1, true) at a panel
				// position, rather than a 420 or -100 entry.
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,GetBGX(1,114), 175,50,0,1,true);
			}
			if(m_iStageCount == 14) {

				m_bScrollStop = true;
				// A value of 2 gives two extra waves. ProcEnemy's count-14 branch lowers it to 1
				// and then to 0, releasing a different wave each time.
				m_iEnemyViewCount = 2;
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 180, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -100, 210, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09,GetBGX(1,338), 180,70,0,1,false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08,GetBGX(2,27), 175,50,0,1,true);

				itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), GetBGX(2,179), 180, 0, 0);
				
			}
			
			if(m_iStageCount == 16) {

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 190, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, 420, 210, 85, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, 420, 200, 40, 1, 0, false);
			}

			if(m_iStageCount == 17) {

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, -120, 190, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, -120, 210, 85, 1, 0, false);

				itemmanager.GetInstance().AddItem(item._TRASH, GameValue.GetInstance().GetRandom(15), GetBGX(2,32), 185, 0, 0);
				itemmanager.GetInstance().AddItem(item._TIRE, GameValue.GetInstance().GetRandom(15), GetBGX(2,110), 185, 0, 0);
				itemmanager.GetInstance().AddItem(item._TIRE, GameValue.GetInstance().GetRandom(15), GetBGX(2,165), 185, 0, 0);
				
			}

			if(m_iStageCount == 19) {

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 190, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, 420, 210, 85, 1, 0, false);

				itemmanager.GetInstance().AddItem(item._DRINKBOX, GameValue.GetInstance().GetRandom(15), GetBGX(1,175), 185, 0, 0);
				itemmanager.GetInstance().AddItem(item._TELEPHONE, GameValue.GetInstance().GetRandom(15), GetBGX(1,266), 185, 0, 0);
				
			}

			if(m_iStageCount == 20) {

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 70, 1, 0, false);

				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(2,148), 180, 0, 0);
				itemmanager.GetInstance().AddItem(item._TIRE, GameValue.GetInstance().GetRandom(15), GetBGX(2,361), 180, 0, 0);
			}

			
			if(m_iStageCount == 22) {
				m_bScrollStop = true;
				// Two extra waves of the same four enemies follow, through ProcEnemy's count-22
				// branch.
				m_iEnemyViewCount = 2;

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 190, 150, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 220, 150, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -120, 200, 150, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -120, 220, 150, 1, 0, false);
			}

			if(m_iStageCount == 24) {
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 40, 1, 0, false);
				
				itemmanager.GetInstance().AddItem(item._TIRE, GameValue.GetInstance().GetRandom(15), GetBGX(1,254), 180, 0, 0);
			}

			if(m_iStageCount == 25) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, 420, 210, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, 420, 210, 40, 1, 0, false);
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, GetBGX(1,116), 174, 30, 0, 3, true);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, GetBGX(1,271), 174, 30, 0, 3, true);
				
			}
			
			if(m_iStageCount == 26) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 190, 70, 1, 0, false);
				
				itemmanager.GetInstance().AddItem(item._TIRE, GameValue.GetInstance().GetRandom(15), GetBGX(1,175), 180, 0, 0);
				itemmanager.GetInstance().AddItem(item._TIRE, GameValue.GetInstance().GetRandom(15), GetBGX(1,125), 180, 0, 0);
				itemmanager.GetInstance().AddItem(item._TIRE, GameValue.GetInstance().GetRandom(15), GetBGX(1,75), 180, 0, 0);
			}
			if(m_iStageCount == 27) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -120, 180, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -120, 210, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, -120, 190, 70, 1, 0, false);
			}
			if(m_iStageCount == 29) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 180, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, 420, 210, 40, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 190, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 190, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				
				// The stage-9 boss is spawned one panel ahead, in panel 30, the last of the 31.
				// ProcEnemy watches its HP while m_iStageCount is 30.
				EnemyManager.GetInstance().AddEnemy(Enemy._BOSS_04,GetBGX(1,346), 194,550,0,0,true);
			}
		}
		
		if(m_iStage == 10) {
			if(m_iStageCount == 1) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 180, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 190, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 190, 90, 1, 0, false);
			}
			if(m_iStageCount == 2) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, 420, 180, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, 420, 180, 70, 1, 0, false);
			}
			if(m_iStageCount == 3) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, -100, 190, 120, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, -100, 190, 120, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, -100, 190, 120, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);

			}
		}

		if(m_iStage == 11) {
			if(m_iStageCount == 1) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, 420, 180, 100, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, 420, 180, 100, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 220, 130, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 220, 130, 1, 0, false);
			}
			if(m_iStageCount == 2) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, 420, 210, 70, 1, 0, false);
			}
			if(m_iStageCount == 3) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
			}
			
			if(m_iStageCount == 4) {
				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,280), 180, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,290), 200, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(1,300), 220, 0, 0);

				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(2,120), 180, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(2,130), 200, 0, 0);
				itemmanager.GetInstance().AddItem(item._DRUM, GameValue.GetInstance().GetRandom(15), GetBGX(2,140), 220, 0, 0);
			}

			if(m_iStageCount == 5) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 180, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 190, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -120, 190, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -120, 190, 90, 1, 0, false);
			}
			if(m_iStageCount == 6) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, 420, 190, 180, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, 420, 190, 180, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
			}
			if(m_iStageCount == 7) {
				
				m_bScrollStop = true;
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -120, 180, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 180, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, -120, 200, 70, 1, 0, false);
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 190, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, 420, 190, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 190, 70, 1, 0, false);
			}

			if(m_iStageCount == 8) {
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -120, 200, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, -120, 190, 70, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -120, 180, 100, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -120, 180, 100, 1, 0, false);

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -120, 220, 130, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -120, 220, 130, 1, 0, false);
			}
			
		}
		
		if(m_iStage == 12) {
			if(m_iStageCount == 1) {
				
				// Stops stage 12 at panel 1 with no extra waves. After this, only ProcEnemy's
				// timed spawns on panel 2 add enemies.
				m_bScrollStop = true;
				
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -120, 220, 130, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 220, 130, 1, 0, false);

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, -120, 190, 180, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, 420, 190, 180, 1, 0, false);

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -120, 180, 100, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, 420, 180, 100, 1, 0, false);

				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -120, 180, 90, 1, 0, false);
				EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 180, 90, 1, 0, false);
			}
			
		}
		
	}
	
	/**
	 * Runs every frame and adds reinforcements by three rules. On boss stages it compares the
	 * boss's HP with descending thresholds; m_iEnemyAddCount lets each threshold fire once and in
	 * order. On some stopped panels, each time IsEnemy() returns true it spends one unit of
	 * m_iEnemyViewCount on a new wave. On stage 12, panel 2, it spawns random enemies on a
	 * 30-second timer.
	 */
	void ProcEnemy() {
		int iHPThreshold1;
		int iHPThreshold2;
		
		// The 200 threshold is used only by stage 2. The 100 threshold is the last one for stages
		// 2, 8 and 9.
		iHPThreshold1 = 200;
		iHPThreshold2 = 100;

		if(m_iStage == 2) {
			if(m_iStageCount == 2) {
				// Worked example for stage 2: when the boss's HP falls to 200, the count goes from
				// 2 to 1 and the first wave appears; at 100 or below it goes from 1 to 0. If HP
				// drops from above 200 to 100 or below in one frame, both blocks run in the same
				// call, because the first sets 1 before the second checks.
				if(EnemyManager.GetInstance().GetHP(Enemy._BOSS_01) <= iHPThreshold1) {
					if(m_iEnemyAddCount == 2) {
						m_iEnemyAddCount = 1;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 200, 40, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -100, 190, 60, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 200, 30, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -100, 210, 35, 1, 0, false);
					}
				}
				
				if(EnemyManager.GetInstance().GetHP(Enemy._BOSS_01) <= iHPThreshold2) {
					if(m_iEnemyAddCount == 1) {
						m_iEnemyAddCount = 0;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 200, 60, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 190, 60, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 200, 30, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -100, 210, 35, 1, 0, false);
					}
				}
			}
		}

		if(m_iStage == 7) {
			if(m_iStageCount == 3) {
				// Releases the single extra wave prepared by AddEnemy at stage 7, panel 3. Setting
				// the view count to 0 lets ProcBackGround resume once IsEnemy() returns true
				// again.
				if(EnemyManager.GetInstance().IsEnemy()) {

					if(m_iEnemyViewCount == 1) {

							m_iEnemyViewCount = 0;
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_11, -100, 190, 220, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 200, 160, 1, 0, false);
					}
				}
			}
			
		}

		if(m_iStage == 8) {
			if(m_iStageCount == 4) {
				// Stage 8 uses literal thresholds of 300 and 200, then iHPThreshold2, counting
				// m_iEnemyAddCount down from 3.
				if(EnemyManager.GetInstance().GetHP(Enemy._BOSS_03) <= 300) {
					if(m_iEnemyAddCount == 3) {
						m_iEnemyAddCount = 2;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 200, 40, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 190, 60, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 200, 30, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, -100, 210, 35, 1, 0, false);
					}
				}

				if(EnemyManager.GetInstance().GetHP(Enemy._BOSS_03) <= 200) {
					if(m_iEnemyAddCount == 2) {
						m_iEnemyAddCount = 1;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 200, 90, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 190, 90, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 200, 90, 1, 0, false);
					}
				}
				
				if(EnemyManager.GetInstance().GetHP(Enemy._BOSS_03) <= iHPThreshold2) {
					if(m_iEnemyAddCount == 1) {
						m_iEnemyAddCount = 0;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -100, 190, 90, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 200, 90, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -100, 210, 95, 1, 0, false);
					}
				}
				
			}
		}

		if(m_iStage == 9) {
			if(m_iStageCount == 6) {
				if(EnemyManager.GetInstance().IsEnemy()) {

					if(m_iEnemyViewCount == 1) {

							m_iEnemyViewCount = 0;
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 180, 90, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 210, 90, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 180, 90, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, 420, 190, 90, 1, 0, false);
					}
				}
			}
			
			if(m_iStageCount == 10) {
				if(EnemyManager.GetInstance().IsEnemy()) {

					if(m_iEnemyViewCount == 1) {

							m_iEnemyViewCount = 0;
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, 420, 200, 90, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, 420, 210, 95, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, -100, 180, 90, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, -100, 210, 95, 1, 0, false);
					}
				}
			}
			
			if(m_iStageCount == 14) {
				if(EnemyManager.GetInstance().IsEnemy()) {

					// The two-step release: the first true IsEnemy() gives four enemies and leaves
					// 1, and the next gives four more and leaves 0. The else-if keeps both steps
					// from running in the same frame.
					if(m_iEnemyViewCount == 2) {

							m_iEnemyViewCount = 1;
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 200, 40, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 200, 40, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 40, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, 420, 200, 40, 1, 0, false);
					} else if(m_iEnemyViewCount == 1) {
						m_iEnemyViewCount = 0;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 190, 70, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, 420, 190, 70, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, -120, 190, 70, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_09, -120, 190, 70, 1, 0, false);
						
					}
				}
			}

			if(m_iStageCount == 22) {
				if(EnemyManager.GetInstance().IsEnemy()) {

					if(m_iEnemyViewCount == 2) {

							m_iEnemyViewCount = 1;
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 190, 150, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 220, 150, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -120, 200, 150, 1, 0, false);
							EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -120, 220, 150, 1, 0, false);
					} else if(m_iEnemyViewCount == 1) {
						m_iEnemyViewCount = 0;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 190, 150, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, 420, 220, 150, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -120, 200, 150, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_10, -120, 220, 150, 1, 0, false);
					}
				}
			}
			
			if(m_iStageCount == 30) {
				// Stage 9's boss has four thresholds (500, 400, 300, 100), counting
				// m_iEnemyAddCount down from 4 to 0.
				if(EnemyManager.GetInstance().GetHP(Enemy._BOSS_04) <= 500) {
					if(m_iEnemyAddCount == 4) {
						m_iEnemyAddCount = 3;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 200, 40, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 190, 60, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 200, 30, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, -100, 210, 35, 1, 0, false);
					}
				}

				if(EnemyManager.GetInstance().GetHP(Enemy._BOSS_04) <= 400) {
					if(m_iEnemyAddCount == 3) {
						m_iEnemyAddCount = 2;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 200, 90, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_13, -100, 190, 90, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_12, -100, 200, 90, 1, 0, false);
					}
				}
				
				if(EnemyManager.GetInstance().GetHP(Enemy._BOSS_04) <= 300) {
					if(m_iEnemyAddCount == 2) {
						m_iEnemyAddCount = 1;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 200, 80, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 210, 85, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_06, -100, 200, 80, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_07, -100, 210, 85, 1, 0, false);
					}
				}
				
				if(EnemyManager.GetInstance().GetHP(Enemy._BOSS_04) <= iHPThreshold2) {
					if(m_iEnemyAddCount == 1) {
						m_iEnemyAddCount = 0;
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 200, 40, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_08, -100, 190, 60, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_05, -100, 200, 30, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(Enemy._ENEMY_14, -100, 210, 35, 1, 0, false);
					}
				}
			}
			
		}
		
		if(m_iStage == 12) {
			if(m_iStageCount == 2) {

				// m_lEnemyCreateTime starts at the field default of 0, so the first check on this
				// panel passes at once. After that, checks run at least 30000 ms apart.
				long lNow = System.currentTimeMillis();

				if(lNow - m_lEnemyCreateTime >= 30000) {
					// The timestamp is renewed even when the condition below spawns nothing. After
					// a skipped check, the next attempt is a full 30 seconds later.
					m_lEnemyCreateTime = lNow;

					// Spawns only while the boss's HP is above 0 and GetEnemyCount() reports 1 or
					// fewer.
					if(EnemyManager.GetInstance().GetEnemyCount() <= 1 && EnemyManager.GetInstance().GetHP(Enemy._BOSS_05) > 0) {

						// The enemy type is drawn at random as GetRandom(10) + 4, and a fresh draw
						// is made for each of the four spawns.
						EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(10)+4, -100, 180, 80, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(10)+4, -100, 200, 80, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(10)+4, -100, 220, 80, 1, 0, false);
						EnemyManager.GetInstance().AddEnemy(GameValue.GetInstance().GetRandom(10)+4, -100, 210, 85, 1, 0, false);
					}
				}
			}
		}

	}
	
	/**
	 * Per-frame update. It ages the enemy-face display, then either scrolls or handles the end of
	 * the stage, and finally runs ProcEnemy and ProcShake.
	 */
	void ProcBackGround() {
		long lNow;
		
		if(m_bFaceView) {
			// Comparing before incrementing keeps the face on screen for 141 calls after SetFace
			// last accepted data.
			if(m_iFaceViewTime++ > 140) {
				m_bFaceView = false;
			}
		}
		
		// True while a panel still follows the current one. In stage 1 (two panels), scrolling
		// runs at count 0; once the count reaches 1, the end-of-stage branch takes over.
		if(m_iStageLast > m_iStageCount + 1) {
			
			if(m_bScrollStop == false) {
				// The world scrolls only while the player stands right of GetScreenX() - 192. The
				// player is pushed back by their speed, and every manager moves its objects left
				// by the same amount. This keeps the player's position relative to the world
				// unchanged while the view advances.
				if(Player.getInstance().m_iPX > Define.GetInstance().GetScreenX()-192) {
					Player.getInstance().m_iPX -= Player.getInstance().m_iSpeed;
					
					EnemyManager.GetInstance().AddX(-Player.getInstance().m_iSpeed);
					EffectManager.GetInstance().AddX(-Player.getInstance().m_iSpeed);
					MissileManager.GetInstance().AddX(-Player.getInstance().m_iSpeed);
					itemmanager.GetInstance().AddX(-Player.getInstance().m_iSpeed);
					EnemyMissileManager.GetInstance().AddX(-Player.getInstance().m_iSpeed);
					
					// For example, with a speed of 4 the offset goes 0, -4, -8 and so on until it
					// passes minus the screen width.
					m_iScrollX -= Player.getInstance().m_iSpeed;
					
					// The check is strict: an offset exactly equal to minus the screen width still
					// counts as the same panel. Once past it, the offset returns to 0 and the
					// count moves to the next panel. AddEnemy then spawns that panel's wave, and
					// it must come after the increment because it branches on the new count.
					if(m_iScrollX < -Define.GetInstance().GetScreenX()) {
						
						m_iScrollX = 0;
						m_iStageCount++;
						
						// 敵チェンジ
						AddEnemy();
					}
				}
			} else {
				// While the scroll is stopped, it resumes only when no extra waves are left and
				// IsEnemy() returns true; InitGo is called at that moment.
				if(m_iEnemyViewCount <= 0) {
					if(EnemyManager.GetInstance().IsEnemy()) {
						GameMain.GetInstance().InitGo();
						m_bScrollStop = false;
					}
				}
			}
		} else {
			
			// The last panel has been reached. When IsEnemy() returns true, the first such frame
			// starts the dark fade, sets the player's auto-move flag to 2 and, on a last stage,
			// stops the music, shows the clear image and records the time.
			if(EnemyManager.GetInstance().IsEnemy()) {
				if(m_bStageClearCheck) {
					m_bStageClearCheck = false;
					
					GameMain.GetInstance().InitFade(GameMain._FADE_DARK);
					if(m_bLastStage) {
						MusicPlayer.getInstance().BgmStop();
						GameMain.GetInstance().InitStageView(R.drawable.stageclear);
						m_lStageClearTime = System.currentTimeMillis();
					}
					Player.getInstance().m_iAutoMoveFlag = 2;
				} else {
					if(m_bLastStage) {
						lNow = System.currentTimeMillis();
						// On last stages, both the 5000 ms delay and a fully dark fade (alpha 255)
						// are required. ProcStage's SetStage then re-arms m_bStageClearCheck and
						// resets the panel count, so this branch is not taken again for the new
						// stage.
						if(lNow - m_lStageClearTime >= 5000 && GameMain.GetInstance().m_iFadeAlpha >= 255) {
							ProcStage();
						}
					} else {
						if(GameMain.GetInstance().m_iFadeAlpha >= 255) {
							ProcStage();
						}
					}
				}
			}
		}
		
		// Runs in every branch, including while scrolling and after the stage end, so threshold
		// and timer waves are checked every frame.
		ProcEnemy();
		
		ProcShake();
	}
	
	/**
	 * Draws in layer order. First comes a full-screen backdrop for stages 9 to 12, then the
	 * current panel and the next panel one screen to its right, both shifted by the shake offset.
	 * Next are the player's face and HP bar and the lives and score text, then the enemy face and
	 * bar when shown. The black cover is drawn last so it hides everything.
	 */
	void PutBackGround() {
		
		if(m_iStage == 9) {
			Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.st4back, 255);
		}
		if(m_iStage == 10) {
			Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.st5back1, 255);
		}
		if(m_iStage == 11) {
			Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.st5back2, 255);
		}
		if(m_iStage == 12) {
			Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.st5back3, 255);
		}
		
		//Draw Scroll
		Sprite.GetInstance().PutScreenSize(m_iScrollX, m_iShakeY, m_iBackGround[m_iStage][m_iStageCount], 255);
		// The right-hand panel is drawn only when one exists. On a stage's last panel, only
		// m_iBackGround[m_iStage][m_iStageCount] is drawn.
		if(m_iStageLast > m_iStageCount+1) {
			Sprite.GetInstance().PutScreenSize(m_iScrollX + Define.GetInstance().GetScreenX(),m_iShakeY, m_iBackGround[m_iStage][m_iStageCount+1], 255);
		}
		
		//顔
		Sprite.GetInstance().PutSprite(1,20,m_iPlayerFace[Player.getInstance().m_iCharacter],255,false,false,false,false);
		//HP Bar
		Sprite.GetInstance().PutSprite(25,41,R.drawable.hpbarbg,255,false,false,false,false);
		// Integer percentage first, then width. For example, 37 HP of a 50 maximum gives 3700 / 50
		// = 74. A 120-pixel bar sprite is then drawn 120 * 74 / 100 = 88 pixels long, with the
		// division dropping the remainder.
		int iHP = Player.getInstance().m_iHP * 100 / Player._MAXHP;
		int iHPWidth = Sprite.GetInstance().GetSpriteWidth(R.drawable.hpbar) * iHP / 100;
		Sprite.GetInstance().PutSpriteLength(26,42,R.drawable.hpbar,iHPWidth);

		// スコア
		GameMain.GetInstance().PutText(30,63,"生命 x "+GameMain.GetInstance().m_iPlayerLife,12,false);
		// The lives and score values are read from GameMain every frame, so changes show at once.
		GameMain.GetInstance().PutText(130,63,"得分 : "+GameMain.GetInstance().m_iScore,12,false);

		if(m_bFaceView) {
			Sprite.GetInstance().PutSprite(1,52,m_iEnemyFaceIndex,255,false,false,false,false);
			//HP Bar
			iHP = m_iEnemyHP * 100 / m_iEnemyHPMAX;
			iHPWidth = Sprite.GetInstance().GetSpriteWidth(R.drawable.hpbar) * iHP / 100;
			Sprite.GetInstance().PutSpriteLength(26,74,R.drawable.hpbar,iHPWidth);
		}
		
		// 暗転
		if(m_bBlack){
			// Covers the whole frame, including the HUD drawn above, because it is drawn last.
			Sprite.GetInstance().PutScreenSize(0, 0, R.drawable.black, 255);
		}
	}

	/**
	 * Accepts an enemy face and HP values only on every 12th call and returns true when it does.
	 * Each accepted call restarts the 141-frame display window in ProcBackGround. Rejected calls
	 * leave the shown values unchanged and return false.
	 */
	boolean SetFace(int iFaceIndex,int iHP,int iHPMax) {
		boolean bRet;
		
		bRet = false;
		
		if(m_iFaceTime++ > 10) {
			m_bFaceView = true;
			m_iFaceTime = 0;
			m_iFaceViewTime = 0;
			m_iEnemyFaceIndex = iFaceIndex;
			m_iEnemyHP = iHP;
			m_iEnemyHPMAX = iHPMax;
			
			bRet = true;
		}
		return bRet;
	}
	
}
