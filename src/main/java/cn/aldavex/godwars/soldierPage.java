/*
 * Runs the soldier management screen: a vertically scrolling list of twelve soldier rows above a
 * bar of five equip slots and three fixed icons, with popups for buying, upgrading and unlocking
 * slots. init builds the rows, labels and touch targets from MONSTER_DATA and cEngine.saveData,
 * and initSoldierStatus decides which button each row shows. paint draws rows and bar and places
 * the row and bar touch targets each frame, so hit tests in onTouch follow the last drawn scroll
 * position. Row presses go to dealButton_up and bar presses to uninstallSoldier, and buying,
 * upgrading or unlocking changes saveData and saves it. The fields popID, popSelectIndex,
 * curSelectIndex and isPopSure carry the popup state between update, updatePop, updateTouchPop and
 * paintPop.
 */
package cn.aldavex.godwars;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.Toast;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;

public class soldierPage extends absPage {
	/**
	 * Upgrade table indexed by the soldier's current level: column 0 is the gold taken from
	 * saveData.money, column 1 the base success percent. Each extra step bought in the popup adds
	 * RATE_ADD_STEP percent, so maxTimes is (100 - base) / 10; at level 2 the base is 80, giving
	 * at most 2 steps and a 100 percent chance. Only levels 0 to 14 have a row.
	 */
	public static final int[][] UPGRADE_DATA = {//
	{ 100, 100 }, {200, 90}, {300,80},{400,70},{500,60} ,{600,50},
	{700, 40 }, {800, 40},{900,40},{1000,40},{1100,40},{1200,40},{1300,40},{1400,40},{1500,40}};
	
	/**
	 * Achievement thresholds by achievement index; this page reads only column 0 of rows 32 and
	 * 33, which dealUpgrade compares with the number of actor types at their maximum upgrade level
	 * (1 and 5 here).
	 */
	public static final int[][] ACHIEVE_DATA ={//成就的生成条件
		{ 0, 500, 0 },//
		{ 21, 2000, 1 },//
		{ 5, 500, 0 },//
		{ 15, 1000, 1 },//
		{ 21, 1500, 2 },//
		{ 0, 500, 1 },//
		{ 240, 300, 1 },//
		{ 100, 50, 0 },//
		{ 5000, 1000, 1 },//
		{ 30000, 3000, 2 },//
		{ 5, 50, 0 },//
		{ 200, 1000, 0 },//
		{ 1000, 2000, 2 },//
		{ 1, 100, 0 },//
		{ 20, 1000, 2 },//
		{ 1, 100, 0 },//
		{ 10, 1000, 2 },//
		{ 1, 100, 0 },//
		{ 10, 1000, 2 },//
		{ 1, 100, 0 },//
		{ 10, 1000, 2 },//
		{ 1, 100, 0 },//
		{ 10, 1000, 2 },//
		{ 1, 100, 0 },//
		{ 10, 1000, 2 },//
		{ 1, 100, 0 },//
		{ 10, 1000, 2 },//
		{ 1, 200, 0 },//
		{ 20, 2000, 2 },//
		{ 0, 2000, 2 },//
		{ 1, 200, 0 },//
		{ 20, 2000, 2 },//
		{ 1, 500, 0 },//
		{ 5, 2000, 2 },//
		{ 1, 500, 0 },//
		{ 4, 2000, 2 },//
	};
	
	/**
	 * Name (column 0) and short description (column 1) for each soldier type, indexed by type;
	 * init puts column 1 on the row name label and the upgrade popup shows column 0.
	 */
	public static final String[][] MONSTER_DESC = {//
	{ "石像小鬼", "手持三叉戟的石像小兵" },//
			{ "骷髅法师", "释放法球的骷髅小怪" },//
			{ "骷髅勇士", "手持盾牌冲锋的骷髅兵" },//
			{ "地狱猎犬", "满嘴獠牙的恐怖恶犬" },//
			{ "邪恶巫师", "阴森恐怖的邪恶魔法师" },//
			{ "邪恶幽灵", "凶狠狰狞的恐怖幽灵" },//
			{ "地狱剑士", "守卫地狱的恐怖剑士" },//
			{ "丧尸斧兵", "拖着沉重斧头的邪恶僵尸" }, //
			{ "恶魔之翼", "飞翔的自爆怪" }, //
			{ "恶魔统领", "恶魔一族的统帅" }, //
			{ "熔岩战车", "威力巨大的黑暗投石车" }, //
			{ "小恶魔王", "最强力的恶魔兵种" }, //
			{ "黑暗武士", "石像的小鬼" }, //
			{ "巫师王", "石像的小鬼" }, //
			{ "混沌之王", "石像的小鬼" }, //
			{ "民兵", "普通的人类民兵" }, //
			{ "弓箭手", "擅长射箭的神射手" },//
			{ "铠甲剑士", "穿着厚厚铠甲的剑士" },//
			{ "狩猎者", "擅长使用猎枪的猎人" },//
			{ "投弹车", "超远程投射炮弹的战车" },//
			{ "水精灵", "水族的强力士兵" },//
			{ "长矛战士", "手持长矛的勇士" },//
			{ "大法师", "智慧卓绝的人类法师" },//
			{ "冰精灵", "水系一族最强的自爆怪" },//
			{ "皇家骑士", "强力的人类骑兵" },//
			{ "审判天使", "天使一族的守护者" },//
			{ "蒸汽机甲", "最强的机甲兵种" },//
			{ "骑士首领", "石像的小鬼" }, //
			{ "大法师王", "石像的小鬼" }, //
			{ "天使守护者", "石像的小鬼" } };
	
	/**
	 * Lists the row label kinds; init uses only its length, to size soldier_label.
	 */
	private int[] label_type;
	/**
	 * Popup ids stored in popID and switched on by paintPop, updatePop and updateTouchPop; ids
	 * 1000, 1010 and POP_NOTICE are handled alongside them.
	 */
	private final int POP_CHECK_BUY_SOLDIER = 0;
	private final int POP_LACK_MONEY = 1;
	private final int POP_QIANGHUA = 2;
	private final int POP_RATE = 3;
	private final int POP_FULL = 4;
	private final int POP_OUTFULL = 5;
	private final int POP_LOCKSHOP = 6;
	private final int POP_BUYLOCK = 7;
	private final int POP_SHOPSUCCES=8;
	private final int POP_CHECK_IF_FEE=9;
	/**
	 * Success percent added per extra upgrade step; each step also costs 10 of saveData.gold, so 3
	 * steps add 30 percent for 30.
	 */
	private int RATE_ADD_STEP = 10;

	// 装备位置
	private int button_up = 0;
	/**
	 * Together with button_up above, these are indices into spriteTouch and touchType: 0 is the 12
	 * list rows, 1 the 8 bar slots, 2 the 3 unlock pack buttons.
	 */
	private int button_bzl = 1;
	private int button_gm = 2;
	/**
	 * Holds the three group indices; init uses only its length to size spriteTouch.
	 */
	private int[] touchType;
	/**
	 * Touch targets per group; the row and bar entries are repositioned or recreated by paint, so
	 * they match the last drawn frame rather than init.
	 */
	private buttonSprite[][] spriteTouch;

	// button0 按键类型
	private int TYPE = 0;// 兵种类型
	private int STATUS = 1;// 状态：0:可强化 ；1:强化已满 ；2:要购买 ；3:可装备
	/**
	 * Also used as the column count when soldierData is allocated, so each row has exactly the
	 * TYPE and STATUS columns.
	 */
	private int COUNT = 2;// 数量

	/**
	 * Row status values: an equipped or fixed soldier below max level can be upgraded, one at max
	 * level shows the full badge, an unbought one shows its price, and a bought but unequipped one
	 * shows the equip button.
	 */
	private int QIANGHUA = 0;// 可强化
	private int QIANGHUAMAX = 1;// 强化已满
	private int MONEY = 2;// 要购买
	private int ZHUANGBEI = 3;// 可装备
	// /******************强化时候的变量**********************/
	private int addTimes = 0;
	/**
	 * addTimes is the number of extra success steps chosen in the upgrade popup and maxTimes caps
	 * it so the chance cannot pass 100 percent; both are reset whenever the upgrade popup is
	 * opened or reopened.
	 */
	private int maxTimes = 0;
	// label 索引
	private int soldier_label_name = 0;//
	/**
	 * Together with soldier_label_name above, row indices into soldier_label, each kind holding
	 * one LabelTTF per row; the A variants hold the level bonus drawn in red.
	 */
	private int soldier_label_power = 1;//
	private int soldier_label_rs = 2;//
	private int soldier_label_hp = 3;//
	private int soldier_label_hpA = 4;//
	private int soldier_label_attck = 5;//
	private int soldier_label_attckA = 6;//
	private int soldier_label_fyl = 7;//
	private int soldier_label_fylA = 8;//

	/**
	 * Indices into qianghua_label for the upgrade popup texts, which updateTouchPop refreshes on
	 * every update while that popup is open.
	 */
	private int qianghua_soldier_name = 0;// 兵种名字
	private int qianghua_soldier_title_qhsx = 1;// 强化所需
	private int qianghua_soldier_hp = 2;//
	private int qianghua_soldier_hpA = 3;//
	private int qianghua_soldier_attck = 4;//
	private int qianghua_soldier_attckA = 5;//
	private int qianghua_soldier_fyl = 6;//
	private int qianghua_soldier_fylA = 7;//
	private int qianghua_soldier_money = 8;//
	private int qianghua_soldier_gold = 9;//
	private int qianghua_soldier_leve = 10;//
	private int qianghua_soldier_leveA = 11;//

	/**
	 * Lists the popup label kinds; init uses only its length to size qianghua_label.
	 */
	private int[] qianghua_type;

	// 位置
	private int topY = 65;
	/**
	 * Vertical band of the list: a row whose top (activeY + 65 + 126 * index) is at or above topY
	 * - 126, or at or below bottomY, is neither drawn nor touchable.
	 */
	private int bottomY = 442;
	/**
	 * moveY is the finger's offset from activeY at touch down, so activeY = y - moveY keeps the
	 * list under the finger; activeY is the scroll offset, held between a negative limit and 0 on
	 * release.
	 */
	private int moveY = 0;
	private int activeY = 0;
	/**
	 * Touch down position; downY tells a drag of more than 5 pixels from a tap.
	 */
	private int downX = 0;
	private int downY = 0;
	/**
	 * Row spacing: skipW is 0 so every row shares one x, and skipH, the 126 pixel row height, is
	 * also the unit of the scroll limit on release.
	 */
	private int skipW = 0;
	private int skipH = 126;

	// currentsoldier
	private int activeNum = 0;
	/**
	 * The sprites hold the page frame, the list sheet, the big row icons, the unlock pack icon and
	 * the price digits; activeNum above is only the cursor init uses while appending rows.
	 */
	private cSprite top, main, iconBig, shopIcon,goldNum;
	/**
	 * isShowBZL shows the bottom bar and is switched by the drag direction; isShowDaoJu shows the
	 * tip above the selected bar slot, either the cannot remove notice or the unlock pack.
	 */
	private boolean isShowBZL = true;
	private boolean isShowDaoJu = false;
	// 灰色的未解锁兵种只画一个
	private boolean isEndSoldier = false;
	/**
	 * Per type stats indexed by soldier type; this page uses column 0 as attack, 4 as hit points,
	 * 5 and 6 as the two numbers on the row, 11 as the purchase price and 12 as the campaign level
	 * needed to unlock. Rows 15 to 23 have rising unlock levels (0, 1, 3 up to 13), so locked rows
	 * always form the tail of the list. isEndSoldier above lets paint draw one greyed locked row
	 * per frame.
	 */
	public short MONSTER_DATA[][] = {//
	//
	{ 60, 80, 0, 8, 150, 2, 100, 7, -1, -1, 50, 100, 0, 0 },//
			{ 50, 180, 0, 8, 100, 2, 120, 8, -1, -1, 80, 100, 1, 24 },//
			{ 70, 80, 0, 8, 180, 2, 150, 8, 2, -1, 110, 100, 3, 0 },//
			{ 80, 80, 0, 5, 400, 3, 300, 14, -1, -1, 300, 400, 5, 0 },//
			{ 110, 180, 0, 8, 450, 3, 350, 8, 0, -1, 330, 400, 7, 24 },//
			{ 120, 180, 0, 8, 500, 3, 320, 8, -1, -1, 270, 400, 9, 24 },//
			{ 160, 80, 0, 18, 1200, 4, 600, 6, 1, -1, 600, 1200, 11, 0 },//
			{ 180, 80, 0, 18, 1150, 4, 650, 8, -1, -1, 630, 1200, 12, 0 },//
			{ 300, 80, 0, 18, 400, 4, 400, 14, 0, -1, 240, 1200, 13, 0 },//
			{ 270, 80, 0, 24, 2600, 4, 10, 8, 2, -1, 320, 0, 0, 0 },//
			{ 280, 250, 1, 36, 1300, 4, 10, 4, 5, 0, 320, 0, 0, 50 },//
			{ 300, 80, 0, 24, 2800, 4, 10, 5, 6, 1, 320, 0, 0, 0 },//
			{ 400, 80, 0, 15, 8000, 0, 0, 2, 3, 0, 0, 0, 0, 0 },//
			{ 600, 180, 0, 15, 20000, 0, 0, 2, 4, 0, 0, 0, 0, 24 },//
			{ 1800, 80, 0, 15, 32000, 0, 0, 2, 1, 5, 0, 0, 0, 0 },//
			{ 60, 80, 0, 8, 180, 2, 120, 7, -1, -1, 50, 100, 0, 0 },//
			{ 80, 180, 0, 8, 100, 2, 140, 8, -1, -1, 70, 100, 1, 30 },//
			{ 90, 80, 0, 8, 220, 2, 150, 8, 2, -1, 100, 100, 3, 0 },//
			{ 120, 180, 0, 8, 450, 3, 240, 5, -1, -1, 320, 200, 5, 30 },//
			{ 150, 250, 1, 36, 400, 3, 400, 4, 4, -1, 300, 400, 7, 50 },//
			{ 180, 180, 0, 8, 500, 3, 300, 8, 3, -1, 330, 600, 9, 24 },//
			{ 215, 80, 0, 18, 1100, 4, 700, 8, 2, -1, 620, 800, 11, 0 },//
			{ 210, 180, 0, 18, 800, 4, 600, 7, 0, -1, 600, 1000, 12, 24 },//
			{ 600, 80, 0, 18, 400, 4, 400, 14, 1, -1, 590, 1200, 13, 0 },//
			{ 160, 80, 0, 24, 1800, 4, 0, 8, 8, -1, 310, 0, 0, 0 },//
			{ 280, 80, 0, 24, 2500, 4, 0, 12, 1, 7, 310, 0, 0, 0 },//
			{ 320, 80, 0, 24, 3800, 4, 0, 7, 3, -1, 310, 0, 0, 0 },//
			{ 1200, 80, 0, 12, 14000, 0, 0, 2, 2, -1, 0, 0, 0, 0 },//
			{ 1500, 180, 0, 12, 20000, 0, 0, 2, 0, 1, 0, 0, 0, 24 },//
			{ 1800, 80, 0, 12, 30000, 0, 0, 2, 7, 3, 0, 0, 0, 0 },//
			{ 100, 180, 0, 12, 1000, 0, 0, 9, -1, -1, 0, 0, 0, 30 },//
			{ 100, 140, 0, 12, 1000, 0, 0, 9, -1, -1, 0, 0, 0, 0 },//

	};
	
	/**
	 * Icon frame in iconBig for each row; NONE marks a locked row, which paint greys and onTouch
	 * ignores.
	 */
	private int[] soldier_order;// 兵种图标帧，NONE表示未解锁
	/**
	 * Labels indexed [kind][row], built in init; dealUpgrade rewrites the three bonus labels of
	 * the upgraded row.
	 */
	private LabelTTF[][] soldier_label;
	/**
	 * soldier_notice_wfyc is the fixed cannot remove tip for the fixed slots; soldier_box_lock is
	 * re-captioned with the pack name each time the unlock tip is drawn.
	 */
	private LabelTTF soldier_notice_wfyc;
	private LabelTTF soldier_box_lock;
	private LabelTTF[] qianghua_label;

	// 是否在切图
	boolean isShopJX = false;

	/**
	 * isShopJX above is set when a pack button opens an unlock popup and cleared on release, so
	 * publicPage.onTouch does not take the rest of that gesture.
	 */
	@Override
	public void init() {
 		// Builds the page in this order: background and top buttons, bar icons from the saved
 		// slots, label arrays, the 12 rows (three fixed types, then ground types 15 to 23), their
 		// statuses, their labels, then touch targets and sounds. The label pass reads soldierData,
 		// so the rows must be filled before it.
 		mapPage.newAchieve=NONE;
		// 开始初始化背景图
		publicPage.bgImage = Image.createImage("godswar_ui_background1.jpg");
		top = new cSprite(70);
		main = new cSprite(73);
		iconButton = new cSprite[8];
		touchType = new int[] { button_up, button_bzl, button_gm };
		// 按键编辑
		publicPage.buttons = new buttonSprite[publicPage.ButtonPOS.length];
		// Each top button's touch rect runs from y - height down to y, so the ButtonPOS y value is
		// the bottom edge; the in button also gets a second sprite with its own image.
		for (int i = 0; i < publicPage.ButtonPOS.length; i++) {
			if (i == publicPage.button_in) {
				publicPage.button_in2 = new buttonSprite(publicPage.ButtonPOS[i][0],
						publicPage.ButtonPOS[i][1], publicPage.ButtonPOS[i][2],
						publicPage.ButtonPOS[i][3]);
				publicPage.button_in2.buttonIco = Image.createImage("godswar_ui_in2.png");
			}
			publicPage.buttons[i] = new buttonSprite(publicPage.ButtonPOS[i][0],
					publicPage.ButtonPOS[i][1], publicPage.ButtonPOS[i][2],
					publicPage.ButtonPOS[i][3]);
			publicPage.buttons[i].touchAreass = new Rect(publicPage.ButtonPOS[i][0],
					(publicPage.ButtonPOS[i][1] - publicPage.ButtonPOS[i][3]),
					publicPage.ButtonPOS[i][2] + publicPage.ButtonPOS[i][0],
					publicPage.ButtonPOS[i][1]);
			// 载入按键图片
			publicPage.buttons[i].buttonIco = Image.createImage("godswar_ui_button" + i
					+ ".png");
		}
		// Only the outer array is made here; the inner arrays are allocated after the rows are
		// built.
		spriteTouch = new buttonSprite[touchType.length][];
		// Bar slots 0 to 4 get icons for the saved types of the current camp, and an empty slot
		// leaves its icon null, which paint draws as empty or locked. Slots 5 to 7 always show
		// types 24, 25 and 26; getSpriteIdByType maps type t to ACTOR_ICON_SPRITE_BASE + t - 15.
		for (int i = 0; i < 5; i++) {
			int soldierType = cEngine.saveData.soldierTypeButton[CurCamp][i];
			if (soldierType != NONE)
				iconButton[i] = new cSprite(getSpriteIdByType(soldierType, ACTOR_ICON_SPRITE_BASE));
		}
		// 固定的三个兵种
		iconButton[5] = new cSprite(getSpriteIdByType(24, ACTOR_ICON_SPRITE_BASE));
		iconButton[6] = new cSprite(getSpriteIdByType(25, ACTOR_ICON_SPRITE_BASE));
		iconButton[7] = new cSprite(getSpriteIdByType(26, ACTOR_ICON_SPRITE_BASE));
		label_type = new int[] { soldier_label_name, soldier_label_power, soldier_label_rs, soldier_label_hp,
				soldier_label_hpA, soldier_label_attck, soldier_label_attckA, soldier_label_fyl,
				soldier_label_fylA

		};// 用于初始化各种数据
		// One label per row for every kind.
		soldier_label = new LabelTTF[label_type.length][12];
		soldier_box_lock = Image.createLabelTTF("label.ttf");
		qianghua_type = new int[] { qianghua_soldier_name, qianghua_soldier_title_qhsx, qianghua_soldier_hp,
				qianghua_soldier_hpA, qianghua_soldier_attck, qianghua_soldier_attckA, qianghua_soldier_fyl,
				qianghua_soldier_fylA, qianghua_soldier_money, qianghua_soldier_gold, qianghua_soldier_leve,
				qianghua_soldier_leveA

		};// 用于初始化各种数据
		qianghua_label = new LabelTTF[qianghua_type.length];

		soldier_notice_wfyc = Image.createLabelTTF("label.ttf");
		soldier_notice_wfyc.setTextSize(16);
		soldier_notice_wfyc.setCaption("无法移除高级兵种");
		soldier_notice_wfyc.setRowWidth(70);

		for (int i = 0; i < qianghua_type.length; i++) {
			qianghua_label[i] = Image.createLabelTTF("label.ttf");
		}
		// 初始化兵种数据
		// [0]类型 [1]状态
		soldierData = new int[12][COUNT];
		// Every row starts as NONE, so any row not filled below stays empty and locked.
		soldier_order = new int[12];
		for ( int i = 0; i < 12; i++) {
			soldierData[i][TYPE] = NONE;
			soldier_order[i] = NONE;
		}
		publicPage.initPopLabel();
		iconBig = new cSprite(137);

		/***** 初始化兵种数据 ********/
		// 初始化默认拥有的3个兵种
		for (int i = 0; i < 3; i++) {
			// Rows 0 to 2 are the fixed types 24, 25 and 26 with icon frames 9, 10 and 11, and are
			// never locked.
			soldierData[activeNum][TYPE] = 24 + i;
			soldier_order[activeNum] = activeNum + 9;// 9,10,11
			activeNum++;
		}
		// 各个陆战兵
		for (int i = 0; i < 9; i++) {
			// Rows 3 to 11 hold types 15 to 23; a row gets icon frame i only when the camp's
			// reached level is at least that type's unlock level, so type 18 needs level 5. A
			// locked row keeps its type, so its labels are still built and shown greyed.
			int lock = MONSTER_DATA[i + 15][12];
			soldierData[activeNum][TYPE] = i + 15;
			if (cEngine.saveData.curLevel[CurCamp] >= lock) {
				soldier_order[activeNum] = i + 0;
			}
			activeNum++;
		}

		/***** 初始化兵种状态 ********/
		// 各个类型的状态
		initSoldierStatus();

		/***** 初始化兵种label信息 ********/
		// 其他的label
		for (int m = 0; m < 12; m++) {
			// 血
			int levelByType = cEngine.saveData.actorLevel[soldierData[m][TYPE]];// 首先获取兵种等级
			int monsterPower = MONSTER_DATA[soldierData[m][TYPE]][6];
			int monsterRS = MONSTER_DATA[soldierData[m][TYPE]][5];
			int monsterHp = MONSTER_DATA[soldierData[m][TYPE]][4];
			int monsterAck = MONSTER_DATA[soldierData[m][TYPE]][0];
			// 注意如果兵种等级为0 获取不到加成参数
			int hpadd = (levelByType <= 0 ? 0 : ((levelByType - 1) * 2 + 1) * monsterHp / 100);
			int ackadd = (levelByType <= 0 ? 0 : ((levelByType - 1) * 2 + 1) * monsterAck / 100);
			int def = 0;
			int defadd = (levelByType <= 0 ? 0 : (levelByType - 1) * 2 + 1);

			soldier_label[soldier_label_power][m] = Image.createLabelTTF("label.ttf");
			soldier_label[soldier_label_power][m].setCaption(monsterPower + "");
			soldier_label[soldier_label_power][m].setTextSize(16);

			soldier_label[soldier_label_rs][m] = Image.createLabelTTF("label.ttf");
			soldier_label[soldier_label_rs][m].setCaption(monsterRS + "");
			soldier_label[soldier_label_rs][m].setTextSize(16);

			soldier_label[soldier_label_hp][m] = Image.createLabelTTF("label.ttf");
			soldier_label[soldier_label_hp][m].setCaption(monsterHp + "");
			soldier_label[soldier_label_hp][m].setTextSize(16);
			soldier_label[soldier_label_hpA][m] = Image.createLabelTTF("label.ttf");
			soldier_label[soldier_label_hpA][m].setTextSize(16);
			// 攻击和防御
			soldier_label[soldier_label_attck][m] = Image.createLabelTTF("label.ttf");
			soldier_label[soldier_label_attck][m].setCaption(monsterAck + "");
			soldier_label[soldier_label_attck][m].setTextSize(16);
			soldier_label[soldier_label_attckA][m] = Image.createLabelTTF("label.ttf");
			soldier_label[soldier_label_attckA][m].setTextSize(16);

			soldier_label[soldier_label_fyl][m] = Image.createLabelTTF("label.ttf");
			soldier_label[soldier_label_fyl][m].setCaption(def + "");
			soldier_label[soldier_label_fyl][m].setTextSize(16);
			soldier_label[soldier_label_fylA][m] = Image.createLabelTTF("label.ttf");
			soldier_label[soldier_label_fylA][m].setTextSize(16);
			// 加成血量
			soldier_label[soldier_label_hpA][m].setCaption("(+" + hpadd + ")");
			soldier_label[soldier_label_attckA][m].setCaption("(+" + ackadd + ")");
			soldier_label[soldier_label_fylA][m].setCaption("(+" + defadd + ")");
			// 名字
			soldier_label[soldier_label_name][m] = Image.createLabelTTF("label.ttf");
			// The name label carries the description column of MONSTER_DESC.
			soldier_label[soldier_label_name][m].setCaption(MONSTER_DESC[soldierData[m][TYPE]][1]);
			soldier_label[soldier_label_name][m].setTextSize(16);
		}
		// Row and bar targets start from the default constructor; paint gives them their real
		// rectangles.
		spriteTouch[button_up] = new buttonSprite[12];
		spriteTouch[button_bzl] = new buttonSprite[8];
		for ( int i = 0; i < spriteTouch[button_up].length; i++) {
			spriteTouch[button_up][i] = new buttonSprite();
		}
		for ( int i = 0; i < spriteTouch[button_bzl].length; i++) {
			spriteTouch[button_bzl][i] = new buttonSprite();
		}
		spriteTouch[button_gm] = new buttonSprite[3];// 3种宝箱
		// The three pack buttons have fixed rectangles; onTouch pairs button i with bar slot i +
		// 2.
		spriteTouch[button_gm][0] = new buttonSprite(234, 333, 87, 31);// 暂时手写
		spriteTouch[button_gm][1] = new buttonSprite(304, 333, 87, 31);// 暂时手写
		spriteTouch[button_gm][2] = new buttonSprite(374, 333, 87, 31);// 暂时手写

		selectSprite = new cSprite(66);

		goldNum = new cSprite(64);
		// 设置音效
		Cocos2dxSound.getInstance().preloadEffect("hero_equip.ogg");// 装备
		Cocos2dxSound.getInstance().preloadEffect("hero_lvup.ogg");

		Cocos2dxSound.getInstance().preloadEffect("hero_upgrade_fail.ogg");
		Cocos2dxSound.getInstance().preloadEffect("hero_tips.ogg");

	}

	/**
	 * Sprite ids are laid out from type 15: type 15 maps to basId and type 24 to basId + 9.
	 */
	private int getSpriteIdByType(int type, int basId) {
		return basId + type - 15;
	}

	/**
	 * Top-left corner of row index: x is always 119 because skipW is 0, and y is 79 + 126 * index
	 * + activeY, so row 2 scrolled by -126 sits at y 205.
	 */
	private int[] getSoldierPos(int index) {
		int startX = 119;
		int startY = 79;
		return new int[] { skipW * index + startX, skipH * index + startY + activeY };
	}

	// used for paint
	private int[][] soldierData;
	/**
	 * Bar icons: slots 0 to 4 mirror saveData.soldierTypeButton for the current camp and slots 5
	 * to 7 are fixed; null means empty.
	 */
	private cSprite[] iconButton;

	/**
	 * Frees the images, labels and sprites made in init and resets newSoldier and mcLevelUP to
	 * NONE. top and main are recycled without a null check, so release must only follow init.
	 */
	@Override
	public void release() {

		if (publicPage.button_in2.buttonIco != null)
			publicPage.button_in2.buttonIco.recycle();

		Cocos2dxSound.getInstance().resumeAllEffects();

		if (publicPage.bgImage != null) {
			publicPage.bgImage.recycle();
			publicPage.bgImage = null;
		}
		publicPage.relessPoplabel();
		if (soldier_label != null) {
			for (int i = 0; i < soldier_label.length; i++) {
				if (soldier_label[i] != null) {
					for (int j = 0; j < soldier_label[i].length; j++) {
						if (soldier_label[i][j] != null)
							soldier_label[i][j].recycle();
					}
				}
			}
		}
		if (soldier_notice_wfyc != null)
			soldier_notice_wfyc.recycle();
		if (soldier_box_lock != null)
			soldier_box_lock.recycle();
		if (qianghua_label != null) {
			for (int i = 0; i < qianghua_label.length; i++) {
				if (qianghua_label[i] != null)
					qianghua_label[i].recycle();
			}
		}
		if (goldNum != null)
			goldNum.recycle();
		
		top.recycle();
		main.recycle();
 
		if (iconBig != null)
			iconBig.recycle();
		if (shopIcon != null)
			shopIcon.recycle();
		top = null;
		main = null;
		
		iconBig = null;
		newSoldier = NONE;
		mcLevelUP = NONE;


	}

	@Override
	public void update() {
		// Frame counter read by paintFPS.
		publicPage.CountFPS++;
		// While a popup is open updateTouchPop handles it and the page ignores keys for this
		// update.
		if (updateTouchPop())
			return;
		// Keys move popSelectIndex over 0 to 11 for the rows, four per up or down step, and 12 to
		// 16 for bar slots 0 to 4; the clamp at the end keeps it within 0 to 16.
		if (cEngine.isKeyPressed(GAMEKEY_LEFT)) {
			popSelectIndex--;
		} else if (cEngine.isKeyPressed(GAMEKEY_RIGHT)) {
			popSelectIndex++;
		} else if (cEngine.isKeyPressed(GAMEKEY_UP)) {
			popSelectIndex -= 4;
			// Up from the first four stays put: 2 - 4 = -2 is put back to 2.
			if (popSelectIndex < 0)
				popSelectIndex += 4;
		} else if (cEngine.isKeyPressed(GAMEKEY_DOWN)) {
			popSelectIndex += 4;
			// Down stops at 12, the first bar slot.
			if (popSelectIndex >= 12)
				popSelectIndex = 12;
		} else if (cEngine.isKeyPressed(GAMEKEY_FIRE)) {
			// The confirm key presses the selected row or slot, as a touch down does.
			if (popSelectIndex < 12) {
				spriteTouch[button_up][popSelectIndex].isDown = true;
				dealButton_up(popSelectIndex);
			} else {
				spriteTouch[button_bzl][popSelectIndex - 12].isDown = true;
				uninstallSoldier(popSelectIndex-12);
			}
		} else {
			publicPage.updateTopKeyPress();
		}
		popSelectIndex = Math.min(popSelectIndex, 16);
		popSelectIndex = Math.max(popSelectIndex, 0);

	}

	public void dealButton_up(int Index) {
		// Acts only on a row that is pressed; onTouch sets isDown on press and clears it on drag,
		// and the confirm key sets it in update.
		if (spriteTouch[button_up][Index].isDown && soldierData[Index][TYPE] != NONE) {
			// An unbought row asks to confirm the purchase; curSelectIndex tells every popup which
			// row it acts on.
			if (soldierData[Index][STATUS] == MONEY) {
				curSelectIndex = Index;
				publicPage.callPop(POP_CHECK_BUY_SOLDIER);
			} else if (soldierData[Index][STATUS] == QIANGHUA) {
				curSelectIndex = Index;
				addTimes = 0;// 强化次数清零
				int levelByType = cEngine.saveData.actorLevel[soldierData[curSelectIndex][TYPE]];
				// Extra steps allowed so the chance reaches at most 100: at level 1 the base is
				// 90, so (100 - 90) / 10 = 1 step. isPopSure is the flag updateTouchPop checks
				// before acting on the popup buttons.
				maxTimes = (100 - UPGRADE_DATA[levelByType][1]) / RATE_ADD_STEP;
				isPopSure = true;
				publicPage.callPop(POP_QIANGHUA);
			} else if (soldierData[Index][STATUS] == ZHUANGBEI) {

				// 遍历各个按键 找到之后赋值 并且跳出循环
				int i;
				// Only slots 0 to goldBoxNum + 1 are unlocked, so goldBoxNum 1 allows slots 0, 1
				// and 2. The soldier goes into the first empty one (-1), is saved in the slot
				// array, and its row switches from equip to upgrade or max.
				for (i = 0; i < cEngine.saveData.goldBoxNum + 2; i++) {
					if (cEngine.saveData.soldierTypeButton[CurCamp][i] == -1) {
						cEngine.saveData.soldierTypeButton[CurCamp][i] = (byte) soldierData[Index][TYPE];
						iconButton[i] = new cSprite(getSpriteIdByType(soldierData[Index][TYPE], ACTOR_ICON_SPRITE_BASE));
						Cocos2dxSound.getInstance().playEffect("hero_equip.ogg");
						// 装备一个兵的状态改变
						if (cEngine.saveData.actorLevel[soldierData[Index][TYPE]] >= mainGamePage
								.getrMaxUpgradeLevel(soldierData[Index][TYPE])) {
							soldierData[Index][STATUS] = QIANGHUAMAX;
						} else {
							soldierData[Index][STATUS] = QIANGHUA;
						}
						break;// 找到了就跳出
					}
				}
				// Reaching the end means every unlocked slot is taken. With goldBoxNum 2 or less a
				// toast asks for the unlock pack and the tip is shown for the first locked slot,
				// index goldBoxNum + 2; with more, all five slots are open and the full popup is
				// shown.
				if (i == cEngine.saveData.goldBoxNum + 2) {
					// 所有可用兵种槽都已装备

					if (cEngine.saveData.goldBoxNum <= 2) {
						publicPage.gameActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(publicPage.gameActivity, "请先购买解锁包,解锁兵种槽", Toast.LENGTH_SHORT)
										.show();
							}
						});
						isShowBZL =true;
						isShowDaoJu =true;
						popSelectIndex =(i);//模仿uninstall
					} else {
						publicPage.callPop(POP_OUTFULL);
					}
				}
			}
			// Clearing the press stops the same row from acting again on a later release or key.
			spriteTouch[button_up][Index].isDown = false;
		}
	}

	@Override
	public void paint(Graphics g) {
		// Clears the 800 by 480 screen, then draws the background, top tag and list frame under
		// the clipped rows.
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		publicPage.paintPublicBg(g, 0, 0);
		publicPage.paintTopTag(g, top, 8);
		main.drawFrame(0, g);

		// 画普通的 bzk
		main.drawFrame(0, g);

		int skipY = 126;
		// 只在这个剪切区域画兵种
		g.setClip(95, 68, 606, 380);
		int bzkY = 0;
		// 由于兵种放在了底下 所以需要注意
		for (int i = 0; i < 12; i++) {
			int[] pos = getSoldierPos(i);
			// Row top used for visibility: with activeY 0, row 2 at 317 is drawn and row 3 at 443
			// is not; rows outside the band get an empty touch area so they cannot be pressed.
			bzkY = activeY + 65 + skipY * i;
			if (bzkY > topY - skipY && bzkY < bottomY) {

				if (soldier_order[i] != NONE) {
					// 注意icon的id排列 及icon的文件
					main.drawFrame(50, 107, bzkY, g, false, false);
					iconBig.drawFrame(soldier_order[i], pos[0] + 6, pos[1] + 6, g, false, false);
					// 兵种信息/各种label
					if (soldierData[i][STATUS] != NONE && soldierData[i][TYPE] != NONE) {
						// 能力值
						publicPage.drawString(g, 0x1BAFF2, pos[0] + 220, pos[1] + 11, 17,
								soldier_label[soldier_label_power][i]);
						// 血量情况
						publicPage.drawString(g, 0x000000, pos[0] + 155, pos[1] + 49, 20,
								soldier_label[soldier_label_rs][i]);
						publicPage.drawString(g, 0x000000, pos[0] + 155, pos[1] + 77, 20,
								soldier_label[soldier_label_hp][i]);
						publicPage.drawString(g, 0xFF0000, pos[0] + 245, pos[1] + 77, 24,
								soldier_label[soldier_label_hpA][i]);
						// 攻击力和防御力
						publicPage.drawString(g, 0x000000, pos[0] + 318, pos[1] + 49, 20,
								soldier_label[soldier_label_attck][i]);
						publicPage.drawString(g, 0xFF0000, pos[0] + 409, pos[1] + 49, 24,
								soldier_label[soldier_label_attckA][i]);
						publicPage.drawString(g, 0x000000, pos[0] + 318, pos[1] + 77, 20,
								soldier_label[soldier_label_fyl][i]);
						publicPage.drawString(g, 0xFF0000, pos[0] + 409, pos[1] + 77, 24,
								soldier_label[soldier_label_fylA][i]);
						// 等级
						int levelByType = cEngine.saveData.actorLevel[soldierData[i][TYPE]];
						// Level digits; for a max level row they are drawn again below with the
						// level from mainGamePage.getrMaxUpgradeLevel.
						publicPage.paintNum(g, main, 16, levelByType, pos[0] + 156, pos[1] + 9, 10, 1);// 等级

						// 四个图标
						selectSprite.drawFrame(7, pos[0] + 125, pos[1] + 43, g, false, false);
						selectSprite.drawFrame(5, pos[0] + 125, pos[1] + 70, g, false, false);
						selectSprite.drawFrame(8, pos[0] + 286, pos[1] + 43, g, false, false);
						selectSprite.drawFrame(9, pos[0] + 286, pos[1] + 70, g, false, false);

						publicPage.drawString(g, 0x7B0808, pos[0] + 242, pos[1] + 10, 20,
								soldier_label[soldier_label_name][i]);
					}
					// The row's action button, 92 by 86 at the right of the row, is its touch
					// target.
					spriteTouch[button_up][i].change(pos[0] + 462, pos[1] + 12, 92, 86);

					if (soldierData[i][STATUS] != NONE && soldierData[i][TYPE] != NONE) {
						// The button frame follows the row status, and upgradeable and max rows
						// also get frame 52 at the icon corner. An unbought row shows its
						// MONSTER_DATA column 11 price, plus a highlight when its type equals
						// newSoldier.
						if (soldierData[i][STATUS] == QIANGHUA) {
							main.drawFrame(3, pos[0] + 462, pos[1] + 14, g, false, false);
							main.drawFrame(52, pos[0] - 5, pos[1] - 5, g, false, false);
						} else if (soldierData[i][STATUS] == QIANGHUAMAX) {
							main.drawFrame(8, pos[0] + 462, pos[1] + 14, g, false, false);
							publicPage.paintNum(g, main, 16, mainGamePage.getrMaxUpgradeLevel(soldierData[i][TYPE]),
									pos[0] + 156, pos[1] + 9, 10, 1);
							main.drawFrame(52, pos[0] - 5, pos[1] - 5, g, false, false);
						} else if (soldierData[i][STATUS] == MONEY) {
							main.drawFrame(4, pos[0] + 462, pos[1] + 14, g, false, false);
							int price = MONSTER_DATA[soldierData[i][TYPE]][11];
							publicPage.paintNum(g, goldNum, 70, price, pos[0] + 487, pos[1] + 14 + 50, 10, 17);
							if (newSoldier == soldierData[i][TYPE])
								selectSprite.drawFrame(11, pos[0]+5, pos[1]+5, g, false, false);
						} else if (soldierData[i][STATUS] == ZHUANGBEI) {
							main.drawFrame(5, pos[0] + 462, pos[1] + 14, g, false, false);// 如果是当装备，那么绘制装备
						}
					}
				} else {
					// A locked row is drawn greyed with a lock button, and isEndSoldier stops
					// further locked rows in this frame, so only the first locked row reached
					// inside the band appears. Its touch rectangle is not set here, but onTouch
					// skips rows whose soldier_order is NONE.
					if (!isEndSoldier && i < 12)// 注意可能有各种原因导致有的兵种不显示，所以要注意
					{
						// 几种情况 分别
						main.drawFrameGray(50, 107, bzkY, g, false, false);
						main.drawFrameGray(54, pos[0] + 6, pos[1] + 6, g, false, false);
						main.drawFrame(7, pos[0] + 462, pos[1] + 14, g, false, false);
						publicPage.drawString(g, 0x1BAFF2, pos[0] + 220, pos[1] + 11, 17,
								soldier_label[soldier_label_power][i]);
						// 血量情况
						publicPage.drawString(g, 0x000000, pos[0] + 155, pos[1] + 49, 20,
								soldier_label[soldier_label_rs][i]);
						publicPage.drawString(g, 0x000000, pos[0] + 155, pos[1] + 77, 20,
								soldier_label[soldier_label_hp][i]);
						publicPage.drawString(g, 0xFF0000, pos[0] + 245, pos[1] + 77, 24,
								soldier_label[soldier_label_hpA][i]);

						// 攻击力和防御力
						publicPage.drawString(g, 0x000000, pos[0] + 318, pos[1] + 49, 20,
								soldier_label[soldier_label_attck][i]);
						publicPage.drawString(g, 0xFF0000, pos[0] + 409, pos[1] + 49, 24,
								soldier_label[soldier_label_attckA][i]);
						publicPage.drawString(g, 0x000000, pos[0] + 318, pos[1] + 77, 20,
								soldier_label[soldier_label_fyl][i]);
						publicPage.drawString(g, 0xFF0000, pos[0] + 409, pos[1] + 77, 24,
								soldier_label[soldier_label_fylA][i]);
						// 综合值之后换位置
						selectSprite.drawFrameGray(7, pos[0] + 125, pos[1] + 43, g, false, false);
						selectSprite.drawFrameGray(5, pos[0] + 125, pos[1] + 70, g, false, false);
						selectSprite.drawFrameGray(8, pos[0] + 286, pos[1] + 43, g, false, false);
						selectSprite.drawFrameGray(9, pos[0] + 286, pos[1] + 70, g, false, false);

						publicPage.drawString(g, 0x7B0808, pos[0] + 242, pos[1] + 10, 20,
								soldier_label[soldier_label_name][i]);
						// 兵种信息
						isEndSoldier = true;
					}
				}
			} else {
				// 不能点击
				spriteTouch[button_up][i].change(0, 0, 0, 0);
			}
		}
		g.setClip(0, 0, 0, 0);
		// top/bottom ui line
		if(isShowBZL){
		main.drawFrame(53, g);
			// 兵种栏：前5个为兵种槽，后3个为固定兵种
		for (int i = 0; i < 8; i++) {
			int x = 0, y = 0;
			// Slots 0 to 4 start at x 104 and slots 5 to 7 at x 512, 70 pixels apart, all at y
			// 398; only the first five draw an empty slot frame.
			if (i > 4) {
				x = (i - 5) * 70 + 512;
				y = 398;
			} else {
				x = i * 70 + 104;
				y = 398;
				main.drawFrame(2, x, y, g, false, false);
			}
			if (iconButton[i] != null) {
					// A new touch target is made for each filled slot every frame, so a bar press
					// hits the slot where it was last drawn.
					spriteTouch[button_bzl][i] = new buttonSprite(x, y, 70, 70);
					iconButton[i].drawFrame(0, x, y, g, false, false);
					// A selected fixed slot shows the cannot remove tip.
					if (i>=5&&isShowDaoJu&&i == popSelectIndex) {
						main.drawFrame(9, x - 17, 328, g, false, false);
						g.setColor(0xFF000000);
						g.drawLableTTF(soldier_notice_wfyc, x + 3, 328 + 10, 20);
					}
			} else {
				// Empty slots 2 to 4 pair with pack m = i - 2, and slot i is locked while m >=
				// goldBoxNum: goldBoxNum 1 unlocks slot 2 and locks 3 and 4. Empty unlocked slots
				// get no new target here.
				int m = i - 2;
				if (i >= 2 && i <= 4)
				{
					if (m >= cEngine.saveData.goldBoxNum) {
						spriteTouch[button_bzl][i] = new buttonSprite(x, y, 70, 70);

						main.drawFrame(1, x, y, g, false, false);
						// 选中未解锁的兵种槽时显示解锁包
						if (isShowDaoJu&&i == popSelectIndex&&popID==NONE) {
							// The pack icon is recreated each frame while the tip shows and the
							// previous one recycled, so only one is held; SHOP_DESC row m + 4
							// names the pack.
							cSprite oldIcon = shopIcon;
							shopIcon = new cSprite(m + 99);
							if (oldIcon != null)
								oldIcon.recycle();
							main.drawFrame(10, x - 50, 239, g, false, false);
							main.drawFrame(55, x - 10, 333, g, false, false);
							shopIcon.drawFrame(0, x + 9, 248, g, false, false, 5.0f / 7.0f);
							soldier_box_lock.setCaption(shopPage.SHOP_DESC[(m + 4)][0]);
							g.drawLableTTF(soldier_box_lock, x + 34, 307, 17);
						}
					}
				}
			}
		}
		}
		// 弹出页面 装备兵种样子
		if (popID != NONE) {
			// Dims the page under any open popup.
			g.setColor(0, 0, 0, 150);
			g.fillRect(0, 0, 800, 480);
		}
		paintPop(g);
		 
		// Reset so the next frame can draw one locked row again.
		isEndSoldier = false;
		publicPage.paintFPS(g, top);
	}

	@Override
	public void paintPop(Graphics g) {
		if (popID != NONE) {
			// 绘制pop等
			switch (popID) {
			case POP_CHECK_BUY_SOLDIER:// 购买兵种
			{
				// The price is the row type's MONSTER_DATA column 11, checked against
				// saveData.money when confirmed.
				int price = MONSTER_DATA[soldierData[curSelectIndex][TYPE]][11];
				publicPage.paintPopConfirm(g, "确定花费" + price + "黄金购买吗?", "");
			}
				break;
			case POP_LACK_MONEY:
				publicPage.paintPopConfirm(g, "您的金币不足", "您可以通过充值来获得金币");// 弹框1
				break;
			case POP_QIANGHUA:
			{
				popSprite.drawFrame(5, g);//基本东西等
				main.drawFrame(11, g);//兵种信息框
				// These labels are refreshed by updateTouchPop on every update while this popup is
				// open.
				publicPage.drawString(g, 0xFFFFFF, 320, 126, 17,// 当前名字
						qianghua_label[qianghua_soldier_name]);
				publicPage.drawString(g, 0xFFFFFF, 365, 126 + 1, 20,// 当前等级
						qianghua_label[qianghua_soldier_leve]);

				selectSprite.drawFrame(12, 396, 127, g, false, false);//箭头

				publicPage.drawString(g, 0xFFFFFF, 474 - 20, 126, 17,// 下一级名字
						qianghua_label[qianghua_soldier_name]);
				publicPage.drawString(g, 0xFFFF00, 474 + 25, 127, 20,// 下一级等级
						qianghua_label[qianghua_soldier_leveA]);

				// 血量
				publicPage.drawString(g, 0x7B0808, 500, 162, 17, // 血量
						qianghua_label[qianghua_soldier_hp]);
				publicPage.drawString(g, 0x7A1918, 500 + 74 , 162, 24, // 血量改变
						qianghua_label[qianghua_soldier_hpA]);
				// 攻击力
				publicPage.drawString(g, 0x7B0808, 500, 192, 17, // 攻击力
						qianghua_label[qianghua_soldier_attck]);
				publicPage.drawString(g, 0x7A1918, 500 + 74 , 192, 24, // 攻击力改变
						qianghua_label[qianghua_soldier_attckA]);
				// 防御力
				publicPage.drawString(g, 0x7B0808, 500, 222, 17, // 防御力
						qianghua_label[qianghua_soldier_fyl]);
				publicPage.drawString(g, 0x7A1918, 500 + 74 , 222, 24, // 防御力改变
						qianghua_label[qianghua_soldier_fylA]);

				// 绘制箭头
				selectSprite.drawFrame(5, 451, 155, g, false, false);
				selectSprite.drawFrame(8, 451, 187, g, false, false);
				selectSprite.drawFrame(9, 451, 216, g, false, false);
				selectSprite.drawFrame(13, 520, 164, g, false, false);
				selectSprite.drawFrame(13, 520, 194, g, false, false);
				selectSprite.drawFrame(13, 520, 227, g, false, false);
				// 强化所需
				publicPage.drawString(g, 0x7B0808, 296, 154, 17,
						qianghua_label[qianghua_soldier_title_qhsx]);
				// 强化所需 黄金
				selectSprite.drawFrame(3, 255, 179, g, false, false);
				publicPage.drawString(g, 0x7B0808, 305, 186, 17,
						qianghua_label[qianghua_soldier_money]);
				// 概率
				int soldertype = soldierData[curSelectIndex][TYPE];
				int levelByType = cEngine.saveData.actorLevel[soldertype];
				// The shown chance is the level's base plus 10 per extra step, so level 2 with one
				// step shows 80 + 10 = 90.
				int rete = UPGRADE_DATA[levelByType][1];
				rete = rete + RATE_ADD_STEP * addTimes;
				publicPage.paintNum(g, main, 29, rete, 400, 290, 14, 1);
				main.drawFrame(39, 420, 290, g, false, false);
				// popSelectIndex 0 is the confirm button and 1 the cancel button; the chosen one
				// is drawn with the enabled colour.
				if (popSelectIndex == 0) {
					publicPage.button_sprite.setMEnableColor(true);
				}
				publicPage.button_sprite.drawFrame(40, g);
				if (popSelectIndex == 1) {
					publicPage.button_sprite.setMEnableColor(true);
				}
				publicPage.button_sprite.drawFrame(41, g);
			}
				break;
			case POP_RATE:
			{
				int soldertype = soldierData[curSelectIndex][TYPE];
				int levelByType = cEngine.saveData.actorLevel[soldertype];
				int rete = UPGRADE_DATA[levelByType][1];
				rete = rete + RATE_ADD_STEP * addTimes;
				int diamond = addTimes * 10;//
				publicPage.paintPopConfirm(g, "目前成功率为" + +rete + "%", "(成功率未到100%，依然可能会失败!)");// 弹框1
			}
				break;
			case POP_FULL:
				publicPage.paintPopSure(g, "请去商店购买解锁包,解锁兵种槽");
				break;
			case POP_OUTFULL:
				publicPage.paintPopSure(g, "兵种槽已满,无法装备,", "请先移除兵种槽上的兵种再进行装备");
				break;
			case POP_LOCKSHOP:
				// Names the quality of the pack still needed: basic while none is owned, middle
				// after one; with more, the word is left out.
				String quality = "";
				if (cEngine.saveData.goldBoxNum == 0) {
					quality = "初级";
				} else if (cEngine.saveData.goldBoxNum == 1) {
					quality = "中级";
				}
				publicPage.paintPopSure(g, "请先购买" + quality + "兵种解锁包");
				break;
			case POP_BUYLOCK: {
				// The next pack is SHOP_DATA row goldBoxNum + 4; a positive price is shown as
				// coins (saveData.gold) and a non-positive one, as its absolute value, as gold
				// (saveData.money), the same split updateTouchPop charges.
				int price =SHOP_DATA[cEngine.saveData.goldBoxNum + 4][1];
				if(price>0){
					publicPage.paintPopConfirm(g, "购买"+SHOP_DESC[cEngine.saveData.goldBoxNum + 4][0], "需要"+price+"金币");
				}else{
					publicPage.paintPopConfirm(g, "购买" +SHOP_DESC[cEngine.saveData.goldBoxNum + 4][0], "需要"
							+ Math.abs(price) + "黄金");// 弹框1
				}}
				break;
			case POP_CHECK_IF_FEE:
				publicPage.paintPopConfirm(g, "您的金币不足", "是否充值?");
				break;
			case 1000:
			case 1010:
				publicPage.paintPopFee(g);
				break;
			case POP_NOTICE:
				publicPage.paintPopNotice(g);
				break;
			}
		}
	}

	@Override
	public boolean updatePop() {
		// Key handling for open popups: left and right pick the button (0 confirm, 1 cancel), up
		// and down change addTimes in the upgrade popup within 0 to maxTimes, and fire acts.
		// Returns true whenever a popup is open so the caller skips page input.
		if (popID != NONE) {
			if (cEngine.isKeyPressed(GAMEKEY_LEFT)) {
				popSelectIndex--;
			} else if (cEngine.isKeyPressed(GAMEKEY_RIGHT)) {
				popSelectIndex++;
			} else if (cEngine.isKeyPressed(GAMEKEY_DOWN)) {
				if (popID == POP_QIANGHUA) {
					if (addTimes > 0)
						addTimes--;// 减少所用次数
				}
			} else if (cEngine.isKeyPressed(GAMEKEY_UP)) {
				if (popID == POP_QIANGHUA) {
					if (addTimes < maxTimes) {
						addTimes++;
					}
				}
			} else if (cEngine.isKeyPressed(GAMEKEY_FIRE)) {
				switch (popID) {
				case POP_CHECK_BUY_SOLDIER://
					if (popSelectIndex == 0) {
						// Buying sets the row to equip and the type's level to 0, which
						// initSoldierStatus reads as bought, takes the price from saveData.money,
						// reports it for achievements and saves; popSelectIndex moves to the
						// bought row.
						int price = MONSTER_DATA[soldierData[curSelectIndex][TYPE]][11];
						if (cEngine.saveData.money < price) {// 如果是黄金不足
							popID = POP_LACK_MONEY;
						} else {
							// 成功购买
							soldierData[curSelectIndex][STATUS] = ZHUANGBEI;// 改变状态//可装备状态
							// 购买之后不仅仅是更改状态//还要强化归0
							cEngine.saveData.actorLevel[soldierData[curSelectIndex][TYPE]] = 0;// 购买了之后初始化从0级第一次购买之后就表示可以升级了
							cEngine.saveData.money -= price;
							mainGamePage.dealUseMoneyAchieve(price);
							// 金币变化与状态变化
							popSelectIndex = curSelectIndex;// 比如第二个购买过后变成可装备状态
							
							popID = NONE;//
							cEngine.recordDataSave();
 
							return true;// 不执行后续语句
						}
					} else if (popSelectIndex == 1) {
						popID = NONE;
					}
					break;
				case POP_LACK_MONEY://
					if (popSelectIndex == 0) {
						publicPage.callFee();
					} else if (popSelectIndex == 1) {
						popID = NONE;// 返回
					}
					break;
				case POP_QIANGHUA: {
					if (popSelectIndex == 0) {
						// /**************************************强化逻辑**************************************

						int soldertype = soldierData[curSelectIndex][TYPE];
						// Both the gold price (UPGRADE_DATA column 0 from saveData.money) and the
						// step cost (10 per step from saveData.gold) must be covered before
						// dealUpgrade rolls; a notice names whichever falls short.
						int levelByType = cEngine.saveData.actorLevel[soldertype];// 首先获取当前等级
						int rete = UPGRADE_DATA[levelByType][1];// 获取基础概率
						rete = rete + RATE_ADD_STEP * addTimes;// 加上当前强化的概率计算
						int price = UPGRADE_DATA[levelByType][0];// 计算黄金
						int diamond = addTimes * 10;// 计算钻石
						if (cEngine.saveData.money < price) {// 如果是黄金不足
							publicPage.callPopNotice("黄金不足，可前往商店购买黄金宝箱快速获取大量黄金");
						} else if (cEngine.saveData.gold < diamond) {// 如果钻石不足
							publicPage.callPopNotice("金币不足,请充值");
						} else {
							if (rete == 100 && addTimes == 0) {// 如果有钱有钻//概率也是100
								dealUpgrade();
							} else {
								dealUpgrade();
								return true;// 不执行后面通用语句
							}
						}
					} else if (popSelectIndex == 1) {// 取消事件
						publicPage.exitPop();
					}
				}
					break;
				case POP_RATE:
					if (popSelectIndex == 0) {
						// /**************************************强化逻辑**************************************
						dealUpgrade();
					} else if (popSelectIndex == 1) {// 取消事件
						// 返回之前事件
						publicPage.callPop(POP_QIANGHUA);
					}
					break;
				case POP_FULL://
					publicPage.exitPop();
					break;
				case 1000:
					publicPage.updateFee();
					break;
				case POP_NOTICE:
					// After the upgrade result notice: a soldier now at max level closes it and
					// refreshes all statuses; otherwise the upgrade popup reopens with addTimes
					// reset and maxTimes recomputed for the new level.
					if (cEngine.saveData.actorLevel[soldierData[curSelectIndex][TYPE]] >= mainGamePage
							.getrMaxUpgradeLevel(soldierData[curSelectIndex][TYPE])) {
						publicPage.exitPop();
						initSoldierStatus();
					} else {
						addTimes = 0;// 强化次数清零
						int levelByType = cEngine.saveData.actorLevel[soldierData[curSelectIndex][TYPE]];// 首先获取强化后的等级
						maxTimes = (100 - UPGRADE_DATA[levelByType][1]) / RATE_ADD_STEP;
						// 再次弹出强化框
						publicPage.callPop(POP_QIANGHUA);
					}
					break;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Touch side of the popups: when isPopSure is set it acts on popSelectIndex for the open
	 * popup, then, if a popup is still open, rebuilds publicPage.touchAreass for its buttons and,
	 * for the upgrade popup, refreshes its labels. Returns false when no popup is open; otherwise
	 * true or the result of publicPage.exitPop().
	 */
	private boolean updateTouchPop() {
		if (popID == NONE)
			return false;
		if (isPopSure) {
			switch (popID) {
			case POP_CHECK_BUY_SOLDIER://
				// Same purchase path as updatePop, except a shortfall closes the popup and shows a
				// notice instead of the lack money popup.
				if (popSelectIndex == 0) {
					int price = MONSTER_DATA[soldierData[curSelectIndex][TYPE]][11];
					if (cEngine.saveData.money < price) {// 如果是黄金不足
						
						publicPage.exitPop();
						publicPage.callPopNotice("黄金不足，可前往商店购买黄金宝箱快速获取大量黄金");
					} else {
						// 成功购买
						soldierData[curSelectIndex][STATUS] = ZHUANGBEI;// 改变状态//可装备状态
						// 购买之后不仅仅是更改状态//还要强化归0
						cEngine.saveData.actorLevel[soldierData[curSelectIndex][TYPE]] = 0;// 购买了之后初始化从0级第一次购买之后就表示可以升级了
						cEngine.saveData.money -= price;
						mainGamePage.dealUseMoneyAchieve(price);
						// 金币变化与状态变化
						popSelectIndex = curSelectIndex;// 比如第二个购买过后变成可装备状态
						
						popID = NONE;//
						cEngine.recordDataSave();
						
						isPopSure = false;
						return true;// 不执行后续语句
					}
				} else if (popSelectIndex == 1) {
					publicPage.exitPop();
				}
				break;
			case POP_LACK_MONEY://
				if (popSelectIndex == 0) {
					isPopSure = false;
					publicPage.callFee();
				} else if (popSelectIndex == 1) {
					popID = NONE;// 返回
				}
				break;
			case POP_QIANGHUA: {
				int type = soldierData[curSelectIndex][TYPE];
				int levelByType = cEngine.saveData.actorLevel[type];// 首先获取当前等级
				int price = UPGRADE_DATA[levelByType][0];// 强化所需黄金
				if (popSelectIndex == 0) {
					// /**************************************强化逻辑**************************************
					int soldertype = soldierData[curSelectIndex][TYPE];
					int levelByType1 = cEngine.saveData.actorLevel[soldertype];// 首先获取当前等级
					int rete = UPGRADE_DATA[levelByType1][1];// 获取基础概率
					rete = rete + RATE_ADD_STEP * addTimes;// 加上当前强化的概率计算
					int diamond = addTimes * 10;// 计算钻石
					if (cEngine.saveData.money < price) {// 如果是黄金不足
						isPopSure = false;
						publicPage.callPopNotice("黄金不足，可前往商店购买黄金宝箱快速获取大量黄金");
						return true;
					} else if (cEngine.saveData.gold < diamond) {// 如果钻石不足
						isPopSure = false;
						publicPage.callPopNotice("金币不足,请充值");
						return true;
					} else {
						// Both paths call dealUpgrade; the roll against the chance happens there.
						if (rete == 100 && addTimes == 0) {// 如果有钱有钻//概率也是100
							// /*************************强化逻辑*****************************/
							isPopSure = false;
							dealUpgrade();
						} else {
							isPopSure = false;
							dealUpgrade();
						}
						return true;
					}
				} else if (popSelectIndex == 1) {// 取消事件
					publicPage.exitPop();
				}
				// Clearing the flag after cancel means the next popup needs a new confirmed press.
				isPopSure = false;// 处理完点击后重置
				// 这样点击取消之后就可以直接返回了
			}
				break;
			case POP_RATE:
				if (popSelectIndex == 0) {
					// /**************************************强化逻辑**************************************
					dealUpgrade();
				} else if (popSelectIndex == 1) {// 取消事件
					isPopSure = false;
					// 返回之前事件
					publicPage.callPop(POP_QIANGHUA);
				}
				break;
			case POP_OUTFULL:// 如果满
				publicPage.exitPop();
				break;		case POP_FULL:// 如果满
				publicPage.exitPop();
				break;
			case POP_LOCKSHOP://
				publicPage.exitPop();//
				isShowDaoJu = true;
				// After the lock notice the tip moves to the first locked slot, index goldBoxNum +
				// 2.
				popSelectIndex = 2 + cEngine.saveData.goldBoxNum;
				break;
		 
			case POP_CHECK_IF_FEE://		
				if (popSelectIndex == 0) {
					publicPage.callFee();
				} else if (popSelectIndex == 1) {// 取消事件
					return publicPage.exitPop();
				}
				break;
			case POP_BUYLOCK:
				if (popSelectIndex == 0) {// 购买解锁包
					// A positive price is charged to saveData.gold and only when goldBoxNum is 2,
					// unlocking the fifth slot; with another count that branch just closes the
					// popup. A non-positive price is charged as its absolute value to
					// saveData.money and reported for achievements.
					int price = SHOP_DATA[cEngine.saveData.goldBoxNum + 4][1];// 获取表中价格
					if (price > 0) {// 如果是钻石
						if (cEngine.saveData.goldBoxNum == 2) {
							if (cEngine.saveData.gold < price) {
								publicPage.callPop(POP_CHECK_IF_FEE);
								return true;// 需要充值//所以不   退出面板
							} else {
								cEngine.saveData.gold -= price;
								cEngine.saveData.goldBoxNum++;
								cEngine.recordDataSave();
								// goldBoxNum is already incremented here, so the third pack names
								// slot 3 + 2 = 5.
								publicPage.callPopNotice("成功解锁第"+(cEngine.saveData.goldBoxNum+2)+"格兵种槽");
								return true;// 不执行结束弹框
							}
						}
					} else {// 如果是金币
						if (cEngine.saveData.money < Math.abs(price)) {// 如果是黄金不足
							publicPage.callPopNotice("黄金不足，可前往商店购买黄金宝箱快速获取大量黄金");
							return true;// 不执行结束弹框
						} else {// 购买之后金币减少/宝箱数目增多/取消弹框//
							cEngine.saveData.money -= Math.abs(price);
							mainGamePage.dealUseMoneyAchieve(Math.abs(price));
							cEngine.saveData.goldBoxNum++;
							 
							cEngine.recordDataSave();
						}
					}
					publicPage.exitPop();
					break;
				}
				// Cancel closes the popup.
				return publicPage.exitPop();
			case 1000:
			case 1010:
				publicPage.updateFee();
				publicPage.exitPop();
				isPopSure = false;
				break;
			case POP_NOTICE:
				if (cEngine.saveData.actorLevel[soldierData[curSelectIndex][TYPE]] >= mainGamePage
						.getrMaxUpgradeLevel(soldierData[curSelectIndex][TYPE])) {
					publicPage.exitPop();
					initSoldierStatus();
				} else {
					isPopSure = false;
					publicPage.exitPop();
					// 这个时候要刷新强化等级//强化仅仅只是等级刷新 另外就是hp值文本刷新而已
					int levelByType = cEngine.saveData.actorLevel[soldierData[curSelectIndex][TYPE]];// 首先获取强化后的等级

					// Recomputes the step cap for the new level so a reopened upgrade popup starts
					// at zero steps.
					if (levelByType != -1) {
						addTimes = 0;// 强化次数清零
						maxTimes = (100 - UPGRADE_DATA[levelByType][1]) / RATE_ADD_STEP;
					}
				}
				break;
			}
		}
		// Confirm style popups get two rects, confirm then cancel, from publicPage.pop_pos; each
		// rect is x, y, x + width, y + height.
		if (popID == POP_CHECK_BUY_SOLDIER || popID == POP_RATE || popID == POP_LACK_MONEY
				|| popID == POP_BUYLOCK||popID==POP_CHECK_IF_FEE) {// 点击确定事件
			// 确定/取消两个按键
			publicPage.touchAreass = new Rect[2];
			for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]].length; i++)
				publicPage.touchAreass[i] = new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0],
						publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1],
						publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0]
								+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][2],
						publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1]
								+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][3]);
		}
		else if (popID == POP_QIANGHUA) {
			// 首先计算绘制数据
			// /**************************************强化逻辑**************************************
			int soldertype = soldierData[curSelectIndex][TYPE];
			int levelByType = cEngine.saveData.actorLevel[soldertype];// 首先获取当前等级
			// Preview for the next level: the current bonus is (level - 1) * 2 + 1 percent, the
			// value is base * (100 + bonus) / 100, and the next level adds 2 percent of that.
			// Level 3 with 180 hit points: 5 percent, 189, then +3.
			int hpadd = (levelByType <= 0 ? 0 : ((levelByType - 1) * 2 + 1));// 首先计算出加成
			int hp = MONSTER_DATA[soldertype][4] * (hpadd + 100) / 100;
			int addHP = hp * 2 / 100;

			int ackadd = (levelByType <= 0 ? 0 : ((levelByType - 1) * 2 + 1));// 首先计算出加成
			int Ack = MONSTER_DATA[soldertype][0] * (ackadd + 100) / 100;
			int addAck = Ack * 2 / 100;

			int fyl = (levelByType <= 0 ? 0 : (levelByType - 1) * 2 + 1);// 首先计算出加成
			// Defence shows the bonus percent itself and grows by 2 per level.
			int addFyl = 2;
			int gold = UPGRADE_DATA[levelByType][0];

			publicPage.changeLabel(MONSTER_DESC[soldertype][0], 16, qianghua_label[qianghua_soldier_name]);
 			publicPage.changeLabel(("+" + levelByType), 16, qianghua_label[qianghua_soldier_leve]);
			publicPage.changeLabel(("+" + (levelByType + 1)), 16, qianghua_label[qianghua_soldier_leveA]);
			// 血量情况
			publicPage.changeLabel((hp + ""), 16, qianghua_label[qianghua_soldier_hp]);
			publicPage.changeLabel((addHP + ""), 16, qianghua_label[qianghua_soldier_hpA]);
			// 攻击力
			publicPage.changeLabel((Ack + ""), 16, qianghua_label[qianghua_soldier_attck]);
			publicPage.changeLabel((addAck + ""), 16, qianghua_label[qianghua_soldier_attckA]);
			// 防御力
			publicPage.changeLabel((fyl + ""), 16, qianghua_label[qianghua_soldier_fyl]);
			publicPage.changeLabel((addFyl + ""), 16, qianghua_label[qianghua_soldier_fylA]);
			// 强化所需
			publicPage.changeLabel(("强化所需"), 16, qianghua_label[qianghua_soldier_title_qhsx]);
			// 强化所需 黄金
			publicPage.changeLabel((gold + ""), 16, qianghua_label[qianghua_soldier_money]);
			// 强化所需 钻石
			int diamond = addTimes * 10;
			publicPage.changeLabel(("" + (0 + diamond)), 16, qianghua_label[qianghua_soldier_gold]);

			publicPage.touchAreass = new Rect[2];
			for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]].length; i++)
				// 强化界面
				publicPage.touchAreass[i] = new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][0],
						publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][1],
						publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][0]
								+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][2],
						publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][1]
								+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qh]][i][3]);
		} else if (popID != 1000 && (popID == POP_NOTICE || popID == POP_FULL || popID == POP_OUTFULL || popID==POP_LOCKSHOP))// 点击确定事件
		{
			// Single button popups get one rect.
			publicPage.touchAreass = new Rect[1];
			for (int i = 0; i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]].length; i++)
				publicPage.touchAreass[i] = new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0],
						publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1],
						publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0]
								+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][2],
						publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1]
								+ publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][3]);
		}
		return true;
	}

	/**
	 * Rolls one upgrade for the row at curSelectIndex. The gold price is taken before the roll, so
	 * a failure still costs it; the step coin cost, the money achievement report and the level
	 * increase happen only on success.
	 */
	private void dealUpgrade() {
		int soldertype = soldierData[curSelectIndex][TYPE];
		int levelByType = cEngine.saveData.actorLevel[soldertype];// 首先获取当前等级
		int price = UPGRADE_DATA[levelByType][0];// 强化所需黄金
		int diamond = addTimes * 10;// 计算钻石
		int rete = UPGRADE_DATA[levelByType][1];// 获取基础概率
		rete = rete + RATE_ADD_STEP * addTimes;// 加上当前强化的概率计算

		cEngine.saveData.money -= price;//
		// Success when the roll is at most the chance, so a chance of 90 fails only on rolls above
		// 90.
		int randFail = MathUtil.getRandom(0, 100);
		// 随机概率，确定成功
		if (randFail <= rete)// 成功
		{
			mainGamePage.dealUseMoneyAchieve(price);
			cEngine.saveData.gold -= diamond;
			cEngine.saveData.actorLevel[soldierData[curSelectIndex][TYPE]]++;
			cEngine.recordDataSave();
			isPopSure = false;

			Cocos2dxSound.getInstance().playEffect("hero_lvup.ogg");
			publicPage.callPopNotice("兵种强化成功!");
			// Recomputes every row status so a soldier reaching max level shows the full badge.
			initSoldierStatus();
			int hp = MONSTER_DATA[soldertype][4];
			int ack = MONSTER_DATA[soldertype][0];
			// Bonus labels use the new level, levelByType + 1: old level 2 gives 2 * 2 + 1 = 5
			// percent, the same value init computes for level 3.
			int hpadd = (levelByType + 1 <= 0 ? 0 : ((levelByType) * 2 + 1) * hp / 100);

			int ackadd = (levelByType + 1 <= 0 ? 0 : ((levelByType) * 2 + 1) * ack / 100);

			int defadd = (levelByType + 1 <= 0 ? 0 : (levelByType * 2 + 1));

			soldier_label[soldier_label_hpA][curSelectIndex].setCaption("(+" + hpadd + ")");
			soldier_label[soldier_label_attckA][curSelectIndex].setCaption("(+" + ackadd + ")");
			soldier_label[soldier_label_fylA][curSelectIndex].setCaption("(+" + defadd + ")");
			 //成就
 
			int n = 0;
			// Counts actor types 0 to 29 exactly at their max level; achievement 32 is added when
			// the count equals 1 and 33 when it equals 5, each only while still undone.
			for (int i = 0; i < 30; i++) {
				if (cEngine.saveData.actorLevel[i] == mainGamePage.getrMaxUpgradeLevel(i)) {
					n++;
				}
			}
			
			if(cEngine.saveData.achieveStatus[32]==ACHIEVE_UNDONE)
				if(n==ACHIEVE_DATA[32][0])
					mainGamePage.addAchieve(32);
			
				if(cEngine.saveData.achieveStatus[33]==ACHIEVE_UNDONE)
					if(n==ACHIEVE_DATA[33][0])
					mainGamePage.addAchieve(33);

			cEngine.recordDataSave();
		} else {
			// A failure costs only the gold already taken above.
			isPopSure = false;
			Cocos2dxSound.getInstance().playEffect("hero_upgrade_fail.ogg");
			// 兵种升级失败 只消耗黄金
			publicPage.callPopNotice("兵种强化失败!");
		}
	}

	/**
	 * Handles a press on bar slot Index and does nothing unless that slot is marked pressed.
	 */
	private void uninstallSoldier(int Index) {
		// 按键控制
		if (spriteTouch[button_bzl][Index].isDown) {
			if (Index < 5) {
				// 1.按键那么将icon = null 2.同时从兵种槽中删除 3.如果存在则将兵种槽中当前状态改变
				int type = cEngine.saveData.soldierTypeButton[CurCamp][Index];
				if (type != NONE) {
					// 1.删除
					for (int i = Index; i < 4; i++) {
						iconButton[i] = iconButton[i + 1];
						cEngine.saveData.soldierTypeButton[CurCamp][i] = cEngine.saveData.soldierTypeButton[CurCamp][i + 1];

					}
					cEngine.saveData.soldierTypeButton[CurCamp][4] = -1;
					// 1.删除最后一个
					iconButton[4] = null;
					
					// 2.查找立即修改
					for (int i = 0; i < 12; i++) {
						if (type == soldierData[i][TYPE]) {
							// 更新状态
							soldierData[i][STATUS] = ZHUANGBEI;
							spriteTouch[button_bzl][Index].isDown = false;
							return;
						}
					}
					spriteTouch[button_bzl][Index].isDown = false;
				} else {
					// 取出
					popSelectIndex = Index;
					isShowDaoJu = true;
				}
			} else {
				// 防止点击出错
				popSelectIndex = Index;
				isShowDaoJu = true;
			}
		}
	}

	/**
	 * Derives each row's status from saved levels and slots. A level of NONE means not bought:
	 * special soldiers still get upgrade or max, others the price button. A bought soldier in rows
	 * 3 to 11 gets upgrade or max only when a saved slot of the current camp holds its type, else
	 * equip; rows 0 to 2 hold the fixed types and get upgrade or max directly.
	 */
	private void initSoldierStatus() {
		for (int m = 0; m < 12; m++) {
			if (soldierData[m][TYPE] != NONE) {
				int levelByType = cEngine.saveData.actorLevel[soldierData[m][TYPE]];// 首先获取当前等级
				if (levelByType == NONE) {
					if (publicPage.isSpecialSoldier(soldierData[m][TYPE])) {// 如果是非购买兵种
						if (cEngine.saveData.actorLevel[soldierData[m][TYPE]] >= mainGamePage
								.getrMaxUpgradeLevel(soldierData[m][TYPE])) {
							soldierData[m][STATUS] = QIANGHUAMAX;
						} else {
							soldierData[m][STATUS] = QIANGHUA;
						}
					} else {
						soldierData[m][STATUS] = MONEY;// 否则是购买状态
					}
				} else {
					// 遍历各个按键 找到之前那么装备后的兵种
					if (m >= 3)
					{
						int i;
						for (i = 0; i < cEngine.saveData.soldierTypeButton[CurCamp].length; i++) {// save中保存了全部的
							if (cEngine.saveData.soldierTypeButton[CurCamp][i] == soldierData[m][TYPE]) {
								// 给状态赋值//是否是强化
								if (cEngine.saveData.actorLevel[soldierData[m][TYPE]] >= mainGamePage
										.getrMaxUpgradeLevel(soldierData[m][TYPE])) {
									soldierData[m][STATUS] = QIANGHUAMAX;
								} else {
									soldierData[m][STATUS] = QIANGHUA;
								}
								break;// 找到了就跳出
							}
						}
						if (i == cEngine.saveData.soldierTypeButton[CurCamp].length) {
							soldierData[m][STATUS] = ZHUANGBEI;
						}
					} else {
						// ////////判断是否达到最大强化/////////
						if (cEngine.saveData.actorLevel[soldierData[m][TYPE]] >= mainGamePage
								.getrMaxUpgradeLevel(soldierData[m][TYPE])) {
							soldierData[m][STATUS] = QIANGHUAMAX;
						} else {
							soldierData[m][STATUS] = QIANGHUA;
						}
					}
				}
			}
		}
	}

	@Override
	public boolean onTouch(int x, int y, int action) {
		// publicPage.onTouch gets each touch first unless an unlock popup was just opened from a
		// pack button; if it takes the touch, the page ignores the event.
		if (!isShopJX&&publicPage.onTouch(x, y, action)){
			return false;
		}
		
		if (isShowDaoJu) {
			// 如果按下的是宝箱
			for (int i = 0; i < spriteTouch[button_gm].length; i++) {
				if (spriteTouch[button_gm][i] != null && spriteTouch[button_gm][i].touchAreass.contains(x, y)) {
					if (popSelectIndex - 2 == i)
					{
						popSelectIndex =2+ i ;
						if (i>cEngine.saveData.goldBoxNum) {
							popSelectIndex = NONE;
							isShopJX =true;
							publicPage.callPop(POP_LOCKSHOP);
							return true;
						}else if(cEngine.saveData.goldBoxNum == i){
							isShopJX =true;
							publicPage.callPop(POP_BUYLOCK);
						}
						return true;
					}
				}
			}
		}
		if (action == MotionEvent.ACTION_DOWN) {// 按下
			downX = x;
			downY = y;
			// Stores the offset so a drag can set activeY = y - moveY.
			moveY = y - activeY;

			if (isShowDaoJu)
				isShowDaoJu = false;
			if (popID == NONE) {
				// Bar slots act on press, not only on release, but only while the bar is shown.
				for (int p = 0; p < spriteTouch[button_bzl].length; p++) {// 整个上面操作之后弹框
					if (spriteTouch[button_bzl][p] != null && spriteTouch[button_bzl][p].touchAreass.contains(x, y)) {
						if (isShowBZL) {
							spriteTouch[button_bzl][p].isDown = true;
							uninstallSoldier(p);
						}
					}
				}
				// Rows are only marked pressed here; dealButton_up runs on release inside the same
				// row.
				for (int i = 0; i < spriteTouch[button_up].length; i++) {
					if (soldier_order[i] != NONE) {
						if (spriteTouch[button_up][i].touchAreass.contains(x, y)) {
							spriteTouch[button_up][i].isDown = true;
						}
					}
				}
				return false;
			}
		} else if (action == MotionEvent.ACTION_MOVE) {// 移动
			// A vertical move of more than 5 pixels makes the touch a drag and cancels the press
			// on the row under the finger.
			if (Math.abs(y - downY) > 5) {
				for (int i = 0; i < spriteTouch[button_up].length; i++) {
					if (soldier_order[i] != NONE) {
						if (spriteTouch[button_up][i].touchAreass.contains(x, y)) {
							spriteTouch[button_up][i].isDown = false;
						}
					}
				}
			}
			// The list follows the finger below y 60 when no tip or popup is open; moving down by
			// 3 or more shows the bar, moving up by 3 or more hides it.
			if (y > 60 && !isShowDaoJu && popID == NONE) {
				if (y - moveY >= activeY + 3) {
					isShowBZL = true;
				} else if (y - moveY <= activeY - 3) {
					isShowBZL = false;
				}
				activeY = y - moveY;
			}
		} else if (action == MotionEvent.ACTION_UP) {// 抬起
			isShopJX = false;
			// Limits the scroll on release by the number n of unlocked rows: with fewer than 12
			// the list may move up at most 126 * (n - 2), so 7 rows give -630; with all 12 the
			// limit is 126 * 9 = 1134.
			int soldier_end = 0;
			for (int j = 0; j < soldier_order.length; j++) {
				if (soldier_order[j] != NONE) {
					soldier_end++;
				}
			} 
			if(soldier_end < 12){
				activeY = (activeY < -skipH * (soldier_end - 2) ? -skipH * (soldier_end - 2) : activeY);
			}else{
				activeY = (activeY < -skipH * (soldier_end - 3) ? -skipH * (soldier_end - 3) : activeY);
			}
			// The list can never scroll down past its top.
			activeY = (activeY > 0 ? 0 : activeY);
			// A release still inside a pressed slot of the shown bar runs uninstallSoldier for it.
			for (int j = 0; j < spriteTouch[button_bzl].length; j++) {// 整个上面操作之后弹框
				if (spriteTouch[button_bzl][j] != null && spriteTouch[button_bzl][j].isDown
						&& spriteTouch[button_bzl][j].touchAreass.contains(x, y) && isShowBZL) {
					uninstallSoldier(j);
					return true;
				}
			}
			// While a tip shows, releases on the bar area are consumed.
			if (isShowDaoJu) {
				if (y > 390)// 点在兵种栏上
				{
					return true;
				}
			}
			// A row press completes only when released inside that row's button.
			for (int i = 0; i < spriteTouch[button_up].length; i++) {
				if (soldier_order[i] != NONE) {
					if (spriteTouch[button_up][i].isDown) {
						if (spriteTouch[button_up][i].touchAreass.contains(x, y)) {
							dealButton_up(i);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown() {
		// The back key returns to the previous page.
		cEngine.transPrevPage();
		return true;
	}

}
