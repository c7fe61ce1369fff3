/*
 * Checks the start of the game: the menu (page 3) after launch with its version label, help and
 * the way back through the logo page, back pressed as the game starts, and that what a page change
 * saves is read again by a fresh engine. Each test clears msCreated so that launch builds a new
 * engine.
 */
package cn.aldavex.godwars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStartTest {

	@Test
	public void opensOnTheMenuHelpGoesBackThroughTheLogoAndANewSaveStartsTheTutorial() {
		ReflectionHelpers.setStaticField(cEngine.class, "msCreated", false);
		GameHost host = new GameHost().launch();
		assertEquals(3, cEngine.getCurPage());
		// lanel_Verion is the menu's version label, and its mCaption holds the text shown.
		Object version = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(cEngine.class, "curPage"), "lanel_Verion");
		assertEquals("版本号 1.0.6", ReflectionHelpers.getField(version, "mCaption"));

		// (758, 43) opens page 6; back leads to page 0, which must turn to the menu by itself
		// within 400 frames.
		host.tap(758, 43);
		assertEquals(6, cEngine.getCurPage());
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, cEngine.getCurPage());
		for (int i = 0; i < 400 && cEngine.getCurPage() == 0; i++) {
			host.frame();
		}
		assertEquals(3, cEngine.getCurPage());
		// vPage lists the page stack, on which the menu must not be pushed a second time.
		assertEquals("the logo and the menu stand once each on the page stack", "[0, 3]", cEngine.vPage.toString());

		host.tap(400, 300);
		host.frame();
		assertEquals(2, cEngine.getCurPage());
		// On a new save the battle page starts with curLevelType -1.
		assertEquals(-1, (int) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(cEngine.class, "curPage"), "curLevelType"));
	}

	@Test
	public void backOnTheMenuAsItStartsTheGameIsNotHandedOnToTheMap() {
		ReflectionHelpers.setStaticField(cEngine.class, "msCreated", false);
		GameHost host = new GameHost().launch();
		publicPage.exitPop();
		absPage.newAchieve = absPage.NONE;
		// achieveStatus[0] set to 1 marks the save as past the tutorial, so start leads to the
		// map.
		cEngine.saveData.achieveStatus[0] = 1;
		host.touch(MotionEvent.ACTION_DOWN, 400, 300);
		host.frame();
		// The menu only warns; the map that the next frame opens must not take the key as well.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(4, cEngine.getCurPage());
	}

	@Test
	public void whatAPageChangeSavesComesBackWhenTheEngineStartsAgain() {
		ReflectionHelpers.setStaticField(cEngine.class, "msCreated", false);
		GameHost host = new GameHost().launch();
		RecordData save = cEngine.saveData;
		save.money = 1234;
		save.gold = 56;
		save.curLevel[0] = 7;
		save.achieveStatus[0] = 1;
		save.achieveStatus[35] = 1;
		save.equipLevel[0][2] = 3;
		// Changing to page 6 writes the save.
		host.tap(758, 43);
		assertEquals(6, cEngine.getCurPage());

		// A new process: the engine starts again on the same files and reads the save.
		ReflectionHelpers.setStaticField(cEngine.class, "msCreated", false);
		new GameHost().launch();
		RecordData loaded = cEngine.saveData;
		// A different RecordData object, so its values must have come from the files.
		assertNotSame(save, loaded);
		assertEquals(1234, loaded.money);
		assertEquals(56, loaded.gold);
		assertArrayEquals(save.curLevel, loaded.curLevel);
		assertArrayEquals(save.achieveStatus, loaded.achieveStatus);
		assertArrayEquals(save.equipLevel[0], loaded.equipLevel[0]);
	}
}
