package cn.aldavex.godwars;

import android.graphics.Rect;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;
import javax.microedition.lcdui.MaskRegion;

public class mainGamePage extends absPage {

    /**
     * Fade states use the values 0 and 2. No state for 1 is named here, so a new state should not
     * assume the values run without gaps.
     */
    private static final int STATUS_FADEIN = 0;
    private static final int STATUS_FADEOUT = 2;
    private static final int FADE_SPEED = 30;

    /**
     * Popup codes run from 0 to 13 and must stay distinct. POP_MENU is public so other classes can
     * refer to that code.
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

    private static final int HELP_RELIFE = 0;
    private static final int HELP_HP = 1;
    private static final int HELP_POWER = 2;
    private static final int HELP_CD = 3;
    private static final int HELP_ATTACK = 4;
    private static final int HELP_DEFENCE = 5;
    /**
     * Equals the number of HELP_ kinds, 0 through 5. It must be raised when a kind is added.
     */
    private static final int HELP_TYPE_CONUT = 6;
    private static final int HELP_STOP_TIME = 45;
    private static final int ATT_NARMAL = 0;
    private static final int ATT_CASTLE = 1;
    private static final int ATT_SELFKILL = 2;
    /**
     * Equals the number of ATT_ kinds, 0 through 2. Keep it in step with them.
     */
    private static final int ATT_COUNT = 3;

    /**
     * Static, so one value is shared by every mainGamePage instance and outlives any single page.
     * A new page starts with whatever the previous one left here.
     */
    public static int gameStatus;
    /**
     * Also static and shared across pages. Constructing a page does not reset it here.
     */
    public static boolean isStudyOver;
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
     * These static finals have no initializer, so Java requires each one to be assigned exactly
     * once while the class is initialized. final fixes only the reference. The array elements can
     * still be changed at run time, and every user of the class sees the change.
     */
    public static final int[] ACTOR_HURT_H;
    public static final int[] ACTOR_H;
    public static final int[][] UPGRADE_DATA;
    public static final int[][] LEVEL1_OBJECT;
    public static final int[][] LEVEL2_OBJECT;
    public static final String[][] ITEM_DESC;
    public static final String[][] SHOP_DESC;
    public static final int[] SKILL_COST_MONEY;
    public static final String[][] SKILL_DESC;
    public static final int[][] BOSS_LEVEL_DATA;
    public static final int[] SELF_KILL_MONSTER;
    public static final int[] DROP_BOMB_HEIGHT;
    public static final int[] DROP_BOMP_OFFSETX;
    public static final String[][] ACHIEVE_DESC;
    /**
     * Mutable static counter, shared across instances like gameStatus. Constructing a page does
     * not reset it here.
     */
    public static int failNum;
    public static final int[][] ACHIEVE_DATA;
    public static final int[] LEVEL_DATA;
    public static final short[][] SKILL_DATA;
    public static final short[][] ITEM_DATA;
    public static final int[][] MONSTER_EFFECT_DATA;
    public static final int[] LEVEL_MONEY_RATE;
    public static final int[] LEVEL_MONEY_PROBABILITY;
    public static final int[] LEVEL_MONEY;
    public static final int[] LEVEL_EXP;
    public static final short[][] MONSTER_DATA;
    public static final int[][][] MC_DATA;
    public static final short[][] CASTLE_DATA;
    public static final int[] ACTOR_TYPE_TO_BULLET;
    public static final int[] CLOUD_POSX;
    public static final int[] STRONGHOLD_POSX;
    public static final int[] MONSTER_POSY;
    public static final int[] LEVEL_LEN;
    public static final int[][] SHOP_DATA;

    private int status;

    private cSprite studySprite;
    private int studyStep;

    private cSprite[] attEffect;

    private cSprite bgSprite;
    private cSprite uiSprite;
    private cSprite objSprite;
    private cSprite boxSprite;

    private int sendTroopNum;
    private int cameraMoveSpeed;
    private int cameraMoveStep;
    private boolean isInitOver;

    private cActor[][] vActors;
    private cActor mc;
    private cActor[] vStrongholdActors;
    private cActor goldActor;

    private int prevFriendPosyIndex;
    private int prevEnemyPosyIndex;
    private cSprite activeUISprite;
    private int curUsedSkillItemIndex;
    private int equipSkillCD;
    private int equipSoldierCD;
    private int equipPower;
    private int equipPopu;
    private int skillAttackPower;
    private int skillAttackSpeed;
    private int skillCD;
    private int skillDefencePower;
    private int skillMoveSpeed;
    private int skillHp;
    private int curPower;
    private int curPopu;
    private int curShowHelpIndex;
    private boolean isCameraMoveOver;
    private int curShowStoryIndex;

    private int KillNumTime;
    private int StartTime;
    private int VictoryTime;
    private int powerAutoIncreaseStep;
    private int autoSendTroopsTimes;
    private int SHOW_TIP_TIME;
    private int curLevelType;
    private int HP_BAR_SHOW_TIME;
    private int[] cloudPos;
    private int mcAliveTime;
    private int failedTime;
    private int curLevel;
    private int createMoneyIndex;
    private int liveNoticeNum;

    private int[] vItemHelp;
    private int curSendTroopsIndex;
    private int gameRunTime;
    private int buttonSatus;
    private int shutPressButtunStatus;
    private int hpRestoreTime;
    private int itemAttackPower;
    private int itemDefencePower;
    private int itemHelpShowTime;
    private int hpSendTroopNum;
    private int liveModeTime;
    private int hpRestoreCheckTime;
    private int goldMineTime;

    private int mcType;
    private cSprite skillAnim1;
    private cSprite skillAnim2;

    private int boxShowTime;
    private boolean changeRelifeIcon;

    private float[][] soldierButton;

    private boolean isShowWaitCD;
    private int[][] itemSkillButton;

    private int alpha;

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
    private int gameFailedShowIndex;
    private boolean isShowNeedPower;
    private MaskRegion[][] mask_cd;
    private boolean isGameFailed;
    private int goldHurtDamage;
    private cActor enemyCastle;
    private cActor myCastle;
    private float dt;
    private int goldReward;

    private boolean isButtomArrowAttack;

    private int cameraW;
    private int cameraH;
    private int cameraFocus;
    private int cameraX;
    private int cameraY;
    private int totalKillNum;
    private long mLastTime;

    private long prevSendTroopsTime;
    private boolean isDownMove;
    private int downX;
    private int moveX;

    private Rect shortCutTouch;
    private int skill_start_index;
    /**
     * Plain instance ints, not static final constants, so they hold per-page values. Code must not
     * assume they are the same on every page.
     */
    private int BUTTON_SOLDIER;
    private int BUTTON_SKILL_ITEM;
    private int BUTTON_NUM;
    private int BUTTON_STUDY;
    private int BUTTON_POP;
    private int BUTTON_BOX;

    private boolean isCasting;
    private int castingTime;
    private int[][] halo;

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
     * Public, so other classes can read or replace these rectangles and their types directly.
     */
    public Rect[][] touchAreas;
    public int[] touchType;
    /**
     * Raw Vectors, so elements come out as Object and need a cast on every read. Vector locks each
     * single call, but not a sequence such as checking the size and then removing.
     */
    private Vector vAutoSendTroopByHp;
    private Vector vGold;
    private cSprite[] vSprite;
    /**
     * Instance fields, not static final like the other constant-style names. Each page holds its
     * own values.
     */
    private int HELP_UNACTIVED;
    private int HELP_ACTIVE;
    private int BOX_SHOW_TIME;
    private int mask_count;
    private int mask_solider;
    private int mask_skill;
    private float scroll;
    /**
     * Despite the constant-style name, this is a public, non-final instance field. Any holder of
     * the page can replace the array or any of its levels.
     */
    public int[][][][] ENEMY_COME;
    int x;
    int y;
    int auto;
    boolean isMove;
}
