package cn.aldavex.godwars;

import android.graphics.Rect;
import java.util.Vector;
import javax.microedition.lcdui.LabelTTF;
import javax.microedition.lcdui.MaskRegion;

public class mainGamePage extends absPage {
	public static boolean isStudyOver;
	public static final short[][] ITEM_DATA;
	public static final int[] LEVEL_MONEY_RATE;
	public static final int[] LEVEL_MONEY_PROBABILITY;
	public static final int[] LEVEL_MONEY;
	public static final int[] LEVEL_EXP;
	// 怪物出现时y的坐标
	public static final int[] MONSTER_POSY;

	private Vector vGold;

	private int mask_solider;
	private int mask_skill;

	private int BUTTON_SOLDIER;
	private int BUTTON_SKILL_ITEM;

	public static int gameStatus;
	private int status;
	private int StartTime;
	private cActor mc;
	private float dt;
	private long prevSendTroopsTime;
	private int curSendTroopsIndex;
	private int autoSendTroopsTimes;
	private int curPower;
	private int createMoneyIndex;
	private int boxShowTime;
	private LabelTTF mc_hp;
	private float[][] soldierButton;
	private int[][] itemSkillButton;
	private MaskRegion[][] mask_cd;
	private int buttonSatus;
	private int curUsedSkillItemIndex;
	private int mcAliveTime;
	private int shutPressButtunStatus;
	private int curShowStoryIndex;

	private cActor enemyCastle;
	private cActor[][] vActors;

	private int goldMineTime;
	private int goldReward;
	private int curLevelType;
	private int curLevel;

	private int hpRestoreTime;
	private int hpRestoreCheckTime;
	private int mcType;

	public int[][][][] ENEMY_COME;
	private Vector vAutoSendTroopByHp;
	private int hpSendTroopNum;
	private int powerAutoIncreaseStep;
	private int itemAttackPower;
	private int itemDefencePower;


	private void updateLittleGold() {
		// Only level type 2 collects gold, and its mine timer reaching 0 wins the level.
		if (curLevelType == 2) {
			if (goldMineTime > 0) {
				--goldMineTime;
				if (goldMineTime == 0) {
					gameVictory();
				}
			}

			for (int i = 0; i < vGold.size(); ++i) {
				cSprite gold = (cSprite) vGold.elementAt(i);
				// A gold sprite whose frame counter has reached the length of its first animation
				// counts one reward and leaves the list.
				if (gold.curAf == gold.AnimFrame[0].length) {
					goldReward++;
					vGold.removeElementAt(i);
				}
			}
		}
	}

	private void updateLiveMode() {
		if (!isLiveModeOver()) {
			return;
		}
		int num = 0;
		// The enemy camp is whichever of 0 and 1 is not CurCamp.
		int enemyCamp = (CurCamp == 0) ? 1 : 0;
		// 统计敌方仍存活的单位
		for (int i = 0; i < 40; ++i) {
			cActor actor = vActors[enemyCamp][i];
			// A unit still counts if it has hp left or has flag 8 set.
			if (actor != null && (actor.hp > 0 || cEngine.testFlag(actor.actorFlag, 8))) {
				num++;
			}
		}
		if (num == 0) {
			gameVictory();
		}
	}

	@Override
	public boolean updatePop() {
		return popID != NONE;
	}

	private void updateItemSkill() {
		for (int i = 0; i < 8; ++i) {
			int itemType = itemSkillButton[i][0];
			int curCd = itemSkillButton[i][1];
			if (itemType != -1 && curCd > 0) {
				// Slots 0 and 1 are skills and only count down. From slot 2 on, the item in the
				// slot applies its ITEM_DATA[type][0] value on every tick while its cooldown is
				// positive.
				if (i >= 2) {
					short value = ITEM_DATA[itemType][0];
					switch (itemType) {
					case 0:
						if (curCd > 0) {
							modifyActorHp(mc, (int) value);
						}
						break;
					case 1:
						if (curCd > 0) {
							curPower += value;
							curPower = Math.min(curPower, getMaxPower());
						}
						break;
					case 2:
						if (curCd == 0) {
							value = 0;
						}
						itemAttackPower = value;
						break;
					case 3:
						if (curCd == 0) {
							value = 0;
						}
						itemDefencePower = value;
						break;
					case 4:
						createActor(mcType, 50, MONSTER_POSY[1], 2);
						updateRelife();
						mc_hp.setCaption(String.valueOf(getActorMaxHp(mc))
								+ "/" + getActorMaxHp(mc));
						mcAliveTime = NONE;
						break;
					case 5:
						for (int j = 0; j < 8; ++j) {
							if (soldierButton[j][1] == NONE
									|| soldierButton[j][1] <= 0) {
								continue;
							}

							if (mask_cd[mask_solider][j].getmCurTime() > 0) {
	
								soldierButton[j][1] -= value;
								soldierButton[j][1] = Math.max(
										soldierButton[j][1], 0);
								// The mask time is in seconds, so the remaining cooldown is
								// divided by 15: 45 gives 3 s.
								mask_cd[mask_solider][j].setmTime(soldierButton[j][1] / 15f);
							}
						}
						break;
					}
				}
				if (curCd > 0) {
					itemSkillButton[i][1]--;
					mask_cd[mask_skill][i].update(dt);
					
				}
				

			}
		}
	}

	private void updateCD() {
		// mcAliveTime counts down to a respawn, and setting it to NONE afterwards makes the
		// respawn happen once.
		if (mcAliveTime > 0) {
			mcAliveTime--;
		} else if (mcAliveTime != NONE) {
			createActor(mcType, 50, MONSTER_POSY[1], 2);
			updateRelife();
			mc_hp.setCaption(String.valueOf(getActorMaxHp(mc)) + "/"
					+ getActorMaxHp(mc));
			mcAliveTime = NONE;
		}

		for (int i = 0; i < 8; ++i) {
			// A button whose max cooldown is at most 0 but not NONE always keeps a cooldown of 0.
			if (getMaxCd(BUTTON_SOLDIER, i) <= 0
					&& getMaxCd(BUTTON_SOLDIER, i) != NONE) {
				soldierButton[i][1] = 0;
			}

			if (getMaxCd(BUTTON_SKILL_ITEM, i) <= 0
					&& getMaxCd(BUTTON_SOLDIER, i) != NONE) {
				itemSkillButton[i][1] = 0;
			}

			if (soldierButton[i][0] != -1 && soldierButton[i][1] > 0) {
				// Soldier cooldowns are kept in units of 1/15 s, so this subtracts 15 per second
				// of dt.
				soldierButton[i][1] -= dt * 15;
				mask_cd[mask_solider][i].update(dt);
				
			}
		}
	}

	private void updatePowerIncrease() {
		if (StartTime <= 0) {
			if (powerAutoIncreaseStep < 15) {
				++powerAutoIncreaseStep;
			} else {
				// Power grows once every 16 calls: 15 calls raise the step and the 16th adds 2% of
				// the max. With a max of 500 that is +10, capped at the max.
				curPower += getMaxPower() * 2 / 100;
				powerAutoIncreaseStep = 0;
				curPower = Math.min(curPower, getMaxPower());
			}
		} 
	}

	private void updateHpIncrease() {
		int time = 15;
		if (mc.behavior == 4) {
			return;
		}
		if (hpRestoreCheckTime > 0) {
			hpRestoreTime = 0;
		} else {
			// Healing runs once every 16 calls, and while hpRestoreCheckTime is above 0 the
			// counter is held at 0. It adds 1% of max hp with integer division, so 850 gives 8 and
			// anything below 100 gives 0.
			if ((hpRestoreTime == time) && mc.hp != 0) {
				int add = getActorMaxHp(mc) * 1 / 100;
				mc.hp = Math.max(mc.hp += add, 0);
				mc.hp = Math.min(mc.hp, getActorMaxHp(mc));
			}
			hpRestoreTime++;
			if (hpRestoreTime > time) {
				hpRestoreTime = 0;
			}
		}
	}

	private boolean updatePopTouch() {
		if (popID == NONE) {
			return false;
		}
		if (popID == 13) {
			// Popup 13 turns into popup 0 on its own once boxShowTime runs out.
			if (boxShowTime > 0) {
				--boxShowTime;
				if (boxShowTime == 0) {
					callPopMsg(0);
				}
			}
		}

		if (isPopSure) {
			switch (popID) {
			case 1:
				if (popSelectIndex != 3) {
					createRewardMoneyIndex();
					// The reward is the level base times the rate chosen by
					// createRewardMoneyIndex, e.g. 100 × 3 = 300.
					int money = LEVEL_MONEY[curLevel]
							* LEVEL_MONEY_RATE[createMoneyIndex];
					cEngine.saveData.money += money;
					callPopMsg(3);
				} else {
					// Option 3 fixes the rate at the last table entry and offers it through popup
					// 2.
					createMoneyIndex = LEVEL_MONEY_PROBABILITY.length - 1;
					callPopMsg(2);
				}
				break;
			case 2:
				if (popSelectIndex == 0) {
					// The paid reward costs 10 gold and is saved at once, together with the
					// level's experience.
					if (cEngine.saveData.gold < 10) {
						callPopMsg(5);
					} else {
						cEngine.saveData.gold -= 10;
						int money = LEVEL_MONEY[curLevel]
								* LEVEL_MONEY_RATE[createMoneyIndex];
						int exp = LEVEL_EXP[curLevel];

						
						cEngine.saveData.money += money;
						addExp(exp);
						cEngine.recordDataSave();
						
						callPopMsg(3);
					}
				} else if (popSelectIndex == 1) {
					callPopMsg(1);
				}
				break;
			case 3: {
				int i=NONE;
				int storyIndex = isShowStory(cEngine.saveData.curLevel[CurCamp]);
				if (storyIndex == NONE) {
					gameStatus = 4;
					cEngine.transPage(4, 1);
				} else {
					publicPage.callPopStory(storyIndex);
					curShowStoryIndex = storyIndex;
					isPopSure = false;
				}
			}
				break;
			case 4:
				if (popSelectIndex == 2) {
					gameStatus = 4;
					cEngine.transPage(4, 1);
				} else if (popSelectIndex == 1) {
					gameStatus = 4;
					cEngine.transPage(2, curLevel);
				} else if (popSelectIndex == 0) {
					publicPage.callFee();
				}
				break;
			case 5:
				if (popSelectIndex == 0) {
					publicPage.callFee();
				} else if (popSelectIndex == 1) {
					callPopMsg(2);
				}
				break;
			case 6:
				if (popSelectIndex == 0) {
					publicPage.exitPop();
					gameStatus = 0;
				} else if (popSelectIndex == 1) {
					publicPage.callPop(9);
				} else if (popSelectIndex == 2) {
					publicPage.callPop(7);
				}
				break;
			case 7:
				if (popSelectIndex == 0) {
					gameStatus = 4;
					cEngine.transPage(4, 1);
				} else if (popSelectIndex == 1) {
					publicPage.callPop(6);
				}
				break;
			case 8:
				// Each collected gold is worth 5 money, so 4 collected gives 20.
				cEngine.saveData.money += goldReward * 5;
				gameStatus = 4;
				cEngine.transPage(4, 1);
				break;
			case 9:
				if (popSelectIndex == 0) {
					gameStatus = 4;
					cEngine.transPage(2, curLevel);
				} else if (popSelectIndex == 1) {
					publicPage.callPop(6);
				}
				break;
			case 10: {
				if (popSelectIndex == 0) {
					// shutPressButtunStatus takes precedence over buttonSatus whenever it is not
					// NONE.
					int status = (shutPressButtunStatus == NONE) ? buttonSatus
							: shutPressButtunStatus;
					int gold = 0;
					// Row 0 prices skill slots 0 and 1, row 1 item slots from 2, row 2 soldiers
					// from index 5. Each offset is subtracted to index its row.
					if (status == BUTTON_SKILL_ITEM) {
						if (curUsedSkillItemIndex < 2) {
							gold = spend_gold[0][curUsedSkillItemIndex];
						} else {
							gold = spend_gold[1][curUsedSkillItemIndex - 2];
						}
					} else {
						gold = spend_gold[2][curUsedSkillItemIndex - 5];
					}
					if (cEngine.saveData.gold < gold) {
						publicPage.callPop(12);
					} else {
						// The gold is taken here, and popup 11 then carries out the skill, item or
						// soldier action.
						publicPage.callPop(11);
						cEngine.saveData.gold -= gold;
					}
				} else if (popSelectIndex == 1) {
					publicPage.exitPop();
					gameStatus = 0;
				}
			}
				break;
			case 11: {
				publicPage.exitPop();

				int status = (shutPressButtunStatus == NONE) ? buttonSatus
						: shutPressButtunStatus;

				if (status == BUTTON_SKILL_ITEM) {
					if (curUsedSkillItemIndex < 2) {
						dealCast(curUsedSkillItemIndex);
					} else {
						dealItem(curUsedSkillItemIndex);
					}
				} else {
					dealSendSoldier(curUsedSkillItemIndex);
				}
			}
				break;

			case 12:
				if (popSelectIndex == 0) {
					publicPage.callFee();
				} else if (popSelectIndex == 1) {
					publicPage.exitPop();
				}
				break;
			case 1000:
			case 1010:
				publicPage.updateFee();
				break;
			case 1002:
				if (curShowStoryIndex == 6) {
					publicPage.callPopStory(7);
					curShowStoryIndex = 7;
				} else if (curShowStoryIndex == 7) {
					// Finishing story 7 at level 20 marks the game finished and moves the level
					// past 20.
					if (cEngine.saveData.curLevel[CurCamp] == 20) {
						gameFinish = 1;
						cEngine.saveData.curLevel[CurCamp]++;
					}
					mcLevelUP = NONE;
					cEngine.transPage(4, 2);
				} else {
					gameStatus = 4;
					cEngine.transPage(4, 1);
				}
				break;
			}
			// Cleared so that one confirmation is handled only once.
			isPopSure = false;
			
			return true;
		} else {
			if (popID == 4) {
				// pop_pos rows hold x, y, width and height, while Rect takes left, top, right and
				// bottom, so x 10 with width 80 gives right 90. Each rect array must have room for
				// every row of its layout.
				publicPage.touchAreass = new Rect[3];
				for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jbcz]].length; i++) {
					publicPage.touchAreass[i] = new Rect(
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jbcz]][i][0],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jbcz]][i][1],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jbcz]][i][0]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jbcz]][i][2],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jbcz]][i][1]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jbcz]][i][3]);
				}
			} else if (popID == 1 || popID == 1000) {
				// 这些弹窗不设置触摸区域
			} else if (popID == 6) {
				// Only the first menu entry is touchable while achieveStatus[0] is 0; otherwise
				// three are.
				int maxIndex = 2;
				if (cEngine.saveData.achieveStatus[0] == 0) {
					maxIndex = 0;
				}
				publicPage.touchAreass = new Rect[maxIndex + 1];
				for (int i = 0; i < publicPage.touchAreass.length; i++) {
					publicPage.touchAreass[i] = new Rect(
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_menu]][i][0],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_menu]][i][1],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_menu]][i][0]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_menu]][i][2],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_menu]][i][1]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_menu]][i][3]);
				}
			} else if (popID == 2 || popID == 5 || popID == 7 || popID == 9
					|| popID == 10 || popID == 12) {
				publicPage.touchAreass = new Rect[2];
				for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]].length; i++) {
					publicPage.touchAreass[i] = new Rect(
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][2],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][3]);
				}
			} else if (popID == 3) {
				publicPage.touchAreass = new Rect[1];
				for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jl]].length; i++) {
					publicPage.touchAreass[i] = new Rect(
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jl]][i][0],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jl]][i][1],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jl]][i][0]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jl]][i][2],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jl]][i][1]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_jl]][i][3]);
				}
			} else if (popID == 1000) {
				publicPage.touchAreass = new Rect[1];
				for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_fee]].length; i++) {
					publicPage.touchAreass[i] = new Rect(
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_fee]][i][0],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_fee]][i][1],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_fee]][i][0]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_fee]][i][2],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_fee]][i][1]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_fee]][i][3]);
				}
			} else if (popID == 8) {
				publicPage.touchAreass = new Rect[1];
				for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]].length; i++) {
					publicPage.touchAreass[i] = new Rect(
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][2],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1]
									+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][3]);
				}
			}
		}
		return false;
	}

	private void updateAutoSendTroops() {
		// No enemies are sent automatically once live mode is over, while StartTime is above 0, or
		// outside gameStatus 0.
		if (isLiveModeOver() || StartTime > 0 || gameStatus != 0) {
			return;
		}

		// 奖励级
		if (isRewardLevel()) {
			return;
		}

		if (curLevelType == 4 && enemyCastle.hp <= 0) {
			return;
		}
		// Study levels send nothing until isStudyOver is set.
		if (isStudyLevel()) {
			if (!this.isStudyOver) {
				return;
			}
		}
		// The last hpSendTroopNum entries of the wave table are kept out of the timed cycle.
		// Reaching that point wraps to the first entry and counts one more round in
		// autoSendTroopsTimes.
		if (curSendTroopsIndex >= ENEMY_COME[CurCamp][curLevel].length
				- hpSendTroopNum) {
			curSendTroopsIndex = 0;
			autoSendTroopsTimes++;
		} else {

			if (curLevelType != 3
					&& curLevelType != 1) {
				for (int i = 0; i < vAutoSendTroopByHp.size(); ++i) {
					int[] data = (int[]) vAutoSendTroopByHp.elementAt(i);
					// Only data[0], the actor type, and data[2], a castle hp threshold, are read.
					// At most one entry fires per call, and it is removed so it fires only once.
					if (enemyCastle.hp <= data[2]) {
						createEnemy(data[0]);
						vAutoSendTroopByHp.removeElementAt(i);
						break;
					}
				}
			}

			int time = ENEMY_COME[CurCamp][curLevel][curSendTroopsIndex][1];
			// An entry with a delay of 0 is never sent by the timer, and the index stays on it.
			// Otherwise the entry is sent once cEngine.system_count minus prevSendTroopsTime
			// reaches its delay.
			if (time != 0
					&& cEngine.system_count - prevSendTroopsTime >= time) {
				int actorType = ENEMY_COME[CurCamp][curLevel][curSendTroopsIndex][0];
				createEnemy(actorType);
				curSendTroopsIndex++;
			}
		}
	}
}
