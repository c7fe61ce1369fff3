/*
 * Holds the game's tuning data as constants: id ranges for actors, bullets, effects, items, shop
 * entries, skills and achievements, plus the tables those ids index. Ids on one side and table
 * rows on the other must stay aligned. For example, an ACTOR_TYPE_* value picks a MONSTER_DATA
 * row, PARAM_MONSTER_PROP_* picks a column in it, and an effect id found there picks a
 * MONSTER_EFFECT_DATA row. Tables built by the private init methods are filled by explicit index,
 * so the order of their statements does not matter. The literal arrays depend on row position
 * instead.
 */
package cn.aldavex.godwars;

/**
 * Every field here is implicitly public static final. The int, boolean and String literals are
 * compile-time constants and are inlined into the classes that use them, so changing one means
 * recompiling those classes. The arrays are final only as references, so any class can overwrite
 * their elements. The private static initializer methods need Java 9 or later.
 */
public interface levelCfg {
	/**
	 * START_MONEY is a plain int, so unlike the short tables below it has no 32767 cap.
	 */
	public static final boolean START_LOAD_DATA = true;
	public static final boolean USE_MONEY_NOTICE = false;
	public static final int START_MONEY = 2000;

	/**
	 * LEVEL_DATA stores only the kinds 0 to 4. LEVEL_STUDY sits apart at -1, so it can be compared
	 * with a kind but never used to index an array by kind.
	 */
	public static final int LEVEL_NORMAL = 0;
	public static final int LEVEL_LIVE = 1;
	public static final int LEVEL_REWARD = 2;
	public static final int LEVEL_FIGHT = 3;
	public static final int LEVEL_BOSS = 4;
	public static final int LEVEL_STUDY = -1;

	/**
	 * These equal ACTOR_TYPE_恶魔统领 (9) and ACTOR_TYPE_民兵 (15). 15 is also the first type of the
	 * second unit group.
	 */
	public static final int STUDY_ENEMY_ACTOR = 9;
	public static final int STUDY_MY_ACTOR = 15;

	/**
	 * LEVEL_LIVE_TIMES is 1. LEVEL_DATA holds four LEVEL_LIVE entries, at indexes 5, 9, 13 and 17.
	 */
	public static final int LIVE_MODE_NOTICE_TIME = 36;
	public static final int LEVEL_LIVE_TIMES = 1;

	// actor
	public static final int CAMERA_OFFSET = 280;
	public static final int MONSTER_MAX_Y_OFFSET = 90;
	public static final int CASTLE_POINT_OFFSET = 100;
	public static final int CAMERA_MOVE_TIME = 10;
	public static final int CAMERA_MOVE_DIS = 10;
	public static final int CLOUD_SPEED = 1;
	public static final int SCENCE_SPEED = 40;
	/**
	 * Three y values 30 apart, from 320 to 380, so any index used on this array must stay between
	 * 0 and 2.
	 */
	public static final int[] MONSTER_POSY = { 320, 350, 380 };
	/**
	 * The same value as MC_INIT_X, 50.
	 */
	public static final int MY_SOLDIER_POSX = 50;
	public static final int KILL_NOTICE_TIME = 24;

	/**
	 * Effect ids run from 0 to 9 with no gaps, so MONSTER_EFFECT_COUNT is the last id plus one.
	 * NONE (-1) is what the two MONSTER_DATA effect columns hold when a unit has no effect. A new
	 * effect needs a new id, a larger COUNT, and a row in MONSTER_EFFECT_DATA.
	 */
	public static final int MONSTER_EFFECT_NONE = -1;
	public static final int MONSTER_EFFECT_减速 = 0;
	public static final int MONSTER_EFFECT_护盾 = 1;
	public static final int MONSTER_EFFECT_眩晕 = 2;
	public static final int MONSTER_EFFECT_超级眩晕 = 3;
	public static final int MONSTER_EFFECT_毒气弹 = 4;
	public static final int MONSTER_EFFECT_火焰弹 = 5;
	public static final int MONSTER_EFFECT_残暴光环 = 6;
	public static final int MONSTER_EFFECT_护体光环 = 7;
	public static final int MONSTER_EFFECT_神圣光环 = 8;
	public static final int MONSTER_EFFECT_腐蚀光环 = 9;
	public static final int MONSTER_EFFECT_COUNT = 10;

	public static final int CASTLE_ATTACK_SPEED = 24;
	public static final int BASE_EFFECT_BUFF = 1;
	public static final int SKIP_EFFECT_BUFF = 2;
	/**
	 * GOLD_DRU_TIME (1080) is twice MC_REVIVE_TIME (540), which in turn is ten times MC_PEACE_TIME
	 * (54).
	 */
	public static final int GOLD_DRU_TIME = 1080;
	public static final int GOLD_DROP_DAMAGE = 120;
	public static final int GOLD_MONEY = 5;
	public static final int MC_REVIVE_TIME = 540;
	public static final int MC_PEACE_TIME = 54;

	/**
	 * Types 0 to 14 form the first group. Several tables pair type t with t + 15 in the second
	 * group. SELF_KILL_MONSTER holds 8 and 23, and BOSS_LEVEL_DATA holds 12 to 14 and 27 to 29.
	 * MONSTER_DATA repeats the POPU, MONEY and OPEN columns of rows 0 to 8 in rows 15 to 23.
	 */
	public static final int ACTOR_TYPE_NONE = -1;
	public static final int ACTOR_TYPE_石像小鬼 = 0;
	public static final int ACTOR_TYPE_骷髅法师 = 1;
	public static final int ACTOR_TYPE_骷髅勇士 = 2;
	public static final int ACTOR_TYPE_地狱猎犬 = 3;
	public static final int ACTOR_TYPE_邪恶巫师 = 4;
	public static final int ACTOR_TYPE_邪恶幽灵 = 5;
	public static final int ACTOR_TYPE_地狱剑士 = 6;
	public static final int ACTOR_TYPE_丧尸斧兵 = 7;
	public static final int ACTOR_TYPE_恶魔之翼 = 8;
	public static final int ACTOR_TYPE_恶魔统领 = 9;
	public static final int ACTOR_TYPE_熔岩战车 = 10;
	public static final int ACTOR_TYPE_小恶魔王 = 11;
	public static final int ACTOR_TYPE_黑暗武士 = 12;
	public static final int ACTOR_TYPE_巫师王 = 13;
	public static final int ACTOR_TYPE_混沌之王 = 14;
	/**
	 * Has the same value as ACTOR_TYPE_混沌之王, the last type of the first group.
	 */
	public static final int ACTYOR_BULLET_COUNT = 14;
	/**
	 * The second group runs from 15 to 31, two types longer than the first. 堕落天使 (30) and 圣战士 (31)
	 * have MONSTER_DATA and ACTOR_HURT_H entries. They lie past the ends of ACTOR_H and
	 * MONSTER_DESC, which stop at 29, so they must not index those two arrays.
	 */
	public static final int ACTOR_TYPE_民兵 = 15;
	public static final int ACTOR_TYPE_弓箭手 = 16;
	public static final int ACTOR_TYPE_铠甲剑士 = 17;
	public static final int ACTOR_TYPE_狩猎者 = 18;
	public static final int ACTOR_TYPE_投弹车 = 19;
	public static final int ACTOR_TYPE_水精灵 = 20;
	public static final int ACTOR_TYPE_长矛战士 = 21;
	public static final int ACTOR_TYPE_大法师 = 22;
	public static final int ACTOR_TYPE_冰精灵 = 23;
	public static final int ACTOR_TYPE_皇家骑士 = 24;
	public static final int ACTOR_TYPE_审判天使 = 25;
	public static final int ACTOR_TYPE_蒸汽机甲 = 26;
	public static final int ACTOR_TYPE_骑士首领 = 27;
	public static final int ACTOR_TYPE_大法师王 = 28;
	public static final int ACTOR_TYPE_天使守护者 = 29;
	public static final int ACTOR_TYPE_堕落天使 =30;
	public static final int ACTOR_TYPE_圣战士 = 31;

	/**
	 * Shares its value with ACTOR_TYPE_LIGHTCASTLE. Unit types run from 0 to 31, and MONSTER_DATA
	 * is sized by this count.
	 */
	public static final int ACTOR_MONSTER_TYPE_COUNT = 32;
	/**
	 * Castle, stronghold and gold mine types follow the units at 32 to 35. ACTOR_HURT_H is sized
	 * to take them, but MONSTER_DATA, sized by ACTOR_MONSTER_TYPE_COUNT, is not.
	 */
	public static final int ACTOR_TYPE_LIGHTCASTLE = 32;
	public static final int ACTOR_TYPE_HELLCASTLE = 33;
	public static final int ACTOR_TYPE_STRONGHOLD = 34;
	public static final int ACTOR_TYPE_GOLDMINE = 35;

	/**
	 * Bullet types start at 36, right after GOLDMINE. 堕落天使 takes 36 and 骷髅法师 takes 37, the reverse
	 * of their declaration order.
	 */
	public static final int ACTOR_TYPE_BULLET_骷髅法师 = 37;
	public static final int ACTOR_TYPE_BULLET_堕落天使 = 36;
	/**
	 * The actor types given a bullet type here are exactly those whose MONSTER_DATA row has a
	 * non-zero PARAM_MONSTER_PROP_SPEED column, which is 24, 30 or 50.
	 */
	public static final int ACTOR_TYPE_BULLET_邪恶巫师 = 38;
	public static final int ACTOR_TYPE_BULLET_邪恶幽灵 = 39;
	public static final int ACTOR_TYPE_BULLET_熔岩战车 = 40;

	public static final int ACTOR_TYPE_BULLET_巫师王 = 41;
	public static final int ACTOR_TYPE_BULLET_弓箭手 = 42;
	public static final int ACTOR_TYPE_BULLET_狩猎者 = 43;
	public static final int ACTOR_TYPE_BULLET_投弹车 = 44;
	public static final int ACTOR_TYPE_BULLET_水精灵 = 45;
	public static final int ACTOR_TYPE_BULLET_大法师 = 46;
	public static final int ACTOR_TYPE_BULLET_大法师王 = 47;
	/**
	 * The two arrow types close the bullet range at 49. The range 36 to 49 holds 14 values, the
	 * same number ACTYOR_BULLET_COUNT holds.
	 */
	public static final int ACTOR_TYPE_BULLET_LIGHT_ARROW = 48;
	public static final int ACTOR_TYPE_BULLET_HELL_ARROW = 49;
	/**
	 * Follows the last bullet type, at 50.
	 */
	public static final int ACTOR_TYPE_HURT_EFF = 50;

	public static final int ATTACK_GOLDMINE_OFFSET = 30;	
	public static final int ATTACK_OFFSETY = 15;
	/**
	 * BOX_GOLD is 10, twice GOLD_MONEY (5).
	 */
	public static final int BOX_GOLD = 10;
	public static final int BOX_SHOW_TIME = 60;
	/**
	 * Interface fields are initialized in declaration order. Each init method reads only
	 * compile-time constants, so none of them sees a later array still null.
	 */
	public static final int ACTOR_HURT_H[] = initActorHurtH();
	/**
	 * The array has 36 slots, covering actor types 0 to 35 including STRONGHOLD (34) and GOLDMINE
	 * (35). Bullet types from 36 up fall outside it. Types not assigned here keep Java's default
	 * of 0. These are types 24 to 26 and the two castles, 32 and 33.
	 */
	private static int[] initActorHurtH() {
		int ret[] = new int[36];
		// For types 0 to 29, each value follows the ACTOR_H band of its type: 68 gives 14, 48
		// gives 30, 104 gives 0 and 171 gives -30. For example, 地狱猎犬 has height 48 and gets 30.
		// Types 24 to 26 get their 0 from the default.
		ret[levelCfg.ACTOR_TYPE_石像小鬼]	= 14;
		ret[levelCfg.ACTOR_TYPE_骷髅法师]	= 14;
		ret[levelCfg.ACTOR_TYPE_骷髅勇士]	= 14;
		ret[levelCfg.ACTOR_TYPE_地狱猎犬]	= 30;
		ret[levelCfg.ACTOR_TYPE_邪恶巫师]	= 14;
		ret[levelCfg.ACTOR_TYPE_邪恶幽灵]	= 14;
		ret[levelCfg.ACTOR_TYPE_地狱剑士]	= 14;
		ret[levelCfg.ACTOR_TYPE_丧尸斧兵]	= 14;
		ret[levelCfg.ACTOR_TYPE_恶魔之翼]	= 14;
		// Set to 0 explicitly, the same value that types 24 to 26 receive by default.
		ret[levelCfg.ACTOR_TYPE_恶魔统领]	= 0;
		ret[levelCfg.ACTOR_TYPE_熔岩战车]	= 0;
		ret[levelCfg.ACTOR_TYPE_小恶魔王]	= 0;
		ret[levelCfg.ACTOR_TYPE_黑暗武士]	= -30;
		ret[levelCfg.ACTOR_TYPE_巫师王]	 = -30;
		ret[levelCfg.ACTOR_TYPE_混沌之王]	= -30;
		ret[levelCfg.ACTOR_TYPE_民兵]       = 14;
		ret[levelCfg.ACTOR_TYPE_弓箭手]     = 14;
		ret[levelCfg.ACTOR_TYPE_铠甲剑士]   = 14;
		ret[levelCfg.ACTOR_TYPE_狩猎者]     = 14;
		ret[levelCfg.ACTOR_TYPE_投弹车]     = 14;
		ret[levelCfg.ACTOR_TYPE_水精灵]     = 14;
		ret[levelCfg.ACTOR_TYPE_长矛战士]   = 14;
		ret[levelCfg.ACTOR_TYPE_大法师]     = 14;
		ret[levelCfg.ACTOR_TYPE_冰精灵]     = 14;
		ret[levelCfg.ACTOR_TYPE_骑士首领]   = -30;
		ret[levelCfg.ACTOR_TYPE_大法师王]   = -30;
		ret[levelCfg.ACTOR_TYPE_天使守护者] = -30;
		// -10 goes to types 30 and 31 and to the stronghold and gold mine, none of which has an
		// ACTOR_H entry.
		ret[levelCfg.ACTOR_TYPE_堕落天使]   = -10;
		ret[levelCfg.ACTOR_TYPE_圣战士]     = -10;
		ret[levelCfg.ACTOR_TYPE_STRONGHOLD] = -10;
		ret[levelCfg.ACTOR_TYPE_GOLDMINE]   = -10;
		return ret;
	}
	/**
	 * Indexed by actor type, this holds 30 entries, for types 0 to 29. Types 9–11 and 24–26 are
	 * 104, types 12–14 and 27–29 are 171, type 3 is 48, and the rest are 68.
	 */
	public static final int[] ACTOR_H = {68, 68, 68, 48, 68, 68, 68, 68, 68, 104, 104, 104, 171, 171, 171, 68, 68, 68, 68, 68, 68, 68, 68, 68, 104, 104, 104, 171, 171, 171};
	public static final int ENEMY_CREATE_POS_OFFSET = 35;
	/**
	 * VALUE, TIME and PERCENT are positions 0, 1 and 2 of a MONSTER_EFFECT_DATA row; for 减速, {50,
	 * 36, 50} reads as 50, 36 and 50. They are declared out of numeric order.
	 */
	public static final int EFFECT_INDEX_TIME = 1;
	public static final int EFFECT_INDEX_PERCENT = 2;
	public static final int EFFECT_INDEX_VALUE = 0;
	public static final int PARAM_ENEMY_COME_INDEX_TYPE = 0;
	public static final int PARAM_ENEMY_COME_INDEX_TIME = 1;
	public static final int PARAM_ENEMY_COME_INDEX_CITYHP = 2;

	/**
	 * Positions in an MC_DATA row. Row {155, 960, 108} gives experience 155, HP 960 and attack
	 * 108.
	 */
	public static final int PARAM_MC_PROP_EXP = 0;
	public static final int PARAM_MC_PROP_HP = 1;
	public static final int PARAM_MC_PROP_ATTACK = 2;

	public static final int CD_GOLD = 1;
	public static final int CD_PUBLIC = 0;

	public static final int HP_INCREASE_PERCENT   = 1;
	public static final int POWER_INCREASE_PERCENT = 2;

	public static final boolean NUM0_SUCCESS = false;
	/**
	 * These pick the columns of an UPGRADE_DATA row. Row 4, {500, 60}, gives money 500 and rate
	 * 60.
	 */
	public static final int UPGRADE_MONEY = 0;
	public static final int UPGRADE_RATE = 1;

	/**
	 * Column positions in a MONSTER_DATA row. For 地狱猎犬, {100, 80, 0, 5, 400, 3, 300, 14, -1, -1,
	 * 300, 400, 5, 0} gives ATTACK_POWER 100, ATTACK_DIST 80, ATTACK_TYPE 0 and ATTACK_INTERVAL 5.
	 * It continues with HP 400, POPU 3, POWER 300, MOVE_SPEED 14, both effects -1, CD 300, MONEY
	 * 400, OPEN 5 and SPEED 0.
	 */
	public static final int PARAM_MONSTER_PROP_ATTACK_POWER = 0;
	public static final int PARAM_MONSTER_PROP_ATTACK_DIST = 1;
	public static final int PARAM_MONSTER_PROP_ATTACK_TYPE = 2;
	public static final int PARAM_MONSTER_PROP_ATTACK_INTERVAL = 3;
	public static final int PARAM_MONSTER_PROP_HP = 4;
	public static final int PARAM_MONSTER_PROP_POPU = 5;
	public static final int PARAM_MONSTOR_PROP_POWER = 6;
	public static final int PARAM_MONSTER_PROP_MOVE_SPEED = 7;
	public static final int PARAM_MONSTER_PROP_EFFECT1 = 8;
	public static final int PARAM_MONSTER_PROP_EFFECT2 = 9;
	public static final int PARAM_MONSTER_PROP_CD = 10;
	public static final int PARAM_MONSTER_PROP_MONEY = 11;
	public static final int PARAM_MONSTER_PROP_OPEN = 12;
	/**
	 * SPEED (13) is a separate column from MOVE_SPEED (7). It is non-zero only for the units that
	 * have a bullet type.
	 */
	public static final int PARAM_MONSTER_PROP_SPEED = 13;

	/**
	 * Only 熔岩战车 and 投弹车 use RANGE (1). Both also have ATTACK_DIST 250, ATTACK_INTERVAL 36 and
	 * SPEED 50.
	 */
	public static final int MONSTER_ATTACK_TYPE_SINGLE = 0;
	public static final int MONSTER_ATTACK_TYPE_RANGE  = 1;

	/**
	 * Positions in a CASTLE_DATA row. The first row, {1000, 1200, 40, 18, 15, 320}, gives HP 1000,
	 * POWER_LIMIT 1200, ATTACK_POWER 40, ATTACK_SPEED 18, POPU 15 and ATTACK_RANGE 320.
	 */
	public static final int CASTLE_PARAM_HP = 0;
	public static final int CASTLE_PARAM_POWER_LIMIT = 1;
	public static final int CASTLE_PARAM_ATTACK_POWER = 2;
	public static final int CASTLE_PARAM_ATTACK_SPEED = 3;
	public static final int CASTLE_PARAM_POPU = 4;
	public static final int CASTLE_PARAM_ATTACK_RANGE = 5;
	
	public static final int MC_INIT_X = 50;
	/**
	 * Three x positions 290 apart. GOLD_POSX (430) lies between the first two.
	 */
	public static final int STRONGHOLD_POSX[] = {350, 640, 930};

	public static final int[][] MONSTER_EFFECT_DATA = initMonsterEffectData();
	/**
	 * Rows are laid out by EFFECT_INDEX_VALUE, EFFECT_INDEX_TIME and EFFECT_INDEX_PERCENT. The
	 * outer array has 9 slots, for ids 0 to 8, while MONSTER_EFFECT_COUNT is 10, so slot 9 stays
	 * null. The 毒气弹 row has a fourth entry that no named index reaches.
	 */
	private static int[][] initMonsterEffectData() {
		int[][] ret = new int[9][];
		ret[MONSTER_EFFECT_减速]		= new int[] {50, 36, 50};
		ret[MONSTER_EFFECT_护盾] 		= new int[] {1, 0, 30};
		ret[MONSTER_EFFECT_眩晕] 		= new int[] {15, 24, 15};
		ret[MONSTER_EFFECT_超级眩晕] 	= new int[] {30, 36, 30};
		ret[MONSTER_EFFECT_毒气弹] 		= new int[] {200, 40, 36, 20};
		// Only the 减速, 眩晕, 超级眩晕 and 毒气弹 rows have a non-zero value at EFFECT_INDEX_TIME. The 护盾,
		// 火焰弹 and aura rows hold 0 there.
		ret[MONSTER_EFFECT_火焰弹] 		= new int[] {600, 0, 20};
		ret[MONSTER_EFFECT_残暴光环] 	= new int[] {30, 0, 100};
		ret[MONSTER_EFFECT_护体光环] 	= new int[] {30, 0, 100};
		ret[MONSTER_EFFECT_神圣光环] 	= new int[] {30, 0, 100};
		return ret;
	}
	/**
	 * 20 lengths, one per level, matching LEVEL_MONEY and LEVEL_EXP. LEVEL_DATA holds 21 entries;
	 * its index 20 is the reward level.
	 */
	public static final int[] LEVEL_LEN = {800, 800, 800, 1280, 800, 1040, 1040, 1040, 1280, 1040, 1040, 1040, 1280, 1280, 1280, 1280, 1280, 1280, 1280, 1280};
	/**
	 * Two camps, 0 and 1, with CAMP_COUNT one past the last.
	 */
	public static final int CAMP_LIGHT = 0;
	public static final int CAMP_HELL = 1;
	public static final int CAMP_COUNT = 2;
	public static final short[][] MONSTER_DATA = initMonsterData();

	/**
	 * Each row holds 14 fields indexed by the PARAM_MONSTER_PROP_* constants, so adding a field
	 * means adding a column to every row. Values are shorts and so capped at 32767; the largest HP
	 * here, 30000, leaves little headroom. The two effect columns hold a MONSTER_EFFECT_* id, or
	 * -1 for none. Every id used is between 0 and 8, which are the rows MONSTER_EFFECT_DATA fills.
	 */
	private static short[][] initMonsterData() {
		// Every type from 0 to 31 gets a row; an index from 32 up is out of range.
		short[][] ret = new short[levelCfg.ACTOR_MONSTER_TYPE_COUNT][];
    	// The effect columns index MONSTER_EFFECT_DATA. For example, 骷髅勇士 has 2 in EFFECT1, so it
    	// reads the 眩晕 row {15, 24, 15}.
    	ret[levelCfg.ACTOR_TYPE_石像小鬼]  = new short[] {70, 80, 0, 8, 150, 2, 100, 7, -1, -1, 50, 100, 0, 0};
    	ret[levelCfg.ACTOR_TYPE_骷髅法师]  = new short[] {60, 180, 0, 8, 100, 2, 120, 8, -1, -1, 80, 100, 1, 24};
    	ret[levelCfg.ACTOR_TYPE_骷髅勇士]  = new short[] {80, 80, 0, 8, 180, 2, 150, 8, 2, -1, 110, 100, 3, 0};
    	ret[levelCfg.ACTOR_TYPE_地狱猎犬]  = new short[] {100, 80, 0, 5, 400, 3, 300, 14, -1, -1, 300, 400, 5, 0};
    	ret[levelCfg.ACTOR_TYPE_邪恶巫师]  = new short[] {130, 180, 0, 8, 450, 3, 350, 8, 0, -1, 330, 400, 7, 24};
    	ret[levelCfg.ACTOR_TYPE_邪恶幽灵]  = new short[] {140, 180, 0, 8, 500, 3, 320, 8, -1, -1, 270, 400, 9, 24};
    	ret[levelCfg.ACTOR_TYPE_地狱剑士]  = new short[] {200, 80, 0, 18, 1200, 4, 600, 6, 1, -1, 600, 1200, 11, 0};
    	ret[levelCfg.ACTOR_TYPE_丧尸斧兵]  = new short[] {210, 80, 0, 18, 1150, 4, 650, 8, -1, -1, 630, 1200, 12, 0};
    	ret[levelCfg.ACTOR_TYPE_恶魔之翼]  = new short[] {600, 80, 0, 18, 400, 4, 400, 14, 0, -1, 240, 1200, 13, 0};
    	// Rows 9 to 11 and 24 to 26 share POPU 4, POWER 10, MONEY 0 and OPEN 0. Their CD is 320 in
    	// the first group and 310 in the second.
    	ret[levelCfg.ACTOR_TYPE_恶魔统领]  = new short[] {290, 80, 0, 24, 2600, 4, 10, 8, 2, -1, 320, 0, 0, 0};
    	// The one hell row with two effects, 5 and 0. These read the 火焰弹 row {600, 0, 20} and the
    	// 减速 row {50, 36, 50}.
    	ret[levelCfg.ACTOR_TYPE_熔岩战车]  = new short[] {320, 250, 1, 36, 1500, 4, 10, 4, 5, 0, 320, 0, 0, 50};
    	ret[levelCfg.ACTOR_TYPE_小恶魔王]  = new short[] {310, 80, 0, 24, 2800, 4, 10, 5, 6, 1, 320, 0, 0, 0};
    	// Rows 12 to 14 and 27 to 29 hold 0 in POPU, POWER, CD, MONEY and OPEN. Their HP is 14000,
    	// 20000 and 30000 in both groups, and 30000 is also GOLD_HP.
    	ret[levelCfg.ACTOR_TYPE_黑暗武士]  = new short[] {1200, 80, 0, 15, 14000, 0, 0, 2, 3, 0, 0, 0, 0, 0};
    	ret[levelCfg.ACTOR_TYPE_巫师王]  = new short[] {1500, 180, 0, 15, 20000, 0, 0, 2, 4, 0, 0, 0, 0, 24};
    	ret[levelCfg.ACTOR_TYPE_混沌之王]  = new short[] {1800, 80, 0, 15, 30000, 0, 0, 2, 1, 5, 0, 0, 0, 0};
    	
    	// Rows 15 to 23 repeat the POPU, MONEY and OPEN columns of rows 0 to 8 one for one. OPEN
    	// runs 0, 1, 3, 5, 7, 9, 11, 12, 13 in both groups.
    	ret[levelCfg.ACTOR_TYPE_民兵] 	= new short[] {60, 80, 0, 8, 160, 2, 120, 7, -1, -1, 50, 100, 0, 0};
    	ret[levelCfg.ACTOR_TYPE_弓箭手] 	= new short[] {80, 180, 0, 8, 80, 2, 140, 8, -1, -1, 70, 100, 1, 30};
    	ret[levelCfg.ACTOR_TYPE_铠甲剑士] 	= new short[] {90, 80, 0, 8, 200, 2, 150, 8, 2, -1, 100, 100, 3, 0};
     	ret[levelCfg.ACTOR_TYPE_狩猎者] 	= new short[] {120, 180, 0, 8, 550, 3, 280, 5, -1, -1, 320, 400, 5, 30};
    	ret[levelCfg.ACTOR_TYPE_投弹车] 	= new short[] {150, 250, 1, 36, 300, 3, 400, 4, 4, -1, 300, 400, 7, 50};
   	 	ret[levelCfg.ACTOR_TYPE_水精灵] 	= new short[] {180, 180, 0, 8, 500, 3, 300, 8, 3, -1, 330, 400, 9, 24};
   	 	ret[levelCfg.ACTOR_TYPE_长矛战士] 	= new short[] {215, 80, 0, 18, 1100, 4, 700, 8, 2, -1, 620, 1200, 11, 0};
   	 	ret[levelCfg.ACTOR_TYPE_大法师] 	= new short[] {210, 180, 0, 18, 800, 4, 600, 7, 0, -1, 600, 1200, 12, 24};
   	 	
   	 	ret[levelCfg.ACTOR_TYPE_冰精灵] 	= new short[] {600, 80, 0, 18, 400, 4, 400, 14, 1, -1, 590, 1200, 13, 0};
  		ret[levelCfg.ACTOR_TYPE_皇家骑士] 	= new short[] {280, 80, 0, 24, 2900, 4, 10, 8, 8, -1, 310, 0, 0, 0};
   		ret[levelCfg.ACTOR_TYPE_审判天使] 	= new short[] {300, 80, 0, 24, 2700, 4, 10, 12, 1, 7, 310, 0, 0, 0};
 		ret[levelCfg.ACTOR_TYPE_蒸汽机甲] 	= new short[] {340, 80, 0, 24, 2400, 4, 10, 7, 3, -1, 310, 0, 0, 0};
 		ret[levelCfg.ACTOR_TYPE_骑士首领] 	= new short[] {1200, 80, 0, 12, 14000, 0, 0, 2, 2, -1, 0, 0, 0, 0};
    	ret[levelCfg.ACTOR_TYPE_大法师王] 	= new short[] {1500, 180, 0, 12, 20000, 0, 0, 2, 0, 1, 0, 0, 0, 24};
    	ret[levelCfg.ACTOR_TYPE_天使守护者] 	= new short[] {1800, 80, 0, 12, 30000, 0, 0, 2, 7, 3, 0, 0, 0, 0};
     	// Rows 30 and 31 hold 0 in POPU, POWER, CD, MONEY and OPEN, as rows 12 to 14 do.
     	ret[levelCfg.ACTOR_TYPE_堕落天使] 	= new short[] {100, 180, 0, 12, 1000, 0, 0, 9, -1, -1, 0, 0, 0, 30};
    	ret[levelCfg.ACTOR_TYPE_圣战士] 	= new short[] {100, 140, 0, 12, 1000, 0, 0, 9, -1, -1, 0, 0, 0, 0};
    	return ret;
	}

	/**
	 * Fifteen {money, rate} rows, indexed by UPGRADE_MONEY and UPGRADE_RATE. Money grows by 100
	 * per row. Rate drops by 10 per row until it reaches 10 at row 9, then stays there.
	 */
	public static final int[][] UPGRADE_DATA = { { 100, 100 }, {200, 90}, {300, 80}, {400, 70}, 
		{500, 60}, {600, 50}, {700, 40}, {800, 30}, {900, 20}, {1000, 10}, {1100, 10}, {1200, 10}, {1300, 10}, {1400, 10} , {1500, 10} };

	/**
	 * Two tables of 30 levels each, with fields indexed by PARAM_MC_PROP_EXP, _HP and _ATTACK.
	 * Both tables share the experience column, whose steps grow by 30 each time: exp(n) = 35 + 45n
	 * + 15n(n-1). For example, n = 2 gives 155 and n = 29 gives 13520. The first table starts at
	 * HP 800 and attack 100, adding 80 and 4 per level. The second starts at 400 and 120, adding
	 * 40 and 8.
	 */
	public static final int[][][] MC_DATA = {
		{{35, 800, 100}, {80, 880, 104}, {155, 960, 108}, {260, 1040, 112}, {395, 1120, 116}, {560, 1200, 120}, {755, 1280, 124}, {980, 1360, 128}, {1235, 1440, 132}, {1520, 1520, 136}, {1835, 1600, 140}, {2180, 1680, 144}, 
		{2555, 1760, 148}, {2960, 1840, 152}, {3395, 1920, 156}, {3860, 2000, 160}, {4355, 2080, 164}, {4880, 2160, 168}, {5435, 2240, 172}, {6020, 2320, 176}, {6635, 2400, 180}, {7280, 2480, 184}, {7955, 2560, 188}, {8660, 2640, 192},
		{9395, 2720, 196}, {10160, 2800, 200}, {10955, 2880, 204}, {11780, 2960, 208}, {12635, 3040, 212}, {13520, 3120, 216} },

		{{35, 400, 120}, {80, 440, 128}, {155, 480, 136}, {260, 520, 144}, {395, 560, 152}, {560, 600, 160}, 
		{755, 640, 168}, {980, 680, 176}, {1235, 720, 184}, {1520, 760, 192}, {1835, 800, 200}, {2180, 840, 208}, {2555, 880, 216}, {2960, 920, 224}, {3395, 960, 232},
		{3860, 1000, 240}, {4355, 1040, 248}, {4880, 1080, 256}, {5435, 1120, 264}, {6020, 1160, 272}, {6635, 1200, 280}, {7280, 1240, 288}, {7955, 1280, 296}, {8660, 1320, 304},
		{9395, 1360, 312}, {10160, 1400, 320}, {10955, 1440, 328}, {11780, 1480, 336}, {12635, 1520, 344}, {13520, 1560, 352}} 
	};
	/**
	 * 23 rows with fields indexed by CASTLE_PARAM_*. HP steps through 1000, 3000, 6000 and 12000,
	 * and the last row repeats the second.
	 */
	public static final short[][] CASTLE_DATA = {
		{1000, 1200, 40, 18, 15, 320},
		{1000, 1200, 50, 18, 15, 320},
		{3000, 1200, 80, 18, 15, 320},
		{3000, 1200, 80, 18, 15, 320},
		{3000, 1200, 80, 18, 15, 320},
		{6000, 1800, 100, 18, 15, 320},
		{6000, 1800, 100, 18, 15, 320},
		{6000, 1800, 100, 18, 15, 320},
		{6000, 1800, 100, 18, 15, 320},
		{6000, 1800, 100, 18, 15, 320},
		{6000, 1800, 100, 18, 15, 320},
		{6000, 1800, 100, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{12000, 2400, 140, 18, 15, 320},
		{1000, 1200, 50, 18, 15, 320},
	};

	/**
	 * Fourteen pairs. The second value rises row by row from 200 to 610, and the first value stays
	 * between 0 and 8.
	 */
	public static final int[][] LEVEL1_OBJECT = initLevel1Object();

	private static int[][] initLevel1Object() {
		int ret[][] = new int[14][];
		ret[0] = new int[] {0, 200};
		ret[1] = new int[] {5, 250};
		ret[2] = new int[] {1, 300};
		ret[3] = new int[] {6, 350};
		ret[4] = new int[] {3, 390};
		ret[5] = new int[] {2, 400};
		ret[6] = new int[] {4, 410};
		ret[7] = new int[] {7, 450};
		ret[8] = new int[] {0, 500};
		ret[9] = new int[] {8, 550};
		ret[10] = new int[] {3, 580};
		ret[11] = new int[] {2, 590};
		ret[12] = new int[] {1, 600};
		ret[13] = new int[] {4, 610};
		return ret;
	}

	/**
	 * Six pairs. The first value alternates 0 and 1, and the second rises by 200, from 200 to
	 * 1200.
	 */
	public static final int[][] LEVEL2_OBJECT = initLevel2Object();

	private static int[][] initLevel2Object() {
		int ret[][] = new int[6][];
		ret[0] = new int[] {0, 200};
		ret[1] = new int[] {1, 400};
		ret[2] = new int[] {0, 600};
		ret[3] = new int[] {1, 800};
		ret[4] = new int[] {0, 1000};
		ret[5] = new int[] {1, 1200};
		return ret;
	}
	public static final int[] LEVEL_DATA = initLevelData();
	/**
	 * Maps each level index to a LEVEL_* kind. Only index 20 is LEVEL_REWARD, and LEVEL_STUDY (-1)
	 * never appears.
	 */
	private static int[] initLevelData() {
		int ret[] = new int[21];
		// NORMAL appears nine times, FIGHT and LIVE four times each, BOSS three times and REWARD
		// once. LEVEL_BOSS sits at 4, 11 and 19. The second values of BOSS_LEVEL_DATA's first
		// three pairs, 5, 12 and 20, are each one more than those indexes.
		ret[0] = LEVEL_NORMAL;
		ret[1] = LEVEL_NORMAL;
		ret[2] = LEVEL_FIGHT;
		ret[3] = LEVEL_NORMAL;
		ret[4] = LEVEL_BOSS;
		ret[5] = LEVEL_LIVE;
		ret[6] = LEVEL_NORMAL;
		ret[7] = LEVEL_NORMAL;
		ret[8] = LEVEL_FIGHT;
		ret[9] = LEVEL_LIVE;
		ret[10] = LEVEL_NORMAL;
		ret[11] = LEVEL_BOSS;
		ret[12] = LEVEL_NORMAL;
		ret[13] = LEVEL_LIVE;
		ret[14] = LEVEL_NORMAL;
		ret[15] = LEVEL_FIGHT;
		ret[16] = LEVEL_NORMAL;
		ret[17] = LEVEL_LIVE;
		ret[18] = LEVEL_FIGHT;
		ret[19] = LEVEL_BOSS;
		// Index 20 is one past the end of LEVEL_LEN, LEVEL_MONEY and LEVEL_EXP, so those three
		// arrays must not be read with it.
		ret[20] = LEVEL_REWARD;
		return ret;
	}

	/**
	 * Parallel to LEVEL_MONEY_PROBABILITY: the multiplier is 1, 2 or 4, with weights 80, 15 and 5,
	 * which add up to 100.
	 */
	public static final int[] LEVEL_MONEY_RATE = {1, 2, 4};
	/**
	 * With these weights the expected multiplier is 1·0.80 + 2·0.15 + 4·0.05 = 1.3, so level 3's
	 * LEVEL_MONEY of 120 averages 156.
	 */
	public static final int[] LEVEL_MONEY_PROBABILITY = {80, 15, 5};
	/**
	 * Twenty values, one per level: 50 twice, then steps of 20 from 100 to 400, then 450 and 500.
	 */
	public static final int[] LEVEL_MONEY = {50, 50, 100 ,120, 140 ,160 ,180, 200, 220, 240, 260, 280, 300, 320, 340, 360, 380, 400, 450, 500};
	/**
	 * The first five values equal the first five experience entries of MC_DATA. From 395 on, the
	 * steps are a flat 50 (445, 495, ...).
	 */
	public static final int[] LEVEL_EXP = {35, 80, 155 , 260, 395 , 445 , 495 , 545, 595, 645, 695, 745, 795, 845, 895, 945, 995, 1045, 1095, 1145};

	/**
	 * STRONGHOLD_HP (3500) lies between the 3000 and 6000 steps of the CASTLE_DATA HP column.
	 */
	public static final int STRONGHOLD_HP = 3500;
	public static final int GOLD_HP = 30000;
	/**
	 * 5 * 86 = 430.
	 */
	public static final int GOLD_POSX = 5 * 86;

	public static final int GOLD_CD = 1;
	public static final int SOLDIER_GOLD = 2;
	public static final int START_GOLD = 0;
	/**
	 * Jagged rows of 2, 6 and 3 entries.
	 */
	public static final int[][] spend_gold = { { 9, 12 }, { 5, 5, 7, 7, 11, 9 }, { 6, 9, 15 } };

	public static final int GIFT_COUNT = 4;
	public static final int QIANGHUA_GOLD = 10;

	/**
	 * Item ids 0 to 5 have no gaps, so ITEM_COUNT (6) is the last id plus one. It sizes ITEM_DATA,
	 * and ITEM_DESC rows follow the same ids.
	 */
	public static final int ITEM_GOLD = 1;
	public static final int ITEM_TYPE_NONE           = -1;
	public static final int ITEM_TYPE_高级药剂		 = 0;
	public static final int ITEM_TYPE_高级能量剂	 = 1;
	public static final int ITEM_TYPE_狂怒提升		 = 2;
	public static final int ITEM_TYPE_护体神盾		 = 3;
	public static final int ITEM_TYPE_重生		  	 = 4;
	public static final int ITEM_TYPE_巫术时钟		 = 5;
	
	public static final int ITEM_COUNT = 6;
	public static final int ITEM_PARAM_VALUE         = 0;
	public static final int ITEM_PARAM_TIME          = 1;

	/**
	 * These take the values 0, 1 and 2, shared with one another and with ITEM_PARAM_VALUE and
	 * ITEM_PARAM_TIME, so a value alone cannot show which name was meant.
	 */
	public static final int ITEM_PARAM_蒸汽几甲 = 2;
	public static final int ITEM_PARAM_黄金十字 = 1;
	public static final int ITEM_PARAM_审判天使 = 1;
	public static final int ITEM_PARAM_旋转飞锤 = 0;
	public static final int ITEM_PARAM_皇家骑士 = 0;

	public static final short[][] ITEM_DATA = initItemData();
	/**
	 * Rows are {value, time}, indexed by ITEM_PARAM_VALUE and ITEM_PARAM_TIME, with one row per
	 * ITEM_TYPE_* id from 0 to ITEM_COUNT - 1.
	 */
	private static short[][] initItemData() {
		// Sized by ITEM_COUNT, so an id above 5 has no row. Only 狂怒提升 and 护体神盾 have a non-zero
		// TIME, 240. For 狂怒提升, {100, 240} gives VALUE 100 and TIME 240.
		short[][] ret = new short[ITEM_COUNT][];
		ret[levelCfg.ITEM_TYPE_高级药剂]  = new short[] {500, 0};
		ret[levelCfg.ITEM_TYPE_高级能量剂] = new short[] {500, 0};
		ret[levelCfg.ITEM_TYPE_狂怒提升]  = new short[] {100, 240};
		ret[levelCfg.ITEM_TYPE_护体神盾]  = new short[] {30, 240};
		ret[levelCfg.ITEM_TYPE_重生]      = new short[] {0, 0};
		ret[levelCfg.ITEM_TYPE_巫术时钟]  = new short[] {180, 0};
		return ret;
	}
	/**
	 * Rows follow the ITEM_TYPE_* ids 0 to 5.
	 */
	public static final String[][] ITEM_DESC = { 
			{ "高级药剂", "回复英雄生命值" },
			{ "高级能量剂", "回复能量值" },
			{ "狂怒提升", "秒内增加英雄攻击力" }, 
			{ "护体神盾", "秒内英雄受到的伤害减少" } ,
			{ "重生", "英雄立即复活" },
			{ "巫术时钟", "所有卡片冷却时间减少" }
	};

	public static final int[][] SHOP_DATA = initShopData();
	/**
	 * Rows are {value, cost}, indexed by SHOP_VALUE and SHOP_COST, at the positions given by the
	 * SHOP_* ids, which are declared out of numeric order. The value column matches the amounts in
	 * SHOP_DESC: 500/1000/2000 experience, 50/100/150 for the energy stones, 10/20/30 for the
	 * medals, 5/10/15 population and 5000 gold.
	 */
	private static int[][] initShopData() {
		// Sized by the literal 20. SHOP_COUNT, declared below, and SHOP_DESC's row count repeat
		// that number, so all three must change together.
		int ret[][] = new int[20][];
		// Rows 0, 4 and 5 hold negative numbers in the cost column, so code reading SHOP_COST
		// cannot assume a positive value.
		ret[0] = new int[] {500, -1999};
		ret[1] = new int[] {1000, 19};
		ret[2] = new int[] {2000, 39};
		ret[3] = new int[] {0, 10};
		ret[4] = new int[] {0, -499};
		ret[5] = new int[] {0, -999};
		ret[6] = new int[] {0, 19};
		// The energy stone rows 7 to 9 and the 兵王勋章 rows 16 to 18 share the costs 29, 59 and 89.
		// The other two medal sets cost 15, 30 and 45.
		ret[7] = new int[] {50, 29};
		ret[8] = new int[] {100, 59};
		ret[9] = new int[] {150, 89};
		ret[10] = new int[] {10, 15};
		ret[11] = new int[] {20, 30};
		ret[12] = new int[] {30, 45};
		ret[13] = new int[] {10, 15};
		ret[14] = new int[] {20, 30};
		ret[15] = new int[] {30, 45};
		ret[16] = new int[] {5, 29};
		ret[17] = new int[] {10, 59};
		ret[18] = new int[] {15, 89};
 		ret[19] = new int[] {5000, 49};
		return ret;
	}
	/**
	 * Equals the length of SHOP_DATA and of SHOP_DESC.
	 */
	public static final int SHOP_COUNT = 20;
	public static final int SHOP_VALUE = 0;
	public static final int SHOP_COST = 1;
	public static final int SHOP_NONE = -1;
	/**
	 * Sorted by id: 0 to 2 are the 圣经 entries, 3 is 藏宝图, 4 to 6 are the 解锁包 entries, 7 to 18 are
	 * the stones and medals, and 19 is 黄金宝箱.
	 */
	public static final int SHOP_圣经小 = 0;
	public static final int SHOP_圣经中 = 1;
	public static final int SHOP_圣经大 = 2;
	public static final int SHOP_能量石初级 = 7;
	public static final int SHOP_能量石中极 = 8;
	public static final int SHOP_能量石高级 = 9;
	public static final int SHOP_将军勋章初级 = 10;
	public static final int SHOP_将军勋章中极 = 11;
	public static final int SHOP_将军勋章高级 = 12;
	public static final int SHOP_老兵勋章初级 = 13;
	public static final int SHOP_老兵勋章中极 = 14;
	public static final int SHOP_老兵勋章高级 = 15;
	public static final int SHOP_兵王勋章初级 = 16;
	public static final int SHOP_兵王勋章中极 = 17;
	public static final int SHOP_兵王勋章高级 = 18;
	public static final int SHOP_黄金宝箱 = 19;
	public static final int SHOP_初级兵种解锁包 = 4;
	public static final int SHOP_中级兵种解锁包 = 5;
	public static final int SHOP_高级兵种解锁包 = 6;
	public static final int SHOP_藏宝图 = 3;

	/**
	 * Rows follow the numeric SHOP_* ids 0 to 19, not the order in which those ids are declared.
	 */
	public static final String[][] SHOP_DESC = { 
			{ "圣经(小)", "英雄经验值增加500点" },
			{ "圣经(中)", "英雄经验值增加1000点" },
			{ "圣经(大)", "英雄经验值增加2000点" },
			{ "藏宝图", "奖励关卡时间初始化" },
			{ "初级解锁包", "解锁第三格兵种槽" },
			{ "中级解锁包", "解锁第四格兵种槽" },
			{ "高级解锁包", "解锁第五格兵种槽" },
			{ "能量石(初级)", "能量上限+50%" },
			{ "能量石(中级)", "能量上限+100%" },
			{ "能量石(高级)", "能量上限+150%" },
			{ "将军勋章(初级)", "招兵CD-10%" },
			{ "将军勋章(中级)", "招兵CD-20%" },
			{ "将军勋章(高级)", "招兵CD-30%" },
			{ "老兵勋章(初级)", "技能CD-10%" },
			{ "老兵勋章(中级)", "技能CD-20%" },
			{ "老兵勋章(高级)", "技能CD-30%" },
			{ "兵王勋章(初级)", "人口上限+5个" },
			{ "兵王勋章(中级)", "人口上限+10个" },
			{ "兵王勋章(高级)", "人口上限+15个" },
			{ "一箱黄金", "黄金数量5000" },	
	};
	//怪物
	public static final String[][] MONSTER_DESC = { 
			{ "石像小鬼", "手持三叉戟的石像小兵" },
			{ "骷髅法师", "释放法球的骷髅小怪" },
			{ "骷髅勇士", "手持盾牌冲锋的骷髅兵" },
			{ "地狱猎犬", "满嘴獠牙的恐怖恶犬" } ,
			{ "邪恶巫师", "阴森恐怖的邪恶魔法师" },
			{ "邪恶幽灵", "凶狠狰狞的恐怖幽灵" },
			{ "地狱剑士", "守卫地狱的恐怖剑士" },
			{ "丧尸斧兵", "拖着沉重斧头的邪恶僵尸" },
			{ "恶魔之翼", "飞翔的自爆怪" },
			{ "恶魔统领", "恶魔一族的统帅" },
			{ "熔岩战车", "威力巨大的黑暗投石车" },
			{ "小恶魔王", "最强力的恶魔兵种" },
			{ "黑暗武士", "石像的小鬼" },
			{ "巫师王", "石像的小鬼" },
			{ "混沌之王", "石像的小鬼"},
			
			{ "民兵", "普通的人类民兵" },
			{ "弓箭手", "擅长射箭的神射手" },
			{ "铠甲剑士", "穿着厚厚铠甲的剑士" },
			{ "狩猎者", "擅长使用猎枪的猎人" },
			{ "投弹车", "超远程投射炮弹的战车" },
			{ "水精灵", "水族的强力士兵" },
			{ "长矛战士", "手持长矛的勇士" },
			{ "大法师", "智慧卓绝的人类法师" },
			{ "冰精灵", "水系一族最强的自爆怪" },
			{ "皇家骑士", "强力的人类骑兵" },
			{ "审判天使", "天使一族的守护者" },
			{ "蒸汽机甲", "最强的机甲兵种" },
			{ "骑士首领", "石像的小鬼" },
			{ "大法师王", "石像的小鬼" },
			{ "天使守护者", "石像的小鬼"}
	};

	/**
	 * The first value in each pair is an actor type: 12, 13 and 14, then 27, 28 and 29. These are
	 * the last three types of each group.
	 */
	public static final int [][] BOSS_LEVEL_DATA = {{12, 5}, {13, 12}, {14, 20}, {27, 26}, {28, 33}, {29, 41}};

	/**
	 * Five entries, 1000 to 15000, so an index above 4 is out of range.
	 */
	public static final int SKILL_COST_MONEY[] = {1000, 3000, 6000, 10000, 15000};
	public static final int SKILL_OPEN_LEVEL = 3;


	/**
	 * SKILL_GOLD and SKILL_BASE_VALUE are both 0, so the two names reach the same position in any
	 * array they index. SKILL_VALUE_SKIP is 1 and SKILL_CD is 2.
	 */
	public static final int SKILL_CD = 2;
	public static final int SKILL_GOLD = 0;
	public static final int SKILL_BASE_VALUE = 0;
	public static final int SKILL_VALUE_SKIP = 1;
	public static final int SKILL_BLACK_TIME = 24;

	/**
	 * Skill ids 0 to 11 have no gaps, so SKILL_TYPE_COUNT is the last id plus one and sizes
	 * SKILL_DATA.
	 */
	public static final int SKILL_TYPE_NONE         = -1;
	public static final int SKILL_TYPE_旋转飞锤		 = 0;
	public static final int SKILL_TYPE_神圣十字		 = 1;
	public static final int SKILL_TYPE_金刚		  	 = 2;
	public static final int SKILL_TYPE_狂怒		     = 3;
	public static final int SKILL_TYPE_不屈		     = 4;
	public static final int SKILL_TYPE_嗜血成性		 = 5;
	public static final int SKILL_TYPE_火焰弹		 = 6;
	public static final int SKILL_TYPE_陨石术		 = 7;
	public static final int SKILL_TYPE_法术增益		 = 8;
	public static final int SKILL_TYPE_冷却缩减		 = 9;
	public static final int SKILL_TYPE_疾速		     = 10;
	public static final int SKILL_TYPE_疾风		     = 11;
	public static final int SKILL_TYPE_COUNT = 12;

	/**
	 * A row is filled for each of the SKILL_TYPE_COUNT types. Rows 6 to 11 repeat the numbers of
	 * rows 0 to 5 one for one. In rows 2 to 5 the last column runs 2, 4, 6, 8, while rows 0 and 1
	 * have 0 there.
	 */
	public static final short[][] SKILL_DATA = initSkillData();
	private static short[][] initSkillData() {
		short[][] ret = new short[SKILL_TYPE_COUNT][];
		// The largest value, 1200, is far below the short cap of 32767. Only rows 0, 1, 6 and 7
		// have a non-zero third column, 720 or 1080.
		ret[SKILL_TYPE_旋转飞锤]	= new short[] {1200, 150, 720, 0};
		ret[SKILL_TYPE_神圣十字]	= new short[] {1200, 200, 1080, 0};
		ret[SKILL_TYPE_金刚]		= new short[] {5, 5, 0, 2};
		ret[SKILL_TYPE_狂怒]		= new short[] {10, 5, 0, 4};
		ret[SKILL_TYPE_不屈]		= new short[] {100, 100, 0, 6};
		ret[SKILL_TYPE_嗜血成性]	= new short[] {10, 10, 0, 8};
		ret[SKILL_TYPE_火焰弹]		= new short[] {1200, 150, 720, 0};
		ret[SKILL_TYPE_陨石术]		= new short[] {1200, 200, 1080,0};
		ret[SKILL_TYPE_法术增益]	= new short[] {5, 5, 0, 2};
		ret[SKILL_TYPE_冷却缩减]	= new short[] {10, 5, 0, 4};
		ret[SKILL_TYPE_疾速]		= new short[] {100, 100, 0, 6};
		ret[SKILL_TYPE_疾风]		= new short[] {10, 10, 0, 8};
		return ret;
	}
	
	/**
	 * Only four rows, in the order of skill types 0, 1, 6 and 7. A SKILL_TYPE_* value therefore
	 * lines up with its row here only for 0 and 1.
	 */
	public static final String[][] SKILL_DESC = { 
		{ "旋转飞锤", "旋转的飞锤" },
		{ "神圣十字", "旋转的飞锤" },
		{ "火焰弹", "旋转的飞锤" },
		{ "陨石术", "旋转的飞锤" }
	};
	/**
	 * These are actor types 8 (恶魔之翼) and 23 (冰精灵). DROP_BOMB_HEIGHT and DROP_BOMP_OFFSETX have one
	 * entry per element here, in the same order.
	 */
	public static final int SELF_KILL_MONSTER[] = {8, 23};
	public static final int DROP_BOMB_HEIGHT[]  = {50, 50};
	public static final int DROP_BOMP_OFFSETX[] = {20, 20};
	//成就
	public static final int ACHIEVE_COUNT = 36;
	/**
	 * Positions in an ACHIEVE_DATA row. 第一桶金's {100, 50, 0} gives VALUE 100, REWARD 50 and LEVEL
	 * 0.
	 */
	public static final int ACHIEVE_NONE = -1;
	public static final int ACHIEVE_PARAM_VALUE = 0;
	public static final int ACHIEVE_PARAM_REWARD = 1;
	public static final int ACHIEVE_PARAM_LEVEL = 2;
	/**
	 * Ids 0 to 35 have no gaps, so ACHIEVE_COUNT (36) is the last id plus one.
	 */
	public static final int ACHIEVE_菜鸟玩家 = 0; 
	public static final int ACHIEVE_高端玩家 = 1; 
	public static final int ACHIEVE_黑暗武士 = 2; 
	public static final int ACHIEVE_巫师王   = 3; 
	public static final int ACHIEVE_混沌之王 = 4; 
	public static final int ACHIEVE_无损耗   = 5; 
	public static final int ACHIEVE_速战速决 = 6; 
	public static final int ACHIEVE_第一桶金 = 7;
	public static final int ACHIEVE_保险库   = 8; 
	public static final int ACHIEVE_富可敌国 = 9; 
	public static final int ACHIEVE_小试牛刀 = 10; 
	public static final int ACHIEVE_怪物控   = 11; 
	public static final int ACHIEVE_疯狂杀戮 = 12; 
	public static final int ACHIEVE_技能狂   = 13; 
	public static final int ACHIEVE_技能帝   = 14; 
	public static final int ACHIEVE_治疗师   = 15; 
	public static final int ACHIEVE_治疗魔   = 16; 
	public static final int ACHIEVE_能量师   = 17; 
	public static final int ACHIEVE_法力无边 = 18; 
	public static final int ACHIEVE_狂热     = 19; 
	public static final int ACHIEVE_嗜血成性 = 20; 
	public static final int ACHIEVE_不死之身 = 21; 
	public static final int ACHIEVE_复活达人 = 22; 
	public static final int ACHIEVE_快速出兵 = 23; 
	public static final int ACHIEVE_出兵狂   = 24; 
	public static final int ACHIEVE_铁布衫 = 25; 
	public static final int ACHIEVE_金刚 = 26; 
	public static final int ACHIEVE_兵王 = 27; 
	public static final int ACHIEVE_军神 = 28; 
	public static final int ACHIEVE_技能控 = 29; 
	public static final int ACHIEVE_商城控 = 30; 
	public static final int ACHIEVE_购物狂 = 31; 
	public static final int ACHIEVE_强化新人 = 32; 
	public static final int ACHIEVE_强化大师 = 33; 
	public static final int ACHIEVE_丰衣足食 = 34; 
	public static final int ACHIEVE_装备控 = 35; 
	
	//value, reward, level
	public static final int[][] ACHIEVE_DATA = initAchieveData();

	/**
	 * Rows are {value, reward, level}, indexed by ACHIEVE_PARAM_*, with one row for each of the 36
	 * ids. ACHIEVE_DESC rows follow the same ids. The level column is always 0, 1 or 2.
	 */
	private static int[][] initAchieveData() {
		// The literal 36 matches ACHIEVE_COUNT but is not tied to it. Every slot is filled below.
		int ret[][] = new int[36][];
		// 菜鸟玩家, 无损耗 and 技能控 are the rows with VALUE 0. Rewards range from 50 to 3000, and only
		// 富可敌国 goes above 2000.
		ret[ACHIEVE_菜鸟玩家] = new int[] {0, 500, 0};
		ret[ACHIEVE_高端玩家] = new int[] {21, 2000, 1};
		ret[ACHIEVE_黑暗武士] = new int[] {5, 500, 0};
		ret[ACHIEVE_巫师王]   = new int[] {15, 1000, 1};
		ret[ACHIEVE_混沌之王] = new int[] {21, 1500, 2};
		ret[ACHIEVE_无损耗]   = new int[] {0, 500, 1};
		ret[ACHIEVE_速战速决] = new int[] {240, 300, 1};
		ret[ACHIEVE_第一桶金] = new int[] {100, 50, 0};
		ret[ACHIEVE_保险库]   = new int[] {5000, 1000, 1};
		ret[ACHIEVE_富可敌国] = new int[] {30000, 3000, 2};
		ret[ACHIEVE_小试牛刀] = new int[] {5, 50, 0};
		ret[ACHIEVE_怪物控]   = new int[] {200, 1000, 0};
		ret[ACHIEVE_疯狂杀戮] = new int[] {1000, 2000, 2};
		// Rows 13 to 28 come in pairs. The first of each pair has VALUE 1 and LEVEL 0, the second
		// VALUE 10 or 20 and LEVEL 2.
		ret[ACHIEVE_技能狂]   = new int[] {1, 100, 0};
		ret[ACHIEVE_技能帝]   = new int[] {20, 1000, 2};
		ret[ACHIEVE_治疗师]   = new int[] {1, 100, 0};
		ret[ACHIEVE_治疗魔]   = new int[] {10, 1000, 2};
		ret[ACHIEVE_能量师] = new int[] {1, 100, 0};
		ret[ACHIEVE_法力无边]   = new int[] {10, 1000, 2};
		ret[ACHIEVE_狂热] = new int[] {1, 100, 0};
		ret[ACHIEVE_嗜血成性]   = new int[] {10, 1000, 2};
		ret[ACHIEVE_不死之身] = new int[] {1, 100, 0};
		ret[ACHIEVE_复活达人]   = new int[] {10, 1000, 2};
		ret[ACHIEVE_快速出兵] = new int[] {1, 100, 0};
		ret[ACHIEVE_出兵狂]   = new int[] {10, 1000, 2};
		ret[ACHIEVE_铁布衫] = new int[] {1, 100, 0};
		ret[ACHIEVE_金刚]   = new int[] {10, 1000, 2};
		ret[ACHIEVE_兵王] = new int[] {1, 200, 0};
		ret[ACHIEVE_军神]   = new int[] {20, 2000, 2};
		ret[ACHIEVE_技能控] = new int[] {0, 2000, 2};
		ret[ACHIEVE_商城控]   = new int[] {1, 200, 0};
		ret[ACHIEVE_购物狂] = new int[] {20, 2000, 2};
		ret[ACHIEVE_强化新人]   = new int[] {1, 500, 0};
		ret[ACHIEVE_强化大师] = new int[] {5, 2000, 2};
		ret[ACHIEVE_丰衣足食]   = new int[] {1, 500, 0};
		ret[ACHIEVE_装备控] = new int[] {4, 2000, 2};
		return ret;
	}

	/**
	 * Thirty-six rows in ACHIEVE_* id order, the same count as ACHIEVE_DATA.
	 */
	public static final String[][] ACHIEVE_DESC = { 
		{ "菜鸟玩家", "通关新手教学关卡" },
		{ "高端玩家", "通关所有地狱关卡" },
		{ "黑暗武士", "击杀地狱第一个BOSS" },
		{ "巫师王", "击杀地狱第二个BOSS" },
		{ "混沌之王", "击杀地狱第三个BOSS" },
		{ "无损耗", "不出兵的情况下打赢关卡" },
		{ "速战速决", "在20秒内获得关卡胜利" },
		{ "第一桶金", "花费游戏币100" },
		{ "保险库", "花费游戏币5000" },
		{ "富可敌国", "花费游戏币30000" },
		{ "小试牛刀", "杀死5个怪物" },
		{ "怪物控", "杀死200个怪物" },
		{ "疯狂杀戮", "杀死1000个怪物" },
		{ "技能狂", "释放1次主动技能" },
		{ "技能帝", "释放20次主动技能" },
		{ "治疗师", "使用1次血瓶" },
		{ "治疗魔", "使用10次血瓶" },
		{ "能量师", "使用1次能量瓶" },
		{ "法力无边", "使用10次能量瓶" },
		{ "狂热", "使用1次攻击提升" },
		{ "嗜血成性", "使用10次攻击提升" },
		{ "不死之身", "使用1次重生十字" },
		{ "复活达人", "使用10次重生十字" },
		{ "快速出兵", "使用1次沙漏" },
		{ "出兵狂", "使用10次沙漏" },
		{ "铁布衫", "使用1次防御提升" },
		{ "金刚", "使用10次防御提升" },
		{ "兵王", "召唤1个高级兵种" },
		{ "军神", "召唤20个高级兵种" },
		{ "技能控", "升级完所有被动的技能" },
		{ "商城控", "购买商城道具1次" },
		{ "购物狂", "购买商城道具20次" },
		{ "强化新人", "1个兵种强化到顶级" },
		{ "强化大师", "5个兵种强化到顶级" },
		{ "丰衣足食", "购买一件装备" },
		{ "装备控", "购买所有装备" }
	};
}
