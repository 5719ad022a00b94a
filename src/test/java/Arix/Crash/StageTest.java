/*
 * Starts a stage through Host.ToStage and drives it with touches and passes. Helpers set up each
 * encounter: ToScrollStop walks stage 7 into a scroll stop, Face puts one awake enemy beside a
 * reset fighter, Hit forces that enemy's attack, and Beat and ClearLastTile end waves. Timers for
 * the stand-up, the clear banner and game over are moved back by the time being waited for, so
 * tests do not wait in real time. The last two tests drive the view's surface callbacks with the
 * game's own thread running.
 */
package Arix.Crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Enemy hits, scrolling and waves, stage clears, the ending, game over and retry, pause, items, leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.DISPLAY)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageTest {
	Host h;
	GameMain g;
	BackGround bg;
	Player p;
	EnemyManager em;

	@Before
	public void setUp() throws Exception {
		Host.NewProcess();
		h = new Host("");
		g = GameMain.GetInstance();
		bg = BackGround.GetInstance();
		p = Player.getInstance();
		em = EnemyManager.GetInstance();
	}

	/** Stage 7, walking right into tile 3, whose scroll stop holds two waves. */
	void ToScrollStop() {
		h.ToStage(0, 7);
		itemmanager.GetInstance().Release();
		// Starting at tile 2 leaves only a short walk to tile 3.
		bg.m_iStageCount = 2;
		// A press held at (100,164) walks right until a test lifts pointer 0.
		h.Down(0, 100, 164);
		assertTrue(h.Until(() -> bg.m_iStageCount == 3, 20000));
	}

	static boolean In(int state) {
		return GameMain.m_iGameState == state;
	}

	/** The wave on screen is beaten: every enemy is gone. */
	void Beat() {
		for (Enemy e : em._EnemyList)
			e.m_cLife = 0;
	}

	void ClearLastTile() {
		// Puts the stage on its last tile with that tile's wave beaten.
		bg.m_iStageCount = bg.m_iStageLast - 1;
		Beat();
	}

	/** A fresh fighter at (190,200) and one awake enemy dx from it, facing it. */
	Enemy Face(int type, int dx) {
		em.Release();
		p.m_iHP = 400;
		p.m_iMoveFlag = Player._MOVE_NONE;
		p.m_iDamageCount = 0;
		p.m_bJumpFlag = false;
		p.m_iPX = 190;
		p.m_iPY = p.m_iBADAKY = 200;
		// Adds an enemy with 1000 HP and m_iMove 1 (awake) on the fighter's line; the last
		// argument, dx > 0, follows the side the enemy stands on.
		em.AddEnemy(type, p.m_iPX + dx, 200, 1000, 1, 0, dx > 0);
		return em._EnemyList.get(0);
	}

	/** The enemy commits to the attack (no new AI decision until it ends), and it lands. */
	void Hit(Enemy e, int action) {
		e.SetAction(action);
		// The flag keeps the enemy's AI from choosing a new action before the hit lands.
		e.m_bAttackFlag = true;
		assertTrue("type " + e.m_iType, h.Until(() -> p.m_iHP < 400, 20000));
		// Exactly one hit: HP drops by the enemy's power.
		assertEquals("type " + e.m_iType, 400 - e.m_iPower, p.m_iHP);
	}

	@Test
	public void enemyAttacksTakeHpAndKnockDownByAttackType() {
		h.ToStage(0, 0);
		itemmanager.GetInstance().Release();
		for (int type = Enemy._ENEMY_01; type <= Enemy._BOSS_05; type++) {
			// Even types stand 50 px to the right and odd types 50 px to the left, so both sides
			// are covered.
			Hit(Face(type, type % 2 == 0 ? 50 : -50), Enemy._ACTION_ATTACK1);
			assertEquals("type 1 staggers", Player._MOVE_DAMAGE1, p.m_iMoveFlag);
		}
		Enemy e = Face(Enemy._ENEMY_08, 50);
		// Six staggers are already counted, so the next hit is the seventh.
		p.m_iDamageCount = 6;
		Hit(e, Enemy._ACTION_ATTACK1);
		assertEquals("the 7th stagger knocks down", Player._MOVE_DAMAGE2, p.m_iMoveFlag);
		Hit(Face(Enemy._ENEMY_12, 150), Enemy._ACTION_DASH);
		assertEquals("type 2 knocks down", Player._MOVE_DAMAGE2, p.m_iMoveFlag);
		h.Steps(30);
		// 340 means this dash hit took 60 HP, and nothing more landed in 30 passes.
		assertEquals("no more hits while down", 340, p.m_iHP);
	}

	@Test
	public void wanderingEnemiesCloseInFromTheLeft() {
		h.ToStage(0, 0);
		itemmanager.GetInstance().Release();
		Enemy e = Face(Enemy._ENEMY_09, -150);
		// Move order 7 walks right toward the fighter and move order 11 walks down, as the asserts
		// check.
		e.SetMoveOrder(7);
		h.Steps(10);
		// The enemy must end at least 20 px closer than where it started.
		assertTrue("walks right toward the fighter", e.m_iX >= p.m_iPX - 150 + 20);
		e.m_iY = 150;
		e.SetMoveOrder(11);
		h.Steps(10);
		assertTrue("and down toward its line", e.m_iY > 150);
	}

	@Test
	public void walkingRightScrollsAndANewTileSpawnsItsWave() {
		h.ToStage(0, 0);
		em.Release();
		h.Down(0, 100, 164);
		assertTrue(h.Until(() -> bg.m_iScrollX < 0, 20000));
		// Scrolling begins once the fighter reaches the middle of the 384-wide screen, which it
		// may pass by at most one step.
		assertTrue(p.m_iPX <= 192 + p.m_iSpeed);
		assertTrue(h.Until(() -> bg.m_iStageCount == 1, 20000));
		h.Up(0);
		// Tile 1 brings one enemy, ENEMY_08, already awake.
		assertEquals(1, em._EnemyList.size());
		Enemy e = em._EnemyList.get(0);
		assertEquals(Enemy._ENEMY_08, e.m_iType);
		assertEquals(1, e.m_iMove);
	}

	@Test
	public void aScrollStopHoldsUntilItsWavesAreBeaten() {
		ToScrollStop();
		assertTrue(bg.m_bScrollStop);
		// Forty passes with the first wave still alive: no scrolling.
		h.Steps(40);
		assertEquals("held", 0, bg.m_iScrollX);
		Beat();
		h.Steps(3);
		// The second wave's first enemy appears at index 3 of the list.
		assertEquals("the next wave comes", Enemy._ENEMY_11, em._EnemyList.get(3).m_iType);
		assertTrue("still held", bg.m_bScrollStop);
		Beat();
		assertTrue(h.Until(() -> bg.m_iScrollX < 0, 20000));
		// m_bGoFlag is set once the stop is released.
		assertTrue(g.m_bGoFlag);
		h.Up(0);
	}

	@Test
	public void clearingTheLastTileMovesToTheNextStageAndABossStageShowsTheClearFirst() {
		h.ToStage(0, 5);
		ClearLastTile();
		assertTrue(h.Until(() -> bg.m_iStage == 6, 20000));
		// Stage 6 is a boss stage: it starts with no banner and with the fighter walking in.
		assertEquals("no banner", 0, g.m_iStageStartFlag);
		assertEquals(1, p.m_iAutoMoveFlag);
		assertEquals(Enemy._BOSS_02, em._EnemyList.get(0).m_iType);
		// HP is lowered so the restore to 400 at the next stage shows.
		p.m_iHP = 100;
		Beat();
		assertTrue(h.Until(() -> g.m_iFadeAlpha >= 255, 20000));
		assertEquals(R.drawable.stageclear, g.m_iStageIndex);
		// The music is stopped (-1) while the clear banner shows.
		assertEquals(-1, MusicPlayer.getInstance().m_iNowBGM);
		h.Steps(10);
		assertEquals("the banner shows for 5 s", 6, bg.m_iStage);
		// Moves the clear time back by the banner's 5 s, so the next pass goes on to stage 7.
		bg.m_lStageClearTime -= 5000;
		h.Step();
		assertEquals(7, bg.m_iStage);
		assertEquals(R.drawable.stage3start, g.m_iStageIndex);
		assertEquals(R.raw.stage3, MusicPlayer.getInstance().m_iNowBGM);
		assertEquals(400, p.m_iHP);
	}

	@Test
	public void clearingStage12StartsTheEndingWhoseEndTakesATouchToTheLogo() {
		h.ToStage(0, 12);
		em._EnemyList.get(0).m_iHP = 0;
		ClearLastTile();
		assertTrue(h.Until(() -> g.m_iFadeAlpha >= 255, 20000));
		bg.m_lStageClearTime -= 5000;
		h.Step();
		assertTrue(In(GameMain._STATE_ENDING));
		assertEquals(R.raw.ending, MusicPlayer.getInstance().m_iNowBGM);
		h.Down(0, 192, 112);
		h.Steps(10);
		assertTrue("the credits still run", In(GameMain._STATE_ENDING));
		assertEquals("the fighter walks in the credits", 1, Rsc.GetInstance().m_pPlayerAni.Now2);
		h.Up(0);
		// Puts the credits three lines from their end at 35 px a line; for example, 20 lines give
		// -595. The next touch then leaves the ending.
		g.m_fEndingY = -(g.szEnding.length - 3) * 35;
		h.Tap(192, 112);
		h.Step();
		assertTrue(In(GameMain._STATE_LOGO));
		assertEquals(-1, MusicPlayer.getInstance().m_iNowBGM);
	}

	@Test
	public void gameOverTakesATouchAfter5sToTheLogoAndTheRetryScrollsAgain() {
		ToScrollStop();
		h.Up(0);
		g.m_iPlayerLife = 0;
		p.m_iHP = 0;
		assertTrue(h.Until(() -> p.m_iMoveFlag == Player._MOVE_NOOPKI, 20000));
		p.m_lStandUpTime -= 2000;
		assertTrue(h.Until(() -> In(GameMain._STATE_GAMEOVER), 20000));
		// Game over came while the scroll stop was still set; the retry below checks that stage 0
		// still scrolls.
		assertTrue("over during a scroll stop", bg.m_bScrollStop);
		h.Tap(192, 112);
		h.Step();
		assertTrue("no touch before 5 s", In(GameMain._STATE_GAMEOVER));
		// Skips the 5 s wait.
		g.m_lGameOverTime -= 5000;
		h.Tap(192, 112);
		h.Step();
		assertTrue(In(GameMain._STATE_LOGO));
		// Retry: logo, title, select, stage 0.
		GameTest.ToSelect(h);
		GameTest.Pick(h, 300);
		assertTrue(h.Until(() -> p.m_iAutoMoveFlag == 0, 20000));
		assertEquals(0, bg.m_iStage);
		Enemy sleeper = em._EnemyList.get(0);
		h.Down(0, 100, 164);
		assertTrue("stage 0 scrolls", h.Until(() -> bg.m_iScrollX < 0, 20000));
		// m_iMove 1 marks an awake enemy, as in Face.
		assertTrue("and wakes its enemies", h.Until(() -> sleeper.m_iMove == 1, 20000));
		h.Up(0);
	}

	@Test
	public void pauseStopsTheGameAndResumesIt() {
		h.ToStage(0, 0);
		p.InitPlayer(1, 300);
		// The same tap at (350,20) both pauses and resumes.
		h.Tap(350, 20);
		h.Step();
		assertTrue(g.m_bPause);
		int x = p.m_iPX;
		h.Steps(20);
		assertEquals(x, p.m_iPX);
		h.Tap(350, 20);
		h.Step();
		assertFalse(g.m_bPause);
		h.Steps(5);
		assertTrue(p.m_iPX > x);
	}

	@Test
	public void anItemBoxBrokenByAHitDropsAPickupThatATakes() {
		h.ToStage(0, 0);
		em.Release();
		itemmanager.GetInstance().Release();
		// A trash box holding an apple, 50 px to the right of the fighter.
		itemmanager.GetInstance().AddItem(item._TRASH, item._ITEM_APPLE, p.m_iPX + 50, p.m_iPY, 0, 0);
		item box = itemmanager.GetInstance()._ItemList.get(0);
		// (306,199) is on the A button.
		h.Tap(306, 199);
		h.Step();
		// m_iLife becomes 2 when the box breaks, 3 once the pick-up shows, and 0 once it is taken.
		assertTrue("broken", h.Until(() -> box.m_iLife == 2, 20000));
		assertTrue("the pick-up shows", h.Until(() -> box.m_iLife == 3, 20000));
		p.m_iHP = 300;
		h.Down(0, 100, 164);
		assertTrue(h.Until(() -> p.m_iPX >= box.m_iX - 5, 20000));
		h.Up(0);
		h.Step();
		h.Tap(306, 199);
		h.Step();
		assertTrue("taken", h.Until(() -> box.m_iLife == 0, 20000));
		// The apple gives 30 HP, taking the fighter from 300 to 330.
		assertEquals(330, p.m_iHP);
	}

	@Test
	public void leavingPausesAndStopsTheMusicAndComingBackResumesTheTrack() throws Exception {
		h.ToStage(0, 0);
		MusicPlayer m = MusicPlayer.getInstance();
		assertEquals(R.raw.stage1, m.m_iNowBGM);
		h.view.surfaceDestroyed(h.holder);
		assertTrue(g.m_bPause);
		assertEquals(-1, m.m_iNowBGM);
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(m.mp).getState());
		// As on a phone, GameThread has been running since the first surfaceCreated.
		var canRun = GameView.class.getDeclaredField("canRun");
		canRun.setAccessible(true);
		canRun.set(h.view, true);
		h.view.surfaceCreated(h.holder);
		canRun.set(h.view, false);
		assertEquals(R.raw.stage1, m.m_iNowBGM);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(m.mp).getState());
		h.Tap(350, 20);
		h.Step();
		assertFalse(g.m_bPause);
	}

	@Test
	public void leavingWaitsForThePassInProgress() throws Exception {
		// inPass opens when the game's thread locks a canvas, and go keeps that thread held there
		// until it is counted down.
		CountDownLatch inPass = new CountDownLatch(1), go = new CountDownLatch(1);
		AtomicInteger locks = new AtomicInteger(), posts = new AtomicInteger();
		h.view.mHolder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (o, m, a) -> {
					if (m.getName().equals("lockCanvas")) {
						locks.incrementAndGet();
						inPass.countDown();
						// Blocks the game's thread inside lockCanvas until the helper thread
						// releases it 300 ms later.
						go.await();
						return new Canvas(h.work);
					}
					if (m.getName().equals("unlockCanvasAndPost"))
						posts.incrementAndGet();
					return null;
				});
		h.view.surfaceCreated(h.holder);
		assertTrue(inPass.await(30, TimeUnit.SECONDS));
		// the game's own GameThread is held in a pass, drawing, while the surface goes away
		new Thread(() -> {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
			}
			go.countDown();
		}).start();
		h.view.surfaceDestroyed(h.holder);
		// surfaceDestroyed returned only after the held pass posted its frame, so every lock has a
		// matching post.
		assertEquals(locks.get(), posts.get());
		var canRun = GameView.class.getDeclaredField("canRun");
		canRun.setAccessible(true);
		// canRun is cleared while holding the view's monitor, and then the thread gets up to 5 s
		// to end.
		synchronized (h.view) {
			canRun.set(h.view, false);
		}
		h.view.mThread.join(5000);
	}
}
