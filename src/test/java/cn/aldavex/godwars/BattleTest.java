/*
 * Plays battles through GameHost with real frames and touches, and reads and drives the battle
 * page's private state by reflection. Each test clears cEngine.msCreated before launching, so
 * launch builds the engine afresh instead of reusing the static state an earlier test left. Damage
 * goes through the page's own modifyActorHp, so win and loss follow the battle's rules.
 * framesUntil plays frames until a condition holds or a frame limit runs out, so a slow path fails
 * an assertion instead of hanging.
 */
package cn.aldavex.godwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BattleTest {

	/**
	 * The host of the current test; open and the tests that launch themselves replace it, and
	 * framesUntil plays its frames.
	 */
	private GameHost host;

	private mainGamePage open(int level) {
		// Cleared so that launch builds a new engine instead of keeping the one an earlier test
		// made.
		ReflectionHelpers.setStaticField(cEngine.class, "msCreated", false);
		host = new GameHost().launch();
		// Closes what an earlier test left open and starts from the menu, as a fresh page:
		// transPage to the page already shown only restarts it.
		publicPage.exitPop();
		cEngine.transPage(3, 0);
		cEngine.transPage(2, level);
		// The new page gets 30 frames before its fields are read.
		host.frames(30);
		return ReflectionHelpers.getStaticField(cEngine.class, "curPage");
	}

	private static <T> T field(Object page, String name) {
		return ReflectionHelpers.getField(page, name);
	}

	/** Deals the damage through the battle's own hp rule, as a hit does. */
	private static void hit(mainGamePage page, cActor actor) {
		// A change of minus one million, used wherever the tests expect a single hit to destroy
		// the actor.
		hit(page, actor, -1000000);
	}

	private static void hit(mainGamePage page, cActor actor, int damage) {
		ReflectionHelpers.callInstanceMethod(page, "modifyActorHp",
				ClassParameter.from(cActor.class, actor), ClassParameter.from(int.class, damage));
	}

	/**
	 * Checks before each frame, so no more than limit frames play; the result is checked once
	 * more, so a condition met on the last frame still counts. For example, with limit 400 and the
	 * wave showing after 120 frames, 120 frames play and true is returned.
	 */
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
		// The first row of level 0's spawn table; its first entry is the actor type the test waits
		// for in row 1 of vActors.
		int[][] waves = page.ENEMY_COME[0][0];
		assertTrue(framesUntil(() -> {
			for (cActor actor : ((cActor[][]) field(page, "vActors"))[1]) {
				if (actor != null && actor.actorType == waves[0][0]) {
					return true;
				}
			}
			return false;
		}, 400));

		// Destroying enemyCastle must open popup 13 and move curLevel[0] on to 1.
		hit(page, enemyCastle);
		assertTrue(framesUntil(() -> absPage.popID == 13, 300));
		assertEquals(1, cEngine.saveData.curLevel[0]);
		// The popup lasts about levelCfg.BOX_SHOW_TIME frames: five frames short of that it is
		// still 13, and within ten more it is gone.
		host.frames(levelCfg.BOX_SHOW_TIME - 5);
		assertEquals(13, absPage.popID);
		assertTrue(framesUntil(() -> absPage.popID == 0, 10));
	}

	@Test
	public void losingTheOwnCastleShowsTheDefeatPopup() {
		mainGamePage page = open(1);
		// The hit goes to myCastle, so popup 4 marks the losing path.
		hit(page, field(page, "myCastle"));
		assertTrue(framesUntil(() -> absPage.popID == 4, 300));
	}

	/**
	 * Whatever page the engine shows now; the generic return lets callers take it as a
	 * mainGamePage.
	 */
	private static mainGamePage curPage() {
		return ReflectionHelpers.getStaticField(cEngine.class, "curPage");
	}

	/** Opens the site at (x, y) on the map and confirms its start popup. */
	private mainGamePage startFromMap(int x, int y) {
		host.tap(x, y);
		host.frame();
		// The first tap opens the site's popup and the frame after it lets that popup take the
		// confirm tap; the page must then be 2.
		host.tap(316, 396);
		host.frame();
		assertEquals(2, cEngine.getCurPage());
		// Waits until gameStatus is 0 and no popup is up, so the hits and taps that follow act on
		// running play.
		assertTrue(framesUntil(() -> mainGamePage.gameStatus == 0 && absPage.popID == absPage.NONE, 100));
		return curPage();
	}

	@Test
	public void theTutorialIsPlayedByTouchAndEndsOnTheMapWithTheStartingPurse() {
		// A new process on a new save: the tutorial is not over yet.
		ReflectionHelpers.setStaticField(cEngine.class, "msCreated", false);
		// isStudyOver is static, so a tutorial finished by an earlier test would otherwise be
		// skipped.
		mainGamePage.isStudyOver = false;
		host = new GameHost().launch();
		publicPage.exitPop();
		// The menu's start tap; with the tutorial not over, it leads to the battle page that the
		// steps below drive.
		host.tap(400, 300);
		host.frame();
		mainGamePage page = curPage();
		// taps[step - 1] is the touch for studyStep step; the null entry, step 4, is worked out
		// from the hero's position at that moment.
		int[][] taps = { { 399, 253 }, { 382, 254 }, { 400, 200 }, null, { 20, 200 }, { 207, 415 }, { 400, 200 },
				{ 64, 414 }, { 203, 415 }, { 64, 414 }, { 614, 411 }, { 391, 254 } };
		for (int step = 1; step <= taps.length; step++) {
			// An effectively final copy for the lambda, since step changes.
			int wanted = step;
			// Steps 2 and 3 take their touch once the camera has panned.
			assertTrue("step " + step, framesUntil(() -> (int) field(page, "studyStep") == wanted
					&& (wanted != 2 && wanted != 3 || (boolean) field(page, "isCameraMoveOver")), 1500));
			if (taps[step - 1] == null) {
				// The box that follows the hero.
				cActor mc = field(page, "mc");
				// The hero's x less cameraX gives its screen x, then 188 to the right and 95 up
				// reach the box.
				host.tap(mc.getX() - (int) field(page, "cameraX") + 188, mc.getY() - 95);
			} else {
				host.tap(taps[step - 1][0], taps[step - 1][1]);
			}
		}
		// After the last touch the tutorial must be over within 10 frames.
		assertTrue(framesUntil(() -> mainGamePage.isStudyOver, 10));

		hit(page, field(page, "enemyCastle"));
		// Winning the tutorial battle must bring up the map (page 4) with money at 5500, gold at
		// 50 and achievement 0 paid.
		assertTrue(framesUntil(() -> cEngine.getCurPage() == 4 && cEngine.saveData.money == 5500, 600));
		assertEquals(50, cEngine.saveData.gold);
		assertEquals(1, cEngine.saveData.achieveStatus[0]);
	}

	@Test
	public void pausingTheAppInABattleOpensThePauseMenuWhoseFirstButtonPlaysOn() {
		// At progress 1 the site at (331, 191) is open, as MapPagesTest also shows.
		host = MapPagesTest.openMap(1);
		startFromMap(331, 191);
		// A pause and resume as the activity lifecycle sends them; the frame after resume must
		// show popup 6 with gameStatus 1, and the tap at (402, 201) must clear both.
		host.controller.pause();
		host.controller.resume();
		host.frame();
		assertEquals(6, absPage.popID);
		assertEquals(1, mainGamePage.gameStatus);
		host.tap(402, 201);
		host.frame();
		assertEquals(absPage.NONE, absPage.popID);
		assertEquals(0, mainGamePage.gameStatus);
	}

	@Test
	public void aWonLevelPaysTheChosenBoxAndTheRewardLevelPaysItsCoins() {
		host = MapPagesTest.openMap(6);
		mainGamePage page = startFromMap(331, 191);
		hit(page, field(page, "enemyCastle"));
		// At progress 6 a win leads to popup 1.
		assertTrue(framesUntil(() -> absPage.popID == 1, 600));
		// The boxes can be touched once popup 1 has drawn them.
		host.frame();
		int money = cEngine.saveData.money;
		// Only the press is sent; within two frames popup 3 shows what was won.
		host.touch(MotionEvent.ACTION_DOWN, 263, 270);
		host.frames(2);
		assertEquals(3, absPage.popID);
		// won must be one to three times LEVEL_MONEY[1]; for a unit of 100, only 100, 200 or 300
		// pass.
		int won = cEngine.saveData.money - money;
		assertTrue("won " + won, won % mainGamePage.LEVEL_MONEY[1] == 0 && won / mainGamePage.LEVEL_MONEY[1] >= 1
				&& won / mainGamePage.LEVEL_MONEY[1] <= 3);
		// The tap at (400, 395) leaves for the map.
		host.tap(400, 395);
		host.frame();
		assertEquals(4, cEngine.getCurPage());

		// A new engine at progress 5, where the site at (300, 460) starts level 20, the level with
		// goldActor and goldMineTime.
		host = MapPagesTest.openMap(5);
		page = startFromMap(300, 460);
		assertEquals(20, (int) field(page, "curLevel"));
		// Every 120 damage to the gold mine drops a coin, which counts once its animation is over.
		hit(page, field(page, "goldActor"), -240);
		// A final copy for the lambda, since page was assigned twice.
		mainGamePage reward = page;
		assertTrue(framesUntil(() -> (int) field(reward, "goldReward") == 2, 100));
		// The timer's last tick.
		ReflectionHelpers.setField(page, "goldMineTime", 1);
		// Popup 8 must follow within 100 frames, and goldLevelTime must have been set.
		assertTrue(framesUntil(() -> absPage.popID == 8, 100));
		assertTrue(cEngine.saveData.goldLevelTime != 0);
		money = cEngine.saveData.money;
		host.tap(401, 337);
		host.frame();
		// Two coins at 5 each, so closing the popup raises money by 10.
		assertEquals(money + 2 * 5, cEngine.saveData.money);
		assertEquals(4, cEngine.getCurPage());
	}

	/**
	 * Calls the page's private getMCAttack, the value the rage item raises.
	 */
	private static int attack(mainGamePage page) {
		return ReflectionHelpers.callInstanceMethod(page, "getMCAttack");
	}

	@Test
	public void theRageItemRaisesTheHeroAttackForItsTimeOnly() {
		mainGamePage page = open(0);
		// Gold is set to 20 before the item taps.
		cEngine.saveData.gold = 20;
		int attack = attack(page);
		// The taps at (64, 414) and then (542, 415) use the item; one frame later the attack must
		// have risen by ITEM_DATA[2][0].
		host.tap(64, 414);
		host.tap(542, 415);
		host.frame();
		assertEquals(attack + mainGamePage.ITEM_DATA[2][0], attack(page));
		int[][] items = field(page, "itemSkillButton");
		// itemSkillButton[4][1] must reach 0 within ITEM_DATA[2][1] frames plus 5 to spare; one
		// frame after that the attack must be back to its base value.
		assertTrue(framesUntil(() -> items[4][1] == 0, mainGamePage.ITEM_DATA[2][1] + 5));
		host.frame();
		assertEquals(attack, attack(page));
	}

	@Test
	public void anArcherShootsFlatAtAnEnemyOnItsOwnX() {
		mainGamePage page = open(0);
		cActor[][] actors = field(page, "vActors");
		// Type 16 with direct 2 is read from vActors[0] and type 0 with direct 1 from vActors[1],
		// both at x 500, so the two share an x.
		int archer = create(page, 16, 500, mainGamePage.MONSTER_POSY[1], 2);
		int enemy = create(page, 0, 500, mainGamePage.MONSTER_POSY[0], 1);
		// A bullet from the archer aimed at the enemy; the arrow, actor type 42, is looked for in
		// vActors[0] and must have a vertical speed of 0.
		ReflectionHelpers.callInstanceMethod(page, "createBullet", ClassParameter.from(cActor.class, actors[0][archer]),
				ClassParameter.from(cActor.class, actors[1][enemy]));
		for (cActor actor : actors[0]) {
			if (actor != null && actor.actorType == 42) {
				assertEquals(0, actor.getSpeedY());
				return;
			}
		}
		// Reached only if no actor of type 42 was created.
		throw new AssertionError("no arrow");
	}

	/**
	 * Calls the page's private createActor and returns its int result, which callers use as the
	 * index into vActors.
	 */
	private static int create(mainGamePage page, int type, int x, int y, int direct) {
		return ReflectionHelpers.callInstanceMethod(page, "createActor", ClassParameter.from(int.class, type),
				ClassParameter.from(int.class, x), ClassParameter.from(int.class, y), ClassParameter.from(int.class, direct));
	}

	@Test
	public void theSecondCampsHeroAttackComesFromItsOwnTable() {
		ReflectionHelpers.setStaticField(cEngine.class, "msCreated", false);
		host = new GameHost().launch();
		// CurCamp is static, so it is set back to 0 in finally even when the assertion fails, and
		// later tests start on camp 0.
		absPage.CurCamp = 1;
		try {
			assertEquals(mainGamePage.MC_DATA[1][1][2], mainGamePage.getMcBaseAttck(1));
		} finally {
			absPage.CurCamp = 0;
		}
	}
}
