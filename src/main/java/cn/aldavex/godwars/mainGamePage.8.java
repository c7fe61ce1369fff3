package cn.aldavex.godwars;

import android.graphics.Rect;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;
import javax.microedition.lcdui.MaskRegion;

public class mainGamePage extends absPage {

	private int[][] itemSkillButton;
	public static final int[] LEVEL_MONEY_RATE;
	public static final int[] LEVEL_MONEY;
	public static final int[] LEVEL_EXP;


	private cSprite activeUISprite;
	private cSprite uiSprite;
	private cSprite boxSprite;
	private MaskRegion[][] mask_cd;
	private cActor mc;
	private cActor enemyCastle;
	private cActor myCastle;
	private LabelTTF mc_hp;
	private LabelTTF choose_box;
	private LabelTTF money_label;
	private LabelTTF my_cast_hp;
	private LabelTTF enemy_cast_hp;
	private LabelTTF reward_exp;
	private LabelTTF reward_money;
	private LabelTTF no_money;
	private LabelTTF game_fail;
	private LabelTTF game_fail_notice1;
	private LabelTTF game_fail_notice2;
	private LabelTTF mc_power;
	private LabelTTF mc_active_time;
	private LabelTTF mc_rc;
	public static int gameStatus;


	private int goldMineTime;
	private int StartTime;
	private int VictoryTime;
	private int failedTime;
	private int mcAliveTime;
	private int totalKillNum;
	private int KillNumTime;
	private int liveNoticeNum;
	private int liveModeTime;
	int x, y, auto;
	private int createMoneyIndex;
	private int curLevel;
	private int buttonSatus;
	private int shutPressButtunStatus;
	private int curUsedSkillItemIndex;
	private int curLevelType;
	private int status;
	private boolean isNormalBossMode;
	private boolean isShowWaitCD;
	private boolean isShowNeedPower;
	private boolean isShowRk;
	private int studyStep;
	private boolean isUIDrawed;
	private int BUTTON_SOLDIER;
	private int BUTTON_BOX;
	private int mask_solider;
	private int mask_skill;

	private int gameFailedShowIndex;
	private int goldReward;
	public Rect[][] touchAreas;


	private void paintUIActive(Graphics g) {
		cActor pro;

		if (isNormalBossMode) {
			pro = myCastle;
		} else {
			pro = mc;
		}
		paintBarValue(g, pro, 0, 118, 20, 147);
		paintBarValue(g, pro, 1, 126, 48, 147);
		paintBarValue(g, pro, 2, 90, 70, 52);

		if (isNormalBossMode) {
			pro = enemyCastle;
			paintBarValue(g, pro, 0, 538, 20, 147);
		}

		g.setColor(0xffffffff);
		g.drawLableTTF(enemy_cast_hp, 622, 15, 1);
		g.drawLableTTF(mc_power, 186, 42, 1);
		g.drawLableTTF(my_cast_hp, 196, 15, 1);

		g.setColor(0xffff0000);
		g.drawLableTTF(mc_rc, 140, 69, 1);

		/******** 科技工具 cd *********/
		int curCd;
		for (int i = 0; i < 2; i++) {
			// Column 1 of rows 4 and 5 of itemSkillButton is read as a remaining cooldown; the
			// overlay shows only while it is above 0. The animation frame comes from system_count
			// modulo the animation length, so it loops independently of curAf.
			if ((curCd = itemSkillButton[i + 4][1]) > 0) {
				activeUISprite.drawFrame(i + 4, g);
				activeUISprite
						.drawAnimation(
								i + 0,
								(int) (cEngine.system_count % (activeUISprite.AnimFrame[i + 0].length)),
								0, 0, g, false, false);
			}
		}

		uiSprite.drawFrame(80, g);
		publicPage.paintNum(g, uiSprite, 35, cEngine.saveData.gold, 48, 326,
				13, 2);

		/******** 复活 *********/
		if (mc.hp == 0 && mcAliveTime >= 0) {
			activeUISprite.drawFrame(0, g);
			uiSprite.drawFrame(68, g);
			publicPage.drawString(g, (mcAliveTime / 15) + "", 0xffffffff, 16, true,
					68, 118, 17, mc_active_time);
		} else {
			/******** hp *********/
			if (isNormalBossMode) {
				g.setColor(0xff0000);
				// Bar width scales to 115 pixels, e.g. hp 50 of max 200 gives 50 * 115 / 200 = 28.
				g.fillRect(60, 100, mc.hp * 115 / getActorMaxHp(mc), 5);
				g.setColor(0xffffffff);
				g.drawLableTTF(mc_hp, 107, 95, 1);
				if (mc.camp == 0) {
					try {
						activeUISprite.drawFrame(2, g);
					} catch (Exception e) {
						activeUISprite.drawFrame(2, g);
					}

				} else {
					activeUISprite.drawFrame(3, g);
				}
			}

		}

		// KillNumTime drops once per paint, so the kill count stays up for that many frames and
		// hides while the hero is dead.
		if (totalKillNum > 0 && KillNumTime > 0 && mc.hp > 0) {
			activeUISprite.drawFrame(36, 400, 102 ,g,false,false);
			publicPage.paintNum(g, activeUISprite, 26, totalKillNum,
					370, 103, 27, 1);
			KillNumTime--;
		}

		if (buttonSatus == BUTTON_SOLDIER) {
			for (int i = 0; i < mask_cd[mask_solider].length; i++) {
				if (mask_cd[mask_solider][i] != null) {
					mask_cd[mask_solider][i].draw(g);
				}
			}
		} else {
			for (int i = 0; i < mask_cd[mask_skill].length; i++) {
				if (mask_cd[mask_skill][i] != null) {
					mask_cd[mask_skill][i].draw(g);
				}
			}
		}

		// In level type 1 the notice slides left 5 pixels per frame. Once x is below -50 (and y
		// above 5) the step flips sign, so x then alternates between -55 and -50 until
		// liveModeTime runs out and both reset to 0. Only x affects the drawing.
		if (curLevelType == 1) {
			if (liveModeTime > 0) {
				liveModeTime--;
				if (x < -50 && y > 5) {
					auto = -auto;
				} else {
					auto = 5;
				}
				x -= auto;
				y += auto;
			} else {
				x = 0;
				y = 0;
			}
			if (liveNoticeNum > 0) {
				// liveNoticeNum 1 maps to frame 71, 2 to 72, and so on; 0 draws nothing.
				activeUISprite.drawFrame(liveNoticeNum - 1 + 71, x, 0,
						g,false,false);
			}
		}
		
		// Only one notice plays per frame, in the order wait-CD, need-power, rk. All three share
		// activeUISprite.curAf, so resetting it to 0 when one finishes lets the next start from
		// its first frame.
		if (isShowWaitCD) {
			if(activeUISprite.curAf >= activeUISprite.AnimFrame[2].length ){
				isShowWaitCD = false;
				activeUISprite.curAf = 0;
			}else{
				activeUISprite.drawAnimation(2,0, 0, g, false, false);
			}
		}else if(isShowNeedPower){
			if(activeUISprite.curAf >= activeUISprite.AnimFrame[3].length ){
				isShowNeedPower = false;
				activeUISprite.curAf = 0;
			}else{
				activeUISprite.drawAnimation(3,0, 0, g, false, false);
			}
		}else if(isShowRk){
			if(activeUISprite.curAf >= activeUISprite.AnimFrame[4].length ){
				isShowRk = false;
				activeUISprite.curAf = 0;
			}else{
				activeUISprite.drawAnimation(4,0, 0, g, false, false);
			}
		}
		
		if (goldMineTime > 0) {
			// Shown in units of 15 ticks: the initial 1080 displays as 72.
			publicPage.paintNum(g, activeUISprite, 26, goldMineTime / 15,
					400, 20, 32, 2);
		}
		// gameStatus stays 1 during the start countdown and becomes 0 on its last tick. That tick
		// also arms the gold mine timer on reward levels or the first study step on study levels.
		if (StartTime > 0) {
			gameStatus = 1;
			StartTime--;
			activeUISprite.drawFrame(38, g);
			if (StartTime == 0) {
				gameStatus = 0;
				if (isRewardLevel()) {
					goldMineTime = 1080;
				} else if(isStudyLevel()){
					studyStep = 1;
				}
				Cocos2dxSound.getInstance().playEffect("hero_battle_start.ogg");
			}
		}
		// The banner and gameStatus 3 start only when fewer than 28 ticks remain, with the sound
		// on tick 25 except in level type 1. Level type 1 draws the banner on every tick.
		if (VictoryTime > 0) {
			VictoryTime--;
			if(VictoryTime < 28){
				if(VictoryTime == 25){
					if(1 != curLevelType){
						Cocos2dxSound.getInstance().playEffect("hero_win.ogg");
					}
				}
				gameStatus = 3;
				activeUISprite.drawFrame(37, g);
			}
			if(1 == curLevelType){
				activeUISprite.drawFrame(37, g);
			}
		}
		// gameStatus 2 and the banner start when fewer than 25 ticks remain; the sound plays on
		// tick 20.
		if (failedTime > 0) {
			failedTime--;
			if(failedTime < 25){
				if(failedTime == 20){
					Cocos2dxSound.getInstance().playEffect("hero_fail.ogg");
				}
				gameStatus = 2;
				activeUISprite.drawFrame(39, g);
			}
		}
	}

	@Override
	public void paintPop(Graphics g) {
		switch (popID) {
		case 2:
			publicPage.paintPopConfirm(g, "选择奖励宝箱", "需要花费10金币");
			break;
		case 0: {
			if (popSprite != null) {
				popSprite.drawFrame(7, g);
			}
			if (boxSprite != null) {
				// When the opening animation reaches its last frame, the static box frame is drawn
				// and popup 0 hands over to popup 1.
				if (boxSprite.curAf < boxSprite.AnimFrame[0].length - 1) {
					boxSprite.drawAnimation(0, 0, 0, g, false, false);
				} else if (boxSprite.curAf == boxSprite.AnimFrame[0].length - 1) {
					boxSprite.drawFrame(2, g);
					callPopMsg(1);

				}
			}

		}
			break;
		case 1: {
			if (popSprite != null) {
				popSprite.drawFrame(7, g);
			}
			if (boxSprite != null) {
				if (boxSprite.curAf < boxSprite.AnimFrame[0].length - 1) {
					boxSprite.drawAnimation(0, 0, 0, g, false, false);
				} else if (boxSprite.curAf == boxSprite.AnimFrame[0].length - 1) {
					boxSprite.drawFrame(2, g);
				}
			}
			int[][] conf = { { 220, 230, 86, 80 }, { 358, 230, 86, 80 },
					{ 495, 230, 86, 80 } };
			for (int i = 0; i < conf.length; i++) {
				// Rect takes left, top, right, bottom, so each x, y, width, height entry is
				// converted, e.g. 220, 230, 86, 80 becomes Rect(220, 230, 306, 310).
				touchAreas[BUTTON_BOX][i] = new Rect(conf[i][0], conf[i][1],
						conf[i][0] + conf[i][2], conf[i][1] + conf[i][3]);
			}
			if (choose_box == null) {
				choose_box = Image.createLabelTTF("label.ttf");
			}
			publicPage.drawString(g, "请选择一个宝箱", 0x721d01, 16, true, 400, 130,
					17, choose_box);
		}
			break;
		case 9:
			publicPage.paintPopConfirm(g, "重新开始本关卡?", "重新开始后", "当前关卡数据将不被保存!");
			break;
		case 8:
			publicPage.paintPopSure(g, "本次获得黄金 " + goldReward * 5);
			break;
		case 3: {
			if (popSprite != null) {
				popSprite.drawFrame(6, g);
			}
			if (boxSprite != null) {
				boxSprite.drawFrame(createMoneyIndex + 7, g);
			}
			if (selectSprite != null) {
				selectSprite.drawFrame(3, 380, 300, g, false, false);
				publicPage.paintSelectFrame(g, 258, 383, 102, 35);
			}
			// createMoneyIndex selects both the rate and the box frame (index + 7), so it must
			// stay within LEVEL_MONEY_RATE.
			int money = LEVEL_MONEY[curLevel] * LEVEL_MONEY_RATE[createMoneyIndex];
			int exp = LEVEL_EXP[curLevel];
			publicPage.drawString(g, "获得经验奖励 " + exp, 0x721d01, 16, true, 400,
					130, 17, reward_exp);
			publicPage.drawString(g, "获得黄金  " + money, 0x721d01, 16, true, 400,
					160, 17, reward_money);
			publicPage.drawString(g, money + "", 0x721d01, 16, true, 423,
					308, 17, money_label);
			if (popSelectIndex == 0) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(43, g);
		}
			break;
		case 4: {
			if (popSprite != null) {
				popSprite.drawFrame(3, g);
			}
			publicPage.drawString(g, "你战败了", 0x721d01, 23, true, 400, 200,
					17, game_fail);
			String showstr_title = null;
			String showstr_context = null;
			if (gameFailedShowIndex == 0) {
				showstr_title = "召唤高级兵种";
				showstr_context = "让你的部队变得更强大!";
			} else if (gameFailedShowIndex == 1) {
				showstr_title = "经常使用道具";
				showstr_context = "让你的部队战无不胜,攻无不克!";
			} else {
				showstr_title = "释放英雄的必杀技";
				showstr_context = "让敌人在你的面前颤抖吧!";
			}
			publicPage.drawString(g, showstr_title, 0x721d01, 23, true, 400,
					230, 17, game_fail_notice1);
			publicPage.drawString(g, showstr_context, 0x721d01, 23, true, 400,
					260, 17, game_fail_notice2);
			if (popSelectIndex == 0) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(33, g);
			if (popSelectIndex == 1) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(34, g);

			if (popSelectIndex == 2) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(35, g);

			int[][] conf = { { 136, 314 }, { 258, 314 }, { 382, 314 } };
		}
			break;
		case 7:
			publicPage.paintPopConfirm(g, "是否返回地图界面?", "返回后当前关卡数据将不被保存!");
			break;
		case 5:
			publicPage.paintPopConfirm(g, "金币不足10，当前金币为"
					+ (int) cEngine.saveData.gold, "是否充值?");
			break;
		case 6: {
			int[][] conf = { { 205, 202 }, { 205, 264 }, { 205, 326 } };
			popSprite.drawFrame(4, g);
			if (popSelectIndex == 0) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(36, g);
			// Buttons 37 and 38 are also highlighted whenever achieveStatus[0] is 0, whatever is
			// selected.
			if (popSelectIndex == 1 || cEngine.saveData.achieveStatus[0] == 0) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(37, g);
			if (popSelectIndex == 2 || cEngine.saveData.achieveStatus[0] == 0) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(38, g);
		}
			break;
		case 11: {
			// a pending short-press button takes precedence over the current tab
			int curStatus = (shutPressButtunStatus == NONE) ? buttonSatus
					: shutPressButtunStatus;
			publicPage.paintPopSure(g, (curStatus == BUTTON_SOLDIER) ? "召唤成功!"
					: ((curUsedSkillItemIndex < 2) ? "技能使用成功!" : "道具使用成功!"));
		}
			break;
		case 12: {
			popSprite.drawFrame(1, g);
			publicPage.drawString(g, "您的金币不足", 0x721d01, 23, true, 400,
					205, 17, no_money);
			publicPage
					.drawString(g, "您可以通过充值来获得金币", 0x721d01, 23, true, 400,
							235, 17, reward_money);
			if (popSelectIndex == 0) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(32, g);
			if (popSelectIndex == 1) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(31, g);
		}
			break;
		case 13: {
			int exp = LEVEL_EXP[curLevel];
			popSprite.drawFrame(7, g);
			boxSprite.drawFrame(0, g);
			publicPage.drawString(g, "经验值奖励  " + exp, 0x721d01, 16, true, 400,
					130, 17, reward_exp);
			selectSprite.drawFrame(3, 230, 300, g,false,false);
			selectSprite.drawFrame(3, 370, 300, g,false,false);
			selectSprite.drawFrame(3, 510, 300, g,false,false);
			for (int i = 0; i < 3; i++) {
				int money = LEVEL_MONEY[curLevel] * LEVEL_MONEY_RATE[i];
				// The three amounts are centred at x = 270, 415 and 560.
				publicPage.drawString(g, money + "", 0, 16, true, 270 + i * 145,
						308, 17, reward_money);
			}
		}
			break;
		case 1000:
		case 1010:
			publicPage.paintPopFee(g);
			break;
		case 1002:
			publicPage.paintPopStory(g);
			break;
		}
	}

	/**
	 * Clearing the flag first makes the static layer repaint on every call. It is drawn before the
	 * active layer so the active layer overlays it.
	 */
	private void paintUI(Graphics g) {
		isUIDrawed = false;
		paintUIStaticOnce(g);
		paintUIActive(g);
	}

	private void paintUIStaticOnce(Graphics g) {
		if (!isUIDrawed) {
			paintUIBg(g);
			paintUIStatic(g);
			isUIDrawed = true;
		}
	}

	public void paintUIBg(Graphics g) {
	}

}
