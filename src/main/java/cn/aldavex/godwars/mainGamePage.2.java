package cn.aldavex.godwars;

public class mainGamePage extends absPage{
    /**
     * This table holds 36 entries while ACTOR_H holds 30, so an index of 30 or above is only valid
     * here.
     */
    public static final int[] ACTOR_HURT_H = new int[]{14,14,14,30,14,14,14,14,14,0,0,0,-30,-30,-30,14,14,14,14,14,14,14,14,14,0,0,0,-30,-30,-30,-10,-10,0,0,-10,-10};
    public static final int[] ACTOR_H = new int[]{68,68,68,48,68,68,68,68,68,104,104,104,171,171,171,68,68,68,68,68,68,68,68,68,104,104,104,171,171,171};
    /**
     * The first column rises by 100 per row. The second column falls by 10 per row until it
     * reaches 10 in row 9, and stays at 10 for the remaining rows.
     */
    public static final int[][] UPGRADE_DATA = new int[][]{{100,100},{200,90},{300,80},{400,70},{500,60},{600,50},{700,40},{800,30},{900,20},{1000,10},{1100,10},{1200,10},{1300,10},{1400,10},{1500,10}};
    /**
     * The second value rises strictly from row to row, as it also does in LEVEL2_OBJECT. New rows
     * should keep that order.
     */
    public static final int[][] LEVEL1_OBJECT = new int[][]{
            {0,200},
            {5,250},{1,300},{6,350},{3,390},{2,400},{4,410},{7,450},
            {0,500},
            {8,550},{3,580},{2,590},{1,600},{4,610},
    };
    public static final int[][] LEVEL2_OBJECT = new int[][]{
            {0,200},
            {1,400},
            {0,600},
            {1,800},
            {0,1000},
            {1,1200},
    };
    public static final String[][] ITEM_DESC = new String[][]{
            {"高级药剂","回复英雄生命值"},
            {"高级能量剂","回复能量值"},
            {"狂怒提升","秒内增加英雄攻击力"},
            {"护体神盾","秒内英雄受到的伤害减少"},
            {"重生","英雄立即复活"},
            {"巫术时钟","所有卡片冷却时间减少"},
    };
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
    public static final int[][] BOSS_LEVEL_DATA = new int[][]{{12,5},{13,12},{14,20},{27,26},{28,33},{29,41}};
    /**
     * Holds two entries, as do DROP_BOMB_HEIGHT and DROP_BOMP_OFFSETX.
     */
    public static final int[] SELF_KILL_MONSTER = new int[]{8,23};
    public static final int[] DROP_BOMB_HEIGHT = new int[]{50,50};
    public static final int[] DROP_BOMP_OFFSETX = new int[]{20,20};
    public static final String[][] ACHIEVE_DESC;
    static{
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
     * Holds 36 rows, the same count as ACHIEVE_DESC, and is read by the same index. The third
     * column only takes the values 0, 1 and 2. Where a description names a count, such as 100,
     * 5000, 30000, 5, 200 or 1000, the first column here carries the same number.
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
     * This is the only mutable field in the class. Being static, it outlives any single page
     * instance and starts at 0.
     */
    public static int failNum = 0;
    public static final int[] LEVEL_DATA = new int[]{0,0,3,0,4,1,0,0,3,1,0,4,0,1,0,3,0,1,3,4,2};
    /**
     * Rows 6 to 11 repeat rows 0 to 5 exactly, so a change to one half has to be made to the other
     * half as well if they are to stay equal.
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
     * Holds six rows, the same count as ITEM_DESC.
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
     * Row 4 is the only row with four values, so code reading these rows must not assume they all
     * have the same length.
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
    public static final int[] LEVEL_MONEY_RATE = new int[]{1,2,3};
    /**
     * The three weights sum to 100 and pair by index with LEVEL_MONEY_RATE. The weighted mean rate
     * is 0.40*1 + 0.35*2 + 0.25*3 = 1.85.
     */
    public static final int[] LEVEL_MONEY_PROBABILITY = new int[]{40,35,25};
    public static final int[] LEVEL_MONEY = new int[]{100,120,140,160,200,220,240,280,320,360,400,440,480,520,560,600,640,680,720,760};
    /**
     * The first five values equal the start of the first column of MC_DATA, but after that this
     * table grows by a flat 50 while MC_DATA keeps accelerating (445 here against 560 there).
     */
    public static final int[] LEVEL_EXP = new int[]{35,80,155,260,395,445,495,545,595,645,695,745,795,845,895,945,995,1045,1095,1145};
    /**
     * Each row holds 14 shorts, and columns 8 and 9 use -1 as a value, so they must stay signed.
     * The largest entry is 32000, close to the short limit of 32767; a constant above that limit
     * will not compile here without a cast.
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
     * Two groups of 30 rows each. Within a group, the first column's step grows by 30 each row:
     * 35, 80 (+45), 155 (+75), 260 (+105), 395 (+135), 560 (+165). The second column rises by 80
     * in group 0 and by 40 in group 1. The third column rises by 6 in group 0 and by 8 in group 1.
     */
    public static final int[][][] MC_DATA = new int[][][]{{{35,800,110},{80,880,116},{155,960,122},{260,1040,128},{395,1120,134},{560,1200,140},{755,1280,146},{980,1360,152},{1235,1440,158},{1520,1520,164},{1835,1600,170},{2180,1680,176},{2555,1760,182},{2960,1840,188},{3395,1920,194},{3860,2000,200},{4355,2080,206},{4880,2160,212},{5435,2240,218},{6020,2320,224},{6635,2400,230},{7280,2480,236},{7955,2560,242},{8660,2640,248},{9395,2720,254},{10160,2800,260},{10955,2880,266},{11780,2960,272},{12635,3040,278},{13520,3120,284}},{{35,400,120},{80,440,128},{155,480,136},{260,520,144},{395,560,152},{560,600,160},{755,640,168},{980,680,176},{1235,720,184},{1520,760,192},{1835,800,200},{2180,840,208},{2555,880,216},{2960,920,224},{3395,960,232},{3860,1000,240},{4355,1040,248},{4880,1080,256},{5435,1120,264},{6020,1160,272},{6635,1200,280},{7280,1240,288},{7955,1280,296},{8660,1320,304},{9395,1360,312},{10160,1400,320},{10955,1440,328},{11780,1480,336},{12635,1520,344},{13520,1560,352}}};
    /**
     * Holds 23 rows. The last three columns are the same in every row.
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
    public static final int[] ACTOR_TYPE_TO_BULLET = new int[]{30,1,4,5,10,13,16,18,19,20,22,28,32,33};
    public static final int[] CLOUD_POSX = new int[]{300,450};
    /**
     * The positions are evenly spaced 290 apart, and the MONSTER_POSY values are spaced 30 apart.
     */
    public static final int[] STRONGHOLD_POSX = new int[]{350,640,930};
    public static final int[] MONSTER_POSY = new int[]{290,320,350};
    /**
     * Holds 20 entries, as do LEVEL_MONEY and LEVEL_EXP. LEVEL_DATA holds 21.
     */
    public static final int[] LEVEL_LEN = new int[]{1000,1000,1600,1000,1000,1300,1300,1300,1600,1300,1300,1300,1600,1600,1600,1600,1600,1600,1600,1600};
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
}
