/*
 * Shows six help pictures the player swipes through, with a marker for the current page and
 * buttons handled by publicPage. onTouch drags the ActiveX offset with the finger and, on release,
 * sets a slide direction. updateSlide then eases ActiveX each frame either to the neighbouring
 * page or back to ActiveX_old, and update keeps step in range. paint puts page i at x = 400 +
 * ActiveX + 700*i, so page i is centred when ActiveX is -700*i.
 */
package cn.aldavex.godwars;

import android.graphics.Rect;
import android.view.MotionEvent;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class helpPage extends absPage {
	
	public static int [][] ButtonPOS = {
		new int[4],
		{736, 55, 50, 50}	
	};
	private int MAX_STEP = 6;//Main Step
	private int step;//current Step 
	
	private int ActiveX = 0;//移动坐标
	private int ActiveX_old = 0;//滑动开始时的坐标
	
	private int moveX = 0;
	private int downX = 0;
	private int skip_helpX = 700;
	
	private int Slide_State;
	private int Slide_None = 0;//没有滑动
	private int Slide_Left = 1;//左滑
	private int Slide_Right = 2;//右滑
	private int Slide_Skip = 100;//每帧滑动距离
	
	
	private Image[] bg;
	private Image bgStart;
	private cSprite main;
	private cSprite top;
	
	@Override
	public void init() {
		main = new cSprite(69);
		bg = new Image[MAX_STEP];
		for(int i = 0;i<bg.length;i++){
			bg[i] = Image.createImage("godswar_ui_help" + (i + 1) + ".jpg");
		}
		bgStart = Image.createImage("godswar_ui_start.jpg");
		cEngine.sound_play(1, -1, false);
		
		Cocos2dxSound.getInstance().preloadEffect("hero_button2.ogg");
		publicPage.buttons = new buttonSprite[ButtonPOS.length];
		for (int i = 0; i < ButtonPOS.length; i++) {
			publicPage.buttons[i] = new buttonSprite(ButtonPOS[i][0], ButtonPOS[i][1],ButtonPOS[i][2], ButtonPOS[i][3]);
			// The touch area reaches upward from the given y: row 1 covers x 736..786 and y 5..55.
			publicPage.buttons[i].touchAreass = new Rect(ButtonPOS[i][0], ButtonPOS[i][1]-ButtonPOS[i][3], ButtonPOS[i][0]+ButtonPOS[i][2], ButtonPOS[i][1]);
			publicPage.buttons[i].buttonIco = Image.createImage("godswar_ui_button" + i + ".png");
		}
	}
	
	@Override
	public void release() {
		Cocos2dxSound.getInstance().resumeAllEffects();
		main.recycle();
		for(int i = 0;i<bg.length;i++){
			if(bg[i] != null)bg[i].recycle();
		}
		bgStart.recycle();
	}

	@Override
	public void update() {
		updateSlide();
		// Keeps step in 0..MAX_STEP-1 and realigns ActiveX to that page if a slide ran past either
		// end.
		if(step < 0) {step = 0;ActiveX = 0;}
		else if(step >= MAX_STEP) {step = MAX_STEP-1;ActiveX = -step*skip_helpX;}
	}
	
	/**
	 * A slide of more than 700/7 = 100 px that isn't off the last page (left) or the first page
	 * (right) runs on to the full 700 px. It moves 100 px per frame, then 50 px per frame in the
	 * last 120 px, then snaps and changes step. A shorter slide returns to ActiveX_old the same
	 * way, at 100 px per frame beyond 100 px of offset and 50 px within it. Example: released at
	 * -150, the offset goes -250, -350, -450, -550, -650, -700, and step then rises by one.
	 */
	public void updateSlide() {
		if(Slide_State != Slide_None) {
			if(Slide_State == Slide_Left) {
				if(ActiveX-ActiveX_old < -skip_helpX/7 && step != MAX_STEP-1 ){
					if(ActiveX-ActiveX_old <= -skip_helpX) {
						ActiveX = ActiveX_old-skip_helpX;
						ActiveX_old = ActiveX;
						Slide_State = Slide_None;
						step++;
						return ;
					}
					else if(ActiveX-ActiveX_old < -skip_helpX + 120) {
						ActiveX -= Slide_Skip/2;
					}
					else ActiveX -= Slide_Skip;
				} else {
					if(ActiveX-ActiveX_old > 0) {
						ActiveX = ActiveX_old;
						Slide_State = Slide_None;
					}
					else if(ActiveX-ActiveX_old < -100) ActiveX += Slide_Skip;
					else ActiveX += Slide_Skip/2;
				}
			}
			if(Slide_State == Slide_Right) {
				if(ActiveX-ActiveX_old > skip_helpX/7 && step != 0) {
					if(ActiveX-ActiveX_old >= skip_helpX) {
						ActiveX = ActiveX_old+skip_helpX;
						ActiveX_old = ActiveX;
						Slide_State = Slide_None;
						step--;
					}
					else if(ActiveX-ActiveX_old > skip_helpX-120) {
						ActiveX += Slide_Skip/2;
					}
					else ActiveX += Slide_Skip;
				} else {
					if(ActiveX-ActiveX_old < 0) {
						ActiveX = ActiveX_old;
						Slide_State = Slide_None;
					}
					else if(ActiveX-ActiveX_old > 100) ActiveX -= Slide_Skip;
					else ActiveX -= Slide_Skip/2;
				}
			}
		}
	}
	
	private void dealChange() {
		if(step < 0) step = MAX_STEP-1;
		else if(step >= MAX_STEP) step = 0;
	}

	@Override
	public void paint(Graphics g) {
		//bg
		g.drawImage(bgStart, 0, 0, 20);
		g.setColor(0,0,0,150);
		g.fillRect(0,0,800,480);
		//topTag
		publicPage.paintTopTag(g, 6);
		//content
		g.setClip(55,54,689,426);
		//bg
		for(int i = 0;i<bg.length;i++){
			if(bg[i] != null)g.drawImage(bg[i], 400+ActiveX+skip_helpX*i, 240 + (480-bg[i].getHeight())/4,3);
		}
		
		//step
		{
			int x = 318;
			int y = 464;
			int skipX = 29;
			main.drawFrame(8, g);
			// The marker moves 29 px per page, from x 318 on page 0 to 463 on page 5.
			main.drawFrame(7, x+step*skipX,y,g,false,false);
		}
		
		//logo
		g.setClip(0, 0, 0, 0);
		if(main != null) {
			if(step < 3)main.drawFrame(0, g);
			else main.drawFrame(1, g);
		}
	}

	@Override
	public boolean updatePop() {
		//弹出框逻辑
		return true;
	}

	@Override
	public void paintPop(Graphics g) {
		//弹出框
	}

	@Override
	public boolean onTouch(int x, int y, int action) {
		if (publicPage.onTouch(x, y, action)) {
			return true;
		} else {
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// moveX keeps the finger's offset from ActiveX so that ACTION_MOVE drags the pages
				// without a jump.
				moveX = x - ActiveX;
				// While a slide is still animating, downX and ActiveX_old are kept, so the next
				// release is measured from the page the animation started from.
				if(Slide_State == Slide_None) {
					downX = x;
					ActiveX_old = ActiveX;
				}
				break;
			case MotionEvent.ACTION_UP:
				// A release within 5 px of the down point starts no slide, and the pages go back to
				// where the touch found them.
				if(x-downX < -5) Slide_State = Slide_Left;
				if(x-downX >= 5) Slide_State = Slide_Right;
				if(Slide_State == Slide_None) ActiveX = ActiveX_old;
				break;
			case MotionEvent.ACTION_MOVE:
				if(y > 60)ActiveX = x - moveX;
				break;
			default:
				break;
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown() {
		cEngine.transPrevPage();
		return true;
	}
}
