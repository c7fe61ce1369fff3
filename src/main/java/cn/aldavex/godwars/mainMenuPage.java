/*
 * Drives the title screen. Once cEngine reports its data loaded, the page pulses the title image
 * and runs the sound, music and help icons. A tap outside the icons sets index to START, and the
 * next update opens the first game page or the map, chosen from the saved data. A time-over popup
 * rebuilds its touch areas every frame and exits the app once it is confirmed. The back key needs
 * a second press within 2000 ms.
 */
package cn.aldavex.godwars;

import android.graphics.Color;
import android.graphics.Rect;
import android.widget.Toast;

import javax.microedition.lcdui.GameHelper;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;
import android.view.MotionEvent;

public class mainMenuPage extends absPage {
	public static final int START = 0;
	/**
	 * A tap sets this to START. init resets it to -1, so the constructor's value lasts only until
	 * init runs.
	 */
	private int index = -1;

	private static final int STATUS_FADEIN = 0;
	private static final int STATUS_FADEOUT = 2;
	private int status;
	private int alpha;
	private static final int FADE_SPEED = 15;

	/**
	 * Scale of the title image, kept within 0.5..1.1 by updateAlpha.
	 */
	private float scroll = 1;

	private Image bg;
	private Image bg_t1;
	private buttonSprite[] buttons;

	private LabelTTF lanel_Verion;

	/**
	 * Rows are x, y, width and height for the sound, music and help icons, in the order of the
	 * button_* indexes below.
	 */
	private int[][] ButtonPOS = {
			{ 25, 15, 57,57 },
			{ 100, 15, 57,57 },
			{ 730, 15, 57, 57 } };

	private int button_bksound = 1;// 背景音乐
	private int button_sound = 0;// 音效
	private int button_help = 2;//游戏说明

	private int downX = 0;
	private int downY = 0;
	
	private final int POP_TIMEOVER = 0;//试用时间已到

	public mainMenuPage(int index) {
		this.index = index;
	}

	@Override
	public void init() {
		lanel_Verion = Image.createLabelTTF("label.ttf");
		lanel_Verion.setTextSize(16);
		lanel_Verion.setCaption((publicPage.gameActivity.getString(R.string.version_name))+" "+publicPage.gameActivity.getVersion());

		publicPage.initPopLabel();
		status = STATUS_FADEIN;

		index = -1;
		bg = Image.createImage("godswar_ui_start.jpg");
		bg_t1 = Image.createImage("godswar_ui_start1.png");

		if (buttons == null) {
			buttons = new buttonSprite[ButtonPOS.length];
			for (int i = 0; i < ButtonPOS.length; i++) {
				buttons[i] = new buttonSprite(ButtonPOS[i][0], ButtonPOS[i][1],ButtonPOS[i][2], ButtonPOS[i][3]);
				buttons[i].buttonIco = Image.createImage("godswar_icon_button" + i + ".png");
			}
		}
		
		Cocos2dxSound.getInstance().preloadEffect("hero_button1.ogg");
		Cocos2dxSound.getInstance().preloadEffect("hero_startgame.ogg");
		Cocos2dxSound.getInstance().preloadEffect("hero_sound_restart.ogg");
	}

	@Override
	public void release() {
		lanel_Verion.recycle();
		publicPage.relessPoplabel();
		Cocos2dxSound.getInstance().resumeAllEffects();
		bg.recycle();
		bg_t1.recycle();
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].buttonIco.recycle();
		}
		if(selectSprite != null){selectSprite.recycle();selectSprite = null;}
	}

	@Override
	public void update() {
		if(cEngine.isLoadDataOver) {
			// Nothing happens before loading finishes. After that, a START index sends an
			// achieveStatus[0] of 0 to GAME_MAINGAME and any other value to GAME_MAP.
			if(cEngine.isLoadDataOver && index == START) {
				if(cEngine.saveData.achieveStatus[0] == 0){
					cEngine.transPage(GAME_MAINGAME,NONE);
				}else{
					cEngine.transPage(GAME_MAP, 0);
				}
			}
			updateAlpha();
			updatePopTouch();
		}
	}

	/**
	 * Pulses the title image in a loop. STATUS_FADEIN lowers alpha by 15 and scale by 0.01 per
	 * frame until alpha is 0. STATUS_FADEOUT raises both until alpha is 210, then scale resets to
	 * 1.1. Starting from alpha 0, the first frame flips straight to STATUS_FADEOUT, and each leg
	 * then takes 210 / 15 = 14 frames.
	 */
	public void updateAlpha() {
		switch (status) {
		case STATUS_FADEIN:
			scroll = GameHelper.clampValue(scroll-0.01f, 0.5F, 1.1F);
			alpha = GameHelper
					.clampValue(alpha - FADE_SPEED, 0, 210);
			if (alpha == 0) {
				status = STATUS_FADEOUT;
			}
			break;
		case STATUS_FADEOUT:
			scroll = GameHelper.clampValue(scroll+0.01f, 0.5F, 1.1F);
			if (alpha == 210) {
				status = STATUS_FADEIN;
				scroll = 1.1F;
			}
			alpha = GameHelper
					.clampValue(alpha + FADE_SPEED, 0, 210);
			break;
		}
	}

	@Override
	public void paint(Graphics g) {
		if (bg != null)
			g.drawImage(bg, 0, 0, 20);
		if (bg_t1 != null){
			g.drawImage(bg_t1, 400, 353, 3, scroll,Color.argb(255, 255, 255, alpha));
		}
		for (int i = 0; i < buttons.length; i++) {
			// Icons for a disabled sound or music setting are drawn grey.
			if((i == button_sound && !publicPage.isSound) || (i == button_bksound && !publicPage.isMedia)){
				g.drawImageGray(buttons[i].buttonIco,buttons[i].buttonX +(buttons[i].buttonW)/2,buttons[i].buttonY+(buttons[i].buttonH)/2, 3,buttons[i].scroll);
			}else{
				g.drawImage(buttons[i].buttonIco, buttons[i].buttonX+(buttons[i].buttonW)/2,buttons[i].buttonY+(buttons[i].buttonH)/2, 3,buttons[i].scroll);
			}
		}

		paintPop(g);
		g.setColor(0xffffff);
		g.drawLableTTF(lanel_Verion, 695, 455, 0);
	}
	
	@Override
	public boolean updatePop() {
		return false;
	}

	/**
	 * While a popup is open, confirming the time-over popup exits the activity. Its touch
	 * rectangles are rebuilt each frame from pop_pos for the current pop_type entry, as x, y,
	 * x+width, y+height.
	 */
	public boolean updatePopTouch() {
		if(popID != NONE) {
			if(isPopSure) {
				if(popID != NONE) {
					switch (popID) {
					case POP_TIMEOVER:
						publicPage.gameActivity.exit();
						break;
					}
				}
			}
			if(popID == POP_TIMEOVER) {
				publicPage.touchAreass = new Rect[1];
				for(int i = 0;i<publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]].length;i++){
					publicPage.touchAreass[i] = new Rect(
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][0]+publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][2],
							publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][1]+publicPage.pop_pos[publicPage.pop_type[publicPage.pop_qd]][i][3]);
				}
			}
		}
		return false;
	}

	@Override
	public void paintPop(Graphics g) {
		if (popID == POP_TIMEOVER) {
			publicPage.paintPopSure(g,"您的试用时间已到，","请至官网下载最新版本。");
		}
	}

	@Override
	public boolean onTouch(int x, int y, int action) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// With a popup open, this case has no break and falls through into the ACTION_MOVE
			// handling.
			if(popID == NONE) {
				for (int i = 0; i < buttons.length; i++) {
					// A press on an icon enlarges it to 1.2 and marks it down. Any other press
					// plays the start sound and sets index to START for update.
					if (buttons[i].touchAreass.contains(x, y)) {
						downX = x;
						downY = y;
						buttons[i].scroll = 1.2f;
						buttons[i].isDown = true;
						return false;
					}
				}
				Cocos2dxSound.getInstance().playEffect("hero_startgame.ogg", false);
				index = START;
				break;
			}
		case MotionEvent.ACTION_MOVE:
			// Moving 10 px or more along x or y from the down point cancels only the first
			// pressed button found.
			if(Math.abs(x-downX) >= 10 || Math.abs(y-downY) >= 10) {
				for (int i = 0; i < buttons.length; i++) {
					if(buttons[i].isDown) {
						buttons[i].isDown = false;
						buttons[i].scroll = 1.0f;
						break;
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (popID != NONE) {
				publicPage.onPopTouch(x, y, action);
			}
			
			// Every pressed icon is reset, but only icons still under the finger on release act.
			for (int i = 0; i < buttons.length; i++) {
				if(buttons[i].isDown) {
					buttons[i].isDown = false;
					buttons[i].scroll = 1.0f;
				}else{
					continue;
				}
				if (buttons[i].touchAreass.contains(x, y)) {
					if (i == button_sound) {
						// isSound is held true while the feedback effect plays and only then set
						// to the toggled value. Turning sound on plays the restart effect; turning
						// it off plays the button effect.
						boolean enable = !publicPage.isSound;
						publicPage.isSound = true;
						if(enable){
							Cocos2dxSound.getInstance().playEffect("hero_sound_restart.ogg", false);
							
						}else{
							Cocos2dxSound.getInstance().playEffect("hero_button1.ogg", false);
						}
						publicPage.isSound = enable;
					} else if (i == button_bksound) {
						// Music toggles the same way and also starts or stops the map background
						// music.
						publicPage.isMedia = !publicPage.isMedia;
						if(publicPage.isMedia){
							Cocos2dxSound.getInstance().playEffect("hero_sound_restart.ogg", false);
							Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_map.mp3",publicPage.Loop);
						}else{
							Cocos2dxSound.getInstance().playEffect("hero_button1.ogg", false);
							Cocos2dxMusic.getInstance().stopBackgroundMusic();
						}
					}else if(i == button_help){
						cEngine.transPage(GAME_HELP,0);
					}
				}
			}
			break;
		}
		return false;
	}

	private long mExitTime;
	
	@Override
	public boolean onKeyDown() {
        // mExitTime starts at 0, so the first press always shows the toast and returns true. A
        // second press within 2000 ms returns false.
        if((System.currentTimeMillis()-mExitTime) > 2000){
            Toast.makeText(publicPage.gameActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();                                
            mExitTime = System.currentTimeMillis();
            return true;
        }else{
            return false;
        }
	}
}
