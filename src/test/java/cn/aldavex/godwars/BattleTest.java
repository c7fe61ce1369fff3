package cn.aldavex.godwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BattleTest {

	private GameHost host;

	private mainGamePage open(int level) {
		host = new GameHost().launch();
		// Closes what an earlier test left open and starts from the menu, as a fresh page:
		// transPage to the page already shown only restarts it.
		publicPage.exitPop();
		cEngine.transPage(3, 0);
		cEngine.transPage(2, level);
		host.frames(30);
		return ReflectionHelpers.getStaticField(cEngine.class, "curPage");
	}

	private static <T> T field(Object page, String name) {
		return ReflectionHelpers.getField(page, name);
	}

	/** Deals the damage through the battle's own hp rule, as a hit does. */
	private static void hit(mainGamePage page, cActor actor) {
		ReflectionHelpers.callInstanceMethod(page, "modifyActorHp",
				ClassParameter.from(cActor.class, actor), ClassParameter.from(int.class, -1000000));
	}

	private boolean framesUntil(java.util.function.BooleanSupplier done, int limit) {
		for (int i = 0; i < limit && !done.getAsBoolean(); i++) {
			host.frame();
		}
		return done.getAsBoolean();
	}

	@Test
	public void aNormalLevelSendsItsWavesAndIsWonByDestroyingTheEnemyCastle() {
		mainGamePage page = open(0);
		cActor mc = field(page, "mc");
		assertEquals(31, mc.actorType);
		cActor enemyCastle = field(page, "enemyCastle");
		assertNotNull(field(page, "myCastle"));
		assertNotNull(enemyCastle);
		int[][] waves = page.ENEMY_COME[0][0];
		assertTrue(framesUntil(() -> {
			for (cActor actor : ((cActor[][]) field(page, "vActors"))[1]) {
				if (actor != null && actor.actorType == waves[0][0]) {
					return true;
				}
			}
			return false;
		}, 400));

		hit(page, enemyCastle);
		assertTrue(framesUntil(() -> absPage.popID == 13, 300));
		assertEquals(1, cEngine.saveData.curLevel[0]);
		host.frames(levelCfg.BOX_SHOW_TIME - 5);
		assertEquals(13, absPage.popID);
		assertTrue(framesUntil(() -> absPage.popID == 0, 10));
	}

	@Test
	public void losingTheOwnCastleShowsTheDefeatPopupAndTheTutorialStartsAtStepOne() {
		mainGamePage page = open(1);
		hit(page, field(page, "myCastle"));
		assertTrue(framesUntil(() -> absPage.popID == 4, 300));

		page = open(absPage.NONE);
		assertTrue(framesUntil(() -> (int) field(ReflectionHelpers.getStaticField(cEngine.class, "curPage"), "studyStep") == 1, 100));
	}
}
