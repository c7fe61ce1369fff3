/*
 * Lets the player pick one of two camps with keys and shows each camp's level progress. Fire
 * stores the choice in CurCamp and opens the map, and NUM0 or the back key returns to the previous
 * page.
 */
package cn.aldavex.godwars;

import javax.microedition.lcdui.Graphics;

public class selectCampPage extends absPage {
	
	/**
	 * Within this class only the length is read, and length minus one (20) is shown as the level
	 * count.
	 */
	public static final int LEVEL_DATA[] = {
		0,
		0,
		0,
		3,
		4,
		1,
		0,
		0,
		3,
		1,
		0,
		4,
		0,
		1,
		0,
		3,
		0,
		1,
		3,
		4,
		2
	};
	
	private cSprite main;
	
	private int index;

	@Override
	public void init() {
		main = new cSprite(67);
		this.index = 0;
		selectSprite = new cSprite(66);
		cEngine.sound_play(1, -1, false);
	}

	@Override
	public void release() {
		main = null;
		selectSprite = null;
	}

	@Override
	public void update() {
		if(cEngine.isKeyPressed(GAMEKEY_LEFT) || cEngine.isKeyPressed(GAMEKEY_RIGHT)){
			// The cursor can leave the first camp only once curLevel[0] equals 20, the last index.
			// After that, left or right toggles index between 0 and 1.
			if(cEngine.saveData.curLevel[0] == (LEVEL_DATA.length-1)) {
				index = index != 0 ? 0 : 1;
			}
		}else if(cEngine.isKeyPressed(GAMEKEY_FIRE)){
			if(index == 0){
				CurCamp = 0;
				cEngine.transPage(GAME_MAP,0);
			}else{
				CurCamp = 1;
				cEngine.transPage(GAME_MAP,0);
			}
		}else if(cEngine.isKeyPressed(GAMEKEY_NUM0)){
			cEngine.transPrevPage();
		}
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0,0,800,480);
		publicPage.paintPublicBg(g, 5, 5);
		
		int x = 0;
		int y = 0;
		// The selection frame sits at x 55 for the first camp and x 328 for the second, and is
		// hidden while a popup is open.
		if(index == 0){x = 55;y = 55;} else {x = 328;y = 55;}
        if(popID == NONE) publicPage.paintSelectFrame(g, x, y, 225, 250);
        
        String level = "关卡进度:";
        int curLevel = cEngine.saveData.curLevel[0];
		// Levels 1 to 9 get a leading zero, so 7 shows as "   07/20". Level 0 and two-digit levels
		// use four spaces instead, as in "    12/20".
		if(curLevel < 10 && curLevel != 0) level += "   0"+curLevel+"/"+(LEVEL_DATA.length - 1);
		else level += "    "+curLevel+"/"+(LEVEL_DATA.length - 1);
		publicPage.drawString(g, level, 0, 16, true, 182, 328, 17);
		int posy = 375;
		publicPage.drawString(g, "圣骑士", 0, 0, true, 182, posy, 17);//圣骑士
		publicPage.drawString(g, "大陆最强骑士", 0, 0, true, 182, 390, 17);
		publicPage.drawString(g, "国境守护者", 0, 8, false, 182, 410, 17);
		publicPage.drawString(g, "人类最后之希望", 0, 8, false, 182, 425, 17);
		
		curLevel = cEngine.saveData.curLevel[1];
		if(curLevel < 10 && curLevel != 0) level = "关卡进度:"+"   0"+curLevel+"/"+(LEVEL_DATA.length - 1);
		else level = "关卡进度:"+"    "+curLevel+"/"+(LEVEL_DATA.length - 1);
		publicPage.drawString(g, level, 0, 16, true, 453, 328, 17);//关卡进度
		publicPage.drawString(g, "黑暗法师", 0, 0, true, 453, posy, 17);//黑暗法师
		publicPage.drawString(g, "恶魔统帅", 0, 0, true, 453, 390, 17);
		publicPage.drawString(g, "黑暗中的幽灵", 0, 8, false, 453, 410, 17);
		publicPage.drawString(g, "混乱与堕落的象征", 0, 8, false, 453, 425, 17);
		
	}

	@Override
	public boolean updatePop() {
		return false;
	}

	@Override
	public void paintPop(Graphics g) {
		
	}

	@Override
	public boolean onTouch(int x, int y, int action) {
		
		return false;
	}

	@Override
	public boolean onKeyDown() {
		cEngine.transPrevPage();
		return true;
	}
}
