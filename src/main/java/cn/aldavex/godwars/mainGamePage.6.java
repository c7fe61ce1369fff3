package cn.aldavex.godwars;

import java.util.Vector;
import javax.microedition.lcdui.LabelTTF;

public class mainGamePage extends absPage {
	static public int gameStatus;
	private int hpRestoreCheckTime;
	// 记录光环效果，第一维为阵营，第二维分别为 火龙域，电龙域，雷龙域，冰龙域
	private int halo[][];
	/** 二维角色集 **/
	private cActor[][] vActors;
	/** 要塞集 **/
	private cActor[] vStrongholdActors;
	/** 金币角色 **/
	private cActor goldActor;
	/** 主角 **/
	private cActor mc;
	/** 主角存活时间 **/
	private int mcAliveTime;
	/** 血条显示时间 **/
	private int HP_BAR_SHOW_TIME;

	private int totalKillNum;
	public static final int[] LEVEL_LEN;
	/** 各种子弹对应的远程角色类型 **/
	public static final int[] ACTOR_TYPE_TO_BULLET;

	/* boss关卡信息：{ boss类型, 关卡 } */
	public static final int[][] BOSS_LEVEL_DATA;

	public static final short[][] MONSTER_DATA;

	public static final int[][] MONSTER_EFFECT_DATA;

	/** 各要塞的X坐标 **/
	public static final int[] STRONGHOLD_POSX;
	private int curLevelType;

	public static final int[] DROP_BOMP_OFFSETX;
	private int curLevel;

	public static final short[][] CASTLE_DATA;

	public static final int[] DROP_BOMB_HEIGHT;
	private int studyStep;
	private LabelTTF mc_active_time;
	int x;
	int y;

	private void updateHalo() {
		// 清空光环效果
		halo = null;
		// A fresh 2x4 table each call, so halos from dead or inactive actors vanish at once.
		int[] bulider = { 2, 4 };
		halo = new int[bulider[0]][bulider[1]];
		for (int i = 0; i < 2; i++) {
			for (int t2 = 0; t2 < 40; t2++) {
				cActor tempActor = vActors[i][t2];
				if (tempActor == null) {
					continue;
				} else {
					if (cEngine.testFlag(tempActor.actorFlag, 8) == false
							|| tempActor.actorType > 29) {
						continue;
					}
					// 第8、9列为两个特技
					int eff1 = MONSTER_DATA[tempActor.actorType][8];
					int eff2 = MONSTER_DATA[tempActor.actorType][9];
					// Only the first actor with a given effect sets the value. Effect 6,7,9,8 fill
					// columns 0,1,2,3.
					if ((eff1 == 6 || eff2 == 6)
							&& (halo[i][0] == 0)) {
						halo[i][0] = MONSTER_EFFECT_DATA[6][0];
					}
					if ((eff1 == 7 || eff2 == 7)
							&& (halo[i][1] == 0)) {
						halo[i][1] = MONSTER_EFFECT_DATA[7][0];
					}
					if ((eff1 == 9 || eff2 == 9)
							&& (halo[i][2] == 0)) {
						halo[i][2] = MONSTER_EFFECT_DATA[9][0];
					}
					if ((eff1 == 8 || eff2 == 8)
							&& (halo[i][3] == 0)) {
						halo[i][3] = MONSTER_EFFECT_DATA[8][0];
					}
				}
			}
		}
	}

	private void updateActor() {
		cActor[] attackActor;
		cActor[] beAttackActor;
		if (curLevelType == 3) {
			int attLen = 0;
			int beattLen = 0;
			// 要塞 个数
			int length = STRONGHOLD_POSX.length;
			// Room for 40 actor slots plus every stronghold. A neutral stronghold goes into both
			// lists, and unused tail slots stay null.
			attackActor = new cActor[40 + length];
			beAttackActor = new cActor[40 + length];
			int i;
			for (i = 0; i < 40; i++) {
				attackActor[i] = vActors[0][i];
				beAttackActor[i] = vActors[1][i];
			}
			for (i = 0; i < length; i++) {
				if (vStrongholdActors[i].camp == NONE) {
					attackActor[40 + attLen] = vStrongholdActors[i];
					beAttackActor[40 + beattLen] = vStrongholdActors[i];
					attLen++;
					beattLen++;
				} else if (vStrongholdActors[i].camp == 0) {
					attackActor[40 + attLen] = vStrongholdActors[i];
					attLen++;
				} else if (vStrongholdActors[i].camp == 1) {
					beAttackActor[40 + beattLen] = vStrongholdActors[i];
					beattLen++;
				}
			}
		} else {
			attackActor = vActors[0];
			beAttackActor = vActors[1];
		}
		// Which end of each sorted list becomes the front target depends on the player's camp.
		Vector fisrtCampAttack = sortActorX(attackActor);
		Vector secondCampAttack = sortActorX(beAttackActor);
		cActor curAttackFirstActor, curBeAttackFirstActor;
		if (mc.camp == 0) {
			if (secondCampAttack.size() == 0) {
				curAttackFirstActor = null;
			} else {
				curAttackFirstActor = (cActor) secondCampAttack.elementAt(0);
			}
			if (fisrtCampAttack.size() == 0) {
				curBeAttackFirstActor = null;
			} else {
				curBeAttackFirstActor = (cActor) fisrtCampAttack
						.elementAt(fisrtCampAttack.size() - 1);
			}
		} else {
			if (secondCampAttack.size() == 0) {
				curAttackFirstActor = null;
			} else {
				curAttackFirstActor = (cActor) secondCampAttack
						.elementAt(secondCampAttack.size() - 1);
			}
			if (fisrtCampAttack.size() == 0) {
				curBeAttackFirstActor = null;
			} else {
				curBeAttackFirstActor = (cActor) fisrtCampAttack.elementAt(0);
			}
		}
		// Camp 0 is always updated before camp 1 within a frame.
		updateCampAI(attackActor, beAttackActor, curAttackFirstActor);
		updateCampAI(beAttackActor, attackActor, curBeAttackFirstActor);
	}

	private void updateCastleDie(cActor defeatCastle) {
		if (curLevelType == 0 || curLevelType == -1) {
			if (isFriendActor(defeatCastle) == true) {
				gameFailed();
			} else {
				gameVictory();
			}
		} else if (curLevelType == 4) {
			if (isFriendActor(defeatCastle) == true) {
				gameFailed();
			} else {
				for (int i = 0; i < BOSS_LEVEL_DATA.length; i++) {
					if (BOSS_LEVEL_DATA[i][1] == curLevel + 1) {
						Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_boss.mp3", publicPage.Loop);
						if (CurCamp == 0) {
							createEnemy(BOSS_LEVEL_DATA[i][0]);
						} else {
							// The camp-1 boss entry is three rows after the matching camp-0 entry.
							// Return after the first match so only one boss spawns.
							createEnemy(BOSS_LEVEL_DATA[i + 3][0]);
						}
						return;
					}
				}
			}
		}
	}

	private void updateActorBehavior(cActor me, int behavior) {
		me.behavior = behavior;
		if (isCastleActor(me) || isStrongholdActor(me)) {
			return;
		}
		int loopCount = -1;
		int animID = 0;
		switch (me.behavior) {
		case 0: { // 待机
			animID = 0;
			me.setSpeed(0, 0);
		}
			break;

		case 1: { // 行走
			int speed = getActorMoveSpeed(me);
			animID = 1;
			if (me.direct == 1) {
				speed = -speed;
			}
			me.setSpeed(speed, 0);
		}
			break;

		case 2: { // 攻击
			loopCount = 1;
			animID = 2;
			me.setSpeed(0, 0);
		}
			break;

		case 3: {
			animID = 0;
			if (isMCActor(me) == false) {
				loopCount = 1;
				me.setSpeed(0, 0);
			}
		}
			break;

		case 4: { // 死亡
			loopCount = 1;
			me.setSpeed(0, 0);
			animID = 3;
		}
			break;
		}
		me.setAnimation(animID, loopCount);
	}

	private void updateActorPos(cActor me) {
		if (me == null || isCastleActor(me)) {
			return;
		}
		// Attack effects (type 50) never move.
		if (me.actorType == 50) {
			return;
		}
		me.setX(me.getX() + me.getSpeedX());
		me.setY(me.getY() + me.getSpeedY());
		if (isBulletActor(me)) {
			me.bulletMoveDis += Math.abs(me.getSpeedX());
			int y = me.getY();
			// Parabolic bullets are tested against a raised height, 104 for type 19 and 140
			// otherwise. Any bullet leaving 50..362 is removed.
			if (isParabola(me)) { // 抛物线
				if (me.actorType == 19) {
					y = me.getY() - 104;
				} else {
					y = me.getY() - 140;
				}
			}
			if (y <= 50 || y >= 362) {
				destroyActor(me);
				return;
			}
		}
		if (isMCActor(me)) {
			int x;
			// Past the last level there is no length entry, so the player is held in 50..800.
			if (curLevel == LEVEL_LEN.length) {
				x = Math.min(me.getX(), 800);
				x = Math.max(x, 50);
			} else {
				if (curLevelType == 1 && me.direct == 2) {
					x = Math.min(me.getX(), LEVEL_LEN[curLevel] - 90);
				} else {
					x = Math.min(me.getX(), LEVEL_LEN[curLevel]);
				}
				x = Math.max(x, 50);
			}
			me.setX(x);

		} else if (isMonstaerActor(me)) {
			if (curLevelType == 1 && me.direct == 2) {
				int x = Math.min(me.getX(), LEVEL_LEN[curLevel] - 90);
				me.setX(x);
			}
			if (isStudyLevel() == true && studyStep == 6
					&& me.actorType == 15 && me.getX() >= 450) {
				gameStatus = 1;
				studyStep = 7;
			}
			if (isStudyLevel() == true && studyStep == 11
					&& me.actorType != 15 && me.getX() >= 350) {
				gameStatus = 1;
				studyStep = 12;
			}
		}
	}

	private void updateMonsterCastleAI(cActor me, cActor enemyMe, cActor[] enemy) {
		me.enemyActor = enemyMe;
		if (me.hpShowTime > 0) {
			me.hpShowTime--;
		}
		if (me.behavior == 4) {
			if (isCastleActor(me) == false) {
				if (me.isAnimEnded() == true) {
					// In boss levels the boss's finished death animation wins the game.
					if ( curLevelType == 4
							&& isBossActor(me)) {
						gameVictory();
					}
					// Player death fails a type-1 level. Otherwise the alive timer restarts at 540
					// and the kill count is cleared.
					if (isMCActor(me) == true) {
						if (curLevelType == 1) {
							gameFailed();
						} else {
							mcAliveTime = 540;
							totalKillNum = 0;
							mc_active_time.setCaption(mcAliveTime+"");
						}
					}
					if (isStudyLevel() == true) {
						if (studyStep == 4) {
							studyStep = 5;
							gameStatus = 1;
						} else if (studyStep == 7 && me.actorType == 15) {
							studyStep = 8;
							gameStatus = 1;
						} else if (studyStep == 9
								&& me.actorType == 9 && getEnemyNum() == 2) {
							studyStep = 10;
							gameStatus = 1;
						}
					} else {
						// Only enemy kills count. Achievements 10..12 are tried in order and the
						// first one handled stops the loop.
						if (!isFriendActor(me)) {
							cEngine.saveData.killedMonster++;
					       for(int j=10;j<=12;j++)
					    		if(dealAchieve(cEngine.saveData.killedMonster,j))
					    			break;
						}
					}
					destroyActor(me);
				}
			}
		} else {
			// Death is checked before the hit event and returns, so no damage is applied in the
			// death frame.
			if (cEngine.testFlag(me.getReceivedEvent(),
					2048) == true) // 死亡事件
			{
				me.releaseEvent();
				updateActorBehavior(me, 4);
				if (isMCActor(me)) {
					Cocos2dxSound.getInstance().playEffect("hero_death.ogg");
				}
				actorDie(me);
				me.hpShowTime = 0;
				return;
			}
			if (cEngine.testFlag(me.getReceivedEvent(),
					1024) == true) // 受击事件
			{
				// The damage is read before the event is released.
				int hitedv = me.getReceivedEventParam();
				me.releaseEvent();
				modifyActorHp(me, -hitedv);
				// Tutorial step 7 keeps the HP bar of type 9 hidden.
				if (!(isStudyLevel() == true && studyStep == 7 && me.actorType == 9))
					me.hpShowTime = HP_BAR_SHOW_TIME;

				if (me.actorType==33 || me.actorType==32)
					Cocos2dxSound.getInstance().playEffect("hero_stone_hit.ogg");			
				if (isMCActor(enemyMe)){
					Cocos2dxSound.getInstance().playEffect("hero_hammer.ogg");
				}
			}
			me.updateDebuff();

			// During cooldown, an actor that sees its target stands idle. The player only stops if
			// it faces a different way from the target.
			if (me.attackInterval > 0) {
				me.attackInterval--;

				if (enemyMe != null && isFoundEnemy(me, enemyMe)) {
					if (isMCActor(me)) {
						if (me.direct != enemyMe.direct) {
							updateActorBehavior(me, 0);
						}
					} else {
						updateActorBehavior(me, 0);
					}
					return;
				}
			}
			// Debuff 3 forces idle whatever the actor was doing.
			if (me.getDebuffValue(3) != 0) {
				updateActorBehavior(me, 0);
			} else {
				if (me.behavior == 2) {
					if (me.isAnimEnded() == true) {
						if (isRangeAttack(me)) {
							createBullet(me, enemyMe);
								if (me.actorType == 32	|| me.actorType == 33 ||me.actorType==16)
									Cocos2dxSound.getInstance().playEffect("hero_bow.ogg");
								else if (me.actorType == 19 || me.actorType == 10) {
									Cocos2dxSound.getInstance().playEffect("hero_catapult.ogg");
								}else if(me.actorType == 5){
									Cocos2dxSound.getInstance().playEffect("hero_catapult.ogg");
								}else if(me.actorType == 18){
									Cocos2dxSound.getInstance().playEffect("hero_gun.ogg");
								}else{
									Cocos2dxSound.getInstance().playEffect("hero_magic.ogg");
								}
						} else {
							// Self-destructing actors hit every slot of the enemy camp and are
							// removed instead of returning to idle.
							if (isSelfKillActor(me)) {
								updateActorFightCamp(me, enemy);
								Cocos2dxSound.getInstance().playEffect("hero_bomb.ogg");
								destroyActor(me);
								return;
							}
							if(me.actorType == 15)
								Cocos2dxSound.getInstance().playEffect("hero_sword.ogg");
							else if(me.actorType==26)
								Cocos2dxSound.getInstance().playEffect("hero_saw.ogg");
							else if(me.actorType==3)//单独，狗咬人
								Cocos2dxSound.getInstance().playEffect("hero_dog.ogg");
							else if (!isMCActor(me)) {
								Cocos2dxSound.getInstance().playEffect("hero_sword.ogg");
							}
						}
						updateActorBehavior(me, 0);
						me.attackInterval = getActorAttackInterval(me);
					} else if (isSelfKillActor(me) != true) {
						updateActorFight(me, enemyMe);
					}
				} else {
					if (enemyMe != null && isFoundEnemy(me, enemyMe)) {
						if (!isMCActor(me)) {
							dealAttack(me, enemyMe);
							return;
						} else {
							// The player only starts an attack while facing direction 2.
							if (me.direct == 2) {
								dealAttack(me, enemyMe);
								return;
							}
						}
					}				
					if (!isMCActor(me)) {
						if (curLevelType == 1
								&& me.getX() >= LEVEL_LEN[curLevel] - 90
								&& isFriendActor(me)) {
							updateActorBehavior(me, 0);
						} else {
							updateActorBehavior(me, 1);
						}
					} else {
						// The player walking left stops at x 50, the same lower clamp as in the
						// move step.
						if (me.behavior == 1 && me.direct == 1 && me.getX() <= 50) {
								updateActorBehavior(me, 0);
								if (isStudyLevel() == true) {
									if (studyStep == 5) {
										me.direct = 2;
										gameStatus = 1;
										studyStep = 6;
									}
								}
						
						} else if (me.behavior == 0 && enemyMe != null && isFoundEnemy(me, enemyMe)) {
							if(me.direct == 1 && !isCastleActor(enemyMe) && !isStrongholdActor(enemyMe) ){							me.direct = 2;
							}
						}
						// 攻击、受阻或死亡时重置回血计时
						if (me.behavior == 2 || me.behavior == 3 || me.behavior == 4) {
							// Restoring HP waits 54 frames after the last attack, block or death.
							hpRestoreCheckTime = 54;
						} else if (hpRestoreCheckTime > 0) {
							hpRestoreCheckTime--;
						}
						
					}
				}		
			}
		}
	}

	private void updateAttackEffAI(cActor me) {
		if (me.isAnimEnded()) {
			// The effect clears its own slot, so its camp and index must match its place in the
			// actor array.
			vActors[me.camp][me.actorIndex] = null;
		}
	}

	private void updateStrongStoneAI(cActor me, cActor enemy) {
		if (me.hpShowTime > 0) {
			me.hpShowTime--;
		}
		me.enemyActor = enemy;
		if (me.behavior == 4) {
			// Strongholds never die. They reset to 3500 HP and show the animation of their current
			// camp.
			me.hp = 3500;
			me.enemyHp = 3500;
			if (me.camp == 0) {
				me.setAnimation(1, -1);
			} else {
				me.setAnimation(2, -1);
			}
			me.behavior = 0;
			int myStrongholdNum = 0, enemyStrongholdNum = 0;
			for (int i = 0; i < STRONGHOLD_POSX.length; i++) {
				if (isFriendActor(vStrongholdActors[i])) {
					myStrongholdNum++;
				} else if (vStrongholdActors[i].camp != NONE) {
					enemyStrongholdNum++;
				}
			}
			// All strongholds friendly wins. All held by the enemy side fails. A neutral one
			// blocks both.
			if (myStrongholdNum >= STRONGHOLD_POSX.length) { // 所有要塞都归我方，胜利
				gameVictory();
				return;
			} else if (enemyStrongholdNum >= STRONGHOLD_POSX.length) { // 所有要塞都归敌方
				gameFailed();
			}
		} else {
			if (cEngine.testFlag(me.getReceivedEvent(),
					2048) == true) // 死亡事件
			{
				me.releaseEvent();
				updateActorBehavior(me, 4);
				actorDie(me);
				me.hpShowTime = 0;
				return;
			}
			if (cEngine.testFlag(me.getReceivedEvent(),
					1024) == true) // 受击事件
			{
				int hitedv = me.getReceivedEventParam();
				// The low bit of the event carries the attacker's camp.
				int camp = me.getReceivedEvent() & 1; // 提取攻击者的阵营
				me.releaseEvent();
				dealStrongHoldHurt(me, -hitedv, camp);
				me.hpShowTime = HP_BAR_SHOW_TIME;
			}
			me.updateDebuff();
		}
	}

	private void updateGoldMineAI(cActor me) {
		if (cEngine.testFlag(me.getReceivedEvent(),
				1024)) // 受击事件
		{
			me.setAnimation(1, 1);
			me.behavior = 3;
			int hpValue = me.getReceivedEventParam();
			Cocos2dxSound.getInstance().playEffect("hero_stone_hit.ogg");
			me.releaseEvent();
			modifyActorHp(me, -hpValue);
		}

		if (isGoldMineActor(me)) {
			if (me.behavior == 3) {
				if (goldActor.isAnimEnded()) {
					Cocos2dxSound.getInstance().playEffect("hero_reward2.ogg");
					updateActorBehavior(me, 0);
				}
			} else {
				updateActorBehavior(me, 0);
			}
		}
	}

	private void updateBulletAI(cActor me, cActor enemyMe, cActor[] enemy) {
		me.enemyActor = enemyMe;
		int bulletMaxRange;
		if (!isCastleBullet(me)) {
			// Non-castle bullet types start at 36. Column 1 of the shooter's row is its range.
			bulletMaxRange = MONSTER_DATA[ACTOR_TYPE_TO_BULLET[me.actorType - 36]][1];
		} else {
			// Castle bullets take their range from the current level's castle data instead.
			int enemyCastleLevel = CASTLE_DATA[curLevel][5];
			bulletMaxRange = enemyCastleLevel;
		}
		if (isParabola(me)) { // 抛物线
			int offestX = DROP_BOMP_OFFSETX[1];
			if (me.actorType == 40) {
				offestX = DROP_BOMP_OFFSETX[0];
			}
			if (me.bulletMoveDis <= bulletMaxRange - offestX) {
				// 按已飞行时间计算当前的竖直速度
				int speedX = Math.abs(me.getSpeedX());
				// Steps flown so far and total steps to the drop point, both counted in whole
				// frames of horizontal speed.
				int offestt = me.bulletMoveDis / speedX;
				int totalt = (bulletMaxRange - offestX) / speedX;
				int offestY = DROP_BOMB_HEIGHT[1];
				if (me.actorType == 40) {
					offestY = DROP_BOMB_HEIGHT[0];
				}
				int xx = offestY * 4;
				// Vertical speed grows linearly from -4h/T to +4h/T, so the bomb rises to height h
				// at mid-flight and lands at T. With h=100 and T=10: -40 at t=0, 0 at t=5, +40 at
				// t=10. All steps use integer division.
				int disY = (xx * (offestt * 2 - totalt) / totalt) / totalt;
				me.setSpeedY(disY);
			} else if (me.bulletMoveDis > bulletMaxRange) {				
				createBombEff(me);
				updateActorFightCamp(me, enemy);
				destroyActor(me);
			}
		} else { // 直线
			// A straight bullet is destroyed once it hits or its animation ends. Otherwise, on
			// reaching max range, it tries one last hit and is then removed.
			if (!updateActorFight(me, enemyMe) && !me.isAnimEnded()) {
				if (me.bulletMoveDis >= bulletMaxRange) {
					updateActorFight(me, enemyMe);
					destroyActor(me);
					return;
				}
			} else {
				destroyActor(me);
			}
		}
	}

	private void updateActorAI(cActor me, cActor[] enemy, cActor enemyMe) {
		if (isMonstaerActor(me) || isCastleActor(me)) {
			updateMonsterCastleAI(me, enemyMe, enemy);
		} else {
			if (me.actorType == 50) {
				updateAttackEffAI(me);
			} else if (isStrongholdActor(me)) {
				updateStrongStoneAI(me, enemyMe);
			} else if (isGoldMineActor(me)) {
				updateGoldMineAI(me);
			} else if (isBulletActor(me)) {
				updateBulletAI(me, enemyMe, enemy);
			}
		}
	}

	private void updateCampAI(cActor[] camp, cActor[] enemy, cActor fisrtEnemy) {
		for (int i = 0; i < camp.length; i++) {
			// Only actors with flag 8 run AI. AI runs before movement in the same frame.
			if (camp[i] != null
					&& cEngine.testFlag(camp[i].actorFlag,
							8)) {
				updateActorAI(camp[i], enemy, fisrtEnemy);
				updateActorPos(camp[i]);
			}
		}
	}

	private boolean updateActorFightCamp(cActor me, cActor[] campActor) {
		if (me == null || campActor == null) {
			return false;
		}
		// Only the first 40 slots are hit, so strongholds appended after them are not reached.
		// Null slots are passed on as they are.
		for (int i = 0; i < 40; i++) {
			updateActorFight(me, campActor[i]);
		}
		return true;
	}
}
