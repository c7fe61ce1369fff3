/*
 * Shared integer constants: key bit masks and key codes, colours, game and run states, screen
 * size, array indices, actor flag bits, sprite bases, equipment and halo types, and HTTP request
 * kinds. Interface fields are implicitly public, static and final, so each one here is a
 * compile-time constant, and any class that implements the interface, such as FeeCfg and its
 * subclasses, reads them unqualified.
 */
package cn.aldavex.godwars;

public interface Constants {
	/**
	 * The GAMEKEY values are distinct powers of two, so keys can be OR'ed into one held-keys mask
	 * and tested with &. For example, LEFT|FIRE is 8|32 = 40, and NUM0 takes 131072, the bit just
	 * above NUM9's 65536.
	 */
	public static int GAMEKEY_LEFT = 8;

	public static int GAMEKEY_RIGHT = 16;

	public static int GAMEKEY_UP = 2;

	public static int GAMEKEY_DOWN = 4;

	public static int GAMEKEY_FIRE = 32;

	public static int GAMEKEY_CANCEL = 64;

	public static int GAMEKEY_SKIP = 128;

	/**
	 * OK reuses FIRE's bit, so a mask test for either key matches the other.
	 */
	public static int GAMEKEY_OK = GAMEKEY_FIRE;

	public static int GAMEKEY_NUM0 = 131072;
	public static int GAMEKEY_NUM1 = 256;
	public static int GAMEKEY_NUM2 = 512;
	public static int GAMEKEY_NUM3 = 1024;
	public static int GAMEKEY_NUM4 = 2048;
	public static int GAMEKEY_NUM5 = 4096;
	public static int GAMEKEY_NUM6 = 8192;
	public static int GAMEKEY_NUM7 = 16384;
	public static int GAMEKEY_NUM8 = 32768;
	public static int GAMEKEY_NUM9 = 65536;

	/**
	 * MY_KEY values are plain codes, not bits: the arrows and fire are 1 to 5 and the digits are
	 * the character codes 48 to 57. They are compared with ==, never combined.
	 */
	public static int MY_KEY_UP_ARROW = 1;

	public static int MY_KEY_DOWN_ARROW = 2;

	public static int MY_KEY_LEFT_ARROW = 3;

	public static int MY_KEY_RIGHT_ARROW = 4;

	public static int MY_KEY_FIRE = 5;
	public static int MY_KEY_0 = '0';
	public static int MY_KEY_1 = '1';
	public static int MY_KEY_2 = '2';
	public static int MY_KEY_3 = '3';
	public static int MY_KEY_4 = '4';
	public static int MY_KEY_5 = '5';
	public static int MY_KEY_6 = '6';
	public static int MY_KEY_7 = '7';
	public static int MY_KEY_8 = '8';
	public static int MY_KEY_9 = '9';
	public static int MY_KEY_BACK = -31;

	public static int COLOR_BLACK = 0x000000;
	public static int COLOR_WHITE = 0xffffff;
	public static int COLOR_RED = 0xff0000;
	public static int COLOR_BLUE = 0x0000ff;
	public static int COLOR_GREEN = 0x00ff00;
	public static int COLOR_YELLOW = 0xffff00;
	public static int COLOR_DARKGRAY = 0x404040;
	public static int COLOR_LIGHTGRAY = 0xc0c0c0;
	public static int COLOR_GRAY = 0x888888;
	public static int COLOR_DARKGREEN = 0x008200;

	public static int COLOR_LOGO_BG = 0xffffff;

	/**
	 * Several values repeat: MAINMENU and VICTORY are both 3, MAINGAME and FAILED are both 2, and
	 * GAME_COME equals GAME_EXIT. A switch on one variable therefore cannot list two equal values
	 * as separate cases.
	 */
	public static int GAME_START = 0;
	public static int GAME_LOADING = 1;
	public static int GAME_MAINGAME = 2;
	public static int GAME_MAINMENU = 3;
	public static int GAME_VICTORY = 3;
	public static int GAME_OVER = 4;
	public static int GAME_EXIT = 5;
	public static int GAME_COME = GAME_EXIT;
	public static int GAME_FAILED = 2;
	public static int GAME_RUN = 0;
	public static int GAME_PAUSE = 1;

	public static int GAME_MAP = 4;
	public static int GAME_CASTING = 6;
	public static int GAME_HERO = 7;
	public static int GAME_HELP = 6;
	public static int GAME_SOLDIER = 8;
	public static int GAME_ACHIEVE = 10;
	public static int GAME_SHOP = 9;

	public static int LEVEL_1 = 0;
	
	public static int[] CLOUD_POSX = new int[]{300,450};

	public static int SCREEN_WIDTH = 800;
	public static int SCREEN_HEIGHT = 480;

	public static int ANCHOR_LEFT = 0;
	public static int ANCHOR_RIGHT = 1;
	public static int ANCHOR_CENTER = 2;

	/**
	 * Indices into a four-int rectangle array laid out as x, y, width, height; RECT_COUNT is its
	 * length.
	 */
	public static int RECT_X = 0;
	public static int RECT_Y = 1;
	public static int RECT_W = 2;
	public static int RECT_H = 3;
	public static int RECT_COUNT = 4;

	public static int FPS_MAX = 15;
	public static int TIME_PER_FRAME = 50;

	public static int COLOR_DEFAULT_BACKGROUND = COLOR_BLACK;
	public static int COLOR_DEFAULT_TEXT = COLOR_WHITE;

	public static int SOUND_FIGHT = 0;
	public static int SOUND_UI = 1;
	public static int SOUND_AMOUNT = 2;
	public static int SOUND_VOLUME_MAX_DEFAULT = 50;


	public static int DIRECTION_NOCHANGE = 0;
	public static int DIRECTION_LEFT = 1;
	public static int DIRECTION_RIGHT = 2;

	/**
	 * Flag bits are 0x01 flip Y, 0x02 flip X, 0x04 updated and 0x08 drawn, and the combined names
	 * OR them together, so FLIPXANDUPDATEDANDDRAWED is 0x0E = 14. NOCHANGE is -1, which sets bits
	 * above these four, so it matches no combination of them.
	 */
	public static int ACTORFLAGS_INACTIVE = 0x00;
	public static int ACTORFLAGS_FLIPY = 0x01;
	public static int ACTORFLAGS_FLIPX = 0x02;
	public static int ACTORFLAGS_FLIPXANDUPDATED = ACTORFLAGS_FLIPX | 0x04;
	public static int ACTORFLAGS_UPDATEDANDDRAWED = 0x08 | 0x04;
	public static int ACTORFLAGS_FLIPXANDDRAWED = ACTORFLAGS_FLIPX | 0x08;
	public static int ACTORFLAGS_ISUPDATED = 0x04;
	public static int ACTORFLAGS_ISDRAWED = 0x08;
	public static int ACTORFLAGS_NOCHANGE = -1;
	public static int ACTORFLAGS_FLIPXANDUPDATEDANDDRAWED = ACTORFLAGS_FLIPX
			| 0x04 | 0x08;



	/**
	 * Indexed by actor type; it has 14 entries, so the valid indices are 0 to 13.
	 */
	public static int[] ACTOR_TYPE_TO_BULLET = { 30, 1, 4, 5, 10, 13, 16, 18,
			19, 20, 22, 28, 32, 33 };

	public static int ANIM_STAND = 0;
	public static int ANIM_MOVE = 1;
	public static int ANIM_ATTACK = 2;
	public static int ANIM_DIE=3;


	public static int ACTOR_BIG_ICON_SPRITE_BASE = 137;
	public static int ACTOR_SPRITE_BASE = 0;
	public static int ACTOR_ICON_SPRITE_BASE = 83;
	public static int SKILL_SPRITE_BASE = 128;
	public static int SHOP_SPRITE_BASE = 95;
	public static int EQUIP_SPRITE_BASE = 102;
	public static int ITEM_SPRITE_BASE = 122;

	public static int COL_INDEX_CONTACT = 0;
	public static int COL_INDEX_ATTACK = COL_INDEX_CONTACT + 1;

	public static int BUTTOM_PARAM_TYPE = 0;
	public static int BUTTOM_PARAM_CD = 1;
	public static int BUTTOM_PARAM_COUNT = 2;

	public static int ACTIVE_SKILL_COUNT = 2;

	public static int NARMAL_SOLDIER_COUNT=5;
	public static int ACTOR_CAMP_COUNT_MAX=40;
	public static int MONSTER_NORMAL_MAX=9;
	public static int MONSTER_BOSS_MAX=3;
	public static int MONSTER_BUTTON_MAX=8;
	public static int SKILL_BUTTOM_MAX=2;
	public static int ITEM_BUTTOM_MAX=6;
	public static int MAX_EQUIP_LEVEL=3;
	
	/**
	 * The equipment types run from 0 to 3, EQUIP_TYPE_MAX is their count, and NONE (-1) lies
	 * outside that range.
	 */
	public static int EQUIP_TYPE_能量石 = 0;
	public static int EQUIP_TYPE_将军勋章 = 1;
	public static int EQUIP_TYPE_老兵勋章 = 2;
	public static int EQUIP_TYPE_兵王勋章 = 3;
	public static int EQUIP_TYPE_MAX=4;
	public static final int EQUIP_TYPE_NONE=-1;

	public static int HALO_ATTACK=0;
	public static int HALO_DEFENCE=1;
	public static int HALO_CORRODE=2;
	public static int HALO_SPEED=3;
	public static int HALO_COUNT=4;
	
	public static int ACHIEVE_UNDONE = 0;
	public static int ACHIEVE_FINISH = 1;

	public static final int HTTP_FEE = 2;
	public static final int HTTP_LOAD = 1;
	public static final int HTTP_SAVE = 0;

}
