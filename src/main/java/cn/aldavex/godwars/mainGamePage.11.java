package cn.aldavex.godwars;
import android.util.Log;
import java.util.Vector;
import javax.microedition.lcdui.LabelTTF;
import javax.microedition.lcdui.MaskRegion;

public class mainGamePage extends absPage {
	public static int gameStatus;
	public static boolean isStudyOver;
	public static final int[][] ACHIEVE_DATA;
	public static final int[] LEVEL_DATA;
	public static final short[][] SKILL_DATA;
	public static final short[][] ITEM_DATA;
	public static final int[][] MONSTER_EFFECT_DATA;
	public static final short[][] MONSTER_DATA;
	public static final int[][][] MC_DATA;
	public static final short[][] CASTLE_DATA;
	public static final int[] MONSTER_POSY;
	private int KillNumTime;
	private cSprite activeUISprite;
	private int cameraFocus;
	private int castingTime;
	private int curPopu;
	private int curPower;
	private int curUsedSkillItemIndex;
	private LabelTTF enemy_cast_hp;
	private int equipPopu;
	private int equipSkillCD;
	private int equipSoldierCD;
	private int gameRunTime; // 帧
	private int goldHurtDamage;
	private boolean isCasting;
	private boolean isShowNeedPower;
	private boolean isShowRk;
	private boolean isShowWaitCD;
	private boolean isUIDrawed;
	private int itemHelpShowTime;
	private int[][] itemSkillButton;// 技能/道具 + cd
	private MaskRegion[][] mask_cd;
	private cActor mc;
	private LabelTTF mc_hp;
	private LabelTTF my_cast_hp;
	private int prevFriendPosyIndex;
	private int sendTroopNum;
	private cSprite skillAnim1;
	private cSprite skillAnim2;
	private int skillCD;
	private int skillHp;
	private float[][] soldierButton;// 兵种 + cd
	private int studyStep;
	private int totalKillNum;
	private cActor[][] vActors;
	private Vector vGold;
	private int[] vItemHelp;
	private int skill_start_index;
	private int BUTTON_SOLDIER;
	private int BUTTON_SKILL_ITEM;
	private int curLevelType;
	private int HELP_UNACTIVED;
	private int HELP_ACTIVE;
	private int curShowHelpIndex;
	private int mask_solider;
	private int mask_skill;
	private int curLevel;

	private int getActorMaxHp(cActor me) {
		int h = 0;
		if (isMCActor(me)) {
			h = MC_DATA[me.camp][cEngine.saveData.actorLevel[me.actorType]][1] + skillHp; // 英雄包括技能升级
		}
		else if (isCastleActor(me)) {
			h = CASTLE_DATA[curLevel][0];
		}
		else if (isStrongholdActor(me)) {
			h = 3500;
		}
		else if (isGoldMineActor(me)) {
			h = 30000;
		}
		else {
			int t = 0;
			int toplevel = cEngine.saveData.actorLevel[me.actorType];
			if(toplevel > 0) {
				// The friendly bonus grows 2% per level after the first. For example, level 3
				// gives t = 5 + 100 = 105, so hp is base*105/100. Levels 0 and 1 give 100 and 101.
				t = (toplevel-1)*2+1;
			}
			t += 100;
			// Enemy monsters always use base hp and ignore upgrade levels.
			if (!isFriendActor(me))
				t = 100;
			h = MONSTER_DATA[me.actorType][4]*t/100;
		}
		return h;
	}

	private int getCurPopu() {
		return curPopu;
	}
	
	private int getMaxPopu() {
		return equipPopu+CASTLE_DATA[curLevel][4];
	}

	private float getCurCd(int buttonS, int i) {
		return buttonS == BUTTON_SOLDIER ? soldierButton[i][1] : itemSkillButton[i][1];
	}
	
	private int getMaxCd(int buttonType, int index) {
		int cd = 0;
		if(buttonType == BUTTON_SOLDIER) {
			int type = (int) soldierButton[index][0];
			if(type == NONE)
				cd = NONE;
			else 
				cd = (100-equipSoldierCD-skillCD)*MONSTER_DATA[type][10]/100;
		}
			else {
				int type = (int) itemSkillButton[index][0];
				if(type == NONE) {
					cd = NONE;
					return cd;
				}
				// Buttons 2 to 7 are items with a fixed cooldown. Buttons 0 and 1 are skills,
				// shortened by equipSkillCD.
				if(index >= 2 && index <= 7) // item
					cd = ITEM_DATA[type][1];
				else
					cd = (short) (SKILL_DATA[type][2]*(100-equipSkillCD)/100);
			}
		return cd;
	}
	
	private void dealPressNum9() {
		if(curShowHelpIndex != NONE) {
			int dealIndex = NONE;
			// Maps the shown help prompt to the skill or item button it triggers.
			if(curShowHelpIndex == 1)
				dealIndex = 2;
			else if(curShowHelpIndex == 2)
				dealIndex = 3;
			else if(curShowHelpIndex == 0)
				dealIndex = 6;
			else if(curShowHelpIndex == 3)
				dealIndex = 7;
			else if(curShowHelpIndex == 4)
				dealIndex = 4;
			else if(curShowHelpIndex == 5)
				dealIndex = 5;
			if(dealIndex != NONE) {
				// The prompt is cleared even if dealSkillItem then refuses because of cooldown or
				// gold.
				vItemHelp[curShowHelpIndex] = HELP_UNACTIVED;
				itemHelpShowTime = 0;
				dealSkillItem(dealIndex);
			}
		}
	}

	private void dealCastOver(int buttonIndex) {
		int dam = SKILL_DATA[buttonIndex][0];
		// In study step 9 the skill deals a fixed 10000 damage regardless of SKILL_DATA.
		if(isStudyLevel() && studyStep == 9) 
			dam = 10000;
		// Only on-screen enemy monsters with flag 8 among the 40 slots are hit. Empty slots are
		// skipped.
		for(int j=0; j<40; j++) {
			cActor e = vActors[getEnemyCamp()][j];
			if(e == null || !isMonstaerActor(e) || !cEngine.testFlag(e.actorFlag, 8) || !isActorInScreen(e))
				continue;
			e.sendEvent(CurCamp | 0x400, dam);
		}
		
		// gameStatus must go back to 0, or dealSkillItem and dealManualSendT keep refusing input.
		gameStatus = 0; // 回到正常状态
		isCasting = false;
	}

	private void dealCast(int buttonIndex) {
		switch (itemSkillButton[buttonIndex][0]) {
		case 0:
			Cocos2dxSound.getInstance().playEffect("hero_hammer_attack.ogg");
			skillAnim1.curAf = 0;
			break;
		case 6:
			skillAnim1.curAf = 0;
			break;
		case 1:
			Cocos2dxSound.getInstance().playEffect("hero_cross.ogg");
			skillAnim2.curAf = 0;
			break;
		case 7:
			skillAnim2.curAf = 0;
			break;
		default:
			break;
		}
		
		if(!isStudyLevel()) {
			// Prop ids are 100301 for button 0 and 100302 for button 1.
			publicPage.db.SaveProp(String.valueOf(100301 + buttonIndex), 1, 1); // 施法次数
			cEngine.saveData.castTimes++;
			dealAchieve(cEngine.saveData.castTimes,13);
			dealAchieve(cEngine.saveData.castTimes,14);
		}
		isUIDrawed = false;
		castingTime = 0;
		// Status 6 blocks further sends and skills until dealCastOver resets it.
		gameStatus = 6;
		isCasting = true;
		skill_start_index = NONE;
	}

	private void dealItem(int buttonIndex) {
		String sound = "";
		int t = itemSkillButton[buttonIndex][0];
		// The full cooldown starts here. Instant items then overwrite it with 1, so only types 2
		// and 3 keep it and run the mask.
		itemSkillButton[buttonIndex][1] = getMaxCd(BUTTON_SKILL_ITEM, buttonIndex); // 启动CD
		if(t == 0) { // 血瓶
			sound = "hero_heal.ogg";
			itemSkillButton[buttonIndex][1] = 1; // 立即生产
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100303", 1, 1);
				cEngine.saveData.xuepingTimes++;
				dealAchieve(cEngine.saveData.xuepingTimes,15);
				dealAchieve(cEngine.saveData.xuepingTimes,16); // 使用血瓶
		
			}
		}
		else if(t == 1) { // 能量瓶
			sound = "hero_heal.ogg";
			itemSkillButton[buttonIndex][1] = 1; // 立即生产
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100304", 1, 1);
				cEngine.saveData.nengliangTimes++;
				dealAchieve(cEngine.saveData.nengliangTimes,17);
				dealAchieve(cEngine.saveData.nengliangTimes,18); // 使用能量
			}
		}
		else if(t == 2) { // 狂怒
			sound = "hero_heal.ogg";
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100305", 1, 1);
				cEngine.saveData.kuangnuTimes++;
				dealAchieve(cEngine.saveData.kuangnuTimes,19);
				dealAchieve(cEngine.saveData.kuangnuTimes,20); // 狂怒术
			}
			mask_cd[mask_skill][buttonIndex].start();
		}
		else if(t == 3) { // 护体
			publicPage.db.SaveProp("100306", 1, 1);
			sound = "hero_heal.ogg";
			if(!isStudyLevel()) {
				cEngine.saveData.hutiTimes++;
				dealAchieve(cEngine.saveData.hutiTimes,25);
				dealAchieve(cEngine.saveData.hutiTimes,26);
			}
			mask_cd[mask_skill][buttonIndex].start();
		}
		else if(t == 4) { // 复活
			sound = "hero_revival.ogg";
			itemSkillButton[buttonIndex][1] = 1; // 立即生产
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100307", 1, 1);
				cEngine.saveData.relifeTimes++;
				dealAchieve(cEngine.saveData.relifeTimes,21);
				dealAchieve(cEngine.saveData.relifeTimes,22);
			}
		}
		else if(t == 5) { // 勿视
			sound = "hero_heal.ogg";
			itemSkillButton[buttonIndex][1] = 1; // 立即生产
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100308", 1, 1);
				cEngine.saveData.wushiTimes++;
				dealAchieve(cEngine.saveData.wushiTimes,23);
				dealAchieve(cEngine.saveData.wushiTimes,24);
			}
		}

		gameStatus = 0; // 回到正常状态
		Cocos2dxSound.getInstance().playEffect(sound);
	}

	private void dealAttack(cActor me, cActor enemy) {
		if(enemy.behavior == 4) { // 停止攻击
			updateActorBehavior(me, 0);
		} else {
			updateActorBehavior(me, 2);
			me.attackInterval = 0;
		}
	}
	private void dealStrongHoldHurt(cActor me, int dam, int enemyCamp) {
		if(enemyCamp != mc.camp) {
			// Positive dam heals and negative dam hurts, clamped to 0..max. Hits from a camp other
			// than the hero's wear down enemyHp, and hits from the hero's camp wear down hp.
			// Either one reaching 0 hands the stronghold to the attacking camp.
			me.enemyHp = Math.max(me.enemyHp+dam, 0);
			me.enemyHp = Math.min(me.enemyHp, getActorMaxHp(me));
			if(me.enemyHp == 0) {
				me.camp = enemyCamp;
				me.sendEvent(2048, 0);
			}
		}
		else {
			me.hp = Math.max(me.hp+dam, 0);
			me.hp = Math.min(me.hp, getActorMaxHp(me));
			if(me.hp == 0) {
				me.camp = enemyCamp;
				me.sendEvent(2048, 0);
			}
		}
		if(isStrongholdActor(me))
		Cocos2dxSound.getInstance().playEffect("hero_stone_hit.ogg");
		if(isMCActor(me.enemyActor))
		Cocos2dxSound.getInstance().playEffect("hero_hammer.ogg");
	}

	

	private void dealManualSendT(int buttonIndex) { // 点按钮
		if (gameStatus != 0)
			return;
		int type = (int) soldierButton[buttonIndex][0];
		if (type == -1)
			return;
		// The flags keep repeated presses from restarting the prompt animation.
		if(soldierButton[buttonIndex][1] > 0) { // CD
			if(!isShowWaitCD) {
				isShowWaitCD = true;
				activeUISprite.curAf = 0; // 提示没cd
			}
		} else {
			int power = MONSTER_DATA[type][6];
			if (curPower < power) {
				if(!isShowNeedPower) {
					isShowNeedPower = true;
					activeUISprite.curAf = 0;
				}
				vItemHelp[2] = HELP_ACTIVE;
			} else {
				int popu = MONSTER_DATA[type][5];
				if (getCurPopu()+popu > getMaxPopu()) {
					if(!isShowRk) {
						isShowRk = true;
						activeUISprite.curAf = 0;
					}
				}
				 else {
					 curUsedSkillItemIndex = buttonIndex;
					 // Buttons 0 to 4 are free. Buttons 5 and up cost spend_gold[2][index-5], and
					 // the study level waives the cost.
					 if(buttonIndex < 5) {
						 dealSendSoldier(buttonIndex);
						 mask_cd[mask_solider][buttonIndex].start();
					 }
					 else {
						 isStudyLevel();
						 int gold = spend_gold[2][buttonIndex-5];
						 if(cEngine.saveData.gold < gold && !isStudyLevel()) {
							 publicPage.callPop(12);
						 }
						 else {
							 if(!isStudyLevel()) {
								 cEngine.saveData.gold -= gold;
								 cEngine.recordDataSave();
							 }
								dealSendSoldier(buttonIndex);
								mask_cd[mask_solider][buttonIndex].start();
								Cocos2dxSound.getInstance().playEffect("hero_wowa.ogg");
						 }
					 }
					}
			}
		}
	}

	private void dealSendSoldier(int buttonIndex) {
		int type = (int) soldierButton[buttonIndex][0];
		int power = MONSTER_DATA[type][6];
		int ran = 0;
		// Rerolls until the lane differs from the previous spawn, so MONSTER_POSY needs at least
		// two entries or this never ends.
		do {
			ran = MathUtil.getRandom(0, MONSTER_POSY.length-1);
			
		} while(prevFriendPosyIndex == ran);
		prevFriendPosyIndex = ran;
		int x = 50;
		// On type-3 levels troops spawn at the hero camp's stronghold if there is one, otherwise
		// at x = 50.
		if(curLevelType == 3) {
			int myCampInFort = mc.camp;
			int pos = getStrongHoldPos(1, myCampInFort);
			if(pos != NONE)
			 x = pos;
		}
		createActor(type, x, MONSTER_POSY[ran], 2);
		soldierButton[buttonIndex][1] = getMaxCd(BUTTON_SOLDIER, buttonIndex); // CD
		// The mask runs cd/15, so a cooldown of 300 gives 20.
		mask_cd[mask_solider][buttonIndex].setmTime(getMaxCd(BUTTON_SOLDIER, buttonIndex)/15);
		
		for(int j=0; j<8; j++) { // 负CD归零
			if(NONE != soldierButton[j][0] && soldierButton[j][1] < 0)
				soldierButton[j][1] = 0;
		}
		if(isStudyLevel() == false && soldierButton[buttonIndex][1] > 75)
			vItemHelp[3] = HELP_ACTIVE;
		Log.e("Attrack+Defence", "~~~~~~~~~~~~");
		if(getFriendNum() >= 5) { // 场上有最少5个友军
			Log.e("Attrack+Defence", "Attrack  "+vItemHelp[4] +"   Defence   "+ vItemHelp[5]+"~~~~~~~~~~~~");
			if(vItemHelp[4] != HELP_ACTIVE && vItemHelp[5] != HELP_ACTIVE) { // 一个都没出现
				ran = MathUtil.getRandom(0, 1); 
				Log.e("Attrack+Defence", ran+"!!!!!!!!!!!!!");
				// The attack or defence hint appears only while itemSkillButton[2+ran] is off
				// cooldown.
				if(itemSkillButton[2+ran][1] <= 0)
				vItemHelp[ran+4] = HELP_ACTIVE; // 随机提示攻或防
			}
		}
		for(int j=0; j<8; j++) {
			if(-1 != soldierButton[j][0] && soldierButton[j][1] > 0 && soldierButton[j][1] < 0)
				soldierButton[j][1] = 0;
		}
		
		// Callers have already checked that curPower covers this cost.
		curPower -= power;
		sendTroopNum++;
		if(buttonIndex >= 5 && !isStudyLevel()) {
			publicPage.db.SaveProp(String.valueOf(100401 + (buttonIndex-5)), 1, 1); // 领地刷兵次数
			cEngine.saveData.callSoldierTimes++;
			dealAchieve(cEngine.saveData.callSoldierTimes,27);
			dealAchieve(cEngine.saveData.callSoldierTimes,28);
		}
	}
	private void dealSkillItem(int buttonIndex) {
		if(gameStatus != 0) { // 施法中
			return;
		}
		if(itemSkillButton[buttonIndex][1] > 0) // CD
			return;
		int type = itemSkillButton[buttonIndex][0];
		
		// A heal is refused while the hero is dead and a revive while he is alive, on item buttons
		// only.
		if((type == 0 && mc.hp <= 0 && buttonIndex >= 2))
			return;
		if((type == 4 && mc.hp > 0 && buttonIndex >= 2))
			return;
		
		curUsedSkillItemIndex = buttonIndex;

		if(isStudyLevel()) {
		}
{
		int gold = 0;
		// Buttons 0 and 1 are priced from spend_gold[0], and later buttons from
		// spend_gold[1][index-2].
		if(curUsedSkillItemIndex < 2)
			gold = spend_gold[0][curUsedSkillItemIndex];
		else
			gold = spend_gold[1][curUsedSkillItemIndex-2];
		if(cEngine.saveData.gold < gold && !isStudyLevel()) {
			publicPage.callPop(12);
		}
		else {
			if(!isStudyLevel()) {
				cEngine.saveData.gold -= gold;
				cEngine.recordDataSave();
			}
			if(curUsedSkillItemIndex < 2)
			dealCast(curUsedSkillItemIndex);
			else
				dealItem(curUsedSkillItemIndex);		
		}
}
	}

	private boolean dealDebuff(cActor enemy, int index2) {
		int ran = -1;
		// Effect 4 takes its chance from column 3 and its values from columns 1 and 2. The others
		// take chance from column 2 and values from columns 0 and 1.
		if(index2 == 4)
			ran = MONSTER_EFFECT_DATA[index2][3];
		else			
			ran = MONSTER_EFFECT_DATA[index2][2];
		if(!isInRandom(ran))
			return false;
		int v = MONSTER_EFFECT_DATA[index2][0];
		int t = MONSTER_EFFECT_DATA[index2][1];
		if(index2 == 0)
		{
			enemy.addDebuff(1, v, t);
		}
		else if(index2 == 2 || index2 == 3) {
			enemy.addDebuff(3, v, t);
		}
		else if(index2 == 4) {
			enemy.addDebuff(2, MONSTER_EFFECT_DATA[index2][1], MONSTER_EFFECT_DATA[index2][2]);
			// Only effects 4 and 5 return true when the roll passes. Effects 0, 2 and 3 apply a
			// debuff but still return false.
			return true;
		}
		else if(index2 == 5) {
			return true;
		}
		return false;
	}

	private void dealVictoryAchieve() {
		if(isStudyLevel()) { // 修习场
			 addAchieve(0);
			 studyOver = 1;
		}
		else if(curLevel == LEVEL_DATA.length-2 && CurCamp == 0) { // 最后一关
			 addAchieve(1);
		}
		if(curLevelType == 4) {
			// index counts the type-4 levels before this one. For example, the third such level
			// gives achievement 4.
			int index = 0;
			for(int i=0; i<LEVEL_DATA.length; i++) {
				if(LEVEL_DATA[i] != 4)
					continue;
				if(curLevel == i)
					break;
				index++;
			}
			if(CurCamp == 0)
			addAchieve(index+2);
		}
		dealAchieve(sendTroopNum, 5);
		// gameRunTime is in frames. A run of zero frames never earns this achievement.
		if(gameRunTime > 0 && gameRunTime <= ACHIEVE_DATA[6][0])
			 addAchieve(6);
	}

	private void modifyActorHp(cActor me, int dam) {
		// Monsters with column 8 or 9 set to 1 may ignore the hit, with chance
		// MONSTER_EFFECT_DATA[1][2].
		if(isMonstaerActor(me))
		if(MONSTER_DATA[me.actorType][8] == 1 || MONSTER_DATA[me.actorType][9] == 1)
		if(isInRandom((MONSTER_EFFECT_DATA[1][2])))
			return;
		if(isGoldMineActor(me)) {
			// Gold mines never lose hp. Each 120 accumulated damage drops one coin sprite (56 to
			// 58) and the remainder carries over. For example, 250 damage gives 2 coins and keeps
			// 10.
			goldHurtDamage += Math.abs(dam);
			int num = goldHurtDamage/120;
			goldHurtDamage %= 120;
			for(int i=0; i<num; i++) { // 每120伤害生成1个金币
				int id = MathUtil.getRandom(0, 2);
				cSprite s = new cSprite(56+id);
				vGold.addElement(s);
			}
		}
		else {
			// In the study level the friendly castle, and the hero until the study is over, take
			// no damage.
			if(isStudyLevel() && ((isCastleActor(me) && isFriendActor(me)) 
					|| (isMCActor(me) && !isStudyOver)) )
				return;
			me.hp = Math.max(me.hp+dam, 0);
			me.hp = Math.min(me.hp, getActorMaxHp(me));
			if (me.hp == 0) {
				me.sendEvent(2048, 0);
			}
			// For camp 0 the hero (31) and castle (32) labels are updated. For other camps only
			// type 33 is.
			if(me.camp == 0) {
			if (me.actorType == 31)
				mc_hp.setCaption(me.hp+"/"+getActorMaxHp(me));
			else if(me.actorType == 32)
				my_cast_hp.setCaption(me.hp+"/"+getActorMaxHp(me));
			}
			else
			if(me.actorType == 33) {
				enemy_cast_hp.setCaption(me.hp+"/"+getActorMaxHp(me));
			}
		}
	}
	
	private void actorDie(cActor me) {
		// Kills count only enemy units, not castles or strongholds.
		if(!isFriendActor(me) && !isCastleActor(me) && !isStrongholdActor(me)) {
			totalKillNum++;
			KillNumTime = 24;
		}
		if(isCastleActor(me)) {
			updateCastleDie(me);
		}
		if(isMCActor(me)) {
			// The camera is centred on the hero before revival starts.
			cameraFocus = mc.getX();
			updateRelife();
		}
	}

}
