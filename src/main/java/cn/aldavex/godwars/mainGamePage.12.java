package cn.aldavex.godwars;
import android.graphics.Rect;
import android.view.MotionEvent;
import java.util.Calendar;
import java.util.Vector;

public class mainGamePage extends absPage {
    public static final int[][] ACHIEVE_DATA;

    public static final int[] LEVEL_DATA;
    public static final int[] LEVEL_EXP;
    public static final short[][] SKILL_DATA;
    public static final int[] LEVEL_LEN;
    public static final short[][] MONSTER_DATA;

    public static final int[][][] MC_DATA;
    public static final int[] MONSTER_POSY;

    public static int gameStatus;
    public static boolean isStudyOver;
    public static int failNum;

    private int BUTTON_SOLDIER;
    private int BUTTON_SKILL_ITEM;
    private int BUTTON_NUM;
    private int BUTTON_STUDY;
    private int BUTTON_BOX;
    public Rect[][] touchAreas;

    private int itemHelpShowTime;
    private cActor[][] vActors;
    private int gameFailedShowIndex;
    private int SHOW_TIP_TIME;
    private int curLevel;
    private int failedTime;
    private boolean isUIDrawed;
    private int downX;
    private int buttonSatus;
    private cActor mc;
    private int VictoryTime;
    private boolean isGameFailed;
    private boolean isCameraMoveOver;
    private int studyStep;
    private int cameraMoveStep;
    private boolean isDownMove;
    private int shutPressButtunStatus;
    private int curShowHelpIndex;
    private Rect shortCutTouch;
    private int cameraMoveSpeed;
    private int moveX;
    private int cameraX;
    public int[][][][] ENEMY_COME;
    boolean isMove;
    private int curLevelType;
    private cSprite boxSprite;

    private void callPopMsg(int messageID) {
        // boxSprite is created only on the first call and reused after that.
        if (boxSprite == null) {
            boxSprite = new cSprite(72);

        }
        publicPage.callPop(messageID);
    }

    /**
     * Insertion sort by ascending Y over actors that have flag 8 set. An actor with a Y equal to
     * existing ones is placed after them.
     */
    private Vector sortActorY(cActor[] actorOrder) {
        Vector sortOrder = new Vector();
        for (int i = 0; i < actorOrder.length; i++) {
            if (actorOrder[i] != null && cEngine.testFlag(actorOrder[i].actorFlag, 8)) {
                int size = sortOrder.size();
                if (size != 0) {
                    if (actorOrder[i].getY() < ((cActor) sortOrder.elementAt(size - 1)).getY()) {
                        for (int j = 0; j < size; j++) {
                            cActor actor = (cActor) sortOrder.elementAt(j);
                            if (actor.getY() > actorOrder[i].getY()) {
                                sortOrder.insertElementAt(actorOrder[i], j);
                                break;
                            }
                        }
                    } else {
                        sortOrder.addElement(actorOrder[i]);
                    }
                } else {
                    sortOrder.addElement(actorOrder[i]);
                }
            }
        }
        return sortOrder;
    }

    /**
     * Same ordering as sortActorY, but by X, and bullet actors are left out.
     */
    private Vector sortActorX(cActor[] actorOrder) {
        Vector sortOrder = new Vector();
        for (int i = 0; i < actorOrder.length; i++) {
            if (actorOrder[i] != null && cEngine.testFlag(actorOrder[i].actorFlag, 8) && !isBulletActor(actorOrder[i])) {
                int size = sortOrder.size();
                if (size != 0) {
                    if (actorOrder[i].getX() < ((cActor) sortOrder.elementAt(size - 1)).getX()) {
                        for (int j = 0; j < size; j++) {
                            cActor actor = (cActor) sortOrder.elementAt(j);
                            if (actor.getX() > actorOrder[i].getX()) {
                                sortOrder.insertElementAt(actorOrder[i], j);
                                break;
                            }
                        }
                    } else {
                        sortOrder.addElement(actorOrder[i]);
                    }
                } else {
                    sortOrder.addElement(actorOrder[i]);
                }
            }
        }
        return sortOrder;
    }

    // 取出第1项为0的出兵数据，按第2项升序排列
    private Vector sortSendTroopByHpIndex() {
        Vector sortOrder = new Vector();
        // ENEMY_COME is indexed as [camp][level][entry][field]. The entries placed in the result
        // are the same arrays, not copies.
        for (int i = 0; i < ENEMY_COME[CurCamp][curLevel].length; i++) {
            if (ENEMY_COME[CurCamp][curLevel][i][1] != 0) {
                continue;
            }
            int size = sortOrder.size();
            if (size != 0) {
                int j;
                // The new entry goes before the first entry with a strictly greater value, so
                // entries with equal values keep their original order.
                for (j = 0; j < size; j++) {
                    int[] actor = (int[]) sortOrder.elementAt(j);
                    if (actor[2] > ENEMY_COME[CurCamp][curLevel][i][2]) {
                        break;
                    }
                }
                sortOrder.insertElementAt(ENEMY_COME[CurCamp][curLevel][i], j);
            } else {
                sortOrder.addElement(ENEMY_COME[CurCamp][curLevel][i]);
            }
        }
        return sortOrder;
    }

    private void gameVictory() {
        dealVictoryAchieve();
        Cocos2dxMusic.getInstance().stopBackgroundMusic();
        if (isRewardLevel()) {//奖励关卡
            Calendar cal = Calendar.getInstance();
            int dayV = cal.get(Calendar.DATE);
            int hourV = cal.get(Calendar.HOUR_OF_DAY);
            int minuteV = cal.get(Calendar.MINUTE);
            hourV += 1;
            if (hourV >= 24) {
                hourV -= 24;
                dayV += 1;
            }
            // Packs the time one hour from now as (day << 16) + (hour << 8) + minute. For example,
            // day 14 at 23:30 rolls over to day 15 at 0:30, giving 15 * 65536 + 0 * 256 + 30 =
            // 983070.
            cEngine.saveData.goldLevelTime = (dayV << 16) + (hourV << 8) + minuteV;
            newResartRewordNotice = 1;
        }
        // Progress advances only when the player beats their furthest level for this camp. Study
        // and reward levels, and the last entry of LEVEL_DATA, never advance it.
        if (curLevel == cEngine.saveData.curLevel[CurCamp]) {
            if (!isStudyLevel() && (cEngine.saveData.curLevel[CurCamp] < LEVEL_DATA.length - 1) && !isRewardLevel()) {//推进流程(普通关卡)
                cEngine.saveData.curLevel[CurCamp] = cEngine.saveData.curLevel[CurCamp] + 1;
                if (cEngine.saveData.curLevel[CurCamp] == 5) {
                    newRewordNotice = 1;
                }
            }
        }
        if (!isRewardLevel() && !isStudyLevel()) {
            addExp(LEVEL_EXP[curLevel]);//加经验
        }

        int iStart = 0;
        int iEnd = 0;
        if (CurCamp == 0) {
            iStart = 2;
            iEnd = 6;
        } else {
            iStart = 8;
            iEnd = 12;
        }
        // Camp 0 checks skill slots 2 to 5, and camp 1 checks slots 8 to 11. curLevel has already
        // been advanced, so the unlock is keyed to the level just reached. At most one skill is
        // flagged per victory.
        for (int i = iStart; i < iEnd; i++) {//天赋解锁
            if (cEngine.saveData.skillLevel[i] == 0) {
                int post = SKILL_DATA[i][3];
                if (post == cEngine.saveData.curLevel[CurCamp]) {
                    newSkill = i;
                    break;
                }
            }
        }

        if (CurCamp == 1) {
            iStart = 0;
        } else {
            iStart = 15;
        }
        if (CurCamp == 1) {
            iEnd = iStart + 8;
        } else {
            iEnd = iStart + 8;
        }
        // Camp 1 checks monster slots 0 to 7, and camp 0 checks slots 15 to 22. A
        // MONSTER_DATA[i][12] value of 0 means the monster is never unlocked here. At most one
        // soldier is flagged per victory.
        for (int i = iStart; i < iEnd; i++) {//解锁
            if (cEngine.saveData.actorLevel[i] == NONE) {
                int post = MONSTER_DATA[i][12];
                if (post != 0 && post == cEngine.saveData.curLevel[CurCamp]) {
                    newSoldier = i;
                    break;
                }
            }
        }

        cEngine.recordDataSave();
        if (curLevelType == 1) {
            gameStatus = 3;
            Cocos2dxSound.getInstance().playEffect("hero_win.ogg");
        }

        // failNum counts failures since the last victory.
        failNum = 0;
        VictoryTime = SHOW_TIP_TIME + 5;
    }

    private void gameFailed() {
        cEngine.recordDataSave();
        Cocos2dxMusic.getInstance().stopBackgroundMusic();
        failedTime = SHOW_TIP_TIME;
        gameFailedShowIndex = MathUtil.getRandom(0, 2);
        isGameFailed = true;
        failNum++;
    }

    public boolean dealAchieve(int value, int type) {
        boolean isGetAchieve = false;
        if (cEngine.saveData.achieveStatus[type] == 0) {
            // The value must equal the threshold exactly; passing it by does not grant anything.
            // Returns true only when the achievement is newly granted in this call.
            if (value == ACHIEVE_DATA[type][0] && !isStudyLevel()) {
                addAchieve(type);
                isGetAchieve = true;
            }
        }
        return isGetAchieve;
    }

    public static boolean addExp(int exp) {
        boolean isMCLevUP = false;
        int index = 0;
        // The hero's level is stored in actorLevel slot 31 for camp 0 and slot 30 for camp 1. Once
        // the level reaches the length of MC_DATA[CurCamp], exp is no longer added.
        if (CurCamp == 0) {
            index = 31;
        } else {
            index = 30;
        }
        int level = cEngine.saveData.actorLevel[index];
        if (level < MC_DATA[CurCamp].length) {
            mcLevelPrev = cEngine.saveData.actorLevel[index];
            int add = 0;
            // Worked example: level 2 with 30 stored exp gains 100, so allExp is 130. If levels 2
            // and 3 need 50 and 100, the first 50 fits (add = 1). The running total of 150 exceeds
            // 130, so it is backed off to 50 and allExp is left at 80. The hero ends at level 3
            // holding 80 exp.
            int allExp = exp + cEngine.saveData.exp[CurCamp];

            int expTMP = 0;
            int needExp;
            for (int i = level; i < MC_DATA[CurCamp].length; i++) {
                needExp = MC_DATA[CurCamp][i][0];
                expTMP += needExp;
                // The comparison is strict, so an exact match still levels up and leaves a
                // remainder of 0 for the next level.
                if (expTMP > allExp) {
                    expTMP -= needExp;
                    allExp -= expTMP;
                    break;
                }
                add++;
            }
            if (add == 0) {
                cEngine.saveData.exp[CurCamp] = allExp;
            } else {
                isMCLevUP = true;
                cEngine.saveData.actorLevel[index] += add;
                cEngine.saveData.exp[CurCamp] = allExp;
                mcLevelUP = cEngine.saveData.actorLevel[index];
            }
        }
        return isMCLevUP;
    }

    public static void addAchieve(int index) {
        // Calling this again for the same index does nothing, so the money reward is paid only
        // once.
        if (cEngine.saveData.achieveStatus[index] == 0) {
            cEngine.saveData.achieveStatus[index] = 1;
            cEngine.saveData.money += ACHIEVE_DATA[index][1];
            newAchieve = index;
        }
    }

    public static void dealUseMoneyAchieve(int money) {
        cEngine.saveData.usedMoney += money;
        for (int i = 7; i <= 9; i++) {
            if (cEngine.saveData.achieveStatus[i] != 0) {
                continue;
            }
            // Uses >= rather than an exact match, so one large spend can grant several of
            // achievements 7 to 9 at once.
            if (cEngine.saveData.usedMoney >= ACHIEVE_DATA[i][0]) {
                addAchieve(i);
            }
        }
    }


    public static int getMcBaseDefence() {

        int level = cEngine.saveData.skillLevel[2];
        if (CurCamp == 0 && level > 0) {
            // Skill level L gives SKILL_DATA[2][0] + (L - 1) * SKILL_DATA[2][1]. For example, base
            // 10, step 5 and level 3 give 20. Only camp 0 gets this bonus.
            return (SKILL_DATA[2][0] + (level - 1) * SKILL_DATA[2][1]);
        }
        return 0;
    }


    /**
     * The skill bonus comes from slot 3 for camp 0 and slot 8 for camp 1. The base attack is read
     * from the MC_DATA[0] table.
     */
    public static int getMcBaseAttck(int level) {//修饰主角攻击
        int index = 0;
        int indexBase = 0;
        if (CurCamp == 0) {
            indexBase = 3;
        } else {
            indexBase = 8;
        }
        index = indexBase;

        int attck = 0;
        if (cEngine.saveData.skillLevel[index] > 0) {
            attck += (SKILL_DATA[index][0] + (cEngine.saveData.skillLevel[index] - 1) * SKILL_DATA[index][1]);
        }
        return (MC_DATA[0][level][2] + attck);
    }

    /**
     * The HP bonus always comes from skill slot 4, whatever the camp.
     */
    public static int getMcBaseHp(int level) {//修饰MC的HP
        int index = 4;

        int hp = 0;
        if (cEngine.saveData.skillLevel[index] > 0) {
            hp += (SKILL_DATA[index][0] + (cEngine.saveData.skillLevel[index] - 1) * SKILL_DATA[index][1]);
        }

        return (MC_DATA[CurCamp][level][1] + hp);
    }

    @Override
    public boolean onTouch(int x, int y, int action) {
        boolean isConsume = true;
        if (popID != NONE) {//有显示弹出框时
            if (publicPage.onPopTouch(x, y, action)) {
                return false;
            }
        }
        int mcX = mc.getX();

        // Until the tutorial is over, every touch goes to studyTouch and normal input is skipped.
        if (isStudyLevel() && !isStudyOver) {
            isConsume = studyTouch(x, y);
            return isConsume;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downX = x;
            // The camera follows the finger as cameraX = moveX - x. For example, with cameraX 100
            // and a press at x 300, moving to x 250 gives cameraX 150.
            moveX = cameraX + x;
            isMove = false;

            if (popID == 1) {
                // If several option boxes contain the point, the last one matched is the one
                // selected.
                for (int i = 0; i < touchAreas[BUTTON_BOX].length; i++) {
                    if (touchAreas[BUTTON_BOX][i] != null && touchAreas[BUTTON_BOX][i].contains(x, y)) {
                        isPopSure = true;
                        popSelectIndex = i;
                    }
                }
            }
            if (popID == 1002) {
                isPopSure = true;
                return isConsume;
            }
            if (gameStatus == 0) {
                for (int i = 0; i < touchAreas[BUTTON_NUM].length; i++) {
                    if (touchAreas[BUTTON_NUM][i] != null && touchAreas[BUTTON_NUM][i].contains(x, y)) {
                        if (i == 0) {//<发兵  天赋>  切换
                            buttonSatus = buttonSatus == BUTTON_SOLDIER ? BUTTON_SKILL_ITEM : BUTTON_SOLDIER;
                            isUIDrawed = false;
                            Cocos2dxSound.getInstance().playEffect("hero_button2.ogg");
                        } else if (i == 1) {
                            publicPage.callPop(6);
                            gameStatus = 1;
                        }
                        // A touch on a top button is handled here and does not reach activeTouch.
                        return false;
                    }
                }
            }

        }

        if (action == MotionEvent.ACTION_MOVE && popID == NONE && gameStatus == 0 && !isRewardLevel()) {
            if (curLevel != LEVEL_LEN.length) {
                // A drag that ends more than 200 px from the press point is ignored. Movement
                // under 10 px counts as a tap, not a drag.
                if (Math.abs(x - downX) > 200)
                    return false;
                if (x - downX >= 10) {

                    isMove = true;
                    isDownMove = false;
                    int offX = moveX - x;
                    cameraX = offX;
                    // Each drag direction clamps only its own edge. Moving the finger right stops
                    // the camera at 0, and moving it left stops it at LEVEL_LEN[curLevel] - 800.
                    cameraX = Math.max(0, cameraX);
                } else if (downX - x >= 10) {
                    isMove = true;
                    isDownMove = false;
                    int offX = moveX - x;
                    cameraX = offX;
                    cameraX = Math.min(cameraX, LEVEL_LEN[curLevel] - 800);
                }
            }
        }

        if (action == MotionEvent.ACTION_UP) {
            if (gameStatus == 0) {
                activeTouch(x, y, mcX);
            }
            // isDownMove is set only after activeTouch has run, so a tap above y 350 arms hero
            // movement from the next release onward. Any drag of 10 px or more clears it again.
            if (!isMove) {
                if (y < 350) {
                    isDownMove = true;
                }
            }
        }

        isConsume = false;
        return isConsume;
    }

    private boolean studyTouch(int x, int y) {
        boolean isConsume = false;

        switch (studyStep) {
            // Tutorial step 1 keeps the game paused until study button 0 is pressed.
            case 1:
                gameStatus = 1;
                if (touchAreas[BUTTON_STUDY][0].contains(x, y)) {
                    studyStep++;
                }
                break;
            case 2:
                // Each touch pans the camera by cameraMoveSpeed until it reaches the right end.
                // Button 1 is accepted only after the pan has finished.
                if (!isCameraMoveOver) {
                    if (cameraX < LEVEL_LEN[curLevel] - 800) {
                        cameraX += cameraMoveSpeed;
                    } else {
                        cameraX = LEVEL_LEN[curLevel] - 800;
                        isCameraMoveOver = true;
                    }
                } else {
                    if (touchAreas[BUTTON_STUDY][1].contains(x, y)) {
                        studyStep++;
                        isCameraMoveOver = false;
                    }
                }
                break;
            case 3:
                if (!isCameraMoveOver) {
                    if (cameraX > 0) {
                        cameraX -= cameraMoveSpeed;
                    } else {
                        cameraX = 0;
                        isCameraMoveOver = true;
                    }
                } else {
                    if (x >= mc.getX()) {
                        gameStatus = 0;
                        mc.direct = 2;
                        updateActorBehavior(mc, 1);
                        // The guard stops repeated taps from spawning another enemy.
                        if (vActors[1][2] == null) {
                            createEnemy(0);
                        }
                    }
                }
                break;
            case 4:
                if (touchAreas[BUTTON_STUDY][2].contains(x, y)) {
                    gameStatus = 0;
                }
                break;
            case 5:
                if (x <= mc.getX()) {
                    gameStatus = 0;
                    mc.direct = 1;
                    updateActorBehavior(mc, 1);
                }
                break;

            case 6:
                if (touchAreas[BUTTON_SOLDIER][0].contains(x, y)) {
                    gameStatus = 0;

                    dealManualSendT(0);
                    isConsume = false;
                }
                break;

            case 7:
                if (x >= mc.getX()) {
                    gameStatus = 0;
                    mc.direct = 2;
                    updateActorBehavior(mc, 1);
                    // The four actors are created only once, guarded by slot 3.
                    if (vActors[1][3] == null) {
                        createActor(9, 800, MONSTER_POSY[0], 1);
                        createActor(9, 801, MONSTER_POSY[1], 1);
                        createActor(9, 802, MONSTER_POSY[2], 1);
                        createActor(9, 803, MONSTER_POSY[2], 1);
                    }
                }
                break;
            case 8:
                if (touchAreas[BUTTON_NUM][0].contains(x, y)) {
                    studyStep++;
                    buttonSatus = BUTTON_SKILL_ITEM;
                    isUIDrawed = false;
                }
                break;

            case 9:
                if (touchAreas[BUTTON_SKILL_ITEM][0] != null && touchAreas[BUTTON_SKILL_ITEM][0].contains(x, y)) {
                    dealCast(0);
                }
                break;
            case 10:
                if (touchAreas[BUTTON_NUM][0].contains(x, y)) {
                    studyStep++;
                    buttonSatus = BUTTON_SOLDIER;
                    isUIDrawed = false;
                }
                break;
            case 11:
                if (touchAreas[BUTTON_STUDY][4].contains(x, y)) {
                    gameStatus = 0;
                    dealManualSendT(5);
                    isConsume = false;
                }
                break;
            case 12:
                if (touchAreas[BUTTON_STUDY][3].contains(x, y)) {
                    // Setting isStudyOver stops onTouch from routing touches here.
                    studyStep = NONE;
                    gameStatus = 0;
                    isStudyOver = true;
                }
                break;
        }
        return isConsume;
    }

    private boolean activeTouch(int x, int y, int mcX) {
        boolean isConsume = true;
        if (y > 350) {//底部按钮：发兵或技能
            int touchButtonId = -1;
            // The skill bar is scanned using the soldier bar's length, so both button rows must
            // have the same number of entries.
            for (int i = 0; i < touchAreas[BUTTON_SOLDIER].length; i++) {
                if (buttonSatus == BUTTON_SOLDIER) {
                    if (touchAreas[BUTTON_SOLDIER][i] != null && touchAreas[BUTTON_SOLDIER][i].contains(x, y)) {
                        touchButtonId = i;
                        break;
                    }
                } else {
                    if (touchAreas[BUTTON_SKILL_ITEM][i] != null && touchAreas[BUTTON_SKILL_ITEM][i].contains(x, y)) {
                        touchButtonId = i;
                        break;
                    }
                }
            }
            if (touchButtonId != -1) {

                shutPressButtunStatus = NONE;

                if (buttonSatus == BUTTON_SOLDIER) {
                    dealManualSendT(touchButtonId);
                } else {
                    dealSkillItem(touchButtonId);
                }

            } else {
                // A touch in the bottom bar that misses every button returns without moving the
                // hero.
                return false;
            }

            return isConsume;
        } else if (y > 290) {//shortCut
            if (shortCutTouch.contains(x, y) && curShowHelpIndex != NONE && itemHelpShowTime > 0) {
                dealPressNum9();
                return isConsume;
            }
        }
        if (isDownMove) {
            // The hero's world X is converted to screen space by subtracting cameraX before it is
            // compared with the touch.
            if (x < mcX - cameraX) {//点在英雄左侧
                if (mc.hp > 0) {

                    if (isMcControlable()) {
                        // Tapping the side opposite to the walking direction stops the hero
                        // instead of turning him around.
                        if (mc.direct == 2 && mc.behavior == 1) {
                            updateActorBehavior(mc, 0);
                        } else {
                            mc.direct = 1;
                            updateActorBehavior(mc, 1);
                        }
                    }
                } else {
                    // While the hero is dead, taps pan the camera in steps of 10 instead. A new
                    // pan starts only if the camera is not already moving that way.
                    if (cameraMoveStep >= 0) {
                        cameraMoveStep = -10;
                    }
                }
            } else if (x >= mcX - cameraX) {//点在英雄右侧
                if (mc.hp > 0) {
                    if (isMcControlable()) {
                        if (mc.direct == 1 && mc.behavior == 1) {
                            updateActorBehavior(mc, 0);
                        } else {
                            // The hero refuses to walk right while isFoundEnemy reports an enemy.
                            if (isFoundEnemy(mc, mc.enemyActor)) {
                                return false;
                            }
                            mc.direct = 2;
                            updateActorBehavior(mc, 1);
                        }
                    }
                } else {
                    if (cameraMoveStep <= 0) {
                        cameraMoveStep = 10;
                    }
                }
            }
        }
        isConsume = false;
        return isConsume;
    }

    @Override
    public boolean onKeyDown() {
        // The back key opens pause pop 6 when nothing is shown. It closes the pop and resumes
        // otherwise, except when the game is paused behind a pop other than 6.
        if (popID == NONE && gameStatus != 1) {
            publicPage.callPop(6);
            gameStatus = 1;
        } else if (gameStatus != 1 || popID == 6) {
            publicPage.exitPop();
            gameStatus = 0;
        }
        return true;
    }

}
