package cn.aldavex.godwars;

import android.graphics.Rect;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;
import javax.microedition.lcdui.MaskRegion;
import javax.microedition.lcdui.Graphics;
import android.graphics.Color;
import javax.microedition.lcdui.GameHelper;
import android.util.Log;
import android.view.MotionEvent;
import java.util.Calendar;

/**
 * Holds the battle tables as public static arrays, readable without an instance, and the state of
 * one battle as instance fields that init resets.
 */
public class mainGamePage extends absPage {

    /**
     * Values of the status field that updateAlpha alternates between: 0 while alpha and scroll
     * fall, 2 while they rise; FADE_SPEED is the alpha step per frame.
     */
    private static final int STATUS_FADEIN = 0;
    private static final int STATUS_FADEOUT = 2;
    private static final int FADE_SPEED = 30;

    /**
     * Pop-up ids handed to publicPage.callPop or callPopMsg; popID holds the open one, and
     * updatePopTouch and paintPop both branch on it.
     */
    private static final int POP_MIX_BOX = 0;
    private static final int POP_SELECT_BOX = 1;
    private static final int POP_FEE_CONFIRM = 2;
    private static final int POP_RESULT = 3;
    private static final int POP_GAME_FAILED = 4;
    private static final int POP_IF_FEE = 5;
    public static final int POP_MENU = 6;
    private static final int POP_BACK_TO_MAP = 7;
    private static final int POP_REWARD = 8;
    private static final int POP_IF_RESTART = 9;
    private static final int POP_PRESS_BUTTON = 10;
    private static final int POP_PRESS_BUTTON_SURE = 11;
    private static final int POP_BUTTON_NO_GOLD = 12;
    private static final int POP_FIRST_SHOW_BOX = 13;

    /**
     * Indexes into vItemHelp, one per item hint. dealPressNum9 turns each into an item button
     * slot, and frame index + 65 of activeUISprite is the hint picture paintItemHelp draws.
     */
    private static final int HELP_RELIFE = 0;
    private static final int HELP_HP = 1;
    private static final int HELP_POWER = 2;
    private static final int HELP_CD = 3;
    private static final int HELP_ATTACK = 4;
    private static final int HELP_DEFENCE = 5;
    private static final int HELP_TYPE_CONUT = 6;
    /**
     * Frames a hint stays on screen; when itemHelpShowTime runs out every active hint is cleared.
     */
    private static final int HELP_STOP_TIME = 45;
    private static final int ATT_NARMAL = 0;
    private static final int ATT_CASTLE = 1;
    private static final int ATT_SELFKILL = 2;
    private static final int ATT_COUNT = 3;

    /**
     * GAME_RUN lets update advance the world; GAME_PAUSE and GAME_CASTING leave it still,
     * GAME_VICTORY and GAME_FAILED lead to the end pop-ups, and GAME_OVER marks that the page is
     * leaving. init sets it back to GAME_RUN.
     */
    public static int gameStatus = GAME_RUN;
    /**
     * Static, so it keeps its value across new pages. While false on the tutorial level,
     * updateStudy and studyTouch take over input and the hero takes no damage; update also reads
     * it to choose whether the camera follows the hero.
     */
    public static boolean isStudyOver = false;
    // name and short description of each monster type
    public static final String[][] MONSTER_DESC = {{"\u77f3\u50cf\u5c0f\u9b3c",
            "\u624b\u6301\u4e09\u53c9\u621f\u7684\u77f3\u50cf\u5c0f\u5175"},
            {"\u9ab7\u9ac5\u6cd5\u5e08", "\u91ca\u653e\u6cd5\u7403\u7684\u9ab7\u9ac5\u5c0f\u602a"},
            {"\u9ab7\u9ac5\u52c7\u58eb", "\u624b\u6301\u76fe\u724c\u51b2\u950b\u7684\u9ab7\u9ac5\u5175"},
            {"\u5730\u72f1\u730e\u72ac", "\u6ee1\u5634\u7360\u7259\u7684\u6050\u6016\u6076\u72ac"},
            {"\u90aa\u6076\u5deb\u5e08", "\u9634\u68ee\u6050\u6016\u7684\u90aa\u6076\u9b54\u6cd5\u5e08"},
            {"\u90aa\u6076\u5e7d\u7075", "\u51f6\u72e0\u72f0\u72de\u7684\u6050\u6016\u5e7d\u7075"},
            {"\u5730\u72f1\u5251\u58eb", "\u5b88\u536b\u5730\u72f1\u7684\u6050\u6016\u5251\u58eb"},
            {"\u4e27\u5c38\u65a7\u5175", "\u62d6\u7740\u6c89\u91cd\u65a7\u5934\u7684\u90aa\u6076\u50f5\u5c38"},
            {"\u6076\u9b54\u4e4b\u7ffc", "\u98de\u7fd4\u7684\u81ea\u7206\u602a"},
            {"\u6076\u9b54\u7edf\u9886", "\u6076\u9b54\u4e00\u65cf\u7684\u7edf\u5e05"},
            {"\u7194\u5ca9\u6218\u8f66", "\u5a01\u529b\u5de8\u5927\u7684\u9ed1\u6697\u6295\u77f3\u8f66"},
            {"\u5c0f\u6076\u9b54\u738b", "\u6700\u5f3a\u529b\u7684\u6076\u9b54\u5175\u79cd"},
            {"\u9ed1\u6697\u6b66\u58eb", "\u77f3\u50cf\u7684\u5c0f\u9b3c"},
            {"\u5deb\u5e08\u738b", "\u77f3\u50cf\u7684\u5c0f\u9b3c"},
            {"\u6df7\u6c8c\u4e4b\u738b", "\u77f3\u50cf\u7684\u5c0f\u9b3c"},
            {"\u6c11\u5175", "\u666e\u901a\u7684\u4eba\u7c7b\u6c11\u5175"},
            {"\u5f13\u7bad\u624b", "\u64c5\u957f\u5c04\u7bad\u7684\u795e\u5c04\u624b"},
            {"\u94e0\u7532\u5251\u58eb", "\u7a7f\u7740\u539a\u539a\u94e0\u7532\u7684\u5251\u58eb"},
            {"\u72e9\u730e\u8005", "\u64c5\u957f\u4f7f\u7528\u730e\u67aa\u7684\u730e\u4eba"},
            {"\u6295\u5f39\u8f66", "\u8d85\u8fdc\u7a0b\u6295\u5c04\u70ae\u5f39\u7684\u6218\u8f66"},
            {"\u6c34\u7cbe\u7075", "\u6c34\u65cf\u7684\u5f3a\u529b\u58eb\u5175"},
            {"\u957f\u77db\u6218\u58eb", "\u624b\u6301\u957f\u77db\u7684\u52c7\u58eb"},
            {"\u5927\u6cd5\u5e08", "\u667a\u6167\u5353\u7edd\u7684\u4eba\u7c7b\u6cd5\u5e08"},
            {"\u51b0\u7cbe\u7075", "\u6c34\u7cfb\u4e00\u65cf\u6700\u5f3a\u7684\u81ea\u7206\u602a"},
            {"\u7687\u5bb6\u9a91\u58eb", "\u5f3a\u529b\u7684\u4eba\u7c7b\u9a91\u5175"},
            {"\u5ba1\u5224\u5929\u4f7f", "\u5929\u4f7f\u4e00\u65cf\u7684\u5b88\u62a4\u8005"},
            {"\u84b8\u6c7d\u673a\u7532", "\u6700\u5f3a\u7684\u673a\u7532\u5175\u79cd"},
            {"\u9a91\u58eb\u9996\u9886", "\u77f3\u50cf\u7684\u5c0f\u9b3c"},
            {"\u5927\u6cd5\u5e08\u738b", "\u77f3\u50cf\u7684\u5c0f\u9b3c"},
            {"\u5929\u4f7f\u5b88\u62a4\u8005", "\u77f3\u50cf\u7684\u5c0f\u9b3c"}};
    /**
     * Vertical offset of the hurt effect, indexed by the actor type of the unit that was hit;
     * piantActiveActor adds it to the draw y.
     */
    public static final int[] ACTOR_HURT_H = new int[]{14,14,14,30,14,14,14,14,14,0,0,0,-30,-30,-30,14,14,14,14,14,14,14,14,14,0,0,0,-30,-30,-30,-10,-10,0,0,-10,-10};
    /**
     * Height above the foot point of each monster type 0..29; paintMonsterHpBar draws the bar 10
     * pixels above it. Types 30 and 31 have no entry because hp bars are not drawn for the hero.
     */
    public static final int[] ACTOR_H = new int[]{68,68,68,48,68,68,68,68,68,104,104,104,171,171,171,68,68,68,68,68,68,68,68,68,104,104,104,171,171,171};
    public static final int[][] UPGRADE_DATA = new int[][]{{100,100},{200,90},{300,80},{400,70},{500,60},{600,50},{700,40},{800,30},{900,20},{1000,10},{1100,10},{1200,10},{1300,10},{1400,10},{1500,10}};
    /**
     * Scenery for normal, boss and tutorial levels as {frame of objSprite, world x}; paintScene
     * draws an entry only when its x is inside the level width, so shorter levels drop the later
     * ones.
     */
    public static final int[][] LEVEL1_OBJECT = new int[][]{
            {0,200},
            {5,250},{1,300},{6,350},{3,390},{2,400},{4,410},{7,450},
            {0,500},
            {8,550},{3,580},{2,590},{1,600},{4,610},
    };
    /**
     * The same {frame, world x} scenery list, drawn on live levels.
     */
    public static final int[][] LEVEL2_OBJECT = new int[][]{
            {0,200},
            {1,400},
            {0,600},
            {1,800},
            {0,1000},
            {1,1200},
    };
    /**
     * Name and description per item type 0..5, in the order of ITEM_DATA and of item slots 2..7.
     */
    public static final String[][] ITEM_DESC = new String[][]{
            {"高级药剂","回复英雄生命值"},
            {"高级能量剂","回复能量值"},
            {"狂怒提升","秒内增加英雄攻击力"},
            {"护体神盾","秒内英雄受到的伤害减少"},
            {"重生","英雄立即复活"},
            {"巫术时钟","所有卡片冷却时间减少"},
    };
    /**
     * Shop names and descriptions, row for row with SHOP_DATA; initEquip reads rows 7 to 18 for
     * the four equipment lines.
     */
    public static final String[][] SHOP_DESC = new String[][]{
            {"圣经(小)","英雄经验值增加500点"},
            {"圣经(中)","英雄经验值增加1000点"},
            {"圣经(大)","英雄经验值增加2000点"},
            {"藏宝图","奖励关卡时间初始化"},
            {"初级兵种解锁包","解锁第三格的兵种槽"},
            {"中级兵种解锁包","解锁第四格的兵种槽"},
            {"高级兵种解锁包","解锁第五格的兵种槽"},
            {"能量石(初级)","能量上限+50%"},
            {"能量石(中级)","能量上限+100%"},
            {"能量石(高级)","能量上限+150%"},
            {"将军勋章(初级)","招兵CD-10%"},
            {"将军勋章(中级)","招兵CD-20%"},
            {"将军勋章(高级)","招兵CD-30%"},
            {"老兵勋章(初级)","技能CD-10%"},
            {"老兵勋章(中级)","技能CD-20%"},
            {"老兵勋章(高级)","技能CD-30%"},
            {"兵王勋章(初级)","人口上限+5个"},
            {"兵王勋章(中级)","人口上限+10个"},
            {"兵王勋章(高级)","人口上限+15个"},
    };
    public static final int[] SKILL_COST_MONEY = new int[]{500,1000,1500,2000,3000};
    public static final String[][] SKILL_DESC = new String[][]{
            {"旋转飞锤","旋转的飞锤"},
            {"神圣十字","旋转的飞锤"},
            {"火焰弹","旋转的飞锤"},
            {"陨石术","旋转的飞锤"},
    };
    /* boss关卡信息：{ boss类型, 关卡 } */
    public static final int[][] BOSS_LEVEL_DATA = new int[][]{{12,5},{13,12},{14,20},{27,26},{28,33},{29,41}};
    /**
     * Monster types that blow themselves up: when their attack animation ends they hit every enemy
     * slot at once and are removed.
     */
    public static final int[] SELF_KILL_MONSTER = new int[]{8,23};
    /**
     * Index 0 serves bullet type 40 and index 1 every other arcing bullet: the arc height, and how
     * far before full range updateBulletAI stops steering the arc.
     */
    public static final int[] DROP_BOMB_HEIGHT = new int[]{50,50};
    public static final int[] DROP_BOMP_OFFSETX = new int[]{20,20};
    /**
     * Filled in the static block with one {title, text} pair per achievement index, the same
     * indices as ACHIEVE_DATA and saveData.achieveStatus.
     */
    public static final String[][] ACHIEVE_DESC;
    /**
     * Failures in a row: gameFailed adds one and gameVictory resets it to 0.
     */
    public static int failNum = 0;
    /**
     * One row per achievement index. dealAchieve fires when a counter equals the
     * ACHIEVE_PARAM_VALUE column, dealUseMoneyAchieve when total spending reaches it, and
     * addAchieve pays the ACHIEVE_PARAM_REWARD column into saveData.money.
     */
    public static final int[][] ACHIEVE_DATA = new int[][]{
            {0,500,0},
            {21,2000,1},
            {5,500,0},
            {15,1000,1},
            {21,1500,2},
            {0,500,1},
            {240,300,1},
            {100,50,0},
            {5000,1000,1},
            {30000,3000,2},
            {5,50,0},
            {200,1000,0},
            {1000,2000,2},
            {1,100,0},
            {20,1000,2},
            {1,100,0},
            {10,1000,2},
            {1,100,0},
            {10,1000,2},
            {1,100,0},
            {10,1000,2},
            {1,100,0},
            {10,1000,2},
            {1,100,0},
            {10,1000,2},
            {1,100,0},
            {10,1000,2},
            {1,200,0},
            {20,2000,2},
            {0,2000,2},
            {1,200,0},
            {20,2000,2},
            {1,500,0},
            {5,2000,2},
            {1,500,0},
            {4,2000,2},
    };
    /**
     * Level type of each map site 0..20, read by the constructor. dealVictoryAchieve counts the
     * boss entries before the current level to pick a boss achievement, and gameVictory stops
     * advancing progress at the last index.
     */
    public static final int[] LEVEL_DATA = new int[]{0,0,3,0,4,1,0,0,3,1,0,4,0,1,0,3,0,1,3,4,2};
    /**
     * Talent rows 0..5 belong to camp 0 and 6..11 to camp 1. A learned talent is worth
     * SKILL_BASE_VALUE plus SKILL_VALUE_SKIP per level above 1; column 3 is the level at which
     * gameVictory announces the talent, and getMaxCd reads the SKILL_CD column for the two active
     * skills.
     */
    public static final short[][] SKILL_DATA = new short[][]{
            {1200,150,720,0},
            {1200,200,1080,0},
            {5,5,0,2},
            {10,5,0,4},
            {150,150,0,6},
            {10,10,0,8},
            {1200,150,720,0},
            {1200,200,1080,0},
            {5,5,0,2},
            {10,5,0,4},
            {150,150,0,6},
            {10,10,0,8},
    };
    /**
     * Per item type: getMaxCd uses the ITEM_PARAM_TIME column as the cooldown, and updateItemSkill
     * applies the ITEM_PARAM_VALUE column while that cooldown runs.
     */
    public static final short[][] ITEM_DATA = new short[][]{
            {500,0},
            {500,0},
            {100,240},
            {30,240},
            {0,0},
            {180,0},
    };
    /**
     * Rows by effect id, read through the EFFECT_INDEX_ columns. dealDebuff rolls an effect's
     * chance and applies its value for its time; row 4 differs, keeping the chance in column 3 and
     * the speed value and time in columns 1 and 2. Row 1 is the dodge chance checked in
     * modifyActorHp, and updateHalo copies halo values from the later rows.
     */
    public static final int[][] MONSTER_EFFECT_DATA = new int[][]{
            {50,36,50},
            {1,0,30},
            {15,24,15},
            {30,36,30},
            {200,40,36,20},
            {600,0,20},
            {30,0,100},
            {30,0,100},
            {30,0,100},
    };
    /**
     * Reward box multipliers indexed by createMoneyIndex; a box pays LEVEL_MONEY[curLevel] times
     * the chosen rate, for example 100 × 3 = 300 on level 0.
     */
    public static final int[] LEVEL_MONEY_RATE = new int[]{1,2,3};
    /**
     * Per-draw thresholds that createRewardMoneyIndex tries in order, one per entry of
     * LEVEL_MONEY_RATE.
     */
    public static final int[] LEVEL_MONEY_PROBABILITY = new int[]{40,35,25};
    /**
     * Base box money for each of the 20 levels.
     */
    public static final int[] LEVEL_MONEY = new int[]{100,120,140,160,200,220,240,280,320,360,400,440,480,520,560,600,640,680,720,760};
    /**
     * Experience per level: gameVictory adds it for ordinary wins, and choosing the paid box adds
     * it once more.
     */
    public static final int[] LEVEL_EXP = new int[]{35,80,155,260,395,445,495,545,595,645,695,745,795,845,895,945,995,1045,1095,1145};
    /**
     * One row per actor type 0..31, read through the PARAM_MONSTER_PROP_ and PARAM_MONSTOR_PROP_
     * columns (hp, attack, range, speeds, cooldown, power cost, population and more). Columns 8
     * and 9 hold two effect ids, -1 for none, and column 12 is the level at which gameVictory
     * unlocks the type. Rows 12..14 and 27..29 are bosses, rows 30 and 31 the heroes.
     */
    public static final short[][] MONSTER_DATA = new short[][]{
        {60,80,0,8,150,2,100,7,-1,-1,50,100,0,0},
        {50,180,0,8,100,2,120,8,-1,-1,80,100,1,24},
        {70,80,0,8,180,2,150,8,2,-1,110,100,3,0},
        {80,80,0,5,400,3,300,14,-1,-1,300,400,5,0},
        {110,180,0,8,450,3,350,8,0,-1,330,400,7,24},
        {120,180,0,8,500,3,320,8,-1,-1,270,400,9,24},
        {160,80,0,18,1200,4,600,6,1,-1,600,1200,11,0},
        {180,80,0,18,1150,4,650,8,-1,-1,630,1200,12,0},
        {300,80,0,18,400,4,400,14,0,-1,240,1200,13,0},
        {270,80,0,24,2600,4,10,8,2,-1,320,0,0,0},
        {280,250,1,36,1300,4,10,4,5,0,320,0,0,50},
        {300,80,0,24,2800,4,10,5,6,1,320,0,0,0},
        {400,80,0,15,8000,0,0,2,3,0,0,0,0,0},
        {600,180,0,15,20000,0,0,2,4,0,0,0,0,24},
        {1800,80,0,15,32000,0,0,2,1,5,0,0,0,0},
        {60,80,0,8,180,2,120,7,-1,-1,50,100,0,0},
        {80,180,0,8,100,2,140,8,-1,-1,70,100,1,30},
        {90,80,0,8,220,2,150,8,2,-1,100,100,3,0},
        {120,180,0,8,450,3,240,5,-1,-1,320,200,5,30},
        {150,250,1,36,400,3,400,4,4,-1,300,400,7,50},
        {180,180,0,8,500,3,300,8,3,-1,330,600,9,24},
        {215,80,0,18,1100,4,700,8,2,-1,620,800,11,0},
        {210,180,0,18,800,4,600,7,0,-1,600,1000,12,24},
        {600,80,0,18,400,4,400,14,1,-1,590,1200,13,0},
        {160,80,0,24,1800,4,0,8,8,-1,310,0,0,0},
        {280,80,0,24,2500,4,0,12,1,7,310,0,0,0},
        {320,80,0,24,3800,4,0,7,3,-1,310,0,0,0},
        {1200,80,0,12,14000,0,0,2,2,-1,0,0,0,0},
        {1500,180,0,12,20000,0,0,2,0,1,0,0,0,24},
        {1800,80,0,12,30000,0,0,2,7,3,0,0,0,0},
        {100,180,0,12,1000,0,0,9,-1,-1,0,0,0,30},
        {100,140,0,12,1000,0,0,9,-1,-1,0,0,0,0},
    };
    /**
     * Hero stats per camp, 30 level rows each, read with the PARAM_MC_PROP_ columns; the row is
     * saveData.actorLevel of the hero type, and addExp walks the PARAM_MC_PROP_EXP column to raise
     * it.
     */
    public static final int[][][] MC_DATA = new int[][][]{{{35,800,110},{80,880,116},{155,960,122},{260,1040,128},{395,1120,134},{560,1200,140},{755,1280,146},{980,1360,152},{1235,1440,158},{1520,1520,164},{1835,1600,170},{2180,1680,176},{2555,1760,182},{2960,1840,188},{3395,1920,194},{3860,2000,200},{4355,2080,206},{4880,2160,212},{5435,2240,218},{6020,2320,224},{6635,2400,230},{7280,2480,236},{7955,2560,242},{8660,2640,248},{9395,2720,254},{10160,2800,260},{10955,2880,266},{11780,2960,272},{12635,3040,278},{13520,3120,284}},{{35,400,120},{80,440,128},{155,480,136},{260,520,144},{395,560,152},{560,600,160},{755,640,168},{980,680,176},{1235,720,184},{1520,760,192},{1835,800,200},{2180,840,208},{2555,880,216},{2960,920,224},{3395,960,232},{3860,1000,240},{4355,1040,248},{4880,1080,256},{5435,1120,264},{6020,1160,272},{6635,1200,280},{7280,1240,288},{7955,1280,296},{8660,1320,304},{9395,1360,312},{10160,1400,320},{10955,1440,328},{11780,1480,336},{12635,1520,344},{13520,1560,352}}};
    /**
     * Castle stats per level, read through the CASTLE_PARAM_ columns: castle hp, power limit,
     * population cap, attack power, attack interval and attack range all come from the curLevel
     * row.
     */
    public static final short[][] CASTLE_DATA = new short[][]{
            {1000,1200,40,18,15,320},
            {1000,1200,50,18,15,320},
            {3000,1200,80,18,15,320},
            {3000,1200,80,18,15,320},
            {3000,1200,80,18,15,320},
            {6000,1800,100,18,15,320},
            {6000,1800,100,18,15,320},
            {6000,1800,100,18,15,320},
            {6000,1800,100,18,15,320},
            {6000,1800,100,18,15,320},
            {6000,1800,100,18,15,320},
            {6000,1800,100,18,15,320},
            {12000,2400,140,18,15,320},
            {12000,2400,140,18,15,320},
            {12000,2400,140,18,15,320},
            {12000,2400,140,18,15,320},
            {12000,2400,140,18,15,320},
            {12000,2400,140,18,15,320},
            {12000,2400,140,18,15,320},
            {12000,2400,140,18,15,320},
            {12000,2400,140,18,15,320},
            {12000,2400,140,18,15,320},
            {1000,1200,50,18,15,320},
    };
    /** 各种子弹对应的远程角色类型 **/
    public static final int[] ACTOR_TYPE_TO_BULLET = new int[]{30,1,4,5,10,13,16,18,19,20,22,28,32,33};
    /**
     * Start x of the two cloud layers; paintScene moves its own copies in cloudPos one pixel left
     * each frame.
     */
    public static final int[] CLOUD_POSX = new int[]{300,450};
    /** 各要塞的X坐标 **/
    public static final int[] STRONGHOLD_POSX = new int[]{350,640,930};
    // 怪物出现时y的坐标
    public static final int[] MONSTER_POSY = new int[]{290,320,350};
    /**
     * World width of each of the 20 levels: castles stand at 100 and at width − 100, and the
     * camera stops at width − SCREEN_WIDTH. The reward level is index 20, equal to the length, and
     * the camera and hero code compare curLevel with the length to use fixed bounds there.
     */
    public static final int[] LEVEL_LEN = new int[]{1000,1000,1600,1000,1000,1300,1300,1300,1600,1300,1300,1300,1600,1600,1600,1600,1600,1600,1600,1600};
    // data tables
    public static final int[][] SHOP_DATA = new int[][]{
            {500,-1999},
            {1000,19},
            {2000,39},
            {0,10},
            {0,-499},
            {0,-999},
            {0,19},
            {50,29},
            {100,59},
            {150,89},
            {10,15},
            {20,30},
            {30,45},
            {10,15},
            {20,30},
            {30,45},
            {5,29},
            {10,59},
            {15,89},
            {5000,49}
    };

    /**
     * Fade phase read by updateAlpha: 0 while alpha falls, 2 while it rises.
     */
    private int status;

    private cSprite studySprite;
    // start mode
    private int studyStep = 0;

    private cSprite[] attEffect;

    private cSprite bgSprite;
    private cSprite uiSprite;
    private cSprite objSprite;
    private cSprite boxSprite;

    /**
     * Units the player sent this battle; dealVictoryAchieve checks it against achievement 5, whose
     * target is 0.
     */
    private int sendTroopNum;
    /**
     * Camera pixels per frame: level width / 5 in battle, and width / 15 / 3 for the tutorial
     * pans, which is 22 on a 1000-wide level.
     */
    private int cameraMoveSpeed;
    /**
     * Pending camera nudges while the hero is dead: each frame one step moves cameraFocus by
     * CAMERA_MOVE_DIS, positive steps to the right and negative ones to the left.
     */
    private int cameraMoveStep;
    /**
     * paint draws nothing until init has finished.
     */
    private boolean isInitOver;

    // 所有角色
    /** 二维角色集 **/
    private cActor[][] vActors;
    /** 主角 **/
    private cActor mc;
    /** 要塞集 **/
    private cActor[] vStrongholdActors;
    /** 金币角色 **/
    private cActor goldActor;

    /**
     * Lanes of the previous friendly and enemy spawns, so the next one of that side takes a
     * different lane; -1 lets any lane be first.
     */
    private int prevFriendPosyIndex;
    private int prevEnemyPosyIndex;
    private cSprite activeUISprite;
    /**
     * Button slot last pressed; the pay-and-confirm pops and the casting paint reuse it, so it is
     * set before those run.
     */
    private int curUsedSkillItemIndex;
    /**
     * Equipment bonuses from initEquip: skill cooldown percent here, then soldier cooldown
     * percent, power percent and extra population.
     */
    private int equipSkillCD;
    // equip
    private int equipSoldierCD;
    private int equipPower;
    private int equipPopu;
    // skill
    private int skillAttackPower;
    /**
     * Passive talent values written by initReactiveSkillValue; skillAttackPower sits just above.
     */
    private int skillAttackSpeed;
    private int skillCD;
    private int skillDefencePower;
    private int skillMoveSpeed;
    private int skillHp;
    /**
     * Power spent to send soldiers; updatePowerIncrease and the power item raise it, never above
     * getMaxPower.
     */
    private int curPower;
    /**
     * Population of living friendly units: createActor adds the type's PARAM_MONSTER_PROP_POPU and
     * destroyActor takes it back, so sending is refused once it would pass getMaxPopu.
     */
    private int curPopu = 0;
    /**
     * HELP_ index of the hint on screen, or NONE.
     */
    private int curShowHelpIndex;
    /**
     * Set when a tutorial camera pan reaches its end; the next prompt is drawn and accepted only
     * after that.
     */
    private boolean isCameraMoveOver;
    /**
     * Story shown after the result, so POP_STORY can chain story 6 into 7.
     */
    private int curShowStoryIndex;

    /**
     * Frames the kill streak stays visible; actorDie sets it to KILL_NOTICE_TIME.
     */
    private int KillNumTime;
    /**
     * A 20-frame countdown before the battle: paintUIActive holds GAME_PAUSE and counts it down,
     * and keys, power gain, spawning and run time all wait for 0.
     */
    private int StartTime;
    /**
     * Frames of the victory banner; gameVictory sets SHOW_TIP_TIME + 5, and update leaves the
     * battle once paintUIActive brings it to 0.
     */
    private int VictoryTime;
    /**
     * Frames since the last automatic power gain, 0..15.
     */
    private int powerAutoIncreaseStep;
    /**
     * Completed passes through the timed spawn list; a live level stops spawning when it reaches
     * LEVEL_LIVE_TIMES.
     */
    private int autoSendTroopsTimes;
    /**
     * Banner length in frames for both victory and defeat.
     */
    private int SHOW_TIP_TIME;
    private int curLevelType = LEVEL_NORMAL;
    /** 血条显示时间 **/
    private int HP_BAR_SHOW_TIME;
    /**
     * Current cloud x positions, lowered each frame and wrapped by modulo 800 when drawn.
     */
    private int[] cloudPos;
    /** 主角存活时间 **/
    private int mcAliveTime;
    /**
     * Frames of the defeat banner before POP_GAME_FAILED opens.
     */
    private int failedTime;
    // 当前等级
    private int curLevel = 0;
    /**
     * Index into LEVEL_MONEY_RATE of the box the player got.
     */
    private int createMoneyIndex;
    /**
     * How many live-mode notices have been started, at most 5.
     */
    private int liveNoticeNum;

    /**
     * Hint state per HELP_ index, HELP_UNACTIVED or HELP_ACTIVE.
     */
    private int [] vItemHelp = new int[HELP_TYPE_CONUT];
    /**
     * Next entry of the timed spawn list of this level.
     */
    private int curSendTroopsIndex;
    // 帧
    private int gameRunTime;
    /**
     * Which bottom bar is shown, BUTTON_SOLDIER or BUTTON_SKILL_ITEM; paintUIStatic and
     * activeTouch both follow it.
     */
    private int buttonSatus;
    /**
     * Bar that a pending pay pop belongs to; NONE means the current buttonSatus, and every button
     * press resets it to NONE.
     */
    private int shutPressButtunStatus;
    /**
     * Hero regeneration: hpRestoreTime counts 0..15, and hpRestoreCheckTime, while above 0 after
     * combat, holds it at 0.
     */
    private int hpRestoreTime;
    /**
     * Attack and defence item bonuses, kept by updateItemSkill while those items' cooldowns run.
     */
    private int itemAttackPower;
    private int itemDefencePower;
    /**
     * Frames left for the current hint, counting down from HELP_STOP_TIME.
     */
    private int itemHelpShowTime;
    /**
     * Number of spawn entries triggered by enemy castle hp; they come last in each ENEMY_COME list
     * and the timed pass stops before them.
     */
    private int hpSendTroopNum;
    /**
     * Frames left for the live notice slide.
     */
    private int liveModeTime;
    private int hpRestoreCheckTime;
    /**
     * Frames left on the reward level; reaching 0 wins it.
     */
    private int goldMineTime;

    /**
     * Hero actor type: 31 for camp 0, 30 for camp 1.
     */
    private int mcType;
    private cSprite skillAnim1;
    private cSprite skillAnim2;

    /**
     * Frames before POP_FIRST_SHOW_BOX gives way to the box opening.
     */
    private int boxShowTime;
    /**
     * Set for one paint after the relife icons change, so paintRelife draws the new ones.
     */
    private boolean changeRelifeIcon;

    // button
    // 兵种 + cd
    private float[][] soldierButton;

    /**
     * Flags for the three refusals of dealManualSendT; paintUIActive plays one warning animation
     * at a time and clears its flag when it ends.
     */
    private boolean isShowWaitCD;
    // 技能/道具 + cd
    private int[][] itemSkillButton;

    /**
     * Glow alpha 0..250 pulsed by updateAlpha.
     */
    private int alpha;

    // ui
    private LabelTTF mc_hp;
    private LabelTTF mc_power;
    private LabelTTF mc_rc;
    private LabelTTF mc_active_time;
    private Image gold_box;
    private Image powerMask;
    private Image menuImage;
    private Image rewardBg;
    private LabelTTF enemy_cast_hp;
    private LabelTTF my_cast_hp;
    private LabelTTF no_money;
    private LabelTTF money_label;
    private LabelTTF reward_money;
    private LabelTTF reward_exp;
    private LabelTTF game_fail, game_fail_notice1, game_fail_notice2, choose_box;
    /**
     * Which of the three defeat tips to show, 0..2.
     */
    private int gameFailedShowIndex;
    private boolean isShowNeedPower;
    /**
     * Cooldown overlays [mask_solider or mask_skill][slot], each built with its slot's max
     * cooldown in seconds.
     */
    private MaskRegion[][] mask_cd;
    private boolean isGameFailed;
    /**
     * Damage dealt to the gold mine not yet turned into a coin.
     */
    private int goldHurtDamage;
    private cActor enemyCastle;
    private cActor myCastle;
    // time
    private float dt;
    /**
     * Coins collected on the reward level; each is worth GOLD_MONEY.
     */
    private int goldReward;

    /**
     * Chooses which of two launch points a castle arrow starts from; createActor flips it when it
     * creates a castle arrow sprite.
     */
    private boolean isButtomArrowAttack = false;

    private int cameraW;
    private int cameraH;
    // camera
    private int cameraFocus;
    /**
     * Left edge of the view in world pixels; units and scenery are drawn at world x − cameraX.
     */
    private int cameraX;
    private int cameraY;
    /**
     * Enemy units killed since the hero last died.
     */
    private int totalKillNum;
    /**
     * Time of the previous update in milliseconds, used to compute dt.
     */
    private long mLastTime;

    /**
     * cEngine.system_count when the last enemy was spawned; timed entries wait their delay from
     * here.
     */
    private long prevSendTroopsTime;
    /**
     * The camera follows the hero only while set: a tap above y 350 that was not a drag sets it,
     * and a drag clears it.
     */
    private boolean isDownMove;
    /**
     * Touch-down x; moveX below is the world x under the finger at that moment, used for camera
     * drags.
     */
    private int downX;
    private int moveX;

    /**
     * Tap zone for the active hint, acting like key 9.
     */
    private Rect shortCutTouch;
    private int skill_start_index;
    /**
     * Touch group ids set in the constructor; they index touchAreas and buttonIconSprite.
     */
    private int BUTTON_SOLDIER;
    private int BUTTON_SKILL_ITEM;
    private int BUTTON_NUM;
    private int BUTTON_STUDY;
    private int BUTTON_POP;
    private int BUTTON_BOX;

    /**
     * True from dealCast until dealCastOver, while the skill animations play.
     */
    private boolean isCasting;
    private int castingTime;
    // 记录光环效果，第一维为阵营，第二维分别为 火龙域，电龙域，雷龙域，冰龙域
    private int[][] halo;

    /**
     * Icon sprites [BUTTON_SOLDIER or BUTTON_SKILL_ITEM][slot].
     */
    private cSprite[][] buttonIconSprite;
    private LabelTTF study_big_label;
    private LabelTTF study_label1;
    private LabelTTF study_label2;
    private LabelTTF study_label3;
    private int study_size;
    private boolean isNormalBossMode;
    private boolean isShowRk;
    private boolean isUIDrawed;
    private cSprite skillName;
    /**
     * Screen rectangles [group][slot] tested by the touch handlers; soldier, skill and box
     * rectangles are rebuilt while painting, the others once in initTouchAreas.
     */
    public Rect[][] touchAreas;
    public int[] touchType;
    /**
     * Castle-hp spawn entries still waiting, sorted by threshold; each is removed once spawned.
     */
    private Vector vAutoSendTroopByHp;
    /**
     * Coin sprites falling on the reward level; each is counted and removed when its animation
     * ends.
     */
    private Vector vGold;
    /**
     * One shared sprite per actor type, with a use count raised by createActor and lowered by
     * destroyActor.
     */
    private cSprite[] vSprite;
    /**
     * Values stored in vItemHelp.
     */
    private int HELP_UNACTIVED;
    // 道具可以使用
    private int HELP_ACTIVE;
    /**
     * Frames POP_FIRST_SHOW_BOX stays before the box opens.
     */
    private int BOX_SHOW_TIME;
    /**
     * Size of mask_cd and its two row indices.
     */
    private int mask_count;
    private int mask_solider;
    private int mask_skill;
    /**
     * Scale that pulses between 0.5 and 1 alongside alpha.
     */
    private float scroll;
    /**
     * Enemy waves [CurCamp][curLevel][entry] of {actor type, delay in frames, enemy castle hp},
     * built in the constructor.
     */
    public int[][][][] ENEMY_COME;
    /**
     * Slide offset and step of the live-mode notice in paintUIActive.
     */
    int x;
    int y;
    int auto;
    boolean isMove;

    static{
        // 36 entries, one per achievement index.
        ACHIEVE_DESC = new String[36][];
        ACHIEVE_DESC[0] = new String[]{"菜鸟玩家","通关新手教学关卡"};
        ACHIEVE_DESC[1] = new String[]{"高端玩家","通关所有地狱关卡"};
        ACHIEVE_DESC[2] = new String[]{"黑暗武士","击杀地狱第一个BOSS"};
        ACHIEVE_DESC[3] = new String[]{"巫师王","击杀地狱第二个BOSS"};
        ACHIEVE_DESC[4] = new String[]{"混沌之王","击杀地狱第三个BOSS"};
        ACHIEVE_DESC[5] = new String[]{"无损耗","不出兵的情况下打赢关卡"};
        ACHIEVE_DESC[6] = new String[]{"速战速决","在20秒内获得关卡胜利"};
        ACHIEVE_DESC[7] = new String[]{"第一桶金","花费游戏币100"};
        ACHIEVE_DESC[8] = new String[]{"保险库","花费游戏币5000"};
        ACHIEVE_DESC[9] = new String[]{"富可敌国","花费游戏币30000"};
        ACHIEVE_DESC[10] = new String[]{"小试牛刀","杀死5个怪物"};
        ACHIEVE_DESC[11] = new String[]{"怪物控","杀死200个怪物"};
        ACHIEVE_DESC[12] = new String[]{"疯狂杀戮","杀死1000个怪物"};
        ACHIEVE_DESC[13] = new String[]{"技能狂","释放1次主动技能"};
        ACHIEVE_DESC[14] = new String[]{"技能帝","释放20次主动技能"};
        ACHIEVE_DESC[15] = new String[]{"治疗师","使用1次血瓶"};
        ACHIEVE_DESC[16] = new String[]{"治疗魔","使用10次血瓶"};
        ACHIEVE_DESC[17] = new String[]{"能量师","使用1次能量瓶"};
        ACHIEVE_DESC[18] = new String[]{"法力无边","使用10次能量瓶"};
        ACHIEVE_DESC[19] = new String[]{"狂热","使用1次攻击提升"};
        ACHIEVE_DESC[20] = new String[]{"嗜血成性","使用10次攻击提升"};
        ACHIEVE_DESC[21] = new String[]{"不死之身","使用1次重生十字"};
        ACHIEVE_DESC[22] = new String[]{"复活达人","使用10次重生十字"};
        ACHIEVE_DESC[23] = new String[]{"快速出兵","使用1次沙漏"};
        ACHIEVE_DESC[24] = new String[]{"出兵狂","使用10次沙漏"};
        ACHIEVE_DESC[25] = new String[]{"铁布衫","使用1次防御提升"};
        ACHIEVE_DESC[26] = new String[]{"金刚","使用10次防御提升"};
        ACHIEVE_DESC[27] = new String[]{"兵王","召唤1个高级兵种"};
        ACHIEVE_DESC[28] = new String[]{"军神","召唤20个高级兵种"};
        ACHIEVE_DESC[29] = new String[]{"技能控","升级完所有被动的技能"};
        ACHIEVE_DESC[30] = new String[]{"商城控","购买商城道具1次"};
        ACHIEVE_DESC[31] = new String[]{"购物狂","购买商城道具20次"};
        ACHIEVE_DESC[32] = new String[]{"强化新人","1个兵种强化到顶级"};
        ACHIEVE_DESC[33] = new String[]{"强化大师","5个兵种强化到顶级"};
        ACHIEVE_DESC[34] = new String[]{"丰衣足食","购买一件装备"};
        ACHIEVE_DESC[35] = new String[]{"装备控","购买所有装备"};
    }

	/**
	 * level is the map site 0..20 (20 is the reward level), or NONE for the tutorial, which plays
	 * on the tables of level 0.
	 */
	public mainGamePage(int level) {
		// NONE selects the tutorial.
		if (level == NONE) {
			curLevel = 0;
			curLevelType = LEVEL_STUDY;
		} else {
			curLevel = level;
			curLevelType = LEVEL_DATA[level];
		}
		// The hero type follows the chosen camp, and getCamp puts type 31 in camp 0 and type 30 in
		// camp 1, so mc.camp equals CurCamp.
		mcType = CurCamp == 0 ? 31 : 30;
		// Group ids for touchAreas and buttonIconSprite; BUTTON_NUM doubles as the number of icon
		// groups.
		BUTTON_SOLDIER = 0;
		BUTTON_SKILL_ITEM = 1;
		BUTTON_NUM = 2;
		BUTTON_STUDY = 3;
		BUTTON_POP = 4;
		BUTTON_BOX = 5;
		HELP_UNACTIVED = 0;
		HELP_ACTIVE = 1;
		// Timings in frames.
		BOX_SHOW_TIME = levelCfg.BOX_SHOW_TIME;
		SHOW_TIP_TIME = 30;
		HP_BAR_SHOW_TIME = 60;
		mask_count = 2;
		mask_solider = 0;
		mask_skill = 1;
		// Font size of the tutorial labels.
		study_size = 23;
		// {actor type, frames after the previous send, enemy castle hp}: the entries with no delay
		// come last and are sent once the enemy castle's hp falls to their value.
		ENEMY_COME = new int[][][][] { {
				{ {0,150,0}, {1,150,0}, {0,150,0}, {2,0,500} },
				{ {0,150,0}, {1,150,0}, {2,150,0}, {2,0,500} },
				{ {0,150,0}, {1,150,0}, {2,150,0}, {1,150,0} },
				{ {1,140,0}, {2,140,0}, {3,140,0}, {0,140,0}, {3,0,1500} },
				{ {1,140,0}, {2,140,0}, {3,140,0}, {2,140,0}, {3,0,1500} },
				{ {2,120,0}, {3,120,0}, {4,120,0}, {2,120,0}, {3,120,0} },
				{ {2,130,0}, {3,130,0}, {4,130,0}, {5,130,0}, {4,0,3000}, {5,0,1500} },
				{ {3,130,0}, {4,130,0}, {5,130,0}, {2,130,0}, {5,0,3000}, {4,0,1500} },
				{ {3,130,0}, {4,130,0}, {5,130,0}, {6,130,0} },
				{ {4,120,0}, {5,120,0}, {6,120,0}, {3,120,0}, {4,120,0} },
				{ {4,120,0}, {5,120,0}, {6,120,0}, {7,120,0}, {6,0,3000}, {7,0,1500} },
				{ {5,120,0}, {6,120,0}, {7,120,0}, {4,120,0}, {7,0,3000} },
				{ {5,110,0}, {6,110,0}, {7,110,0}, {8,110,0}, {5,110,0}, {8,0,6000}, {7,0,3000} },
				{ {6,110,0}, {7,110,0}, {8,110,0}, {5,110,0}, {6,110,0} },
				{ {6,110,0}, {7,110,0}, {8,110,0}, {9,110,0}, {6,110,0}, {9,0,6000}, {8,0,3000} },
				{ {7,110,0}, {8,110,0}, {9,110,0}, {6,110,0}, {7,110,0} },
				{ {7,100,0}, {8,100,0}, {9,100,0}, {10,100,0}, {7,100,0}, {8,100,0}, {10,0,6000}, {9,0,3000} },
				{ {8,100,0}, {9,100,0}, {10,100,0}, {7,100,0}, {8,100,0}, {9,100,0} },
				{ {8,100,0}, {9,100,0}, {10,100,0}, {11,100,0}, {8,100,0}, {9,100,0} },
				{ {9,100,0}, {10,100,0}, {11,100,0}, {8,100,0}, {9,100,0}, {10,100,0}, {11,0,6000}, {10,0,3000} },
		} };
	}



	@Override
	public void init() {
		// Clears the notice fields that are read after the battle.
		newAchieve = NONE;
		newSkill = NONE;
		newSoldier = NONE;
		gameFinish = NONE;
		newRewordNotice = NONE;
		newResartRewordNotice = NONE;
		studyOver=NONE;
		// Glow drawn behind the active hint.
		gold_box=Image.createImage("godswar_ui_glow.png");
		this.vSprite= null ;
		this.vActors= null ;
		// A fresh table of 2 camps × 40 slots and 50 shared sprite slots, one per actor type below
		// 50.
		this.vActors= new cActor[2][40] ;
		this.vSprite= new cSprite[50] ;
		this.activeUISprite = new cSprite("65.bsprite");
		
		// Per-battle counters start from zero.
		totalKillNum=0;
		KillNumTime=0;
		gameRunTime=0;
		autoSendTroopsTimes = 0;
		liveNoticeNum=0;
		hpRestoreCheckTime=0;
		hpRestoreTime=0;
		
		gameStatus = GAME_RUN;

		cameraW= SCREEN_WIDTH;
		cameraH = SCREEN_HEIGHT;
		cameraX = 0;
		cameraY = 0;
		
		curSendTroopsIndex = 0;
		
		prevEnemyPosyIndex = -1;
		
		prevFriendPosyIndex = -1;
		
		// Timed spawns count their delay from now, so the first enemy arrives after its own delay.
		prevSendTroopsTime = cEngine.system_count;
		
		curShowHelpIndex = NONE;
		
		popID = NONE;
		
		curUsedSkillItemIndex = NONE;
		
		itemHelpShowTime =0;
		
		// 20-frame countdown before the battle starts.
		StartTime=20;

		
	
		curPower = 0;
		
		curPopu = 0;
		
		// 武将特技光圈
		halo = new int[2][4];
		// Normal, boss and tutorial levels have two castles; live, fight and reward levels have
		// none.
		isNormalBossMode = ( curLevelType == LEVEL_NORMAL
				|| curLevelType == LEVEL_BOSS
				|| isStudyLevel() );
		if (curLevelType == LEVEL_NORMAL
				|| curLevelType == LEVEL_BOSS
				|| isStudyLevel()) {

			if (curLevelType == LEVEL_NORMAL) {
				Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_combat.mp3", publicPage.Loop);
			} else if (isStudyLevel()) {
				Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_combat.mp3", publicPage.Loop);
				study_label1 = Image.createLabelTTF("label.ttf");
				study_label2 = Image.createLabelTTF("label.ttf");
				study_label3 = Image.createLabelTTF("label.ttf");
				study_big_label = Image.createLabelTTF("label.ttf");
				study_label1.setTextSize(23);
				study_label2.setTextSize(23);
				study_label3.setTextSize(23);
				study_big_label.setTextSize(28);
			} else if (curLevelType == LEVEL_BOSS) {
				Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_combat.mp3", publicPage.Loop);
			}
			// Castle levels share the same background and scenery sprites.
			bgSprite = new cSprite("59.bsprite");
			objSprite = new cSprite("62.bsprite");
		} else 
			if ( curLevelType == LEVEL_LIVE){
			Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_battle.mp3", publicPage.Loop);
			bgSprite = new cSprite("60.bsprite");
			objSprite = new cSprite("63.bsprite");
		} else if ( curLevelType == LEVEL_FIGHT ) {
			Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_battle.mp3", publicPage.Loop);
			bgSprite = new cSprite("61.bsprite");
		}
		// Talents come first, since createActor sets the hero's hp from getActorMaxHp, which adds
		// skillHp.
		initReactiveSkillValue();
		
		// 自己魔神
		createActor(mcType,MC_INIT_X,MONSTER_POSY[1],2);
		// The createActor call above stores the new hero in mc; initButton and the castle setup
		// read mc.camp, so it has to run first.
		updateActorBehavior(mc,0);
		// 按钮图标
		uiSprite = new cSprite("64.bsprite");


		// Buttons and equipment come before the overlays, whose sizes use getMaxCd, which reads
		// the button types and equipSoldierCD.
		initButton();

		initEquip();

			// One overlay per filled slot, placed 35 pixels right of the icon at y 415; its time
			// is the max cooldown / 15, so 150 gives 10.
			mask_cd = new MaskRegion[mask_count][];
			mask_cd[mask_solider] = new MaskRegion[8];
			mask_cd[mask_skill] = new MaskRegion[8];
			float cdW;
			// Soldier slots 0..4 sit at 170 + 73·i and 5..7 at 580 + 73·(i − 5), as paintUIStatic
			// places them.
			for (int i = 0; i < soldierButton.length; i++) {
				int x;
				if (i > 4) {
					x = (i - 5) * 73 + 580;
				} else {
					x = i * 73 + 170;
				}
				if (soldierButton[i][0] != NONE) {
					cdW = getMaxCd(BUTTON_SOLDIER, i) / 15f;
					mask_cd[mask_solider][i] = new MaskRegion(
							Image.createImage("godswar_ui_iconld.png"),
							x + 35, 415, 70, 70, cdW);
				}
				// Skill slots 0..1 sit at 168 + 73·i and item slots at 361 + 73·(i − 2).
				if (itemSkillButton[i][0] != NONE) {
					if (i <= 1) {
						x = i * 73 + 168;
					} else {
						x = (i - 2) * 73 + 361;
					}
					cdW = getMaxCd(BUTTON_SKILL_ITEM, i) / 15f;
					mask_cd[mask_skill][i] = new MaskRegion(
							Image.createImage("godswar_ui_iconld.png"),
							x + 35, 415, 70, 70, cdW);
				}
			}
			// Dark cover drawn over soldiers the player cannot afford.
			powerMask = Image.createImage("godswar_ui_iconld2.png");

			initTouchAreas();
			
			shortCutTouch = new Rect(522, 323, 621, 359);
		// Castle-hp waves are kept apart and counted so the timed pass stops before them.
		if( isRewardLevel() == false )
		{
			if ( curLevelType!=LEVEL_FIGHT)
			{
				vAutoSendTroopByHp = sortSendTroopByHpIndex();
				hpSendTroopNum=vAutoSendTroopByHp.size();
			}				

		}

		// LEVEL_LEN has no row for the reward level, so it is skipped; a 1000-wide level gives 200
		// pixels per frame.
		if( isRewardLevel() == false )
			cameraMoveSpeed = LEVEL_LEN [ curLevel ] / 5 ;
		
		// Local copies, since paintScene moves them each frame.
		cloudPos = new int[2];
		cloudPos[0] = CLOUD_POSX[0];
		cloudPos[1] = CLOUD_POSX[1];

		// 基地
		if ( isNormalBossMode 
				){
			// The enemy castle stands at the far end with direction 1, the player's at x 100 with
			// direction 2; the castle type follows the hero's camp.
			if ( mc.camp == 0 ){
				createActor(ACTOR_TYPE_HELLCASTLE,LEVEL_LEN [ curLevel ] - 100,0,1);
				createActor(ACTOR_TYPE_LIGHTCASTLE,100,0,2);
			}else{
				createActor(ACTOR_TYPE_LIGHTCASTLE,LEVEL_LEN [ curLevel] - 100,0,1);
				createActor(ACTOR_TYPE_HELLCASTLE,100,0,2);
			}
		}else 
			if ( curLevelType == LEVEL_FIGHT) {
			// Fight levels start with three neutral strongholds.
			int num = STRONGHOLD_POSX.length;
			vStrongholdActors = null;
			vStrongholdActors = new cActor[num];
			for( int i = 0 ; i < num ; i++)
			{
				createActor( ACTOR_TYPE_STRONGHOLD,STRONGHOLD_POSX[i], MONSTER_POSY[1]-1, 2);
			}
			
		}
		// The gold mine stands at GOLD_POSX and joins the enemy camp.
		if( isRewardLevel() )
		{
			Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_water.mp3", publicPage.Loop);
			Cocos2dxSound.getInstance().preloadEffect("hero_stone_hit.ogg");
			Cocos2dxSound.getInstance().preloadEffect("hero_reward2.ogg");
			createActor(ACTOR_TYPE_GOLDMINE,GOLD_POSX,MONSTER_POSY[1] ,1);
			vGold = new Vector();
		} else if ( isStudyLevel() )
		{
			// Tutorial sprites and a slower pan, 1000 / 15 / 3 = 22 pixels per frame.
			selectSprite = new cSprite(66);
			studySprite = new cSprite(79);
			studyStep = 0;
			cameraMoveSpeed = LEVEL_LEN [ curLevel ] /15/3;
		}

		// NONE means no revive countdown is running.
		mcAliveTime=NONE;
	
		/** 武将技 **/
		if( CurCamp == 0 )
		{
			skillName = new cSprite( 81  );
			skillAnim1 = new cSprite( 49 );
			skillAnim2 = new cSprite( 50 );
		}else{
			skillName = new cSprite( 80  );
			skillAnim1 = new cSprite( 51 );
			skillAnim2 = new cSprite( 52  );
		}

		// Effect 0 marks hits on monsters, 1 hits on castles, strongholds and the mine, 2 bomb
		// blasts.
		attEffect = new cSprite[ 3 ];
		for( int i = 0 ;i < 3;i++){
			attEffect[i] = new cSprite( 53 + i );
		}
		// 声音
		Cocos2dxSound.getInstance().setmLeftVolume(0.5f);
		Cocos2dxSound.getInstance().setmRightVolume(0.5f);
		Cocos2dxSound.getInstance().preloadEffect( "hero_button1.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_button2.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_battle_start.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_stone_hit.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_heal.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_revival.ogg" );//复活声
		Cocos2dxSound.getInstance().preloadEffect( "hero_hammer_attack.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_cross.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_wowa.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_win.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_death.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_fail.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_tips.ogg" );
		
		Cocos2dxSound.getInstance().preloadEffect( "hero_hammer.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_sword.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_bow.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_dog.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_magic.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_gun.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_catapult.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_liquid.ogg" );
		Cocos2dxSound.getInstance().preloadEffect( "hero_bomb.ogg" );
		
		mc_active_time=Image.createLabelTTF("label.ttf");
		mc_active_time.setCaption(""+mcAliveTime);
		
		reward_exp=Image.createLabelTTF("label.ttf");	
		reward_money=Image.createLabelTTF("label.ttf");	
		game_fail=Image.createLabelTTF("label.ttf");	
		game_fail_notice1=Image.createLabelTTF("label.ttf");	
		game_fail_notice2=Image.createLabelTTF("label.ttf");	
		reward_exp.recycle();
		reward_exp=Image.createLabelTTF("label.ttf");	
		money_label=Image.createLabelTTF("label.ttf");		
		no_money=Image.createLabelTTF("label.ttf");	
		mc_hp  = Image.createLabelTTF("label.ttf");
		my_cast_hp  = Image.createLabelTTF("label.ttf");
		mc_power  = Image.createLabelTTF("label.ttf");
		mc_rc  = Image.createLabelTTF("label.ttf");
		enemy_cast_hp  = Image.createLabelTTF("label.ttf");
		my_cast_hp.setTextSize(15);
		mc_hp.setTextSize(15);
		mc_power.setTextSize(15);
		mc_rc.setTextSize(15);
		enemy_cast_hp.setTextSize(15);
		
		// The hero starts at full hp, which createActor already set.
		mc_hp.setCaption( getActorMaxHp(mc) + "/" + getActorMaxHp(mc) );
		
		mc_power.setCaption( curPower + "/" + getMaxPower() );
		

		mc_rc.setCaption( "0/" + getMaxPopu() );
		
		// Without castles the left label shows the hero's hp.
		if( curLevelType == LEVEL_LIVE ||
			curLevelType == LEVEL_FIGHT ||
			curLevelType == LEVEL_REWARD 
		)
		{
			my_cast_hp.setCaption( getActorMaxHp(mc) + "/" + getActorMaxHp(mc) );	
		}else{
			my_cast_hp.setCaption( getActorMaxHp(myCastle) + "/" + getActorMaxHp(myCastle) );	
			enemy_cast_hp.setCaption( getActorMaxHp(enemyCastle)+ "/" +getActorMaxHp(enemyCastle) );
		}
		publicPage.initPopLabel();
		// Frame rate cap for the battle; release lifts it.
		cEngine.setFpsLimited(true);
		// All hints start off.
		this.vItemHelp = new int[HELP_TYPE_CONUT];
		
		// From here paint draws the battle.
		isInitOver = true ;
	}


	@Override
	public void release() {
		// Frees what init and paint created; fields that only some level types create are
		// null-checked first.
		if(powerMask!= null)
			powerMask.recycle();
		powerMask=null;
		if( menuImage != null )
		{
			menuImage.recycle();
		menuImage=null;	
		}
		
		if(gold_box !=null )
		gold_box.recycle();
		gold_box=null;
		cEngine.setFpsLimited(false);
		// Recycles each cooldown overlay and clears its slot.
		if( mask_cd != null )
		{
			for(int i=0;i<mask_cd.length;i++){
				if( mask_cd[i] != null ){
					for(int j=0;j<mask_cd[i].length;j++)
					if( mask_cd[i][j] != null )
					{
						mask_cd[i][j].recycle();
						mask_cd[i][j] = null;
					}
				}
			}		
		}
		if( study_label1 != null )
		{
			study_label1.recycle();
		}
		if( study_label2 != null )
		{
			study_label2.recycle();
		}
		if( study_label3 != null )
		{
			study_label3.recycle();
		}
		if( study_big_label != null )
		{
			study_big_label.recycle();
		}
		if( mc_hp != null )
		{
			mc_hp.recycle();
		}
		if( mc_power != null )
		{
			mc_power.recycle();
		}
		if( mc_rc != null )
		{
			mc_rc.recycle();
		}
		if( enemy_cast_hp != null )
		{
			enemy_cast_hp.recycle();
		}
		if( my_cast_hp != null )
		{
			my_cast_hp.recycle();
		}
		if( mc_active_time != null )
		{
			mc_active_time.recycle();
		}
		if( reward_money != null )
		{
			reward_money.recycle();
		}		
		if( choose_box != null )
		{
			choose_box .recycle();
		}
		if( reward_exp != null )
		{
			reward_exp.recycle();
		}
		if( money_label != null )
		{
			money_label.recycle();
		}		
		if( game_fail != null )
		{
			game_fail.recycle();
		}
		if( game_fail_notice1 != null )
		{
			game_fail_notice1.recycle();
		}
		if( game_fail_notice2 != null )
		{
			game_fail_notice2.recycle();
		}		
		if( no_money != null )
		{
			no_money.recycle();
		}
		
		// Resumes sound effects and frees the shared pop labels.
		Cocos2dxSound.getInstance().resumeAllEffects();
		publicPage.relessPoplabel();
		// uiSprite, activeUISprite, attEffect and the skill sprites exist on every level type, so
		// they are recycled without a null check.
		uiSprite.recycle();
		if( bgSprite != null )
		 bgSprite.recycle();
		if( objSprite != null )
		 objSprite.recycle();
		
		// Shared actor sprites still in use.
		if( vSprite != null )
		{
			for(int i=0;i<vSprite.length;i++){
				if( vSprite[i] != null ) vSprite[i].recycle();
			}
		}
		

		
		if( buttonIconSprite != null )
		{
			for(int i=0;i<buttonIconSprite.length;i++){
				if( buttonIconSprite[i] != null )
				{
					for(int j=0;j<buttonIconSprite[i].length;j++)
						if 	( buttonIconSprite[i][j] != null )
					buttonIconSprite[i][j].recycle();
				}
			}
		}
		
		// Drops references so the arrays and sprites can be collected.
		uiSprite = null;
		bgSprite  = null;
		objSprite = null;
		this.vActors = null;
		this.vSprite = null;
		this.buttonIconSprite = null;
		this.vAutoSendTroopByHp = null;
		activeUISprite.recycle();
		this.activeUISprite = null;
		if( this.rewardBg != null)
		rewardBg.recycle();
		rewardBg= null;
		if( boxSprite != null ) boxSprite.recycle();
		boxSprite = null;
		this.vGold = null;
		if( selectSprite != null ) selectSprite.recycle();
		this.selectSprite = null;
		if( studySprite != null ) studySprite.recycle();
		for( int i = 0 ;i < attEffect.length;i++) attEffect[i].recycle();
		skillName.recycle();
		this.skillName = null;
		skillAnim1.recycle();
		this.skillAnim1 = null;
		skillAnim2.recycle();
		this.skillAnim2 = null; 
		this.vItemHelp = null;
	}
	private int curPopu2Unused;


    @Override
    public void update()
    {
        // dt is the frame time in seconds, capped at 0.1 so a stall lowers soldier cooldowns by at
        // most 1.5.
        long curTime = System.currentTimeMillis();
        dt = (curTime - mLastTime) / 1000.0F;
        if (dt > 0.1F) dt = 0.1F;
        mLastTime = curTime;
        publicPage.CountFPS++;
        //
        updateKeypress();
        // While the hero is gone, the tutorial is unfinished or a pop is open, cameraFocus only
        // moves by the pending steps; otherwise updateCamera follows the hero.
        if (mc.actorFlag == 0 || !isStudyOver || absPage.popID != NONE)
        {
            if (cameraMoveStep > 0)
            {
                cameraFocus += CAMERA_MOVE_DIS;
                cameraMoveStep--;
            } else if (cameraMoveStep < 0)
            {
                cameraFocus -= CAMERA_MOVE_DIS;
                cameraMoveStep++;
            }
        } else updateCamera(mc.getX());
        // do something
        if (gameStatus == GAME_RUN)
        {
            // build hero and monster
            updateAutoSendTroops();
            // item & skill
            updateItemSkill();
            // s_t cd
            updateCD();
            // halo
            updateHalo();
            // actor
            updateActor();
            // other
            updatePowerIncrease();
            // Regeneration, live mode, coins and hints run after the actor pass, so they see this
            // frame's hits and deaths.
            updateHpIncrease();
            updateLiveMode();
            updateLittleGold();
            updateItemHelp();
            updateLiveModeNotice();
            // update alpha
            updateAlpha();
            // game time
            if (StartTime == 0)
            {
                // Run time counts frames after the countdown; the speed achievement compares it
                // with ACHIEVE_DATA row 6.
                ++gameRunTime;
            }
            //
            if (curLevelType == LEVEL_LIVE || curLevelType == LEVEL_FIGHT)
                my_cast_hp.setCaption(mc.hp + "/" + getActorMaxHp(mc));
            // Labels are refreshed each running frame.
            mc_power.setCaption(curPower + "/" + getMaxPower());
            mc_hp.setCaption(mc.hp + "/" + getActorMaxHp(mc));
            mc_rc.setCaption(getCurPopu() + "/" + getMaxPopu());
        }
        // Runs in every status.
        updateSound();
        // other
        if (gameStatus == GAME_FAILED && failedTime == 0)
            callPopMsg(POP_GAME_FAILED);
        else if (gameStatus == GAME_VICTORY && VictoryTime == 0)
        {
            // GAME_OVER first, so this branch runs once: the tutorial goes straight to the map,
            // the reward level shows its coin total, and other levels show the box pop.
            gameStatus = GAME_OVER;
            if (isStudyLevel())
            {
                cEngine.transPage(GAME_MAP, 1);
            } else if (curLevelType == LEVEL_REWARD)
            {
                publicPage.callPop(POP_REWARD);
            } else
            {
                // boxShowTime counts the frames before updatePopTouch opens the box.
                callPopMsg(POP_FIRST_SHOW_BOX);
                boxShowTime = BOX_SHOW_TIME;
            }
        }
    }

    @Override
    public void paint(Graphics g)
    {
        // Order matters: scene, units, hints and UI, then tutorial and skill overlays, then the
        // dimming layer, so the pop drawn after it stays bright.
        if (isInitOver)
        {
            // scene
            paintScene(g);
            // actors
            paintActors(g, vActors);
            // item button helpful
            paintItemHelp(g);
            // UI
            paintUI(g);
            //
            paintStudy(g);
            // relife animate
            paintRelife(g);
            //
            paintCast(g);
            // menu button
            g.drawImage(menuImage, 750 + 4, 103 + 4, 3);
            // pop
            if (absPage.popID != NONE)
            {
                g.setColor(0, 0, 0, 150);
                g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
            }
            // pop
            paintPop(g);
            // FPS
            publicPage.paintFPS(g);
        }
    }

    private void initEquip()
    {
        for (int i = 0; i < 4; i++)
        {
            final int equipLevel = cEngine.saveData.equipLevel[CurCamp][i];
            if (equipLevel > 0)
            {
                switch (i)
                {
                    case 0:
                        equipPower = SHOP_DATA[equipLevel + 7 - 1][SHOP_VALUE];
                        break;
                    case 1:
                        equipSoldierCD = SHOP_DATA[equipLevel + 10 - 1][SHOP_VALUE];
                        break;
                    case 2:
                        equipSkillCD = SHOP_DATA[equipLevel + 13 - 1][SHOP_VALUE];
                        break;
                    case 3:
                        equipPopu = SHOP_DATA[equipLevel + 16 - 1][SHOP_VALUE];
                        break;
                }
            }
        }
    }

    private void initButtonIconSprite()
    {
        buttonIconSprite = null;
        buttonIconSprite = new cSprite[BUTTON_NUM][8];
        //
        int type;
        // Soldier types 15 and up use sprite file (type + 68).bsprite, so type 15 uses 83.bsprite.
        for (int i = 0; i < 8; i++)
        {
            type = (int) soldierButton[i][0];
            if (type != -1 && type >= 15)
                buttonIconSprite[BUTTON_SOLDIER][i] = new cSprite("" + (type + 83 - 15) + ".bsprite");
        }
        //
        if (mc.camp == 0)
        {
            // Skill icons 128 and 129 are created for camp 0 only.
            buttonIconSprite[BUTTON_SKILL_ITEM][0] = new cSprite(128);
            buttonIconSprite[BUTTON_SKILL_ITEM][1] = new cSprite(129);
        }
        //
        for (int i = 0; i < 6; i++)
        {
            // Item slots 2..7 use sprites 122..127, except slot 6 (item 4) which starts on 116;
            // updateRelife swaps slots 2 and 6 by hero state.
            if (i == 4)
            {
                buttonIconSprite[BUTTON_SKILL_ITEM][i + 2] = new cSprite(116);
            } else
            {
                buttonIconSprite[BUTTON_SKILL_ITEM][i + 2] = new cSprite(i + 122);
            }
        }
    }


    private void initButton()
    {
        // soldier & skill
        soldierButton = new float[8][2];
        // soldierButton rows are {actor type, cooldown left}; slots 0..4 come from the saved
        // loadout, and the cooldown is a float because updateCD lowers it by dt × 15.
        for (int i = 0; i < 5; i++)
            soldierButton[i][0] = cEngine.saveData.soldierTypeButton[CurCamp][i];
        //
        itemSkillButton = new int[8][3];
        // itemSkillButton rows start with {type, cooldown frames}. Slots 0 and 1 hold SKILL_DATA
        // rows 0 and 1 for camp 0 or 6 and 7 for camp 1; soldier slots 5..7 are the camp's gold
        // soldiers.
        if (mc.camp == 0)
        {
            itemSkillButton[0][0] = 0;
            itemSkillButton[1][0] = 1;
            soldierButton[5][0] = 24.0F;
            soldierButton[6][0] = 25.0F;
            soldierButton[7][0] = 26.0F;
        } else
        {
            itemSkillButton[0][0] = 6;
            itemSkillButton[1][0] = 7;
            soldierButton[5][0] = 9.0F;
            soldierButton[6][0] = 10.0F;
            soldierButton[7][0] = 11.0F;
        }
        // Item slots 2..7 hold item types 0..5, so an item's slot is its type + 2.
        for (int i = 0; i < 6; i++) itemSkillButton[i + 2][0] = i;
        // animate
        initButtonIconSprite();
    }

    private void initTouchAreas()
    {
        final int SOLDIER_COUNT = 8;
        // Groups are indexed by the BUTTON_ ids; soldier, skill and box rectangles are added later
        // while painting.
        touchType = new int[]
                {
                        BUTTON_SOLDIER, BUTTON_SKILL_ITEM, BUTTON_NUM, BUTTON_STUDY, BUTTON_POP, BUTTON_BOX
                };
        touchAreas = new Rect[touchType.length][SOLDIER_COUNT];
        // study ok
        final int[][] studyTouch =
                {
                        {349, 235, 100, 36},
                        {332, 236, 100, 36},
                        {297, 96, 100, 36},
                        {341, 236, 100, 36},
                        {573, 370, 82, 82},
                };
        // Each table row is {x, y, w, h}, stored as left, top, right, bottom. Study slot 0 serves
        // step 1, 1 step 2, 2 step 4 (moved with the hero by paintStudy), 3 step 12 and 4 step 11.
        for (int i = 0; i < studyTouch.length; i++)
            touchAreas[BUTTON_STUDY][i] =
                    new Rect(studyTouch[i][0], studyTouch[i][1], studyTouch[i][0] + studyTouch[i][2], studyTouch[i][1] + studyTouch[i][3]);
        //
        final int[][] popTouch =
                {
                        {217, 200, 198, 46},
                        {217, 262, 198, 46},
                        {217, 324, 198, 46},
                        {148, 325, 102, 36},
                        {270, 325, 102, 36},
                        {393, 325, 102, 36},
                };
        for (int i = 0; i < popTouch.length; i++)
            touchAreas[BUTTON_POP][i] =
                    new Rect(popTouch[i][0], popTouch[i][1], popTouch[i][0] + popTouch[i][2], popTouch[i][1] + popTouch[i][3]);
        // menu
        final int
                menuTouch[][] =
                {
                        {0, 350, 128, 128},
                        {734, 87, 41, 40}
                };
        // BUTTON_NUM slot 0 switches the bottom bar and slot 1 opens the menu.
        menuImage = Image.createImage("godswar_icon_menu.png");
        for (int i = 0; i < menuTouch.length; i++)
            touchAreas[BUTTON_NUM][i] =
                    new Rect(menuTouch[i][0], menuTouch[i][1], menuTouch[i][0] + menuTouch[i][2], menuTouch[i][1] + menuTouch[i][3]);
    }

    private void initReactiveSkillValue()
    {
        int start, end;
        // Camp 0 talents are rows 0..5, camp 1 rows 6..11.
        if (CurCamp == 0)
        {
            start = 0;
            end = 6;
        } else
        {
            start = 6;
            end = 12;
        }
        int value;
        // passive skill bonuses of the current camp
        for (int i = start; i < end; i++)
        {
            if (cEngine.saveData.skillLevel[i] > 0)
            {
                // Linear growth: the base at level 1 plus one step per extra level. Rows 0, 1, 6
                // and 7 are the active skills and fall to default.
                value = SKILL_DATA[i][SKILL_BASE_VALUE] + (cEngine.saveData.skillLevel[i] - 1) * SKILL_DATA[i][SKILL_VALUE_SKIP];
                switch (i)
                {
                    case 2:
                        skillDefencePower = value;
                        break;
                    case 3:
                    case 8:
                        skillAttackPower = value;
                        break;
                    case 4:
                        skillHp = value;
                        break;
                    case 5:
                    case 10:
                        skillAttackSpeed = value;
                        break;
                    case 9:
                        skillCD = value;
                        break;
                    case 11:
                        skillMoveSpeed = value;
                        break;
                    default:
                        break;
                }
            }
        }
    }


    private void updateSound()
    {
        cEngine.sound_play(0, -1, false);
    }

    private void updateLiveModeNotice()
    {
        if (StartTime == 0)
        {
            // Every 900 frames of run time (30 × 15 × 2), up to 5 times, a notice starts; the
            // first comes at run time 0 because this runs before the counter rises. Only live
            // levels draw it.
            if (gameRunTime % (30 * 15 * 2) == 0 && liveNoticeNum < 5)
            {
                liveNoticeNum++;
                liveModeTime = LIVE_MODE_NOTICE_TIME;
            }
        }
    }

    private void updateItemHelp()
    {
        // No hints in the tutorial.
        if (isStudyLevel()) return;
        // hp, power and relife items
        if (vItemHelp[HELP_HP] == HELP_ACTIVE)
        {
            // The hp hint turns on below 30 % of max hp while alive and off above 50 %; with 800
            // max hp, on below 240 and off above 400.
            if (mc.hp * 2 > getActorMaxHp(mc))
                vItemHelp[HELP_HP] = HELP_UNACTIVED;
        } else if (mc.hp * 10 < getActorMaxHp(mc) * 3 && mc.hp > 0)
            vItemHelp[HELP_HP] = HELP_ACTIVE;
        // The power hint, raised by dealManualSendT, turns off above 30 % of max power.
        if (vItemHelp[HELP_POWER] == HELP_ACTIVE && curPower * 10 > getMaxPower() * 3)
            vItemHelp[HELP_POWER] = HELP_UNACTIVED;
        // The relife hint turns off once the hero is alive.
        if (vItemHelp[HELP_RELIFE] == HELP_ACTIVE && mc.hp > 0)
            vItemHelp[HELP_RELIFE] = HELP_UNACTIVED;
        // soldier button
        if (vItemHelp[HELP_CD] == HELP_ACTIVE && getCurMaxCd() < 5 * 30)
            vItemHelp[HELP_CD] = HELP_UNACTIVED;
        // skill item
        int soldierNum = getFriendNum();
        // With fewer than 5 friendly units the attack hint is dropped when slot 2 is ready and the
        // defence hint when slot 3 is ready.
        if (vItemHelp[HELP_ATTACK] == HELP_ACTIVE || vItemHelp[HELP_DEFENCE] == HELP_ACTIVE)
        {
            if (soldierNum < 5)
            {
                if (itemSkillButton[2][1] <= 0) vItemHelp[HELP_ATTACK] = HELP_UNACTIVED;
                if (itemSkillButton[3][1] <= 0) vItemHelp[HELP_DEFENCE] = HELP_UNACTIVED;
            }
        }
        //
        if (itemHelpShowTime > 0)
        {
            // When the display time runs out every active hint is cleared, so a hint needs a fresh
            // trigger to show again.
            itemHelpShowTime--;
            if (itemHelpShowTime == 0)
            {
                for (int i = 0; i < HELP_TYPE_CONUT; i++)
                    if (vItemHelp[i] == HELP_ACTIVE)
                        vItemHelp[i] = HELP_UNACTIVED;
            }
        }
        // show
        for (int i = 0; i < HELP_TYPE_CONUT; i++)
            if (vItemHelp[i] == HELP_ACTIVE)
            {
                // Only the first active hint in HELP_ order counts; a different one starts a new
                // display time, and the method returns either way.
                if (i != curShowHelpIndex && itemHelpShowTime == 0)
                {
                    itemHelpShowTime = HELP_STOP_TIME;
                    curShowHelpIndex = i;
                }
                return;
            }
    }

    private void updateRelife()
    {
        // Dead hero: slot 6 shows revive icon 126 and slot 2 icon 115; alive: back to 122 and 116.
        if (mc.hp <= 0)
        {
            buttonIconSprite[BUTTON_SKILL_ITEM][6] = new cSprite(126);
            buttonIconSprite[BUTTON_SKILL_ITEM][2] = new cSprite(115);
        } else
        {
            buttonIconSprite[BUTTON_SKILL_ITEM][2] = new cSprite(122);
            buttonIconSprite[BUTTON_SKILL_ITEM][6] = new cSprite(116);
        }
        changeRelifeIcon = true;
        // On live levels death ends the battle, so no revive hint.
        if (curLevelType != LEVEL_LIVE) vItemHelp[HELP_RELIFE] = HELP_ACTIVE;
    }

    private void paintRelife(Graphics g)
    {
        if (changeRelifeIcon)
        {
            // Drawn once at fixed spots over the skill bar; the flag is cleared even when the
            // soldier bar is shown.
            if (buttonSatus == BUTTON_SKILL_ITEM)
            {
                final int y = 437;
                int x = 504;
                buttonIconSprite[BUTTON_SKILL_ITEM][6].drawFrame(0, x, y, g, false, false);
                x = 245 + 27;
                buttonIconSprite[BUTTON_SKILL_ITEM][2].drawFrame(0, x, y, g, false, false);
            }
            changeRelifeIcon = false;
        }
    }

    private void updateKeypress()
    {
        // A handled pop choice, the countdown, the tutorial and a cast each stop normal control
        // for this frame, checked in that order.
        if (updatePopTouch()) return;
        if (StartTime > 0) return;
        if (updateStudy()) return;
        if (isCasting) return;
        // mc control
        if (cEngine.isKeyPressed(GAMEKEY_LEFT))
        {
            // Alive: pressing left while walking right stops the hero, otherwise it turns and
            // walks left. Dead: the key scrolls the camera.
            if (mc.hp > 0)
            {
                if (isMcControlable())
                {
                    if (mc.direct == 2 && mc.behavior == 1)
                    {
                        updateActorBehavior(mc, 0);
                    } else
                    {
                        mc.direct = 1;
                        updateActorBehavior(mc, 1);
                    }
                }
            } else
            {
                // A new scroll starts only when no scroll the same way is pending.
                if (cameraMoveStep >= 0) cameraMoveStep = -CAMERA_MOVE_TIME;
            }
        } else if (cEngine.isKeyHeld(GAMEKEY_LEFT) && mc.hp <= 0)
        {
            if (cameraMoveStep >= 0) cameraMoveStep = -CAMERA_MOVE_TIME;
        } else if (cEngine.isKeyPressed(GAMEKEY_RIGHT))
        {
            if (mc.hp > 0)
            {
                if (isMcControlable())
                {
                    if (mc.direct == 1 && mc.behavior == 1)
                    {
                        updateActorBehavior(mc, 0);
                    } else
                    {
                        // The hero does not start walking right while an enemy is already in
                        // reach.
                        if (!isFoundEnemy(mc, mc.enemyActor))
                        {
                            mc.direct = 2;
                            updateActorBehavior(mc, 1);
                        }
                    }
                }
            } else
            {
                if (cameraMoveStep <= 0) cameraMoveStep = CAMERA_MOVE_TIME;
            }
        } else if (cEngine.isKeyHeld(GAMEKEY_RIGHT) && mc.hp <= 0)
        {
            if (cameraMoveStep <= 0) cameraMoveStep = CAMERA_MOVE_TIME;
        } else if (cEngine.isKeyPressed(GAMEKEY_UP) || cEngine.isKeyPressed(GAMEKEY_DOWN))
        {
            // Up or down swaps the bottom bar; isUIDrawed false asks for the static UI again.
            buttonSatus = buttonSatus == BUTTON_SOLDIER ? BUTTON_SKILL_ITEM : BUTTON_SOLDIER;
            isUIDrawed = false;
        } else if (cEngine.isKeyHeld(GAMEKEY_NUM0))
        {
            // Key 0 held opens the menu and pauses.
            publicPage.callPop(POP_MENU);
            gameStatus = GAME_PAUSE;
        } else if (cEngine.isKeyPressed(GAMEKEY_NUM9))
        {
            // Key 9 uses the item the current hint points to.
            dealPressNum9();
        } else  // for button
        {
            // Keys 1..8 press slots 0..7 of the bar on screen.
            int index = -1;
            //
            if (cEngine.isKeyPressed(GAMEKEY_NUM1))
                index = 0;
            else if (cEngine.isKeyPressed(GAMEKEY_NUM2))
                index = 1;
            else if (cEngine.isKeyPressed(GAMEKEY_NUM3))
                index = 2;
            else if (cEngine.isKeyPressed(GAMEKEY_NUM4))
                index = 3;
            else if (cEngine.isKeyPressed(GAMEKEY_NUM5))
                index = 4;
            else if (cEngine.isKeyPressed(GAMEKEY_NUM6))
                index = 5;
            else if (cEngine.isKeyPressed(GAMEKEY_NUM7))
                index = 6;
            else if (cEngine.isKeyPressed(GAMEKEY_NUM8))
                index = 7;
            if (index != -1)
            {
                shutPressButtunStatus = NONE;
                if (buttonSatus == BUTTON_SOLDIER)
                    dealManualSendT(index);
                else
                    dealSkillItem(index);
            }
        }
    }

    private boolean updateStudy()
    {
        // Returns true while the tutorial runs so other controls are skipped. Steps advance here
        // on keys and elsewhere on events: 3→4 in isFoundEnemy, 4→5, 7→8 and 9→10 on deaths, 5→6
        // when the hero reaches the left edge, 6→7 and 11→12 in updateActorPos.
        if (!isStudyLevel() || isStudyOver) return false;
        switch (studyStep)
        {
            case 1: // action at first time
                // paintUIActive sets step 1 when the countdown ends; it pauses until fire.
                gameStatus = GAME_PAUSE;
                if (cEngine.isKeyPressed(GAMEKEY_FIRE))
                    studyStep = 2;
                break;
            case 2: // camera move to the end
                // Pans to the enemy castle at cameraMoveSpeed per frame, then waits for fire.
                if (!isCameraMoveOver)
                {
                    if (cameraX < LEVEL_LEN[curLevel] - SCREEN_WIDTH)
                        cameraX += cameraMoveSpeed;
                    else
                    {
                        cameraX = LEVEL_LEN[curLevel] - SCREEN_WIDTH;
                        isCameraMoveOver = true;
                    }
                } else if (cEngine.isKeyPressed(GAMEKEY_FIRE))
                {
                    studyStep = 3;
                    isCameraMoveOver = false;
                }
                break;
            case 3: // camera move to the left
                // Pans back to x 0; then right starts the hero and the first enemy.
                if (!isCameraMoveOver)
                {
                    if (cameraX > 0)
                        cameraX -= cameraMoveSpeed;
                    else
                    {
                        cameraX = 0;
                        isCameraMoveOver = true;
                    }
                } else if (cEngine.isKeyPressed(GAMEKEY_RIGHT))
                {
                    gameStatus = GAME_RUN;
                    mc.direct = 2;
                    updateActorBehavior(mc, 1);
                    // create monster
                    createEnemy(0);
                }
                break;
            case 4:
                if (cEngine.isKeyPressed(GAMEKEY_FIRE))
                    gameStatus = GAME_RUN;
                break;
            case 5: // introduce Behavior
                if (cEngine.isKeyPressed(GAMEKEY_LEFT))
                {
                    gameStatus = GAME_RUN;
                    mc.direct = 1;
                    updateActorBehavior(mc, 1);
                }
                break;
            case 6: // build Behavior
                if (cEngine.isKeyPressed(GAMEKEY_NUM1))
                {
                    gameStatus = GAME_RUN;
                    dealManualSendT(0);
                }
                break;
            case 7: // explain enemy
                if (cEngine.isKeyPressed(GAMEKEY_RIGHT))
                {
                    gameStatus = GAME_RUN;
                    mc.direct = 2;
                    updateActorBehavior(mc, 1);
                    createActor(STUDY_ENEMY_ACTOR, 800, MONSTER_POSY[0], 1);
                    createActor(STUDY_ENEMY_ACTOR, 801, MONSTER_POSY[1], 1);
                    createActor(STUDY_ENEMY_ACTOR, 802, MONSTER_POSY[2], 1);
                    createActor(STUDY_ENEMY_ACTOR, 803, MONSTER_POSY[2], 1);
                }
                break;
            case 8: // show game face, to cast
                if (cEngine.isKeyPressed(GAMEKEY_UP) || cEngine.isKeyPressed(GAMEKEY_DOWN))
                {
                    studyStep++;
                    buttonSatus = BUTTON_SKILL_ITEM;
                }
                break;
            case 9: // cast
                if (cEngine.isKeyPressed(GAMEKEY_NUM1))
                {
                    dealCast(0);
                }
                break;
            // Fire ends the tutorial; isStudyOver stays set for later pages.
            case 10: // show the final
                if (cEngine.isKeyPressed(GAMEKEY_FIRE))
                {
                    studyStep = NONE;
                    gameStatus = GAME_RUN;
                    isStudyOver = true;
                }
                break;
        }
        return true;
    }



	private void updateLittleGold() {
		// Reward level only: its timer ends in victory.
		if (curLevelType == LEVEL_REWARD) {
			if (goldMineTime > 0) {
				--goldMineTime;
				if (goldMineTime == 0) {
					gameVictory();
				}
			}

			for (int i = 0; i < vGold.size(); ++i) {
				cSprite gold = (cSprite) vGold.elementAt(i);
				// A coin counts once its animation passes its last frame; i-- keeps the next coin
				// from being skipped after the removal.
				if (gold.curAf == gold.AnimFrame[0].length) {
					goldReward++;
					vGold.removeElementAt(i--);
				}
			}
		}
	}

	private void updateLiveMode() {
		// Checked only after every spawn pass is done; the level is won when no enemy unit has hp
		// left or still carries active flag 8.
		if (!isLiveModeOver()) {
			return;
		}
		int num = 0;
		int enemyCamp = (CurCamp == 0) ? 1 : 0;
		// 统计敌方仍存活的单位
		for (int i = 0; i < 40; ++i) {
			cActor actor = vActors[enemyCamp][i];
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
			// A slot is handled while its cooldown runs, and the attack and defence items also at
			// cooldown 0 so their bonus is reset.
			if (itemType != -1 && (curCd > 0 || i >= 2 && (itemType == 2 || itemType == 3))) {
				// Slots 0 and 1 are skills and only count down. From slot 2 on, the item in the
				// slot applies its ITEM_DATA[type][0] value on every tick while its cooldown is
				// positive; the attack and defence items drop theirs once it is 0.
				if (i >= 2) {
					short value = ITEM_DATA[itemType][ITEM_PARAM_VALUE];
					switch (itemType) {
					case 0:
						// dealItem starts heal and power with cooldown 1, so they apply exactly
						// once, on the next frame.
						if (curCd > 0) {
							modifyActorHp(mc, value);
						}
						break;
					case 1:
						if (curCd > 0) {
							curPower += value;
							curPower = Math.min(curPower, getMaxPower());
						}
						break;
					case 2:
						// At cooldown 0 the bonus falls back to 0.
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
						// Revive places a new hero at the start point; createActor stores it in mc
						// with full hp.
						createActor(mcType, MC_INIT_X, MONSTER_POSY[1], 2);
						updateRelife();
						mc_hp.setCaption(String.valueOf(getActorMaxHp(mc))
								+ "/" + getActorMaxHp(mc));
						mcAliveTime = NONE;
						break;
					case 5:
						// The clock item cuts every running soldier cooldown by its value and
						// shortens the overlay to match.
						for (int j = 0; j < 8; ++j) {
							if (soldierButton[j][1] == NONE
									|| soldierButton[j][1] <= 0) {
								continue;
							}

							if (mask_cd[mask_solider][j].getmCurTime() > 0) {
	
								soldierButton[j][1] -= value;
								soldierButton[j][1] = Math.max(
										soldierButton[j][1], 0);
								mask_cd[mask_solider][j].setmTime(soldierButton[j][1] / 15f);
							}
						}
						break;
					}
				}
				// One per frame, while soldier cooldowns follow dt.
				if (curCd > 0) {
					itemSkillButton[i][1]--;
					mask_cd[mask_skill][i].update(dt);
					
				}
				

			}
		}
	}

	private void updateCD() {
		// Revive countdown: MC_REVIVE_TIME after death, at 0 a new hero spawns, NONE when idle.
		if (mcAliveTime > 0) {
			mcAliveTime--;
		} else if (mcAliveTime != NONE) {
			createActor(mcType, MC_INIT_X, MONSTER_POSY[1], 2);
			updateRelife();
			mc_hp.setCaption(String.valueOf(getActorMaxHp(mc)) + "/"
					+ getActorMaxHp(mc));
			mcAliveTime = NONE;
		}

		for (int i = 0; i < 8; ++i) {
			// A filled slot whose max cooldown computes to 0 or less is always ready.
			if (getMaxCd(BUTTON_SOLDIER, i) <= 0
					&& getMaxCd(BUTTON_SOLDIER, i) != NONE) {
				soldierButton[i][1] = 0;
			}

			if (getMaxCd(BUTTON_SKILL_ITEM, i) <= 0
					&& getMaxCd(BUTTON_SKILL_ITEM, i) != NONE) {
				itemSkillButton[i][1] = 0;
			}

			// Soldier cooldowns fall by 15 per second of real time; a 0.1 s frame takes off 1.5.
			if (soldierButton[i][0] != -1 && soldierButton[i][1] > 0) {
				soldierButton[i][1] -= dt * 15;
				mask_cd[mask_solider][i].update(dt);
				
			}
		}
	}

	private void updatePowerIncrease() {
		if (StartTime <= 0) {
			// Every 16th frame after the countdown adds 2 % of max power: 15 frames count up, the
			// next adds. A 1200 limit gives +24.
			if (powerAutoIncreaseStep < 15) {
				++powerAutoIncreaseStep;
			} else {
				curPower += getMaxPower() * 2 / 100;
				powerAutoIncreaseStep = 0;
				curPower = Math.min(curPower, getMaxPower());
			}
		} 
	}

	private void updateHpIncrease() {
		int time = 15;
		// No regeneration while dying.
		if (mc.behavior == 4) {
			return;
		}
		// After combat hpRestoreCheckTime, set to MC_PEACE_TIME, holds the timer at 0.
		if (hpRestoreCheckTime > 0) {
			hpRestoreTime = 0;
		} else {
			// Every 16 frames a living hero gains 1 % of max hp, capped at max; 800 max hp gives
			// +8.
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
		// Returns true only on the frame a confirmed pop choice is handled; otherwise it may only
		// rebuild the pop touch areas.
		if (popID == NONE) {
			return false;
		}
		// The box preview waits boxShowTime frames, then the opening animation starts.
		if (popID == POP_FIRST_SHOW_BOX) {
			if (boxShowTime > 0) {
				--boxShowTime;
				if (boxShowTime == 0) {
					callPopMsg(POP_MIX_BOX);
				}
			}
		}

		if (isPopSure) {
			switch (popID) {
			case POP_SELECT_BOX:
				// A free box draws a random rate; choice 3 takes the last and largest rate and
				// asks for BOX_GOLD.
				if (popSelectIndex != 3) {
					createRewardMoneyIndex();
					int money = LEVEL_MONEY[curLevel]
							* LEVEL_MONEY_RATE[createMoneyIndex];
					cEngine.saveData.money += money;
					callPopMsg(POP_RESULT);
				} else {
					createMoneyIndex = LEVEL_MONEY_PROBABILITY.length - 1;
					callPopMsg(POP_FEE_CONFIRM);
				}
				break;
			case POP_FEE_CONFIRM:
				if (popSelectIndex == 0) {
					if (cEngine.saveData.gold < BOX_GOLD) {
						callPopMsg(POP_IF_FEE);
					} else {
						// The paid box also grants the level's experience and saves at once.
						cEngine.saveData.gold -= BOX_GOLD;
						int money = LEVEL_MONEY[curLevel]
								* LEVEL_MONEY_RATE[createMoneyIndex];
						int exp = LEVEL_EXP[curLevel];

						
						cEngine.saveData.money += money;
						addExp(exp);
						cEngine.recordDataSave();
						
						callPopMsg(POP_RESULT);
					}
				} else if (popSelectIndex == 1) {
					callPopMsg(POP_SELECT_BOX);
				}
				break;
			case POP_RESULT: {
				// Levels 5, 12 and 20 of saved progress show a story first; isPopSure is cleared
				// so the story needs its own tap.
				int storyIndex = isShowStory(cEngine.saveData.curLevel[CurCamp]);
				if (storyIndex == NONE) {
					gameStatus = GAME_OVER;
					cEngine.transPage(GAME_MAP, 1);
				} else {
					publicPage.callPopStory(storyIndex);
					curShowStoryIndex = storyIndex;
					isPopSure = false;
				}
			}
				break;
			case POP_GAME_FAILED:
				// Defeat choices: 2 to the map, 1 restarts the level, 0 the payment page.
				if (popSelectIndex == 2) {
					gameStatus = GAME_OVER;
					cEngine.transPage(GAME_MAP, 1);
				} else if (popSelectIndex == 1) {
					gameStatus = GAME_OVER;
					cEngine.transPage(GAME_MAINGAME, curLevel);
				} else if (popSelectIndex == 0) {
					publicPage.callFee();
				}
				break;
			case POP_IF_FEE:
				if (popSelectIndex == 0) {
					publicPage.callFee();
				} else if (popSelectIndex == 1) {
					callPopMsg(POP_FEE_CONFIRM);
				}
				break;
			case POP_MENU:
				// Menu choices: 0 resumes, 1 asks to restart, 2 asks to leave for the map.
				if (popSelectIndex == 0) {
					publicPage.exitPop();
					gameStatus = GAME_RUN;
				} else if (popSelectIndex == 1) {
					publicPage.callPop(POP_IF_RESTART);
				} else if (popSelectIndex == 2) {
					publicPage.callPop(POP_BACK_TO_MAP);
				}
				break;
			case POP_BACK_TO_MAP:
				if (popSelectIndex == 0) {
					gameStatus = GAME_OVER;
					cEngine.transPage(GAME_MAP, 1);
				} else if (popSelectIndex == 1) {
					publicPage.callPop(POP_MENU);
				}
				break;
			case POP_REWARD:
				// Each coin is worth GOLD_MONEY.
				cEngine.saveData.money += goldReward * GOLD_MONEY;
				gameStatus = GAME_OVER;
				cEngine.transPage(GAME_MAP, 1);
				break;
			case POP_IF_RESTART:
				if (popSelectIndex == 0) {
					gameStatus = GAME_OVER;
					cEngine.transPage(GAME_MAINGAME, curLevel);
				} else if (popSelectIndex == 1) {
					publicPage.callPop(POP_MENU);
				}
				break;
			case POP_PRESS_BUTTON: {
				// Gold price by bar: skills from spend_gold[0], items from spend_gold[1] by slot −
				// 2, gold soldiers from spend_gold[2] by slot − 5. Gold is taken before the
				// confirmation runs the action.
				if (popSelectIndex == 0) {
					int status = (shutPressButtunStatus == NONE) ? buttonSatus
							: shutPressButtunStatus;
					int gold = 0;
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
						publicPage.callPop(POP_BUTTON_NO_GOLD);
					} else {
						publicPage.callPop(POP_PRESS_BUTTON_SURE);
						cEngine.saveData.gold -= gold;
					}
				} else if (popSelectIndex == 1) {
					publicPage.exitPop();
					gameStatus = GAME_RUN;
				}
			}
				break;
			case POP_PRESS_BUTTON_SURE: {
				// Runs the paid action for the slot in curUsedSkillItemIndex.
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

			case POP_BUTTON_NO_GOLD:
				if (popSelectIndex == 0) {
					publicPage.callFee();
				} else if (popSelectIndex == 1) {
					publicPage.exitPop();
				}
				break;
			case POP_FEE:
			case POP_FEE1:
				publicPage.updateFee();
				break;
			case POP_STORY:
				// Story 6 chains into story 7; after 7, saved level 20 marks the game as finished.
				if (curShowStoryIndex == 6) {
					publicPage.callPopStory(7);
					curShowStoryIndex = 7;
				} else if (curShowStoryIndex == 7) {
					if (cEngine.saveData.curLevel[CurCamp] == 20) {
						gameFinish = 1;
						cEngine.saveData.curLevel[CurCamp]++;
					}
					mcLevelUP = NONE;
					cEngine.transPage(GAME_MAP, 2);
				} else {
					gameStatus = GAME_OVER;
					cEngine.transPage(GAME_MAP, 1);
				}
				break;
			}
			// Each confirmed choice is handled once.
			isPopSure = false;
			
			return true;
		} else {
			// No confirmed choice: rebuild the touch rectangles of the open pop from
			// publicPage.pop_pos, given as {x, y, w, h}.
			if (popID == POP_GAME_FAILED) {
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
			} else if (popID == POP_SELECT_BOX || popID == POP_FEE) {
				// 这些弹窗不设置触摸区域
			} else if (popID == POP_MENU) {
				// Before achievement 0 (the tutorial) only the first menu button is touchable.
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
			} else if (popID == POP_FEE_CONFIRM || popID == POP_IF_FEE || popID == POP_BACK_TO_MAP || popID == POP_IF_RESTART
					|| popID == POP_PRESS_BUTTON || popID == POP_BUTTON_NO_GOLD) {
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
			} else if (popID == POP_RESULT) {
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
			} else if (popID == POP_FEE) {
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
			} else if (popID == POP_REWARD) {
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
		// No spawning after live mode, during the countdown or a pause, on the reward level, after
		// the boss level's castle falls, or before the tutorial ends.
		if (isLiveModeOver() || StartTime > 0 || gameStatus != GAME_RUN) {
			return;
		}

		// 奖励级
		if (isRewardLevel()) {
			return;
		}

		if (curLevelType == LEVEL_BOSS && enemyCastle.hp <= 0) {
			return;
		}
		if (isStudyLevel()) {
			if (!this.isStudyOver) {
				return;
			}
		}
		// The timed entries are the first length − hpSendTroopNum of the list; past them the pass
		// restarts and is counted.
		if (curSendTroopsIndex >= ENEMY_COME[CurCamp][curLevel].length
				- hpSendTroopNum) {
			curSendTroopsIndex = 0;
			autoSendTroopsTimes++;
		} else {

			if (curLevelType != LEVEL_FIGHT
					&& curLevelType != LEVEL_LIVE) {
				// Entries are sorted by threshold, so the lowest threshold already met spawns, one
				// per frame. With entries at 1500 and 3000 and castle hp 2000, the 3000 entry
				// fires.
				for (int i = 0; i < vAutoSendTroopByHp.size(); ++i) {
					int[] data = (int[]) vAutoSendTroopByHp.elementAt(i);
					if (enemyCastle.hp <= data[2]) {
						createEnemy(data[0]);
						vAutoSendTroopByHp.removeElementAt(i);
						break;
					}
				}
			}

			int time = ENEMY_COME[CurCamp][curLevel][curSendTroopsIndex][1];
			// A timed entry spawns once its delay has passed since the last spawn; createEnemy
			// resets that time, so castle-hp spawns restart the delay too. Level 0 sends type 0
			// after 150 frames and type 1 150 frames later.
			if (time != 0
					&& cEngine.system_count - prevSendTroopsTime >= time) {
				int actorType = ENEMY_COME[CurCamp][curLevel][curSendTroopsIndex][0];
				createEnemy(actorType);
				curSendTroopsIndex++;
			}
		}
	}


	private void updateHalo() {
		// 清空光环效果
		halo = null;
		// Rebuilt every frame from active units of types 0..29. Effect ids 6, 7, 9 and 8 give the
		// camp that effect's value in halo slots 0..3; the first unit found sets it, and more do
		// not stack. Slot 0 adds attack, slot 1 defence, slot 3 cuts the attack interval.
		halo = new int[2][4];
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 40; j++) {
				cActor actor = vActors[i][j];
				if (actor == null) {
					continue;
				} else {
					if (cEngine.testFlag(actor.actorFlag, 8) == false
							|| actor.actorType > 29) {
						continue;
					}
					// 第8、9列为两个特技
					int eff1 = MONSTER_DATA[actor.actorType][PARAM_MONSTER_PROP_EFFECT1];
					int eff2 = MONSTER_DATA[actor.actorType][PARAM_MONSTER_PROP_EFFECT2];
					if ((eff1 == 6 || eff2 == 6)
							&& (halo[i][0] == 0)) {
						halo[i][0] = MONSTER_EFFECT_DATA[6][EFFECT_INDEX_VALUE];
					}
					if ((eff1 == 7 || eff2 == 7)
							&& (halo[i][1] == 0)) {
						halo[i][1] = MONSTER_EFFECT_DATA[7][EFFECT_INDEX_VALUE];
					}
					if ((eff1 == 9 || eff2 == 9)
							&& (halo[i][2] == 0)) {
						halo[i][2] = MONSTER_EFFECT_DATA[9][EFFECT_INDEX_VALUE];
					}
					if ((eff1 == 8 || eff2 == 8)
							&& (halo[i][3] == 0)) {
						halo[i][3] = MONSTER_EFFECT_DATA[8][EFFECT_INDEX_VALUE];
					}
				}
			}
		}
	}

	private void updateActor() {
		cActor[] attackActor;
		cActor[] beAttackActor;
		// On fight levels each camp's list gets the strongholds it can fight over: neutral ones go
		// in both lists, owned ones only in the owner's.
		if (curLevelType == LEVEL_FIGHT) {
			int attLen = 0;
			int beattLen = 0;
			// 要塞 个数
			int length = STRONGHOLD_POSX.length;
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
		// Bullets are left out of these x-sorted lists.
		Vector fisrtCampAttack = sortActorX(attackActor);
		Vector secondCampAttack = sortActorX(beAttackActor);
		cActor curAttackFirstActor, curBeAttackFirstActor;
		// The player's camp starts on the left, so the enemy front unit is the leftmost enemy and
		// the player's front is the rightmost friend; each camp's AI aims at the other side's
		// front unit.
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
		updateCampAI(attackActor, beAttackActor, curAttackFirstActor);
		updateCampAI(beAttackActor, attackActor, curBeAttackFirstActor);
	}

	private void updateCastleDie(cActor defeatCastle) {
		// Normal and tutorial levels end when a castle falls: the player's loses, the enemy's
		// wins.
		if (curLevelType == LEVEL_NORMAL || curLevelType == LEVEL_STUDY) {
			if (isFriendActor(defeatCastle) == true) {
				gameFailed();
			} else {
				gameVictory();
			}
		} else if (curLevelType == LEVEL_BOSS) {
			if (isFriendActor(defeatCastle) == true) {
				gameFailed();
			} else {
				// On a boss level the enemy castle's fall brings the boss whose table level is
				// curLevel + 1, so curLevel 4 brings type 12; the win comes when that boss dies.
				for (int i = 0; i < BOSS_LEVEL_DATA.length; i++) {
					if (BOSS_LEVEL_DATA[i][1] == curLevel + 1) {
						Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_boss.mp3", publicPage.Loop);
						if (CurCamp == 0) {
							createEnemy(BOSS_LEVEL_DATA[i][0]);
						} else {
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
		// Castles and strongholds keep only the behavior value; their animation is left alone.
		if (isCastleActor(me) || isStrongholdActor(me)) {
			return;
		}
		// loopCount −1 loops the animation and 1 plays it once.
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

		// Behavior 3 plays the idle animation; units other than the hero play it once and stop,
		// the hero keeps its speed.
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
		// Hurt effects stay where they were created.
		if (me.actorType == ACTOR_TYPE_HURT_EFF) {
			return;
		}
		me.setX(me.getX() + me.getSpeedX());
		me.setY(me.getY() + me.getSpeedY());
		// Bullets add their horizontal travel to bulletMoveDis and are removed when their height
		// leaves 50..362.
		if (isBulletActor(me)) {
			me.bulletMoveDis += Math.abs(me.getSpeedX());
			int y = me.getY();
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
		// The hero stays inside the level: 50..800 on the reward level, 50..width elsewhere, and
		// on live levels it stops 90 short of the end when heading right.
		if (isMCActor(me)) {
			int x;
			if (curLevel == LEVEL_LEN.length) {
				x = Math.min(me.getX(), 800);
				x = Math.max(x, 50);
			} else {
				if (curLevelType == LEVEL_LIVE && me.direct == 2) {
					x = Math.min(me.getX(), LEVEL_LEN[curLevel] - 90);
				} else {
					x = Math.min(me.getX(), LEVEL_LEN[curLevel]);
				}
				x = Math.max(x, 50);
			}
			me.setX(x);

		} else if (isMonstaerActor(me)) {
			if (curLevelType == LEVEL_LIVE && me.direct == 2) {
				int x = Math.min(me.getX(), LEVEL_LEN[curLevel] - 90);
				me.setX(x);
			}
			// Tutorial: the first sent soldier reaching x 450 pauses for step 7, and in step 11
			// any other unit reaching x 350 pauses for step 12.
			if (isStudyLevel() == true && studyStep == 6
					&& me.actorType == STUDY_MY_ACTOR && me.getX() >= 450) {
				gameStatus = GAME_PAUSE;
				studyStep = 7;
			}
			if (isStudyLevel() == true && studyStep == 11
					&& me.actorType != STUDY_MY_ACTOR && me.getX() >= 350) {
				gameStatus = GAME_PAUSE;
				studyStep = 12;
			}
		}
	}

	private void updateMonsterCastleAI(cActor me, cActor enemyMe, cActor[] enemy) {
		me.enemyActor = enemyMe;
		if (me.hpShowTime > 0) {
			me.hpShowTime--;
		}
		// Dying units wait for the death animation, then apply its results and free the slot;
		// castles never get past this check.
		if (me.behavior == 4) {
			if (isCastleActor(me) == false) {
				if (me.isAnimEnded() == true) {
					// A boss death wins the boss level.
					if ( curLevelType == LEVEL_BOSS
							&& isBossActor(me)) {
						gameVictory();
					}
					if (isMCActor(me) == true) {
						// Hero death ends a live level; elsewhere it starts the revive countdown
						// and resets the kill streak.
						if (curLevelType == LEVEL_LIVE) {
							gameFailed();
						} else {
							mcAliveTime = MC_REVIVE_TIME;
							totalKillNum = 0;
							mc_active_time.setCaption(mcAliveTime+"");
						}
					}
					if (isStudyLevel() == true) {
						if (studyStep == 4) {
							studyStep = 5;
							gameStatus = GAME_PAUSE;
						} else if (studyStep == 7 && me.actorType == STUDY_MY_ACTOR) {
							studyStep = 8;
							gameStatus = GAME_PAUSE;
						} else if (studyStep == 9
								&& me.actorType == STUDY_ENEMY_ACTOR && getEnemyNum() == 2) {
							studyStep = 10;
							gameStatus = GAME_PAUSE;
						}
					} else {
						if (!isFriendActor(me)) {
							cEngine.saveData.killedMonster++;
					       // Stops at the first of achievements 10..12 granted for the new kill
					       // count.
					       for(int j=10;j<=12;j++)
					    		if(dealAchieve(cEngine.saveData.killedMonster,j))
					    			break;
						}
					}
					destroyActor(me);
				}
			}
		} else {
			// Events come from other units: 2048 is death, raised by modifyActorHp at 0 hp, and
			// 1024 a hit carrying its damage.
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
				int damage = me.getReceivedEventParam();
				me.releaseEvent();
				modifyActorHp(me, -damage);
				// Tutorial step 7 enemies keep their hp bar hidden.
				if (!(isStudyLevel() == true && studyStep == 7 && me.actorType == STUDY_ENEMY_ACTOR))
					me.hpShowTime = HP_BAR_SHOW_TIME;

				if (me.actorType==ACTOR_TYPE_HELLCASTLE || me.actorType==ACTOR_TYPE_LIGHTCASTLE)
					Cocos2dxSound.getInstance().playEffect("hero_stone_hit.ogg");			
				if (isMCActor(enemyMe)){
					Cocos2dxSound.getInstance().playEffect("hero_hammer.ogg");
				}
			}
			me.updateDebuff();

			// While the attack interval runs, a unit with its target in reach stands still; the
			// hero only stops when facing differently from that target.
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
			// Debuff 3, set by stun effects, keeps the unit idle.
			if (me.getDebuffValue(3) != 0) {
				updateActorBehavior(me, 0);
			} else {
				if (me.behavior == 2) {
					if (me.isAnimEnded() == true) {
						// The shot leaves when the attack animation ends.
						if (isRangeAttack(me)) {
							createBullet(me, enemyMe);
								if (me.actorType == ACTOR_TYPE_LIGHTCASTLE	|| me.actorType == ACTOR_TYPE_HELLCASTLE ||me.actorType==16)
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
							// Self-destructing units hit every enemy slot and vanish.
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
					// A monster attacks any target in reach; the hero only when facing right.
					if (enemyMe != null && isFoundEnemy(me, enemyMe)) {
						if (!isMCActor(me)) {
							dealAttack(me, enemyMe);
							return;
						} else {
							if (me.direct == 2) {
								dealAttack(me, enemyMe);
								return;
							}
						}
					}				
					if (!isMCActor(me)) {
						// On live levels friendly units stop 90 short of the end.
						if (curLevelType == LEVEL_LIVE
								&& me.getX() >= LEVEL_LEN[curLevel] - 90
								&& isFriendActor(me)) {
							updateActorBehavior(me, 0);
						} else {
							updateActorBehavior(me, 1);
						}
					} else {
						// The hero stops at the left edge; in tutorial step 5 this turns it right
						// and pauses for step 6.
						if (me.behavior == 1 && me.direct == 1 && me.getX() <= 50) {
								updateActorBehavior(me, 0);
								if (isStudyLevel() == true) {
									if (studyStep == 5) {
										me.direct = 2;
										gameStatus = GAME_PAUSE;
										studyStep = 6;
									}
								}
						
						} else if (me.behavior == 0 && enemyMe != null && isFoundEnemy(me, enemyMe)) {
							// An idle hero facing left turns right toward a unit in reach, but not
							// toward a castle or stronghold.
							if(me.direct == 1 && !isCastleActor(enemyMe) && !isStrongholdActor(enemyMe) ){							me.direct = 2;
							}
						}
						// 攻击、受阻或死亡时重置回血计时
						if (me.behavior == 2 || me.behavior == 3 || me.behavior == 4) {
							hpRestoreCheckTime = MC_PEACE_TIME;
						} else if (hpRestoreCheckTime > 0) {
							hpRestoreCheckTime--;
						}
						
					}
				}		
			}
		}
	}

	private void updateAttackEffAI(cActor me) {
		// Effects are made outside vSprite, so the slot is cleared directly with no use count to
		// lower.
		if (me.isAnimEnded()) {
			vActors[me.camp][me.actorIndex] = null;
		}
	}

	private void updateStrongStoneAI(cActor me, cActor enemy) {
		if (me.hpShowTime > 0) {
			me.hpShowTime--;
		}
		me.enemyActor = enemy;
		// Behavior 4 follows a capture: both pools refill, the picture switches to the owner, and
		// ownership is counted for a win or loss.
		if (me.behavior == 4) {
			me.hp = STRONGHOLD_HP;
			me.enemyHp = STRONGHOLD_HP;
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
				int damage = me.getReceivedEventParam();
				// The attacker's camp rides in the event's low bit, since updateActorFight sends
				// camp | 0x400.
				int camp = me.getReceivedEvent() & 1; // 提取攻击者的阵营
				me.releaseEvent();
				dealStrongHoldHurt(me, -damage, camp);
				me.hpShowTime = HP_BAR_SHOW_TIME;
			}
			me.updateDebuff();
		}
	}

	private void updateGoldMineAI(cActor me) {
		// Hits play the shake animation once and drop coins through modifyActorHp; the mine goes
		// back to idle when goldActor's animation ends.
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
		// Range comes from the shooter type, found at type − 36 in ACTOR_TYPE_TO_BULLET, or from
		// the castle row for castle arrows.
		if (!isCastleBullet(me)) {
			bulletMaxRange = MONSTER_DATA[ACTOR_TYPE_TO_BULLET[me.actorType - 36]][PARAM_MONSTER_PROP_ATTACK_DIST];
		} else {
			bulletMaxRange = CASTLE_DATA[curLevel][CASTLE_PARAM_ATTACK_RANGE];
		}
		if (isParabola(me)) { // 抛物线
			int offestX = DROP_BOMP_OFFSETX[1];
			if (me.actorType == 40) {
				offestX = DROP_BOMP_OFFSETX[0];
			}
			// Arcs recompute vertical speed each frame from elapsed and total flight time: vy =
			// H·4·(2t − T)/T/T. With H 50 and T 10, t 0 gives −20, t 5 gives 0 and t 10 gives 20.
			// Between range − offset and range the last speed is kept.
			if (me.bulletMoveDis <= bulletMaxRange - offestX) {
				// 按已飞行时间计算当前的竖直速度
				int speedX = Math.abs(me.getSpeedX());
				int offestt = me.bulletMoveDis / speedX;
				int totalt = (bulletMaxRange - offestX) / speedX;
				int offestY = DROP_BOMB_HEIGHT[1];
				if (me.actorType == 40) {
					offestY = DROP_BOMB_HEIGHT[0];
				}
				int disY = (offestY * 4 * (offestt * 2 - totalt) / totalt) / totalt;
				me.setSpeedY(disY);
			} else if (me.bulletMoveDis > bulletMaxRange) {				
				createBombEff(me);
				updateActorFightCamp(me, enemy);
				destroyActor(me);
			}
		} else { // 直线
			// A straight shot is removed once it hits or its animation ends; at full range it
			// tries one last hit and is removed.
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
		// Monsters, heroes and castles share one AI; the other kinds have their own.
		if (isMonstaerActor(me) || isCastleActor(me)) {
			updateMonsterCastleAI(me, enemyMe, enemy);
		} else {
			if (me.actorType == ACTOR_TYPE_HURT_EFF) {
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
		// Slots without active flag 8 are skipped; AI runs before movement.
		for (int i = 0; i < camp.length; i++) {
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
		// Only the 40 regular slots are tried.
		for (int i = 0; i < 40; i++) {
			updateActorFight(me, campActor[i]);
		}
		return true;
	}


    private boolean updateActorFight(cActor attacker, cActor defender) {
        // Returns true when a hit landed. Same-camp pairs, strongholds and the mine as attackers,
        // and bullets as targets never hit.
        if (defender == null || attacker == null || attacker.camp == defender.camp)
            return false;
        if (isStrongholdActor(attacker) || isGoldMineActor(attacker) || isBulletActor(defender))
            return false;
        // Tutorial step 7 keeps the hero still during the fight.
        if (isStudyLevel() && studyStep == 7) {
            updateActorBehavior(mc, 0);
        }

        // Bullets of ranged shooters cannot hit before travelling their shooter's full range.
        if (isBulletMultiAttack(attacker.actorType)) {
            int MULTI_BULLET_DIS = MONSTER_DATA[ACTOR_TYPE_TO_BULLET[attacker.actorType - 36]][PARAM_MONSTER_PROP_ATTACK_DIST];
            if (attacker.bulletMoveDis < MULTI_BULLET_DIS) {
                return false;
            }
        }

        // The attacker's box 1 has to touch the defender's box 0.
        if (attacker.getCurrentContactBoxAmount() > 1 && defender.getCurrentContactBoxAmount() > 0) {
            // 计算攻击
            if (attacker.isCollidedTo(1, defender, 0)) {

                int attack = getActorAttack(attacker);
                int defence = getActorDefence(defender);

                // Defence is a percent cut: attack 120 against defence 20 gives 96.
                int damageHP = (100 - defence) * attack / 100;

                //debuff

                if (attacker.actorType <= 31) {

                    int attackEff1 = MONSTER_DATA[attacker.actorType][PARAM_MONSTER_PROP_EFFECT1];
                    int attackEff2 = MONSTER_DATA[attacker.actorType][PARAM_MONSTER_PROP_EFFECT2];
                    // Effects 0..5 except 1 (the dodge handled in modifyActorHp) may apply; those
                    // dealDebuff reports add their value as extra damage.
                    for (int i = 0; i <= 5; i++) {
                        if (i != 1 && (attackEff1 == i || attackEff2 == i)) {
                            if (dealDebuff(defender, i)) {
                                damageHP = damageHP + MONSTER_EFFECT_DATA[i][EFFECT_INDEX_VALUE];
                            }
                        }
                    }
                }

                // Every landed hit does at least 1.
                if (damageHP < 1) {
                    damageHP = 1;
                }
                // The defender applies the damage on its own next update.
                defender.sendEvent(attacker.camp | 0x400, damageHP);
                createAttEff(defender, attacker);
                return true;
            }

        }
        return false;
    }

    private void updateCamera(int posx) {
        // Follows only while tap-following is on and the hero lives.
        if (!isDownMove) {
            return;
        }
        if (mc.hp <= 0) {
            return;
        }
        if (cameraX == posx - CAMERA_OFFSET) {
            return;
        }
        // A hero left of the view scrolls it left at cameraMoveSpeed; more than 600 right of the
        // left edge scrolls right; otherwise the view snaps so the hero sits CAMERA_OFFSET from
        // its left edge.
        if (posx < cameraX)
            cameraX -= cameraMoveSpeed;
        else if (posx > cameraX + 600) {
            cameraX += cameraMoveSpeed;
        } else
            cameraX = posx - CAMERA_OFFSET;
        cameraX = Math.max(0, cameraX);
        // The reward level has no width entry, so only the 0 bound applies there.
        if (curLevel != LEVEL_LEN.length)
            cameraX = Math.min(cameraX, LEVEL_LEN[curLevel] - SCREEN_WIDTH);
    }

    public void updateAlpha() {
        // Alpha falls by 30 per frame to 0 (250, 220 … 10, 0) and then rises to 250; scroll moves
        // 0.02 per frame inside 0.5..1.
        switch (status) {
            case 0:
                scroll = GameHelper.clampValue(scroll - 0.02F, 0.5F, 1.0F);
                alpha = GameHelper.clampValue(alpha - FADE_SPEED, 0, 250);
                if (alpha == 0)
                    status = 2;
                break;

            case 2:
                scroll = GameHelper.clampValue(scroll + 0.02F, 0.5F, 1.0F);
                if (alpha == 250) {
                    status = 0;
                    scroll = 1.0F;
                }
                alpha = GameHelper.clampValue(alpha + FADE_SPEED, 0, 250);
                break;

        }
    }

    private void paintItemHelp(Graphics g) {
        if (isStudyLevel())
            return;
        // End screens hide the hint.
        if (gameStatus == GAME_VICTORY || gameStatus == GAME_FAILED || gameStatus == GAME_OVER)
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

        return isCasting;
    }

    private void paintScene(Graphics g) {
        if (gameStatus != GAME_RUN && gameStatus != GAME_PAUSE && !isCasting && gameStatus != GAME_VICTORY && gameStatus != GAME_FAILED && !isStudyLevel())
            return;
        // The reward level draws one full picture.
        if (isRewardLevel()) {
            rewardBg = Image.createImage("godswar_sight_battle04.jpg");
            g.drawImage(rewardBg, 0, 0, 20);
            return;
        }

        // Far layer: five fixed tiles, 160 wide.
        for (int i = 0; i < 5; i++)
            bgSprite.drawFrame(2, i * 160, 0, g, false, false);

        // The middle layer moves at 40 % of the camera and the near layer at full speed, in
        // 400-wide tiles; at cameraX 1000 the middle offset is 400 % 400 = 0 and the near one 200.
        int widthbg = 400;
        int mapBgNum = cameraW / widthbg + 1;
        int backGroundMove = cameraX * 40 / 100 % widthbg;
        for (int i = 0; i <= mapBgNum; i++) {
            bgSprite.drawFrame(1, -backGroundMove + i * widthbg, 0, g, false, false);
            bgSprite.drawFrame(0, -(cameraX) % widthbg + i * widthbg, 0, g, false, false);
        }

        // Clouds drift one pixel a frame; each is drawn twice 800 apart so the wrap shows no gap.
        cloudPos[0]--;
        cloudPos[1]--;
        bgSprite.drawFrame(4, cloudPos[0] % 800, 0, g, false, false);
        bgSprite.drawFrame(3, cloudPos[1] % 800, 0, g, false, false);
        bgSprite.drawFrame(4, cloudPos[0] % 800 + 800, 0, g, false, false);
        bgSprite.drawFrame(3, cloudPos[1] % 800 + 800, 0, g, false, false);
        if (curLevelType == LEVEL_NORMAL || curLevelType == LEVEL_BOSS || isStudyLevel()) {
            for (int i = 0; i < LEVEL1_OBJECT.length; i++) {
                if (LEVEL1_OBJECT[i][1] < LEVEL_LEN[curLevel])
                    objSprite.drawFrame(LEVEL1_OBJECT[i][0], LEVEL1_OBJECT[i][1] - cameraX, 0, g, false, false);
            }

            return;
        }

        if (curLevelType == LEVEL_LIVE) {
            for (int i = 0; i < LEVEL2_OBJECT.length; i++) {
                if (LEVEL2_OBJECT[i][1] < LEVEL_LEN[curLevel])
                    objSprite.drawFrame(LEVEL2_OBJECT[i][0], LEVEL2_OBJECT[i][1] - cameraX, 0, g, false, false);
            }
        }
    }

    private void paintActors(Graphics g, cActor[][] vActor) {
        cActor[] vA;

        // Castles are drawn in two halves, the upper one here and the lower after the units.
        if (myCastle != null && enemyCastle != null) {
            paintCastleAbove(g, myCastle);
            paintCastleAbove(g, enemyCastle);
        }
        // All 80 slots plus the strongholds on fight levels, sorted by y so lower units cover
        // higher ones.
        int len = 80;
        if (curLevelType == LEVEL_FIGHT) {
            len = len + STRONGHOLD_POSX.length;
        }
        vA = new cActor[len];
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 40; j++) {
                int slot = i * 40 + j;
                try {
                    vA[slot] = vActor[i][j];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if (curLevelType == LEVEL_FIGHT) {
            for (int i = 0; i < STRONGHOLD_POSX.length; i++) {
                vA[80 + i] = vStrongholdActors[i];
            }
        }
        Vector v = sortActorY(vA);
        for (int i = 0; i < v.size(); i++) {
            cActor actor = (cActor) v.elementAt(i);
            if (actor != null && cEngine.testFlag(actor.actorFlag, 8) && !isCastleActor(actor)) {
                // Units animate while running, casting, or paused by the tutorial, the menu or the
                // countdown; in other states they are not drawn.
                if (gameStatus == GAME_CASTING)
                    piantActiveActor(g, actor);
                else if (gameStatus == GAME_RUN)
                    piantActiveActor(g, actor);
                else if (gameStatus == GAME_PAUSE && (isStudyLevel() || popID == POP_MENU || StartTime > 0))
                    piantActiveActor(g, actor);
                if (isMonstaerActor(actor) && !isMCActor(actor)) {
                    if (actor.hpShowTime > 0 && gameStatus != GAME_FAILED && gameStatus != GAME_VICTORY && gameStatus != GAME_OVER)
                        paintMonsterHpBar(g, actor);
                }
                if (isStrongholdActor(actor) && gameStatus != GAME_FAILED && gameStatus != GAME_VICTORY && gameStatus != GAME_OVER)
                    paintStrongHoldHpBar(g, actor);
            }
        }
        paintCastleBelow(g);
        paintLittleGold(g);
    }

    private void piantActiveActor(Graphics g, cActor actor) {

        // Off-screen units still advance a frame so their animations stay in step.
        if (isActorInScreen(actor)) {
            int x = cameraX;
            int y = cameraY;
            // A hurt effect over a castle is shifted by the same ±100 as the castle, and by
            // ACTOR_HURT_H of the hit type.
            if (actor.actorType == ACTOR_TYPE_HURT_EFF && actor.enemyActor != null) {
                if (isCastleActor(actor.enemyActor)) {
                    if (isFriendActor(actor.enemyActor))
                        x += 100;
                    else
                        x -= 100;
                }
                y += ACTOR_HURT_H[actor.enemyActor.actorType];
            }
            actor.drawAnimation(g, x, y, cameraW, cameraH, gameStatus != GAME_RUN);
        } else {
            actor.nextFrame();
        }
    }

    private void paintLittleGold(Graphics g) {
        if (isRewardLevel()) {
            for (int i = 0; i < vGold.size(); i++) {
                cSprite goldSpr = (cSprite) vGold.elementAt(i);
                goldSpr.drawAnimation(0, GOLD_POSX, MONSTER_POSY[1], g, false, false);
            }
        }
    }

    private void paintStrongHoldHpBar(Graphics g, cActor spr) {

        int width = 80;
        int height = 6;
        int maxhp = getActorMaxHp(spr);

        if (popID != NONE && (gameStatus == GAME_FAILED || gameStatus == GAME_VICTORY || gameStatus == GAME_OVER))
            return;

        // A neutral stronghold shows both pools, enemyHp on the lower bar and hp above; an owned
        // one shows the pool the other side still has to wear down.
        if (spr.camp == NONE) {
            activeUISprite.drawFrame(64, spr.getX() - cameraX - 45, spr.getY() - 190, g, false, false);
            activeUISprite.drawFrame(64, spr.getX() - cameraX - 45, spr.getY() - 205, g, false, false);

            g.setColor(65024);
            // Bar width scales to 80 pixels, so half a pool fills 40.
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
        // The 33-pixel bar sits 10 above the type's height; 75 of 150 hp fills 16.
        int offsetY = ACTOR_H[spr.actorType];
        int x = spr.getX() - cameraX - 15;
        int y = spr.getY() - offsetY - 10;
        activeUISprite.drawFrame(63, x, y, g, false, false);
        g.fillRect(x + 1, y + 1, spr.hp * w / maxhp, h);
    }

    private void paintUIStatic(Graphics g) {
        int ICON_WIDTH = 70;
        // Castle levels draw the camp frame plus frames 0 and 69; the other levels one frame per
        // camp.
        if (curLevelType == LEVEL_NORMAL || curLevelType == LEVEL_BOSS || isStudyLevel()) {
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
                if (i > 4) {
                    px = (i - 5) * dx + 580;
                    yPos = 380;
                } else {
                    px = i * dx + 172;
                    yPos = 380;
                }
                // For example with goldBoxNum 1, slot 2 shows no lock and slots 3 and 4 show
                // frames 10 and 11.
                if (costIndex == -1) {
                    // empty slots 2..4 show a lock until enough gold boxes are owned
                    if (i >= 2 && i <= 4) {
                        int boxIndex = i - 2;
                        if (boxIndex >= cEngine.saveData.goldBoxNum) {
                            uiSprite.drawFrame(boxIndex + 9, g);
                        }
                    }
                } else {
                    // Touch rectangles follow the drawn icons.
                    touchAreas[BUTTON_SOLDIER][i] = new Rect(px, yPos, px + ICON_WIDTH, 450);
                    buttonIconSprite[BUTTON_SOLDIER][i].drawFrame(0, px, yPos, g, false, false);
                    int power;
                    // Slots 0..4 show their power cost and 5..7 their gold price; both dim when
                    // power is short.
                    if (i >= 0 && i <= 4) {
                        costGold = MONSTER_DATA[costIndex][PARAM_MONSTOR_PROP_POWER];
                        power = MONSTER_DATA[costIndex][PARAM_MONSTOR_PROP_POWER];
                        size = 25;
                    } else {
                        costGold = spend_gold[2][i - 5];
                        power = MONSTER_DATA[costIndex][PARAM_MONSTOR_PROP_POWER];
                        size = 35;
                    }
                    if (curPower < power) {
                        g.drawImage(powerMask, px + 1, 381, 0, 1.0F, 180);
                    }
                    publicPage.paintNum(g, uiSprite, size, costGold, px + 46, yPos + 71, 12, 1);
                    int curLv = cEngine.saveData.actorLevel[costIndex];
                    // The level number is drawn first so its width can place frame 24 just to its
                    // left.
                    int len = publicPage.paintNum(g, uiSprite, 14, curLv, px + 45, yPos, 10, 1);

                    uiSprite.drawFrame(24, px + 43 - len, yPos, g, false, false);

                }

            }
        } else {
            uiSprite.drawFrame(12, g);

            for (int i = 0; i < itemSkillButton.length; i++) {
                int px1 = 0, py1 = 380;
                int costGold = 0;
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



	private void paintUIActive(Graphics g) {
		cActor pro;

		// Castle levels show the castle's hp bar, other levels the hero's.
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
		// Slots 4 and 5 hold the attack and defence items; while they run, looping animations 0
		// and 1 show it.
		for (int i = 0; i < 2; i++) {
			if ((curCd = itemSkillButton[i + 4][1]) > 0) {
				activeUISprite.drawFrame(i + 4, g);
				activeUISprite
						.drawAnimation(
								i,
								(int) (cEngine.system_count % (activeUISprite.AnimFrame[i].length)),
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
			// Seconds left are mcAliveTime / 15, so 90 shows 6.
			publicPage.drawString(g, (mcAliveTime / 15) + "", 0xffffffff, 16, true,
					68, 118, 17, mc_active_time);
		} else {
			/******** hp *********/
			if (isNormalBossMode) {
				g.setColor(0xff0000);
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

		// The kill streak shows while KillNumTime lasts and the hero lives.
		if (totalKillNum > 0 && KillNumTime > 0 && mc.hp > 0) {
			activeUISprite.drawFrame(36, 400, 102 ,g,false,false);
			publicPage.paintNum(g, activeUISprite, 26, totalKillNum,
					370, 103, 27, 1);
			KillNumTime--;
		}

		// Only the overlays of the shown bar are drawn.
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

		if (curLevelType == LEVEL_LIVE) {
			if (liveModeTime > 0) {
				liveModeTime--;
				// The notice slides: x and y move by auto each frame, auto is reversed on frames
				// where x < −50 and y > 5 and set to 5 otherwise, and both offsets return to 0
				// when the time ends.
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
				activeUISprite.drawFrame(liveNoticeNum - 1 + 71, x, 0,
						g,false,false);
			}
		}
		
		// Only one warning plays; curAf is shared, so it is reset when a warning ends.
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
			publicPage.paintNum(g, activeUISprite, 26, goldMineTime / 15,
					400, 20, 32, 2);
		}
		// The countdown keeps the game paused; at 0 the battle starts, the reward timer starts or
		// the tutorial enters step 1.
		if (StartTime > 0) {
			gameStatus = GAME_PAUSE;
			StartTime--;
			activeUISprite.drawFrame(38, g);
			if (StartTime == 0) {
				gameStatus = GAME_RUN;
				if (isRewardLevel()) {
					goldMineTime = GOLD_DRU_TIME;
				} else if(isStudyLevel()){
					studyStep = 1;
				}
				Cocos2dxSound.getInstance().playEffect("hero_battle_start.ogg");
			}
		}
		// Victory lasts 35 frames: below 28 the banner shows and the status turns GAME_VICTORY,
		// with the sound at 25; live levels show the banner throughout.
		if (VictoryTime > 0) {
			VictoryTime--;
			if(VictoryTime < 28){
				if(VictoryTime == 25){
					if(LEVEL_LIVE != curLevelType){
						Cocos2dxSound.getInstance().playEffect("hero_win.ogg");
					}
				}
				gameStatus = GAME_VICTORY;
				activeUISprite.drawFrame(37, g);
			}
			if(LEVEL_LIVE == curLevelType){
				activeUISprite.drawFrame(37, g);
			}
		}
		// Defeat lasts 30 frames: below 25 the banner shows and the status turns GAME_FAILED, with
		// the sound at 20; update opens the pop at 0.
		if (failedTime > 0) {
			failedTime--;
			if(failedTime < 25){
				if(failedTime == 20){
					Cocos2dxSound.getInstance().playEffect("hero_fail.ogg");
				}
				gameStatus = GAME_FAILED;
				activeUISprite.drawFrame(39, g);
			}
		}
	}

	@Override
	public void paintPop(Graphics g) {
		switch (popID) {
		case POP_FEE_CONFIRM:
			publicPage.paintPopConfirm(g, "选择奖励宝箱", "需要花费10金币");
			break;
		// The box animation plays; on its last frame the choice pop follows.
		case POP_MIX_BOX: {
			if (popSprite != null) {
				popSprite.drawFrame(7, g);
			}
			if (boxSprite != null) {
				if (boxSprite.curAf < boxSprite.AnimFrame[0].length - 1) {
					boxSprite.drawAnimation(0, 0, 0, g, false, false);
				} else if (boxSprite.curAf == boxSprite.AnimFrame[0].length - 1) {
					boxSprite.drawFrame(2, g);
					callPopMsg(POP_SELECT_BOX);

				}
			}

		}
			break;
		case POP_SELECT_BOX: {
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
			// Three box rectangles; onTouch sets popSelectIndex 0..2 from them.
			int[][] conf = { { 220, 230, 86, 80 }, { 358, 230, 86, 80 },
					{ 495, 230, 86, 80 } };
			for (int i = 0; i < conf.length; i++) {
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
		case POP_IF_RESTART:
			publicPage.paintPopConfirm(g, "重新开始本关卡?", "重新开始后", "当前关卡数据将不被保存!");
			break;
		case POP_REWARD:
			publicPage.paintPopSure(g, "本次获得黄金 " + goldReward * GOLD_MONEY);
			break;
		case POP_RESULT: {
			if (popSprite != null) {
				popSprite.drawFrame(6, g);
			}
			if (boxSprite != null) {
				// Box frames 7..9 match reward rates 1..3.
				boxSprite.drawFrame(createMoneyIndex + 7, g);
			}
			if (selectSprite != null) {
				selectSprite.drawFrame(3, 380, 300, g, false, false);
				publicPage.paintSelectFrame(g, 258, 383, 102, 35);
			}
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
		case POP_GAME_FAILED: {
			if (popSprite != null) {
				popSprite.drawFrame(3, g);
			}
			publicPage.drawString(g, "你战败了", 0x721d01, 23, true, 400, 200,
					17, game_fail);
			String showstr_title = null;
			String showstr_context = null;
			// Tip chosen by gameFailed.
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

		}
			break;
		case POP_BACK_TO_MAP:
			publicPage.paintPopConfirm(g, "是否返回地图界面?", "返回后当前关卡数据将不被保存!");
			break;
		case POP_IF_FEE:
			publicPage.paintPopConfirm(g, "金币不足10，当前金币为"
					+ cEngine.saveData.gold, "是否充值?");
			break;
		case POP_MENU: {
			popSprite.drawFrame(4, g);
			if (popSelectIndex == 0) {
				publicPage.button_sprite.setMEnableColor(true);
			}
			publicPage.button_sprite.drawFrame(36, g);
			// Restart and back-to-map also get setMEnableColor(true) while achievement 0 is unset,
			// the case in which updatePopTouch makes only the first button touchable.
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
		case POP_PRESS_BUTTON_SURE: {
			// a pending short-press button takes precedence over the current tab
			int curStatus = (shutPressButtunStatus == NONE) ? buttonSatus
					: shutPressButtunStatus;
			publicPage.paintPopSure(g, (curStatus == BUTTON_SOLDIER) ? "召唤成功!"
					: ((curUsedSkillItemIndex < 2) ? "技能使用成功!" : "道具使用成功!"));
		}
			break;
		case POP_BUTTON_NO_GOLD: {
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
		case POP_FIRST_SHOW_BOX: {
			int exp = LEVEL_EXP[curLevel];
			popSprite.drawFrame(7, g);
			boxSprite.drawFrame(0, g);
			publicPage.drawString(g, "经验值奖励  " + exp, 0x721d01, 16, true, 400,
					130, 17, reward_exp);
			selectSprite.drawFrame(3, 230, 300, g,false,false);
			selectSprite.drawFrame(3, 370, 300, g,false,false);
			selectSprite.drawFrame(3, 510, 300, g,false,false);
			// The three boxes show level money × 1, 2 and 3; level 0 shows 100, 200 and 300.
			for (int i = 0; i < 3; i++) {
				int money = LEVEL_MONEY[curLevel] * LEVEL_MONEY_RATE[i];
				publicPage.drawString(g, money + "", 0, 16, true, 270 + i * 145,
						308, 17, reward_money);
			}
		}
			break;
		case POP_FEE:
		case POP_FEE1:
			publicPage.paintPopFee(g);
			break;
		case POP_STORY:
			publicPage.paintPopStory(g);
			break;
		}
	}

	private void paintUI(Graphics g) {
		// Cleared every paint, so the static bar is drawn each frame.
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


	/**
	 * Paints the tutorial overlay of the current study step; animation 11 of the study sprite is the pointing hand.
	 */
	private void paintStudy(Graphics g) {
		// Each step draws its picture, the pointing hand and its text; steps 2 and 3 wait for the
		// pan, and most steps draw only while paused.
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
				if (isCameraMoveOver && gameStatus != GAME_RUN) {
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
				if (gameStatus != GAME_RUN) {
					studySprite.drawAnimation(4,
							(int) (cEngine.system_count % studySprite.AnimFrame[4].length),
							mc.getX() - cameraX, mc.getY(), g, false, false);

					publicPage.paintSelectFrame(g, mc.getX() - cameraX - 16, mc.getY() - 205, 99, 35);
					studySprite.drawAnimation(11,
							(int) (cEngine.system_count % studySprite.AnimFrame[11].length),
							mc.getX() - cameraX + 211, mc.getY() - 97, g, false, false);

					// the touch area follows the hero on screen
					touchAreas[BUTTON_STUDY][2].left = mc.getX() - cameraX + 138;
					touchAreas[BUTTON_STUDY][2].top = mc.getY() - 114;
					touchAreas[BUTTON_STUDY][2].right = mc.getX() - cameraX + 138 + 100;
					touchAreas[BUTTON_STUDY][2].bottom = mc.getY() - 114 + 37;

					publicPage.drawString(g, "攻击都是自动进行的", 0x931c1c, study_size, true, mc.getX() - cameraX + 184,
							mc.getY() - 162, 17, study_label1);
				}
				break;
			case 5:
				if (gameStatus != GAME_RUN) {
					studySprite.drawAnimation(7,
							(int)(cEngine.system_count % studySprite.AnimFrame[7].length),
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
				if (gameStatus != GAME_RUN) {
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
				if (gameStatus != GAME_RUN) {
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
				if (gameStatus != GAME_RUN) {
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
				if (gameStatus != GAME_RUN && !isCasting) {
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
				if (gameStatus != GAME_RUN) {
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
				if (gameStatus != GAME_RUN) {
					studySprite.drawAnimation(12,
							(int) (cEngine.system_count % studySprite.AnimFrame[12].length), 0, 0, g,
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
	 * Fills a bar: propType 0 is the actor's hp, 1 is the power, anything else the population, for which no bar is filled.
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
			// Population has no colour, so only its x shifts and no bar is filled.
			x += w / 5;
		}

		// Clamped to 0..max; 600 of 1200 on a 147-wide bar fills 73.
		curProp = Math.max(Math.min(curProp, maxProp), 0);

		if (color != NONE) {
			g.setColor(color);
			g.fillRect(x, y, w * curProp / maxProp, 5);
		}
	}

	private void paintCastleAbove(Graphics g, cActor actor) {
		int x;
		// The castle is drawn ±100 from its x; hurt levels 1..6 add frame level × 2 here and level
		// × 2 + 1 in paintCastleBelow.
		if (isFriendActor(actor)) {
			x = 100;
		} else {
			x = -100;
		}
		actor.drawAnimation(g, x + cameraX, cameraY, cameraW, cameraH);

		int frameIndex = getCastleHurtLevel(actor);
		if (frameIndex > 0) {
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
		// After dealCast, animation 1 plays for slot 0 and animation 2 for slot 1; once past its
		// last frame, dealCastOver applies the damage and ends the cast.
		if (isCasting && castingTime == 0) {
			int curButtonType = itemSkillButton[curUsedSkillItemIndex][0];
			if (curUsedSkillItemIndex == 0) {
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

	private void createBombEff(cActor actor) {
		// The blast belongs to the bomb's camp and is dropped when that camp has no free slot.
		cSprite sprite = attEffect[2];
		int camp = actor.camp;

		cActor attEff = new cActor(sprite, ACTOR_TYPE_HURT_EFF);
		attEff.direct = 2;
		attEff.setX(actor.getX());
		attEff.setY(actor.getY() + 1);
		attEff.camp = camp;
		attEff.setAnimation(0, 1);

		// take the first free slot of the camp
		for (int i = 0; i < 40; i++) {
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

		// actor is the unit hit and target the attacker; arcing attackers add no hit effect, since
		// their blast shows instead.
		if (!isParabola(target)) {
			// Castle hits are placed 80 toward the castle's front and 290 lower.
			if (isCastleActor(actor)) {
				sprite = attEffect[1];
				if (isFriendActor(actor)) {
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

			if (sprite != null) {
				// A walking unit's effect is placed three frames of movement ahead.
				if (actor.behavior == 1 && isMonstaerActor(actor) && !isCastleActor(actor)) {
					if (actor.direct == 2) {
						x += MONSTER_DATA[actor.actorType][PARAM_MONSTER_PROP_MOVE_SPEED] * 3;
					} else {
						x -= MONSTER_DATA[actor.actorType][PARAM_MONSTER_PROP_MOVE_SPEED] * 3;
					}
				}

				// the effect belongs to the opposite camp of the hit actor
				int camp = 0;
				if (actor.camp == 0) {
					camp = 1;
				}

				cActor attEff = new cActor(sprite, ACTOR_TYPE_HURT_EFF);
				attEff.direct = 2;
				attEff.setX(x);
				attEff.setY(y + 1);
				attEff.camp = camp;
				attEff.setAnimation(0, 1);
				attEff.enemyActor = actor;

				for (int i = 0; i < 40; i++) {
					if (vActors[camp][i] == null || vActors[camp][i].actorFlag == 0) {
						vActors[camp][i] = attEff;
						attEff.actorIndex = i;
						break;
					}
				}
			}
		}
	}


	// Returns the slot index of the new actor, or NONE when no slot is free.
	private int createActor(int type, int posX, int posY, int direction) {
		// Types 0..49 only.
		if (type >= 0 && type < 50) {
			// Strongholds start neutral, camp NONE, with both pools full.
			if (type == ACTOR_TYPE_STRONGHOLD) {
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
						vStrongholdActors[i].hp = STRONGHOLD_HP;
						vStrongholdActors[i].enemyHp = STRONGHOLD_HP;
						return i;
					}
				}
			}
			else {
				int camp = getCamp(type);
		    	for (int i = 0; i < 40; i++) {
		        	if ( null == vActors[camp][i] || 0 == vActors[camp][i].actorFlag) {
						// All actors of a type share one sprite: castle arrows use sprite 48, the
						// mine 35, the rest their type number.
						if (null == vSprite[type]) {
							if (type == ACTOR_TYPE_BULLET_LIGHT_ARROW || type == ACTOR_TYPE_BULLET_HELL_ARROW) {
				    			vSprite[type] = new cSprite(48);
				    			isButtomArrowAttack = !isButtomArrowAttack;
			    			}
			    			else if (type == ACTOR_TYPE_GOLDMINE) {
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
						// Keeps direct references to the hero, both castles and the mine.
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
						// Types up to 33 start at full hp.
						if (type <= 33) {
							vActors[camp][i].hp = getActorMaxHp(vActors[camp][i]);
						}
						// Friendly units count toward population.
						if (isFriendActor(vActors[camp][i]) && !isCastleActor(vActors[camp][i]) && !isBulletActor(vActors[camp][i])) {
							curPopu += MONSTER_DATA[type][PARAM_MONSTER_PROP_POPU];
						}
						return i;
					}
		    	}
			}
		}
		return NONE;
	}

	private void createRewardMoneyIndex() {
		while (true) {
			// Index 0 wins if its draw is at most 40, else index 1 gets its own draw against 35,
			// then index 2 against 25; the pass repeats until one wins, so these are per-draw
			// thresholds, not final shares.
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
		// Enemies appear at the enemy end of the level, or on fight levels at the leftmost
		// stronghold the enemy holds.
		int posX = LEVEL_LEN[curLevel] - ENEMY_CREATE_POS_OFFSET;
		if (curLevelType == LEVEL_FIGHT) {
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
		// A random lane different from the previous enemy's.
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
		// Bosses always take the middle lane.
		if (actorType >= 12 && actorType <= 14
				|| actorType >= 27 && actorType <= 29) {
			posyIndex = 1;
		}
		int posY = MONSTER_POSY[posyIndex];
		return createActor(actorType, posX, posY, 1);
	}

	private void createBullet(cActor fatherActor, cActor enemy) {
		// The bullet type is the shooter's index in ACTOR_TYPE_TO_BULLET + 36.
		for (int i = 0; i < ACTOR_TYPE_TO_BULLET.length; i++) {
			if (fatherActor.actorType == ACTOR_TYPE_TO_BULLET[i]) {
				int x = fatherActor.getX();
				int y = fatherActor.getY();
				// Castle arrows start from one of two points chosen by isButtomArrowAttack.
				if (isCastleActor(fatherActor)) {
					if (isButtomArrowAttack) {
						x += (0 + 26);
						y += (51 + 137);	
					} else {
						x += (92 + 26);		
						y += (0 + 137);
					}
				}
				int ret = createActor(i + 36, x, y, fatherActor.direct);
				if (NONE != ret) {
					// Damage is fixed at launch from the shooter's attack.
					vActors[fatherActor.camp][ret].damage = getActorAttack(fatherActor);
					vActors[fatherActor.camp][ret].setAnimation(0, -1);
					int speedX;
					if (isCastleActor(fatherActor)) {
						speedX = CASTLE_ATTACK_SPEED;
					} else {
						speedX = MONSTER_DATA[fatherActor.actorType][PARAM_MONSTER_PROP_SPEED];
					}
					// Enemy shots fly left.
					if (!isFriendActor(fatherActor)) {
						speedX = -speedX;
					}
					if (!isParabola(vActors[fatherActor.camp][ret])) {
						// Types 13 and 28 aim from 150 higher.
						if (fatherActor.actorType == 13 
								|| fatherActor.actorType == 28) {
							y = y - 150;
						}
						int speedY = 0;
						if (!isCastleActor(enemy) && x != enemy.getX()) {
							// Aims a straight shot so it reaches the target's y as it covers the x
							// gap. For example, dy 60, speedX 24 and an x gap of 240 give speedY
							// 6. Castle targets, and a target at the shooter's own x, get a flat
							// shot.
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
		// Gives back population, frees the slot and drops the shared sprite when no actor of the
		// type is left.
		if (isFriendActor(actor) && !isCastleActor(actor) && !isBulletActor(actor) && !isStrongholdActor(actor)) {
			curPopu -= MONSTER_DATA[actor.actorType][PARAM_MONSTER_PROP_POPU];
		}
		actor.actorFlag = 0;
		vActors[actor.camp][actor.actorIndex] = null;
		vSprite[actor.actorType].useTimes--;
		if (vSprite[actor.actorType].useTimes <= 0) {
			vSprite[actor.actorType] = null;
		}
	}

	private boolean isRewardLevel() {
		return curLevelType == LEVEL_REWARD;
	}

	private boolean isStudyLevel() {
		return curLevelType == LEVEL_STUDY;
	}

	private boolean isLiveModeOver() {
		return curLevelType == LEVEL_LIVE && autoSendTroopsTimes >= LEVEL_LIVE_TIMES;
	}
	
	private boolean isMcControlable() {
		// Not while attacking or dying.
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
		return actor.actorType == ACTOR_TYPE_BULLET_LIGHT_ARROW 
				|| actor.actorType == ACTOR_TYPE_BULLET_HELL_ARROW;
	}
	private boolean isActorInScreen(cActor actor) {
		int w = actor.getFrameRect()[RECT_W];
		int h = actor.getFrameRect()[RECT_H];
		// Bullets always count as on screen.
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
		return (actor != null) && (actor.actorType == ACTOR_TYPE_GOLDMINE);
	}

	private boolean isStrongholdActor(cActor actor) {
		return (actor != null) && (actor.actorType == ACTOR_TYPE_STRONGHOLD);
	}

	private boolean isCastleActor(cActor actor) {
		return (actor != null) && (actor.actorType == ACTOR_TYPE_LIGHTCASTLE || actor.actorType == ACTOR_TYPE_HELLCASTLE);
	}

	private boolean isMonstaerActor(cActor actor) {
		return actor.actorType >= 0 && actor.actorType <= 31;
	}

	private boolean isBulletActor(cActor actor) {
		return actor.actorType >= 36 && actor.actorType <= 50;
	}

	private boolean isFriendActor(cActor actor) {
		// Neutral strongholds never match.
		return mc.camp == actor.camp;
	}

	private boolean isFoundEnemy(cActor me, cActor enemy) {
		boolean result = false;
		if (enemy == null) {
		}
		else if (me.camp != enemy.camp && !isStrongholdActor(me) && !isGoldMineActor(me)) {
			// A range check along x only; strongholds and the mine never look for enemies.
			int offset = 0; 
			if (isGoldMineActor(enemy)) {
				offset = ATTACK_GOLDMINE_OFFSET;
			}
			int range;
			// Castle reach is shortened by 100.
			if (isCastleActor(me)) {
				range = CASTLE_DATA[curLevel][CASTLE_PARAM_ATTACK_RANGE];
				range -= 100;
			} else {
				// Units on lane i lose i × ATTACK_OFFSETY of reach, and a mine target adds
				// ATTACK_GOLDMINE_OFFSET.
				if (isFriendActor(me)) {
					for (int i = 0; i < MONSTER_POSY.length; i++) {
						if (me.getY() == MONSTER_POSY[i]) {
							offset = offset - i * ATTACK_OFFSETY;
						}
					}
				} else {
					for (int i = MONSTER_POSY.length - 1; i >= 0; i--) {
						if (me.getY() == MONSTER_POSY[i]) {
							offset = offset - i * ATTACK_OFFSETY;
						}
					}
				}
				range = MONSTER_DATA[me.actorType][PARAM_MONSTER_PROP_ATTACK_DIST];
			}
			result = Math.abs(me.getX() - enemy.getX()) <= (range + offset)? true: false;
			// Tutorial step 3: the first contact pauses, moves to step 4 and reports no enemy.
			if (result && isStudyLevel() && (studyStep == 3)) {
				gameStatus = GAME_PAUSE;
				studyStep++;
				result = false;
			}
		}
		return result;
	}

	private boolean isMyCastle(cActor actor) {
		// Hero type 31 owns the light castle and type 30 the hell castle.
		return (actor.camp == mc.camp) &&( ((actor.actorType == ACTOR_TYPE_LIGHTCASTLE && mc.actorType == 31) 
				|| ( actor.actorType == ACTOR_TYPE_HELLCASTLE && mc.actorType == 30)) );
	}

	private boolean isEnemyCastle(cActor actor) {
		return (actor.camp != mc.camp) &&( ((actor.actorType == ACTOR_TYPE_LIGHTCASTLE && mc.actorType == 30) 
				|| ( actor.actorType == ACTOR_TYPE_HELLCASTLE && mc.actorType == 31)) );
	}

	private int isShowStory(int level) {
		// Levels 5, 12 and 20 lead to stories 2, 4 and 6.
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
	private boolean isInRandom(int chance) {
		return chance >= MathUtil.getRandom(0, 100);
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
		||actor.actorType == ACTOR_TYPE_LIGHTCASTLE
		||actor.actorType == ACTOR_TYPE_HELLCASTLE
		;	
	}

	private boolean isBulletMultiAttack(int bulletType) {
		boolean result = false;
		// Bullet types 36..47 whose shooter has the ranged attack type.
		if ( bulletType >= 36 && bulletType < 48) {
			if (MONSTER_DATA[ACTOR_TYPE_TO_BULLET[bulletType - 36]][PARAM_MONSTER_PROP_ATTACK_TYPE] == MONSTER_ATTACK_TYPE_RANGE) {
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
    	// Largest cooldown left among filled soldier slots.
    	for (int i = 0; i < 8; i++) {
    		if (getMaxCd(BUTTON_SOLDIER, i) != NONE) {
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
		// Collects the camp's stronghold x values and bubble-sorts them; owning 930 and 350 gives
		// 350 for flag 0 and 930 otherwise.
		for (int m = 0; m < num; m++) {
			if (vStrongholdActors[m].camp == camp) {
				vPos[cnt] = vStrongholdActors[m].getX();
				cnt++;
			}
		}
		if (cnt > 0) {
			for(int i = 0; i < cnt; i++) {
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
            	// Counts units other than the hero that still have hp or are active.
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
		// 0..6 by lost hp: 600 lost of 1000 gives 3.
		return (getActorMaxHp(actor) - actor.hp) * 6 / getActorMaxHp(actor);
	}
	public static int getrMaxUpgradeLevel(int type) {
		// 升级上限随着士兵的类型
		int [] actorRadioLevel = {6, 9, 12, 15};
		int monsterLevel = 0;
    	// Tier is type / 3 for types 0..11, (type − 15) / 3 for 15..26, else 0; type 20 is tier 1
    	// with cap 9.
    	if (type <= 11) {
    		monsterLevel = type / 3;
    	}
    	else if (type <= 26 && type >= 15 ) {
    		monsterLevel = (type - 15) / 3;
    	}
		return actorRadioLevel[monsterLevel];
	}

	private int getMaxPower() {
		// The power limit raised by equipPower percent: 1200 with 50 gives 1800.
		return CASTLE_DATA[curLevel][CASTLE_PARAM_POWER_LIMIT] * (equipPower + 100) / 100; 
	}

	private int getCamp(int actorType ) {
		int ret;
		// Camp 1 holds types 0..14, hero 30, the hell castle, bullets 36..41 and the hell arrow;
		// 36..41 are the bullets of the first six shooters in ACTOR_TYPE_TO_BULLET, all camp 1
		// types. The mine joins the enemy camp and strongholds have none.
		if ((actorType >= 0 && actorType <= 14)
				|| actorType == 30
				|| actorType == ACTOR_TYPE_HELLCASTLE
				|| (actorType >= 36 && actorType <= 41) || (actorType == ACTOR_TYPE_BULLET_HELL_ARROW)) {
			ret = 1;
		} 
		else if (actorType == ACTOR_TYPE_STRONGHOLD ) {
			ret = NONE;
		} 
		else if (actorType == ACTOR_TYPE_GOLDMINE) {
			ret = getEnemyCamp();
		} else {
			ret = 0;
		}
		return ret;
	}

	private int getMonsterAttack(cActor actor) {
    	int  monsterLevel = cEngine.saveData.actorLevel[actor.actorType];
    	
    	// Friendly units at level L gain (L − 1) × 2 + 1 percent attack: level 3 gives 5 %, so 100
    	// becomes 105, plus halo slot 0. Enemies get no level bonus.
    	int attack = monsterLevel > 0? ((monsterLevel -1) * 2 + 1): 0; 
    	int attackRadio =  attack + 100;
    	
    	if (!isFriendActor(actor)) {
    		attackRadio = 100;
    	}
    	int result = halo[actor.camp][0] + MONSTER_DATA[actor.actorType][PARAM_MONSTER_PROP_ATTACK_POWER] * attackRadio / 100;
    	// Tutorial step 7 makes the lesson enemy overwhelming and the player's unit harmless.
    	if (isStudyLevel()) {
        	if (studyStep == 7) {
    	    	if (actor.actorType == STUDY_ENEMY_ACTOR) {
    	    		result = 10000;
    	    	} 
    	    	else if (actor.actorType == STUDY_MY_ACTOR) {
    	    		result = 0;
    	    	}
        	}
    	}
    	return result; 
	}



	private int getMonsterDefence(cActor actor) {
		int  monsterLevel = cEngine.saveData.actorLevel[actor.actorType];
		// The same friendly level bonus, 0 at level 1; enemies get only the halo.
		int fix = monsterLevel == 1? 0: (monsterLevel -1) * 2 + 1;
		if (!isFriendActor(actor)) {
			fix = 0;
		}
		return halo[actor.camp][1] + fix;
	}

	private int getMCAttack() {
		// Item bonus, hero level attack, halo and talent added; 10000 during the tutorial.
		int att = itemAttackPower + MC_DATA[mc.camp][cEngine.saveData.actorLevel[mc.actorType]][PARAM_MC_PROP_ATTACK] + halo[mc.camp][0] + skillAttackPower;
    	if (isStudyLevel() && !isStudyOver) {
    		att = 10000;
    	}
		return att;
    }

	private int getMCDefence() {
		return itemDefencePower + halo[mc.camp][1] + skillDefencePower;
	}
	private int getActorAttack(cActor actor) {
		return isMCActor(actor) ? getMCAttack(): 
			(isCastleActor(actor)? CASTLE_DATA[curLevel][CASTLE_PARAM_ATTACK_POWER] 
		            : (isBulletActor(actor)? actor.damage: getMonsterAttack(actor)));
	}
	
	private int getActorDefence(cActor actor) {
		return isMCActor(actor)? getMCDefence(): (isCastleActor(actor) || isStrongholdActor(actor) || isGoldMineActor(actor)? 0 : getMonsterDefence(actor));
	}

	private int getActorAttackInterval(cActor actor) {
		int result = 1;
		if (isCastleActor(actor)) {
			result = CASTLE_DATA[curLevel][CASTLE_PARAM_ATTACK_SPEED];
		} else {
			int attackInterval = MONSTER_DATA[actor.actorType][PARAM_MONSTER_PROP_ATTACK_INTERVAL];
			int debuff = actor.getDebuffValue(1);
			// Percent of the base interval: 100 − halo slot 3 + slow debuff − talent, at least 1
			// %, and the result at least 1. Base 20 with halo 30 and talent 10 gives 12.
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
			int monsterSpeed = MONSTER_DATA[actor.actorType][PARAM_MONSTER_PROP_MOVE_SPEED];
			int debuff = actor.getDebuffValue(2);
			// Base speed scaled by the speed debuff and the talent, in percent.
			result =  (monsterSpeed * (100 + debuff + skillMoveSpeed) / 100);
		}
		return result;
	}


	private int getActorMaxHp(cActor me) {
		int h = 0;
		if (isMCActor(me)) {
			h = MC_DATA[me.camp][cEngine.saveData.actorLevel[me.actorType]][PARAM_MC_PROP_HP] + skillHp; // 英雄包括技能升级
		}
		else if (isCastleActor(me)) {
			h = CASTLE_DATA[curLevel][CASTLE_PARAM_HP];
		}
		else if (isStrongholdActor(me)) {
			h = STRONGHOLD_HP;
		}
		else if (isGoldMineActor(me)) {
			h = GOLD_HP;
		}
		else {
			// Friendly monsters at level L gain (L − 1) × 2 + 1 percent hp, so 150 at level 2
			// gives 154; enemies use the base.
			int t = 0;
			int toplevel = cEngine.saveData.actorLevel[me.actorType];
			if(toplevel > 0) {
				t = (toplevel-1)*2+1;
			}
			t += 100;
			if (!isFriendActor(me))
				t = 100;
			h = MONSTER_DATA[me.actorType][PARAM_MONSTER_PROP_HP]*t/100;
		}
		return h;
	}

	private int getCurPopu() {
		return curPopu;
	}
	
	private int getMaxPopu() {
		return equipPopu+CASTLE_DATA[curLevel][CASTLE_PARAM_POPU];
	}

	private float getCurCd(int buttonType, int i) {
		return buttonType == BUTTON_SOLDIER ? soldierButton[i][1] : itemSkillButton[i][1];
	}
	
	private int getMaxCd(int buttonType, int index) {
		int cd = 0;
		// A soldier's cooldown is its base cut by equipment and talent percent: 150 with 10 and 10
		// gives 120. Items use their ITEM_DATA time, skills SKILL_CD cut by equipSkillCD.
		if(buttonType == BUTTON_SOLDIER) {
			int type = (int) soldierButton[index][0];
			if(type == NONE)
				cd = NONE;
			else 
				cd = (100-equipSoldierCD-skillCD)*MONSTER_DATA[type][PARAM_MONSTER_PROP_CD]/100;
		}
			else {
				int type = itemSkillButton[index][0];
				if(type == NONE) {
					cd = NONE;
					return cd;
				}
				if(index >= 2 && index <= 7) // item
					cd = ITEM_DATA[type][ITEM_PARAM_TIME];
				else
					cd = (short) (SKILL_DATA[type][SKILL_CD]*(100-equipSkillCD)/100);
			}
		return cd;
	}
	
	private void dealPressNum9() {
		if(curShowHelpIndex != NONE) {
			int dealIndex = NONE;
			// Each hint maps to its item slot, type + 2; using it clears the hint.
			if(curShowHelpIndex == HELP_HP)
				dealIndex = 2;
			else if(curShowHelpIndex == HELP_POWER)
				dealIndex = 3;
			else if(curShowHelpIndex == HELP_RELIFE)
				dealIndex = 6;
			else if(curShowHelpIndex == HELP_CD)
				dealIndex = 7;
			else if(curShowHelpIndex == HELP_ATTACK)
				dealIndex = 4;
			else if(curShowHelpIndex == HELP_DEFENCE)
				dealIndex = 5;
			if(dealIndex != NONE) {
				vItemHelp[curShowHelpIndex] = HELP_UNACTIVED;
				itemHelpShowTime = 0;
				dealSkillItem(dealIndex);
			}
		}
	}

	private void dealCastOver(int buttonIndex) {
		// Skill damage reaches every active enemy monster on screen, 10000 in tutorial step 9, and
		// is applied on their next update.
		int dam = SKILL_DATA[buttonIndex][SKILL_BASE_VALUE];
		if(isStudyLevel() && studyStep == 9) 
			dam = 10000;
		for(int j=0; j<40; j++) {
			cActor e = vActors[getEnemyCamp()][j];
			if(e == null || !isMonstaerActor(e) || !cEngine.testFlag(e.actorFlag, 8) || !isActorInScreen(e))
				continue;
			e.sendEvent(CurCamp | 0x400, dam);
		}
		
		gameStatus = GAME_RUN; // 回到正常状态
		isCasting = false;
	}

	private void dealCast(int buttonIndex) {
		// Restarts the skill's animation from its first frame: types 0 and 6 use skillAnim1, 1 and
		// 7 skillAnim2.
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
		
		// Outside the tutorial the cast counts toward achievements 13 and 14.
		if(!isStudyLevel()) {
			publicPage.db.SaveProp(String.valueOf(100301 + buttonIndex), 1, 1); // 施法次数
			cEngine.saveData.castTimes++;
			dealAchieve(cEngine.saveData.castTimes,13);
			dealAchieve(cEngine.saveData.castTimes,14);
		}
		isUIDrawed = false;
		castingTime = 0;
		// Casting holds the world still until paintCast finishes.
		gameStatus = GAME_CASTING;
		isCasting = true;
		skill_start_index = NONE;
	}

	private void dealItem(int buttonIndex) {
		String sound = "";
		int itemType = itemSkillButton[buttonIndex][0];
		// Starts the full cooldown; one-shot items then cut it to 1 so updateItemSkill applies
		// them once on the next frame.
		itemSkillButton[buttonIndex][1] = getMaxCd(BUTTON_SKILL_ITEM, buttonIndex); // 启动CD
		if(itemType == 0) { // 血瓶
			sound = "hero_heal.ogg";
			itemSkillButton[buttonIndex][1] = 1; // 立即生产
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100303", 1, 1);
				cEngine.saveData.xuepingTimes++;
				dealAchieve(cEngine.saveData.xuepingTimes,15);
				dealAchieve(cEngine.saveData.xuepingTimes,16); // 使用血瓶
		
			}
		}
		else if(itemType == 1) { // 能量瓶
			sound = "hero_heal.ogg";
			itemSkillButton[buttonIndex][1] = 1; // 立即生产
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100304", 1, 1);
				cEngine.saveData.nengliangTimes++;
				dealAchieve(cEngine.saveData.nengliangTimes,17);
				dealAchieve(cEngine.saveData.nengliangTimes,18); // 使用能量
			}
		}
		else if(itemType == 2) { // 狂怒
			sound = "hero_heal.ogg";
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100305", 1, 1);
				cEngine.saveData.kuangnuTimes++;
				dealAchieve(cEngine.saveData.kuangnuTimes,19);
				dealAchieve(cEngine.saveData.kuangnuTimes,20); // 狂怒术
			}
			// Lasting items show their overlay countdown.
			mask_cd[mask_skill][buttonIndex].start();
		}
		else if(itemType == 3) { // 护体
			sound = "hero_heal.ogg";
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100306", 1, 1);
				cEngine.saveData.hutiTimes++;
				dealAchieve(cEngine.saveData.hutiTimes,25);
				dealAchieve(cEngine.saveData.hutiTimes,26);
			}
			mask_cd[mask_skill][buttonIndex].start();
		}
		else if(itemType == 4) { // 复活
			sound = "hero_revival.ogg";
			itemSkillButton[buttonIndex][1] = 1; // 立即生产
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100307", 1, 1);
				cEngine.saveData.relifeTimes++;
				dealAchieve(cEngine.saveData.relifeTimes,21);
				dealAchieve(cEngine.saveData.relifeTimes,22);
			}
		}
		else if(itemType == 5) { // 勿视
			sound = "hero_heal.ogg";
			itemSkillButton[buttonIndex][1] = 1; // 立即生产
			if(!isStudyLevel()) {
				publicPage.db.SaveProp("100308", 1, 1);
				cEngine.saveData.wushiTimes++;
				dealAchieve(cEngine.saveData.wushiTimes,23);
				dealAchieve(cEngine.saveData.wushiTimes,24);
			}
		}

		gameStatus = GAME_RUN; // 回到正常状态
		Cocos2dxSound.getInstance().playEffect(sound);
	}

	private void dealAttack(cActor me, cActor enemy) {
		if(enemy.behavior == 4) { // 停止攻击
			updateActorBehavior(me, 0);
		} else {
			// attackInterval 0 lets the attack begin at once.
			updateActorBehavior(me, 2);
			me.attackInterval = 0;
		}
	}
	private void dealStrongHoldHurt(cActor me, int dam, int enemyCamp) {
		// Enemy attackers wear down enemyHp and the player's side wears down hp; at 0 the
		// stronghold joins the attacker's camp and raises a death event that updateStrongStoneAI
		// turns into the capture.
		if(enemyCamp != mc.camp) {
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
		// Refused outside GAME_RUN and on empty slots.
		if (gameStatus != GAME_RUN)
			return;
		int type = (int) soldierButton[buttonIndex][0];
		if (type == -1)
			return;
		if(soldierButton[buttonIndex][1] > 0) { // CD
			if(!isShowWaitCD) {
				isShowWaitCD = true;
				activeUISprite.curAf = 0; // 提示没cd
			}
		} else {
			// Short power shows the warning and turns on the power hint.
			int power = MONSTER_DATA[type][PARAM_MONSTOR_PROP_POWER];
			if (curPower < power) {
				if(!isShowNeedPower) {
					isShowNeedPower = true;
					activeUISprite.curAf = 0;
				}
				vItemHelp[HELP_POWER] = HELP_ACTIVE;
			} else {
				int popu = MONSTER_DATA[type][PARAM_MONSTER_PROP_POPU];
				// A population over the cap shows its warning.
				if (getCurPopu()+popu > getMaxPopu()) {
					if(!isShowRk) {
						isShowRk = true;
						activeUISprite.curAf = 0;
					}
				}
				 else {
					 curUsedSkillItemIndex = buttonIndex;
					 // Slots 0..4 cost only power; 5..7 also cost gold, free in the tutorial, and
					 // the save is written at once.
					 if(buttonIndex < 5) {
						 dealSendSoldier(buttonIndex);
						 mask_cd[mask_solider][buttonIndex].start();
					 }
					 else {
						 int gold = spend_gold[2][buttonIndex-5];
						 if(cEngine.saveData.gold < gold && !isStudyLevel()) {
							 publicPage.callPop(POP_BUTTON_NO_GOLD);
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
		int power = MONSTER_DATA[type][PARAM_MONSTOR_PROP_POWER];
		int ran = 0;
		// A random lane different from the previous friendly one.
		do {
			ran = MathUtil.getRandom(0, MONSTER_POSY.length-1);
			
		} while(prevFriendPosyIndex == ran);
		prevFriendPosyIndex = ran;
		int x = MY_SOLDIER_POSX;
		// On fight levels soldiers start at the rightmost stronghold the player owns.
		if(curLevelType == LEVEL_FIGHT) {
			int pos = getStrongHoldPos(1, mc.camp);
			if(pos != NONE)
			 x = pos;
		}
		createActor(type, x, MONSTER_POSY[ran], 2);
		soldierButton[buttonIndex][1] = getMaxCd(BUTTON_SOLDIER, buttonIndex); // CD
		mask_cd[mask_solider][buttonIndex].setmTime(getMaxCd(BUTTON_SOLDIER, buttonIndex)/15f);
		
		for(int j=0; j<8; j++) { // 负CD归零
			if(NONE != soldierButton[j][0] && soldierButton[j][1] < 0)
				soldierButton[j][1] = 0;
		}
		// A cooldown over 75 turns on the clock hint.
		if(isStudyLevel() == false && soldierButton[buttonIndex][1] > 75)
			vItemHelp[HELP_CD] = HELP_ACTIVE;
		Log.e("Attrack+Defence", "~~~~~~~~~~~~");
		if(getFriendNum() >= 5) { // 场上有最少5个友军
			Log.e("Attrack+Defence", "Attrack  "+vItemHelp[HELP_ATTACK] +"   Defence   "+ vItemHelp[HELP_DEFENCE]+"~~~~~~~~~~~~");
			if(vItemHelp[HELP_ATTACK] != HELP_ACTIVE && vItemHelp[HELP_DEFENCE] != HELP_ACTIVE) { // 一个都没出现
				ran = MathUtil.getRandom(0, 1); 
				Log.e("Attrack+Defence", ran+"!!!!!!!!!!!!!");
				if(itemSkillButton[2+ran][1] <= 0)
				vItemHelp[ran+HELP_ATTACK] = HELP_ACTIVE; // 随机提示攻或防
			}
		}
		for(int j=0; j<8; j++) {
			if(-1 != soldierButton[j][0] && soldierButton[j][1] > 0 && soldierButton[j][1] < 0)
				soldierButton[j][1] = 0;
		}
		
		// Power is paid once the unit exists.
		curPower -= power;
		sendTroopNum++;
		// Gold soldiers count toward achievements 27 and 28.
		if(buttonIndex >= 5 && !isStudyLevel()) {
			publicPage.db.SaveProp(String.valueOf(100401 + (buttonIndex-5)), 1, 1); // 领地刷兵次数
			cEngine.saveData.callSoldierTimes++;
			dealAchieve(cEngine.saveData.callSoldierTimes,27);
			dealAchieve(cEngine.saveData.callSoldierTimes,28);
		}
	}
	private void dealSkillItem(int buttonIndex) {
		if(gameStatus != GAME_RUN) { // 施法中
			return;
		}
		if(itemSkillButton[buttonIndex][1] > 0) // CD
			return;
		int type = itemSkillButton[buttonIndex][0];
		
		// Heal needs a living hero and revive a dead one.
		if((type == 0 && mc.hp <= 0 && buttonIndex >= 2))
			return;
		if((type == 4 && mc.hp > 0 && buttonIndex >= 2))
			return;
		
		curUsedSkillItemIndex = buttonIndex;

		if(isStudyLevel()) {
		}
{
		// Price: skills from spend_gold[0], items from spend_gold[1] by slot − 2; free in the
		// tutorial.
		int gold = 0;
		if(curUsedSkillItemIndex < 2)
			gold = spend_gold[0][curUsedSkillItemIndex];
		else
			gold = spend_gold[1][curUsedSkillItemIndex-2];
		if(cEngine.saveData.gold < gold && !isStudyLevel()) {
			publicPage.callPop(POP_BUTTON_NO_GOLD);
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

	private boolean dealDebuff(cActor enemy, int effect) {
		// Rolls the effect's chance; row 4 keeps its chance in column 3.
		int chance = -1;
		if(effect == 4)
			chance = MONSTER_EFFECT_DATA[effect][3];
		else			
			chance = MONSTER_EFFECT_DATA[effect][EFFECT_INDEX_PERCENT];
		if(!isInRandom(chance))
			return false;
		int value = MONSTER_EFFECT_DATA[effect][EFFECT_INDEX_VALUE];
		int time = MONSTER_EFFECT_DATA[effect][EFFECT_INDEX_TIME];
		// Effect 0 slows attacks (debuff 1) and effects 2 and 3 stun (debuff 3), with no extra
		// damage; effect 4 slows movement (debuff 2) and effect 5 only adds damage, and both
		// return true.
		if(effect == 0)
		{
			enemy.addDebuff(1, value, time);
		}
		else if(effect == 2 || effect == 3) {
			enemy.addDebuff(3, value, time);
		}
		else if(effect == 4) {
			enemy.addDebuff(2, MONSTER_EFFECT_DATA[effect][1], MONSTER_EFFECT_DATA[effect][2]);
			return true;
		}
		else if(effect == 5) {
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
		// Camp 0 earns boss achievement 2, 3 or 4 by how many boss levels come before this one.
		if(curLevelType == LEVEL_BOSS) {
			int index = 0;
			for(int i=0; i<LEVEL_DATA.length; i++) {
				if(LEVEL_DATA[i] != LEVEL_BOSS)
					continue;
				if(curLevel == i)
					break;
				index++;
			}
			if(CurCamp == 0)
			addAchieve(index+2);
		}
		// Achievement 5 needs sendTroopNum to equal its target.
		dealAchieve(sendTroopNum, 5);
		// Achievement 6 needs the run time, in frames, to be within its target.
		if(gameRunTime > 0 && gameRunTime <= ACHIEVE_DATA[6][ACHIEVE_PARAM_VALUE])
			 addAchieve(6);
	}

	private void modifyActorHp(cActor me, int dam) {
		// Monsters with effect 1 ignore the change by that effect's chance.
		if(isMonstaerActor(me))
		if(MONSTER_DATA[me.actorType][PARAM_MONSTER_PROP_EFFECT1] == 1 || MONSTER_DATA[me.actorType][PARAM_MONSTER_PROP_EFFECT2] == 1)
		if(isInRandom((MONSTER_EFFECT_DATA[1][EFFECT_INDEX_PERCENT])))
			return;
		// The mine loses no hp: damage piles up and each full GOLD_DROP_DAMAGE drops a coin, with
		// the rest carried, so 100 carried plus a 150 hit gives 2 coins and 10 carried.
		if(isGoldMineActor(me)) {
			goldHurtDamage += Math.abs(dam);
			int num = goldHurtDamage/GOLD_DROP_DAMAGE;
			goldHurtDamage %= GOLD_DROP_DAMAGE;
			for(int i=0; i<num; i++) { // 每120伤害生成1个金币
				int id = MathUtil.getRandom(0, 2);
				cSprite s = new cSprite(56+id);
				vGold.addElement(s);
			}
		}
		else {
			// Tutorial: the player's castle, and the hero until the lesson ends, take no change.
			if(isStudyLevel() && ((isCastleActor(me) && isFriendActor(me)) 
					|| (isMCActor(me) && !isStudyOver)) )
				return;
			me.hp = Math.max(me.hp+dam, 0);
			me.hp = Math.min(me.hp, getActorMaxHp(me));
			// Reaching 0 raises the death event handled by the unit's AI.
			if (me.hp == 0) {
				me.sendEvent(2048, 0);
			}
			// Labels follow hero 31 and the light castle in camp 0 and the hell castle in camp 1.
			if(me.camp == 0) {
			if (me.actorType == 31)
				mc_hp.setCaption(me.hp+"/"+getActorMaxHp(me));
			else if(me.actorType == ACTOR_TYPE_LIGHTCASTLE)
				my_cast_hp.setCaption(me.hp+"/"+getActorMaxHp(me));
			}
			else
			if(me.actorType == ACTOR_TYPE_HELLCASTLE) {
				enemy_cast_hp.setCaption(me.hp+"/"+getActorMaxHp(me));
			}
		}
	}
	
	private void actorDie(cActor me) {
		// Enemy units lengthen the kill streak.
		if(!isFriendActor(me) && !isCastleActor(me) && !isStrongholdActor(me)) {
			totalKillNum++;
			KillNumTime = KILL_NOTICE_TIME;
		}
		if(isCastleActor(me)) {
			updateCastleDie(me);
		}
		// A dead hero leaves the camera focus at its spot and swaps the revive icons.
		if(isMCActor(me)) {
			cameraFocus = mc.getX();
			updateRelife();
		}
	}


    private void callPopMsg(int messageID) {
        // The box sprite is made on first use, since the box pops draw it.
        if (boxSprite == null) {
            boxSprite = new cSprite(72);

        }
        publicPage.callPop(messageID);
    }

    private Vector sortActorY(cActor[] actorOrder) {
        // Insertion sort of active actors into a new Vector; equal values keep their order.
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

    private Vector sortActorX(cActor[] actorOrder) {
        // The same insertion by x, with bullets left out.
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
        // Equal thresholds keep their table order, since insertion goes before the first larger
        // value.
        for (int i = 0; i < ENEMY_COME[CurCamp][curLevel].length; i++) {
            if (ENEMY_COME[CurCamp][curLevel][i][1] != 0) {
                continue;
            }
            int size = sortOrder.size();
            if (size != 0) {
                int j;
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
        // The reward level reopens an hour later, stored as day << 16 | hour << 8 | minute; at
        // 23:40 on day 5 this stores day 6, hour 0, minute 40.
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
            cEngine.saveData.goldLevelTime = (dayV << 16) + (hourV << 8) + minuteV;
            newResartRewordNotice = 1;
        }
        // Progress advances only when the newest level is won, not past the last site, and not on
        // the tutorial or reward level; reaching level 5 raises the reward notice.
        if (curLevel == cEngine.saveData.curLevel[CurCamp]) {
            if (!isStudyLevel() && (cEngine.saveData.curLevel[CurCamp] < LEVEL_DATA.length - 1) && !isRewardLevel()) {//推进流程(普通关卡)
                cEngine.saveData.curLevel[CurCamp] = (byte) (cEngine.saveData.curLevel[CurCamp] + 1);
                if (cEngine.saveData.curLevel[CurCamp] == 5) {
                    newRewordNotice = 1;
                }
            }
        }
        // Level experience for ordinary levels.
        if (!isRewardLevel() && !isStudyLevel()) {
            addExp(LEVEL_EXP[curLevel]);//加经验
        }

        int iStart = 0;
        int iEnd = 0;
        // Talent rows 2..5 or 8..11; the first unlearned one whose column 3 equals the new level
        // is announced.
        if (CurCamp == 0) {
            iStart = 2;
            iEnd = 6;
        } else {
            iStart = 8;
            iEnd = 12;
        }
        for (int i = iStart; i < iEnd; i++) {//天赋解锁
            if (cEngine.saveData.skillLevel[i] == 0) {
                int openLevel = SKILL_DATA[i][3];
                if (openLevel == cEngine.saveData.curLevel[CurCamp]) {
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
            iEnd = iStart + 9;
        }
        // Camp 1 checks monster slots 0 to 7, and camp 0 checks slots 15 to 23. A
        // MONSTER_DATA[i][12] value of 0 means the monster is never unlocked here. At most one
        // soldier is flagged per victory.
        for (int i = iStart; i < iEnd; i++) {//解锁
            if (cEngine.saveData.actorLevel[i] == NONE) {
                int openLevel = MONSTER_DATA[i][PARAM_MONSTER_PROP_OPEN];
                if (openLevel != 0 && openLevel == cEngine.saveData.curLevel[CurCamp]) {
                    newSoldier = i;
                    break;
                }
            }
        }

        // Saved before the banner.
        cEngine.recordDataSave();
        if (curLevelType == LEVEL_LIVE) {
            gameStatus = GAME_VICTORY;
            Cocos2dxSound.getInstance().playEffect("hero_win.ogg");
        }

        failNum = 0;
        // A 35-frame banner, run by paintUIActive.
        VictoryTime = SHOW_TIP_TIME + 5;
    }

    private void gameFailed() {
        // Saves, stops the music, starts the 30-frame banner and picks one of three tips.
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
            // Only equality fires, so it triggers on the exact count; never in the tutorial.
            if (value == ACHIEVE_DATA[type][ACHIEVE_PARAM_VALUE] && !isStudyLevel()) {
                addAchieve(type);
                isGetAchieve = true;
            }
        }
        return isGetAchieve;
    }

    public static boolean addExp(int exp) {
        boolean isMCLevUP = false;
        int index = 0;
        if (CurCamp == 0) {
            index = 31;
        } else {
            index = 30;
        }
        // Walks level costs from the current level: each cost fully covered adds a level, and the
        // rest stays as stored experience. With 20 stored, 100 gained and costs 35, 80, 155, the
        // first two fit: 2 levels and 5 left.
        int level = cEngine.saveData.actorLevel[index];
        if (level < MC_DATA[CurCamp].length) {
            mcLevelPrev = cEngine.saveData.actorLevel[index];
            int add = 0;
            int allExp = exp + cEngine.saveData.exp[CurCamp];

            int needExpSum = 0;
            int needExp;
            for (int i = level; i < MC_DATA[CurCamp].length; i++) {
                needExp = MC_DATA[CurCamp][i][PARAM_MC_PROP_EXP];
                needExpSum += needExp;
                if (needExpSum > allExp) {
                    needExpSum -= needExp;
                    allExp -= needExpSum;
                    break;
                }
                add++;
            }
            // At the top level the experience spent on the last costs is taken off as well.
            if (level + add == MC_DATA[CurCamp].length) {
                allExp -= needExpSum;
            }
            if (add == 0) {
                cEngine.saveData.exp[CurCamp] = allExp;
            } else {
                isMCLevUP = true;
                cEngine.saveData.actorLevel[index] += add;
                cEngine.saveData.exp[CurCamp] = allExp;
                // mcLevelPrev and mcLevelUP keep the old and new hero level.
                mcLevelUP = cEngine.saveData.actorLevel[index];
            }
        }
        return isMCLevUP;
    }

    public static void addAchieve(int index) {
        // Each achievement pays once.
        if (cEngine.saveData.achieveStatus[index] == 0) {
            cEngine.saveData.achieveStatus[index] = 1;
            cEngine.saveData.money += ACHIEVE_DATA[index][ACHIEVE_PARAM_REWARD];
            newAchieve = index;
        }
    }

    public static void dealUseMoneyAchieve(int money) {
        cEngine.saveData.usedMoney += money;
        // Achievements 7..9 fire once total spending reaches their target, so one large purchase
        // can pass several.
        for (int i = 7; i <= 9; i++) {
            if (cEngine.saveData.achieveStatus[i] != 0) {
                continue;
            }
            if (cEngine.saveData.usedMoney >= ACHIEVE_DATA[i][ACHIEVE_PARAM_VALUE]) {
                addAchieve(i);
            }
        }
    }


    public static int getMcBaseDefence() {

        int level = cEngine.saveData.skillLevel[2];
        // Only camp 0 reads talent 2.
        if (CurCamp == 0 && level > 0) {
            return (SKILL_DATA[2][SKILL_BASE_VALUE] + (level - 1) * SKILL_DATA[2][SKILL_VALUE_SKIP]);
        }
        return 0;
    }


    /**
     * The skill bonus comes from slot 3 for camp 0 and slot 8 for camp 1. The base attack is read
     * from the camp's own MC_DATA table.
     */
    public static int getMcBaseAttck(int level) {//修饰主角攻击
        int index = 0;
        if (CurCamp == 0) {
            index = 3;
        } else {
            index = 8;
        }

        int attck = 0;
        if (cEngine.saveData.skillLevel[index] > 0) {
            attck += (SKILL_DATA[index][SKILL_BASE_VALUE] + (cEngine.saveData.skillLevel[index] - 1) * SKILL_DATA[index][SKILL_VALUE_SKIP]);
        }
        return (MC_DATA[CurCamp][level][PARAM_MC_PROP_ATTACK] + attck);
    }

    public static int getMcBaseHp(int level) {//修饰MC的HP
        // Talent 4 is read for both camps.
        int index = 4;

        int hp = 0;
        if (cEngine.saveData.skillLevel[index] > 0) {
            hp += (SKILL_DATA[index][SKILL_BASE_VALUE] + (cEngine.saveData.skillLevel[index] - 1) * SKILL_DATA[index][SKILL_VALUE_SKIP]);
        }

        return (MC_DATA[CurCamp][level][PARAM_MC_PROP_HP] + hp);
    }

    @Override
    public boolean onTouch(int x, int y, int action) {
        boolean isConsume = true;
        // A pop that takes the touch ends handling.
        if (popID != NONE) {//有显示弹出框时
            if (publicPage.onPopTouch(x, y, action)) {
                return false;
            }
        }
        int mcX = mc.getX();

        // The tutorial sends every touch to studyTouch.
        if (isStudyLevel() && !isStudyOver) {
            isConsume = studyTouch(x, y);
            return isConsume;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // moveX is the world x under the finger, so a drag keeps that point under it: cameraX
            // 300 and a press at 400 give 700, and the finger at 450 gives cameraX 250.
            downX = x;
            moveX = cameraX + x;
            isMove = false;

            // The box choice is only recorded here; updatePopTouch acts on it.
            if (popID == POP_SELECT_BOX) {
                for (int i = 0; i < touchAreas[BUTTON_BOX].length; i++) {
                    if (touchAreas[BUTTON_BOX][i] != null && touchAreas[BUTTON_BOX][i].contains(x, y)) {
                        isPopSure = true;
                        popSelectIndex = i;
                    }
                }
            }
            if (popID == POP_STORY) {
                isPopSure = true;
                return isConsume;
            }
            if (gameStatus == GAME_RUN) {
                for (int i = 0; i < touchAreas[BUTTON_NUM].length; i++) {
                    if (touchAreas[BUTTON_NUM][i] != null && touchAreas[BUTTON_NUM][i].contains(x, y)) {
                        if (i == 0) {//<发兵  天赋>  切换
                            buttonSatus = buttonSatus == BUTTON_SOLDIER ? BUTTON_SKILL_ITEM : BUTTON_SOLDIER;
                            isUIDrawed = false;
                            Cocos2dxSound.getInstance().playEffect("hero_button2.ogg");
                        } else if (i == 1) {
                            publicPage.callPop(POP_MENU);
                            gameStatus = GAME_PAUSE;
                        }
                        return false;
                    }
                }
            }

        }

        // Drags over 200 pixels are ignored and moves under 10 count as taps; a drag turns off
        // hero-following and is clamped on the side it moves toward.
        if (action == MotionEvent.ACTION_MOVE && popID == NONE && gameStatus == GAME_RUN && !isRewardLevel()) {
            if (curLevel != LEVEL_LEN.length) {
                if (Math.abs(x - downX) > 200)
                    return false;
                if (x - downX >= 10) {

                    isMove = true;
                    isDownMove = false;
                    cameraX = moveX - x;
                    cameraX = Math.max(0, cameraX);
                } else if (downX - x >= 10) {
                    isMove = true;
                    isDownMove = false;
                    cameraX = moveX - x;
                    cameraX = Math.min(cameraX, LEVEL_LEN[curLevel] - SCREEN_WIDTH);
                }
            }
        }

        // While running, the release goes to activeTouch; a release above y 350 that was no drag
        // turns following on.
        if (action == MotionEvent.ACTION_UP) {
            if (gameStatus == GAME_RUN) {
                activeTouch(x, y, mcX);
            }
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

        // Each step waits for its own touch; the pans also advance here on touches.
        switch (studyStep) {
            case 1:
                gameStatus = GAME_PAUSE;
                if (touchAreas[BUTTON_STUDY][0].contains(x, y)) {
                    studyStep++;
                }
                break;
            case 2:
                if (!isCameraMoveOver) {
                    if (cameraX < LEVEL_LEN[curLevel] - SCREEN_WIDTH) {
                        cameraX += cameraMoveSpeed;
                    } else {
                        cameraX = LEVEL_LEN[curLevel] - SCREEN_WIDTH;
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
                        gameStatus = GAME_RUN;
                        mc.direct = 2;
                        updateActorBehavior(mc, 1);
                        // Only one lesson enemy is made even if the step is tapped again.
                        if (vActors[1][2] == null) {
                            createEnemy(0);
                        }
                    }
                }
                break;
            case 4:
                if (touchAreas[BUTTON_STUDY][2].contains(x, y)) {
                    gameStatus = GAME_RUN;
                }
                break;
            case 5:
                if (x <= mc.getX()) {
                    gameStatus = GAME_RUN;
                    mc.direct = 1;
                    updateActorBehavior(mc, 1);
                }
                break;

            case 6:
                if (touchAreas[BUTTON_SOLDIER][0].contains(x, y)) {
                    gameStatus = GAME_RUN;

                    dealManualSendT(0);
                    isConsume = false;
                }
                break;

            case 7:
                if (x >= mc.getX()) {
                    gameStatus = GAME_RUN;
                    mc.direct = 2;
                    updateActorBehavior(mc, 1);
                    // The four lesson enemies are made once even if tapped again.
                    if (vActors[1][3] == null) {
                        createActor(STUDY_ENEMY_ACTOR, 800, MONSTER_POSY[0], 1);
                        createActor(STUDY_ENEMY_ACTOR, 801, MONSTER_POSY[1], 1);
                        createActor(STUDY_ENEMY_ACTOR, 802, MONSTER_POSY[2], 1);
                        createActor(STUDY_ENEMY_ACTOR, 803, MONSTER_POSY[2], 1);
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
                    gameStatus = GAME_RUN;
                    // Step 11 sends the first gold soldier slot, free in the tutorial.
                    dealManualSendT(5);
                    isConsume = false;
                }
                break;
            case 12:
                if (touchAreas[BUTTON_STUDY][3].contains(x, y)) {
                    studyStep = NONE;
                    gameStatus = GAME_RUN;
                    isStudyOver = true;
                }
                break;
        }
        return isConsume;
    }

    private boolean activeTouch(int x, int y, int mcX) {
        boolean isConsume = true;
        // The bottom strip presses the slot under the finger on the bar shown.
        if (y > 350) {//底部按钮：发兵或技能
            int touchButtonId = -1;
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
                return false;
            }

            return isConsume;
        } else if (y > 290) {//shortCut
            if (shortCutTouch.contains(x, y) && curShowHelpIndex != NONE && itemHelpShowTime > 0) {
                dealPressNum9();
                return isConsume;
            }
        }
        // Elsewhere, taps left or right of the hero move it, or scroll the camera while it is
        // dead, as the arrow keys do.
        if (isDownMove) {
            if (x < mcX - cameraX) {//点在英雄左侧
                if (mc.hp > 0) {

                    if (isMcControlable()) {
                        if (mc.direct == 2 && mc.behavior == 1) {
                            updateActorBehavior(mc, 0);
                        } else {
                            mc.direct = 1;
                            updateActorBehavior(mc, 1);
                        }
                    }
                } else {
                    if (cameraMoveStep >= 0) {
                        cameraMoveStep = -CAMERA_MOVE_TIME;
                    }
                }
            } else if (x >= mcX - cameraX) {//点在英雄右侧
                if (mc.hp > 0) {
                    if (isMcControlable()) {
                        if (mc.direct == 1 && mc.behavior == 1) {
                            updateActorBehavior(mc, 0);
                        } else {
                            if (isFoundEnemy(mc, mc.enemyActor)) {
                                return false;
                            }
                            mc.direct = 2;
                            updateActorBehavior(mc, 1);
                        }
                    }
                } else {
                    if (cameraMoveStep <= 0) {
                        cameraMoveStep = CAMERA_MOVE_TIME;
                    }
                }
            }
        }
        isConsume = false;
        return isConsume;
    }

    @Override
    public boolean onKeyDown() {
        // Back opens the menu when nothing is shown; otherwise it closes the pop and resumes when
        // running or on the menu.
        if (popID == NONE && gameStatus != GAME_PAUSE) {
            publicPage.callPop(POP_MENU);
            gameStatus = GAME_PAUSE;
        } else if (gameStatus != GAME_PAUSE || popID == POP_MENU) {
            publicPage.exitPop();
            gameStatus = GAME_RUN;
        }
        return true;
    }
}
