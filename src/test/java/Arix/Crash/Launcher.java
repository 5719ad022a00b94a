/*
 * Runs Game as a one-test JUnit run and passes the qualifier argument through a system property,
 * because the runner builds the test object itself. The test creates the surface so the game's own
 * thread starts, then loops over commands. A daemon thread queues lines from standard input, and
 * while the queue is empty this thread sleeps and idles the looper in 5 ms slices. The first word
 * of each line picks the command.
 */
package Arix.Crash;

import android.content.DialogInterface;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game on Robolectric: the game's own GameThread runs it while this thread lets time
 * pass as it does on a phone and feeds the game the commands read from standard input (README).
 * Argument: extra Robolectric qualifiers, e.g. ko-rKR.
 */
public class Launcher {
	public static void main(String[] args) {
		System.setProperty("crash.qualifiers", args.length > 0 ? args[0] : "");
		var result = JUnitCore.runClasses(Game.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		// The exit code is 0 when the run passed and 1 when it failed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	@Config(qualifiers = Host.DISPLAY)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Game {
		/** Lets ms of real time pass, keeping the game's clock with it. */
		static void Pass(long ms) throws InterruptedException {
			// Sleeping and idling in 5 ms slices keeps fake time in step with real time. A value
			// that is not a multiple of 5 rounds up; for example, 12 gives three slices.
			for (; ms > 0; ms -= 5) {
				Thread.sleep(5);
				Host.Idle(5);
			}
		}

		@Test
		public void run() throws Exception {
			Host host = new Host(System.getProperty("crash.qualifiers"));
			host.view.surfaceCreated(host.holder);
			BlockingQueue<String> lines = new LinkedBlockingQueue<>();
			Thread reader = new Thread(() -> {
				try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
					for (String l; (l = in.readLine()) != null;)
						lines.add(l);
				} catch (Exception e) {
				}
				// Queued at end of input or on a read error, so the command loop always ends.
				lines.add("quit");
			});
			reader.setDaemon(true);
			reader.start();
			for (String line;;) {
				while ((line = lines.poll()) == null)
					Pass(5);
				// The line is trimmed first, so a blank line gives an empty first word, which the
				// empty case skips.
				String[] w = line.trim().split("\\s+");
				switch (w[0]) {
				case "down" -> host.Down(Integer.parseInt(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]));
				case "up" -> host.Up(Integer.parseInt(w[1]));
				case "tap" -> {
					host.Down(0, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
					// The press is held for 100 ms so the game's loop sees it.
					Pass(100);
					host.Up(0);
				}
				case "wait" -> Pass(Long.parseLong(w[1]));
				case "shot" -> host.Shot(w[1]);
				case "back" -> host.Back();
				case "yes", "no" -> ShadowAlertDialog.getLatestAlertDialog().getButton(
						w[0].equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				case "leave" -> host.view.surfaceDestroyed(host.holder);
				case "return" -> host.view.surfaceCreated(host.holder);
				case "quit" -> {
					return;
				}
				case "" -> {
				}
				default -> System.err.println("unknown command: " + line);
				}
			}
		}
	}
}
