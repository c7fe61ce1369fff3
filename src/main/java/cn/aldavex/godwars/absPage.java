/*
 * Serves as the base for the game's screens: each page implements the lifecycle and input hooks
 * and inherits the constants of the three interfaces plus the static state declared here. The
 * statics belong to the class, not to a page, so a pop-up id, selection index, pending notice or
 * shared sprite set on one page is still set on the next. achievePage shows the flow the hooks
 * expect: init loads resources, update and paint run each frame, paint calls paintPop while popID
 * is not NONE, and release frees resources and resets notice fields to NONE. Prop ids and sound
 * file names are plain constants.
 */
package cn.aldavex.godwars;

import javax.microedition.lcdui.Graphics;

public abstract class absPage implements DATA, Constants, levelCfg
{
    public static final int   XOR_VALUE             = 0xcb6;

    /**
     * Pop-up ids sit in the 1000 range, apart from the six-digit prop ids below, so no pop-up id
     * equals a prop id.
     */
    public static final int   POP_FEE               = 1000;
    public static final int   POP_NOTICE            = 1001;
    public static final int   POP_STORY             = 1002;
    public static final int   POP_FEE1              = 1010;

    /**
     * Prop ids are grouped by their fourth digit, 1 to 5, and numbered from 01 within the group by
     * the last two digits; for example, 100307 is group 3, item 7. Every value is distinct.
     */
    public static final int   PROP_能量石初级            = 100101;
    public static final int   PROP_能量石中级            = 100102;
    public static final int   PROP_能量石高级            = 100103;
    public static final int   PROP_将军勋章初级           = 100104;
    public static final int   PROP_将军勋章中级           = 100105;
    public static final int   PROP_将军勋章高级           = 100106;
    public static final int   PROP_老兵勋章初级           = 100107;
    public static final int   PROP_老兵勋章中级           = 100108;
    public static final int   PROP_老兵勋章高级           = 100109;
    public static final int   PROP_兵王勋章初级           = 100110;
    public static final int   PROP_兵王勋章中级           = 100111;
    public static final int   PROP_兵王勋章高级           = 100112;
    public static final int   PROP_初级解锁包            = 100113;
    public static final int   PROP_中级解锁包            = 100114;
    public static final int   PROP_高级解锁包            = 100115;
    public static final int   PROP_圣经小             = 100201;
    public static final int   PROP_圣经中             = 100202;
    public static final int   PROP_圣经大             = 100203;
    public static final int   PROP_一箱黄金            = 100204;
    public static final int   PROP_旋转飞锤            = 100301;
    public static final int   PROP_神圣十字            = 100302;
    public static final int   PROP_高级药剂            = 100303;
    public static final int   PROP_高级能量剂           = 100304;
    public static final int   PROP_狂怒提升            = 100305;
    public static final int   PROP_护体神盾            = 100306;
    public static final int   PROP_重生              = 100307;
    public static final int   PROP_巫术时钟            = 100308;
    public static final int   PROP_皇家骑士            = 100401;
    public static final int   PROP_审判天使            = 100402;
    public static final int   PROP_蒸汽机甲            = 100403;
    public static final int   PROP_新手包             = 100501;
    public static final int   PROP_豪华包             = 100502;
    public static final int   PROP_黄金包             = 100503;
    public static final int   PROP_经验包             = 100504;

    /**
     * Static, so one value is shared by every page and survives a page switch; whatever one page
     * leaves here the next page sees.
     */
    public static int         CurCamp               = 0;
    public static boolean     isPopSure             = false;
    public static int         popSelectIndex        = 0;
    public static int         curSelectIndex        = 0;

    /**
     * NONE is a mutable static holding -1; the fields below copy that -1 when the class
     * initialises and are later compared against NONE again, so those checks agree only while NONE
     * stays -1.
     */
    public static int         NONE                  = -1;

    /**
     * Each notice field stays at NONE until something is pending; achievePage.release puts
     * newAchieve and mcLevelUP back to NONE.
     */
    public static int         newSkill              = NONE;
    public static int         newSoldier            = NONE;
    public static int         mcLevelUP             = NONE;
    public static int         newAchieve            = NONE;
    public static int         newRewordNotice       = NONE;
    public static int         newResartRewordNotice = NONE;
    public static int         gameFinish            = NONE;
    public static int         studyOver             = NONE;

    /**
     * Any value other than NONE means a pop-up is open: achievePage.paint then dims the whole
     * screen and calls paintPop, and achievePage.onTouch stops drag scrolling.
     */
    public static int         popID                 = NONE;
    public static int         prevPopID             = NONE;

    /**
     * Defaults to 0, not NONE like the fields above it.
     */
    public static int         mcLevelPrev;

    /**
     * Shared sprite slots; the page that fills one is expected to recycle it, as achievePage does
     * with selectSprite in init and release.
     */
    public static cSprite     popSprite             = null;
    public static cSprite     selectSprite          = null;
    public static cSprite     feeSprite             = null;
    public static cSprite     interfaceSprite       = null;

    /**
     * init must run before the other hooks: achievePage creates in init every image, label and
     * sprite that update, paint and release then use without null checks.
     */
    public abstract void init();

    public abstract void release();

    public abstract void update();

    public abstract void paint( Graphics g );

    public abstract void paintPop( Graphics g );

    /**
     * achievePage returns true here unconditionally.
     */
    public abstract boolean updatePop();

    /**
     * status carries MotionEvent action codes; achievePage first offers the touch to
     * publicPage.onTouch and always returns false.
     */
    public abstract boolean onTouch( int x, int y, int status );

    /**
     * achievePage answers this by going back to the previous page and returning true.
     */
    public abstract boolean onKeyDown();

    //音效
    public static final String hero_hammer_attack = "hero_hammer_attack.ogg";

    /**
     * Sound effect file names. hero_tip and hero_tips name the same file, so either constant plays
     * the same effect; achievePage preloads hero_tips.
     */
    public static final String hero_button1       = "hero_button1.ogg";
    public static final String hero_button2       = "hero_button2.ogg";
    public static final String hero_sound_restart = "hero_sound_restart.ogg";
    public static final String hero_win           = "hero_win.ogg";
    public static final String hero_fail          = "hero_fail.ogg";
    public static final String hero_startgame     = "hero_startgame.ogg";
    public static final String hero_lvup          = "hero_lvup.ogg";
    public static final String hero_unlock        = "hero_unlock.ogg";
    public static final String hero_tip           = "hero_tips.ogg";
    public static final String hero_tips          = "hero_tips.ogg";
    public static final String hero_achieve       = "hero_achieve.ogg";
    public static final String hero_equip         = "hero_equip.ogg";
    public static final String hero_wowa          = "hero_wowa.ogg";
    public static final String hero_upgrade_fail  = "hero_upgrade_fail.ogg";
    public static final String hero_bomb          = "hero_bomb.ogg";
    public static final String hero_dog           = "hero_dog.ogg";
    public static final String hero_hammer        = "hero_hammer.ogg";
    public static final String hero_sword         = "hero_sword.ogg";
    public static final String hero_cross         = "hero_cross.ogg";
    public static final String hero_gun           = "hero_gun.ogg";
    public static final String hero_bow           = "hero_bow.ogg";
    public static final String hero_reward1       = "hero_reward1.ogg";
    public static final String hero_reward2       = "hero_reward2.ogg";
    public static final String hero_catapult      = "hero_catapult.ogg";
    public static final String hero_death         = "hero_death.ogg";
    public static final String hero_saw           = "hero_saw.ogg";
    public static final String hero_magic         = "hero_magic.ogg";
    public static final String hero_heal          = "hero_heal.ogg";
    public static final String hero_revival       = "hero_revival.ogg";
    public static final String hero_stone_hit     = "hero_stone_hit.ogg";
    public static final String hero_battle_start  = "hero_battle_start.ogg";
    public static final String hero_liquid        = "hero_liquid.ogg";

}
