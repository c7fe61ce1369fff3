/*
 * Shared UI helpers for every page: the common background, the top bar with its recharge and back
 * buttons and money/gold counters, the popup dialogs (confirm, sure, notice, story, gift,
 * recharge), and the touch routing between top buttons and the open popup. Popup state lives in
 * static fields of absPage: popID picks the active popup (NONE, -1, means none open),
 * popSelectIndex is the highlighted button and isPopSure marks a finished tap that the update
 * methods consume. callPop lazily loads the popup sprites, pauses the main game and sets popID;
 * exitPop clears that state, and PopRelease frees the sprites and labels. A recharge runs callFee
 * to build the touch rectangles, then fee_touch to pick one, then updateFee1 and startFee, which
 * starts the charge on the UI thread.
 */
package cn.aldavex.godwars;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import cn.aldavex.godswar.pay.MobileInstnse;
import cn.aldavex.pay.DBOperation;

import java.util.Calendar;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;

/**
 * 共用页
 */
public class publicPage implements Constants,DATA,levelCfg
{





	/**
	 * Marker for "no popup" and "no selection" in absPage.popID and absPage.popSelectIndex; touch
	 * and paint code compare against it before indexing arrays with the selection.
	 */
	private static int NONE = -1;
	public static DBOperation db = null;
	public static GameActivity gameActivity = null;
	public static boolean isMedia=true;
	public static boolean isSound=true;
	
	public static boolean Loop = true;
	
	//下面两个变量用于计算每秒刷新频率FPS
	public static int CountFPS = 0;
	public static int CountFPS1 = 0;
	/**
	 * Reference time for the recharge button pulse in paintTopTag, which resets it about every
	 * 3000 ms.
	 */
	public  static long startTime = 0;
	public static LabelTTF FPS_Lable;
	public static Image bgImage;
	/**
	 * Selection ring image for the POP_FEE1 popup; callFee reloads it each time it opens the
	 * popup, and paintPopFee1 draws it at twice its size over the chosen tile.
	 */
	private static Image quan1;
	/**
	 * Indices into pop_label. initPopLabel sizes that array from pop_label_type, so a new index
	 * must also be added there or indexing pop_label with it will fail.
	 */
	private static int label_gold=0;
	private static int label_money=1;
	private static int label_RectStr=2;
	private static int label_Confirm1=3;
	private static int label_Confirm2=4;
	private static int label_Confirm3=5;
	private static int label_Sure1=6;	
	private static int label_Sure2=7;
	private static int label_Notice=8;

	//弹框字的类型
	public static int[]pop_label_type =
		new int[] { label_gold, label_money,
			label_RectStr,label_Confirm1,label_Confirm2,label_Confirm3,label_Sure1,label_Sure2,	label_Notice};
	
	/////////
	public static LabelTTF[] pop_label ;
	public static LabelTTF[] hero_leve_label ;
	
	
	public static int hero_up_leve1=0;
	public static int hero_up_leve2=1;
	public static int hero_up_hp1 = 2;
	public static int hero_up_hp2 = 3;	
	public static int hero_up_Attck1 = 4;
	public static int hero_up_Attck2 = 5;
	public static int hero_up_fyl1 = 6;
	public static int hero_up_fyl2 = 7;
	public static int [] hero_label_type=new int [] {hero_up_hp1,hero_up_hp2,hero_up_leve1,hero_up_leve2,hero_up_Attck1,hero_up_Attck2,hero_up_fyl1,hero_up_fyl2};
	
	/////////////////
	public static cSprite button_sprite;
	
	
	/**
	 * callPop passes this as R, G and B to enableColor on button_sprite; the paint methods switch
	 * the tint on with setMEnableColor(true) for the selected button only.
	 */
	public static int button_color=200;

	
	/**
	 * Indices into pop_pos; pop_type maps each one to itself, so pop_type[pop_fee1] is simply 8.
	 */
	public static int pop_qdqx = 0;
	public static int pop_gb = 1;
	public static int pop_qd = 2;
	public static int pop_jbcz = 3;
	public static int pop_menu = 4;
	public static int pop_qh = 5;
	public static int pop_jl = 6;
	public static int pop_fee = 7;
	public static int pop_fee1 = 8;
	public static int []pop_type=new int []{pop_qdqx,pop_gb,pop_qd,pop_jbcz,pop_menu,pop_qh,pop_jl,pop_fee,pop_fee1};

	/**
	 * {x, y, w, h} per top button, with rows in the order of button_in (0) and button_back (1).
	 */
	public static int [][]ButtonPOS=new int[][]{
		{307, 55, 47, 47},

		{736, 55, 50, 50},
		};
	public static int button_in=0;
	public static int button_back=1;
	public static buttonSprite []buttons;
	/**
	 * Overlay image for the recharge button; paintTopTag changes its scroll, used as a draw scale,
	 * between about 1 and 1.2 to make it pulse.
	 */
	public static buttonSprite button_in2;
	
	
	/**
	 * For each popup type, the {x, y, width, height} of its buttons; callFee turns these into
	 * Rects as (x, y, x+w, y+h). In the pop_fee1 group the first six rows are amount tiles and the
	 * last row is the confirm button.
	 */
	public static int [][][]pop_pos = new int [][][] 
	{
			{			
				{255,313,123,48},
				{422,313,123,48},
			},
			{			
				{339,371,123,48},
			},
			{			
				{340,313,123,48},
			},
			{			
				{206, 313, 123, 48}, 
				{339,313,123,48},
				{473,313,123,48},
				
			},
		
			{
				{303, 177, 198, 48},
				{303, 237, 198, 48},
				{303, 296, 198, 48},
			},
			{			
				{255,371,123,48},
				{421,371,123,48},
			},
			{
				{339, 371, 123, 48},
			}	,										
			{							
				{195, 162, 153, 98},
				{401, 162, 153, 98},
				
				{195, 264, 153, 98},
				{401, 264,  153, 98},
				{339, 359, 123, 48},
			},	
			{	//1010							
				{82, 139, 146, 90},
				{288,139 , 146, 90},
				{514, 139,  146, 90},
				
				{82, 252, 146, 90},
				{288, 252, 146, 90},
				{514, 252, 146, 90},
				{339, 371, 123, 48},
			},	
	};
	
	
	
	
	
	
	/**
	 * Recharge amounts, one row per fee_sf_* / fee_* constant, chosen by fee_num_choose. The row
	 * length sets how many tiles are active and also the selection index of the confirm button.
	 * For example, row 0 has 5 amounts, so tiles 0 to 4 use pop_pos rows 0 to 4, and confirm is
	 * index 5.
	 */
	public static int [][]fee_Num=new int [][]  
		{
		{2,5,10,20,30},
		{4,8,10,15,20,30},
		{4,8,10,15,20,30},
		{2,4,8,10,15,20},
		{6,12,18,38,68,128},
		{4,8,10,15,20,30},
		};
	
	public static final int fee_sf_yd=0;
	public static final int fee_sf_lt=1;
	public static final int fee_sf_dx=2;
	public static final int fee_ayx=3;
	public static final int fee_fz=4;
	public static final int fee_yd=5;
	
	/**
	 * Row of fee_Num in use. paintPopFee1 also picks the panel frame from it, so it must stay
	 * between 0 and 5.
	 */
	public static int fee_num_choose=0;
	
	
	/**
	 * Pulse direction for button_in2: true while the scale grows, false while it shrinks.
	 */
	static boolean isScroll = false;
	
	
	public static void drawString(Graphics g, String text, int color, int fontSize,
			boolean flag, int x, int y, int anchor)
	{
	}
	
	/**
	 * Draws whatever caption and size the label already holds, so it relies on an earlier
	 * drawString or changeLabel.
	 */
	public static void drawString(Graphics g,  int color, int x,
			int y, int anchor,LabelTTF label)
	{
		
		g.setColor(color);
		g.drawLableTTF(label, x, y, anchor);
	}

	
	/**
	 * Sets size and caption right before drawing, so the same LabelTTF can be reused for several
	 * lines in one frame, as paintPopSure does.
	 */
	public static void drawString(Graphics g, String text, int color, int fontSize,
			boolean flag, int x, int y, int anchor,LabelTTF label )
	{		
		
		label.setTextSize(fontSize);
		label.setCaption(text);
		g.setColor(color);
		g.drawLableTTF(label, x, y, anchor);
	}
	/**
	 * Updates a label without drawing it; a later call to the label-only drawString shows the
	 * result.
	 */
	public static void changeLabel(String text, int fontSize,LabelTTF label )
	{		
		
		label.setCaption(text);
		label.setTextSize(fontSize);
		
		
	}
	
	/**
	 * The background is loaded on first use and kept in bgImage, so later calls only draw it;
	 * anchor 20 is TOP|LEFT in lcdui terms.
	 */
	public static void paintPublicBg(Graphics g, int w, int h)
	{
		if (bgImage == null)
		bgImage = Image.createImage("godswar_ui_background1.jpg");
		g.drawImage(bgImage, 0, 0, 20);
	}

	public static void paintSelectFrame(Graphics g, int x, int y, int w, int h)
	{
	}

	/**
	 * Draws each top button at its own position with its scroll value as the scale; nothing is
	 * drawn until buttons has been assigned.
	 */
	public static void paintTopTag(Graphics g, int page)
	{
		// 顶部标签按钮
		if(buttons!=null)
		{
			for (int i=0;i<buttons.length;i++)
			{		
				
					g.drawImage(buttons[i].buttonIco,buttons[i].buttonX, buttons[i].buttonY,36,buttons[i].scroll);
				
			}
		}
	}
	public static void paintFPS(Graphics g)
	{
	}
	public static void paintFPS(Graphics g,cSprite font)
	{
	}
	
	
	/**
	 * Draws the top bar sprite, then the buttons. Index 0 (recharge) is centred on its box with
	 * the pulsing overlay on top, and the other buttons are anchored bottom-centre. The money and
	 * gold counters are drawn last in every case.
	 */
	public static void paintTopTag(Graphics g,cSprite top, int page)
	{
		// 顶部标签按钮
		if(top!=null)
		top.drawFrame(0, 0, 0, g, false, false);
		
		// Top buttons are hidden while the POP_FEE1 recharge popup covers the screen; the counters
		// are still drawn.
		if(absPage.popID != absPage.POP_FEE1)
		{
		for (int i=0;i<buttons.length;i++)
		{					
			if(i<1)//充值键
			{
			g.drawImage(buttons[i].buttonIco,buttons[i].buttonX+buttons[i].buttonW/2, buttons[i].buttonY -buttons[i].buttonH/2,3,1f);
			//判断点击状态给出提示
			if(i==button_in)
			{
				// Pulse timing: between 2000 and 2900 ms after startTime, and only when no popup
				// is open, the scale changes by 0.04 each frame between 1 and 1.2. From 2900 to
				// 3000 ms it holds its value, and at 3000 ms it resets to 1 and the cycle
				// restarts. For example, 1.0 makes isScroll true, so the scale rises 1.04, 1.08 …
				// until it reaches 1.2 and turns back.
				if(System.currentTimeMillis() - startTime >=2000 
						&& System.currentTimeMillis() - startTime <2900
						&& absPage.popID == NONE)
				{
					
					
					if(button_in2.scroll <= 1)
					{
						isScroll = true;
					}
					else if(button_in2.scroll >= 1.2)
					{
						isScroll = false;
					}
					
					if(isScroll)
					{
						button_in2.scroll += 0.04f;
					}
					else
					{
						button_in2.scroll -= 0.04f;
					}
				
				}
				else if(System.currentTimeMillis() - startTime >=3000)
				{
					button_in2.scroll = 1f;
					startTime = System.currentTimeMillis();
				}
				
				
				g.drawImage(button_in2.buttonIco,button_in2.buttonX+button_in2.buttonW/2, button_in2.buttonY- button_in2.buttonH/2,3,button_in2.scroll);
			}
			}
			else if(i>=1)//返回键
			{
			g.drawImage(buttons[i].buttonIco,buttons[i].buttonX+buttons[i].buttonW/2, buttons[i].buttonY ,33,buttons[i].scroll);
			}
		}
		}
		// paintNum with anchor 2 centres the digits on x; base frame 1 means digit d uses frame
		// 1+d of the top sprite.
		paintNum(g,  top, 1, cEngine.saveData.money, 88, 22, 16, 2);
		
		paintNum(g,  top, 1, cEngine.saveData.gold, 254, 22, 16, 2);
	}

	public static void paintPopConfirm(Graphics g, String line1, String line2, String line3)
	{
		paintPopConfirm( g,  line1,  line2,  line3,0f);
	}
	
	/**
	 * When rate is not 0, this draws the rank layout and ignores line2. The buttons are then shifted
	 * down by 59. It reads absPage.interfaceSprite, which callPop only creates on page 4.
	 */
	public static void paintPopConfirm(Graphics g, String line1, String line2, String line3,float rate)
	{
		// Vertical offset for both buttons: 0 in the normal layout and 59 in the rank layout.
		int pox2=0;
		if(rate!=0)
		{
			pox2=59;
		if(absPage.popSprite!=null)
		absPage.popSprite.drawFrame(9, g);
		
		
		String rank;
		// Rank wording changes at 50; the percentage digits drawn below are placed inside the
		// spaces of this text.
		if(rate>50)
			rank="全国有               的人";
		else
			rank="全国只有                的人";
		
		if (line1 != null)
		{
		drawString(g, line1, 0x721d01, 23, true, 400, 70, 17,pop_label[label_Confirm1]);
		}
		if (rank != null)
		{
		drawString(g, rank, 0x721d01, 23, true, 400, 110, 17,pop_label[label_Confirm2]);
		}
		if (line3 != null)
		{
		drawString(g, line3, 0x721d01, 23, true, 400, 140, 17,pop_label[label_Confirm3]);
		}
		
		// Shows rate as a whole part and one decimal digit. Example: rate 37.6 draws 37 and
		// (int)376 % 10 = 6. Above 50 the text changes and the number moves 12 px left.
		int num_x=402;
		if(rate>50)
			num_x-=12;
		
		paintNum(g, absPage.interfaceSprite, 81, (int)rate, num_x-40, 109, 18, 17);
		absPage.interfaceSprite.drawFrame(92, num_x+12, 109, g, false, false);
		paintNum(g, absPage.interfaceSprite, 81, (int)(rate*10)%10, num_x+2, 109, 18, 17);
		absPage.interfaceSprite.drawFrame(91, num_x+39, 109, g, false, false);
		}
		else
		{
		if(absPage.popSprite!=null)
		absPage.popSprite.drawFrame(0, g);
		
		if (line1 != null)
		{
			drawString(g, line1, 0x721d01, 23, true, 400, 190, 17,pop_label[label_Confirm1]);
		}
		if (line2 != null)
		{
			
			drawString(g, line2, 0x721d01, 23, true, 400, 220, 17,pop_label[label_Confirm2]);
		}
		if (line3 != null)
		{
			drawString(g, line3, 0x721d01, 23, true, 400, 250, 17,pop_label[label_Confirm3]);
		}
		}
		
		// popSelectIndex 0 tints the first button (frame 30) and 1 tints the second (frame 31),
		// matching the order of the touch rectangles.
		if (absPage.popSelectIndex == 0)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(30,0, pox2, g, false, false);
		
		if (absPage.popSelectIndex == 1)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(31, 0, pox2, g, false, false);
		

	}
	
	/**
	 * font1 or font2 set to 0 means the default size of 23. When line2 is null or empty, line1
	 * moves down from y 190 to 220, so a single line sits centred in the box.
	 */
	public static void paintPopConfirm(Graphics g, String line1, String line2,int font1,int font2)
	{
		if(absPage.popSprite!=null)
		absPage.popSprite.drawFrame(0, g);
		if (line1 != null )
		{
			pop_label[label_Confirm1].setTextSize(25);
			int pos_y=190;
			if(line2==null||(line2!=null&&line2.equals("")))
				pos_y=220;
			if(font1!=0)
				drawString(g, line1, 0x721d01, font1, true, 400, pos_y, 17,pop_label[label_Confirm1]);
			else
				drawString(g, line1, 0x721d01, 23, true, 400, pos_y, 17,pop_label[label_Confirm1]);
		}
		if (line2 != null)
		{
			if(font2!=0)
				drawString(g, line2, 0x721d01, font2, true, 400, 230, 17,pop_label[label_Confirm2]);
			else
				drawString(g, line2, 0x721d01, 23, true, 400, 230, 17,pop_label[label_Confirm2]);
		}
		if (absPage.popSelectIndex == 0)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(30, g);
		
		if (absPage.popSelectIndex == 1)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(31,g);
	}
	
	
	public static void paintPopConfirm(Graphics g, String line1, String line2)
	{
		paintPopConfirm( g,  line1,  line2,0,0);
	}

	/**
	 * Single-button dialog: frame 2 panel and frame 29 button, which is selection index 0.
	 */
	public static void paintPopSure(Graphics g, String s)
	{
		// 弹出对话框一个确定类型
		absPage.popSprite.drawFrame(2, g);
		drawString(g, s, 0x721d01, 23, true, 400, 220, 17,pop_label[label_Sure1]);
		paintSelectFrame(g, 260, 314, 98, 33);
		if (absPage.popSelectIndex == 0)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(29,g);
	}

	
	/**
	 * Both lines reuse label_Sure1; this works because drawString sets the caption and draws it
	 * right away.
	 */
	public static void paintPopSure(Graphics g, String line1,String line2)
	{
		// 弹出对话框一个确定类型
		absPage.popSprite.drawFrame(2, g);
		
		drawString(g, line1, 0x721d01, 23, true, 400, 200, 17,pop_label[label_Sure1]);
		drawString(g, line2, 0x721d01, 23, true, 400, 230, 17,pop_label[label_Sure1]);
		paintSelectFrame(g, 260, 314, 98, 33);
		if (absPage.popSelectIndex == 0)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(29,g);
	}
	
	/**
	 * The frame 55 panel comes first. The ring is drawn only while the selection is a tile (index
	 * below the row length) and never for the confirm button. It is offset by (-23, -22) from the
	 * tile's top-left corner.
	 */
	public static void paintPopFee1(Graphics g){
		absPage.popSprite.drawFrame(55, g);
		if (absPage.popSelectIndex != NONE&&absPage.popSelectIndex<fee_Num[fee_num_choose].length)
			g.drawImage(quan1,pop_pos[pop_fee1][absPage.popSelectIndex][0]-23,pop_pos[pop_fee1][absPage.popSelectIndex][1]-22,20,2f,Color.argb(0xff, 0xff, 0xff, 0xff));
		
		// Rows 1, 2 and 5 hold the same amounts, so they share panel frame 56.
		switch(fee_num_choose){
		case 0:
			absPage.popSprite.drawFrame(57, g);break;
		case 1:case 2:case 5:
			absPage.popSprite.drawFrame(56, g);break;
		case 3:
			absPage.popSprite.drawFrame(58, g);break;
		case 4:
			absPage.popSprite.drawFrame(59, g);break;
		}
		
		absPage.popSprite.drawFrame(15, 268,71,g,false,false);
		paintNum(g,  absPage.popSprite, 18, cEngine.saveData.gold, 403,75, 20, 2);
		absPage.popSprite.drawFrame(16,468, 71, g, false, false);
		
		//判断确定按钮是否有按下效果
		if (absPage.popSelectIndex == fee_Num[fee_num_choose].length)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(42, g);
	}
	
	/**
	 * Draws one of two recharge popups: POP_FEE1 is the tile grid, and POP_FEE is a 2x2 layout
	 * with four labels.
	 */
	public static void paintPopFee(Graphics g)
	{
		//判断充值页状态
		if(absPage.popID == absPage.POP_FEE1)
		{
			paintPopFee1(g);
		}
		else if(absPage.popID == absPage.POP_FEE)
		{
			int []pox=new int [] {179,370};
			
			//底板
			if(absPage.popSprite!=null)
			absPage.popSprite.drawFrame(8, g);
			//图标板
			if(absPage.feeSprite!=null)
			absPage.feeSprite.drawFrame(0, g);
			//高亮框(选择时)
			if(absPage.selectSprite!=null && absPage.popSelectIndex == 2)
			{
			}
			absPage.feeSprite.drawFrame(0,0,0,g, false, false);
			absPage.popSprite.drawFrame(15, 268,118,g,false,false);

			g.setColor(-1);
			// 2x2 placement: i=0 at (250,232), i=1 at (456,232), i=2 at (250,334), i=3 at
			// (456,334).
			for (int i=0;i<label_fee.length;i++)
			{
				int pox_x=250,pox_y=232;
				if (i==1||i==3)
				{
					pox_x+=206;
				}
				if (i>=2)
				{
					pox_y+=102;
				}
				
				g.drawLableTTF(label_fee[i],pox_x,pox_y, 17);
				
			}
			paintNum(g,  absPage.popSprite,18, cEngine.saveData.gold, 403, 122, 20, 2);
			absPage.popSprite.drawFrame(16, 468, 118, g, false, false);
			//判断确定按钮是否有按下效果
			if (absPage.popSelectIndex == 4)
			{
				button_sprite.setMEnableColor(true);
			}
			button_sprite.drawFrame(42, g);
			
			// A finished charge adds a result dialog on top: feeRet 2 shows success and 3 shows
			// failure.
			if(cEngine.feeRet==2)
				paintPopSure(g,"充值成功");
			else if(cEngine.feeRet==3)
				paintPopSure(g,"充值失败");
			
		}
	}
	//通告弹屏
	public static String noticeStr;
	/**
	 * Draws noticeStr, so it needs callPopNotice or paintPopGift to have set it first. The label
	 * wraps at 300 px, and text longer than 20 characters is raised 15 px so two rows stay
	 * centred.
	 */
	public static void paintPopNotice (Graphics g)
	{
		absPage.popSprite.drawFrame(2, g);
		paintSelectFrame(g, 260, 315, 98, 33);
		
		
		pop_label[label_Notice].setRowWidth(300);
		int addY=0;
		if(noticeStr.length()>20)
			addY=15;
		drawString(g, noticeStr, 0x721d01, 23, true, 400, 220-addY, 17,pop_label[label_Notice]);
		
		if (absPage.popSelectIndex == 0)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(29, g);
	}

	
	public static int paintNum(Graphics g, cSprite num, int frame, int n,
			int x, int y, int w, int anchor)
	{
		return paintNum( g,  num,  frame,  n,  x,  y,  w,  anchor,false);
	}
	
	/**
	 * Draws n with one sprite frame per digit (frame + digit) and returns the width used. Up to
	 * five digits are shown, so larger values show only their last five. Leading zeros in the
	 * first four places are dropped, so 0 still draws one "0". Anchor 1 right-aligns on x, anchor
	 * 2 centres on x, and other values left-align. Each digit adds w before it is drawn, so the
	 * first digit is at x+w. Example: n=305, w=16, anchor 2 gives digits {-,-,3,0,5} and len 48,
	 * so x moves left by 24 and digits land at x+16, x+32 and x+48.
	 */
	public static int paintNum(Graphics g, cSprite num, int frame, int n,
			int x, int y, int w, int anchor,boolean istime)
	{
		//绘制数字，n代表绘制数的值;合适的字体，x，y绘制位置，w字体跳步大小，anchor绘制位置（只针对0,1,2）
		int[] ns = new int[5];
		for (int i = 0; i < 5; i++)
		{
			ns[i] = -1;
		}
		// 拆分数字
		int place = 1;
		int len = 0;
		// place runs 1, 10, …, 10000 while i runs from 4 down to 0, so ns[0] is the ten-thousands
		// digit and ns[4] is the units digit.
		for (int i = 4; i >= 0; i--, place *= 10)
		{
			ns[i] = n % (place * 10) / place;
		}
		// 计算宽单位
		for (int i = 0; i < 4 && ns[i] == 0; i++)
		{
			if (ns[i] == 0)
			{
				ns[i] = -1;
			}
		}
		for (int i = 0; i < 5; i++)
		{
			if (ns[i] != -1)
			{
				len += w;
			}
		}
		// 偏移
		if (1 == anchor)
		{
			x -= len;
		}
		else if (2 == anchor)
		{
			x -= len / 2;
		}
		// 绘制
		if(istime&&n<10){
			// For times below 10 the empty ten-thousands slot is forced to 0, so 7 draws as "07".
			// The alignment offset was already worked out without this digit.
			ns[0]=0; }
		len = 0;
		for (int i = 0; i < 5; i++)
		{

			if (ns[i] != -1)
			{
				len += w;
				num.drawFrame(frame + ns[i], x + len, y, g, false, false);
			}
		}
		return len;
	}
	
	/**
	 * True for six fixed soldier ids and false for all others.
	 */
	public static boolean isSpecialSoldier(int id)
	{
		return id == 0x018 || id == 0x019 || id == 0x01a || id == 0x009 || id == 0x00a || id == 0x00b;
	}
	
	private static Image imgStory;

	/**
	 * Call only after callPopStory has loaded imgStory; it frees the image and then closes the
	 * popup through exitPop.
	 */
	public static void exitStory()
	{
		imgStory.recycle();
		exitPop();
	}

	public static void paintPopStory(Graphics g)
	{
		if (absPage.popID == absPage.POP_STORY)
		{
			// Centres the story image on an 800x480 screen.
			g.drawImage(imgStory, (800 - imgStory.getWidth()) / 2, (480 - imgStory.getHeight()) / 2, 20);

		}
	}

	public static void callPopStory(int index)
	{
		//点开始后生成开始提示弹窗
		if (imgStory != null)
		{
			imgStory.recycle();
		}
		
		// Story images are numbered from 1, so index 0 loads godswar_jq_1.jpg.
		imgStory = Image.createImage("godswar_jq_"+(index + 1)+".jpg");
		
		callPop(absPage.POP_STORY);
	}

	/**
	 * Undoes callPop: clears popID, the selection and isPopSure, and resumes the main game, which
	 * callPop paused. It also frees interfaceSprite, so the next callPop on the map page creates
	 * it again. It always returns true.
	 */
	public static boolean exitPop()
	{

		absPage.popID = NONE;
		absPage.popSelectIndex = NONE;
		absPage.isPopSure = false;
		if (cEngine.getCurPage() == GAME_MAINGAME)
		{
			mainGamePage.gameStatus = GAME_RUN;
		}
		if(absPage.interfaceSprite != null)
			absPage.interfaceSprite.recycle();
		absPage.interfaceSprite = null;
		return true;
	}

	
	/**
	 * Frees the sprites and fee labels shared by popups and sets them to null, so the next callPop
	 * loads them again. interfaceSprite, quan1 and pop_label are not touched here.
	 */
	public static void PopRelease()
	{
		//弹窗内存释放
		if(absPage.popSprite!=null)
		absPage.popSprite.recycle();
		if(absPage.selectSprite!=null)
		absPage.selectSprite.recycle();
		if(absPage.feeSprite!=null)
		absPage.feeSprite.recycle();
		if(button_sprite!=null)
		button_sprite.recycle();
		
		button_sprite=null;
		absPage.popSprite=null;
		absPage.selectSprite=null;
		absPage.feeSprite=null;
		
		if(label_fee!=null)
		{
			for (int i=0;i<label_fee.length;i++)
			{
				label_fee[i].recycle();
			}
		}
		label_fee=null;
		absPage.popID=NONE;
	}

	private static LabelTTF[] label_fee;
	private static  boolean isFaile=false;
		
	
	
/**
 * The caller passes the amount XOR 0xcb6, and XOR with the same mask restores the amount for the
 * log and the switch. The Runnable runs later on the UI thread, so the isFaile handling and the
 * isPopSure reset below run before the charge starts.
 */
public static void startFee(final int in_money) {
        
        Log.e("fee",(in_money^0xcb6)+"::::::::::::::::");
        
        mainGamePage.gameStatus = 1;
        gameActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                MobileInstnse mobile = new MobileInstnse();
                // Only these six unmasked amounts start a charge; any other value falls through
                // and does nothing.
                switch (in_money^0xcb6) {

                case 4:
                    mobile.doCharge(gameActivity, in_money);
                   
                    break;
                case 8:
                    mobile.doCharge(gameActivity, in_money);
                   
                    break;
                case 10:
                    mobile.doCharge(gameActivity, in_money);
                    
                    break;
                case 15:
                    mobile.doCharge(gameActivity, in_money);
                   
                    break;
                case 20:
                    mobile.doCharge(gameActivity, in_money);
                   
                    break;
                case 30:
                    mobile.doCharge(gameActivity, in_money);  
                  
                    break;
                }
            }
        });
        // isFaile is set by callPop when the popup opened over a failed game; here it switches
        // page and the flag is cleared so it only happens once.
        if (isFaile) {
            cEngine.transPage(4, 1);
            isFaile = false;
        }
        
        absPage.isPopSure = false;
        
    }

    /**
     * goldLevelTime packs the day of month in bits 16-23, the hour in bits 8-15 and the minute in
     * bits 0-7; 0 means no time is stored. The result is false only when the stored day is today
     * and the current time is before the stored hour:minute. Example: stored day 5, 14:30 gives
     * false at 14:10 on day 5, and true at 14:30 or on any other day.
     */
    public static boolean isGoldLevelActive() {
        boolean isTime = true;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);
        if (cEngine.saveData.goldLevelTime != 0) {

            int aDay = (cEngine.saveData.goldLevelTime & 0xff0000) >> 16;
            int aHour = (cEngine.saveData.goldLevelTime & 0xff00) >> 8;
            int aMin = cEngine.saveData.goldLevelTime & 0xff;

            if (aDay != day) {
 
            } else {
            
                if (hour < aHour) {
                    isTime = false;
                  
                } else if (hour == aHour) {
                    if (min < aMin) {
                        isTime = false;
                       
                    }
                }
            }
        }
       
        return isTime;
    }
    
    /**
     * Key shortcuts: keys 1 to 4 and 0 switch pages, and key 5 opens the recharge popup. The "new"
     * flags are saved before transPage and restored after it, so they keep their values whatever
     * the page switch does to them.
     */
    public static void updateTopKeyPress()
	{
		int savedFlag = 0;
		int param = 0;
		if (cEngine.isKeyPressed(GAMEKEY_NUM1))
		{
			savedFlag = absPage.newSkill;
			cEngine.transPage(GAME_HERO, param);
			absPage.newSkill = savedFlag;
		}
		else if (cEngine.isKeyPressed(GAMEKEY_NUM2))
		{
			savedFlag = absPage.newSoldier;
			cEngine.transPage(GAME_SOLDIER, param);
			absPage.newSoldier = savedFlag;
		}
		else if (cEngine.isKeyPressed(GAMEKEY_NUM3))
		{
			cEngine.transPage(GAME_SHOP, param);
		}
		else if (cEngine.isKeyPressed(GAMEKEY_NUM4))
		{
			savedFlag = absPage.newAchieve;
			cEngine.transPage(GAME_ACHIEVE, param);
			absPage.newAchieve = savedFlag;
		}
		else if (cEngine.isKeyPressed(GAMEKEY_NUM5))
		{
			callFee();
		}
		else if (cEngine.isKeyPressed(GAMEKEY_NUM0))
		{
			cEngine.transPage(GAME_MAP, param);
		}
		
	}
    
    //获得的奖励
    public static void paintPopGift(Graphics g,final int gift,int leve,boolean goldGift,boolean isExp,int Frame)
    {
    	// abs(gift) sets the number of items, and at most 4 are drawn, 161 px apart. A negative
    	// gift shifts the equipment item index by 2. The shift is undone before gold_nums is
    	// written, so the loop counter is not affected.
    	absPage.popSprite.drawFrame(44, g);
    	absPage.popSprite.drawFrame(Frame, g);	
    	
    	// Price paid for each shown item, filled by the loop and totalled below.
    	int []gold_nums=new int [Math.abs(gift)];
    	
		int pox_x= 82;
		int pox_y=0;
		int add=161;
		int gold=0;
		String price="";
		for (int i=0;i<4&&i<gold_nums.length;i++)
		{
			if(i>0)
			pox_x+=add;
			absPage.popSprite.drawFrame(45,pox_x,pox_y, g, false, false);
			// Gold gifts have a fixed price of 50 and experience gifts 39; equipment prices are
			// summed from SHOP_DATA for each missing level.
			if(goldGift)
			{
				drawString(g, SHOP_DESC[19][0], 0xff00c0, 21, true, pox_x+76, 241, 17,pop_label[label_Notice]);
				drawString(g, SHOP_DESC[19][1], 0xff00c0, 20, true, pox_x+76, 264, 17,pop_label[label_Notice]);
				
				mapPage.NoticeIcon[mapPage.gold_Icon][0].buttonSprit.drawFrame(0, pox_x+42, 152, g, false, false);
				gold=50;
				
			}else 
			{
				if(!isExp){
					if(gift<0)
						i+=2;
				drawString(g, mapPage.equipName[i], 0xff00c0, 21, true, pox_x+76, 241, 17,pop_label[label_Notice]);
				drawString(g, SHOP_DESC[i*3+7+leve-1][1], 0xff00c0, 20, true, pox_x+76, 264, 17,pop_label[label_Notice]);
				int cur_leve=cEngine.saveData.equipLevel[absPage.CurCamp][i+0];
				int cur_x=pox_x+12;
				int cur_y=122;
				
				// Icon placement depends on how many levels are missing: one missing level (or
				// level 1 already owned) shifts the start by 30 px, and two shifts it by 16 px.
				// The loop then draws one icon per level, 28 px right and 24 px down each time,
				// starting from the current level, or from 0 if it is already owned.
				if(leve-cur_leve==1||(cur_leve>=leve&&leve==1))
				{
					cur_x+=30;
					cur_y+=30;
				}else if(leve-cur_leve==2||(cur_leve>=leve&&leve==2))
				{
					cur_x+=16;
					cur_y+=16;
				}
				
				for (int j=(cur_leve>=leve?0:cur_leve);j<leve;j++,cur_x+=28,cur_y+=24)
				{
					mapPage.NoticeIcon[mapPage.equip_Icon][i*3+j].buttonSprit.drawFrame(0, cur_x, cur_y, g, false, false);
					gold+=SHOP_DATA[i*3+7+j][1];
				}
				// If the player already owns this level, the item costs nothing and a frame 54
				// marker is drawn over it.
				if(cur_leve>=leve)
				{
					gold=0;
					absPage.popSprite.drawFrame(54, pox_x+5, 130, g, false, false);
				}
				}
				else
				{
				absPage.popSprite.drawFrame(47,pox_x,pox_y , g, false, false);
				
				drawString(g, "经验值增加2000", 0xff00c0, 17, true, pox_x+76, 264, 17,pop_label[label_Notice]);
				gold=39;
				}
			}
			//画价格
			paintNum(g,  absPage.popSprite, 18, gold, pox_x+50, 295, 16, 0);
			
			if(gift<0&&!goldGift&&!isExp)
				i-=2;
			
			gold_nums[i]=gold;
			gold=0;
		}
		
		//新商品展示
		if(gift<4)
		{
			String []gold_name=new String []{"一袋黄金","圣经"};
			String []gold_discount=new String []{"黄金","经验+"};
			
			int []goldNum=new int []{300,500,1000,1500};
				if(gift<4)
					{
					pox_x+=add;
					absPage.popSprite.drawFrame(46,pox_x,pox_y, g, false, false);
					drawString(g, gold_name[0], 0xff00c0, 23, true, pox_x+76, 250, 17,pop_label[label_Notice]);
					int goldkey=2;
					drawString(g, gold_discount[0]+goldNum[goldkey], 0xff00c0, 23, true, pox_x+76, 275, 17,pop_label[label_Notice]);
					}
		}
		int allgold=0;
		int count=0;
		noticeStr="";
		
		// Builds the sum as "a+b+…=total" in noticeStr and counts the items whose price is not
		// zero.
		for (int i=0;i<gold_nums.length;i++)
		{
			
			//算总价
			noticeStr+=gold_nums[i];
			allgold+=gold_nums[i];
			if(i<gold_nums.length-1)
				noticeStr+="+";
			else
				noticeStr+="=";
			if(gold_nums[i]!=0)
				count++;
		}
		noticeStr+=allgold;
		
		// Bundle discount by the count of priced items: 0 or 1 pays full price, 2 pays 90%, 3 pays
		// 80% and 4 or more pays 70%, each truncated to int. Example: three items totalling 300
		// cost (int)(0.8*300)=240, and 60 is shown as the saving.
		if(count<4)
		{
			if(count<3)
			{
				if(count<2)
				{
					price=allgold+"";
				}else
					price= (int)(0.9*allgold)+"";
			}
			else
				price= (int)(0.8*allgold)+"";
		}else
			price= (int)(0.7*allgold)+"";
		
		mapPage.curGiftGold=Integer.parseInt(price);
		
		
		int pox_z=165;
		drawString(g, noticeStr, 0x721d01, 23, true, pox_z, 341, 4,pop_label[label_Notice]);
		
		if(count<=3)
			pox_z-=10;
		if(count>1)
		{
		// The marker after the sum text assumes about 11 px per character; it moves 10 px left
		// when count is 3 or less.
		absPage.popSprite.drawFrame(53, pox_z+11*noticeStr.length(), 341, g, false, false);
		}
		paintNum(g,  absPage.popSprite, 18, Integer.valueOf(price), 492, 338, 16, 0);
		paintNum(g,  absPage.popSprite, 18, allgold-Integer.valueOf(price), 645, 338, 16, 0);
		if (absPage.popSelectIndex == 0)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(39, 255, 20, g, false, false);
		
		if (absPage.popSelectIndex == 1)
		{
			button_sprite.setMEnableColor(true);
		}
		button_sprite.drawFrame(41, 0, 0, g, false, false);

    	
    }
    
    /**
     * Opens a popup: plays the tip sound and resets the selection and isPopSure. It creates any
     * missing shared sprites, but interfaceSprite only on the map page. It notes a failed game in
     * isFaile, pauses the main game, and keeps the previous popID in prevPopID before setting the
     * new one.
     */
    public static void callPop(int pop_id)
    {
    	Cocos2dxSound.getInstance().playEffect("hero_tips.ogg");
    	absPage.popSelectIndex = NONE;
    	absPage.isPopSure = false;
		//全局sprite，弹窗
		if (absPage.popSprite == null)
		{
			absPage.popSprite = new cSprite(71);
		}
		//对话框，剧情
		if (absPage.selectSprite == null)
		{
			absPage.selectSprite = new cSprite(66);
		}
		//充值弹窗
		if (absPage.feeSprite == null)
		{
			absPage.feeSprite = new cSprite(74);
		}
		
		if (absPage.interfaceSprite == null && cEngine.getCurPage() == GAME_MAP)
		{
			absPage.interfaceSprite = new cSprite(64);
		}
		//按钮弹框
		if (button_sprite == null)
		{
			button_sprite = new cSprite(71);
			button_sprite.enableColor(button_color,button_color,button_color,0xff);
		}
		
		
		//特殊情况：弹窗时钟停止 
		if(mainGamePage.gameStatus==GAME_FAILED)
			isFaile=true;
		
		if (cEngine.getCurPage() == GAME_MAINGAME)
		{
			mainGamePage.gameStatus = GAME_PAUSE;
		}
		
		absPage.prevPopID = absPage.popID;
		absPage.popID = pop_id;

    }
    
    
    
    /**
     * Touch rectangles for the open popup, in selection-index order. callFee overwrites them, and
     * onPopTouch uses them for every non-fee popup while they are not null.
     */
    public static Rect[] touchAreass;
    
    /**
     * Builds one rectangle per amount in the current fee_Num row, plus the confirm rectangle at
     * index row length, then opens POP_FEE1. feeRet is reset so an earlier success or failure
     * result is not shown again.
     */
    public static void callFee()
    {
    	absPage.isPopSure = false;
    	if(quan1!=null)
    		quan1.recycle();
    	quan1=Image.createImage("godswar_ui_quanquan2.png");
    	touchAreass = new Rect[fee_Num[fee_num_choose].length+1];
    	for(int i=0;i<fee_Num[fee_num_choose].length;i++)
    	{
			touchAreass[i] = new Rect(pop_pos[pop_type[pop_fee1]][i][0],
					pop_pos[pop_type[pop_fee1]][i][1],
					pop_pos[pop_type[pop_fee1]][i][0]
							+ pop_pos[pop_type[pop_fee1]][i][2],
					pop_pos[pop_type[pop_fee1]][i][1]
							+ pop_pos[pop_type[pop_fee1]][i][3]);
    	}
    	// Index of the last pop_fee1 row (6), which is always the confirm button whatever the
    	// number of tiles.
    	int len=pop_pos[pop_type[pop_fee1]].length-1;
    	
    	touchAreass[ fee_Num[fee_num_choose].length] = new Rect(
    			 pop_pos[pop_type[pop_fee1]][len][0],
    			 pop_pos[pop_type[pop_fee1]][len][1],
				 pop_pos[pop_type[pop_fee1]][len][0]
						+  pop_pos[pop_type[pop_fee1]][len][2],
						 pop_pos[pop_type[pop_fee1]][len][1]
						+  pop_pos[pop_type[pop_fee1]][len][3]);
    	
    	callPop(absPage.POP_FEE1);
    	absPage.popSelectIndex = NONE;
    	cEngine.feeRet = NONE;
}
    
    /**
     * Runs only after a tap (isPopSure). If a result from the last charge is still set, the popup
     * is closed directly. Otherwise a tile index starts a charge with the masked amount, and any
     * other index (the confirm button) only closes the popup through exitPop. Example: row 1, tile
     * 2 passes 10 XOR 0xcb6, which startFee unmasks to case 10. The method always returns true.
     */
    public static boolean updateFee1()
    {    	
    	if(absPage.isPopSure)
    	{			
    		Log.e("feee",absPage.popID+"fe!!!!!!!!");
    		
    		//充值成功或者失败
    		if(cEngine.feeRet==2 || cEngine.feeRet==3)
    		{
    			absPage.popID = -1;
    		}
    		else
    		{
    		if(absPage.popSelectIndex < fee_Num[fee_num_choose].length 
    				&& absPage.popSelectIndex >= 0)
    		{
		    	startFee(fee_Num[fee_num_choose][absPage.popSelectIndex]^0xcb6);
    		}

    		exitPop();
    		}
    	}
    	return true;
    }
    /**
     * Returns true only when POP_FEE1 or POP_FEE is open, so callers can handle other popups
     * themselves. For POP_FEE, indices 0 to 3 start a charge with fixed masked values and 4 closes
     * the popup.
     */
    public static boolean updateFee()
    {
    	boolean res=false;
    	switch(absPage.popID)
    	{
    	case absPage.POP_FEE1:
			res=updateFee1();
			break;
		
    	case absPage.POP_FEE://2x2
    		if(absPage.isPopSure)
    	{
			
    		if(cEngine.feeRet==2 || cEngine.feeRet==3)
    		{
    			absPage.popID = -1;
    		}
    		else
    		{
    		switch(absPage.popSelectIndex)
    		{
    		case 0:
    			startFee(3252);
    			break;
    		case 1:
    			startFee(3250);
    			break;
    		case 2:
    			startFee(3262);
    			break;
    		case 3:
    			startFee(3260);
    			break;
    		case 4:
    			exitPop();
    			absPage.isPopSure=false;
    			break;
		    	}

    		absPage.popID = NONE;
			absPage.isPopSure = false;
    		}
    	}
    		res=true;
    		break;
    	}
    	return res;
    }
		
    
	
	/**
	 * Stores the text that paintPopNotice draws, then opens the notice popup.
	 */
	public static void callPopNotice (String notic_str)
	{
		noticeStr=notic_str;
		callPop(absPage.POP_NOTICE);
	}
	
	
	//充值弹窗点击处理
	static public boolean fee_touch(int x, int y, int action)
	{
		// Index i follows touchAreass order: tiles first, then confirm. DOWN selects the rectangle
		// under the finger. MOVE keeps the selection only while the finger stays inside that
		// rectangle and clears it otherwise. UP selects the hit rectangle and sets isPopSure for
		// updateFee1. It returns false when no rectangle is hit.
		boolean handled = true;
		if (action == MotionEvent.ACTION_DOWN)
		{
			for (int i = 0; i < touchAreass.length; i++)
			{
				if (touchAreass[i].contains(x, y))
				{
					absPage.popSelectIndex = i;	
					return handled;
				}

			}
			handled = false;
		}
		else if (action == MotionEvent.ACTION_MOVE)
		{
			if (absPage.popSelectIndex != NONE)
			{
				if (touchAreass[absPage.popSelectIndex].contains(x, y))
				{
					return handled;
				}
				absPage.popSelectIndex = NONE;
			}
			handled = false;
		}
		else if (action == MotionEvent.ACTION_UP)
		{
			for (int i = 0; i < touchAreass.length; i++)
			{
				if (touchAreass[i].contains(x, y))
				{
					absPage.popSelectIndex = i;
					absPage.isPopSure = true;
					return handled;
				}
			}
			handled = false;
		}
		else
		{
			handled = false;
		}
		
		return handled;

	}
	
	public static boolean onTouch(int x, int y, int action)
	{

		boolean handled = true;
		
		// While any popup is open, every touch goes to the popup and the top buttons ignore it.
		if (absPage.popID != NONE)
		{
			//弹出对话框点击处理
			if (!onPopTouch(x, y, action))
			{
				handled = false;
			}
		}
		else
		{

			// DOWN on a top button plays the click sound, marks the button pressed and enlarges it
			// to 1.1.
			if (action == MotionEvent.ACTION_DOWN)
			{
				downY=y;
				downX=x;
				if (absPage.popID == absPage.NONE)
				{
					for (int i=0;i<buttons.length;i++)
					{
						if(buttons[i].touchAreass.contains(x, y))
						{
							Cocos2dxSound.getInstance().playEffect("hero_button1.ogg");
							//按下按钮
							
							buttons[i].isDown=true;
							buttons[i].scroll=1.1f;
							return handled;
						}
					}
				}
				handled = false;
			}
			else if (action == MotionEvent.ACTION_MOVE)
			{
				
				// A drag cancels the press only when the finger has moved at least 10 px on both
				// axes at the same time.
				if(Math.abs(y-downY)>=10&&Math.abs(x-downX)>=10)
				{
					for (int i=0;i<buttons.length;i++)
					{
						if(buttons[i].isDown)
						{
							//滚动取消
							
							buttons[i].isDown=false;
							buttons[i].scroll=1f;
							return false;
						}
					}
				}
				handled = false;
			}
			else
			{
				// On UP, the first button whose scale is not 1 is the pressed one. Its scale is
				// reset, and it only acts if the finger is still inside and isDown is set.
				// Recharge opens callFee. Back goes to the main menu from the map or help pages,
				// and to the map from anywhere else.
				if (action == MotionEvent.ACTION_UP && absPage.popID == NONE)
				{	
					for (int i=0;i<buttons.length;i++)
					{		
						
						//回弹
						if(buttons[i].scroll!=1)
						{
							
							buttons[i].scroll=1f;
							if(buttons[i].touchAreass.contains(x, y))
							{
								if(buttons[i].isDown)
								{
									//点击，先确认用户是否点击该按钮
									if(i==button_in)
									{callFee();return handled;}
									else if(i==button_back)
									{
										if(cEngine.getCurPage()==GAME_MAP||cEngine.getCurPage()==GAME_HELP)
										{
											cEngine.transPage(GAME_MAINMENU, 0);
										}	
									else{
										cEngine.transPage(GAME_MAP, 0);
									}
										return handled;
									}
								}
							}
							return handled;		
						}
					}
				}
				handled = false;
			}
		}

		return handled;
	}
	private static int downX;
	private static int downY;
	/**
	 * POP_FEE1 uses fee_touch. Other popups use the shared touchAreass: DOWN selects with a click
	 * sound, and UP selects and sets isPopSure. When DOWN hits nothing, it falls through to the
	 * checks below and ends up returning false.
	 */
	public static boolean onPopTouch(int x, int y, int action)
	{
		boolean handled = true;
		if (absPage.popID == absPage.POP_FEE1)//充值
		{
		handled = fee_touch(x, y, action);
		}
		else
		{
		if (action == MotionEvent.ACTION_DOWN)
		{
			if(touchAreass != null)
			{
			for (int i = 0; i < touchAreass.length; i++)
			{
				if (touchAreass[i].contains(x, y))
				{
					Cocos2dxSound.getInstance().playEffect("hero_button1.ogg");
					absPage.popSelectIndex = i;
					return handled;
				}
			}
			}
		}
		if (action == MotionEvent.ACTION_MOVE)
		{
			if(touchAreass != null)
			{
			// Each rectangle that misses clears the selection and tint until a later rectangle
			// matches, so the result is the first rectangle under the finger, or none.
			for (int i = 0; i < touchAreass.length; i++)
			{
				if (touchAreass[i].contains(x, y))
				{
					absPage.popSelectIndex = i;
					return handled;
				}
				absPage.popSelectIndex = NONE;
				button_sprite.setMEnableColor(false);
			}
			}
		}
		else if (action == MotionEvent.ACTION_UP)
		{
			if(touchAreass != null)
			{
			for (int i = 0; i < touchAreass.length; i++)
			{
				if (touchAreass[i].contains(x, y))
				{
					absPage.popSelectIndex = i;
					absPage.isPopSure = true;
					return handled;
				}
			}
			}
		}
		handled = false;
		}
		return handled;
	}
	
	/**
	 * Creates one LabelTTF per pop_label_type entry; it must run before any popup is drawn, since
	 * every paint method indexes pop_label.
	 */
	public static void initPopLabel()
	{
		pop_label = new LabelTTF[pop_label_type.length];
		
		for (int i=0;i<pop_label_type.length;i++)
		{
			pop_label[i] = Image.createLabelTTF("label.ttf");
		}
	}
	/**
	 * Recycles each created label; the array itself is kept, so initPopLabel must run again before
	 * the labels are used.
	 */
	public static void relessPoplabel()
	{
		if(pop_label!=null)
		{
			for (int i=0;i<pop_label_type.length;i++)
			{
				if(pop_label[i]!=null)
				pop_label[i].recycle();
			}
		}
		else
			return;
	}
}
