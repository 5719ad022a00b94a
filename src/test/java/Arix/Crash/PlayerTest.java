/*
 * Puts each fighter on stage 0 through Host.ToStage, removes the stage's foes and items, and then
 * presses on-screen controls by position to check moves, hits, the combo, the grab, damage, lives
 * and game over. Play taps a button and, through Idle, waits for the move to end back on the
 * ground line. Foe sets up one enemy ahead of the fighter, and Hit delivers one hit on the
 * fighter. Timing fields are moved back to skip the game's waits instead of waiting them out.
 */
package Arix.Crash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.Collection;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The fighters (issue 3), each test once for terry (0) and once for rock (1): moves driven by
 * touches through GameMain.GameProc as GameThread runs it, with the fighter's own tables loaded.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = Host.DISPLAY)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest {
	/**
	 * Game coordinates of the touch controls: A, B, X, Y, Z and SP are buttons, and the rest are
	 * pad directions around (55,160).
	 */
	static final int[] A = { 305, 198 }, B = { 358, 198 }, X = { 256, 146 }, Y = { 307, 146 }, Z = { 358, 146 },
			SP = { 200, 210 }, RIGHT = { 95, 160 }, LEFT = { 15, 160 }, UP = { 55, 120 }, DOWN = { 55, 200 };

	@Parameters(name = "character {0}")
	public static Collection<Object[]> characters() {
		// One run per character; the value is the constructor's only argument.
		return Arrays.asList(new Object[][] { { 0 }, { 1 } });
	}

	final int character;
	Host h;
	GameMain g;
	Player p;

	public PlayerTest(int character) {
		this.character = character;
	}

	/** Stage 0 with the fighter once the walk-in is over; the stage's own enemies and items are taken away. */
	@Before
	public void setUp() throws Exception {
		Host.NewProcess();
		h = new Host("");
		g = GameMain.GetInstance();
		p = Player.getInstance();
		h.ToStage(character, 0);
		EnemyManager.GetInstance().Release();
		itemmanager.GetInstance().Release();
		// The enemies' choices (wander, attack) are drawn from this: a fixed seed keeps a foe from
		// walking off or striking first at random and so failing a hit now and then.
		GameValue.GetInstance().rnd = new Random(1);
		h.Step();
	}

	void Tap(int[] k) {
		h.Tap(k[0], k[1]);
	}

	/** Taps a button: the move it starts must be iMove; then it must end, back on the ground, and hand control back. */
	void Play(int[] k, int iMove) {
		// The ground line at the start; after the move the fighter must be back within 1 px of it.
		int ground = p.m_iBADAKY;
		Tap(k);
		assertEquals(iMove, p.m_iMoveFlag);
		Idle();
		assertTrue("landed at " + p.m_iPY + ", not " + ground, Math.abs(p.m_iPY - ground) <= 1);
	}

	void Idle() {
		assertTrue("move " + p.m_iMoveFlag + " never ends", h.Until(() -> p.m_iMoveFlag == Player._MOVE_NONE, 20000));
	}

	/** Replaces the enemies with one fresh standing enemy 50 px ahead of the fighter, on its ground line. */
	Enemy Foe() {
		EnemyManager.GetInstance().Release();
		// Places an enemy of type 4 with 100 HP, 50 px to the right when m_iDir is 1 and 50 px to
		// the left otherwise.
		EnemyManager.GetInstance().AddEnemy(4, p.m_iPX + (p.m_iDir == 1 ? 50 : -50), p.m_iPY, 100, 0, 0, false);
		return EnemyManager.GetInstance()._EnemyList.get(0);
	}

	/** An enemy's hit on the fighter, as Enemy.CheckPlayer makes it. */
	void Hit(int type, int power) {
		// The hit box is 40 by 90, centred on the fighter's x and ending at its feet, so it always
		// overlaps the fighter; true means the hit was taken.
		assertTrue(p.CheckCrash(p.m_iPX - 20, p.m_iPY - 90, p.m_iPX + 20, p.m_iPY, p.m_iBADAKY, true, type, power));
	}

	@Test
	public void walkingAndTheDashMoveIt() {
		// Walk speed per pass is 2 for terry and 3 for rock; for example, 10 passes right move
		// terry 20 px.
		int speed = character == 0 ? 2 : 3, x = p.m_iPX;
		h.Down(0, RIGHT[0], RIGHT[1]);
		h.Steps(10);
		assertEquals(x + 10 * speed, p.m_iPX);
		assertEquals(Player._ANI_WALK, p.m_iAni);
		h.Down(0, LEFT[0], LEFT[1]);
		h.Steps(5);
		// Five passes left bring the fighter back to x + 5 * speed; for terry that is 20 px out,
		// then 10 px back.
		assertEquals(x + 5 * speed, p.m_iPX);
		assertEquals(Player._Dir_Left, p.m_iDir);
		h.Up(0);
		h.Step();
		// a double tap on the right starts the dash: 4 px an update while held, the walk is slower
		Tap(RIGHT);
		h.Step();
		h.Down(0, RIGHT[0], RIGHT[1]);
		h.Step();
		assertEquals(Player._MOVE_DASH, p.m_iMoveFlag);
		x = p.m_iPX;
		h.Steps(10);
		assertEquals(x + 40, p.m_iPX);
		assertEquals(Player._ANI_DASH, p.m_iAni);
		h.Up(0);
		h.Step();
		assertEquals(Player._MOVE_NONE, p.m_iMoveFlag);
		// two new presses in one pass at the end of the command ring: the second wraps to slot 0
		KeyCommand.GetInstance().c = 14;
		h.Down(0, LEFT[0], LEFT[1]);
		h.Down(1, DOWN[0], DOWN[1]);
		h.Step();
		assertEquals(4, KeyCommand.GetInstance().CommandStream[14]);
		assertEquals(2, KeyCommand.GetInstance().CommandStream[0]);
	}

	@Test
	public void everyButtonStartsAMoveThatEndsAndGivesControlBack() {
		Play(A, Player._MOVE_PUNCH);
		Tap(B);
		assertEquals(Player._MOVE_JUMP, p.m_iMoveFlag);
		// Eight passes into the jump, A gives the jump attack.
		h.Steps(8);
		Play(A, Player._MOVE_JUMP_ATTACK);
		Play(B, Player._MOVE_JUMP);
		Play(X, Player._MOVE_SKILL1);
		assertFalse(MissileManager.GetInstance()._MissileList.isEmpty());
		Play(Y, Player._MOVE_SKILL2);
		Play(Z, Player._MOVE_SKILL3);
		p.m_iGageLevel = 1;
		Play(SP, Player._MOVE_SPECIAL_SKILL1);
		p.m_iGageLevel = 2;
		Play(SP, Player._MOVE_SPECIAL_SKILL2);
		// A repeated press at gauge level 2 still gives the second special, and here it costs the
		// fighter 30 HP.
		int hp = p.m_iHP;
		Play(SP, Player._MOVE_SPECIAL_SKILL2);
		assertEquals(hp - 30, p.m_iHP);
		// the dash attack: A during a dash
		Tap(RIGHT);
		h.Step();
		h.Down(0, RIGHT[0], RIGHT[1]);
		h.Steps(2);
		// Pointer 1 presses A while pointer 0 still holds right, two passes into the dash.
		h.Down(1, A[0], A[1]);
		h.Step();
		h.Up(1);
		h.Up(0);
		assertEquals(Player._MOVE_DASH_ATTACK, p.m_iMoveFlag);
		Idle();
		int x = p.m_iPX;
		h.Down(0, LEFT[0], LEFT[1]);
		h.Steps(3);
		// Control has come back: holding left moves the fighter left.
		assertTrue(p.m_iPX < x);
	}

	@Test
	public void aDeadShotHoldsUpNoShotBehindIt() {
		MissileManager.GetInstance().AddMissile(Missile._TERRY_JANG, p.m_iPX, p.m_iPY, false);
		MissileManager.GetInstance().AddMissile(Missile._TERRY_JANG, p.m_iPX, p.m_iPY, false);
		// The second of two shots. With the first marked dead, one pass must still move this one 7
		// px from where it started.
		Missile shot = MissileManager.GetInstance()._MissileList.get(1);
		MissileManager.GetInstance()._MissileList.get(0).m_bLife = false;
		h.Step();
		assertEquals(p.m_iPX + 7, shot.m_iX);
	}

	@Test
	public void theSpecialFacingLeftReachesAsFarAsFacingRight() {
		Tap(LEFT);
		h.Step();
		BackGround.GetInstance().m_bScrollStop = true; // the foes below stay asleep where they are
		EnemyManager.GetInstance().AddEnemy(4, p.m_iPX - 60, p.m_iPY, 100, 0, 0, false);
		EnemyManager.GetInstance().AddEnemy(4, p.m_iPX - 160, p.m_iPY, 100, 0, 0, false);
		p.m_iGageLevel = 1;
		Play(SP, Player._MOVE_SPECIAL_SKILL1);
		assertTrue(h.Until(() -> MissileManager.GetInstance()._MissileList.isEmpty(), 20000));
		assertTrue(EnemyManager.GetInstance()._EnemyList.get(0).m_iHP < 100);
		assertEquals(100, EnemyManager.GetInstance()._EnemyList.get(1).m_iHP);
	}

	@Test
	public void aMoveEnteredAtASlotItsAnimationLacksStillEnds() {
		AniMgr a = Rsc.GetInstance().m_pPlayerAni;
		for (int m = 0; m < 3; m++) {
			// Forces the animation to the last punch at slot 7, then asks whether the first punch
			// has ended; each of the three end checks must report the end within 50 calls.
			a.Now2 = Player._ANI_LAST_PUNCH;
			a.Now_Motion = 7; // the first punch has three slots
			boolean end = false;
			for (int i = 0; i < 50 && !end; i++)
				end = m == 0 ? a._end_motion(Player._ANI_PUNCH1)
						: m == 1 ? a._end_motion_NoDelay(Player._ANI_PUNCH1) : a._end_motion_Time(Player._ANI_PUNCH1, 0);
			assertTrue("way " + m, end);
		}
	}

	@Test
	public void aPunchNextToAnEnemyTakesItsHP() {
		Enemy e = Foe();
		Play(A, Player._MOVE_PUNCH);
		// A punch takes 5 HP for terry and 4 for rock.
		assertEquals(100 - (character == 0 ? 5 : 4), e.m_iHP);
	}

	@Test
	public void heavyHitsVibrate() {
		Foe();
		Play(Z, Player._MOVE_SKILL3);
		// A skill-3 hit vibrates for 50 ms.
		assertEquals(50, shadowOf(CrashFighterActivity.mVib).getMilliseconds());
	}

	@Test
	public void theComboAdvancesAsHitsLand() {
		// The expected animation for each hit of the combo. The count goes from 1 to 4 and wraps
		// to 0 on the fifth hit.
		int[] ani = { Player._ANI_PUNCH1, Player._ANI_PUNCH1, Player._ANI_PUNCH2, Player._ANI_PUNCH3, Player._ANI_LAST_PUNCH };
		for (int i = 0; i < 5; i++) {
			Enemy e = Foe();
			p.m_lPunchCountDelay -= 300; // a hit counts 300 ms after the last counted one
			Tap(A);
			assertEquals(ani[i], p.m_iAni);
			assertTrue(h.Until(() -> e.m_iHP < 100, 20000));
			assertEquals((i + 1) % 5, p.m_iPunchCount);
			Idle();
		}
	}

	@Test
	public void holdingUpTurnsTheThirdStepHitIntoTheGrab() {
		for (int i = 0; i < 2; i++) {
			Foe();
			p.m_lPunchCountDelay -= 300;
			Play(A, Player._MOVE_PUNCH);
		}
		// Two counted punches put the count at 2, so the next hit is the third step.
		assertEquals(2, p.m_iPunchCount);
		Enemy e = Foe();
		p.m_lPunchCountDelay -= 300;
		// Pointer 1 holds up while pointer 0 taps A.
		h.Down(1, UP[0], UP[1]);
		Tap(A);
		h.Up(1);
		assertEquals(Player._MOVE_PUNCH2, p.m_iMoveFlag);
		assertTrue(h.Until(() -> p.m_iMoveFlag == Player._MOVE_JAPKI, 20000));
		assertTrue(h.Until(() -> e.m_iAction == Enemy._ACTION_JAPKI, 20000));
		int x = e.m_iX;
		// thrown from the grab's last frame (JX -101), 50 px beyond
		assertTrue(h.Until(() -> e.m_iAction == Enemy._ACTION_DAMAGE2_4, 20000));
		// For example, a foe grabbed at x 300 ends at 149.
		assertEquals(x - 101 - 50, e.m_iX);
		Idle();
	}

	@Test
	public void aStaggeredOrKnockedDownFighterGetsBackUp() {
		// A type-1 hit staggers and a type-2 hit knocks down, each for 10 HP.
		Hit(1, 10);
		assertEquals(Player._MOVE_DAMAGE1, p.m_iMoveFlag);
		Idle();
		Hit(2, 10);
		assertEquals(Player._MOVE_DAMAGE2, p.m_iMoveFlag);
		assertTrue(h.Until(() -> p.m_iMoveFlag == Player._MOVE_NOOPKI, 20000));
		assertTrue(h.Until(() -> p.m_iMoveFlag == Player._MOVE_STANDUP, 20000));
		Idle();
		// Two hits of 10 taken from 400.
		assertEquals(380, p.m_iHP);
		Play(A, Player._MOVE_PUNCH);
	}

	@Test
	public void atZeroHPALifeIsSpentAfterTwoSeconds() {
		// A knockdown hit for all the remaining HP.
		Hit(2, p.m_iHP);
		long t = System.currentTimeMillis();
		assertTrue(h.Until(() -> g.m_iPlayerLife == 9, 20000));
		// The life is spent only two seconds after HP reaches zero, measured on the wall clock the
		// game uses.
		assertTrue(System.currentTimeMillis() - t >= 2000);
		assertEquals(Player._MOVE_STANDUP, p.m_iMoveFlag);
		assertEquals(Player._MAXHP, p.m_iHP);
		Idle();
		Play(A, Player._MOVE_PUNCH);
	}

	@Test
	public void atZeroHPWithNoLivesTheGameIsOver() {
		g.m_iPlayerLife = 0;
		Hit(1, p.m_iHP);
		assertTrue(h.Until(() -> p.m_iMoveFlag == Player._MOVE_NOOPKI, 20000));
		// Skips the two-second wait before the life check.
		p.m_lStandUpTime -= 2000;
		assertTrue(h.Until(() -> GameMain.m_iGameState == GameMain._STATE_GAMEOVER, 20000));
		assertEquals(3, p.m_iLife);
	}
}
