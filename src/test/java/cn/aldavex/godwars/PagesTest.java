/*
 * Walks the game through every page and every kind of battle, with System.out and System.err
 * caught in one buffer and restored in a finally. It then fails on any load error or game-loop
 * stack trace found in that buffer or in the Android log.
 */
package cn.aldavex.godwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PagesTest {

	@Test
	public void everyPageAndEveryKindOfBattleLoadsAllItsFilesAndDraws() {
		// Robolectric's player plays any file it is told the length of.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		GameHost host = new GameHost().launch();
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so every println is already in the buffer when it is read below.
		System.setOut(new PrintStream(printed, true));
		System.setErr(new PrintStream(printed, true));
		try {
			for (int page : new int[] { 6, 4, 7, 8, 9, 10, 0, 5, 3 }) {
				publicPage.exitPop();
				cEngine.transPage(page, 0);
				host.frames(3);
				assertEquals(page, cEngine.getCurPage());
			}
			// Normal, fight, boss, live and reward levels, then the tutorial.
			for (int level : new int[] { 0, 2, 4, 5, 20, absPage.NONE }) {
				publicPage.exitPop();
				// As in SlipsTest.open, page 3 comes first, then the battle page with the level as
				// transPage's second argument.
				cEngine.transPage(3, 0);
				cEngine.transPage(2, level);
				host.frames(30);
			}
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		String log = printed.toString();
		assertFalse(log, log.contains("LOAD FILE ERROR"));
		// A stack trace printed through cEngine.run contains this text, so any exception the game
		// loop printed fails the test.
		assertFalse(log, log.contains("cEngine.run("));
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, item.msg.startsWith("cannot open") || item.msg.startsWith("cannot load"));
		}
	}
}
