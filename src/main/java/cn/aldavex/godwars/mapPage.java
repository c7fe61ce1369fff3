/*
 * Runs the level-select map. init loads images, buttons, notice icons and gift bags and queues
 * pending notices; update, once per tick, pulses markers, checks gift-bag conditions, settles the
 * open pop and moves the selection by key. paint draws the map at the drag offset, then bags,
 * selection frame, bonus countdown, level-up panel and any pop under a dim layer. onTouch drags
 * the map and turns presses into pops or page switches, sharing popID, isPopSure and
 * popSelectIndex with update and paint. release recycles what init created.
 */
package cn.aldavex.godwars;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Vector;

import javax.microedition.lcdui.GameHelper;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;

public class mapPage extends absPage implements levelCfg{
	private final int BUTTON_MAP = 1;
    private final int BUTTON_POP = 2;
    /**
     * Pop ids passed to publicPage.callPop and compared with popID; POP_CHECK_IF_FEE is also
     * opened by its literal value 17 in the gift purchases.
     */
    private final int POP_NEW_SKILL = 0;
    private final int POP_NEW_SOLDIER = 1;
    private final int POP_NEW_EQUIP = 2;
    private final int POP_START_GAME = 3;
    private final int POP_BACK = 4;
    private final int POP_NEW_ACHIEVE = 5;
    private final int POP_GAME_FINISH = 6;
    private final int POP_FAILE_NOTICE = 7;
    private final int POP_REWORD_NOTICE = 8;
    private final int POP_RESTART_REWORD = 9;
    private final int POP_STUDY_OVER = 10;
    private final int POP_GIFT_NEWS = 11;
    private final int POP_GIFT_WAR = 12;
    private final int POP_GIFT_GOLD = 13;
    private final int POP_GIFT_CLUCK = 14;
    private final int POP_GIFT_POWER = 15;
    private final int POP_GIFT_POPU = 16;
    private final int POP_CHECK_IF_FEE = 17;
    /**
     * Ticks between two queued notices, also applied after the level-up panel closes.
     */
    private int NOTICE_WAIT_TIME = 12;
    /**
     * Amount drawn on the game-finish pop; the gold actually added in init is a separate literal
     * 100.
     */
    private int Game_finish_money = 100;
    /**
     * updateScrollWait moves scrollPosx by SCROLL_SPEED per tick and pauses SCROLL_WAIT_TIME ticks
     * at each multiple of 800, so a full 800 px pass takes 40 moving ticks plus 36 waiting.
     */
    private int SCROLL_WAIT_TIME = 36;
    private int SCROLL_SPEED = 20;

    /**
     * The gift-bag highlight alpha steps 30 per tick between 0 and 250; STATUS_FADEIN lowers it
     * and STATUS_FADEOUT raises it.
     */
    private static final int FADE_SPEED = 30;
    private static final int STATUS_FADEIN = 0;
    private static final int STATUS_FADEOUT = 2;
    
    /**
     * Touch-down point, used to measure how far a finger moved before dragging or cancelling a
     * press.
     */
    private int downX = 0;
    private int downY = 0;
    /**
     * Finger position minus map offset at touch-down, so a drag sets ActiveX = x - mapX and the
     * point under the finger stays put.
     */
    private int mapX = 0;
    private int mapY = 0;
    
    /**
     * True when the current gesture began on a button, bag or blocked area; while true, a move
     * does not drag the map.
     */
    private boolean isButoonDown = true;
    /**
     * Map size against the 800x480 screen: ActiveX is clamped to -200..0 and ActiveY to -270..0.
     */
    private int mapWidth = 1000;
    private int mapHeight = 750;
    /**
     * Rectangles as x, y, width, height; init turns them into Rects, and touches inside them are
     * ignored. Example: {2,12,144,61} becomes left 2, top 12, right 146, bottom 73.
     */
    private int[][] notTouchPos = new int[][]{{2, 12, 144, 61}, {177, 12, 101, 61}};
    private Rect[] notTouchAtreass;
    /**
     * Static map offset, so the dragged position survives when a new mapPage is built.
     */
    private static int ActiveX = 0;
    private static int ActiveY = 0;
    
    /**
     * Indexes into map_label for the achievement pop's name, description and reward texts.
     */
    private int achive_notice_name_label = 0;
    private int achive_notice_desc_label = 1;
    private int achive_notice_money_label = 2;
    private int[] label_type = new int[]{this.achive_notice_name_label, this.achive_notice_desc_label, this.achive_notice_money_label};
    private LabelTTF[] map_label;
    /**
     * Victory condition per site, 0 to 4, turned into a text in paintPop; 21 entries, the last for
     * the bonus site 20, so LEVEL_DATA.length - 1 serves as the bonus index.
     */
    public static final int LEVEL_DATA[]={
    									  0,0,3,0,4,
    									  1,0,0,3,1,
    									  0,4,0,1,0,
    									  3,0,1,3,4,
    									  2
    									 };
    
    /**
     * Name and description per achievement, parallel to ACHIEVE_DATA by index.
     */
    public static final String[][] ACHIEVE_DESC={
    	                                        {"菜鸟玩家","通关新手教学关卡"},
    	                                        {"高端玩家","通关所有地狱关卡"},
    	                                        {"黑暗武士","击杀地狱第一个BOSS"},
    	                                        {"巫师王","击杀地狱第二个BOSS"},
    	                                        {"混沌之王","击杀地狱第三个BOSS"},
    	                                        {"无损耗","不出兵的情况下打赢关卡"},
    	                                        {"速战速决","在20秒内获得关卡胜利"},
    	                                        {"第一桶金","花费游戏币100"},
    	                                        {"保险库","花费游戏币5000"},
    	                                        {"富可敌国","花费游戏币30000"},
    	                                        {"小试牛刀","杀死5个怪物"},
    	                                        {"怪物控","杀死200个怪物"},
    	                                        {"疯狂杀戮","杀死1000个怪物"},
    	                                        {"技能狂","释放1次主动技能"},
    	                                        {"技能帝","释放20次主动技能"},
    	                                        {"治疗师","使用1次血瓶"},
    	                                        {"治疗魔","使用10次血瓶"},
    	                                        {"能量师","使用1次能量瓶"},
    	                                        {"法力无边","使用10次能量瓶"},
    	                                        {"狂热","使用1次攻击提升"},
    	                                        {"嗜血成性","使用10次攻击提升"},
    	                                        {"不死之身","使用1次重生十字"},
    	                                        {"复活达人","使用10次重生十字"},
    	                                        {"快速出兵","使用1次沙漏"},
    	                                        {"出兵狂","使用10次沙漏"},
    	                                        {"铁布衫","使用1次防御提升"},
    	                                        {"金刚","使用10次防御提升"},
    	                                        {"兵王","召唤1个高级兵种"},
    	                                        {"军神","召唤20个高级兵种"},
    	                                        {"技能控","升级完所有被动的技能"},
    	                                        {"商城控","购买商城道具1次"},
    	                                        {"购物狂","购买商城道具20次"},
    	                                        {"强化新人","1个兵种强化到顶级"},
    	                                        {"强化大师","5个兵种强化到顶级"},
    	                                        {"丰衣足食","购买一件装备"},
    	                                        {"装备控","购买所有装备"},
    	                                       };
    /**
     * Per achievement: column 0 is the threshold compared with a counter (row 34 with the count of
     * level-3 equipment, row 30 with buyItemTimes), column 1 the reward number shown in the
     * achievement pop, column 2 added to 134 to pick its icon sprite.
     */
    public static final int ACHIEVE_DATA[][]={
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
     * Grid {row, column} of sites 0 to 19 on a 4x5 layout; even rows run left to right and odd
     * rows right to left, so consecutive indexes stay adjacent. Site 20 has no entry and is
     * handled separately. Example: site 7 is {1, 2}, so its selection frame lands at x 2*98+80 =
     * 276, y 1*98+107 = 205.
     */
    private int[][] WH_INDEX = new int[][]{
    		{0, 0}, {0, 1}, {0, 2}, {0, 3}, {0, 4},
    		{1, 4}, {1, 3}, {1, 2}, {1, 1}, {1, 0},
    		{2, 0}, {2, 1}, {2, 2}, {2, 3}, {2, 4},
    		{3, 4}, {3, 3}, {3, 2}, {3, 1}, {3, 0}};
    /**
     * One value per site, index 20 for the bonus site, passed to paintPopConfirm in the start-game
     * pop.
     */
    private float []levelRate={
				99.9f,97.1f,90.4f,82.7f,75.2f,
				67.9f,62.8f,59.6f,52.7f,46.5f,
				41.0f,33.1f,29.8f,25.4f,23.2f,
				21.6f,17.0f,14.2f,12.7f,10.3f,
				91.3f,
    };
    /**
     * Button x, y, width, height; init builds each touch rect with y as its bottom edge, so button
     * 2 covers 309..428 horizontally and 358..480 vertically. Indexes 2 to 5 match button_yx to
     * button_cj.
     */
    private int[][] ButtonPOS = {
            {307, 55, 47, 47},
            {736, 55, 50, 50},
            {309, 480, 119, 122},
            {432, 480, 119, 122},
            {556, 480, 119, 122},
            {681, 480, 119, 122}};
    /**
     * Groups of NoticeIcon; each value is that group's first index.
     */
    public static int equip_Icon = 0;
    public static int solider_Icon = 1;
    public static int cluck_Package = 2;
    public static int gold_Icon = 3;
    public static int[] notice_icon_type = new int[]{equip_Icon, solider_Icon, cluck_Package, gold_Icon};
    /**
     * Each name is shared by three consecutive equipment icons through equipName[i / 3].
     */
    public static String[] equipName = new String[]{"能量石", "将军勋章", "老兵勋章", "兵王勋章"};
    public static buttonSprite[][] NoticeIcon;
    public buttonSprite[] gift_bag;
    /**
     * Gift-bag slots, used as indexes both into gift_bag and into saveData.gift_bool;
     * gift_bag_type supplies only its length here.
     */
    public int gift_news = 0;
    public int gift_war = 1;
    public int gift_gold = 2;
    public int gift_exp = 3;
    public int[] gift_bag_type = new int[]{this.gift_gold, this.gift_exp, this.gift_war, this.gift_news};
    /**
     * Recommended equipment per site (21 rows, the last for the bonus site): each value indexes
     * NoticeIcon[equip_Icon], and value % 3 picks popSprite frame 10, 11 or 12 beside the icon.
     */
    private int[][] equip_icon_data = new int[][]{{3}, {3}, {0, 3}, {0, 3, 9}, {0, 3, 6, 9}, {0, 3, 6, 9}, {0, 3, 6, 9}, {1, 3, 6, 9}, {1, 3, 6, 10}, {1, 4, 6, 10}
    ,{1, 4, 6, 10}, {1, 4, 7,10}, {1, 4, 7,10}, {1, 4, 7,11}, {1, 5, 7,11}, {1, 5, 8,11}, {1, 5, 8,11}, {2, 5, 8, 11}, {2, 5, 8, 11}, {2, 5, 8, 11}, {2, 11}};
    /**
     * Recommended soldiers per site; values run from 15 to 26 and have 15 subtracted to index
     * NoticeIcon[solider_Icon].
     */
    private int[][] solider_icon_data = new int[][]{{15}, {15, 16}, {15, 16, 24}, {15, 16, 17},{15, 16, 17,25}, {15, 17, 18,24}, {15, 17, 18,24}, {17, 18, 19,24}, {17, 18, 19,25}, {17, 19, 20,25}
    ,{17, 19, 20,25}, {19, 21, 25,26}, {18, 21, 22,25}, {19, 21, 23,26}, {18, 19, 21,25}, {19, 21, 23,25}, {19, 21, 22,26}, {19, 21, 23,26}, {19, 21, 22,26}, {19, 21, 25,26},
           {15, 17, 24, 25}};
    /**
     * Level shown for each recommended soldier, matched by position with solider_icon_data; only
     * as many entries as that row of solider_icon_data holds are drawn.
     */
    private int[][] solider_level = new int[][]{{1, 0, 0, 0}, {2, 1, 0, 0}, {3, 2, 1, 0}, {4, 3, 3, 0},{6, 4, 4, 1}, {6, 5, 3, 3}, {6, 6, 6, 4}, {6, 7, 1, 5}
    ,{6, 8, 2, 2}, {6, 3, 3, 2}, {6, 4, 6, 3},{5, 3, 3,3},{9, 5, 5,4},{6, 6, 4,6},{9, 7, 7,6},{7, 7, 6,8},{7, 7, 8,7},{8, 8, 9,8},{9, 10,10,10},{9,12,10,12},{6,6,8,8}};
    public LabelTTF[] sugNotice;
    /**
     * Gold price of the gift being offered, compared with and taken from saveData.gold when a gift
     * purchase is confirmed.
     */
    public static int curGiftGold;
    /**
     * Selected site, 0 to 20, where 20 is the bonus site.
     */
    private int curIndex;
    /**
     * Highest unlocked site, read from save data once in the constructor.
     */
    private int maxIndex;
    /**
     * Ticks left before dealNoticePop may open the next queued notice.
     */
    private int waitTime;
    /**
     * FIFO of Integer pop ids; dealNoticePop opens the head and removes it.
     */
    private Vector noticePop;
    
    private Image bg;
    private cSprite map;
    private cSprite top;
    /**
     * Level-up panel sprite; non-null while mcShowTime counts down.
     */
    private cSprite mc;
    
    private int status;
    private int alpha;
    private int scrollPosx;
    private int scrollId;
    private int scrollWait;
    /**
     * Ticks the level-up panel remains on screen; update holds back notices and keys until it
     * reaches 0.
     */
    private int mcShowTime;
    /**
     * Auto-close countdowns, set to 60 by dealNoticePop; showFinishTime serves both the finish and
     * study-over pops, which cannot clash because popID holds one pop at a time.
     */
    private int showAchieveTime;
    private int showFinishTime;
    private boolean isFromMainGame = false;
    /**
     * Site buttons in map coordinates (x, y, width, height), index 20 for the bonus site; paint
     * adds ActiveX and ActiveY each frame.
     */
    private int [][]MapPos =new int[][]{
						{196,102,50,50},
						{306,166,50,50},
						{196,250,50,50},
						{295,307,50,50},			
						{165,371,50,50},	
						{179,521,50,50},			
						{306,548,50,50},
						{424,486,50,50},
						{510,543,50,50},
						{621,491,50,50},
						{755,512,50,50},
						{707,390,50,50},
						{559,347,50,50},
						{432,275,50,50},
						{424,131,50,50},
						{564,124,50,50},
						{596,238,50,50},				
						{720,266,50,50},
						{784,190,50,50},
						{700,110,50,50},
						{294,438,50,50},
						};
    /**
     * Indexes into publicPage.buttons for the hero, soldier, shop and achievement buttons handled
     * in onTouch.
     */
    private int button_yx = 2;
    private int button_bz = 3;
    private int button_sd = 4;
    private int button_cj = 5;
	/**
	 * Picks which of three hint texts the fail notice shows.
	 */
	int ram = 0;
	/**
	 * One more slot than MapPos; positions are set only by paint through change().
	 */
	private buttonSprite [] MapButtons;
	private Image bag_light;
	private cSprite achieveIcon;
	/**
	 * Scale of the new-item markers, pulsed between 1.0 and 1.2 by updateScroll; comeTime is the
	 * start of the current 3-second cycle.
	 */
	private float scrollnews = 1.0f;
	private long comeTime = 0L;

    /**
     * maxIndex is fixed here, so a later change to curLevel shows only after a new mapPage is
     * built.
     */
    public mapPage(boolean isFromGame) {
        this.isFromMainGame = isFromGame;
        this.maxIndex = cEngine.saveData.curLevel[CurCamp];
    }

    public void init() {
        // The chosen hint stays fixed for this visit.
        ram = MathUtil.getRandom(0, 2);
        publicPage.startTime = System.currentTimeMillis();
        // Starts the marker pulse cycle timed by updateScroll.
        comeTime = System.currentTimeMillis();
        mainGamePage.isStudyOver = true;
        if (this.bg == null) {
            this.bg = Image.createImage("godswar_ui_map.jpg");
        }
        // Sprites are created on every init, matching release, which recycles them.
        this.map = new cSprite(68);
        this.top = new cSprite(70);
        // Converts notTouchPos to Rect(left, top, right, bottom).
        this.notTouchAtreass = new Rect[this.notTouchPos.length];
        for (int i = 0; i < this.notTouchPos.length; i++) {
            this.notTouchAtreass[i] = new Rect(this.notTouchPos[i][0], this.notTouchPos[i][1], this.notTouchPos[i][0] + this.notTouchPos[i][2], this.notTouchPos[i][1] + this.notTouchPos[i][3]);
        }
        // The level-up panel appears only when mcLevelUP is set and the page was entered from a
        // battle; the sprite differs per camp.
        if (mcLevelUP != NONE && this.isFromMainGame) {
            this.mc = new cSprite(CurCamp + 75);
            this.mcShowTime = 60;
        }
        selectSprite = new cSprite(66);
        this.waitTime = 0;
        // Notices are queued in this order and dealNoticePop opens them one at a time in the same
        // order. The achievement notice is queued even when not coming from a battle.
        this.noticePop = new Vector();
        if (studyOver != NONE&&this.isFromMainGame) {
            this.noticePop.addElement(new Integer(POP_STUDY_OVER));
        }
        if (newAchieve != NONE) {
            this.noticePop.addElement(new Integer(POP_NEW_ACHIEVE));
            // Icon sprite is 134 plus the tier from ACHIEVE_DATA column 2.
            achieveIcon = new cSprite(ACHIEVE_DATA[newAchieve][2]+134);
        }
        if (newSkill != NONE&&this.isFromMainGame) {
            this.noticePop.addElement(new Integer(POP_NEW_SKILL));
        }
        if (newSoldier != NONE&&this.isFromMainGame) {
            this.noticePop.addElement(new Integer(POP_NEW_SOLDIER));
        }
        if (newRewordNotice != NONE&&this.isFromMainGame) {
            this.noticePop.addElement(new Integer(POP_REWORD_NOTICE));
        }
        if (gameFinish != NONE&&this.isFromMainGame) {
            this.noticePop.addElement(new Integer(POP_GAME_FINISH));
            // Gold for finishing is added when the notice is queued, not when it is shown.
            cEngine.saveData.gold += 100;
        }
        if (mainGamePage.failNum >= 2) {
            // The counter is cleared, so the hint needs two more failures to appear again.
            mainGamePage.failNum = 0;
            this.noticePop.addElement(new Integer(POP_FAILE_NOTICE));
        }
        // Past the last regular level, the selection starts on the bonus site (20), or on the
        // last regular site (19) while the bonus level is inactive.
        this.curIndex = cEngine.saveData.curLevel[CurCamp];
        if (cEngine.saveData.curLevel[CurCamp] >= 20) {
            this.curIndex = publicPage.isGoldLevelActive() ? 20 : 19;
        }
        // Starts one full width off, so updateScrollWait moves for 40 ticks before its first pause
        // at 0.
        this.scrollPosx = -800;
        cEngine.sound_play(1, -1, false);
        // Buttons are rebuilt on every init; the one at publicPage.button_in also gets a second
        // sprite with its own icon in publicPage.button_in2.
        publicPage.buttons = new buttonSprite[ButtonPOS.length];
        for (int i = 0; i < ButtonPOS.length; i++) {
        	if (i == publicPage.button_in) {
        		publicPage.button_in2 = new buttonSprite(ButtonPOS[i][0], ButtonPOS[i][1], ButtonPOS[i][2], ButtonPOS[i][3]);
        		publicPage.button_in2.buttonIco = Image.createImage("godswar_ui_in2.png");
            }
            publicPage.buttons[i] = new buttonSprite(ButtonPOS[i][0], ButtonPOS[i][1], ButtonPOS[i][2], ButtonPOS[i][3]);
            // Touch rect spans y - h to y.
            publicPage.buttons[i].touchAreass = new Rect(ButtonPOS[i][0], ButtonPOS[i][1] - ButtonPOS[i][3], ButtonPOS[i][2] + ButtonPOS[i][0], ButtonPOS[i][1]);
            publicPage.buttons[i].buttonIco = Image.createImage("godswar_ui_button"+i+".png");
        }
        // Site buttons are kept across inits of the same instance.
        if (this.MapButtons ==null) {
        	this.MapButtons = new buttonSprite[this.MapPos.length+1];
            for (int i = 0; i < MapButtons.length; i++) {
                MapButtons[i] = new buttonSprite();
            }
		}
        // Twelve equipment icons use sprites EQUIP_SPRITE_BASE + i; twelve soldier icons take
        // their captions from MONSTER_DESC rows 15 to 26, matching the values in
        // solider_icon_data.
        this.NoticeIcon = new buttonSprite[notice_icon_type.length][];
        this.NoticeIcon[equip_Icon] = new buttonSprite[12];
        for (int i = 0; i < 12; i++) {
            this.NoticeIcon[equip_Icon][i] = new buttonSprite(0, 0, 0, 0);
            this.NoticeIcon[equip_Icon][i].buttonSprit = new cSprite(i + EQUIP_SPRITE_BASE);
            this.NoticeIcon[equip_Icon][i].buttonName = Image.createLabelTTF("label.ttf");
            this.NoticeIcon[equip_Icon][i].buttonName.setCaption(equipName[i / 3]);
            this.NoticeIcon[equip_Icon][i].buttonName.setTextSize(16);
        }
        this.NoticeIcon[solider_Icon] = new buttonSprite[12];
        for (int i = 0; i < 12; i++) {
            this.NoticeIcon[solider_Icon][i] = new buttonSprite(0, 0, 0, 0);
            this.NoticeIcon[solider_Icon][i].buttonSprit = new cSprite(i + ACTOR_ICON_SPRITE_BASE);
            this.NoticeIcon[solider_Icon][i].buttonName = Image.createLabelTTF("label.ttf");
            this.NoticeIcon[solider_Icon][i].buttonName.setCaption(MONSTER_DESC[i+15][0]);
            this.NoticeIcon[solider_Icon][i].buttonName.setTextSize(16);
        }
        this.NoticeIcon[cluck_Package] = new buttonSprite[3];
        for (int i = 0; i < 3; i++) {
            this.NoticeIcon[cluck_Package][i] = new buttonSprite(0, 0, 0, 0);
            this.NoticeIcon[cluck_Package][i].buttonSprit = new cSprite(i + 99);
        }
        this.NoticeIcon[gold_Icon] = new buttonSprite[1];
        this.NoticeIcon[gold_Icon][0] = new buttonSprite(0, 0, 0, 0);
        this.NoticeIcon[gold_Icon][0].buttonSprit = new cSprite(114);
        this.sugNotice = new LabelTTF[2];
        this.sugNotice[0] = Image.createLabelTTF("label.ttf");
        this.sugNotice[0].setCaption("推荐装备");
        this.sugNotice[0].setTextSize(23);
        this.sugNotice[1] = Image.createLabelTTF("label.ttf");
        this.sugNotice[1].setCaption("推荐兵种");
        this.sugNotice[1].setTextSize(23);
        // Bags are created once per instance; a bag already marked in saveData.gift_bool is shrunk
        // to zero size with scroll 0, which hides it and removes it from the counts in
        // paintGiftBag.
        if (this.gift_bag == null) {
            this.gift_bag = new buttonSprite[gift_bag_type.length];
            bag_light = Image.createImage("godswar_ui_quanquan.png");
        }
        for (int i = 0; i < gift_bag_type.length; i++) {
        	if (gift_bag[i] == null) {
        		gift_bag[i] = new buttonSprite(i*80+400,7,60,60);
        		if (cEngine.saveData.gift_bool[i]!=0) {
        			gift_bag[i].change(0, 0, 0, 0);
        	        gift_bag[i].scroll = 0;
				}
			}
            // Icons are loaded on every init because release recycles them while keeping the bag
            // objects.
            gift_bag[i].buttonIco = Image.createImage("godwars_gift_0"+i+".png");
        }
        this.map_label = new LabelTTF[this.label_type.length];
        for (int i = 0; i < this.label_type.length; i++) {
            this.map_label[i] = Image.createLabelTTF("label.ttf");
        }
        publicPage.hero_leve_label = new LabelTTF[publicPage.hero_label_type.length];
        for (int i = 0; i < publicPage.hero_label_type.length; i++) {
            publicPage.hero_leve_label[i] = Image.createLabelTTF("label.ttf");
        }
        // Paired with publicPage.relessPoplabel in release.
        publicPage.initPopLabel();
        if (isFromMainGame) {
            Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_map.mp3",true);
        }
        Cocos2dxSound.getInstance().preloadEffect("hero_button1.ogg");
        Cocos2dxSound.getInstance().preloadEffect("hero_tips.ogg");
        Cocos2dxSound.getInstance().preloadEffect("hero_lvup.ogg");
        Cocos2dxSound.getInstance().preloadEffect("hero_achieve.ogg");
    }

    /**
     * Recycles what init loaded; NoticeIcon entries are also nulled so a later pass skips them.
     * The gift_bag and MapButtons arrays stay, and init reuses them.
     */
    public void release() {
        for (int i = 0; i < gift_bag.length; i++) {
            if (gift_bag[i] != null) {
                gift_bag[i].buttonIco.recycle();
            }
        }
        for (int i = 0; i < this.sugNotice.length; i++) {
            if (this.sugNotice[i] != null) {
                this.sugNotice[i].recycle();
            }
        }
        if (this.NoticeIcon != null) {
            for (int i = 0; i < this.NoticeIcon.length; i++) {
                if (this.NoticeIcon[i] != null) {
                    for (int j = 0; j < this.NoticeIcon[i].length; j++) {
                        if (!(this.NoticeIcon[i][j] == null || this.NoticeIcon[i][j].buttonSprit == null)) {
                            this.NoticeIcon[i][j].buttonSprit.recycle();
                            if (this.NoticeIcon[i][j].buttonName != null) {
                                this.NoticeIcon[i][j].buttonName.recycle();
                            }
                            this.NoticeIcon[i][j] = null;
                        }
                    }
                }
            }
        }
        if (publicPage.button_in2.buttonIco!=null) {
        	publicPage.button_in2.buttonIco.recycle();
        }
        Cocos2dxSound.getInstance().resumeAllEffects();
        if (this.map_label != null) {
            for (int i = 0; i < this.label_type.length; i++) {
                if (this.map_label[i] != null) {
                    this.map_label[i].recycle();
                }
            }
        }
        if (publicPage.hero_leve_label != null) {
            for (int i = 0; i < publicPage.hero_label_type.length; i++) {
                if (publicPage.hero_leve_label[i] != null) {
                    publicPage.hero_leve_label[i].recycle();
                }
            }
        }
        publicPage.relessPoplabel();
        if (publicPage.buttons != null) {
            for (int i = 0; i < publicPage.buttons.length; i++) {
                if (publicPage.buttons[i] != null) {
                	publicPage.buttons[i].buttonIco.recycle();
                }
            }
        }
        this.bg.recycle();
        this.map.recycle();
        this.top.recycle();
        if (this.mc != null) {
            this.mc.recycle();
        }
        if (this.achieveIcon !=null) {
        	this.achieveIcon.recycle();
        }
    }

    public void update() {
    	publicPage.CountFPS++;
    	updateScroll();
    	updateGiftBag();
    	// Moves are worked out on a copy and stored only by the range check at the end, so an
    	// off-grid result leaves the selection unchanged.
    	int siteIndex = this.curIndex;
        int siteColumn = 0;
        int siteRow = 0;
        updateScrollWait();
        // A confirmed pop choice or the fee pop consumes the tick. While another pop waits for a
        // choice, the level-up panel still counts down, but no notice opens and keys are not read.
        if (!updatePopTouch()) {
            // WH_INDEX has no entry for site 20, so the bonus site keeps row and column 0.
            if (siteIndex != 20) {
                siteColumn = WH_INDEX[siteIndex][1];
                siteRow = WH_INDEX[siteIndex][0];
            }
            // While the level-up panel shows, notices and keys wait; when it ends, the sprite is
            // freed and waitTime reset, so the first notice follows 12 ticks later.
            if (this.mcShowTime > 0) {
                this.mcShowTime--;
                if (this.mcShowTime == 0) {
                    this.mc.recycle();
                    this.mc = null;
                    mcLevelUP = NONE;
                    this.waitTime = this.NOTICE_WAIT_TIME;
                }
            } else {
                // Once a notice is open, the rest of the tick waits for it.
                dealNoticePop();
                if (popID != NONE) {
                    return;
                }
                // Left from the bonus site goes to site 4. Otherwise the index falls on even rows
                // and rises on odd rows. Example: site 7 is row 1 column 2, and left gives 8,
                // which is column 1.
                if (cEngine.isKeyPressed(GAMEKEY_LEFT)) {
                    if (siteIndex == 20) {
                        siteIndex = 4;
                    } else if (siteColumn > 0) {
                        if (siteRow % 2 == 0) {
                            siteIndex--;
                        } else {
                            siteIndex++;
                        }
                    }
                } else if (cEngine.isKeyPressed(GAMEKEY_RIGHT) && siteIndex != 20) {
                    // Right from site 4 enters the bonus site only when it is active and maxIndex
                    // is at least 5, the same condition under which paint draws it; it is stored
                    // directly and the tick ends.
                    if (siteIndex == 4 && publicPage.isGoldLevelActive() && siteIndex < this.maxIndex) {
                        siteIndex = 20;
                        this.curIndex = siteIndex;
                        return;
                    } else if (siteRow % 2 == 0) {
                        siteIndex++;
                    } else {
                        siteIndex--;
                    }
                } else if (cEngine.isKeyPressed(GAMEKEY_UP) && siteIndex % 5 == 0 && siteIndex != 20) {
                    siteIndex--;
                } else if (cEngine.isKeyPressed(GAMEKEY_DOWN) && siteIndex % 5 == 4) {
                    siteIndex++;
                }else if (cEngine.isKeyPressed(GAMEKEY_FIRE) && (this.curIndex <= this.maxIndex || this.curIndex == LEVEL_DATA.length - 1)) {
                    publicPage.callPop(POP_START_GAME);
                } else if (cEngine.isKeyPressed(GAMEKEY_NUM0)) {
                    publicPage.callPop(POP_BACK);
                    // Preselects option 1, which the POP_BACK handler treats as cancel.
                    popSelectIndex = 1;
                } else {
                	publicPage.updateTopKeyPress();
                }
                // Accepts the bonus index at any time, otherwise only 0..maxIndex.
                if (siteIndex == LEVEL_DATA.length - 1 || (siteIndex <= this.maxIndex && siteIndex >= 0 && siteIndex <  LEVEL_DATA.length - 1)) {
                    this.curIndex = siteIndex;
                }
            }
        }
    }

    public void paint(Graphics g) {
         if (this.bg != null) {
             g.drawImage(this.bg, ActiveX, this.ActiveY, 20,1.25f);
         }
         if (this.map != null) {
        	 // Only unlocked sites are drawn, and their buttons are moved to the current map
        	 // offset each frame, so touch rects follow the drag.
        	 for (int i = 0; i < LEVEL_DATA.length-1; i++){
        		 if (i<=this.maxIndex) {
        			 map.drawFrame(i, this.ActiveX, this.ActiveY, g, false, false);
        			 this.MapButtons[i].change(MapPos[i][0] + this.ActiveX, MapPos[i][1] + this.ActiveY, MapPos[i][2], MapPos[i][3]);
				}
			}
        	 // The bonus site appears once site 5 is unlocked and the gold level is active.
        	 if (this.maxIndex >= 5&&publicPage.isGoldLevelActive()) {
        		 map.drawFrame(20, this.ActiveX, this.ActiveY, g, false, false);
        		 this.MapButtons[20].change(MapPos[20][0] + this.ActiveX, MapPos[20][1] + this.ActiveY, MapPos[20][2], MapPos[20][3]);
			}
         }
         paintGiftBag(g);
         int selectPosx;
         int selectPosy;
         // The bonus site's frame uses a fixed spot; other sites use the grid as column*98+80,
         // row*98+107.
         if (this.curIndex == LEVEL_DATA.length-1) {
             selectPosx = 524;
             selectPosy = 156;
         } else {
             selectPosx = (WH_INDEX[this.curIndex][1] * 98) + 80;
             selectPosy = (WH_INDEX[this.curIndex][0] * 98) + 107;
         }
         // The selection frame is hidden while a pop is open.
         if (selectSprite != null&&popID == NONE) {
             publicPage.paintSelectFrame(g, selectPosx, selectPosy, 44, 45);
         }
         // The countdown is hidden during the story pop.
         if (popID !=POP_STORY) {
        	 paintCountDown(g);
		}
         publicPage.paintTopTag(g, this.top, GAME_MAP);
         if (this.mcShowTime > 0) {
        	 paintHeroLevelUp(g, this.mc);
         }
         paintNewNotice(g);
         // A translucent black layer dims the screen under any open pop.
         if (popID != NONE) {
             g.setColor(0, 0, 0, 150);
             g.fillRect(0, 0, 800, 480);
             paintPop(g);
         }
         publicPage.paintFPS(g, top);    
    }
	/**
	 * During 2000 to 2900 ms of each cycle, with no pop open, scrollnews moves 0.04 per tick,
	 * turning up at 1.0 or below and down at 1.2 or above; the direction is kept in
	 * publicPage.isScroll. At 3000 ms the scale resets to 1.0 and a new cycle starts, so markers
	 * pulse about once every 3 seconds and hold still between 2900 and 3000 ms.
	 */
	private void updateScroll() {
		if (System.currentTimeMillis()-comeTime>=2000&&System.currentTimeMillis()-comeTime<2900&&popID==NONE) {
			if (scrollnews<=1) {
				publicPage.isScroll = true;
			}else if (scrollnews>=1.2) {
				publicPage.isScroll = false;
			}
			if (publicPage.isScroll) {
				scrollnews+=0.04f;
			}else {
				scrollnews-=0.04f;
			}
		}else if (System.currentTimeMillis()-comeTime>=3000) {
			scrollnews = 1.0f;
			comeTime = System.currentTimeMillis();
		}
	}
    /**
     * Bounces alpha between 0 and 250 in steps of 30. From 0 in STATUS_FADEIN, the first call
     * switches to STATUS_FADEOUT; it then climbs 30, 60 up to 240 and 250 (clamped), and the call
     * that finds 250 flips back to STATUS_FADEIN without moving, so the next calls go 220, 190 and
     * down.
     */
    public void updateAlpha() {
        switch (this.status) {
            case STATUS_FADEIN:
                this.alpha = GameHelper.clampValue(this.alpha - FADE_SPEED, 0, 250);
                if (this.alpha == 0) {
                    this.status = STATUS_FADEOUT;
                    return;
                }
                return;
            case STATUS_FADEOUT:
                if (this.alpha == 250) {
                    this.status = STATUS_FADEIN;
                }
                this.alpha = GameHelper.clampValue(this.alpha + FADE_SPEED, 0, 250);
            // The FADEOUT case falls through into default, which only returns.
            default:
                return;
        }
    }

	/**
	 * The highlight pauses while a pop is open. Each visible bag is checked against its condition
	 * and hidden once it holds: news when all four equipment levels of the camp are at least 1,
	 * war when all are at least 3, gold when saveData.money reaches 20000. The news and gold cases
	 * also record the bag in gift_bool and save; the war case only hides it for this instance.
	 */
	public void updateGiftBag() {
		if (popID==NONE) {
        	updateAlpha();
		}
		int count = 0;
    	if (this.gift_bag[gift_news].scroll !=0) {
			for (int i = 0; i < 4; i++) {
	        	int level = cEngine.saveData.equipLevel[CurCamp][i];
	            if (level >= 1) {
	                count++;
	            }
			}
	        if (count == 4) {
	        	this.gift_bag[gift_news].change(0, 0, 0, 0);
	        	this.gift_bag[gift_news].scroll = 0;
	        	cEngine.saveData.gift_bool[gift_news] = 1;
	            cEngine.recordDataSave();
	        }
	        // count is reset so the war check starts from zero.
	        count = 0;
		}
        if (this.gift_bag[gift_war].scroll !=0) {
    		for (int i = 0; i < 4; i++) {
            	int level = cEngine.saveData.equipLevel[CurCamp][i];
                if (level >= 3) {
                    count++;
                }
    		}
            if (count == 4) {
            	this.gift_bag[gift_war].change(0, 0, 0, 0);
            	this.gift_bag[gift_war].scroll = 0;
            }
        }
        if (this.gift_bag[gift_gold].scroll !=0&&cEngine.saveData.money>=20000) {
        	this.gift_bag[gift_gold].change(0, 0, 0, 0);
        	this.gift_bag[gift_gold].scroll = 0;
        	cEngine.saveData.gift_bool[gift_gold] = 1;
            cEngine.recordDataSave();
        }
    }
	/**
	 * The highlight is drawn at the first slot (430, 37) whenever any bag is still visible, tinted
	 * by alpha. Visible bags are drawn from x 430 in 80 px steps; a hidden bag is drawn at scale 0
	 * and does not advance x. The first visible bag gets 0.1 extra scale.
	 */
	private void paintGiftBag(Graphics g) {
		int ebx = 430;
        int eby = 37;
        int countBag = 0;
        for (int i = 0; i <this.gift_bag.length; i++) {
        	if (this.gift_bag[i].scroll !=0) {
        		countBag++;
			}
        }
        if (countBag != 0) {
            g.drawImage(this.bag_light, ebx, eby, 3,1.0f, Color.argb(255, 255, 255, this.alpha));
        }
        countBag = 0;
        for (int i = 0; i <this.gift_bag.length; i++) {
        	float bagScroll = this.gift_bag[i].scroll;
        	if (bagScroll!=0&&ebx==430) {
    			bagScroll+=0.1;
    		}
            g.drawImage(this.gift_bag[i].buttonIco, ebx, eby, 3,bagScroll);
            
            if (this.gift_bag[i].scroll !=0) {
            	ebx+=80;
			}else {
				countBag++;
			}
            // shift the next bag's touch area left past the bags already hidden
            if (i+1<this.gift_bag.length) {
            	// Example: with bag 0 hidden, countBag is 1, so a bag 1 at buttonX 480 gets its
            	// rect moved from 480..540 to 400..460, the slot bag 0 left.
            	this.gift_bag[i+1].touchAreass.left=this.gift_bag[i+1].buttonX;
                this.gift_bag[i+1].touchAreass.right=this.gift_bag[i+1].buttonX+this.gift_bag[i+1].buttonW;
                this.gift_bag[i+1].touchAreass.left-=countBag*80;
                this.gift_bag[i+1].touchAreass.right-=countBag*80;
			}
		}
	}
    /**
     * y always starts at 379, so it ends at 377 on every call. Markers for a new skill, soldier
     * and achievement are drawn at x 339, 462 and 698 with the pulsing scale; achievement 0 gets
     * no marker.
     */
    private void paintNewNotice(Graphics g) {
    		int y = 379;
            if (y>=379) {
            	y-=2;
			}else if (y<369) {
				y+=2;
			}
            if (newSkill != NONE) {
                selectSprite.drawFrame(11, 339, y, g, false, false,scrollnews);
            }
            if (newSoldier != NONE) {
                selectSprite.drawFrame(11, 462, y, g, false, false,scrollnews);
            }
            if (newAchieve != NONE&&newAchieve!=0) {
                selectSprite.drawFrame(11, 698, y, g, false, false,scrollnews);
            }
    }

    /**
     * After each pause, 40 ticks of 20 px bring scrollPosx to the next multiple of 800; that
     * starts a 36-tick pause, and at exactly 800 also steps scrollId through 0, 1, 2 and wraps
     * scrollPosx to 0.
     */
    private void updateScrollWait() {
        if (this.scrollWait > 0) {
            this.scrollWait--;
            return;
        }
        this.scrollPosx += this.SCROLL_SPEED;
        if (this.scrollPosx % 800 == 0) {
            this.scrollWait = this.SCROLL_WAIT_TIME;
        }
        if (this.scrollPosx == 800) {
            this.scrollId = (this.scrollId + 1) % 3;
        }
        this.scrollPosx %= 800;
    }

    /**
     * Sites 0, 4, 11 and 19 open story 0, 1, 3 and 5 before their battle; NONE means the battle
     * starts directly.
     */
    private int isShowStory(int mapIndex) {
        int storyId = NONE;
        if (mapIndex == 0) {
            storyId = 0;
        } else if (mapIndex == 4) {
            storyId = 1;
        } else if (mapIndex == 11) {
            storyId = 3;
        } else if (mapIndex == 19) {
            storyId = 5;
        }
        return storyId;
    }
    /**
     * Counts from now to the recorded time within one day, with the recorded seconds taken as 0.
     * Example: record 14:30 and now 13:15:20 give 52200 - 47720 = 4480 s, drawn as 1, 14 and 40.
     * When the recorded time is earlier than now, Java's truncating division makes each part zero
     * or negative.
     */
    private void paintCountDown(Graphics g) {
		if (publicPage.isGoldLevelActive()) {
			return;
		}
    	final Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        int nowSeconds = hour*3600+min*60+second;
        // goldLevelTime packs the hour in the high byte and the minute in the low byte
        int recordHour =(cEngine.saveData.goldLevelTime & 0xff00)>>8;
        int recordMin =(cEngine.saveData.goldLevelTime & 0xff);
        int recordSeconds = recordHour*3600+recordMin*60;
        int h=(recordSeconds-nowSeconds)/3600;
        int m=(recordSeconds-nowSeconds)%3600/60;
		int s=(recordSeconds-nowSeconds)%60;
		// Digits sit below the bonus site and follow the map offset; each paintNum returns its
		// width, summed in w to place frame 34 and the next group.
		int StartX=MapPos[20][0] + this.ActiveX-35;
		int StartY=MapPos[20][1] + this.ActiveY+55;
		int w = publicPage.paintNum(g,map,24,h, StartX,StartY, 12,0,true);
        map.drawFrame(34, StartX+w+14, StartY, g, false, false);
        w += publicPage.paintNum(g,map,24,m, StartX+w+13,StartY, 12,0,true);
        map.drawFrame(34, StartX+w+26, StartY, g, false, false);
        w += publicPage.paintNum(g,map,24,s, StartX+w+25,StartY, 12,0,true);

	}

	public boolean updatePop() {
		return true;
	}
	
	/**
	 * Returns false when no pop is open, so update goes on to notices and keys; true when the fee
	 * flow took the tick or a confirmed choice was processed; false while the pop waits, after its
	 * touch rects are refreshed.
	 */
	public boolean updatePopTouch() {
        if (popID == NONE) {
            return false;
        }
        if (publicPage.updateFee()) {
        	return true;
		}
        boolean isButtonOrTouch ;
        // Achievement, finish and study-over pops close themselves after the 60 ticks set by
        // dealNoticePop.
        if (popID == POP_NEW_ACHIEVE) {
            if (this.showAchieveTime == 0) {
                publicPage.exitPop();
            } else if (this.showAchieveTime > 0) {
                this.showAchieveTime--;
            }
        }
        if (popID == POP_GAME_FINISH) {
            if (this.showFinishTime == 0) {
                gameFinish = NONE;
                publicPage.exitPop();
            } else if (this.showFinishTime > 0) {
                this.showFinishTime--;
            }
        }
        if (popID == POP_STUDY_OVER) {
            if (this.showFinishTime == 0) {
                studyOver = NONE;
                publicPage.exitPop();
                // Closing the study-over pop sets money to 5500 and gold to 50 and saves.
                cEngine.saveData.money = 5500;
                cEngine.saveData.gold = 50;
            	cEngine.recordDataSave();
            } else if (this.showFinishTime > 0) {
                this.showFinishTime--;
            }
        }
        // popSelectIndex 0 is the confirm option and 1 is cancel.
        if (isPopSure&&popID!=NONE) {
            switch (popID) {
                case POP_NEW_SKILL :
                case POP_NEW_SOLDIER :
                case POP_NEW_EQUIP :
                case POP_FAILE_NOTICE :
                case POP_REWORD_NOTICE :
                    publicPage.exitPop();
                    break;
                case POP_START_GAME :
                    if (popSelectIndex == 0) {
                        // Sites with a story show it first; confirming the story pop then starts
                        // the battle for the same curIndex.
                        int isShowStory = isShowStory(this.curIndex);
                        if (isShowStory == NONE) {
                            isPopSure = false;
                            cEngine.transPage(GAME_MAINGAME, this.curIndex);
                            break;
                        }
                        isPopSure = false;
                        publicPage.callPopStory(isShowStory);
                        break;
                    } else if (popSelectIndex == 1) {
                        publicPage.exitPop();
                        break;
                    }
                    break;
                case POP_BACK :
                    if (popSelectIndex == 0) {
                        isPopSure = false;
                        cEngine.transPage(GAME_MAINMENU, 0);
                        break;
                    } else if (popSelectIndex == 1) {
                        publicPage.exitPop();
                        break;
                    }
                    break;
                case POP_GIFT_NEWS :
                	if (popSelectIndex == 0) {
                    	// Without enough gold the price is not taken; the fee question pop opens
                    	// instead.
                    	if (cEngine.saveData.gold<curGiftGold) {
                    		this.isPopSure = false;
                     	    publicPage.callPop(17);
                     	    break;
                     	}
                		cEngine.saveData.gold -= curGiftGold;
                    	publicPage.db.SaveProp("100501", 1, 1);
                        // Raises each equipment level to at least 1, then counts those at exactly
                        // 3 for achievements 34 (needs 1) and 35 (needs 4). Example: levels {3, 0,
                        // 2, 0} become {3, 1, 2, 1}, the count is 1, so only 34 is granted if not
                        // yet held.
                        for (int i = 0; i < 4; i++) {
                            if (cEngine.saveData.equipLevel[CurCamp][i]<1) {
                                cEngine.saveData.equipLevel[CurCamp][i] = 1;
                            }
            			}
                        int goldEquipNum = 0;
                        for (int i = 0; i < 4; i++) {
                                if (cEngine.saveData.equipLevel[CurCamp][i] == 3) {
                                    goldEquipNum++;
                                }
                        }
                        if (cEngine.saveData.achieveStatus[34] == 0 && goldEquipNum >= ACHIEVE_DATA[34][0]) {
                            mainGamePage.addAchieve(34);
                        }
                        if (cEngine.saveData.achieveStatus[35] == 0 && goldEquipNum >= ACHIEVE_DATA[35][0]) {
                            mainGamePage.addAchieve(35);
                        }
                        cEngine.saveData.gift_bool[gift_news] = 1;
                        cEngine.recordDataSave();
                        publicPage.exitPop();
                        break;
                     } else if (popSelectIndex == 1) {
                        publicPage.exitPop();
                     }
                	break;
                case POP_GIFT_WAR :
                	if (popSelectIndex == 0) {
                    	if (cEngine.saveData.gold<curGiftGold) {
                    		this.isPopSure = false;
                     	    publicPage.callPop(17);
                     	    break;
                     	}
                    	publicPage.db.SaveProp("100502", 1, 1);
                		cEngine.saveData.gold -= curGiftGold;
                        // Raises every level below 3 to 3; unless some level is above 3, all four
                        // then count and both thresholds are met. Levels above 3 are not counted.
                        for (int i = 0; i < 4; i++) {
                            if (cEngine.saveData.equipLevel[CurCamp][i] < 3) {
                                cEngine.saveData.equipLevel[CurCamp][i] = 3;
                            }
                        }
                        int goldEquipNum = 0;
                        for (int i = 0; i < 4; i++) {
                                if (cEngine.saveData.equipLevel[CurCamp][i] == 3) {
                                    goldEquipNum++;
                                }
                        }
                        if (cEngine.saveData.achieveStatus[34] == 0 && goldEquipNum >= ACHIEVE_DATA[34][0]) {
                            mainGamePage.addAchieve(34);
                        }
                        if (cEngine.saveData.achieveStatus[35] == 0 && goldEquipNum >= ACHIEVE_DATA[35][0]) {
                            mainGamePage.addAchieve(35);
                        }
                        cEngine.saveData.gift_bool[gift_war] = 1;
                        cEngine.recordDataSave();
                        publicPage.exitPop();
                        break;
                     } else if (popSelectIndex == 1) {
                        publicPage.exitPop();
                     }
                	break;
                case POP_GIFT_GOLD :
                	if (popSelectIndex == 0) {
                    	if (cEngine.saveData.gold<curGiftGold) {
                    		this.isPopSure = false;
                    	    publicPage.callPop(17);
                    	    break;
                     	}
                		publicPage.db.SaveProp("100503", 1, 1);
                		cEngine.saveData.gold -= curGiftGold;
                        // Adds 20000 money and 4 purchases toward achievements 30 (needs 1) and 31
                        // (needs 20). The bag is hidden on a later tick by updateGiftBag, since
                        // money now meets its 20000 check.
                        cEngine.saveData.money += 20000;
                        cEngine.saveData.buyItemTimes += 4;
                        if (cEngine.saveData.achieveStatus[30] == 0 && cEngine.saveData.buyItemTimes >= ACHIEVE_DATA[30][0]) {
                        	mainGamePage.addAchieve(30);
                        }
                        if (cEngine.saveData.achieveStatus[31] == 0 && cEngine.saveData.buyItemTimes >= ACHIEVE_DATA[31][0]) {
                        	mainGamePage.addAchieve(31);
                        }
                        cEngine.saveData.gift_bool[gift_gold] = 1;
                        cEngine.recordDataSave();
                        publicPage.exitPop();
                        break;
                     } else if (popSelectIndex == 1) {
                        publicPage.exitPop();
                     }
                	break;
                case POP_GIFT_CLUCK :
                	if (popSelectIndex == 0) {
                    	if (cEngine.saveData.gold<curGiftGold) {
                    		this.isPopSure = false;
                     	    publicPage.callPop(17);
                     	    break;
                     	}
                    	publicPage.db.SaveProp("100504", 1, 1);
                		cEngine.saveData.gold -= curGiftGold;
                		// A true result from addExp shows the level-up panel for 60 ticks, as init
                		// does after a battle.
                		if (mainGamePage.addExp(6000)) {
                            mc = new cSprite(CurCamp + 75);
                            mcShowTime = 60;
                        }
                        cEngine.saveData.money += 1000;
                        cEngine.saveData.buyItemTimes += 3;
                        if (cEngine.saveData.achieveStatus[30] == 0 && cEngine.saveData.buyItemTimes >= ACHIEVE_DATA[30][0]) {
                        	mainGamePage.addAchieve(30);
                        }
                        if (cEngine.saveData.achieveStatus[31] == 0 && cEngine.saveData.buyItemTimes >= ACHIEVE_DATA[31][0]) {
                        	mainGamePage.addAchieve(31);
                        }
                        // No updateGiftBag check covers this bag, so it is hidden here.
                        cEngine.saveData.gift_bool[gift_exp] = 1;
                        gift_bag[gift_exp].change(0, 0, 0, 0);
                    	gift_bag[gift_exp].scroll = 0;
                    	cEngine.recordDataSave();
                        publicPage.exitPop();
                        break;
                     } else if (popSelectIndex == 1) {
                        publicPage.exitPop();
                    }
                	break;
                case POP_CHECK_IF_FEE :
                	if (popSelectIndex == 0) {
                	publicPage.callFee();
                    break;
				}else if (popSelectIndex == 1) {
                	// Returns the result of publicPage.exitPop() at once, leaving isPopSure as it
                	// is.
                	return publicPage.exitPop();
				}
                break;
                case 1000 :
                	isPopSure = false;
                	break;
                case POP_STORY :
                	publicPage.exitStory();
                	isPopSure = false;
                	cEngine.transPage(GAME_MAINGAME, this.curIndex);
                	break;
            	default:
                break;
            }
            // Clears the confirmation so the choice runs only once.
            isPopSure = false;
            isButtonOrTouch = true;
        } else {
            // While waiting for a choice, the pop's touch rects are rebuilt each tick from the
            // publicPage.pop_pos layout for its type; the start-game layout is shifted 59 px down.
            // The arrays are sized 2 or 1, so each layout row may have at most that many entries.
            if (popID == POP_START_GAME) {
                publicPage.touchAreass = new Rect[2];
                for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]].length; i++) {
                    publicPage.touchAreass[i] = new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1] + 59, publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][2], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1] + 59 + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][3]);
                }
            } else if (popID == POP_BACK||popID == POP_CHECK_IF_FEE) {
                publicPage.touchAreass = new Rect[2];
                for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]].length; i++) {
                    publicPage.touchAreass[i] = new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][2], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][3]);
                }
			} else if (popID == POP_NEW_SKILL|| popID == POP_NEW_SOLDIER || popID == POP_FAILE_NOTICE || popID == POP_REWORD_NOTICE||popID == POP_NEW_EQUIP) {
           	 publicPage.touchAreass = new Rect[1];
               for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]].length; i++) {
                   publicPage.touchAreass[i] = new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][2], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][3]);
               }
            }  else if (popID == POP_GIFT_NEWS || popID == POP_GIFT_WAR || popID == POP_GIFT_POWER || popID == POP_GIFT_POPU || popID == POP_GIFT_GOLD || popID == POP_GIFT_CLUCK) {
            	publicPage.touchAreass = new Rect[2];
                for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]].length; i++) {
                    publicPage.touchAreass[i] = new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][0], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][1], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][0] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][2], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][1] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][3]);
                }
            }
            isButtonOrTouch = false;
        }
        return isButtonOrTouch;
    }
    public void paintPop(Graphics g) {
    	int i = 0;
        switch (popID) {
        	case POP_NEW_SKILL :
                publicPage.paintPopSure(g, "英雄技能解锁!", "可在“英雄”中升级");
                break;
            case POP_NEW_SOLDIER :
                publicPage.paintPopSure(g, "新兵种登场!", "可在“兵种”中购买/装备");
                break;
            case POP_NEW_EQUIP :
                publicPage.paintPopSure(g, "新装备登场!", "可在“英雄”中查看");
                break;
            case POP_START_GAME :
                String levelString;
                // Title from the site number: curIndex 4 gives 5 with a leading zero, 9 to 19 give
                // the plain number 10 to 20, and 20 gives the bonus title.
                int levelType = this.curIndex+1;
                if (levelType > 9) {
                	if (levelType<=20) {
						levelString = "关卡" + levelType;
					}else {
						levelString = "奖励关卡";
					}
                } else {
                    levelString = "关卡0" + levelType;
                }
                String levelCondition = "";
                // LEVEL_DATA picks the victory text; a value outside 0..4 would leave it empty.
                levelType = LEVEL_DATA[this.curIndex];
                if (levelType == 0) {
                	levelCondition = levelCondition	+"摧毁了敌人的城堡";
				}else if (levelType == 1) {
                	levelCondition = levelCondition	+"抵挡住了敌人所有的攻势";
				}else if (levelType == 2) {
					levelCondition = levelCondition	+"获取了1000以上的黄金";
				}else if (levelType == 3) {
					levelCondition = levelCondition	+"占领了所有据点";
				}else if (levelType == 4) {
					levelCondition = levelCondition	+"击败了敌人首领";
				}
                publicPage.paintPopConfirm(g, levelString, "",levelCondition,levelRate[this.curIndex]);
                // Recommended equipment is drawn 86 px apart from x 285. Example: site 3 lists {0,
                // 3, 9}, giving icons at 285, 371 and 457 with names equipName[0], [1] and [3],
                // and popSprite frame 10 for each, as 0, 3 and 9 are all multiples of 3.
                for (i = 0; i < this.equip_icon_data[this.curIndex].length; i++) {
                    this.NoticeIcon[equip_Icon][this.equip_icon_data[this.curIndex][i]].buttonSprit.drawFrame(0, (i * 86) + 285, 184, g, false, false);
                    g.setColor(255, 0, 192, 255);
                    g.drawLableTTF(this.NoticeIcon[equip_Icon][this.equip_icon_data[this.curIndex][i]].buttonName, (i * 86) + 320, 255, 17);
                    absPage.popSprite.drawFrame((this.equip_icon_data[this.curIndex][i] % 3) + 10, (i * 86) + 331, 180, g, false, false);
                }
                int aox = 285;
                int aoy = 283;
                for (i = 0; i < this.solider_icon_data[this.curIndex].length; i++) {
                    this.NoticeIcon[solider_Icon][this.solider_icon_data[this.curIndex][i]-15].buttonSprit.drawFrame(0, aox, aoy, g, false, false);
                    g.setColor(255, 0, 192, 255);
                    g.drawLableTTF(this.NoticeIcon[solider_Icon][this.solider_icon_data[this.curIndex][i]-15].buttonName, (i * 86) + 320, 354, 17);
                    // paintNum returns the drawn width, reused to place frame 24 just left of the
                    // digits.
                    levelType = publicPage.paintNum(g,interfaceSprite,14,this.solider_level[this.curIndex][i],aox+47, aoy,10,1);
                    interfaceSprite.drawFrame(24, aox+45-levelType, aoy, g, false, false);
                    aox+=86;
                }
                g.setColor(0x7b, 0x8, 0x8, 255);
                g.drawLableTTF(this.sugNotice[0], 176, 208, 0);
                g.drawLableTTF(this.sugNotice[1], 176, 307, 0);
                break;
            case POP_BACK :
                publicPage.paintPopConfirm(g, "回到游戏主界面?", null);
                break;
            case POP_NEW_ACHIEVE :
    			map.drawFrame(35,g);
    			achieveIcon.drawFrame(0, 219, 210, g, false, false);
    			publicPage.drawString(g, ACHIEVE_DESC[newAchieve][0], 0x721d01, 16, true, 310, 208, 0,this.map_label[achive_notice_name_label]);
				publicPage.drawString(g, ACHIEVE_DESC[newAchieve][1], 0x721d01, 16, true, 300, 240, 0,this.map_label[achive_notice_desc_label]);
    			selectSprite.drawFrame(1, 489, 221, g, false, false);
				// Reward number from ACHIEVE_DATA column 1.
				publicPage.drawString(g, ACHIEVE_DATA[newAchieve][1]+"", 0x721d01, 16, true, 515, 270, 17,this.map_label[achive_notice_money_label]);
                break;
            case POP_GAME_FINISH :
                map.drawFrame(36,g);
                publicPage.paintNum(g,top,1,this.Game_finish_money,415, 247, 16,2);
                break;
            case POP_FAILE_NOTICE :
            	String notice;
            	// ram was chosen in init.
            	if (ram==0) {
					notice = "强化兵种是获胜的必要手段";
				}else if (ram==1) {
					notice = "商店中“能量石”和“兵王勋章”是很不错的装备";
				}else {
					notice = "战斗时使用高级兵种，可以逆转战局";
				}
                publicPage.paintPopSure(g, notice, "");
                break;
            case POP_REWORD_NOTICE :
                publicPage.paintPopSure(g, "奖励关卡已开启!", "可前往获取大量黄金！");
                break;
            case POP_STUDY_OVER :
                map.drawFrame(37,g);
                break;
            case POP_GIFT_NEWS : 
            	publicPage.paintPopGift(g, 4, 1, false, false,48);
                break;
            case POP_GIFT_WAR : 
            	publicPage.paintPopGift(g, 4, 3, false, false,49);
            	break;
            case POP_GIFT_GOLD : 
            	publicPage.paintPopGift(g, 4, 1, true, false,50);
            	break;
            case POP_GIFT_CLUCK : 
            	publicPage.paintPopGift(g, 3, 1, false, true,51);
            	break;
            case POP_CHECK_IF_FEE : 
                publicPage.paintPopConfirm(g, "您的金币不足", "是否充值?");
                break;
            case 1000 : case 1010:
            	publicPage.paintPopFee(g);
            	break;
            case POP_STORY :
            	publicPage.paintPopStory(g);
            	break;
        }
    }

    /**
     * Runs only while the level-up panel is not showing. The head of the queue opens once waitTime
     * has run out and no pop is open; a POP_RESTART_REWORD entry instead clears
     * newResartRewordNotice and shows a long Toast posted to the activity's UI thread.
     */
    private void dealNoticePop() {
        if (this.waitTime > 0) {
            this.waitTime--;
        }
        if (this.noticePop.size() > 0 && this.waitTime <= 0 && popID == NONE) {
            Integer nextPop = (Integer) this.noticePop.elementAt(0);
            if (nextPop.intValue() != POP_RESTART_REWORD) {
                publicPage.callPop(nextPop.intValue());
            }else {
            	newResartRewordNotice = NONE;
            	publicPage.gameActivity.runOnUiThread(new Runnable() {
	            		
	 				   public void run() {  
	 					Toast.makeText(publicPage.gameActivity, 
	 					    "去商店购买“藏宝图”可消除奖励关卡的冷却时间", 
	 					    Toast.LENGTH_LONG).show(); 
	 				   }  
	 				  });
			}
            // Timers read popID after callPop, so each is set only when that pop is now open; the
            // 12-tick wait then restarts.
            if (popID == POP_NEW_ACHIEVE) {
                this.showAchieveTime = 60;
            }
            if (popID == POP_GAME_FINISH) {
                this.showFinishTime = 60;
            }
            if (popID == POP_STUDY_OVER) {
                this.showFinishTime = 60;
            }
            this.noticePop.removeElementAt(0);
            this.waitTime = this.NOTICE_WAIT_TIME;
        }
    }

    /**
     * Draws the level-up panel: previous and new level, base HP and attack at the previous level
     * with the gain beside them, and defence twice. The current level is read from actorLevel[31]
     * for camp 0 and actorLevel[30] otherwise, and each gain is the base value at that level minus
     * the base at mcLevelPrev.
     */
    public static void paintHeroLevelUp(Graphics g, cSprite mc) {
        mc.drawFrame(0, g);
        /** 当前等级标签   */
        selectSprite.drawFrame(12, 345, 140, g, false, false);
		publicPage.drawString(g, "等级" + mcLevelPrev, 0x721d01, 16, true, 295, 140, 17,
				publicPage.hero_leve_label[publicPage.hero_up_leve1]);
		publicPage.drawString(g, "等级" + mcLevelUP, 0x721d01, 16, true, 395, 140, 17,
				publicPage.hero_leve_label[publicPage.hero_up_leve2]);
        selectSprite.drawFrame(13, 345, 186, g, false, false);
        selectSprite.drawFrame(5, 270, 181, g, false, false);
        int mcLevel;
        if (CurCamp==0) {
        	mcLevel = cEngine.saveData.actorLevel[31];
		}else {
			mcLevel = cEngine.saveData.actorLevel[30];
		}
		publicPage.drawString(g, mainGamePage.getMcBaseHp(mcLevelPrev)+"", 0x721d01, 16, true, 311, 188, 17,
				publicPage.hero_leve_label[publicPage.hero_up_hp1]);
		publicPage.drawString(g, mainGamePage.getMcBaseHp(mcLevel)-mainGamePage.getMcBaseHp(mcLevelPrev)+"", 0x721d01,16, true, 415, 188, 17,
				publicPage.hero_leve_label[publicPage.hero_up_hp2]);
        selectSprite.drawFrame(13, 345, 234, g, false, false);
        selectSprite.drawFrame(8, 270, 227, g, false, false);
		publicPage.drawString(g, mainGamePage.getMcBaseAttck(mcLevelPrev)+"", 0x721d01, 16, true, 311, 233, 17,
				publicPage.hero_leve_label[publicPage.hero_up_Attck1]);
		publicPage.drawString(g, mainGamePage.getMcBaseAttck(mcLevel)-mainGamePage.getMcBaseAttck(mcLevelPrev)+"", 0x721d01, 16, true, 415, 233, 17,
				publicPage.hero_leve_label[publicPage.hero_up_Attck2]);
        selectSprite.drawFrame(13, 345, 279, g, false, false);
        selectSprite.drawFrame(9, 270, 273, g, false, false);
		publicPage.drawString(g, mainGamePage.getMcBaseDefence()+"", 0x721d01, 16, true, 311, 279, 17,
				publicPage.hero_leve_label[publicPage.hero_up_fyl1]);
		publicPage.drawString(g, mainGamePage.getMcBaseDefence()+"", 0x721d01, 16, true, 415, 279, 17,
				publicPage.hero_leve_label[publicPage.hero_up_fyl2]);
        }

    /**
     * Three paths: with a pop open other than the story, the touch goes to publicPage.onPopTouch;
     * moves and releases drag the map or finish presses; a down records the start point and
     * presses a bag, button or site. The result is true when the pop handler took the touch, a
     * site was pressed, or the back button left the map.
     */
    public boolean onTouch(int x, int y, int event) {
    	boolean flag = false;
     	if (popID != NONE&&popID !=POP_STORY) {
     		if (publicPage.onPopTouch(x, y, event)) {
         		flag = true;
			}
         }else if (event != MotionEvent.ACTION_DOWN) {
        	 if (event == MotionEvent.ACTION_MOVE) {
        		 int i;
        		 for (i = 0; i < this.notTouchPos.length; i++) {
    					// A move inside a blocked area marks the gesture as a button press, so it
    					// stops dragging.
    					if (this.notTouchAtreass[i].contains(x, y)) {
    						isButoonDown = true;
    						return flag;
    					}
    				}
    			 // Moving at least 10 px on both axes cancels a pressed top button, restoring its
    			 // scale, and clears site presses, so a release after a drag does not open the
    			 // start pop.
    			 if (Math.abs(x-downX)>=10&&Math.abs(y-downY)>=10) {
    				 for (i = 0; i < publicPage.buttons.length; i++) {
    		 				if (publicPage.buttons[i].isDown) {
    		 					publicPage.buttons[i].isDown = false;
    		 					publicPage.buttons[i].scroll = 1;
    		 					isButoonDown = true;
    		 					return flag;
    		 				}
    		 			}
    				 for (i = 0; i < this.MapPos.length; i++) {
     					this.MapButtons[i].isDown = false;
    				 }
    			 }
        		 // Dragging needs at least 5 px on both axes and a gesture not started on a
        		 // button. Example: pressing at (400,300) with ActiveX 0 gives mapX 400; moving to
        		 // (100,200) gives ActiveX -300, clamped to -200, and ActiveY -100.
        		 if (Math.abs(x-downX)>=5&&Math.abs(y-downY)>=5&&!isButoonDown&&popID==NONE) {
        			 ActiveX = x-mapX;
        			 ActiveY = y-mapY;
        			 ActiveY = ActiveY > 0 ? 0 : ActiveY;
        			 ActiveY = ActiveY < (-mapHeight + 480) ? (-mapHeight + 480) : ActiveY;
        			 ActiveX = ActiveX > 0 ? 0 : ActiveX;
        			 ActiveX = ActiveX < (-mapWidth + 800) ? (-mapWidth + 800) : ActiveX;
        		 }
			}else {
				int i;
				if (event == MotionEvent.ACTION_UP) {
					for (i = 0; i < this.notTouchPos.length; i++) {
						if (this.notTouchAtreass[i].contains(x, y)) {
							return flag;
						}
					}
					// A pressed bag returns to scale 1 and opens its gift pop only if released
					// inside its rect; any pressed bag ends the handling.
					for (i = 0; i < gift_bag.length; i++) {
						if (this.gift_bag[i].isDown) {
		 					this.gift_bag[i].isDown = false;
		 					gift_bag[i].scroll = 1;
							if (this.gift_bag[i].touchAreass.contains(x, y)) {
								if (i == gift_news) {
									publicPage.callPop(POP_GIFT_NEWS);
									return flag;
								}else if (i == gift_war) {
									publicPage.callPop(POP_GIFT_WAR);
									return flag;
								}else if (i == gift_gold) {
									publicPage.callPop(POP_GIFT_GOLD);
									return flag;
								}else if (i == gift_exp) {
									publicPage.callPop(POP_GIFT_CLUCK);
									return flag;
								}
							}
	 					return flag;
		 				}
					}
		 			// Top buttons follow the same rule: restored on release, acted on only when
		 			// released inside.
		 			for (i = 0; i < publicPage.buttons.length; i++) {
		 				if (publicPage.buttons[i].isDown) {
		 					publicPage.buttons[i].isDown = false;
		 					publicPage.buttons[i].scroll = 1;
		 					if (publicPage.buttons[i].touchAreass.contains(x, y)) {
		 						if (i==publicPage.button_in) {
		 							publicPage.callFee();
		 							return flag;
		 						}else if (i==button_yx) {
		 							// The new-skill flag is saved before the page switch and
		 							// written back after it, so it keeps its value across the
		 							// switch; the soldier and achievement buttons do the same with
		 							// their flags.
		 							int recordNewSkill=absPage.newSkill;
		 							cEngine.transPage(GAME_HERO, 0);
		 							absPage.newSkill = recordNewSkill;
		 							return flag;
		 						}else if (i==button_bz) {
		 							int recordNewSoldier=absPage.newSoldier;
		 							cEngine.transPage(GAME_SOLDIER, 0);
		 							absPage.newSoldier = recordNewSoldier;
		 							return flag;
		 						}else if (i==button_sd) {
		 							cEngine.transPage(GAME_SHOP, 0);
		 							return flag;
		 						}else if (i==button_cj) {
		 							int recordNewAchieve=absPage.newAchieve;
									cEngine.transPage(GAME_ACHIEVE, 0);
		 							absPage.newAchieve = recordNewAchieve;
		 							return flag;
		 						}else if (i == publicPage.button_back) {
		 							// From the map, the back button returns to the main menu and
		 							// reports true.
		 							if (cEngine.getCurPage() == GAME_MAP) {
		 								cEngine.transPage(GAME_MAINMENU, 0);
				                         return true;
									}
		 							cEngine.transPage(GAME_MAP, 0);
		 							return flag;
		 						}
		 					}
		 					return flag;
		 				}
		 			}
				}
				
	 			// A release on an unlocked or bonus site that was pressed at touch-down selects it
	 			// and opens the start pop; this loop also runs for non-move events other than
	 			// ACTION_UP.
	 			for (i = 0; i < this.MapPos.length; i++) {
	 				if (MapButtons[i]!=null&&MapButtons[i].touchAreass.contains(x, y)) {
	 					if (i ==20||i <= this.maxIndex) {
	 						
	 						if(MapButtons[i].isDown)
	 						{
	 							MapButtons[i].isDown = false;
	 							this.curIndex = i;
		                        publicPage.callPop(POP_START_GAME);
		                        return flag;
	 						}
						}
					}
				}
 			}
        }else {
        	if (popID==POP_NEW_ACHIEVE||popID==POP_GAME_FINISH||popID==POP_NEW_SOLDIER||popID==POP_NEW_SKILL||popID==POP_REWORD_NOTICE) {
        		publicPage.exitPop();
    			
    			return true;
			}
        	
        	if (popID == POP_STUDY_OVER) {
        		cEngine.saveData.money = 5500;
				cEngine.saveData.gold = 80;
            	cEngine.recordDataSave();
			}
        	int i;
        	// A down inside a blocked area is ignored before the start point is recorded.
        	for (i = 0; i < this.notTouchPos.length; i++) {
				if (this.notTouchAtreass[i].contains(x, y)) {
					return flag;
				}
			}
        	downX = x; 
        	downY = y;
        	// Offset between finger and map, kept for the drag in the move branch.
        	mapX = x -   ActiveX;
        	mapY = y -  ActiveY;
        	
        	
        	if (popID == NONE) {
        		for (i = 0; i < gift_bag.length; i++) {
					if (this.gift_bag[i].touchAreass.contains(x, y)) {
 						// Pressed bags and buttons grow to 1.1 and set isButoonDown, so the finger
 						// cannot drag the map from them.
 						this.gift_bag[i].scroll = 1.1f;	
 	 					this.gift_bag[i].isDown = true;
 	 					isButoonDown = true;
						return flag;
					}
				}
 			 for (i = 0; i < publicPage.buttons.length; i++) {
 		 			if (publicPage.buttons[i].touchAreass.contains(x, y)) {
 						publicPage.buttons[i].scroll = 1.1f;	
 						publicPage.buttons[i].isDown = true;
 						isButoonDown = true;
 						return flag;
 		 			}
 		 		}
 			 for (i = 0; i < this.MapPos.length; i++) {
 					if (MapButtons[i]!=null&&MapButtons[i].touchAreass.contains(x, y)) {
 						if (i ==20||i <= this.maxIndex) {
 							// A site press leaves dragging allowed and returns true; the release
 							// branch opens it.
 							if (!MapButtons[i].isDown) {
 								MapButtons[i].isDown = true;
 								isButoonDown = false;
 								return true;
							}
						}
					}
				}
 			}else {
 				// Only the story pop reaches here with a pop open, so a tap exits the story and
 				// starts the selected battle.
 				isButoonDown = true;
 				if (popID==POP_STORY) {
 					publicPage.exitStory();
 					cEngine.transPage(GAME_MAINGAME, this.curIndex);
 					return flag;
 				}
			}
        	// A down on empty map clears isButoonDown so the next moves drag.
        	isButoonDown = false;
            
        }
        return flag;
    }
    /**
     * Selects the first unlocked site under the point and opens its start pop; unlike onTouch, it
     * skips the bonus site unless maxIndex reaches 20.
     */
    private boolean touchMap(int x, int y) {
    	for (int i = 0; i < this.MapPos.length; i++) {
 			if (MapButtons[i]!=null&&MapButtons[i].touchAreass.contains(x, y)) {
 					if (i <= this.maxIndex) {
 						this.curIndex = i;
                        publicPage.callPop(POP_START_GAME);
                        return true;
					}
				}
			}
    	return false;
    }

    /**
     * The back key closes any open pop, otherwise returns to the main menu; it always reports the
     * key as handled.
     */
    public boolean onKeyDown() {
        if (popID != NONE) {
            publicPage.exitPop();
        } else {
            cEngine.transPage(GAME_MAINMENU, 0);
        }
        return true;
    }
}
