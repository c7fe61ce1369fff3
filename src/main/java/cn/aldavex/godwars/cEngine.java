/*
 * Runs the game as a Canvas. Each run() call is one frame: it updates the current page, checks the
 * reward notice, then clears the per-frame key state, and paint() draws that page. transPage swaps
 * pages, keeps a Vector of page indices for Back navigation, and saves progress on every real
 * switch. Progress lives in the static saveData. recordDataSave packs it into a fixed byte layout,
 * hex-encodes it and writes it to filePath, and recordDataLoad must read the fields back in
 * exactly the same order. Touch events and the Back key are passed to the GL thread, and sound
 * calls track one current cSound.
 */
package cn.aldavex.godwars;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cEngine extends Canvas implements Constants, levelCfg
{
	/**
	 * Set in onPause from the music player's current path; onResume only tests it for null.
	 */
	private String mCurrentBackMusic = null;

	/**
	 * Set to the current time on every touch event, whether one pointer or several.
	 */
	private long touchTime = 0;
	public static int GAME_RUN = 0, GAME_PAUSE = 1, GAME_FAILED = 2, GAME_VICTORY = 3, GAME_OVER = 4, GAME_EXIT = 5,
			GAME_CASTING = 6;

	public static final int 				FEE_NONE = 0;
	public static final int 				FEE_DOING = 1;
	public static final int 				FEE_SUCCESS = 2;
	public static final int 				FEE_FAILED = 3;

	/**
	 * Frame counter, raised once per run() call and reset to 0 when it reaches the bound tested
	 * there.
	 */
	public static long system_count = 0;

	/**
	 * versionAdaptive sets isNotSupportSound during onCreate, before sound_init, so every sound_*
	 * method returns at once from then on.
	 */
	private static boolean is_game_quit = false, isNotSupportSound = false;
	public static boolean isLoadDataOver = false;
	/**
	 * Game-key bit mask of presses since the last frame; updateKey zeroes it at the end of each
	 * run().
	 */
	private static int 					currentKeyPressed;
	/**
	 * Bit mask of keys held down; bits are cleared only by keyReleased or clearKey, not per frame.
	 */
	private static int 					currentKeyHold;
	private static final int 			KEY_PRESSED_STACK_SIZE = 8;
	private static final int 			KEY_PRESSED_STACK_RESPONSETIME = 1000;
	/**
	 * Recent pressed masks, newest in the last slot; keyPressed shifts it and updateKey zeroes it
	 * after a pause.
	 */
	private static int[] 				keyPressedStack = new int[KEY_PRESSED_STACK_SIZE];
	private static long 				keyHoldStartTime;
	private static long 				lastKeyPressedTime;
	/**
	 * curPage and curPageIndex are replaced together in transPage; curPage can be null if
	 * transPage gets an index its switch does not handle.
	 */
	private static absPage 				curPage;
	private static int 					curPageIndex = 0;
	/**
	 * Back-navigation history of page indices, stored as Integer objects.
	 */
	public static Vector 				vPage;
	/**
	 * Param from the latest transPage call; transPrevPage passes it to whichever page it goes back
	 * to.
	 */
	private static int 					prevPageParam;
	public static int 					feeRet = FEE_NONE;
	public static int 					feeMoney;

	private static long time_start, time_taken;

	private static boolean msCreated = false;

	public static RecordData 			saveData;
	/**
	 * Default save location; the two-argument constructor replaces it.
	 */
	private static String 				filePath = "mnt/sdcard/YXWD.txt";
	public static String sourcePath = "" ;
	/**
	 * The context must be a GameActivity, or the cast throws ClassCastException.
	 */
	public cEngine(Context tContext)
	{
		super(tContext);
		publicPage.gameActivity = (GameActivity) tContext;
	}

	public cEngine(Context tContext, String mfilepath)
	{
		super(tContext);
		publicPage.gameActivity = (GameActivity) tContext;
		// mfilepath is joined to the file name with no separator added, so it must already end
		// with one for the save file to sit inside that directory.
		sourcePath = mfilepath ;
		filePath = mfilepath + "YXWD.property";
	}

	public void SetContext(Context tContext)
	{
		publicPage.gameActivity = (GameActivity) tContext;
	}

	/**
	 * The game is marked paused only once mainGamePage.isStudyOver is set. The music path is read
	 * before pausing.
	 */
	public void onPause()
	{
		if (mainGamePage.isStudyOver)
			mainGamePage.gameStatus = GAME_PAUSE;
		mCurrentBackMusic = Cocos2dxMusic.getInstance().getmCurrentPath();
		Log.e("onPause", "pause");
		Cocos2dxMusic.getInstance().pauseBackgroundMusic();
	}

	public void onResume()
	{
		Log.e("onResume", "resume");
		// The pause menu opens on resume only in the main game, with no popup showing, when the
		// round is neither won nor lost and isStudyOver is set.
		if (getCurPage() == GAME_MAINGAME && absPage.popID == absPage.NONE
				&& mainGamePage.gameStatus != GAME_VICTORY && mainGamePage.gameStatus != GAME_FAILED
				&& mainGamePage.isStudyOver)
		{
			publicPage.callPop(mainGamePage.POP_MENU);
			mainGamePage.gameStatus = GAME_PAUSE;
		}
		Cocos2dxMusic.getInstance().resumeBackgroundMusic();
		if (mCurrentBackMusic == null)
		{
			return;
		}
	}
	
	/**
	 * False by default, so run() does not sleep unless setFpsLimited(true) has been called.
	 */
	private static boolean mEnabelFPSLimited = false;
	public static void setFpsLimited(boolean limited){
		mEnabelFPSLimited = limited ;
	}

	/**
	 * Synchronized on the engine, the same lock onKeyDown takes for Back. updateKey runs last, so
	 * the page sees this frame's presses before they are cleared. An exception is printed, and
	 * super.run() is still reached.
	 */
	public synchronized void run()
	{
		try
		{
			time_start = System.currentTimeMillis();
			system_count = system_count < 2432902008176640000L ? system_count + 1 : 0;
			updateGameState();
			updateReawordNotice();
			updateKey();
			// Sleeps only for what is left of the frame budget. For example, a 40 ms budget with
			// 15 ms spent sleeps 25 ms; an overlong frame does not sleep.
			if(mEnabelFPSLimited){
				time_taken = System.currentTimeMillis() - time_start;
				if (time_taken < TIME_PER_FRAME)
					Thread.sleep(TIME_PER_FRAME - time_taken);
			}
		}
		catch (Exception ex)
		{
            ex.printStackTrace();
		}
		super.run();
	}

	/**
	 * The label and start time are set on every call. Everything else runs once per process,
	 * guarded by the static msCreated. saveDataInit must allocate the arrays before recordDataLoad
	 * fills them. If read() returns null or bad data, the defaults stay.
	 */
	public void onCreate(Graphics g)
	{
		publicPage.FPS_Lable = Image.createLabelTTF("label.ttf");
		publicPage.startTime = System.currentTimeMillis();
		if (!msCreated)
		{
			versionAdaptive();
			cEngine.sound_init();
			saveData = new RecordData();
			saveDataInit();
			recordDataLoad(read());
			vPage = new Vector();
			// The history starts with one entry, 0, and the main menu opened here is not pushed
			// onto it.
			vPage.addElement(new Integer(0));
			curPageIndex = GAME_MAINMENU;
			curPage = new mainMenuPage(0);
			curPage.init();
			cEngine.getCurPage();
			msCreated = true;
		}
	}
	/**
	 * onTouchEvent divides by these to scale touches, so they must be set before touches arrive.
	 */
	public void onSizeChanged(int w,int h){
		devwidth = w;
        devheight = h;
	}

	public void paint(Graphics g)
	{
		paintGameState(g);
	}
	
    public static int devwidth = 0;
    public static int devheight = 0;
	private void versionAdaptive()
	{
		isNotSupportSound = true;
	}

	protected void paintGameState(Graphics g)
	{
		if(curPage != null){
			curPage.paint(g);
		}
	}

	protected void updateGameState()
	{
		if(curPage != null)
		{
			curPage.update();
		}
	}

	/**
	 * Runs each frame. It fires only when the gold level is active and goldLevelTime is nonzero,
	 * and only away from page 0, the main menu and the main game. Zeroing goldLevelTime makes the
	 * toast show once. The zero is written to disk at the next recordDataSave. The Toast must be
	 * built on the UI thread, hence runOnUiThread.
	 */
	private void updateReawordNotice()
	{
		if(publicPage.isGoldLevelActive() && saveData.goldLevelTime != 0)
		{
			if(getCurPage() == GAME_MAINGAME
			|| getCurPage() == GAME_MAINMENU
			|| getCurPage() == 0)
				return ;
			saveData.goldLevelTime = 0 ;
			publicPage.gameActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(publicPage.gameActivity, "奖励关卡已重新开启，现在前往赚取黄金吧!",
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Sets defaults before any load. actorLevel is 0 for indices 0, 15, 30, 31 and special
	 * soldiers, and -1 for the rest. Each soldierTypeButton row is -1 except its first slot (15
	 * and 0). The other arrays are sized to the counts recordDataSave writes, and Java fills them
	 * with zeros.
	 */
	private void saveDataInit()
	{
		saveData.actorLevel = new byte[32];
		for (int i = 0; i < 32; i++)
		{
			if (!publicPage.isSpecialSoldier(i) && i != 30 && i != 31
					&& i != 15 && i != 0)
				saveData.actorLevel[i] = -1;
			else
				saveData.actorLevel[i] = 0;
		}

		saveData.soldierTypeButton = new byte[2][5];
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 5; j++)
			{
				saveData.soldierTypeButton[i][j] = -1;
			}
		saveData.soldierTypeButton[0][0] = 15;
		saveData.soldierTypeButton[1][0] = 0;

		saveData.curLevel = new byte[2];
		saveData.exp = new int[2];
		saveData.equipLevel = new byte[2][4];
		saveData.skillLevel = new byte[12];
		saveData.achieveStatus = new byte[36];
		saveData.gift_bool = new byte[4];

		for (int i = 0; i < 36; i++)
			saveData.achieveStatus[i] = 0;
		isLoadDataOver = true;
	}

	public static void transPrevPage()
	{
		// With one entry this does nothing. The previous page's entry is taken off too, because
		// transPage pushes it again.
		if (vPage.size() > 1)
		{
			vPage.removeElementAt(vPage.size() - 1);
			Integer cur = (Integer) vPage.elementAt(vPage.size() - 1);
			vPage.removeElementAt(vPage.size() - 1);
			transPage(cur.intValue(), prevPageParam);
		}
	}

	public static int getCurPage()
	{
		return curPageIndex;
	}

	/**
	 * Reopening the current page does nothing except for the main game, which is released and
	 * reinitialized; that path skips the save. On a real switch, the old page and its popups are
	 * released before the new page is built.
	 */
	public static void transPage(int newPage, int param)
	{
		absPage.isPopSure = false;
		if (curPageIndex == newPage){
			if (curPageIndex == GAME_MAINGAME){
				curPage.release();
				curPage.init();
			}
			return;
		}

		// Index 2 is never pushed, so transPrevPage never goes back to it.
		if (newPage != 2){
			vPage.addElement(new Integer(newPage));
		}
		if (curPage != null){
			curPage.release();
			publicPage.PopRelease();
			curPage = null;
		}

		prevPageParam = param;
		curPageIndex = newPage;

		switch (newPage){
					case 0:
						curPage = new logoPage();
						curPage.init();
					break;
					case GAME_MAINGAME:
						curPage = new mainGamePage(param);
						curPage.init();
					break;
					case GAME_MAINMENU:
						curPage = new mainMenuPage(param);
						curPage.init();
					break;
					case GAME_MAP:
						// Any nonzero param becomes true.
						curPage = new mapPage(param != 0);
						curPage.init();
					break;
					case 5:
						curPage = new downPage();
						curPage.init();
					break;
					case GAME_HELP:
						curPage = new helpPage();
						curPage.init();
					break;
					case GAME_HERO:
						curPage = new heroPage();
						curPage.init();
					break;
					case GAME_SOLDIER:
						curPage = new soldierPage();
						curPage.init();
					break;
					case GAME_SHOP:
						curPage = new shopPage();
						curPage.init();
					break;
					case GAME_ACHIEVE:
						curPage = new achievePage();
						curPage.init();
					break;
		}

		// Saves on every real page switch, so progress changed on a page is written when leaving
		// it.
		recordDataSave();
	}

	/**
	 * Unknown codes map to 0, so keyPressed ORs in no bits for them. Code 11 acts as cancel, like
	 * MY_KEY_BACK.
	 */
	protected int getGameKey(int keyCode)
	{
		int gameKey = 0;
		switch (keyCode)
		{

		case MY_KEY_UP_ARROW: {
			gameKey = GAMEKEY_UP;
			break;
		}
		case MY_KEY_DOWN_ARROW: {
			gameKey = GAMEKEY_DOWN;
			break;
		}
		case MY_KEY_LEFT_ARROW: {
			gameKey = GAMEKEY_LEFT;
			break;
		}
		case MY_KEY_RIGHT_ARROW: {
			gameKey = GAMEKEY_RIGHT;
			break;
		}
		case MY_KEY_FIRE: {
			gameKey = GAMEKEY_FIRE;
			break;
		}
		case MY_KEY_9: {
			gameKey = GAMEKEY_NUM9;
			break;
		}
		case MY_KEY_0: {
			gameKey = GAMEKEY_NUM0;
			break;
		}
		case MY_KEY_BACK:
		case 11: {
			gameKey = GAMEKEY_CANCEL;
			break;
		}
		case MY_KEY_1: {
			gameKey = GAMEKEY_NUM1;
			break;
		}
		case MY_KEY_2: {
			gameKey = GAMEKEY_NUM2;
			break;
		}
		case MY_KEY_3: {
			gameKey = GAMEKEY_NUM3;
			break;
		}
		case MY_KEY_4: {
			gameKey = GAMEKEY_NUM4;
			break;
		}
		case MY_KEY_5: {
			gameKey = GAMEKEY_NUM5;
			break;
		}
		case MY_KEY_6: {
			gameKey = GAMEKEY_NUM6;
			break;
		}
		case MY_KEY_7: {
			gameKey = GAMEKEY_NUM7;
			break;
		}
		case MY_KEY_8: {
			gameKey = GAMEKEY_NUM8;
			break;
		}
		}
		return gameKey;
	}

	public static boolean testFlag(int a, int mask)
	{
		return (a & mask) != 0;
	}

	/**
	 * Scales device pixels to the SCREEN_WIDTH×SCREEN_HEIGHT space. With SCREEN_WIDTH 800 and
	 * devwidth 1600, a touch at x=1000 becomes 500. Multi-pointer events are not passed on and
	 * return false.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean handled = false;

		final int x = (int) (event.getX()*SCREEN_WIDTH/devwidth);
		final int y = (int) (event.getY()*SCREEN_HEIGHT/devheight);
		final int action = event.getAction();
		if (event.getPointerCount() > 1)
		{
			touchTime = System.currentTimeMillis();
		}
		else
		{
			handled = true;

			touchTime = System.currentTimeMillis();
			if (event.getPointerCount() == 1)
			{
				// The page is handled on the GL thread. curPage is checked there because a page
				// switch can happen before the Runnable runs.
				runOnGLThread(new Runnable() {
					public void run() {

						if (curPage != null)
							curPage.onTouch(x, y, action);

					}
				});

			}
		}
		return handled ;

	}

	/**
	 * A repeat counts as a fresh press, but it does not restart the hold timer because the key is
	 * already held.
	 */
	protected void keyRepeated(int keyCode)
	{

		keyPressed(keyCode);

	}


	/**
	 * A press within 1000 ms of the last one shifts the stack left. A later press only overwrites
	 * the newest slot, since updateKey has usually zeroed the rest. Two presses in one frame leave
	 * their OR in the newest slot, because currentKeyPressed builds up until the frame ends.
	 */
	protected void keyPressed(int keyCode)
	{

		keyCode = Math.abs(keyCode);
		long currentTime = System.currentTimeMillis();
		int keyGame = getGameKey(keyCode);
		if (!testFlag(currentKeyHold, keyGame))
			keyHoldStartTime = currentTime;
		currentKeyPressed |= keyGame;
		currentKeyHold |= keyGame;

		if (currentTime - lastKeyPressedTime < KEY_PRESSED_STACK_RESPONSETIME)
		{
			for (int i = 0; i < keyPressedStack.length - 1; i++)
				// shift
				keyPressedStack[i] = keyPressedStack[i + 1];
		}
		keyPressedStack[keyPressedStack.length - 1] = currentKeyPressed;

		lastKeyPressedTime = currentTime;
	}

	protected void keyReleased(int keyCode)
	{

		// XOR with 0xFFFFFFFF is bitwise NOT, so only this key's bit is cleared.
		currentKeyHold &= (getGameKey(Math.abs(keyCode)) ^ 0xFFFFFFFF);
	}

	protected static boolean isKeyPressed(int gameKeyFlag)
	{

		return (currentKeyPressed & gameKeyFlag) != 0;
	}

	protected boolean isAnyKeyPressed()
	{
		return currentKeyPressed != 0;
	}

	protected static boolean isKeyHeld(int gameKeyFlag)
	{
		return (currentKeyHold & gameKeyFlag) != 0;
	}

	/**
	 * Measured from the last key that became newly held. Returns 0 when nothing is held.
	 */
	protected long getKeyHeldTime()
	{
		if (currentKeyHold != 0 && keyHoldStartTime != 0)
			return System.currentTimeMillis() - keyHoldStartTime;
		else
			return 0;
	}

	protected void clearKey(int gameKeyFlag)
	{
		currentKeyPressed &= ((gameKeyFlag) ^ 0xFFFFFFFF);
		currentKeyHold &= ((gameKeyFlag) ^ 0xFFFFFFFF);
	}

	protected void clearKey()
	{
		currentKeyPressed = currentKeyHold = 0;
	}

	/**
	 * Returns the live array, but clearKeyStack replaces it, so a reference taken earlier stops
	 * seeing updates.
	 */
	protected int[] getKeyStack()
	{
		return keyPressedStack;
	}

	protected void clearKeyStack()
	{
		keyPressedStack = new int[KEY_PRESSED_STACK_SIZE];
	}

	/**
	 * Pressed bits last exactly one frame. The stack is wiped once more than 1000 ms have passed
	 * since the last press.
	 */
	private void updateKey()
	{
		currentKeyPressed = 0;
		// reset keyPressedStack
		if (System.currentTimeMillis() - lastKeyPressedTime > KEY_PRESSED_STACK_RESPONSETIME)
		{
			for (int i = 0; i < keyPressedStack.length; i++)
				keyPressedStack[i] = 0;
		}
	}

	/**
	 * Palette run-length decoding. A control byte n above 127 means n−128 literal palette indices
	 * follow. Otherwise the next byte is one index repeated n times. For example, {3, 5, 130, 1,
	 * 2} gives pal[5] three times, then pal[1] and pal[2]. Bytes are masked with 0xFF, so indices
	 * run from 0 to 255.
	 */
	public static Image DecodeImage(int[] pal, byte[] map, int imageWidth, int imageHeight)
	{
		if (map.length == 1)
		{
			int[] dst = new int[1];
			// The single byte, sign-extended, is used as the pixel value itself, not as a palette
			// index.
			dst[0] = map[0];
			return Image.createRGBImage(dst, imageWidth, imageHeight, true);
		}
		int ti = 0;
		int di = 0;
		int bufEnd = imageWidth * imageHeight;
		int[] dst = new int[bufEnd];
		while (di < bufEnd)
		{
			int n = map[ti++] & 0xFF;
			int t;
			if (n > 127)
			{
				n -= 128;
				while (n-- > 0)
				{
					dst[di++] = pal[map[ti++] & 0xFF];
				}
			}
			else
			{
				t = pal[map[ti++] & 0xFF];
				while (n-- > 0)
					dst[di++] = t;
			}
		}
		return Image.createRGBImage(dst, imageWidth, imageHeight, true);

	}

	protected static int volumeMax;
	protected static int soundCurrent;
	protected static cSound[] sound;

	/**
	 * Loads SOUND_AMOUNT clips named by index ("0.wav", "1.wav", ...). soundCurrent −1 means none
	 * is current.
	 */
	public static void sound_init()
	{
		if (isNotSupportSound)
			return;
		sound = new cSound[SOUND_AMOUNT];
		for (int i = 0; i < SOUND_AMOUNT; i++)
			sound[i] = new cSound(i + ".wav");
		soundCurrent = -1;
		volumeMax = SOUND_VOLUME_MAX_DEFAULT;
	}

	/**
	 * A different current sound is stopped first. With volume above 0, id starts unless it is
	 * already current and breakSame is false. With volume 0, id is stopped only if it was current.
	 */
	public static void sound_play(int id, int loop, boolean breakSame)
	{
		if (isNotSupportSound)
			return;
		if (soundCurrent >= 0 && soundCurrent != id)
			sound[soundCurrent].stop();
		if (volumeMax > 0)
		{
			if (breakSame || soundCurrent != id)
			{
				sound[id].start(loop, volumeMax);
				soundCurrent = id;
			}
		}
		else if (soundCurrent == id)
		{
			sound[id].stop();
			soundCurrent = -1;
		}

	}

	public static void sound_stop()
	{
		if (isNotSupportSound)
			return;
		if (sound != null && soundCurrent >= 0 && sound.length > soundCurrent)
		{
			if (sound[soundCurrent] != null)
			{
				sound[soundCurrent].stop();
				soundCurrent = -1;
			}
		}
	}

	public static void sound_pause()
	{
		if (isNotSupportSound)
			return;
		if (sound != null && soundCurrent >= 0 && sound.length > soundCurrent)
		{
			if (sound[soundCurrent] != null)
			{
				sound[soundCurrent].pause();
			}
		}
	}

	public static void sound_resume()
	{
		if (isNotSupportSound)
			return;
		if (sound != null && soundCurrent >= 0 && sound.length > soundCurrent)
		{
			if (sound[soundCurrent] != null)
			{
				sound[soundCurrent].resume();
			}
		}
	}

	/**
	 * Keeps the current sound going while the volume is above 0 and its loop count is nonzero.
	 * Otherwise sound_stop clears it.
	 */
	public static void sound_update()
	{
		if (isNotSupportSound)
			return;
		if (volumeMax > 0 && sound != null && soundCurrent >= 0
				&& sound.length > soundCurrent
				&& sound[soundCurrent].getLoopCount() != 0)
		{
			sound[soundCurrent].update(volumeMax);
			sound_resume();
		}
		else
			sound_stop();
	}

	public void sound_setVolume(int volume)
	{
		if (isNotSupportSound)
			return;
		// volumeMax is set first, so setVolume receives the same value for both arguments.
		volumeMax = volume;
		if (sound != null && soundCurrent >= 0 && soundCurrent < sound.length)
			sound[soundCurrent].setVolume(volume, volumeMax);
	}

	/**
	 * Layout, 144 bytes: actorLevel 32, curLevel 2, soldierTypeButton 10 (row by row), equipLevel
	 * 8, skillLevel 12, achieveStatus 36, gift_bool 4, then ten one-byte counters. After that,
	 * big-endian: killedMonster, usedMoney, gold (2 each), money (4), exp[0], exp[1] (2 each),
	 * goldLevelTime, downStause, downLoadSize, downfileSize (4 each). recordDataLoad requires the
	 * decoded length to equal RecordData.LENGTH.
	 */
	public static boolean recordDataSave()
	{
		int index = 0;
		byte[] stringByte = new byte[RecordData.LENGTH];
		for (int i = 0; i < 32; i++)
		{

			stringByte[index++] = saveData.actorLevel[i];

		}

		for (int i = 0; i < 2; i++)
		{

			stringByte[index++] = saveData.curLevel[i];

		}

		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 5; j++)
				stringByte[index++] = saveData.soldierTypeButton[i][j];
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 4; j++)
				stringByte[index++] = saveData.equipLevel[i][j];

		for (int i = 0; i < 12; i++)
			stringByte[index++] = saveData.skillLevel[i];
		for (int i = 0; i < 36; i++)
			stringByte[index++] = saveData.achieveStatus[i];
		for (int i = 0; i < 4; i++)
			stringByte[index++] = saveData.gift_bool[i];
		stringByte[index++] = saveData.xuepingTimes;
		stringByte[index++] = saveData.nengliangTimes;
		stringByte[index++] = saveData.kuangnuTimes;
		stringByte[index++] = saveData.relifeTimes;
		stringByte[index++] = saveData.wushiTimes;
		stringByte[index++] = saveData.hutiTimes;
		stringByte[index++] = saveData.callSoldierTimes;
		stringByte[index++] = saveData.buyItemTimes;
		stringByte[index++] = saveData.castTimes;
		stringByte[index++] = saveData.goldBoxNum;

		// Two-byte fields keep only the low 16 bits. For example, 70000 (0x11170) is stored as
		// 0x1170, which is 4464.
		int value = saveData.killedMonster;
		stringByte[index++] = (byte) ((value & 0xFF00) >> 8);
		stringByte[index++] = (byte) (value & 0x00FF);
		value = saveData.usedMoney;
		stringByte[index++] = (byte) ((value & 0xFF00) >> 8);
		stringByte[index++] = (byte) (value & 0x00FF);
		value = saveData.gold;
		stringByte[index++] = (byte) ((value & 0xFF00) >> 8);
		stringByte[index++] = (byte) (value & 0x00FF);
		value = saveData.money;
		// Money keeps all 32 bits. For example, 300 is stored as 00 00 01 2C.
		stringByte[index++] = (byte) ((value & 0xFF000000) >> 24);
		stringByte[index++] = (byte) ((value & 0x00FF0000) >> 16);
		stringByte[index++] = (byte) ((value & 0xFF00) >> 8);
		stringByte[index++] = (byte) (value & 0x00FF);
		value = saveData.exp[0];
		stringByte[index++] = (byte) ((value & 0xFF00) >> 8);
		stringByte[index++] = (byte) (value & 0x00FF);
		value = saveData.exp[1];
		stringByte[index++] = (byte) ((value & 0xFF00) >> 8);
		stringByte[index++] = (byte) (value & 0x00FF);
int gtime = saveData.goldLevelTime;
	stringByte[index++] = (byte) ((gtime & 0xFF000000) >> 24);
	stringByte[index++] = (byte) ((gtime & 0x00FF0000) >> 16);
	stringByte[index++] = (byte) ((gtime & 0x0000FF00) >> 8);
	stringByte[index++] = (byte) ((gtime & 0x000000FF));
		int stause = saveData.downStause;
		stringByte[index++] = (byte) ((stause & 0xFF000000) >> 24);
		stringByte[index++] = (byte) ((stause & 0x00FF0000) >> 16);
		stringByte[index++] = (byte) ((stause & 0x0000FF00) >> 8);
		stringByte[index++] = (byte) ((stause & 0x000000FF));

		int downLoadSize = saveData.downLoadSize;
		stringByte[index++] = (byte) ((downLoadSize & 0xFF000000) >> 24);
		stringByte[index++] = (byte) ((downLoadSize & 0x00FF0000) >> 16);
		stringByte[index++] = (byte) ((downLoadSize & 0x0000FF00) >> 8);
		stringByte[index++] = (byte) ((downLoadSize & 0x000000FF));

		int downfileSize = saveData.downfileSize;
		stringByte[index++] = (byte) ((downfileSize & 0xFF000000) >> 24);
		stringByte[index++] = (byte) ((downfileSize & 0x00FF0000) >> 16);
		stringByte[index++] = (byte) ((downfileSize & 0x0000FF00) >> 8);
		stringByte[index++] = (byte) ((downfileSize & 0x000000FF));

		// Each byte becomes two uppercase hex digits, so the file holds twice as many characters
		// as there are bytes.
		String s = byteToString(stringByte);

		return saveFile(s);
	}

	/**
	 * With a null input, bad hex length or wrong size, saveData is left as it was. Otherwise
	 * fields are read in the order recordDataSave writes them.
	 */
	public boolean recordDataLoad(String s)
	{
		if (s == null)
			return false;
		byte[] data = stringToByte(s);
		if (data == null)
			return false;
		if (data.length != RecordData.LENGTH)
			return false;
		int index = 0;
		for (int i = 0; i < 32; i++)
		{
			saveData.actorLevel[i] = data[index++];

		}

		for (int i = 0; i < 2; i++)
		{
			saveData.curLevel[i] = data[index++];

		}
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 5; j++)
				saveData.soldierTypeButton[i][j] = data[index++];

		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 4; j++)
				saveData.equipLevel[i][j] = data[index++];

		for (int i = 0; i < 12; i++)
			saveData.skillLevel[i] = data[index++];
		for (int i = 0; i < 36; i++)
			saveData. achieveStatus[i] = data[index++];
		for (int i = 0; i < 4; i++)
			saveData. gift_bool[i] = data[index++];
		saveData.xuepingTimes = data[index++];
		saveData.nengliangTimes = data[index++];
		saveData.kuangnuTimes = data[index++];
		saveData.relifeTimes = data[index++];
		saveData.wushiTimes = data[index++];
		saveData.hutiTimes = data[index++];
		saveData.callSoldierTimes = data[index++];
		saveData.buyItemTimes = data[index++];
		saveData.castTimes = data[index++];
		saveData.goldBoxNum = data[index++];
		int high = (data[index++] & 0x00FF) << 8;
		int low = data[index++] & 0x00FF;
		// The short cast makes values of 0x8000 and above negative. For example, bytes 9C 40
		// (40000) load as −25536. exp[] below has no cast and ranges from 0 to 65535.
		saveData.killedMonster = (short) (high + low);
		high = (data[index++] & 0x00FF) << 8;
		low = data[index++] & 0x00FF;
		saveData.usedMoney = (short) (high + low);
		high = (data[index++] & 0x00FF) << 8;
		low = data[index++] & 0x00FF;
		saveData.gold = (short) (high + low);
		int byte3 = (data[index++] & 0x00FF) << 24;
		int byte2 = (data[index++] & 0x00FF) << 16;
		int byte1 = (data[index++] & 0x00FF) << 8;
		int byte0 = data[index++] & 0x00FF;
		saveData.money = byte3 + byte2 + byte1 + byte0;
		high = (data[index++] & 0x00FF) << 8;
		low = data[index++] & 0x00FF;
		saveData.exp[0] = high + low;
		high = (data[index++] & 0x00FF) << 8;
		low = data[index++] & 0x00FF;
		saveData.exp[1] = high + low;
		byte3 = (data[index++] & 0x00FF) << 24;
		byte2 = (data[index++] & 0x00FF) << 16;
		byte1 = (data[index++] & 0x00FF) << 8;
		byte0 = data[index++] & 0x00FF;
		saveData.goldLevelTime = byte3 + byte2 + byte1 + byte0;

		byte3 = (data[index++] & 0x00FF) << 24;
		byte2 = (data[index++] & 0x00FF) << 16;
		byte1 = (data[index++] & 0x00FF) << 8;
		byte0 = data[index++] & 0x00FF;
		saveData.downStause = byte3 + byte2 + byte1 + byte0;

		byte3 = (data[index++] & 0x00FF) << 24;
		byte2 = (data[index++] & 0x00FF) << 16;
		byte1 = (data[index++] & 0x00FF) << 8;
		byte0 = data[index++] & 0x00FF;
		saveData.downLoadSize = byte3 + byte2 + byte1 + byte0;

		byte3 = (data[index++] & 0x00FF) << 24;
		byte2 = (data[index++] & 0x00FF) << 16;
		byte1 = (data[index++] & 0x00FF) << 8;
		byte0 = data[index++] & 0x00FF;
		saveData.downfileSize = byte3 + byte2 + byte1 + byte0;

		return true;
	}

	/**
	 * Reads the whole file as text, decoding each chunk with the platform charset. A missing file
	 * throws FileNotFoundException, which is an IOException, so the method returns null.
	 */
	public static String read()
	{
		try
		{
			File file = new File(filePath);

			FileInputStream is = new FileInputStream(file);

			byte[] buffer = new byte[1024];

			int hasRead = 0;

			StringBuilder sb = new StringBuilder("");

			while ((hasRead = is.read(buffer)) > 0)
			{
				sb.append(new String(buffer, 0, hasRead));
			}
			is.close();
			return sb.toString();
		}
		catch (IOException e)
		{
                    e.printStackTrace();
		}
		return null;
	}

	/**
	 * Replaces the file's contents on each call. Any exception is printed and gives false.
	 */
	public static boolean saveFile(String saveString)
	{
		try
		{

			File file = new File(filePath);
			FileOutputStream os = new FileOutputStream(file);
			PrintStream printStream = new PrintStream(os);

			printStream.print(saveString);
			printStream.close();
			os.close();
			return true;
		}
		catch (Exception e)
		{
                    e.printStackTrace();
		}
		// Only a failed write gets here.
		return false;
	}

	/**
	 * Writes the high nibble first. For example, 0x2C gives "2C" and −1 gives "FF". Masking
	 * happens as an int, so negative bytes do not sign-extend into the nibbles.
	 */
	private static String byteToString(byte[] srcByte)
	{
		String stringBytes = "";
		for (int i = 0; i < srcByte.length; i++)
		{
			byte hight = (byte) ((srcByte[i] & 0xf0) >> 4);
			byte lower = (byte) (srcByte[i] & 0x0f);

			if (hight >= 0 && hight <= 9)
				stringBytes += hight;
			else
				stringBytes += (char) (hight - 10 + 'A');

			if (lower >= 0 && lower <= 9)
				stringBytes += lower;
			else
				stringBytes += (char) (lower - 10 + 'A');
		}

		return stringBytes;
	}

	/**
	 * Returns null for empty or odd-length input. A character above '9' is read as an uppercase
	 * A–F digit, so "2C" gives 2·16+12 = 44.
	 */
	private byte[] stringToByte(String string)
	{
		byte[] byteOut;

		if (string.length() <= 0 || string.length() % 2 != 0)
			return null;

		byteOut = new byte[string.length() / 2];

		for (int i = 0; i < string.length(); i += 2)
		{
			byte hight, lower;

			if (string.charAt(i) > '9')
				hight = (byte) (string.charAt(i) - 'A' + 10);
			else
				hight = (byte) (string.charAt(i) - '0');

			if (string.charAt(i + 1) > '9')
				lower = (byte) (string.charAt(i + 1) - 'A' + 10);
			else
				lower = (byte) (string.charAt(i + 1) - '0');

			byteOut[i / 2] = (byte) ((hight << 4) + lower);
		}

		return byteOut;
	}

	/**
	 * Volume keys return false so the system still changes the volume. Back is acted on only for
	 * its first press, not repeats. On the main menu and page 5, the page's own result is
	 * returned. On other pages, Back goes to the GL thread and true is returned, as it is for
	 * every other key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret = true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_UP:
			return false;

		case KeyEvent.KEYCODE_BACK:
			if(event.getRepeatCount() == 0){//当按键第一次按下时
			// The engine's lock keeps frames, and so page switches, out until Back is dealt with.
			synchronized (this) {
			if (curPageIndex != GAME_MAINMENU && curPageIndex != 5)
			runOnGLThread(new Runnable() {
				public void run() {
					// The index is checked again because the page may have changed before this
					// Runnable runs.
					if (curPageIndex != GAME_MAINMENU && curPageIndex != 5)
						curPage.onKeyDown();

				}
			});
			if (curPageIndex == GAME_MAINMENU || curPageIndex == 5)
				return curPage.onKeyDown();
			}
			}

			break;
		default:
			break;
		}
		return ret;
	}
}
