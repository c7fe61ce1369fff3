/*
 * Runs the in-game shop page: it builds the list of items the player can still buy from the save
 * data, draws them as a strip of columns that scrolls by itself or by dragging, and sells an item
 * through a confirmation popup. init fills shopType, the icons and the labels in parallel. Touch
 * release or the fire key leads through update or updatePop into the purchase branch, which takes
 * coins or gold, applies the item in dealBuyItem and saves. Buying may change a column in place or
 * remove it, which keeps all the per-column arrays aligned. release recycles what init created.
 */
package cn.aldavex.godwars;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.Toast;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;

public class shopPage extends absPage {

	/**
	 * Values stored in popID to pick which popup paintPop draws and how updatePop and
	 * updatePopTouch react to a choice; POP_NOTICE and the fee popups come from the parent type.
	 */
	private static final int POP_BUY_ITEM = 0;
	private static final int POP_CHECK_IF_FEE = 1;
	private static final int POP_ADD_EXP = 2;
	private static final int POP_CD_RESET = 3;
	private static final int POP_EQUIP_SUCCESS = 4;
	private static final int POP_LACK_MONEY = 5;
	private static final int POP_UNLOCK = 6;
	private static final int POP_MONEY_RESULT = 7;

	private cSprite top;
	private cSprite main;
	/**
	 * Capacity of shopType; init fills at most 4 + 1 + 1 + 3 = 9 entries, so 11 leaves room.
	 */
	private int MAX_NUM = 11;
	/**
	 * Maps each shown column to a row of SHOP_DESC and SHOP_DATA; only the first activeNum entries
	 * are valid.
	 */
	private int[] shopType;
	private int moveX = 0;
	/**
	 * Horizontal scroll offset of the strip, kept between -(activeNum - 3) * skipX and 0 on touch
	 * release, so three columns fill the view at either end.
	 */
	private int activeX = 0;
	private int activeNum;//激活的数量
	/**
	 * Column spacing in pixels; getItemPos uses the same 228, so the two must change together.
	 */
	private int skipX = 228;

	/**
	 * Frames left to show the hero panel after an experience item; update counts it down and holds
	 * back the next buy popup until it is zero.
	 */
	private int mcShowTime;
	private cSprite mc;
	private cSprite[] icon;
	private int downX=0;
	private int downY=0;
	private LabelTTF[] shop_name_label;
	private LabelTTF[] shop_desc_label;
	private buttonSprite touchSprite[];
	/**
	 * Set when a touch is released on a pressed buy button; update then opens the buy popup and
	 * clears it.
	 */
	private boolean isShop=false;
	private  cSprite goldNum;
	/**
	 * Auto-scroll step added to activeX each frame; its sign flips when the strip passes either
	 * end.
	 */
	private int autoActiveSkip = 1;
	public static final String[][] SHOP_DESC = {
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
		{"一箱黄金","黄金数量5000"},
	};
	/**
	 * Row index matches SHOP_DESC. A positive price is paid from saveData.gold; for a negative one
	 * its absolute value is paid from saveData.money.
	 */
	public static final int[][] SHOP_DATA = {//第一个数值:奖励数值 第二个数值:价格 负的代表黄金
		{500,-1999},{1000,19},{2000,39},{0,10},{0,-499},
		{0,-999},{0,19},
		{50,29},{100,59},{150,89},{10,15},{20,30},{30,45},
		{10,15},{20,30},{30,45},{5,29},{10,59},{15,89},{5000,49}
	};

	/**
	 * In this page only column 0 is read, as the threshold for achievements 30, 31, 34 and 35 (1,
	 * 20, 1 and 4).
	 */
	public static final int[][] ACHIEVE_DATA = {
		{0,500,0},{21,2000,1},{5,500,0},{15,1000,1},{21,1500,2},
		{0,500,1},{240,300,1},{100,50,0},{5000,1000,1},{30000,3000,2},
		{5,50,0},{200,1000,0},{1000,2000,2},{1,100,0},{20,1000,2},
		{1,100,0},{10,1000,2},{1,100,0},{10,1000,2},{1,100,0},{10,1000,2},
		{1,100,0},{10,1000,2},{1,100,0},{10,1000,2},{1,100,0},{10,1000,2},
		{1,200,0},{20,2000,2},
		{0,2000,2},{1,200,0},{20,2000,2},{1,500,0},{5,2000,2},{1,500,0},{4,2000,2}
	};

	@Override
	public void init() {
		mapPage.newAchieve=NONE;
		publicPage.bgImage=Image.createImage("godswar_ui_background1.jpg");
		top      = new cSprite(70);
		main     = new cSprite(77);
		publicPage.button_sprite=new cSprite(71);
		publicPage.button_sprite.enableColor(publicPage.button_color, publicPage.button_color, publicPage.button_color, 255);
		popSelectIndex=NONE;
		shopType = new int[MAX_NUM];
		activeNum = 0;
		// One column per equipment slot at its next tier: type = i * 3 + 7 + level, e.g. slot 1 at
		// level 2 gives 12. Slots already at level 3 are left out. Both ternary branches give the
		// same value.
		for (int i = 0; i < 4; i++) {
			int level = cEngine.saveData.equipLevel[CurCamp][i + 0];
			if (level != 3) {
				shopType[activeNum++]=level==0 ? i * 3 + 7 : i * 3 + 7 + level;
			}
		}
		// The unlock pack shown is goldBoxNum + 4 (types 4 to 6), so every unlock bought moves the
		// offer one tier on, and after three none is shown.
		if(cEngine.saveData.goldBoxNum<3){
			shopType[activeNum++]=cEngine.saveData.goldBoxNum+4;
		}
		// The gold box and the three experience items are always added, so activeNum is at least
		// 4. removeitem never removes these, which keeps activeNum - 3 from reaching zero in the
		// scroll-bar division.
		shopType[activeNum++]=19;
		for (int i = 0; i < 3; i++) {
			 shopType[activeNum++]=i;
		}
		icon=new cSprite[activeNum];
		publicPage.buttons=new buttonSprite[publicPage.ButtonPOS.length];
		for(int i=0;i<publicPage.ButtonPOS.length;i++){
			if(i==publicPage.button_in){
				publicPage.button_in2=new buttonSprite(publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1], publicPage.ButtonPOS[i][2], publicPage.ButtonPOS[i][3]);
				publicPage.button_in2.buttonIco = Image.createImage("godswar_ui_in2.png");
			}
			publicPage.buttons[i]=new buttonSprite(publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1], publicPage.ButtonPOS[i][2], publicPage.ButtonPOS[i][3]);
		    publicPage.buttons[i].touchAreass = new Rect(publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1]-publicPage.ButtonPOS[i][3], publicPage.ButtonPOS[i][2]+publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1]);
			publicPage.buttons[i].buttonIco=Image.createImage("godswar_ui_button"+i+".png");
		}
		touchSprite = new buttonSprite[activeNum];
		for (int i = 0; i < touchSprite.length; i++) {
			touchSprite[i] = new buttonSprite();
		}
		shop_name_label=new LabelTTF[activeNum];
		shop_desc_label=new LabelTTF[activeNum];
		
		for(int i=0;i<activeNum;i++){
			icon[i] = new cSprite(shopType[i] + SHOP_SPRITE_BASE);
			shop_name_label[i] = Image.createLabelTTF("label.ttf");
		    shop_desc_label[i] = Image.createLabelTTF("label.ttf");
			shop_name_label[i].setCaption(SHOP_DESC[shopType[i]][0]);
			shop_desc_label[i].setCaption(SHOP_DESC[shopType[i]][1]);
			shop_name_label[i].setTextSize(16);
			shop_desc_label[i].setTextSize(15);
			// The last three columns are always the experience items (types 0 to 2), and their
			// descriptions get a smaller font.
			if(i>=activeNum-3){
				shop_desc_label[i].setTextSize(14);
			}
		}
		publicPage.hero_leve_label=new LabelTTF[publicPage.hero_label_type.length];
		for(int i=0;i<publicPage.hero_label_type.length;i++){
			publicPage.hero_leve_label[i]=Image.createLabelTTF("label.ttf");
		 } 
		publicPage.initPopLabel();
		selectSprite      = new cSprite(66);
	    mcLevelUP=NONE;
	    goldNum    = new cSprite(64);
	    Cocos2dxSound.getInstance().preloadEffect("hero_tips.ogg");
	}

	
	@Override
	public void release() {
		
		// Recycles the images and labels that init created; publicPage fields are set to null only
		// where shown here, the others keep their recycled objects until the next init replaces
		// them.
		if (publicPage.button_in2.buttonIco != null) {
			publicPage.button_in2.buttonIco.recycle();
		}
	    if (publicPage.bgImage != null){
			publicPage.bgImage.recycle();
			publicPage.bgImage=null;
		}
		publicPage.relessPoplabel();
		if (publicPage.button_sprite != null) {
	    	publicPage.button_sprite.recycle();
		} 
		 publicPage.button_sprite=null;
	    if(shop_desc_label!=null){
	        for(int i=0;i<shop_desc_label.length;i++){
	            if(shop_desc_label[i]!=null){
	                shop_desc_label[i].recycle();
	            }
	        }
	    }
	    if(shop_name_label!=null){
	        for(int i=0;i<shop_name_label.length;i++){
	            if(shop_name_label[i]!=null){
	            	shop_name_label[i].recycle();
	            }
	        }
	    }
	    if(publicPage.hero_leve_label!=null){
			 for(int i=0;i<publicPage.hero_label_type.length;i++){
				 if(publicPage.hero_leve_label[i]!=null){
					 publicPage.hero_leve_label[i].recycle();
				 }
			 }
		 }
	  
	    if(goldNum!=null){
	    	goldNum.recycle();
	    }
	    top.recycle();
	    main.recycle();
	    selectSprite.recycle();
	    if(mc!=null){
	    mc.recycle();
	    }
	    for (int i = 0; i < icon.length; i++) {
	    	if(icon[i]!=null){
	    		icon[i].recycle();
	    	}
		}
	    if(publicPage.buttons!=null){
			   for (int i = 0; i < publicPage.buttons.length; i++) {
				   if(publicPage.buttons[i]!=null){
					   publicPage.buttons[i].buttonIco.recycle();
				   }
			   }
		   }
	  
		top =null;
		main=null;
		selectSprite=null;
		mc=null;
		mcLevelUP=NONE;
	}

	@Override
	public void update() {
		publicPage.CountFPS++; 
		// Scrolling and the delayed buy popup only advance while no popup is open; updatePopTouch
		// returns false only when popID is NONE.
		if (!updatePopTouch()) {
			// Bounces between 0 and -(activeNum - 3) * skipX one unit per frame. The abs makes the
			// step positive at the left end, and the negation turns it around once it passes 0.
			if(activeX < -(activeNum - 3) * skipX){
				autoActiveSkip = Math.abs(autoActiveSkip);
			}else if(activeX > 0){
				autoActiveSkip = -autoActiveSkip;
			}
			activeX+=autoActiveSkip;
			if (mcShowTime > 0) {
				mcShowTime--;
			}else{
				// A buy tap waits here until mcShowTime is zero, so the purchase popup never
				// covers the level-up panel.
				if(isShop){
					curSelectIndex=popSelectIndex;
					isShop=false;
					isPopSure = true;
					publicPage.callPop(POP_BUY_ITEM);
					
				}
			}
		}
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		publicPage.paintPublicBg(g,5,5);
		publicPage.paintTopTag(g, top,9);
		main.drawFrame(0, g);
		// Clips drawing to the strip area so columns that are partly scrolled out are cut off.
		g.setClip(61, 88, 675, 333);
		for (int i = 0; i < activeNum; i++) {
			
			int daojuX=65+i*skipX+activeX;
			// Draws only columns with at least some part in the window (x from 65 - 228 up to 65 +
			// 3 * 228). Hidden columns get an empty touch area, so a button that cannot be seen
			// cannot be hit.
			if(daojuX>=65-skipX&&daojuX<65+skipX*3){
				main.drawFrame(2, 65+i*skipX+activeX, 0, g, false, false);
				int pos[] = getItemPos(i);
				icon[i].drawFrame(0, pos[0], pos[1], g, false, false,1.4285715f);
			
				int cost = SHOP_DATA[shopType[i]][1];
				// The currency icon follows the sign of the price: frame 3 for gold, frame 4 for
				// coins.
				if (cost < 0) {
					selectSprite.drawFrame(3, pos[0], pos[1]+147, g, false, false);
				} else {
					selectSprite.drawFrame(4, pos[0], pos[1]+147, g, false, false);
				}
				cost=Math.abs(cost);
				publicPage.paintNum(g, goldNum, 35, cost, pos[0]+24, pos[1]+150, 15, 17);
				publicPage.drawString(g, 0x7B0808,pos[0] +49, pos[1]+105,17, shop_name_label[i]);
				publicPage.drawString(g, 0x7B0808,pos[0] + 46, pos[1]+125 , 17, shop_desc_label[i]);
				
				touchSprite[i].change(pos[0], pos[1] + 191, 102, 36);
				// Highlights the button under the finger while no popup is open.
				if (popSelectIndex == i&&popID==NONE) {
					publicPage.button_sprite.setMEnableColor(true);
				} 
				publicPage.button_sprite.drawFrame(39, pos[0] - 10, 0, g, false, false);
			}else{
				touchSprite[i].change(0, 0, 0, 0);
			}
		}
		g.setClip(0, 0, 0, 0);
		// Maps the scroll offset onto a 0 to 450 bar position. For example, with activeNum = 5 the
		// range is 2 * 228 = 456, so activeX = -228 gives 225. The clamps cover the bounce
		// overshoot.
		int barX=(int) (-activeX*(450f/((activeNum-3)*skipX)));
		if(barX<0){
			barX=0;
		}
		if(barX>450){
			barX=450;
		}
		main.drawFrame(12,barX, 0, g,false, false);
		if (popID == NONE) {
			if (mcLevelUP!=NONE) {
				if (mcShowTime > 0) {
					paintHeroLevelUp(g, mc);
				}
			}
		}
		if (popID != NONE) {
			g.setColor(0, 0, 0, 150);
			g.fillRect(0, 0, 800, 480);
		}
		paintPop(g);
		publicPage.paintFPS(g,top);
	}
	
	/**
	 * Draws the before and after level, then base HP and attack as the old value next to the gain
	 * (new minus old), using the level read from actorLevel for the current camp. Defence shows
	 * the same value in both columns.
	 */
	public static void paintHeroLevelUp(Graphics g,cSprite mc){
		mc.drawFrame(0, g);
		
		selectSprite.drawFrame(12,345,140,g,false,false);
		publicPage.drawString(g, "等级"+mcLevelPrev, 0x721D01, 16, true, 295, 140, 17, publicPage.hero_leve_label[publicPage.hero_up_leve1]);
		publicPage.drawString(g, "等级"+mcLevelUP,   0x721D01, 16, true, 395, 140, 17, publicPage.hero_leve_label[publicPage.hero_up_leve2]);

		selectSprite.drawFrame(13,345,186,g,false,false);
		selectSprite.drawFrame(5, 270, 181, g, false, false);
		int mcLevel;
		if(CurCamp==0){
			mcLevel=cEngine.saveData.actorLevel[31];
		}else{
			mcLevel=cEngine.saveData.actorLevel[30];
		}
		
		publicPage.drawString(g, ""+mainGamePage.getMcBaseHp(mcLevelPrev), 0x721D01, 16, true, 311, 188, 17, publicPage.hero_leve_label[publicPage.hero_up_hp1]);
		publicPage.drawString(g, (mainGamePage.getMcBaseHp(mcLevel)-mainGamePage.getMcBaseHp(mcLevelPrev))+"", 0x721D01, 16, true, 415, 188, 17, publicPage.hero_leve_label[publicPage.hero_up_hp2]);

		selectSprite.drawFrame(13,345,234,g,false,false);
		selectSprite.drawFrame(8, 270, 227, g, false, false);
		
		publicPage.drawString(g, ""+mainGamePage.getMcBaseAttck(mcLevelPrev), 0x721D01, 16, true, 311, 233, 17, publicPage.hero_leve_label[publicPage.hero_up_Attck1]);
		publicPage.drawString(g,  (mainGamePage.getMcBaseAttck(mcLevel)-mainGamePage.getMcBaseAttck(mcLevelPrev))+"", 0x721D01, 16, true, 415, 233, 17, publicPage.hero_leve_label[publicPage.hero_up_Attck2]);
		selectSprite.drawFrame(13,345,279,g,false,false);

		selectSprite.drawFrame(9, 270, 273, g, false, false);
		publicPage.drawString(g, ""+mainGamePage.getMcBaseDefence(), 0x721D01, 16, true, 311, 279, 17, publicPage.hero_leve_label[publicPage.hero_up_fyl1]);
		publicPage.drawString(g,  mainGamePage.getMcBaseDefence()+"", 0x721D01, 16, true, 415, 279, 17, publicPage.hero_leve_label[publicPage.hero_up_fyl2]);
	 
	
	}
	
	/**
	 * Screen position of a column's content. x follows the same spacing and scroll offset as the
	 * column frame in paint, 60 pixels to its right; y is fixed, because skipH is 0.
	 */
	private int[] getItemPos(int index) {
		int startX = 125;
		int startY = 167;
		int skipW = 228;
		int skipH = 0;
		return new int[] { startX + index * skipW+activeX, startY + index * skipH };
	}
	
	  /**
	   * Handles the popup choice made by touch and returns true while a popup stays open. A
	   * purchase branch that only changes popID through callPop still returns true, so update
	   * keeps waiting.
	   */
	  public boolean updatePopTouch() {
			boolean result=true;
			if(popID==NONE){
				result=false;
			}else{
				if(isPopSure){
					switch(popID){
					// Choice 0 confirms. A coin price larger than the coin balance opens the
					// top-up question; a gold shortfall only shows a notice. Otherwise the price
					// is taken, the item applied and the save written, in that order, so the saved
					// data already holds the item.
					case POP_BUY_ITEM:
						if(popSelectIndex==0){
							int cost = SHOP_DATA[shopType[curSelectIndex]][1];
							if(cost>0){
								if(cEngine.saveData.gold<cost){
							      publicPage.callPop(POP_CHECK_IF_FEE);
								}else{
									cEngine.saveData.gold-=cost;
									dealBuyItem();
									cEngine.recordDataSave();
								}
							}else{
								if(cEngine.saveData.money<Math.abs(cost)){
									publicPage.callPopNotice("黄金不足，可前往商店购买黄金宝箱快速获取大量黄金");
								}else{
									cEngine.saveData.money-=Math.abs(cost);
									// Only gold spending is passed to the achievement counter;
									// coin purchases are not.
									mainGamePage.dealUseMoneyAchieve(Math.abs(cost));
									dealBuyItem();
									cEngine.recordDataSave();
								}
								
							}
						}else{
							return publicPage.exitPop();
						}
						break;
					case POP_CHECK_IF_FEE:
						if(popSelectIndex==0){
							publicPage.callFee();
						}else if(popSelectIndex==1){
							return publicPage.exitPop();
						}
						break;
					case POP_ADD_EXP:
					case POP_CD_RESET:
					case POP_EQUIP_SUCCESS:
					case POP_LACK_MONEY:
					case POP_UNLOCK:
					case POP_MONEY_RESULT:
					case POP_NOTICE:
						popSelectIndex=NONE;
						return publicPage.exitPop();
					case POP_FEE:
					case POP_FEE1:
						publicPage.updateFee();
						break;
					 
					}
				}
				
				// Rebuilds the popup's touch rectangles every frame from the layout table, given
				// as x, y, width and height and turned into left, top, right and bottom: two
				// buttons for the confirm popups and one for the single-button ones.
				if(popID==POP_BUY_ITEM||popID==POP_CHECK_IF_FEE){
					publicPage.touchAreass = new Rect[2];	
					for(int i=0;i<publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]].length;i++){
						publicPage.touchAreass[i]= new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0],publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1],publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][0]+publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][2],publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][1]+publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qdqx]][i][3]);
					}
				}else if(popID==POP_LACK_MONEY||popID==POP_NOTICE||popID==POP_ADD_EXP||popID==POP_UNLOCK||popID==POP_EQUIP_SUCCESS||popID==POP_MONEY_RESULT||popID==POP_CD_RESET){
					publicPage.touchAreass = new Rect[1];	
					for(int i=0;i<publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]].length;i++){
						publicPage.touchAreass[i]= new Rect(publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0],publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1],publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0]+publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][2],publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1]+publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][3]);
					}
				}else if(popID==POP_FEE){
			 
				}
			}
			return result;
	    }
		
	@Override
	public boolean updatePop() {
		boolean result = true;
		if (popID == NONE) {
			result = false;
		}else {
			if (cEngine.isKeyPressed(GAMEKEY_LEFT)) {
				popSelectIndex--;
			}else if (cEngine.isKeyPressed(GAMEKEY_RIGHT)) {
				popSelectIndex++;
			}else if (cEngine.isKeyPressed(GAMEKEY_FIRE)) {
				switch(popID){
				case POP_BUY_ITEM:
					if(popSelectIndex==0){
						int cost = SHOP_DATA[shopType[curSelectIndex]][1];
						if(cost>0){
							if(cEngine.saveData.gold<cost){
						      publicPage.callPop(POP_CHECK_IF_FEE);
							}else{
								cEngine.saveData.gold-=cost;
								dealBuyItem();
								cEngine.recordDataSave();
							}
						}else{
							if(cEngine.saveData.money<Math.abs(cost)){
								publicPage.callPopNotice("黄金不足，可前往商店购买黄金宝箱快速获取大量黄金");
							}else{
								cEngine.saveData.money-=Math.abs(cost);
								mainGamePage.dealUseMoneyAchieve(Math.abs(cost));
								dealBuyItem();
								cEngine.recordDataSave();
							}
							
						}
					}else{
						result=publicPage.exitPop();
						break;
					}
					break;
				case POP_CHECK_IF_FEE:
					if (popSelectIndex == 0) {
						publicPage.callFee();
					}else if (popSelectIndex == 1) {
						result = publicPage.exitPop();
					}
					break;
				case POP_ADD_EXP:
				case POP_CD_RESET:
				case POP_EQUIP_SUCCESS:
				case POP_LACK_MONEY:
				case POP_UNLOCK:
				case POP_MONEY_RESULT:
				case POP_NOTICE:
				result = publicPage.exitPop();
				break;
				case POP_FEE:
				case POP_FEE1:
				publicPage.updateFee();
				break;
				}
			}
		}
		return result;
	}

	@Override
	public void paintPop(Graphics g) {
		int cost;
		switch(popID){
		case POP_BUY_ITEM:
			
			// curSelectIndex still points at the column chosen when the popup opened, so the title
			// and price come from that entry.
			cost = SHOP_DATA[shopType[curSelectIndex]][1];
			if(cost>0){
				publicPage.paintPopConfirm(g, "购买" + SHOP_DESC[shopType[curSelectIndex]][0], "需要" + cost + "金币");
			}else{
				publicPage.paintPopConfirm(g, "购买" + SHOP_DESC[shopType[curSelectIndex]][0], "需要" + Math.abs(cost) + "黄金");
			}
			break;
		case POP_CHECK_IF_FEE:
			publicPage.paintPopConfirm(g, "您的金币不足", "是否充值?");
			break;
		case POP_ADD_EXP:
			// Read after the purchase. Experience items stay in place and never change type, so
			// this is the amount just added.
			int exp=SHOP_DATA[shopType[curSelectIndex]][0];
			publicPage.paintPopSure(g, "英雄经验增加了"+exp+"点");
			break;
		case POP_CD_RESET:
			publicPage.paintPopSure(g, "奖励关卡已激活");
			break;
		case POP_EQUIP_SUCCESS:
			publicPage.paintPopSure(g, "装备成功! ", "可在\"英雄\"中查看");
			break;
		case POP_UNLOCK:
			// goldBoxNum has already been increased by dealBuyItem, so buying pack 4 with
			// goldBoxNum 0 shows slot 0 + 1 + 2 = 3, the same slot its description names.
			publicPage.paintPopSure(g, "解锁第"+(cEngine.saveData.goldBoxNum+2)+"格兵种槽");
			break;
		case POP_MONEY_RESULT:
			publicPage.paintPopSure(g, "购买成功，获得5000黄金！");
			break;
		case POP_FEE:
		case POP_FEE1:
			publicPage.paintPopFee(g);
			break;
		case POP_NOTICE:
			publicPage.paintPopNotice(g);
			break;
		
		}
	}



	
	
	/**
	 * Removes the selected column by shifting shopType and icon left over it. The label objects
	 * stay where they are and are given the shifted captions instead. For example, with activeNum
	 * 6 and index 1, entries 2 to 5 move to 1 to 4 and activeNum becomes 5. The freed last slot
	 * loses its icon and touch area.
	 */
	private void removeitem(){
		icon[curSelectIndex].recycle();
		icon[curSelectIndex]=null;
		int i=0;
		for(i=curSelectIndex;i<activeNum-1;i++){
			shopType[i]=shopType[i+1];
			icon[i]=icon[i+1];
		}	
		shop_name_label[curSelectIndex].setCaption("");
		for(i=curSelectIndex;i<activeNum-1;i++){
			shop_name_label[i].setCaption(SHOP_DESC[shopType[i]][0]);
		}
		shop_desc_label[curSelectIndex].setCaption("");
		for(i=curSelectIndex;i<activeNum-1;i++){
			shop_desc_label[i].setCaption(SHOP_DESC[shopType[i]][1]);
		}
		icon[activeNum-1]=null;
		touchSprite[activeNum-1].change(0, 0, 0, 0);
		activeNum--;
	}
	
	/**
	 * Applies the item in the selected column, opens its result popup and sets type: 1 for a
	 * normal buy, 2 for equipment, which also checks the fully-upgraded achievements.
	 */
	private void dealBuyItem() {
		int type=0;
		// 圣经
		if (shopType[curSelectIndex] >= 0 && shopType[curSelectIndex] <= 2) {
			 // When addExp reports true, the hero sprite is created again and shown for 60 update
			 // frames through paintHeroLevelUp.
			 if(mainGamePage.addExp(SHOP_DATA[shopType[curSelectIndex]][0])){
				 if(mc!=null){
					 mc.recycle();
				 }
				 mc=new cSprite(CurCamp+75);
				 mcShowTime=60;
			 }
			 publicPage.db.SaveProp(100201+(0+shopType[curSelectIndex])+"", 1, 1);
			 publicPage.callPop(POP_ADD_EXP);
			 type=1;
		}
		// 藏宝图
		else if (shopType[curSelectIndex] == 3) {
			// Resetting the bonus-level timer reopens that level. The toast is posted on the UI
			// thread, because Toast has to be shown from there.
			cEngine.saveData.goldLevelTime = 0;
			
			cEngine.recordDataSave();
			publicPage.callPop(POP_CD_RESET);
			type=1;
			publicPage.gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(publicPage.gameActivity, "奖励关卡已重新开启，现在前往赚取黄金吧!", Toast.LENGTH_SHORT).show(); 
				}
			});
			
		}else if(shopType[curSelectIndex]==19){
			publicPage.db.SaveProp("100204", 1, 1);
			cEngine.saveData.money+=5000;
			cEngine.recordDataSave();
			publicPage.callPop(POP_MONEY_RESULT);
		    type=1;
		}
		// 装备
		else if (shopType[curSelectIndex] >= 7 && shopType[curSelectIndex] <= 18) {
			
			publicPage.callPop(POP_EQUIP_SUCCESS);
			int index=(shopType[curSelectIndex]-7)/3;
			int level=(shopType[curSelectIndex]-7)%3;
			// The arithmetic comes to 100101 + (type - 7).
			publicPage.db.SaveProp((100101+(((shopType[curSelectIndex]-7)/3)*3+(shopType[curSelectIndex]-7)%3))+"", 1, 1);
		    cEngine.saveData.equipLevel[CurCamp][index] = (byte) (level + 1);
			
		    if(level==2){
				removeitem();
			}else{
				shopType[curSelectIndex]++;
				icon[curSelectIndex].recycle();
				icon[curSelectIndex]=null;
				icon[curSelectIndex] = new cSprite(shopType[curSelectIndex] + SHOP_SPRITE_BASE);
				shop_name_label[curSelectIndex].setCaption(SHOP_DESC[shopType[curSelectIndex]][0]);
				shop_desc_label[curSelectIndex].setCaption(SHOP_DESC[shopType[curSelectIndex]][1]);
				
			}
			type=2;
		}else if(shopType[curSelectIndex]>=4&&shopType[curSelectIndex]<=6){
			publicPage.callPop(POP_UNLOCK);
			publicPage.db.SaveProp((100113+(shopType[curSelectIndex]-4))+"", 1, 1);
			// The last unlock pack is removed and the others move to the next pack. goldBoxNum is
			// increased in both cases, which keeps it matching the goldBoxNum + 4 rule in init.
			if(shopType[curSelectIndex]==6){
				removeitem();
			}else{
				shopType[curSelectIndex]++;
				icon[curSelectIndex].recycle();
				icon[curSelectIndex]=null;
				icon[curSelectIndex] = new cSprite(shopType[curSelectIndex] + SHOP_SPRITE_BASE);
				shop_name_label[curSelectIndex].setCaption(SHOP_DESC[shopType[curSelectIndex]][0]);
				shop_desc_label[curSelectIndex].setCaption(SHOP_DESC[shopType[curSelectIndex]][1]);
			}
			
			
			cEngine.saveData.goldBoxNum++;
			type=1;
		}
		// Counted for every purchase before the achievement checks, so the first purchase already
		// meets the threshold of 1 for achievement 30.
		cEngine.saveData.buyItemTimes++;
		if(type==2){
			// Counts the slots now at level 3 for the current camp; achievements 34 and 35 need 1
			// and 4 of them. type is then set to 1 so equipment also counts toward the purchase
			// achievements.
			int num=0;
			for(int i=0;i<4;i++){
				if(cEngine.saveData.equipLevel[CurCamp][i]==3){
					num++;
				}
			}
			if(cEngine.saveData.achieveStatus[34]==ACHIEVE_UNDONE&&num>=ACHIEVE_DATA[34][0]){
				mainGamePage.addAchieve(34);
			}
			if(cEngine.saveData.achieveStatus[35]==ACHIEVE_UNDONE&&num>=ACHIEVE_DATA[35][0]){
				mainGamePage.addAchieve(35);
			}
			type=1;
		}
		if(type==1){
			if(cEngine.saveData.achieveStatus[30]==ACHIEVE_UNDONE&&cEngine.saveData.buyItemTimes>=ACHIEVE_DATA[30][0]){
				mainGamePage.addAchieve(30);
			}
			if(cEngine.saveData.achieveStatus[31]==ACHIEVE_UNDONE&&cEngine.saveData.buyItemTimes>=ACHIEVE_DATA[31][0]){
				mainGamePage.addAchieve(31);
			}
		}
		
	}
	
	 @Override
	 public boolean onTouch(int x, int y, int action) {
		    boolean result=false;
		    // Shared buttons get the touch first. The strip only reacts while no popup is open.
		    if(publicPage.onTouch(x, y, action)){
		    	result=true;
		    }else{
		    	 if(popID==NONE){
				    	if (action == MotionEvent.ACTION_DOWN) {
				    		downX=x;
				    		downY=y;
							// Stores the finger position relative to the offset, so dragging moves
							// the strip by exactly the finger's travel.
							moveX=x-activeX;
		                    for(int i=0;i<touchSprite.length;i++){
		                        if(touchSprite[i]!=null){
		                            if(touchSprite[i].touchAreass.contains( x, y)){
		                            	touchSprite[i].isDown=true;
		                            	popSelectIndex=i;
		                            	return true;
		                            }
		                        }
		                    }
						
						} else if (action == MotionEvent.ACTION_MOVE) {
							// Only touches below y 80 drag the strip, which keeps the top bar from
							// scrolling it. Any move clears the highlight.
							if(y>80){
								activeX=x-moveX;
							}	
							popSelectIndex=NONE;
							// Moves of less than 5 pixels on both axes count as jitter and leave
							// the pressed button armed; a larger move under a button disarms it,
							// so dragging never buys.
							if(Math.abs(x-downX)<5&&Math.abs(y-downY)<5){
								return result;
							}
							for(int i=0;i<touchSprite.length;i++){
		                        if(touchSprite[i]!=null){
		                            if(touchSprite[i].touchAreass.contains( x, y)){
		                            	touchSprite[i].isDown=false;
		                            	return true;
		                            }
		                        }
		                    }
						}else if (action == MotionEvent.ACTION_UP) {
							// Clamps the offset to its range on release. For example, activeNum 6
							// gives a minimum of -684.
							activeX =activeX< -(activeNum - 3) * skipX?-(activeNum - 3) * skipX:activeX;
							activeX =activeX>0?0:activeX;
							for(int i=0;i<touchSprite.length;i++){
		                        if(touchSprite[i]!=null){
		                            // A buy needs press and release on the same still-armed
		                            // button; the popup itself is opened later by update.
		                            if(touchSprite[i].touchAreass.contains( x, y)&&touchSprite[i].isDown){
		                            	popSelectIndex=i;
		                            	isShop=true;
		                            	touchSprite[i].isDown=false;
		                            	return true;
		                            }
		                        }
		                    }
						}
					}
		    }
		    return result;
	 }

	@Override
	public boolean onKeyDown() {
		// The back key always leaves the shop for the previous page, whatever popup is open.
		cEngine.transPrevPage();
		return true;
	}
}
