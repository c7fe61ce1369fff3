package cn.aldavex.godwars;

import android.graphics.Rect;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.LabelTTF;

/**
 * Battle page. vActors is indexed [camp][slot], and effects are placed only in slots 0 to 39 of a
 * camp.
 */
public class mainGamePage extends absPage {
	public static final short[][] MONSTER_DATA;

	public static int gameStatus;

	public Rect[][] touchAreas;
	private cActor enemyCastle;
	private cActor myCastle;
	private cActor mc;

	private cActor[][] vActors;

	private int[][] itemSkillButton;

	private cSprite skillAnim1;
	private cSprite skillAnim2;

	private int curPower;
	private int curUsedSkillItemIndex;
	private boolean isCasting;
	private int castingTime;

	private cSprite studySprite;
	private LabelTTF study_label1;
	private LabelTTF study_label2;
	private LabelTTF study_label3;
	private int study_size;
	private int studyStep;

	private cSprite[] attEffect;

	private int cameraX;
	private int cameraY;
	private int cameraW;
	private int cameraH;
	private boolean isCameraMoveOver;

	private int BUTTON_SKILL_ITEM;
	private int BUTTON_NUM;
	private int BUTTON_STUDY;

	/**
	 * Paints the tutorial overlay of the current study step; animation 11 of the study sprite is the pointing hand.
	 */
	private void paintStudy(Graphics g) {
		// Nothing is drawn outside the study level or at step 0. Each animation loops by taking
		// cEngine.system_count modulo its frame count.
		if (isStudyLevel() && studyStep > 0) {
			switch (studyStep) {
			case 1:
				studySprite.drawAnimation(studyStep - 1,
						(int) (cEngine.system_count % studySprite.AnimFrame[studyStep - 1].length), 0, 0, g, false,
						false);

				publicPage.paintSelectFrame(g, 257, 248, 99, 35);
				studySprite.drawAnimation(11,
						(int) (cEngine.system_count % studySprite.AnimFrame[11].length), 424, 255, g,
						false, false);

				publicPage.drawString(g, "这是你城堡的血量", 0x931c1c, study_size, true, 281, 82, 17,
						study_label1);
				publicPage.drawString(g, "这是你的城堡", 0x931c1c, study_size, true, 404, 172, 17,
						study_label2);
				publicPage.drawString(g, "你的城堡一旦被摧毁，游戏就会失败", 0x931c1c, study_size, true, 404, 197,
						17, study_label3);
				break;
			case 2:
				// Steps 2 and 3 wait until the camera has finished moving, so the pointers line up
				// with castles that are already in place.
				if (isCameraMoveOver) {
					studySprite.drawAnimation(studyStep - 1,
							(int) (cEngine.system_count % studySprite.AnimFrame[studyStep - 1].length), 0, 0, g, false,
							false);

					publicPage.paintSelectFrame(g, 249, 248, 99, 35);
					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length), 414, 257, g,
							false, false);

					publicPage.drawString(g, "这是敌人城堡的血量", 0x931c1c, study_size, true, 490, 86, 17,
							study_label1);
					publicPage.drawString(g, "这是敌人的城堡", 0x931c1c, study_size, true, 388, 173, 17,
							study_label2);
					publicPage.drawString(g, "摧毁敌人的城堡，游戏获得胜利", 0x931c1c, study_size, true, 388, 198,
							17, study_label3);
				}
				break;
			case 3:
				// From here on most steps draw only while gameStatus is non-zero. Step 12 draws
				// whatever the status is.
				if (isCameraMoveOver && gameStatus != 0) {
					studySprite.drawAnimation(studyStep - 1,
							(int) (cEngine.system_count % studySprite.AnimFrame[studyStep - 1].length), 0, 0, g, false,
							false);

					studySprite.drawAnimation(3,
							(int) (cEngine.system_count % studySprite.AnimFrame[3].length),
							mc.getX() - cameraX, mc.getY(), g, false, false);

					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
							mc.getX() - cameraX + 200, 257, g, false, false);

					publicPage.drawString(g, "这是你英雄的血量", 0x931c1c, study_size, true, 187, 160, 17,
							study_label1);
					publicPage.drawString(g, "这是你的英雄", 0x931c1c, study_size, true, mc.getX() - cameraX + 222,
							mc.getY() - 113, 17, study_label2);
					publicPage.drawString(g, "，英雄朝右移动", 0x931c1c, study_size, true, mc.getX() - cameraX + 295,
							mc.getY() - 80, 17, study_label3);
					publicPage.drawString(g, "点击英雄右方", 0xffff0000, study_size + 5, true, mc.getX() - cameraX + 166,
							mc.getY() - 83, 17, study_label3);
				}
				break;
			case 4:
				if (gameStatus != 0) {
					studySprite.drawAnimation(4,
							(int) (cEngine.system_count % studySprite.AnimFrame[4].length),
							mc.getX() - cameraX, mc.getY(), g, false, false);

					publicPage.paintSelectFrame(g, mc.getX() - cameraX - 16, mc.getY() - 205, 99, 35);
					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
							mc.getX() - cameraX + 211, mc.getY() - 97, g, false, false);

					// the touch area follows the hero on screen
					touchAreas[BUTTON_STUDY][2].left = mc.getX() - cameraX + 138;
					// The hit box is 100 by 37, starting 138 px right of the hero's screen x and
					// 114 px above his y. It is rewritten on every paint, so a touch tests where
					// the hero is now.
					touchAreas[BUTTON_STUDY][2].top = mc.getY() - 114;
					touchAreas[BUTTON_STUDY][2].right = mc.getX() - cameraX + 138 + 100;
					touchAreas[BUTTON_STUDY][2].bottom = mc.getY() - 114 + 37;

					publicPage.drawString(g, "攻击都是自动进行的", 0x931c1c, study_size, true, mc.getX() - cameraX + 184,
							mc.getY() - 162, 17, study_label1);
				}
				break;
			case 5:
				if (gameStatus != 0) {
					studySprite.drawAnimation(7,
							(int)(cEngine.system_count % studySprite.AnimFrame[5].length),
							mc.getX() - cameraX, mc.getY(), g, false, false);

					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
							mc.getX() - cameraX - 211, mc.getY() - 97, g, false, false);

					publicPage.drawString(g, "点击英雄左方", 0xffff0000, study_size + 5, true, mc.getX() - cameraX + 195,
							mc.getY() - 125, 17, study_label3);
					publicPage.drawString(g, "让英雄朝后移动", 0x931c1c, study_size, true, mc.getX() - cameraX + 195,
							mc.getY() - 88, 17, study_label1);
				}
				break;
			case 6:
				if (gameStatus != 0) {
					studySprite.drawAnimation(6,
							(int) (cEngine.system_count % studySprite.AnimFrame[6].length), 0, 0, g,
							false, false);

					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length), 210, 425,
							g, false, false);

					study_label1.setRowWidth(170);
					publicPage.drawString(g, "这是能量值，战斗时会自动增长", 0x931c1c, study_size, true, 277, 116,
							17, study_label1);

					study_label2.setRowWidth(185);
					publicPage.drawString(g, "点击士兵图标可以召唤士兵，同时会消耗能量值，现在点击试试吧", 0x931c1c, study_size, true,
							277, 258, 17, study_label2);
				}
				break;
			case 7:
				if (gameStatus != 0) {
					studySprite.drawAnimation(5,
							(int) (cEngine.system_count % studySprite.AnimFrame[5].length),
							mc.getX() - cameraX, mc.getY(), g, false, false);

					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
							mc.getX() - cameraX + 200, 257, g, false, false);

					publicPage.drawString(g, "请点击英雄右方", 0xffff0000, study_size + 5, true,
							mc.getX() - cameraX + 200, mc.getY() - 108, 17, study_label3);
					publicPage.drawString(g, "让英雄朝前移动", 0x931c1c, study_size, true, mc.getX() - cameraX + 200,
							mc.getY() - 80, 17, study_label3);
				}
				break;
			case 8:
				if (gameStatus != 0) {
					studySprite.drawAnimation(8,
							(int) (cEngine.system_count % studySprite.AnimFrame[8].length), 0, 0, g,
							false, false);

					study_label1.setRowWidth(185);
					publicPage.drawString(g, "点击图标可前后切换技能道具栏和召唤兵种", 0x931c1c, study_size, true,
							165, 266, 17, study_label1);

					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
							touchAreas[BUTTON_NUM][0].left + 30, touchAreas[BUTTON_NUM][0].top + 30, g, false, false);
				}
				break;
			case 9:
				if (gameStatus != 0 && !isCasting) {
					studySprite.drawAnimation(9,
							(int) (cEngine.system_count % studySprite.AnimFrame[9].length),
							0, 0, g, false, false);

					study_label1.setRowWidth(210);
					publicPage.drawString(g, "释放技能可快速消灭敌人，现在点击试试吧！", 0x931c1c, study_size, true, 295,
							265, 17, study_label1);

					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
							touchAreas[BUTTON_SKILL_ITEM][0].left + 30, touchAreas[BUTTON_SKILL_ITEM][0].top + 30, g,
							false, false);
				}
				break;
			case 10:
				if (gameStatus != 0) {
					studySprite.drawAnimation(8,
							(int) (cEngine.system_count % studySprite.AnimFrame[8].length), 0, 0, g,
							false, false);

					study_label1.setRowWidth(185);
					publicPage.drawString(g, "点击图标可前后切换技能道具栏和召唤兵种", 0x931c1c, study_size, true,
							165, 266, 17, study_label1);

					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
							touchAreas[BUTTON_NUM][0].left + 30, touchAreas[BUTTON_NUM][0].top + 30, g, false, false);
				}
				break;
			case 11:
				if (gameStatus != 0) {
					studySprite.drawAnimation(12,
							(int) (cEngine.system_count % studySprite.AnimFrame[10].length), 0, 0, g,
							false, false);

					study_label1.setRowWidth(210);
					publicPage.drawString(g, "当前金币数量，金币不足时可通过购买获得，教学关金币免费.", 0x931c1c, study_size, true, 140,
							225, 17, study_label1);

					study_label2.setRowWidth(210);
					publicPage.drawString(g, "使用金币召唤高级兵种可轻松打败敌人，现在点击试试吧！", 0x931c1c, study_size, true, 670,
							280, 17, study_label2);

					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
							touchAreas[BUTTON_STUDY][4].left + 30, touchAreas[BUTTON_STUDY][4].top + 30, g, false,
							false);
				}
				break;
			case 12:
				studySprite.drawAnimation(10,
						(int) (cEngine.system_count % studySprite.AnimFrame[10].length), 0, 0, g, false,
						false);
				publicPage.paintSelectFrame(g, 250, 250, 99, 35);

				study_label1.setRowWidth(300);
				publicPage.drawString(g, "现在摧毁敌人的城堡获取胜利吧", 0x931c1c, study_size, true, 388, 165, 17,
						study_label1);

				study_label2.setRowWidth(300);
				publicPage.drawString(g, "获胜后会有神秘宝箱相送哦！", 0x931c1c, study_size, true, 388, 190, 17,
						study_label2);
				studySprite.drawAnimation(11,
						(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
						touchAreas[BUTTON_STUDY][3].left + 50, touchAreas[BUTTON_STUDY][3].top + 15, g, false, false);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Fills a bar: propType 0 is the actor's hp, 1 is the power, anything else the population (drawn without colour).
	 */
	private void paintBarValue(Graphics g, cActor actor, int propType, int x, int y, int w) {
		int curProp = 0;
		int maxProp = 0;
		int color = NONE;

		if (propType == 0) {
			curProp = actor.hp;
			maxProp = getActorMaxHp(actor);
			color = 15336448;
		} else if (propType == 1) {
			curProp = curPower;
			maxProp = getMaxPower();
			color = 100583;
		} else {
			curProp = getCurPopu();
			maxProp = getMaxPopu();
			x += w / 5;
		}

		// Clamp so the bar never runs past w or below zero. For example, hp 150 of max 100 fills
		// all of w, and -5 fills nothing.
		curProp = Math.max(Math.min(curProp, maxProp), 0);

		if (color != NONE) {
			g.setColor(color);
			// Multiply before dividing so the integer division does not truncate small ratios. For
			// example, w 100, value 37, max 80 gives 3700 / 80 = 46 px. maxProp must be positive
			// here.
			g.fillRect(x, y, w * curProp / maxProp, 5);
		}
	}

	/**
	 * A friendly castle is drawn 100 px right of cameraX and an enemy castle 100 px left, the same
	 * offsets as paintCastleBelow so both layers line up.
	 */
	private void paintCastleAbove(Graphics g, cActor actor) {
		int x;
		if (isFriendActor(actor)) {
			x = 100;
		} else {
			x = -100;
		}
		actor.drawAnimation(g, x + cameraX, cameraY, cameraW, cameraH);

		int frameIndex = getCastleHurtLevel(actor);
		if (frameIndex > 0) {
			// The damage overlay above uses even frames (level 2 gives frame 4). The layer below
			// uses the odd frame after it (5), drawn over base frame 1.
			actor.drawFrame(g, frameIndex * 2, x + cameraX, cameraY);
		}
	}

	private void paintCastleBelow(Graphics g) {
		if (myCastle != null) {
			myCastle.drawFrame(g, 1, 100 + cameraX, cameraY);
			int frameIndex = getCastleHurtLevel(myCastle);
			if (frameIndex > 0) {
				myCastle.drawFrame(g, frameIndex * 2 + 1, 100 + cameraX, cameraY);
			}
		}

		if (enemyCastle != null) {
			enemyCastle.drawFrame(g, 1, -100 + cameraX, cameraY);
			int frameIndex = getCastleHurtLevel(enemyCastle);
			if (frameIndex > 0) {
				enemyCastle.drawFrame(g, frameIndex * 2 + 1, -100 + cameraX, cameraY);
			}
		}
	}

	private void paintCast(Graphics g) {
		// Only once castingTime has counted down to 0. Slot 0 plays skillAnim1 and slot 1 plays
		// skillAnim2. Any other index draws nothing and never finishes here.
		if (isCasting && castingTime == 0) {
			// Read before the animation check so dealCastOver receives the button type of the slot
			// that was used.
			int curButtonType = itemSkillButton[curUsedSkillItemIndex][0];
			if (curUsedSkillItemIndex == 0) {
				// When the current frame passes the last frame of animation 0, the cast ends
				// instead of drawing.
				if (skillAnim1.curAf >= skillAnim1.AnimFrame[0].length) {
					dealCastOver(curButtonType);
				} else {
					skillAnim1.drawAnimation(0, 350, 390, g, false, false);
					skillAnim1.drawAnimation(0, 120, 345, g, false, false);
				}
			} else if (curUsedSkillItemIndex == 1) {
				if (skillAnim2.curAf >= skillAnim2.AnimFrame[0].length) {
					dealCastOver(curButtonType);
				} else {
					skillAnim2.drawAnimation(0, 260, 395, g, false, false);
					skillAnim2.drawAnimation(0, 540, 395, g, false, false);
				}
			}
		}
	}

	/**
	 * The bomb effect joins the actor's own camp at the actor's position.
	 */
	private void createBombEff(cActor actor) {
		cSprite sprite = attEffect[2];
		int camp = actor.camp;

		cActor attEff = new cActor(sprite, 50);
		attEff.direct = 2;
		attEff.setX(actor.getX());
		attEff.setY(actor.getY() + 1);
		attEff.camp = camp;
		attEff.setAnimation(0, 1);

		// take the first free slot of the camp
		for (int i = 0; i < 40; i++) {
			// A slot is free when it is null or its actorFlag is 0. If all 40 are in use, the
			// effect is dropped and actorIndex stays unset.
			if (vActors[camp][i] == null || vActors[camp][i].actorFlag == 0) {
				vActors[camp][i] = attEff;
				attEff.actorIndex = i;
				break;
			}
		}
	}

	private void createAttEff(cActor actor, cActor target) {
		int x = actor.getX();
		int y = actor.getY();

		cSprite sprite = null;

		// Parabolic targets get no effect from this method.
		if (!isParabola(target)) {
			if (isCastleActor(actor)) {
				sprite = attEffect[1];
				if (isFriendActor(actor)) {
					// A castle's effect starts 80 px right for a friendly castle or 80 px left for
					// an enemy one, and 290 px lower than the castle's y.
					x += 80;
				} else {
					x -= 80;
				}
				y += 290;
			} else if (isStrongholdActor(actor) || isGoldMineActor(actor)) {
				sprite = attEffect[1];
			} else if (isMonstaerActor(actor)) {
				sprite = attEffect[0];
			}

			// Actor kinds other than castle, stronghold, gold mine or monster leave sprite null,
			// so nothing is created.
			if (sprite != null) {
				if (actor.behavior == 1 && isMonstaerActor(actor) && !isCastleActor(actor)) {
					if (actor.direct == 2) {
						// In behaviour 1 the effect moves ahead along the facing by three times
						// column 7 of the monster row. A value of 10 moves it 30 px.
						x += MONSTER_DATA[actor.actorType][7] * 3;
					} else {
						x -= MONSTER_DATA[actor.actorType][7] * 3;
					}
				}

				// the effect belongs to the opposite camp of the hit actor
				int camp = 0;
				// Camp 0 maps to 1, and every other camp maps to 0.
				if (actor.camp == 0) {
					camp = 1;
				}

				cActor attEff = new cActor(sprite, 50);
				attEff.direct = 2;
				attEff.setX(x);
				attEff.setY(y + 1);
				attEff.camp = camp;
				attEff.setAnimation(0, 1);
				attEff.enemyActor = actor;

				for (int i = 0; i < 40; i++) {
					// Same slot rule as createBombEff. When the camp is full, the effect is
					// silently discarded.
					if (vActors[camp][i] == null || vActors[camp][i].actorFlag == 0) {
						vActors[camp][i] = attEff;
						attEff.actorIndex = i;
						break;
					}
				}
			}
		}
	}
}
