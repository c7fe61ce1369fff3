/*
 * Gives the tests and play.sh one object that holds the launched activity, its cEngine view and
 * the Graphics renderer, so every later call works on the same instance; launch must come before
 * any other method. Input goes in through dispatchTouchEvent and dispatchKeyEvent, and each action
 * is followed by frame(), which first runs the main looper's due tasks and then draws. screen()
 * reports the page, the popup and save values, plus the toasts and dialogs it has not yet
 * reported, keeping its own counters for those.
 */
package cn.aldavex.godwars;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a device, with Robolectric as the device: it launches GameActivity, plays
 * GLSurfaceView's GL thread (surface created, 800x480, then one frame after another on this
 * thread, with the main looper's due tasks run between frames) and delivers touches and keys as
 * a device does. main() reads play commands from standard input (see play.sh); the tests drive
 * the same launch through its methods.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameHost {
	/**
	 * Printed at start and after any command that is unknown or fails to parse.
	 */
	static final String USAGE = "commands: tap X Y | down X Y | move X Y | up X Y | key N | back | wait N"
			+ " | pause | resume | quit";
	/**
	 * Kept so that pause and resume can drive the activity's lifecycle.
	 */
	ActivityController<GameActivity> controller;
	GameActivity activity;
	cEngine view;
	Graphics graphics;
	/**
	 * How many toasts and dialogs screen() has already reported; each call reports only those past
	 * these counts.
	 */
	private int toastsSeen;
	private int dialogsSeen;

	public static void main(String[] args) {
		// The game logs to standard output; the screen lines get it to themselves.
		System.setOut(System.err);
		// Runs play as a JUnit test, so the Robolectric runner sets up the sandbox; the exit code
		// is 0 only if it passed.
		Result result = new JUnitCore().run(GameHost.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		// Autoflush, so each screen line reaches the reader at once.
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		launch();
		out.println(USAGE);
		out.println(screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// Ends at end of input or on quit; a blank line splits to one empty word, falls to the
		// default case and prints the usage.
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			if (!command(line.trim())) {
				out.println(USAGE);
			}
			out.println(screen());
		}
	}

	/** Starts the app as a launcher would, then creates and sizes the GL surface. */
	public GameHost launch() {
		// A device has an ANDROID_ID; Robolectric has none until one is set.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// The game's view is the first child of the content frame.
		view = (cEngine) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The renderer kept in mRenderer is a Graphics, whose callbacks are called here in place
		// of a GL thread.
		graphics = ReflectionHelpers.getField(view, "mRenderer");
		graphics.onSurfaceCreated(null, null);
		graphics.onSurfaceChanged(null, Graphics.CANVAS_WIDTH, Graphics.CANVAS_HEIGHT);
		// One frame, so the first screen is drawn before launch returns.
		frame();
		return this;
	}

	/** One pass of the GL thread's loop. */
	public void frame() {
		// Due main-thread tasks run first, so anything posted there, such as a billing answer, is
		// seen by this frame's draw.
		shadowOf(Looper.getMainLooper()).idle();
		graphics.onDrawFrame(null);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/**
	 * Sends a touch through the view's own handling. The surface is 800x480, so the view's
	 * pixels are the game's logical coordinates.
	 */
	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same, and meta state is 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the pool after dispatch.
		event.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A frame between press and release, so the page handles the press in an update of its own
		// before the release.
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** Presses and releases a key through the activity, as a device delivers it. */
	public void key(int keyCode) {
		// No frame between down and up, so both reach the game before its next update.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	boolean command(String line) {
		// Split on runs of whitespace; a missing or non-numeric argument throws, and the catch
		// turns that into false.
		String[] words = line.split("\\s+");
		try {
			switch (words[0]) {
			case "tap":
				tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
				return true;
			case "down":
			case "move":
			case "up":
				int action = words[0].equals("down") ? MotionEvent.ACTION_DOWN
						: words[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
				touch(action, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
				frame();
				return true;
			case "key":
				key(Integer.parseInt(words[1]));
				return true;
			case "back":
				key(KeyEvent.KEYCODE_BACK);
				return true;
			case "wait":
				frames(Integer.parseInt(words[1]));
				return true;
			// pause plays no frame; resume plays one so the game can react.
			case "pause":
				controller.pause();
				return true;
			case "resume":
				controller.resume();
				frame();
				return true;
			default:
				return false;
			}
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** What the screen shows, as one line, then each toast and dialog shown since the last call. */
	public String screen() {
		RecordData save = cEngine.saveData;
		StringBuilder line = new StringBuilder("page=" + cEngine.getCurPage() + " pop=" + absPage.popID
				+ " money=" + save.money + " gold=" + save.gold + " level=" + save.curLevel[0]);
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			// The toast's text is read from its shadow's text field.
			line.append("\ntoast: ").append((Object) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
		}
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			Dialog dialog = dialogs.get(dialogsSeen);
			// Only AlertDialog messages are read; any other dialog is listed as null.
			CharSequence text = dialog instanceof AlertDialog
					? ((ShadowAlertDialog) Shadow.extract(dialog)).getMessage() : null;
			line.append("\ndialog: ").append(text);
		}
		return line.toString();
	}
}
