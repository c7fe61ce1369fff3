package cn.aldavex.godwars;

import android.graphics.Color;
import android.graphics.Rect;
import java.util.Vector;

import javax.microedition.lcdui.GameHelper;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class mainGamePage extends absPage {
    public static final int[] ACTOR_HURT_H;

    public static final int[][] LEVEL1_OBJECT;

    public static final int[][] LEVEL2_OBJECT;

    public static final int[] LEVEL_LEN;

    public static final int[] MONSTER_POSY;

    public static final int[] ACTOR_H;

    public static final short[][] MONSTER_DATA;

    public static final int[] ACTOR_TYPE_TO_BULLET;

    public static final int[][] MONSTER_EFFECT_DATA;

    public static final int[] STRONGHOLD_POSX;

    private int[][] itemSkillButton;

    private float[][] soldierButton;

    // 当前等级
    private int curLevel;

    private int curLevelType;

    private int status;

    public static int gameStatus;

    private int cameraW, cameraH;

    private cActor mc;

    private cActor myCastle, enemyCastle;

    private cActor[] vStrongholdActors;

    private Vector vGold;

    private Image rewardBg;

    private Image gold_box;

    private Image powerMask;

    private int StartTime;

    private int studyStep;

    private cSprite uiSprite, objSprite, bgSprite, activeUISprite;

    private int[] cloudPos;

    private cSprite[][] buttonIconSprite;

    private int curPower;

    private int BUTTON_SOLDIER;

    private int BUTTON_SKILL_ITEM;

    private int buttonSatus;

    private boolean isCasting;

    private cSprite skillName;

    private int curUsedSkillItemIndex;

    private int castingTime;

    private int itemHelpShowTime;

    public Rect[][] touchAreas;

    private int alpha;

    private float scroll;

    private int curShowHelpIndex;

    private int cameraX, cameraY, cameraMoveSpeed;

    private boolean isDownMove;

    int x;

    int y;

    /**
     * Returns true only when a hit lands and the damage event is sent. Null actors, same-camp
     * pairs, stronghold or gold-mine attackers and bullet defenders never fight.
     */
    private boolean updateActorFight(cActor attacker, cActor defender) {
        if (defender == null || attacker == null || attacker.camp == defender.camp)
            return false;
        if (isStrongholdActor(attacker) || isGoldMineActor(attacker) || isBulletActor(defender))
            return false;
        // At tutorial step 7, every check that passes the filters above resets mc's behavior to 0,
        // even when no hit follows.
        if (isStudyLevel() && studyStep == 7) {
            updateActorBehavior(mc, 0);
        }

        if (isBulletMultiAttack(attacker.actorType)) {
            // Multi-attack bullets map to their data row through actorType - 36, so those types
            // must be 36 or above. Column 1 of that row is the distance the bullet must travel
            // before it can hit.
            int MULTI_BULLET_DIS = MONSTER_DATA[ACTOR_TYPE_TO_BULLET[attacker.actorType - 36]][1];
            if (attacker.bulletMoveDis < MULTI_BULLET_DIS) {
                return false;
            }
        }

        // The attacker needs at least two contact boxes because box 1 is its hit box; the defender
        // needs box 0.
        if (attacker.getCurrentContactBoxAmount() > 1 && defender.getCurrentContactBoxAmount() > 0) {
            // 计算攻击
            if (attacker.isCollidedTo(1, defender, 0)) {

                int attack = getActorAttack(attacker);
                int defence = getActorDefence(defender);

                // Defence is a percentage cut with integer division. For example, attack 50 and
                // defence 20 give 80 * 50 / 100 = 40. Defence of 100 or more gives zero or less,
                // which is raised to 1 below.
                int damageHP = (100 - defence) * attack / 100;

                //debuff

                if (attacker.actorType <= 31) {

                    // Only types 0..31 read effect columns 8 and 9. Effect 1 and ids outside 0..5
                    // add nothing. Each effect that dealDebuff accepts adds its column-0 bonus.
                    int attackEff1 = MONSTER_DATA[attacker.actorType][8];
                    int attackEff2 = MONSTER_DATA[attacker.actorType][9];
                    for (int i = 0; i <= 5; i++) {
                        if (i != 1 && (attackEff1 == i || attackEff2 == i)) {
                            if (dealDebuff(defender, i)) {
                                damageHP = damageHP + MONSTER_EFFECT_DATA[i][0];
                            }
                        }
                    }
                }

                // Every landed hit costs at least 1 HP.
                if (damageHP < 1) {
                    damageHP = 1;
                }
                // The attacker's camp is ORed into 0x400, so camp values must stay below 0x400.
                defender.sendEvent(attacker.camp | 0x400, damageHP);
                createAttEff(defender, attacker);
                return true;
            }

        }
        return false;
    }

    /**
     * The camera follows only while isDownMove is set and mc is alive. Its target is posx - 280.
     */
    private void updateCamera(int posx) {
        if (!isDownMove) {
            return;
        }
        if (mc.hp <= 0) {
            return;
        }
        if (cameraX == posx - 280) {
            return;
        }
        // Outside the window [cameraX, cameraX + 600] the camera steps by cameraMoveSpeed. Inside
        // it, the camera snaps. For example, posx 1000 with cameraX 500 sets cameraX to 720.
        if (posx < cameraX)
            cameraX -= cameraMoveSpeed;
        else if (posx > cameraX + 600) {
            cameraX += cameraMoveSpeed;
        } else
            cameraX = posx - 280;
        cameraX = Math.max(0, cameraX);
        // The right clamp keeps cameraX within LEVEL_LEN - 800. It is skipped when curLevel equals
        // LEVEL_LEN.length, which is not a valid index.
        if (curLevel != LEVEL_LEN.length)
            cameraX = Math.min(cameraX, LEVEL_LEN[curLevel] - 800);
    }

    /**
     * Pulses alpha between 0 and 250 in steps of 30. The check at 250 comes before the increment,
     * so status 2 holds one frame at full value before fading again and resetting scroll.
     */
    public void updateAlpha() {
        switch (status) {
            case 0:
                scroll = GameHelper.clampValue(scroll - 0.02F, 0.5F, 1.0F);
                alpha = GameHelper.clampValue(alpha - 30, 0, 250);
                if (alpha == 0)
                    status = 2;
                break;

            case 2:
                scroll = GameHelper.clampValue(scroll + 0.02F, 0.5F, 1.0F);
                if (alpha == 250) {
                    status = 0;
                    scroll = 1.0F;
                }
                alpha = GameHelper.clampValue(alpha + 30, 0, 250);
                break;

        }
    }

    private void paintItemHelp(Graphics g) {
        if (isStudyLevel())
            return;
        // Statuses 2, 3 and 4 clear the help timer, hiding the help.
        if (gameStatus == 3 || gameStatus == 2 || gameStatus == 4)
            itemHelpShowTime = 0;
        if (curShowHelpIndex == NONE)
            return;
        if (itemHelpShowTime > 0) {
            activeUISprite.drawFrame(curShowHelpIndex + 65, 0, 0, g, false, false);

            g.drawImage(gold_box, 572, 341, 3, 1.0F, Color.argb(255, 255, 255, alpha));
        }
    }

    private boolean paintSkillBg(Graphics g) {
        if (isCasting && castingTime > 0) {
            castingTime--;
            skillName.drawFrame(curUsedSkillItemIndex, g);
        }

        // Returns isCasting even after castingTime has reached 0 and the name has stopped drawing.
        return isCasting;
    }

    private void paintScene(Graphics g) {
        // The scene is drawn only in statuses 0–3, while casting, or in the study level.
        if (gameStatus != 0 && gameStatus != 1 && !isCasting && gameStatus != 3 && gameStatus != 2 && !isStudyLevel())
            return;
        if (isRewardLevel()) {
            rewardBg = Image.createImage("godswar_sight_battle04.jpg");
            g.drawImage(rewardBg, 0, 0, 20);
            return;
        }

        for (int i = 0; i < 5; i++)
            bgSprite.drawFrame(2, i * 160, 0, g, false, false);

        int widthbg = 400;
        int mapBgNum = cameraW / widthbg + 1;
        // The far layer moves at 40% of camera speed and the near layer at full speed, both on
        // 400-wide tiles. For example, cameraX 1500 gives offsets 200 and 300. One extra tile
        // covers the wrap.
        int backGroundMove = cameraX * 40 / 100 % widthbg;
        for (int i = 0; i <= mapBgNum; i++) {
            bgSprite.drawFrame(1, -backGroundMove + i * widthbg, 0, g, false, false);
            bgSprite.drawFrame(0, -(cameraX) % widthbg + i * widthbg, 0, g, false, false);
        }

        // Clouds drift one pixel per frame. In Java, % of a negative value is in (-800, 0], so a
        // second copy 800 to the right fills the gap.
        cloudPos[0]--;
        cloudPos[1]--;
        bgSprite.drawFrame(4, cloudPos[0] % 800, 0, g, false, false);
        bgSprite.drawFrame(3, cloudPos[1] % 800, 0, g, false, false);
        bgSprite.drawFrame(4, cloudPos[0] % 800 + 800, 0, g, false, false);
        bgSprite.drawFrame(3, cloudPos[1] % 800 + 800, 0, g, false, false);
        if (curLevelType == 0 || curLevelType == 4 || isStudyLevel()) {
            for (int i = 0; i < LEVEL1_OBJECT.length; i++) {
                // Scenery placed beyond this level's length is skipped.
                if (LEVEL1_OBJECT[i][1] < LEVEL_LEN[curLevel])
                    objSprite.drawFrame(LEVEL1_OBJECT[i][0], LEVEL1_OBJECT[i][1] - cameraX, 0, g, false, false);
            }

            return;
        }

        if (curLevelType == 1) {
            for (int i = 0; i < LEVEL2_OBJECT.length; i++) {
                if (LEVEL2_OBJECT[i][1] < LEVEL_LEN[curLevel])
                    objSprite.drawFrame(LEVEL2_OBJECT[i][0], LEVEL2_OBJECT[i][1] - cameraX, 0, g, false, false);
            }
        }
    }

    private void paintActors(Graphics g, cActor[][] vActor) {
        cActor[] vA;

        if (myCastle != null && enemyCastle != null) {
            paintCastleAbove(g, myCastle);
            paintCastleAbove(g, enemyCastle);
        }
        int len = 80;
        if (curLevelType == 3) {
            len = len + STRONGHOLD_POSX.length;
        }
        // There are 80 slots for the two camps' 40 actors, plus one per stronghold in level type
        // 3.
        vA = new cActor[len];
        for (int i = 0; i < 2; i++) {
            for (int i1 = 0; i1 < 40; i1++) {
                int i2 = i * 40 + i1;
                try {
                    vA[i2] = vActor[i][i1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if (curLevelType == 3) {
            for (int i = 0; i < STRONGHOLD_POSX.length; i++) {
                vA[80 + i] = vStrongholdActors[i];
            }
        }
        // Actors are painted in the order sortActorY returns.
        Vector v = sortActorY(vA);
        for (int i = 0; i < v.size(); i++) {
            cActor actor1 = (cActor) v.elementAt(i);
            // Only actors with flag 8 are drawn here; castles are drawn by paintCastleAbove and
            // paintCastleBelow.
            if (actor1 != null && cEngine.testFlag(actor1.actorFlag, 8) && !isCastleActor(actor1)) {
                // In status 1, actors animate only in the study level, under popup 6, or while
                // StartTime is positive.
                if (gameStatus == 6)
                    piantActiveActor(g, actor1);
                else if (gameStatus == 0)
                    piantActiveActor(g, actor1);
                else if (gameStatus == 1 && (isStudyLevel() || popID == 6 || StartTime > 0))
                    piantActiveActor(g, actor1);
                if (isMonstaerActor(actor1) && !isMCActor(actor1)) {
                    if (actor1.hpShowTime > 0 && gameStatus != 2 && gameStatus != 3 && gameStatus != 4)
                        paintMonsterHpBar(g, actor1);
                }
                if (isStrongholdActor(actor1) && gameStatus != 2 && gameStatus != 3 && gameStatus != 4)
                    paintStrongHoldHpBar(g, actor1);
            }
        }
        paintCastleBelow(g);
        paintLittleGold(g);
    }

    private void piantActiveActor(Graphics g, cActor actor1) {

        if (isActorInScreen(actor1)) {
            int x = cameraX;
            int y = cameraY;
            // Type 50 is drawn 100 pixels off when its target is a castle, with the direction set
            // by the castle's side. It is also lifted by the target's hurt height.
            if (actor1.actorType == 50 && actor1.enemyActor != null) {
                if (isCastleActor(actor1.enemyActor)) {
                    if (isFriendActor(actor1.enemyActor))
                        x += 100;
                    else
                        x -= 100;
                }
                y += ACTOR_HURT_H[actor1.enemyActor.actorType];
            }
            actor1.drawAnimation(g, x, y, cameraW, cameraH, gameStatus != 0);
        } else {
            // Off-screen actors still advance frames so their animations stay in step.
            actor1.nextFrame();
        }
    }

    private void paintLittleGold(Graphics g) {
        if (isRewardLevel()) {
            for (int i = 0; i < vGold.size(); i++) {
                cSprite goldSpr = (cSprite) vGold.elementAt(i);
                goldSpr.drawAnimation(0, 430, MONSTER_POSY[1], g, false, false);
            }
        }
    }

    private void paintStrongHoldHpBar(Graphics g, cActor spr) {

        // The fill width is hp * 80 / maxhp, so maxhp must not be 0.
        int width = 80;
        int height = 6;
        int maxhp = getActorMaxHp(spr);

        if (popID != NONE && (gameStatus == 2 || gameStatus == 3 || gameStatus == 4))
            return;

        // A neutral stronghold shows two bars: enemyHp in the friend color and hp in the enemy
        // color. An owned stronghold shows only its side's bar.
        if (spr.camp == NONE) {
            activeUISprite.drawFrame(64, spr.getX() - cameraX - 45, spr.getY() - 190, g, false, false);
            activeUISprite.drawFrame(64, spr.getX() - cameraX - 45, spr.getY() - 205, g, false, false);

            g.setColor(65024);
            g.fillRect(spr.getX() - cameraX - 45 + 2, spr.getY() - 190 + 2, spr.enemyHp * width / maxhp,
                    height);

            g.setColor(16062272);
            g.fillRect(spr.getX() - cameraX - 45 + 2, spr.getY() - 205 + 2, spr.hp * width / maxhp, height);

        } else if (isFriendActor(spr)) {
            activeUISprite.drawFrame(64, spr.getX() - cameraX - 45, spr.getY() - 198, g, false, false);

            g.setColor(65024);
            g.fillRect(spr.getX() - cameraX - 45 + 2, spr.getY() - 198 + 2, spr.enemyHp * width / maxhp,
                    height);

        } else {
            activeUISprite.drawFrame(64, spr.getX() - cameraX - 45, spr.getY() - 198, g, false, false);

            g.setColor(16062272);
            g.fillRect(spr.getX() - cameraX - 45 + 2, spr.getY() - 198 + 2, spr.hp * width / maxhp, height);
        }

    }

    private void paintMonsterHpBar(Graphics g, cActor spr) {
        int w = 33;
        int h = 2;
        int maxhp = getActorMaxHp(spr);
        if (isFriendActor(spr)) {
            g.setColor(65024);
        } else {
            g.setColor(16062272);
        }
        int offsetY = ACTOR_H[spr.actorType];
        int x = spr.getX() - cameraX - 15;
        int y = spr.getY() - offsetY - 10;
        activeUISprite.drawFrame(63, x, y, g, false, false);
        g.fillRect(x + 1, y + 1, spr.hp * w / maxhp, h);
    }

    private void paintUIStatic(Graphics g) {
        int ICON_WIDTH = 70;
        if (curLevelType == 0 || curLevelType == 4 || isStudyLevel()) {
            if (mc.camp == 0)
                uiSprite.drawFrame(1, g);
            else
                uiSprite.drawFrame(2, g);
            uiSprite.drawFrame(0, g);
            uiSprite.drawFrame(69, g);
        } else if (mc.camp == 0)
            uiSprite.drawFrame(3, g);
        else
            uiSprite.drawFrame(4, g);
        int size = 35;
        int yPos = 380;
        int px = 172;
        int dx = 73;

        if (buttonSatus == BUTTON_SOLDIER) {
            uiSprite.drawFrame(7, g);
            for (int i = 0; i < soldierButton.length; i++) {

                int costIndex = (int) soldierButton[i][0];
                int costGold = 0;
                // Slots 0–4 start at x 172 and slots from 5 start at x 580, each 73 apart. For
                // example, slot 6 is at 653.
                if (i > 4) {
                    px = (i - 5) * dx + 580;
                    yPos = 380;
                } else {
                    px = i * dx + 172;
                    yPos = 380;
                }
                // Slots 2..4 stay locked until goldBoxNum exceeds i - 2. Empty slots get no new
                // touch area.
                if (costIndex == -1) {
                    // empty slots 2..4 show a lock until enough gold boxes are owned
                    if (i >= 2 && i <= 4) {
                        int boxIndex = i - 2;
                        if (boxIndex >= cEngine.saveData.goldBoxNum) {
                            uiSprite.drawFrame(boxIndex + 9, g);
                        }
                    }
                } else {
                    touchAreas[BUTTON_SOLDIER][i] = new Rect(px, yPos, px + ICON_WIDTH, 450);
                    buttonIconSprite[BUTTON_SOLDIER][i].drawFrame(0, px, yPos, g, false, false);
                    int power;
                    // Slots 0–4 cost their column-6 value. Later slots take their cost from
                    // spend_gold row 2, but the power check still uses column 6.
                    if (i >= 0 && i <= 4) {
                        costGold = MONSTER_DATA[costIndex][6];
                        power = MONSTER_DATA[costIndex][6];
                        size = 25;
                    } else {
                        costGold = spend_gold[2][i - 5];
                        power = MONSTER_DATA[costIndex][6];
                        size = 35;
                    }
                    // The mask greys out a button while curPower is below the unit's power.
                    if (curPower < power) {
                        g.drawImage(powerMask, px + 1, 381, 0, 1.0F, 180);
                    }
                    publicPage.paintNum(g, uiSprite, size, costGold, px + 46, yPos + 71, 12, 1);
                    int curLv = cEngine.saveData.actorLevel[costIndex];
                    int len = publicPage.paintNum(g, uiSprite, 14, curLv, px + 45, yPos, 10, 1);

                    // paintNum returns the drawn width, so the level marker sits just left of the
                    // digits.
                    uiSprite.drawFrame(24, px + 43 - len, yPos, g, false, false);

                }

            }
        } else {
            uiSprite.drawFrame(12, g);

            for (int i = 0; i < itemSkillButton.length; i++) {
                int px1 = 0, py1 = 380;
                int costGold = 0;
                // Item slots 0–1 start at x 168 with costs in spend_gold row 0. The rest start at
                // x 361 with costs in row 1.
                if (i <= 1) {
                    px1 = i * dx + 168;
                    py1 = 380;
                    costGold = spend_gold[0][i];
                } else {
                    px1 = (i - 2) * dx + 361;
                    py1 = 380;
                    costGold = spend_gold[1][i - 2];
                }
                publicPage.paintNum(g, uiSprite, 35, costGold, px1 + 45, yPos + 71, 12, 1);

                touchAreas[BUTTON_SKILL_ITEM][i] = new Rect(px1, py1, px1 + ICON_WIDTH, 450);
                buttonIconSprite[BUTTON_SKILL_ITEM][i].drawFrame(0, px1, py1, g, false, false);
            }

        }

    }

}
