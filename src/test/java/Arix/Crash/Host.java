/*
 * Runs the game on the test thread. The constructor sets up storage, ANDROID_ID and music, builds
 * CrashFighterActivity, and replaces the GameView's holder with a proxy: lockCanvas draws into
 * work, and unlockCanvasAndPost swaps work and frame. Step runs one pass of the game loop through
 * that holder, and Steps and Until repeat it. Down, Up and Tap build MotionEvents for up to two
 * pointers and send them to the view. NewProcess must run before the constructor, because it
 * replaces the singletons that the activity and Step use.
 */
package Arix.Crash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of running the game on Robolectric, as a phone would: a 384x224 landscape
 * display, mounted storage, an ANDROID_ID, known music tracks, and a surface whose frames are kept
 * in a bitmap. Touches and keys go through the view and the activity.
 */
public class Host {
	/**
	 * Robolectric qualifiers for a 384 by 224 dp landscape screen, the same size as the work and
	 * frame bitmaps.
	 */
	static final String DISPLAY = "w384dp-h224dp-land";

	CrashFighterActivity activity;
	GameView view;
	SurfaceHolder holder;
	/** The frame being drawn and the last one posted. */
	Bitmap work = Bitmap.createBitmap(384, 224, Bitmap.Config.ARGB_8888), frame = work.copy(Bitmap.Config.ARGB_8888, true);
	/**
	 * The last position of pointer ids 0 and 1, or null while that pointer is up. Down and Up
	 * choose the MotionEvent action from which entries are set.
	 */
	private final float[][] pointers = new float[2][];

	/** qualifiers: extra Robolectric qualifiers such as "ko-rKR", or "" */
	Host(String qualifiers) {
		// Tracks last about 24 days of fake time: Robolectric 4.18.1's shadow doubles a looping
		// player's pending events at each loop, which would soon flood the main looper.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "host0001");
		// An empty string adds nothing; otherwise the leading + adds these qualifiers to the
		// Config ones instead of replacing them.
		if (!qualifiers.isEmpty())
			RuntimeEnvironment.setQualifiers("+" + qualifiers);
		activity = Robolectric.buildActivity(CrashFighterActivity.class).setup().get();
		// The GameView is the first child of the first child of the content view.
		view = (GameView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (p, m, a) -> {
					// Each lock returns a new Canvas over the current work bitmap.
					if (m.getName().equals("lockCanvas"))
						return new Canvas(work);
					if (m.getName().equals("unlockCanvasAndPost"))
						Post();
					return null;
				});
		// GameView draws through mHolder, so both its passes and Step's land in these bitmaps.
		view.mHolder = holder;
	}

	/**
	 * Swapping instead of copying keeps frame a whole posted picture while the next one is drawn
	 * in work. This method is synchronized with Shot, so a screenshot never sees a half-done swap.
	 */
	private synchronized void Post() {
		Bitmap b = frame;
		frame = work;
		work = b;
	}

	synchronized void Shot(String file) throws Exception {
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Lets ms of fake time pass, running the main looper's due work. */
	static void Idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private long last;

	/** One pass of GameThread's loop body, on this thread, at most 60 a second as GameThread runs them. */
	void Step() {
		// Parks until 16 ms after the last pass, which gives about 60 passes a second; for
		// example, if 10 ms have passed it waits 6 more.
		for (long wait; (wait = last + 16 - System.currentTimeMillis()) > 0;)
			LockSupport.parkNanos(wait * 1000000);
		last = System.currentTimeMillis();
		GameTimer.GetInstance().Update();
		GameMain.GetInstance().GameProc();
		// Same order as the game's loop: timer, then logic, then drawing between lock and post.
		Define.GetInstance().canvas = holder.lockCanvas(null);
		GameMain.GetInstance().GameDraw();
		holder.unlockCanvasAndPost(Define.GetInstance().canvas);
	}

	void Steps(int n) {
		for (int i = 0; i < n; i++)
			Step();
	}

	/** Steps until done holds, for at most ms of real time (the game times itself by the wall clock). */
	boolean Until(BooleanSupplier done, long ms) {
		// done is checked before each Step, so this returns true without stepping when done
		// already holds, and false only after ms of real time.
		for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean(); Step())
			if (System.currentTimeMillis() > end)
				return false;
		return true;
	}

	/** Pointer id (0 or 1) presses at, or moves to, game coordinates x,y. */
	void Down(int id, float x, float y) {
		// A pointer already down sends ACTION_MOVE. The first pointer down sends ACTION_DOWN. A
		// second pointer sends ACTION_POINTER_DOWN with its index in the bits above
		// ACTION_POINTER_INDEX_SHIFT; id 1 gives index 1 because Touch lists pointers in id order.
		int action = pointers[id] != null ? MotionEvent.ACTION_MOVE
				: pointers[1 - id] == null ? MotionEvent.ACTION_DOWN
				: MotionEvent.ACTION_POINTER_DOWN | (id << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		pointers[id] = new float[] { x, y };
		Touch(action);
	}

	/** Boots to the logo, then starts a stage as the select screen does and waits for the walk-in. */
	void ToStage(int character, int stage) {
		// The logo state means loading has finished, so the fighter's resources can be loaded
		// here.
		assertTrue(Until(() -> GameMain.m_iGameState == GameMain._STATE_LOGO, 30000));
		Player.getInstance().m_iCharacter = character;
		Rsc.GetInstance().LoadPlayer(character);
		BackGround.GetInstance().SetStage(stage);
		BackGround.GetInstance().SetEnemy();
		Player.getInstance().InitPlayer(1, 100);
		GameMain.GetInstance().SetGameState("STATE_GAME");
		// An auto-move flag of 0 marks the end of the walk-in, after which touches move the
		// fighter.
		assertTrue(Until(() -> Player.getInstance().m_iAutoMoveFlag == 0, 30000));
	}

	/** Pointer 0 presses at x,y for one pass of the game. */
	void Tap(float x, float y) {
		Down(0, x, y);
		Step();
		Up(0);
	}

	void Up(int id) {
		// Releasing a pointer that is not down sends nothing.
		if (pointers[id] == null)
			return;
		// The event still lists the leaving pointer, as Android's up events do; the pointer is
		// cleared only after the event is sent.
		Touch(pointers[1 - id] == null ? MotionEvent.ACTION_UP
				: MotionEvent.ACTION_POINTER_UP | (id << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
		pointers[id] = null;
	}

	private void Touch(int action) {
		// n counts the pointers that are down. Only the first n array entries are filled, in id
		// order, so index equals id when both pointers are down.
		int n = 0;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int id = 0; id < 2; id++) {
			if (pointers[id] == null)
				continue;
			props[n] = new MotionEvent.PointerProperties();
			props[n].id = id;
			coords[n] = new MotionEvent.PointerCoords();
			coords[n].x = pointers[id][0];
			coords[n].y = pointers[id][1];
			n++;
		}
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both now. Meta and button state are 0, x and y precision
		// are 1, and device, edge flags, source and flags are 0.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	void Back() {
		// Only a key-down is sent, with no matching key-up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Gives every singleton of the game a new instance, as a new process would: Robolectric keeps
	 * static state between the tests of one run.
	 */
	static void NewProcess() throws Exception {
		// Classes get their new instances in this order, so a constructor that reads an earlier
		// class's singleton finds the new one.
		Class<?>[] order = { Define.class, GameValue.class, GameTimer.class, Sprite.class, Text.class,
				FileIO.class, SoundManager.class, MusicPlayer.class, KeyCommand.class, Rsc.class,
				EffectManager.class, MissileManager.class, EnemyMissileManager.class, itemmanager.class,
				EnemyManager.class, Player.class, BackGround.class, Initialize.class, GameMain.class };
		for (Class<?> c : order)
			for (Field f : c.getDeclaredFields())
				if (f.getType() == c) {
					f.setAccessible(true);
					var k = c.getDeclaredConstructor();
					k.setAccessible(true);
					f.set(null, k.newInstance());
				}
		// The game state is a static field rather than a singleton, so it is reset by hand.
		GameMain.m_iGameState = GameMain._STATE_LOADING;
	}
}
