package cn.aldavex.godwars;

public class mainGamePage extends absPage {

	public static final int [] STRONGHOLD_POSX;
	
	public static final int [] MONSTER_POSY;

	public static final int[] SELF_KILL_MONSTER;
	
	public static final int [] LEVEL_MONEY_PROBABILITY;
	
	public static final int []  LEVEL_LEN;

	public static final int [] ACTOR_TYPE_TO_BULLET;

	private cSprite[] vSprite;
	private cActor[][] vActors;
	private cActor[] vStrongholdActors;
	private cActor enemyCastle;
	private cActor myCastle;
	private cActor goldActor;
	private int skillAttackPower;
	private int skillAttackSpeed;
	private int skillDefencePower;
	private int skillMoveSpeed;
	private int equipPower;

	private int [][] halo;
	private int curPopu = 0;

	private int itemAttackPower;


	private int [] vItemHelp = new int[6];
	private int HELP_ACTIVE; // 道具可以使用
	private int curLevel = 0;
	private int curLevelType = 0;

	private float [][] soldierButton;
	private int cameraX;
	private int cameraY;
	private int cameraW;
	private int cameraH;
	private int createMoneyIndex;
	

	private int BUTTON_SOLDIER;
	private long prevSendTroopsTime;
	private int autoSendTroopsTimes;
	private int prevEnemyPosyIndex;
	private int itemDefencePower;
	private int studyStep = 0;

	public static boolean isStudyOver = false;
	private boolean isButtomArrowAttack = false;
	public static int gameStatus = 0;
	public static final int [][][] MC_DATA;
	public static final short [][] MONSTER_DATA;

	public static final short  [][] CASTLE_DATA;
	private cActor mc;

	// Returns the slot index of the new actor, or NONE when no slot is free.
	private int createActor(int type, int posX, int posY, int direction) {
		if (type >= 0 && type < 50) {
			// Strongholds live in their own array with no camp, and both hp and enemyHp start at
			// 3500.
			if (type == 34) {
				for (int i = 0; i < STRONGHOLD_POSX.length; i++) {
					if (null == vStrongholdActors[i] || 0 == vStrongholdActors[i].actorFlag ) {
						if (null == vSprite[type]) {
			    			vSprite[type] = new cSprite(type);
						}
			    		vSprite[type].useTimes++;
						vStrongholdActors[i] = new cActor(vSprite[type], type);
						vStrongholdActors[i].direct = direction;
						vStrongholdActors[i].setX(posX);
						vStrongholdActors[i].setY(posY);
						vStrongholdActors[i].camp = NONE;
						vStrongholdActors[i].hp = 3500;
						vStrongholdActors[i].enemyHp = 3500;
						return i;
					}
				}
			}
			else {
				int camp = getCamp(type);
		    	for (int i = 0; i < 40; i++) {
		        	if ( null == vActors[camp][i] || 0 == vActors[camp][i].actorFlag) {
						if (null == vSprite[type]) {
							if (type == 48 || type == 49) {
				    			vSprite[type] = new cSprite(48);
				    			// Types 48 and 49 share sprite 48. Each fresh load of a castle
				    			// arrow sprite flips which of the two arrow origins createBullet
				    			// uses next.
				    			isButtomArrowAttack = !isButtomArrowAttack;
			    			}
			    			else if (type == 35) {
				    			vSprite[type] = new cSprite(35);

			    			} else {
				    			vSprite[type] = new cSprite(type);
			    			}
						}
			    		vSprite[type].useTimes++;
			    		vActors[camp][i] = new cActor(vSprite[type], type);
			    		vActors[camp][i].direct = direction;
			    		vActors[camp][i].setX(posX);
			    		vActors[camp][i].setY(posY);
			    		vActors[camp][i].camp = camp;
			    		vActors[camp][i].actorIndex = i;
						// isEnemyCastle, isMyCastle and isFriendActor read mc.camp, so the MC must
						// be created before any other camp actor.
						if (isMCActor(vActors[camp][i])) {
							mc = vActors[camp][i];
						}
						else if (isEnemyCastle(vActors[camp][i])) {
							enemyCastle = vActors[camp][i];
						} 
						else if (isMyCastle(vActors[camp][i])) {
							myCastle = vActors[camp][i];
						}
						else if (isGoldMineActor(vActors[camp][i])) {
							goldActor = vActors[camp][i];
						}
						// Bullets and the gold mine keep their default hp.
						if (type <= 33) {
							vActors[camp][i].hp = getActorMaxHp(vActors[camp][i]);
						}
						if (isFriendActor(vActors[camp][i]) && !isCastleActor(vActors[camp][i]) && !isBulletActor(vActors[camp][i])) {
							// Population grows by MONSTER_DATA[type][5] for friendly units only.
							// destroyActor subtracts the same amount with the same filter, so the
							// two must stay in step.
							curPopu += MONSTER_DATA[type][5];
						}
						return i;
					}
		    	}
			}
		}
		return NONE;
	}

	private void createRewardMoneyIndex() {
		// Each pass tries the entries in order, so earlier entries win more often. Passes repeat
		// until one entry is picked.
		while (true) {
			for (int i = 0; i < LEVEL_MONEY_PROBABILITY.length; i++) {
				int random = MathUtil.getRandom(0, 100);
				if (random <= LEVEL_MONEY_PROBABILITY[i]) {
					createMoneyIndex = i;
					return;
				}
			}
		}
	}



	private int createEnemy(int actorType) {
		int posX = LEVEL_LEN[curLevel] - 35;
		// In level type 3, enemies spawn at the leftmost stronghold the enemy camp holds, if it
		// holds any.
		if (curLevelType == 3) {
			int enemyCamp;
			if (mc.camp == 0) {
				enemyCamp = 1;
			} else {
				enemyCamp = 0; 
			}
			int pos = getStrongHoldPos(0, enemyCamp);
			if (pos != NONE ) {
				posX = pos;
			}
		}
		int posyIndex = 0;
		// Picks a random row that differs from the previous one, so MONSTER_POSY needs at least
		// two rows or this never exits.
		while (true) {
			posyIndex = MathUtil.getRandom(0, MONSTER_POSY.length - 1);
			if (prevEnemyPosyIndex == posyIndex) {
				continue;
			} else {
				prevEnemyPosyIndex = posyIndex;
				prevSendTroopsTime = cEngine.system_count;
				break;
			}
		}
		// Bosses always use row 1. prevEnemyPosyIndex still keeps the randomly drawn row.
		if (actorType >= 12 && actorType <= 14
				|| actorType >= 27 && actorType <= 29) {
			posyIndex = 1;
		}
		int posY = MONSTER_POSY[posyIndex];
		return createActor(actorType, posX, posY, 1);
	}

	private void createBullet(cActor fatherActor, cActor enemy) {
		for (int i = 0; i < ACTOR_TYPE_TO_BULLET.length; i++) {
			if (fatherActor.actorType == ACTOR_TYPE_TO_BULLET[i]) {
				int x = fatherActor.getX();
				int y = fatherActor.getY();
				if (isCastleActor(fatherActor)) {
					if (isButtomArrowAttack) {
						x += (0 + 26);
						y += (51 + 137);	
					} else {
						x += (92 + 26);		
						y += (0 + 137);
					}
				}
				// Bullet type is the shooter's index in ACTOR_TYPE_TO_BULLET plus 36, and only the
				// first match fires. ret is a slot in the bullet's own camp row, so reading it
				// through fatherActor.camp relies on getCamp giving the bullet the shooter's camp.
				int ret = createActor(i + 36, x, y, fatherActor.direct);
				if (NONE != ret) {
					vActors[fatherActor.camp][ret].damage = getActorAttack(fatherActor);
					vActors[fatherActor.camp][ret].setAnimation(0, -1);
					int speedX;
					if (isCastleActor(fatherActor)) {
						speedX = 24;
					} else {
						speedX = MONSTER_DATA[fatherActor.actorType][13];
					}
					if (!isFriendActor(fatherActor)) {
						speedX = -speedX;
					}
					if (!isParabola(vActors[fatherActor.camp][ret])) {
						if (fatherActor.actorType == 13 
								|| fatherActor.actorType == 28) {
							// Types 13 and 28 aim from 150 higher. This only changes speedY,
							// because the bullet's position was already set.
							y = y - 150;
						}
						int speedY = 0;
						if (!isCastleActor(enemy)) {
							// Aims a straight shot so it reaches the target's y as it covers the x
							// gap. For example, dy 60, speedX 24 and an x gap of 240 give speedY
							// 6. Castle targets get a flat shot.
							speedY = (enemy.getY() - y) * Math.abs(speedX) / Math.abs(x - enemy.getX());
						}
						vActors[fatherActor.camp][ret].setSpeedY(speedY);
					}
					vActors[fatherActor.camp][ret].setSpeedX(speedX);
					vActors[fatherActor.camp][ret].bulletMoveDis = 0;
				}
				break;
			}
		}
	}

	private void destroyActor(cActor actor) {
		if (isFriendActor(actor) && !isCastleActor(actor) && !isBulletActor(actor) && !isStrongholdActor(actor)) {
			curPopu -= MONSTER_DATA[actor.actorType][5];
		}
		actor.actorFlag = 0;
		vActors[actor.camp][actor.actorIndex] = null;
		// Sprites are shared per type. useTimes counts the live actors using one, and the sprite
		// is dropped when the last is destroyed.
		vSprite[actor.actorType].useTimes--;
		if (vSprite[actor.actorType].useTimes <= 0) {
			vSprite[actor.actorType] = null;
		}
	}

	private boolean isRewardLevel() {
		return curLevelType == 2;
	}

	private boolean isStudyLevel() {
		return curLevelType == -1;
	}

	private boolean isLiveModeOver() {
		return curLevelType == 1 && autoSendTroopsTimes >= 1;
	}
	
	private boolean isMcControlable() {
		return mc.behavior != 2 && mc.behavior != 4;
	}

	private boolean isSelfKillActor(cActor actor) {
	      for (int i = 0; i < SELF_KILL_MONSTER.length; i++) {
	          if (actor.actorType == SELF_KILL_MONSTER[i]){
	              return true;
	          }
	      }
	      return false;
	}

	private boolean isParabola(cActor actor) {
		return actor.actorType == 40 
				||actor.actorType == 44;
	}
	private boolean isCastleBullet(cActor actor) {
		return actor.actorType == 48 
				|| actor.actorType == 49;
	}
	
	int x;
	int y;
	private boolean isActorInScreen(cActor actor) {
		int w = actor.getFrameRect()[0+2];
		int h = actor.getFrameRect()[1+2];
		// Bullets are always treated as on screen.
		if (isBulletActor(actor)) {
			return true;
		}
		return (GraphicsUtil.rect_over_rect(cameraX, cameraY, cameraW, cameraH, 
				actor.getX() + actor.getFrameRect()[0], actor.getY() + actor.getFrameRect()[1], w, h) );
	}

	private boolean isMCActor(cActor actor) {
		return (actor != null) && (actor.actorType == 30 || actor.actorType == 31);
	}

	private boolean isBossActor(cActor actor) {
		return (!isFriendActor(actor) && (
				actor.actorType >= 12 && actor.actorType <= 14 
				|| actor.actorType >= 27 && actor.actorType <= 29
				));
	}

	private boolean isGoldMineActor(cActor actor) {
		return (actor != null) && (actor.actorType == 35);
	}

	private boolean isStrongholdActor(cActor actor) {
		return (actor != null) && (actor.actorType == 34);
	}

	private boolean isCastleActor(cActor actor) {
		return (actor != null) && (actor.actorType == 32 || actor.actorType == 33);
	}

	private boolean isMonstaerActor(cActor actor) {
		return actor.actorType >= 0 && actor.actorType <= 31;
	}

	private boolean isBulletActor(cActor actor) {
		return actor.actorType >= 36 && actor.actorType <= 50;
	}

	private boolean isFriendActor(cActor actor) {
		return mc.camp == actor.camp;
	}

	private boolean isFoundEnemy(cActor me, cActor enemy) {
		boolean result = false;
		if (enemy == null) {
		}
		else if (me.camp != enemy.camp && !isStrongholdActor(me) && !isGoldMineActor(me)) {
			int offset = 0; 
			if (isGoldMineActor(enemy)) {
				offset = 30;
			}
			int range;
			if (isCastleActor(me)) {
				// Castles use the level's range minus 100.
				range = CASTLE_DATA[curLevel][5];
				range -= 100;
			} else {
				if (isFriendActor(me)) {
					// Reach shrinks by 15 for each row index, so a unit on row 2 reaches 30 less.
					// Gold mines as targets add 30.
					for (int i = 0; i < MONSTER_POSY.length; i++) {
						if (me.getY() == MONSTER_POSY[i]) {
							offset = offset - i * 15;
						}
					}
				} else {
					for (int i = MONSTER_POSY.length - 1; i >= 0; i--) {
						if (me.getY() == MONSTER_POSY[i]) {
							offset = offset - i * 15;
						}
					}
				}
				range = MONSTER_DATA[me.actorType][1];
			}
			result = Math.abs(me.getX() - enemy.getX()) <= (range + offset)? true: false;
			// In the study level at step 3, the first sighting pauses the game, advances the step
			// and is reported as not found.
			if (result && isStudyLevel() && (studyStep == 3)) {
				gameStatus = 1;
				studyStep++;
				result = false;
			}
		}
		return result;
	}

	private boolean isMyCastle(cActor actor) {
		return (actor.camp == mc.camp) &&( ((actor.actorType == 32 && mc.actorType == 31) 
				|| ( actor.actorType == 33 && mc.actorType == 30)) );
	}

	private boolean isEnemyCastle(cActor actor) {
		return (actor.camp != mc.camp) &&( ((actor.actorType == 32 && mc.actorType == 30) 
				|| ( actor.actorType == 33 && mc.actorType == 31)) );
	}

	private int isShowStory(int level) {
		int storyIndex = NONE;
		if (level == 5) {
			storyIndex = 2;
		} else 
		if (level == 12) {
			storyIndex = 4;
		} else 
		if (level == 20) {
			storyIndex = 6;
		}
		return storyIndex;
	}
	private boolean isInRandom(int ran) {
		return ran >= MathUtil.getRandom(0, 100);
	}
	private boolean isRangeAttack(cActor actor) {
		return actor.actorType == 30 //mc
		||actor.actorType == 1
		||actor.actorType == 4
		||actor.actorType == 10
		||actor.actorType == 16
		||actor.actorType == 18
		||actor.actorType == 19
		||actor.actorType == 20
		||actor.actorType == 5
		||actor.actorType == 13
		||actor.actorType == 28
		||actor.actorType == 22
		||actor.actorType == 32
		||actor.actorType == 33
		;	
	}

	private boolean isBulletMultiAttack(int bulletType) {
		boolean result = false;
		if ( bulletType >= 36 && bulletType < 48) {
			if (MONSTER_DATA[ACTOR_TYPE_TO_BULLET[bulletType - 36]][2] == 1) {
				result = true;
			}
		}
		return result;
	}
	private int getNextItemHelpIndex(int curIndex) {
		int result = NONE;
		if (curIndex != NONE) {
			int i = 0;
			int next = curIndex;
			// Scans the six slots circularly, starting with curIndex itself. For example, curIndex
			// 4 with only slot 1 active checks 4, 5, 0, 1 and returns 1.
			while (i <= 6) {
				i++;
				if (next > 5) {
					next = 0;
				}
				if (vItemHelp[next] == HELP_ACTIVE) {
					result = next;
					return result;
				}
				next++;
			}
		}
		return result;
	}
	
	private int getCurMaxCd() {
    	int curMaxCd = 0;
    	for (int i = 0; i < 8; i++) {
    		if (getMaxCd(BUTTON_SOLDIER, i) != NONE) {
    			// Largest remaining cooldown among the eight buttons that have one.
    			curMaxCd = (int) Math.max(soldierButton[i][1], curMaxCd);
    		}
    	}
		return curMaxCd;
	}
	
	// flag 0 gives the smallest x of the camp's strongholds, any other flag the largest.
	private int getStrongHoldPos(int flag, int camp) {
		int posX = NONE;
		int num = STRONGHOLD_POSX.length;
		int cnt = 0;
		int tmp = 0;
		int []vPos = new int [num];
		for (int m = 0; m < num; m++) {
			if (vStrongholdActors[m].camp == camp) {
				vPos[cnt] = vStrongholdActors[m].getX();
				cnt++;
			}
		}
		if (cnt > 0) {
			for(int i = 0; i < cnt; i++) {
			    // Bubble sort puts the x values in ascending order, so index 0 is the leftmost.
			    for(int j = 0; j < cnt - i - 1; j++) {
			        if(vPos[j] > vPos[j+1]) {
			            tmp = vPos[j];
			            vPos[j] = vPos[j+1];
			            vPos[j+1] = tmp;
			        }
			    }
			}
			if (flag == 0) {
				posX = vPos[0];
			} else {
				posX = vPos[cnt - 1];
			}
			
		}
		return posX;
	}
	
	private int getFriendNum() {
		return getCampNum(CurCamp);
	}

	private int getEnemyNum() {
		return getCampNum(CurCamp == 0? 1: 0);
	}

	private int getCampNum(int camp) {
		int num =0;
        for (int i= 0; i < 40; i++){
            cActor actor = vActors[camp][i];
            if (null != actor && isMonstaerActor(actor) && !isMCActor(actor)) {
            	// Dead units still count while flag 8 is set on them.
            	if (actor.hp <= 0 && !cEngine.testFlag(actor.actorFlag, 8)) {
            		continue;
            	}
                num++;
            }
        }
		return num;
	}

	private int getEnemyCamp() {
		return CurCamp == 0? 1: 0;
	}

	private int getCastleHurtLevel(cActor actor) {
		// Damage stage from 0 at full hp to 6 at zero hp. For example, max 1000 and hp 400 give
		// 600*6/1000 = 3.
		int level = (int)((getActorMaxHp(actor) - actor.hp) * 6 / getActorMaxHp(actor));	
		return level;
	}
	public static int getrMaxUpgradeLevel(int type) {
		// 升级上限随着士兵的类型
		int [] actorRadioLevel = {6, 9, 12, 15};
		int monsterLevel = 0;
    	// Soldiers come in groups of three per tier. Type 7 is tier 2, which caps at 12. Types
    	// outside 0-11 and 15-26 fall to tier 0, which caps at 6.
    	if (type <= 11) {
    		monsterLevel = type / 3;
    	}
    	else if (type <= 26 && type >= 15 ) {
    		monsterLevel = (type - 15) / 3;
    	}
		return actorRadioLevel[monsterLevel];
	}

	private int getMaxPower() {
		// equipPower is a percent bonus. A base of 200 with equipPower 50 gives 300.
		return CASTLE_DATA[curLevel][1] * (equipPower + 100) / 100; 
	}

	private int getCamp(int actorType ) {
		int ret;
		if ((actorType >= 0 && actorType <= 14)
				|| actorType == 30
				|| actorType == 33
				|| (actorType >= 36 && actorType <= 41) || (actorType == 49)) {
			ret = 1;
		} 
		else if (actorType == 34 ) {
			ret = NONE;
		} 
		else if (actorType == 35) {
			ret = getEnemyCamp();
		} else {
			ret = 0;
		}
		return ret;
	}

	private int getMonsterAttack(cActor actor) {
    	int  monsterLevel = cEngine.saveData.actorLevel[actor.actorType];
    	
    	// Friendly units gain (level-1)*2+1 percent, so level 3 adds 5%. Enemies always use 100%.
    	// The halo is added after scaling.
    	int attack = monsterLevel > 0? ((monsterLevel -1) * 2 + 1): 0; 
    	int attackRadio =  attack + 100;
    	
    	if (!isFriendActor(actor)) {
    		attackRadio = 100;
    	}
    	int result = halo[actor.camp][0] + MONSTER_DATA[actor.actorType][0] * attackRadio / 100;
    	if (isStudyLevel()) {
        	// Study step 7 makes type 9 kill in one hit and type 15 deal nothing.
        	if (studyStep == 7) {
    	    	if (actor.actorType == 9) {
    	    		result = 10000;
    	    	} 
    	    	else if (actor.actorType == 15) {
    	    		result = 0;
    	    	}
        	}
    	}
    	return result; 
	}



	private int getMonsterDefence(cActor actor) {
		int  monsterLevel = cEngine.saveData.actorLevel[actor.actorType];
		// Level n adds 2n-1 defence, so level 1 adds 0 and level 3 adds 5. Enemies get no bonus.
		int fix = monsterLevel == 1? 0: (monsterLevel -1) * 2 + 1;
		if (!isFriendActor(actor)) {
			fix = 0;
		}
		return halo[actor.camp][1] + fix;
	}

	private int getMCAttack() {
		int att = itemAttackPower + MC_DATA[mc.camp][cEngine.saveData.actorLevel[mc.actorType]][2] + halo[mc.camp][0] + skillAttackPower;
    	// Before the study level is over, the MC always hits for 10000.
    	if (isStudyLevel() && !isStudyOver) {
    		att = 10000;
    	}
		return att;
    }

	private int getMCDefence() {
		int def =  itemDefencePower + halo[mc.camp][1] + skillDefencePower;
		return def;
	}
	private int getActorAttack(cActor actor) {
		return isMCActor(actor) ? getMCAttack(): 
			(isCastleActor(actor)? (int) CASTLE_DATA[curLevel][2] 
		            : (isBulletActor(actor)? actor.damage: getMonsterAttack(actor)));
	}
	
	private int getActorDefence(cActor actor) {
		return isMCActor(actor)? getMCDefence(): (isCastleActor(actor) || isStrongholdActor(actor) || isGoldMineActor(actor)? 0 : getMonsterDefence(actor));
	}

	private int getActorAttackInterval(cActor actor) {
		int result = 1;
		if (isCastleActor(actor)) {
			result = CASTLE_DATA[curLevel][3];
		} else {
			int attackInterval = MONSTER_DATA[actor.actorType][3];
			int debuff = actor.getDebuffValue(1);
			// Halo and skill shorten the interval and debuffs lengthen it. For example, interval
			// 20, halo 10 and skill 10 give 80%, which is 16. Both the percent and the result are
			// kept at 1 or more.
			int percent = 100 - halo[actor.camp][3] + debuff - skillAttackSpeed;
			if (percent <= 0) {
				percent = 1;
			}
			if (attackInterval * percent / 100 > 0) {
				result = attackInterval * percent / 100;
			}
		}
		return result;
	}

	private int getActorMoveSpeed(cActor actor) {
		int result = 0 ;
		if (!isCastleActor(actor)) {
			int monsterSpeed = MONSTER_DATA[actor.actorType][7];
			int debuff = actor.getDebuffValue(2);
			// For example, speed 4 with +50 from debuff and skill gives 6. Castles do not move.
			result =  (monsterSpeed * (100 + debuff + skillMoveSpeed) / 100);
		}
		return result;
	}

}
