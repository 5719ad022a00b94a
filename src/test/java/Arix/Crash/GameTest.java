/*
 * Boots the game through Host and drives it with taps and loop passes, checking state through
 * GameMain's static state and the singletons. Every test begins with fresh singletons in setUp,
 * and then Start builds the activity. ToSelect and Pick are static so that StageTest can reuse
 * them for a retry.
 */
package Arix.Crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start, title, select, ads, the back key, the device-ID check and the save files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.DISPLAY)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	Host h;
	GameMain g;

	@Before
	public void setUp() throws Exception {
		// Robolectric keeps static fields between tests, so each test needs new singletons and the
		// loading state before any activity is built.
		Host.NewProcess();
	}

	/**
	 * g is read only after the activity is built, from the instances that NewProcess made.
	 */
	void Start(String qualifiers) {
		h = new Host(qualifiers);
		g = GameMain.GetInstance();
	}

	/** Boots, taps the shown title and waits for the select screen to take taps. */
	static void ToSelect(Host h) {
		GameMain g = GameMain.GetInstance();
		// A tap counts only once the title has fully faded in to alpha 255; an earlier press is
		// ignored, as aTapOnTheTitle checks.
		assertTrue(h.Until(() -> GameMain.m_iGameState == GameMain._STATE_TITLE && g.m_iTitleAlpha == 255, 30000));
		// (192,112) is the centre of the 384 by 224 screen.
		h.Tap(192, 112);
		// Logo alpha 0 is taken as the sign that the select screen is ready for taps.
		assertTrue(h.Until(() -> GameMain.m_iGameState == GameMain._STATE_SELECT && g.m_iLogoAlpha == 0, 30000));
	}

	/** From the select screen, taps a fighter's box and waits for stage 0. */
	static void Pick(Host h, int x) {
		// y 100 lies in the row of boxes; x 300 picks fighter 0 and x 100 picks fighter 1.
		h.Tap(x, 100);
		assertTrue(h.Until(() -> GameMain.m_iGameState == GameMain._STATE_GAME, 30000));
	}

	@Test
	public void startLoadsAndReachesTheTitleWithMusic() {
		Start("");
		// Until returns false on timeout, and that result is left unchecked here because the state
		// is asserted on the next line.
		h.Until(() -> GameMain.m_iGameState != GameMain._STATE_LOADING, 30000);
		assertEquals(GameMain._STATE_LOGO, GameMain.m_iGameState);
		assertEquals(100, g.m_iLoadingProgress);
		assertEquals(R.raw.title, MusicPlayer.getInstance().m_iNowBGM);
		assertTrue(h.Until(() -> GameMain.m_iGameState == GameMain._STATE_TITLE && g.m_iTitleAlpha == 255, 30000));
	}

	@Test
	public void aLoopingTrackLetRunForAMinuteComesBackPromptly() {
		Start("");
		h.Until(() -> GameMain.m_iGameState != GameMain._STATE_LOADING, 30000);
		// Sixty seconds of fake time must run in under ten seconds of real time. If a looping
		// track's events piled up on the main looper, each Idle would slow down.
		long end = System.currentTimeMillis() + 10000;
		for (int s = 0; s < 60; s++) {
			Host.Idle(1000);
			assertTrue("the main looper keeps up", System.currentTimeMillis() < end);
		}
		assertEquals(R.raw.title, MusicPlayer.getInstance().m_iNowBGM);
	}

	@Test
	public void aTapOnTheTitleResetsTheRunAndGoesToSelect() {
		Start("");
		assertTrue(h.Until(() -> GameMain.m_iGameState == GameMain._STATE_TITLE, 30000));
		h.Down(0, 192, 112);
		h.Steps(3);
		h.Up(0);
		// The press ended before the title reached full alpha, so the state is unchanged.
		assertEquals("no tap before the title is shown", GameMain._STATE_TITLE, GameMain.m_iGameState);
		// These values are set away from their defaults so the asserts below show the reset: score
		// 0, 10 lives, 400 HP.
		g.m_iScore = 500;
		g.m_iPlayerLife = 0;
		Player.getInstance().m_iHP = 3;
		ToSelect(h);
		assertEquals(0, g.m_iScore);
		assertEquals(10, g.m_iPlayerLife);
		assertEquals(400, Player.getInstance().m_iHP);
		assertEquals(R.raw.select, MusicPlayer.getInstance().m_iNowBGM);
	}

	@Test
	public void eachSelectBoxLoadsItsFighterAndStartsStageZero() throws Exception {
		int[][] boxes = { { 300, 0 }, { 100, 1 } };
		for (int[] box : boxes) {
			// Each box needs its own boot, so the singletons are renewed inside the loop as well.
			Host.NewProcess();
			Start("");
			ToSelect(h);
			Pick(h, box[0]);
			assertEquals(box[1], Player.getInstance().m_iCharacter);
			assertNotNull(Rsc.GetInstance().m_pPlayerBitmap);
			assertEquals(0, BackGround.GetInstance().m_iStage);
			assertEquals(R.drawable.stage1start, g.m_iStageIndex);
			assertEquals(R.raw.stage1, MusicPlayer.getInstance().m_iNowBGM);
		}
	}

	@Test
	public void otherLocalesShowAdMob() {
		Start("");
		assertEquals(View.VISIBLE, h.activity.findViewById(R.id.adView).getVisibility());
		assertEquals(View.GONE, h.activity.findViewById(R.id.adview).getVisibility());
	}

	@Test
	public void koreaShowsDaumAndFallsBackToAdMob() {
		Start("ko-rKR");
		View daum = h.activity.findViewById(R.id.adview), admob = h.activity.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, daum.getVisibility());
		assertEquals(View.GONE, admob.getVisibility());
		// When the Daum ad fails, AdMob is shown in its place; a later success hides it again as
		// INVISIBLE rather than GONE.
		h.activity.failedDownloadAd_AdListener(-1, "no ad");
		assertEquals(View.VISIBLE, admob.getVisibility());
		h.activity.didDownloadAd_AdListener();
		assertEquals(View.INVISIBLE, admob.getVisibility());
	}

	@Test
	public void backShowsTheExitDialogAndNoClosesIt() {
		Start("");
		h.Back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the main looper run the dismissal before the dialog is checked.
		Host.Idle(10);
		assertFalse(dialog.isShowing());
		assertFalse(h.activity.isFinishing());
	}

	@Test
	public void theDeviceIdIsRegisteredOnceAndChecked() throws Exception {
		Start("");
		h.Until(() -> GameMain.m_iGameState != GameMain._STATE_LOADING, 30000);
		FileIO io = FileIO.GetInstance();
		// The first run's registration leaves 0. After that, CheckPhoneID gives 1 when the stored
		// ID matches ANDROID_ID and -1 when it differs.
		assertEquals("first run registers", 0, io.m_iMyRegister);
		File cfg = new File(Environment.getExternalStorageDirectory(), "Crash/PhoneID.cfg");
		// The file holds the ID that Host set, as plain text.
		assertEquals("host0001", new String(Files.readAllBytes(cfg.toPath())));
		io.CheckPhoneID();
		assertEquals(1, io.m_iMyRegister);
		Settings.Secure.putString(h.activity.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
		// Init runs again after ANDROID_ID changes, before CheckPhoneID compares the new ID with
		// the stored one.
		io.Init();
		io.CheckPhoneID();
		assertEquals(-1, io.m_iMyRegister);
	}

	@Test
	public void savedValuesReadBackAndBadFilesFallBack() throws Exception {
		Start("");
		FileIO io = FileIO.GetInstance();
		io.Init();
		io.SaveString("score.cfg", "123456789012");
		String stored = new String(Files.readAllBytes(new File(io.mSdPath + io.GameFolder + "score.cfg").toPath()));
		assertFalse("stored encrypted", stored.contains("123456789012"));
		assertEquals("123456789012", io.LoadString("score.cfg"));
		assertEquals(123456789012L, io.LoadValueLong("score.cfg"));
		// Twelve digits overflow an int, so LoadValue returns the default 7 while LoadValueLong
		// reads the whole number.
		assertEquals("not an int", 7, io.LoadValue("score.cfg", 7));
		io.SaveString("life.cfg", "12");
		assertEquals(12, io.LoadValue("life.cfg", 7));

		// A missing file gives the default, null and 0.
		assertEquals(7, io.LoadValue("missing.cfg", 7));
		assertNull(io.LoadString("missing.cfg"));
		assertEquals(0, io.LoadValueLong("missing.cfg"));

		// Cutting four Base64 characters removes 3 bytes, so the cipher text is no longer a whole
		// number of 16-byte blocks and decryption throws; every load then falls back.
		try (FileOutputStream out = new FileOutputStream(io.mSdPath + io.GameFolder + "life.cfg")) {
			out.write(stored.substring(0, stored.length() - 4).getBytes());
		}
		assertEquals(7, io.LoadValue("life.cfg", 7));
		assertNull(io.LoadString("life.cfg"));
		assertEquals(0, io.LoadValueLong("life.cfg"));
	}
}
