/*
 * Opens the map through openMap and presses its sites and bottom buttons, checking popups, pages
 * and save values after each step. press and drag play the frames each touch needs, and field
 * reads the current page's private fields by name. Taps are positions in the 800x480 logical
 * space, so moving a button means updating its coordinates here.
 */
package cn.aldavex.godwars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.MotionEvent;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The map (page 4) and the pages its bottom buttons open. */
@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MapPagesTest {

	private GameHost host;

	/**
	 * Starts the engine afresh on a save past the tutorial, at the given progress, and opens the
	 * map from the menu. The engine's statics outlive an engine in one JVM, so the popup and the
	 * new-achievement notice an earlier test left are cleared, as a new process has neither.
	 */
	static GameHost openMap(int level) {
		ReflectionHelpers.setStaticField(cEngine.class, "msCreated", false);
		GameHost host = new GameHost().launch();
		publicPage.exitPop();
		absPage.newAchieve = absPage.NONE;
		cEngine.saveData.achieveStatus[0] = 1;
		cEngine.saveData.curLevel[0] = (byte) level;
		// Start on the menu, which leads a save like this to the map (page 4).
		host.tap(400, 300);
		host.frame();
		assertEquals(4, cEngine.getCurPage());
		return host;
	}

	static <T> T field(String name) {
		// Returns whatever type the caller expects; a wrong type shows up as a ClassCastException
		// at the caller.
		return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(cEngine.class, "curPage"), name);
	}

	/** A tap, then the frame in which the page carries out what the release chose. */
	private void press(int x, int y) {
		host.tap(x, y);
		host.frame();
	}

	/**
	 * One frame after each of down, move and up, so each step is an update of its own.
	 */
	private void drag(int x, int fromY, int toY) {
		host.touch(MotionEvent.ACTION_DOWN, x, fromY);
		host.frame();
		host.touch(MotionEvent.ACTION_MOVE, x, toY);
		host.frame();
		host.touch(MotionEvent.ACTION_UP, x, toY);
		host.frame();
	}

	@Test
	public void anUnlockedSiteAsksFirstAndStartsItsLevelAfterItsStory() {
		host = openMap(1);
		press(221, 275);
		assertEquals("site 2 is past the progress", absPage.NONE, absPage.popID);
		// At progress 1 site (331, 191) opens popup 3, and (483, 396) closes it.
		press(331, 191);
		assertEquals(3, absPage.popID);
		press(483, 396);
		assertEquals(absPage.NONE, absPage.popID);

		// 10 gold is too little for what (430, 37) offers in popup 11, so its confirm at (316,
		// 395) must lead to popup 17 and spend nothing.
		cEngine.saveData.gold = 10;
		press(430, 37);
		assertEquals(11, absPage.popID);
		press(316, 395);
		assertEquals("too little gold asks to recharge", 17, absPage.popID);
		assertEquals(10, cEngine.saveData.gold);
		assertEquals(0, cEngine.saveData.equipLevel[0][0]);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(absPage.NONE, absPage.popID);

		// Site (221, 127) and its confirm bring a story popup first; a tap anywhere then starts
		// the battle on curLevel 0.
		press(221, 127);
		press(316, 396);
		assertEquals(absPage.POP_STORY, absPage.popID);
		host.tap(400, 240);
		assertEquals(2, cEngine.getCurPage());
		assertEquals(0, (int) field("curLevel"));
	}

	@Test
	public void theHeroPageRaisesASkillForItsPriceAndNotWithoutTheMoney() {
		host = openMap(2);
		cEngine.saveData.money = 600;
		press(368, 420);
		assertEquals(7, cEngine.getCurPage());
		press(667, 106);
		assertEquals(2, absPage.popID);
		press(316, 337);
		assertEquals(1, absPage.popID);
		press(401, 337);
		assertEquals(1, cEngine.saveData.skillLevel[2]);
		// The first money spent also pays achievement 7.
		assertEquals(600 - heroPage.SKILL_COST_MONEY[0] + mainGamePage.ACHIEVE_DATA[7][1], cEngine.saveData.money);

		// The second raise must meet POP_NOTICE instead, and (401, 337) closes it with
		// skillLevel[2] still 1.
		press(667, 106);
		press(316, 337);
		assertEquals(absPage.POP_NOTICE, absPage.popID);
		press(401, 337);
		assertEquals(absPage.NONE, absPage.popID);
		assertEquals(1, cEngine.saveData.skillLevel[2]);
	}

	@Test
	public void raisingTheLastPassiveSkillToTheTopPaysItsAchievement() {
		host = openMap(8);
		// top is the number of cost steps, the highest level; skills 3 to 5 are already there and
		// skill 2 is one short, so one raise tops them all and must pay achievement 29.
		byte top = (byte) heroPage.SKILL_COST_MONEY.length;
		cEngine.saveData.skillLevel[2] = (byte) (top - 1);
		cEngine.saveData.skillLevel[3] = cEngine.saveData.skillLevel[4] = cEngine.saveData.skillLevel[5] = top;
		cEngine.saveData.money = 100000;
		press(368, 420);
		press(667, 106);
		press(316, 337);
		assertEquals(1, cEngine.saveData.achieveStatus[29]);
	}

	@Test
	public void theSoldierPageBuysEquipsAndTakesOutASoldier() {
		host = openMap(1);
		cEngine.saveData.money = 600;
		press(491, 420);
		assertEquals(8, cEngine.getCurPage());
		// Scrolls the list so that (627, 380) is the card for soldier type 16, as the checks on
		// actorLevel[16] and its price show.
		drag(300, 330, 80);
		press(627, 380);
		assertEquals(0, absPage.popID);
		press(316, 337);
		assertEquals(0, cEngine.saveData.actorLevel[16]);
		// The price is MONSTER_DATA[16][11], and the first spending pays achievement 7, as on the
		// hero page.
		assertEquals(600 - levelCfg.MONSTER_DATA[16][11] + mainGamePage.ACHIEVE_DATA[7][1], cEngine.saveData.money);

		press(627, 380);
		// The second press puts type 16 into the first free slot of soldierTypeButton[0], where -1
		// marks an empty slot.
		assertArrayEquals(new byte[] { 15, 16, -1, -1, -1 }, cEngine.saveData.soldierTypeButton[0]);
		// Dragging up hid the slot bar; dragging down shows it again.
		drag(300, 200, 210);
		// Touching the first slot takes out 15, and 16 moves up into its place.
		host.touch(MotionEvent.ACTION_DOWN, 139, 433);
		host.frame();
		host.touch(MotionEvent.ACTION_UP, 139, 433);
		host.frame();
		assertArrayEquals(new byte[] { 16, -1, -1, -1, -1 }, cEngine.saveData.soldierTypeButton[0]);
	}

	/** References held on the image behind the first module of a sprite. */
	private static int references(cSprite sprite) {
		// Reads mRefCount of the first module's image; the test compares it across 10 frames.
		Image[][] images = ReflectionHelpers.getField(sprite, "imageOfExtPal");
		return ReflectionHelpers.getField(ReflectionHelpers.getField(images[0][0], "mBase"), "mRefCount");
	}

	@Test
	public void aLockedSlotsPackOfferHoldsOneIconHoweverLongItShows() {
		host = openMap(1);
		press(491, 420);
		// A touch on the slot at (279, 433) opens the pack offer with shopIcon.
		host.touch(MotionEvent.ACTION_DOWN, 279, 433);
		host.frame();
		host.touch(MotionEvent.ACTION_UP, 279, 433);
		host.frame();
		int held = references(field("shopIcon"));
		host.frames(10);
		assertEquals(held, references(field("shopIcon")));
	}

	@Test
	public void aSwipeFromAShopCardBuysNothingWhileATapOnItDoes() {
		host = openMap(1);
		press(615, 420);
		assertEquals(9, cEngine.getCurPage());
		// activeX scrolls the cards, so the card's screen x is 176 plus activeX.
		int x = 176 + (int) field("activeX");
		host.touch(MotionEvent.ACTION_DOWN, x, 376);
		host.frame();
		// A 40-pixel move before the release makes the touch a swipe, and no popup must open.
		host.touch(MotionEvent.ACTION_MOVE, x + 40, 376);
		host.frame();
		host.touch(MotionEvent.ACTION_UP, x + 40, 376);
		host.frames(2);
		assertEquals(absPage.NONE, absPage.popID);

		press(176 + (int) field("activeX"), 376);
		assertEquals(0, absPage.popID);
	}

	@Test
	public void theAchievementListScrollsWithinItsRows() {
		host = openMap(0);
		press(740, 420);
		assertEquals(10, cEngine.getCurPage());
		// A 300-pixel drag up moves activeY to -300.
		drag(300, 400, 100);
		assertEquals(-300, (int) field("activeY"));
		drag(300, 400, 40);
		assertEquals("a move at the top bar does not scroll", -300, (int) field("activeY"));
		drag(300, 100, 450);
		assertEquals(0, (int) field("activeY"));
		// Eight drags of 380 would reach -3040 without a limit, but activeY must stop at -2912,
		// its lowest value.
		for (int i = 0; i < 8; i++) {
			drag(300, 450, 70);
		}
		assertEquals(-2912, (int) field("activeY"));
	}
}
