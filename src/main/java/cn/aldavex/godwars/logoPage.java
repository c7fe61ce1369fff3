/*
 * Shows the logo on a white screen and fades it in by 5 alpha per frame. It holds the logo for
 * 3000 ms, then fades it out. It then switches to the main menu and starts the map music.
 */
package cn.aldavex.godwars;

import android.graphics.Color;

import javax.microedition.lcdui.GameHelper;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class logoPage extends absPage {

	private static final int STATUS_FADEIN = 0;
	private static final int STATUS_IDLE = 1;
	private static final int STATUS_FADEOUT = 2;

	private static final int FADE_SPEED = 5;
	private static final int IDLE_INTERVAL = 3000;

	private int alpha;

	private Image imgLogo;

	private int status;
	private long timestamp;

	@Override
	public void init() {

		status = STATUS_FADEIN;

		alpha = 0;

		imgLogo = Image.createImage("egame_logo.png");
	}

	@Override
	public void release() {
		imgLogo.recycle();
	}

	@Override
	public void update() {

		switch (status) {
		case STATUS_FADEIN:
			// From alpha 0 this takes 51 frames to reach 255, and then the hold timer starts.
			alpha = GameHelper.clampValue(alpha + FADE_SPEED, 0, 255);
			if (alpha >= 255) {
				status = STATUS_IDLE;
				timestamp = System.currentTimeMillis();
			}
			break;
		case STATUS_IDLE:
			if (System.currentTimeMillis() - timestamp >= IDLE_INTERVAL) {
				status = STATUS_FADEOUT;
			}
			break;
		case STATUS_FADEOUT:
			// The check runs before the decrement, so the page switch comes one frame after alpha
			// reaches 0.
			if (alpha <= 0) {
				cEngine.transPage(GAME_MAINMENU,NONE);//完全透明后切换到下一页
				Cocos2dxMusic.getInstance().playBackgroundMusic("hero_bgm_map.mp3",publicPage.Loop);
			}
			alpha = GameHelper.clampValue(alpha - FADE_SPEED, 0, 255);
			break;
		}
	}
	
	@Override
	public boolean updatePop() {
		return false;
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 800, 480);
		g.drawImage(imgLogo, 400, 140, 17,
				0.2F, Color.argb(255, 255, 255, alpha));
	}

	@Override
	public void paintPop(Graphics g) {}

	@Override
	public boolean onTouch(int x, int y, int action) {
		return false;
	}

	@Override
	public boolean onKeyDown() {
		// The back key returns true without any action.
		return true;
	}
}
