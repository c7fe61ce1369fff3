/*
 * Builds and runs the hero screen: four camp-specific skill slots that can be bought up one level
 * at a time, the hero's level, experience and base stats, and four equipment slots whose effect
 * text shows on tap. init() must run before update(), paint() and the touch and dialog handlers,
 * since it creates the sprites, labels and touch rectangles they all index, and release() recycles
 * them. Keys open an upgrade through update() and answer its dialog through updatePop(); touches
 * go through onTouch() and updatePOPTouch(). On both routes a confirm dialog comes first and the
 * gold is taken only when the success dialog after it is dismissed. Shared state lives in
 * cEngine.saveData, the inherited popID, popSelectIndex and curSelectIndex, and publicPage's
 * buttons and touch areas.
 */
package cn.aldavex.godwars;

import android.graphics.Rect;
import android.view.MotionEvent;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;

public class heroPage extends absPage {
    /**
     * Rows 7 to 18 hold three tiers for each of four equipment kinds; onTouch picks row 7 + slot*3
     * + level - 1, so slot 1 at level 2 gives row 11.
     */
    public static final String SHOP_DESC[][] = {
    	{"圣经(小)", "英雄经验值增加500点"},
    	{"圣经(中)", "英雄经验值增加1000点"},
    	{"圣经(大)", "英雄经验值增加2000点"},
    	{"藏宝图", "奖励关卡时间初始化"}, 
    	{"初级兵种解锁包", "解锁第三格的兵种槽"}, 
    	{"中级兵种解锁包", "解锁第四格的兵种槽"}, 
    	{"高级兵种解锁包", "解锁第五格的兵种槽"}, 
    	{"能量石(初级)", "能量上限+50%"},
    	{"能量石(中级)", "能量上限+100%"},
    	{"能量石(高级)", "能量上限+150%"},
    	{"将军勋章(初级)", "招兵CD-10%"}, 
    	{"将军勋章(中级)", "招兵CD-20%"}, 
    	{"将军勋章(高级)", "招兵CD-30%"}, 
    	{"老兵勋章(初级)", "技能CD-10%"}, 
    	{"老兵勋章(中级)", "技能CD-20%"}, 
    	{"老兵勋章(高级)", "技能CD-30%"}, 
    	{"兵王勋章(初级)", "人口上限+5"}, 
    	{"兵王勋章(中级)", "人口上限+10"}, 
    	{"兵王勋章(高级)", "人口上限+15"}};
    //第4列为开启关卡
    public static final short SKILL_DATA[][] = new short[][] {
    	{1200, 150, 720, 	0},
    	{1200, 200, 1080, 	0},
    	{5, 5, 0, 			2},
    	{10, 5, 0, 			4},
    	{150, 150, 0, 		6},
    	{10, 10, 0, 		8},
    	
    	{1200, 150, 720, 	0},
    	{1200, 200, 1080, 	0},
    	{5, 5, 0, 			2},
    	{10, 5, 0, 			4},
    	{150, 150, 0, 		6},
    	{10, 10, 0, 		8}
    }; 
    
	public static final String[][] SKILL_DESC = {
		{"旋转飞锤","旋转的飞锤"},
    	{"神圣十字","旋转的飞锤"}, 
    	{"火焰弹", "旋转的飞锤"}, 
    	{"陨石术", "旋转的飞锤"},
    	
    }; 
	
    /**
     * Number of skill slots per camp; it sizes skillId, icon and the skill label columns and
     * bounds the slot loops in init, paint and the touch achievement scan.
     */
    private int MAX = 4;
    /**
     * Dialog ids handed to publicPage.callPop and later compared with popID; POP_IF_UPGRADE asks
     * for confirmation and POP_SUCCESS is the step at which the gold is actually taken.
     */
    private int POP_LACK_MONEY = 0,
    		POP_SUCCESS = 1,
    		POP_IF_UPGRADE = 2,
    		POP_MAX = 3;
    /**
     * Row indices into touchAreas: one row of rectangles for the skill slots, one for the
     * equipment slots.
     */
    private int button_skill = 0,
    		button_Equip = 1;
    /**
     * Entries stay null for slots that cannot be tapped (locked skills, unowned equipment), and
     * onTouch skips null entries.
     */
    private Rect touchAreas[][];
    private int touchType[];
    
  //数值信息
    private int      skill_name = 0,
    				skill_desc = 1,
    				skill_LV = 2,   //等级
    				skill_CLV = 3,
    				skill_CoslMoney = 4,  //升级消耗
    				skill_OpenLeve = 5;  //开启关卡
    /**
     * Only its length is read, to size the rows of skill_label; the constants above index those
     * rows.
     */
    private int[] skill_label_type = new int[] {
    			skill_name,	skill_desc, skill_LV, skill_CLV, skill_CoslMoney, skill_OpenLeve
    }; 
    
    
  //数值信息
    private int      hero_leve = 0,
    				hero_exp = 1,
    				hero_hp = 2,   //Hp
    				hero_attck = 3,
    				hero_fyl = 4;
    /**
     * Only its length is read, to size hero_label; the constants above index it.
     */
    private int[] hero_label_type = new int[] {
    			hero_leve,	hero_exp, hero_hp, hero_attck, hero_fyl
    }; 
     
    
    /**
     * Indexed [label kind][slot]; captions are set in init and rewritten after each upgrade, so
     * paint mostly just draws them.
     */
    private LabelTTF skill_label[][];
    private LabelTTF  equip_notice_label;
    private LabelTTF hero_label[];
    /**
     * Set by a tap on an owned equipment slot and cleared by any other tap or an open dialog;
     * while set and no dialog is open, paint shows the effect text of slot popSelectIndex.
     */
    private boolean isShowTishi = false;
    /**
     * main supplies the panel (frame 0), a locked-slot overlay per slot (frames 1 to 4) and an
     * equipment highlight per slot (frame 5 onward).
     */
    private cSprite top, main, 
    				 icon[],   //需要显示的技能图标
    				 iconEquip[];   //装备图标，不管是否开启；

    /**
     * skillId holds the saveData skill index of each open slot, packed from the front with NONE
     * after; equiId maps an equipment slot to its saveData column.
     */
    private int activeEquipNum,
    			avtiveSkillNum,
    			skillId[], equiId[];
    
    //按阵营、技能、等级索引的技能描述
    private String dec[][][] = new String[][][] {
    	{
    		{"提升英雄的免伤5%","提升英雄的免伤10%","提升英雄的免伤15%","提升英雄的免伤20%","提升英雄的免伤25%"}, //免伤
    		{"提升英雄的攻击力10点","提升英雄的攻击力15点","提升英雄的攻击力20点", "提升英雄的攻击力25点","提升英雄的攻击力30点"}, //攻击力
    		{"提升英雄生命值150","提升英雄生命值300","提升英雄生命值450", "提升英雄生命值600","提升英雄生命值750"},
    		{"提高英雄攻击速度10%","提高英雄攻击速度20%","提高英雄攻击速度30%", "提高英雄攻击速度40%","提高英雄攻击速度50%"}
    	},
    	{
    		{"提升英雄的攻击力10点","提升英雄的攻击力15点","提升英雄的攻击力20点","提升英雄的攻击力25点","提升英雄的攻击力30点"},
    		{"减少兵种冷却时间2%","减少兵种冷却时间4%","减少兵种冷却时间6%","减少兵种冷却时间8%","减少兵种冷却时间10%"},
    		{"增加英雄攻击速度10%","增加英雄攻击速度20%","增加英雄攻击速度30%","增加英雄攻击速度40%","增加英雄攻击速度50%"}, 
    		{"提升移动速度5%","提升移动速度10%","提升移动速度15%","提升移动速度20%","提升移动速度25%"},
    	}
    };
	/**
	 * Skill names by camp and slot, shown for locked and open slots alike.
	 */
	String name[][] = {
			{"金刚", "狂怒", "不屈", "嗜血成性"},
			{"法术增益", "冷却缩减", "疾速", "疾风"},
	};
    
    /**
     * Entry n is the price to go from level n to n + 1, so a level-0 skill costs 500 and a level-4
     * skill 3000 to reach the cap of 5.
     */
    public static final int SKILL_COST_MONEY[] = new int[] {//长度即技能等级上限
    	500, 1000, 1500, 2000, 3000
    };

	@Override
	public void init() {
		mapPage.newAchieve = NONE;
		
		
		publicPage.bgImage = Image.createImage("godswar_ui_background1.jpg");
		
		// touchAreas gets one row per touch type; the rows are filled further down with MAX skill
		// rectangles and four equipment rectangles.
		touchType = new int[] {button_skill, button_Equip}; 
		touchAreas = new Rect[touchType.length][];
		
		top = new cSprite(70);
		main = new cSprite(67);
	 
		
		skillId = new int[MAX];
		for (int i = 0; i < MAX; i++) {
			skillId[i] = NONE;
		}

		// Slot i maps to saveData skill index i + 2 for camp 0 and i + 8 for camp 1. The opening
		// stages in SKILL_DATA rise 2, 4, 6, 8 for both camps, so the open skills always form a
		// prefix and the packed skillId[i] equals slot i's own index; the label, icon and dec
		// lookups below rely on that.
		avtiveSkillNum = 0;
		activeEquipNum = 0;
		for (int i = 0; i < MAX; i++) {
			int type = CurCamp == 0 ? (i + 2) : (i + 2 + 6);
			if (isSkillOpen(type)) {
				skillId[avtiveSkillNum++] = type;
			}
		}
		
		icon = new cSprite[MAX];

		touchAreas[button_skill] = new Rect[MAX];
		skill_label = new LabelTTF[skill_label_type.length][MAX];
		equip_notice_label = Image.createLabelTTF("label.ttf");
		equip_notice_label.setTextSize(16);
		
		hero_label = new LabelTTF[hero_label_type.length]; 
		for (int i = 0; i < skill_label.length; i++) {
			for (int j = 0; j < MAX; j++) {
				skill_label[i][j] = Image.createLabelTTF("label.ttf");
				skill_label[i][j].setTextSize(16);
			}
		} 
		for (int i = 0; i < hero_label.length; i++) {
			hero_label[i] = Image.createLabelTTF("label.ttf");
			hero_label[i].setTextSize(16);
		} 
		
		for (int i = 0; i < MAX; i++) {
			//技能加锁
			if (skillId[i] == NONE) {
				// A locked slot gets sprite 117 + i, an opening-stage caption and the level-0
				// description, but no touch rectangle.
				icon[i] = new cSprite(117 + i);

				int type = CurCamp == 0 ? (i + 2) : (i + 2 + 6);
				int level = SKILL_DATA[type][3];
				skill_label[skill_OpenLeve][i].setCaption("第" + level + "关开启");
				skill_label[skill_desc][i].setCaption(dec[CurCamp][i][0]);//初始化
			} else {
				// An open slot gets sprite 130 + i and a touch rectangle; for i = 1 that is left
				// 600, top 159, right 734, bottom 254.
				icon[i] = new cSprite(130 + i);
				touchAreas[button_skill][i] = new Rect(600, 59 + i * 100, 734, 153 + i * 101); 
				int level = cEngine.saveData.skillLevel[skillId[i]];
				
				// The cost caption is the next price, or ∞ once the level reaches 5; a level above
				// the cap leaves it unset.
				if (level <= SKILL_COST_MONEY.length) {
					if (level >= SKILL_COST_MONEY.length) {
						skill_label[skill_CoslMoney][i].setCaption("∞");
					} else {
						int money = SKILL_COST_MONEY[level];
						skill_label[skill_CoslMoney][i].setCaption("" + money);
					}
				}
 
				skill_label[skill_LV][i].setCaption("LV");
				// At the cap the level shows MAX; otherwise, for example, level 2 shows "2 / 5"
				// and the description dec[CurCamp][i][2].
				if(level >= SKILL_COST_MONEY.length){
					skill_label[skill_CLV][i].setCaption("MAX");
				} else { 
					skill_label[skill_CLV][i].setCaption("" + level + " / " + SKILL_COST_MONEY.length);
					skill_label[skill_desc][i].setCaption(dec[CurCamp][i][level]); 
				}
			}
			// Description size and row width are applied to every slot, locked or open.
			skill_label[skill_desc][i].setTextSize(15); 
			skill_label[skill_desc][i].setRowWidth(100); 
			skill_label[skill_name][i].setCaption(name[CurCamp][i]);
		}
		
		// The hero level is read from actorLevel entry 31 and indexes MC_DATA, whose column 0 is
		// shown as the experience target; level 3 in camp 0 gives 260. The level must stay below
		// 30, the row count of MC_DATA.
		int level = cEngine.saveData.actorLevel[31];
		int expSum = MC_DATA[CurCamp][level][0];
		hero_label[hero_leve].setCaption("等级: " + level);
		hero_label[hero_exp].setCaption("经验  " + cEngine.saveData.exp[CurCamp] + "/" + expSum);
		hero_label[hero_hp].setCaption("" + mainGamePage.getMcBaseHp(level));
		hero_label[hero_attck].setCaption("" + mainGamePage.getMcBaseAttck(level));
		hero_label[hero_fyl].setCaption("" + mainGamePage.getMcBaseDefence());
		
		selectSprite = new cSprite(66);
		iconEquip = new cSprite[4];
		touchAreas[button_Equip] = new Rect[4];
		equiId = new int[4];
		// Equipment slot i uses sprite EQUIP_SPRITE_BASE + i*3 + level - 1, three sprites per
		// item, so slot 2 at level 3 uses base + 8. activeEquipNum advances on every pass, so it
		// ends at 4 and each array keeps slot i at index i.
		for (int i = 0; i < 4; i++) {
			int equipLevel = cEngine.saveData.equipLevel[CurCamp][i];
			if (equipLevel > 0) {
				touchAreas[button_Equip][i] = new Rect(67 + i * 73, 300, 137 + i * 73, 370);
				iconEquip[activeEquipNum] = new cSprite(EQUIP_SPRITE_BASE + i * 3 + (equipLevel - 1));
				equiId[activeEquipNum] = 0 + i;
			}
			activeEquipNum++;
		}
		
		//按钮
		publicPage.buttons = new buttonSprite[publicPage.ButtonPOS.length];
		// Each button's touch rectangle runs from (x, y - h) to (x + w, y), using ButtonPOS
		// columns x, y, w, h, so the stored y is the bottom edge. The in-button also gets a second
		// sprite with its alternate image.
		for (int i = 0; i < publicPage.ButtonPOS.length; i++) {
			if (i == publicPage.button_in) {
				publicPage.button_in2 = new buttonSprite(publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1], publicPage.ButtonPOS[i][2], publicPage.ButtonPOS[i][3]);		
				publicPage.button_in2.buttonIco = Image.createImage("godswar_ui_in2.png");
			}
			publicPage.buttons[i] = new buttonSprite(publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1], publicPage.ButtonPOS[i][2], publicPage.ButtonPOS[i][3]);
			publicPage.buttons[i].touchAreass = new Rect(publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1] - publicPage.ButtonPOS[i][3], publicPage.ButtonPOS[i][2] + publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1]);
			publicPage.buttons[i].buttonIco = Image.createImage("godswar_ui_button" + i + ".png");

		}
		
		// Slots without owned equipment fall back to sprite 121, so paint can draw all four slots.
		for (int i = 0; i < 4; i++) {
			if (iconEquip[i] == null) {
				iconEquip[i] = new cSprite(121);
			}
		}
		
		cEngine.sound_play(1, -1, false);
	}
	

    @Override
    public void release() {
    	// Every image, label and sprite created in init is recycled here, along with the shared
    	// background and button images.
    	if (publicPage.button_in2.buttonIco != null) {
    		publicPage.button_in2.buttonIco.recycle();
    	}  
    	
		if (publicPage.bgImage != null) {
			publicPage.bgImage.recycle();
			publicPage.bgImage = null; //removed it from the memory.
		} 

    	if (skill_label != null) {
    		for (int i = 0; i < skill_label.length; i++) {
    			if (skill_label[i] != null) {
    				for (int j = 0; j < skill_label[i].length; j++) {
    					if (skill_label[i][j] != null) {
    						skill_label[i][j].recycle();
    					}
    				}
    			}
			}
		} 
    	if (hero_label != null) {
    		for (int i = 0; i < hero_label.length; i++) {
    			if (hero_label[i] != null) {
    				hero_label[i].recycle();
    			}
			}
		} 
    	if (equip_notice_label != null) {
    		equip_notice_label.recycle();
		}
    	
    	if (publicPage.buttons != null) {
    		for (int i = 0; i < publicPage.buttons.length; i++) {
    	    	if (publicPage.buttons[i] != null) {
    	    		publicPage.buttons[i].buttonIco.recycle();
    			}
    		} 
		}
    	top.recycle();
    	main.recycle();
    	
    	if (icon != null) {
    		for (int i =0; i < icon.length; i++) {
        		if (icon[i] != null) {
        			icon[i].recycle();
        		}
        	} 
		}
    	if (iconEquip != null) {
    		for (int i = 0; i < iconEquip.length; i++) {
        		if (iconEquip[i] != null) {
        			iconEquip[i].recycle();
        		}
        	}
		} 
    	if (popSprite != null) {
			popSprite.recycle();
		}
    	
    	newSkill = NONE;
    	mcLevelUP = NONE;
    }
  
	@Override
	public void update() {
		
		publicPage.CountFPS++;
		// Key navigation runs only when updatePOPTouch reports no open dialog and no handled
		// choice. popSelectIndex moves without bounds, and fire acts only while it points at an
		// open slot.
		if (!updatePOPTouch()) {
			if (cEngine.isKeyPressed(GAMEKEY_UP) || cEngine.isKeyPressed(GAMEKEY_LEFT)) {
				popSelectIndex--;
			} else if (cEngine.isKeyPressed(GAMEKEY_DOWN) || cEngine.isKeyPressed(GAMEKEY_RIGHT)) {
				popSelectIndex++;
			} else if (cEngine.isKeyPressed(GAMEKEY_FIRE)) {
				if (avtiveSkillNum > 0) {
					if (popSelectIndex < avtiveSkillNum) {
						 
					curSelectIndex = popSelectIndex;
					int level = cEngine.saveData.skillLevel[skillId[curSelectIndex]];
					if (level != SKILL_COST_MONEY.length) {
						publicPage.callPop(POP_IF_UPGRADE);//请注意下，跳转时popSelectIndex值已改
						// Choice 0 of the confirm dialog is the upgrade, so setting 1 starts the
						// focus on the other choice.
						popSelectIndex = 1;
					} else {
						publicPage.callPop(POP_MAX);
					} 
					}  
				}
			} else {
				publicPage.updateTopKeyPress(); 	
			}
		} 
	}
	

	//返回键
	@Override
	public boolean onKeyDown() {
		// The back key always returns to the previous page and reports the key as consumed.
		cEngine.transPrevPage();
		return true;
	}
	
	/**
	 * This returns true while a dialog is open with no confirmation pending, and in every pending
	 * branch except the fee dialog 1010, where updateFee1() decides. So update() runs its own key
	 * handling when no dialog is open.
	 */
	public boolean updatePOPTouch() {
		boolean result = false;
		// When isPopSure is set, a dialog choice is pending and is carried out here; otherwise
		// only the dialog's touch rectangles are rebuilt.
		if (isPopSure) {
			if (popID == 1010) {
				result = publicPage.updateFee1(); 
			} else if (popID == POP_IF_UPGRADE) {
				result = true;
				// Choice 0 is confirm. Enough gold opens the success dialog but takes nothing yet;
				// the charge and the level rise happen when that dialog is dismissed, in the else
				// branch below.
				if (popSelectIndex == 0) {
					int level = cEngine.saveData.skillLevel[skillId[curSelectIndex]];
					int MAX_LEVEL = SKILL_COST_MONEY.length;
					if (level < MAX_LEVEL) {
						int money = SKILL_COST_MONEY[level];
						if (cEngine.saveData.money >= money) {
							publicPage.callPop(POP_SUCCESS);
						    // The scan runs before the level rises, which is why the upgraded row
						    // counts as done when level + 1 reaches the cap. Example: rows 2, 3
						    // and 4 at 5, with row 5 going from 4 to 5, lets index reach 6 and
						    // grants achievement 29.
						    int level_start = CurCamp == 0 ? 2 : 8;
							int level_end = level_start + MAX;
							int index = level_start;
							while (index < level_end) {
								// The camp's four skill rows are checked, the one being upgraded
								// at the level it is about to reach. The first skill below
								// MAX_LEVEL clears isPopSure and returns without granting
								// achievement 29.
								if (cEngine.saveData.skillLevel[index] == MAX_LEVEL || index == skillId[curSelectIndex] && level + 1 == MAX_LEVEL) {
									index++;
									continue;
								} else {
									isPopSure = false;
									return true;
								}
							}
							if (index == level_end) {
								 mainGamePage.addAchieve(29);
							}
						} else { 
							// When gold is short, the confirm dialog is replaced by a notice with
							// the shop hint.
							publicPage.callPopNotice("黄金不足，可前往商店购买黄金宝箱快速获取大量黄金");
						}
						
					}
				} else {
					publicPage.exitPop();
				}
				isPopSure = false;//关掉pop
			} else {
				// Any other pending dialog is simply closed here. For POP_SUCCESS, the price of
				// the current level is charged first and then the level is raised, so a skill at
				// level 2 costs 1500 and becomes level 3.
				if (popID == POP_SUCCESS) {
					int money = SKILL_COST_MONEY[cEngine.saveData.skillLevel[skillId[curSelectIndex]]];
					cEngine.saveData.money -= money;
					mainGamePage.dealUseMoneyAchieve(money);
					byte level = ++cEngine.saveData.skillLevel[skillId[curSelectIndex]];
					
					// Hero stat captions are recomputed after the skill level changes, and the
					// save is written before the slot captions update.
					int heroLevel = cEngine.saveData.actorLevel[31];
					hero_label[hero_hp].setCaption("" + mainGamePage.getMcBaseHp(heroLevel));
					hero_label[hero_attck].setCaption("" + mainGamePage.getMcBaseAttck(heroLevel));
					hero_label[hero_fyl].setCaption("" + mainGamePage.getMcBaseDefence());
					cEngine.recordDataSave();
					// At the new level 5 the row shows MAX and ∞; below it, level 3 for example
					// shows "3 / 5", price 2000 and dec[CurCamp][slot][3]. curSelectIndex serves
					// as both label slot and skillId index, which holds because open skills are a
					// prefix.
					if (level == SKILL_COST_MONEY.length) {
						skill_label[skill_CLV][curSelectIndex].setCaption("MAX");
						skill_label[skill_CoslMoney][curSelectIndex].setCaption("∞");
					} else { 
						skill_label[skill_CLV][curSelectIndex].setCaption("" + level + " / " + SKILL_COST_MONEY.length);
						skill_label[skill_CoslMoney][curSelectIndex].setCaption(SKILL_COST_MONEY[level] + "");
						skill_label[skill_desc][curSelectIndex].setCaption(dec[CurCamp][curSelectIndex][level]); 
					}
				}
				publicPage.exitPop();
				isPopSure = false;
				result = true;
			}
		}  else {
			
			// With no choice pending, the dialog's button rectangles are rebuilt from
			// publicPage.pop_pos on every call: two (pop_qdqx layout) for the upgrade confirm, one
			// (pop_qd layout) for the notice-type dialogs. Each pop_pos entry is x, y, width,
			// height, and a layout must not have more rows than its array.
			if (popID == POP_IF_UPGRADE) {
				publicPage.touchAreass = new Rect[2];
				int i = 0;
				while (i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]].length) {
					publicPage.touchAreass[i] = new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][2],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][3]);
					i++;
				}
			}  
			if ( popID == POP_SUCCESS || popID == POP_LACK_MONEY || popID == POP_NOTICE || popID == POP_MAX) {
				publicPage.touchAreass = new Rect[1];
				int i = 0;
				while (i < publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]].length) {
					publicPage.touchAreass[i] = new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1], publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][2],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1] + publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][3]);
					i++;
				}
			}
			if (popID == 1000){
				
			} 
			// True whenever any dialog is open, which keeps update() from also acting on keys.
			result = popID != NONE;
		}
		return result;
	}
	
	
	@Override
    public void paint(Graphics g) {
		// Slot rows are 100 pixels apart, the same step used for the tops of the skill touch
		// rectangles.
		int ySpace = 100; //y轴间距
		g.setColor(0);
		g.fillRect(0, 0, 800, 480);
		publicPage.paintPublicBg(g, 0, 0);
		
		//顶层
		publicPage.paintTopTag(g, top, 7); 
		
		//main
		main.drawFrame(0, g); 
		
		// Open slots draw cost, level and current/max captions; the cost turns red when gold is
		// short or the skill is at the cap, and the level text is red at the cap. Locked slots
		// draw the lock overlay from main and the opening-stage caption. Description, name and
		// icon are drawn for every slot.
		for (int i = 0; i < MAX; i++) {
			if (skillId[i] != NONE) {
				int level = cEngine.saveData.skillLevel[skillId[i]];
				if (level <= SKILL_COST_MONEY.length) {
					if (level >= SKILL_COST_MONEY.length) {
						g.setColor(0xFF0000);
						skill_label[skill_CoslMoney][i].setCaption("∞");
					} else {
						int money = SKILL_COST_MONEY[level];
						if (cEngine.saveData.money < money) {
							g.setColor(0xFF0000);
						} else {
							g.setColor(0);
						
						}
					}
				
					g.drawLableTTF(skill_label[skill_CoslMoney][i], 697, 110 + i * ySpace, 17);	
				}
				

				selectSprite.drawFrame(3, 625, 102 + i * ySpace, g, false, false);
 
				g.setColor(0);
				g.drawLableTTF(skill_label[skill_LV][i], 638, 75 + i * ySpace, 17);	

				if (level == SKILL_COST_MONEY.length) {
					g.setColor(0xFF0000);
				} else {
					g.setColor(0);
				}
				g.drawLableTTF(skill_label[skill_CLV][i], 697, 75 + i * ySpace, 17);	
			} else {
				main.drawFrame(i + 1, g);
				
				g.setColor(0);
				g.drawLableTTF(skill_label[skill_OpenLeve][i], 668, 96 + i * ySpace, 17);	
			} 
			g.setColor(0);
			g.drawLableTTF(skill_label[skill_desc][i], 475, 96 + i * ySpace, 20); 
			g.setColor(0xFF0000);
			g.drawLableTTF(skill_label[skill_name][i], 520, 70 + i * ySpace, 17);
			icon[i].drawFrame(0, 389, 71 + i * ySpace, g, false, false);
		}
		
		selectSprite.drawFrame(5, 88, 416, g, false, false);
		selectSprite.drawFrame(8, 267, 416, g, false, false);
		selectSprite.drawFrame(9, 182, 416, g, false, false);
		//hp,防御，攻击数值,   等级，经验数值
		g.setColor(0); 
		g.drawLableTTF(hero_label[hero_hp],132, 423, 17);
		g.drawLableTTF(hero_label[hero_fyl],226, 423, 17);
		g.drawLableTTF(hero_label[hero_attck],316, 423, 17);
		g.drawLableTTF(hero_label[hero_leve],134, 392, 17);
		g.drawLableTTF(hero_label[hero_exp],252, 392, 17);

		//装备图标
		for (int i = 0; i < 4; i++) {
			// Each slot holds either its equipment sprite or the sprite-121 fallback set in init,
			// so all four draw.
			if (i < activeEquipNum) {
				if (iconEquip[i] != null) {
					iconEquip[i].drawFrame(0, 67 + i * 73, 300, g, false, false);
				} else {
					iconEquip[i].drawFrame(0, 67 + i * 73, 300, g, false, false);
				}
			} else { 
				iconEquip[i].drawFrame(0, 67 + i * 73, 300, g, false, false);
			}
		}
		
		// The equipment tip shows only with no dialog open. Its highlight box steps 70 pixels per
		// slot from x 35, and the text shifts right by 70 for slot 2 and by 78 for slot 3, while
		// slots 0 and 1 use -1.
		if (popID == NONE) {
			if (activeEquipNum > 0) {
				if (isShowTishi) {
					int selectEquip = popSelectIndex;
					int equipLevel = cEngine.saveData.equipLevel[CurCamp][equiId[selectEquip]];
					int descRow = 7 + equiId[selectEquip]*3 + equipLevel - 1;
					main.drawFrame(selectEquip + 5, g);
					publicPage.paintSelectFrame(g, 35 + popSelectIndex * 70, 333, 55, 55); 
					
					int offerX = -1;
					if (selectEquip > 2) {
						offerX = 78;
					} else if (selectEquip == 2) {
						offerX = 70;
					}
					g.setColor(0xFFFF0000);
					g.drawLableTTF(equip_notice_label, 175 + offerX, 267, 17);					
				}
			}
		} 
		
		// An open dialog dims the page with a black fill at alpha 150 before paintPop draws it on
		// top.
		if (popID != NONE) {
			g.setColor(0, 0, 0, 150);
			g.fillRect(0, 0, 800, 480);
		}
		paintPop(g);
		publicPage.paintFPS(g, top);
	}

	/**
	 * Compares the camp's reached stage with column 3 of SKILL_DATA; for example, index 8 needs
	 * curLevel[1] of 2 or more.
	 */
	private boolean isSkillOpen(int index) { // 关卡解锁
		int level = SKILL_DATA[index][3];
		if (cEngine.saveData.curLevel[CurCamp] >= level) {
			return true;
		} else {
			return false;
		}
	}
 
	//弹窗按键处理
	@Override
	public boolean updatePop() {
		// Key handling while a dialog is open; it returns true whenever one is and false
		// otherwise. Fee dialogs take the keys first through publicPage.updateFee(); left and
		// right move the choice, and fire acts on it.
		boolean result = false;
		if (popID == NONE) {
		} else {
			if (publicPage.updateFee()) {
				result = true;
			} else {
				result = true;
				if (cEngine.isKeyPressed(GAMEKEY_LEFT)) {
					popSelectIndex--;
				} else if (cEngine.isKeyPressed(GAMEKEY_RIGHT)) {
					popSelectIndex++;
				}  else if(cEngine.isKeyPressed(GAMEKEY_FIRE)){
					if (popID == POP_IF_UPGRADE) {
						 if (popSelectIndex == 0) {
							int level = cEngine.saveData.skillLevel[skillId[curSelectIndex]];
							int MAX_LEVEL = SKILL_COST_MONEY.length;
							if (level < MAX_LEVEL) {
								int money = SKILL_COST_MONEY[level];
								// When gold is short, the confirm dialog is replaced with
								// POP_LACK_MONEY, which paintPop hands on as the shop-hint notice.
								if (cEngine.saveData.money < money) {
									publicPage.callPop(POP_LACK_MONEY);
									return result;
								}
								publicPage.callPop(POP_SUCCESS);
							    // This scan reads rows 2 to 4 and then 8 to 10 as they stand,
							    // before the pending upgrade; the first row below MAX_LEVEL
							    // returns, and achievement 29 comes only when all six are at the
							    // cap.
							    int level_start = 2;
								int level_end = 5;
								int index = level_start;
								while (index < level_end) {
									if (cEngine.saveData.skillLevel[index++] == MAX_LEVEL) {
										continue;
									} else {
										return result;
									}
								}
								 level_start = 8;
								 level_end = 11;
								 index = level_start;
								while (index < level_end) {
									if (cEngine.saveData.skillLevel[index++] == MAX_LEVEL) {
										continue;
									} else {
										return result;
									}
								}
								if (index == level_end) {
									 mainGamePage.addAchieve(29);
								}
							}  
					    } else {
					    	publicPage.exitPop(); 
					    }
						return result;
					} else if (popID == POP_SUCCESS) {
						// Same charge-then-raise step as the touch path: the price of the current
						// level is taken, then the level is incremented, the save written and the
						// captions refreshed.
						int money = SKILL_COST_MONEY[cEngine.saveData.skillLevel[skillId[curSelectIndex]]];
						cEngine.saveData.money -= money;
						mainGamePage.dealUseMoneyAchieve(money);
						byte level = ++cEngine.saveData.skillLevel[skillId[curSelectIndex]];
						
						int heroLevel = cEngine.saveData.actorLevel[31];
						hero_label[hero_hp].setCaption("" + mainGamePage.getMcBaseHp(heroLevel));
						hero_label[hero_attck].setCaption("" + mainGamePage.getMcBaseAttck(heroLevel));
						hero_label[hero_fyl].setCaption("" + mainGamePage.getMcBaseDefence());
						cEngine.recordDataSave();
						if (level == SKILL_COST_MONEY.length) {
							skill_label[skill_CLV][curSelectIndex].setCaption("MAX");
							skill_label[skill_CoslMoney][curSelectIndex].setCaption("∞");
						} else { 
							skill_label[skill_CLV][curSelectIndex].setCaption("" + level + " / " + SKILL_COST_MONEY.length);
							skill_label[skill_CoslMoney][curSelectIndex].setCaption(SKILL_COST_MONEY[level] + "");
							skill_label[skill_desc][curSelectIndex].setCaption(dec[CurCamp][curSelectIndex][level]); 
						}
					} 
					// Every fire press outside the confirm dialog ends by closing the dialog,
					// including POP_MAX and the notices.
					publicPage.exitPop();
					return result;
				}
				if (popID == POP_IF_UPGRADE) {
				}
			}
		} 
		return result;
	}
	
	@Override
	public void paintPop(Graphics g) {//事件窗口
		// The lack-of-money dialog is handed to callPopNotice with the same shop hint the touch
		// path shows. The notice, success, confirm and cap dialogs each have their own draw call,
		// and ids 1000 and 1010 draw the fee dialog.
		if (popID == POP_LACK_MONEY) {
			publicPage.callPopNotice("黄金不足，可前往商店购买黄金宝箱快速获取大量黄金"); 
		}  
		if (popID == POP_NOTICE) {
			publicPage.paintPopNotice(g);//警示窗口
		} else if (popID == POP_SUCCESS) {
			publicPage.paintPopSure(g, "技能升级成功! ");
		} else if (popID == POP_IF_UPGRADE) {
			publicPage.paintPopConfirm(g, "是否升级技能?", null);
		} else if (popID == POP_MAX) {
			publicPage.paintPopSure(g, "技能等级已达上限");
		} else if (popID == 1000 || popID == 1010) {
			publicPage.paintPopFee(g);  
		}
	}



	@Override
	public boolean onTouch(int x, int y, int action) {
		boolean result = true;
		// Any touch while a dialog is open hides the equipment tip.
		if (popID != NONE) {
			isShowTishi = false;
		}
		
		// publicPage gets the touch first; only touches it leaves unhandled, released with no
		// dialog open, reach the slot checks here.
		if (!publicPage.onTouch(x, y, action)) {
			if(action == MotionEvent.ACTION_UP && absPage.popID == NONE){
				// Equipment rectangles exist only for owned slots. A hit reuses popSelectIndex,
				// shared with the skill list, and builds the tip from SHOP_DESC; slot 3 at level 1
				// gives row 7 + 9 + 0 = 16.
				for (int j = 0; j < touchAreas[button_Equip].length; j++) {
					if (touchAreas[button_Equip][j] != null) {
						if (touchAreas[button_Equip][j].contains(x, y)
								&& activeEquipNum > 0) {
							
							popSelectIndex = j;
							isShowTishi = true;
							
							int equipLevel = cEngine.saveData.equipLevel[CurCamp][equiId[popSelectIndex]];
							int descRow = 7 + equiId[popSelectIndex]*3 + equipLevel - 1;
							equip_notice_label.setCaption(SHOP_DESC[descRow][0] + ":" + SHOP_DESC[descRow][1]);
							return true;
						}
					}
				}
				// A skill hit opens the confirm dialog, or the cap notice at level 5, and returns
				// false; popSelectIndex is left at the tapped slot index.
				for (int j = 0; j < touchAreas[button_skill].length; j++) {
					if (touchAreas[button_skill][j] != null) {
						if (touchAreas[button_skill][j].contains(x, y)) {
							popSelectIndex = j;
							if (avtiveSkillNum > 0){
								if (popSelectIndex < avtiveSkillNum) {
										 
									curSelectIndex = j;
									int level = cEngine.saveData.skillLevel[skillId[curSelectIndex]];
									if (level != SKILL_COST_MONEY.length) {
										publicPage.callPop(POP_IF_UPGRADE);//请注意下，跳转时popSelectIndex值已改
									} else {
										publicPage.callPop(POP_MAX);
									} 
								} 
							} 
							return false;
						}
					}
				}
				// A release that hits nothing hides the tip.
				isShowTishi = false;
			}
			
			result = false;
		}
		return result;
	}

    /**
     * Per camp, 30 rows indexed by hero level with three values each; this page reads only column
     * 0, the experience target, so camp 1 at level 10 gives 1835.
     */
    public int[][][] MC_DATA = {
			{
				{35, 800, 110},{80, 880, 116},{155, 960, 122},{260, 1040, 128},{395, 1120, 134},{560, 1200, 140},
				{755, 1280, 146},{980, 1360, 152},{1235, 1440, 158},{1520, 1520, 164},
				{1835, 1600, 170},{2180, 1680, 176},{2555, 1760, 182},{2960, 1840, 188},{3395, 1920, 194},{3860, 2000, 200},
				{4355, 2080, 206},{4880, 2160, 212},{5435, 2240, 218},{6020, 2320, 224},
				{6635, 2400, 230},{7280, 2480, 236},{7955, 2560, 242},{8660, 2640, 248},{9395, 2720, 254},{10160, 2800, 260},
				{10955, 2880, 266},{11780, 2960, 272},{12635, 3040, 278},{13520, 3120, 284}
			}, 
			{
				{35, 400, 120}, {80, 440, 128}, { 155, 480, 136},{ 260, 520, 144}, {395, 560, 152},{560, 600, 160},
				{755, 640, 168},{980, 680, 176},{1235, 720, 184},{1520, 760, 192},
				{1835, 800, 200},{2180, 840, 208},{2555, 880, 216},{2960, 920, 224},{3395, 960, 232},{3860, 1000, 240},
				{4355, 1040, 248},{4880, 1080, 256},{5435, 1120, 264},{6020, 1160, 272},
				{6635, 1200, 280},{7280, 1240, 288},{7955, 1280, 296},{8660, 1320, 304},{9395, 1360, 312},{10160, 1400, 320},
				{10955, 1440, 328},{11780, 1480, 336},{12635, 1520, 344},{13520, 1560, 352}
			}, 
	};
	
}
