package cn.aldavex.godwars;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameStartTest {

	@Test
	public void opensOnTheMenuHelpGoesBackThroughTheLogoAndANewSaveStartsTheTutorial() {
		GameHost host = new GameHost().launch();
		assertEquals(3, cEngine.getCurPage());
		Object version = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(cEngine.class, "curPage"), "lanel_Verion");
		assertEquals("版本号 1.0.6", ReflectionHelpers.getField(version, "mCaption"));

		host.tap(758, 43);
		assertEquals(6, cEngine.getCurPage());
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(0, cEngine.getCurPage());
		for (int i = 0; i < 400 && cEngine.getCurPage() == 0; i++) {
			host.frame();
		}
		assertEquals(3, cEngine.getCurPage());

		host.tap(400, 300);
		host.frame();
		assertEquals(2, cEngine.getCurPage());
		assertEquals(-1, (int) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(cEngine.class, "curPage"), "curLevelType"));
	}
}
