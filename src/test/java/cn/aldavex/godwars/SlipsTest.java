/*
 * Checks single game rules by reaching into pages with Robolectric's ReflectionHelpers: the prop
 * ids a shop purchase logs, the slot a third gold pack unlocks, the map's failure tips, a summon's
 * cooldown mask and the level-13 soldier unlock. Each test starts from a freshly launched host and
 * sets the save data it relies on. It then opens a page through open and calls the page's private
 * methods directly.
 */
package cn.aldavex.godwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.MaskRegion;

import org.apache.http.NameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import cn.aldavex.pay.DBOperation;

@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SlipsTest {

	private GameHost host;

	@Before
	public void launch() {
		host = new GameHost().launch();
		publicPage.exitPop();
	}

	/** Opens a page afresh from the menu. */
	private <T> T open(int page, int param) {
		cEngine.transPage(3, 0);
		cEngine.transPage(page, param);
		host.frame();
		return ReflectionHelpers.getStaticField(cEngine.class, "curPage");
	}

	private static int indexOf(int[] values, int value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] == value) {
				return i;
			}
		}
		// Failing here names the missing value, instead of handing -1 on to an array index.
		throw new AssertionError(value);
	}

	@Test
	public void theShopLogsThePropIdOfTheCardBought() {
		cEngine.saveData.goldBoxNum = 0;
		cEngine.saveData.equipLevel[0][1] = 0;
		shopPage shop = open(9, 0);
		int[] types = ReflectionHelpers.getField(shop, "shopType");
		// Positions are looked up rather than fixed, so a reordered shop still buys the same two
		// types; a missing type fails in indexOf.
		int general = indexOf(types, 10);
		int pack = indexOf(types, 4);
		// dealBuyItem takes no argument; the item is chosen by setting the static selection before
		// each call.
		absPage.curSelectIndex = general;
		ReflectionHelpers.callInstanceMethod(shop, "dealBuyItem");
		absPage.curSelectIndex = pack;
		ReflectionHelpers.callInstanceMethod(shop, "dealBuyItem");
		Set<String> ids = new HashSet<String>();
		for (NameValuePair pair : DBOperation.searchProp("prop")) {
			ids.add(pair.getValue());
		}
		assertTrue(ids.toString(), ids.toString().contains("\"propNum\":\"100104\""));
		assertTrue(ids.toString(), ids.toString().contains("\"propNum\":\"100113\""));
	}

	@Test
	public void theSoldierPageNamesTheSlotTheThirdPackUnlocks() {
		cEngine.saveData.goldBoxNum = 2;
		cEngine.saveData.gold = 1000;
		soldierPage page = open(8, 0);
		// Answers pop-up 7 with its first choice confirmed; with two packs already bought and 1000
		// gold, the test expects this to buy the third.
		absPage.popID = 7;
		absPage.popSelectIndex = 0;
		absPage.isPopSure = true;
		ReflectionHelpers.callInstanceMethod(page, "updateTouchPop");
		assertEquals(3, cEngine.saveData.goldBoxNum);
		assertEquals("成功解锁第5格兵种槽", publicPage.noticeStr);
	}

	@Test
	public void theMapPicksAmongItsThreeFailureTips() {
		Set<Integer> tips = new HashSet<Integer>();
		// Each open goes through the menu again; all three tips must show within 30 openings, and
		// a fourth distinct value would fail too.
		for (int i = 0; i < 30; i++) {
			tips.add((Integer) ReflectionHelpers.getField(open(4, 0), "ram"));
		}
		assertEquals(3, tips.size());
	}

	@Test
	public void aSummonsMaskLastsTheWholeCooldownAndLevelThirteenAnnouncesItsSoldier() {
		cEngine.saveData.curLevel[0] = 12;
		mainGamePage page = open(2, 12);
		host.frames(30);
		ReflectionHelpers.callInstanceMethod(page, "dealSendSoldier", ClassParameter.from(int.class, 0));
		int cd = ReflectionHelpers.callInstanceMethod(page, "getMaxCd",
				ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0));
		MaskRegion[][] masks = ReflectionHelpers.getField(page, "mask_cd");
		// A delta of 0 asks for exact equality, so a cooldown of 150 must give an mTime of 10.
		assertEquals(cd / 15f, (float) ReflectionHelpers.getField(masks[0][0], "mTime"), 0f);

		// Taking a million HP from the enemy castle forces the win that moves the save on to level
		// 13.
		ReflectionHelpers.callInstanceMethod(page, "modifyActorHp", ClassParameter.from(cActor.class,
				ReflectionHelpers.getField(page, "enemyCastle")), ClassParameter.from(int.class, -1000000));
		// The loop stops after at most 100 frames, so a win that never registers fails the
		// assertion instead of looping forever.
		for (int i = 0; i < 100 && cEngine.saveData.curLevel[0] == 12; i++) {
			host.frame();
		}
		assertEquals(13, cEngine.saveData.curLevel[0]);
		assertEquals(23, absPage.newSoldier);
	}
}
