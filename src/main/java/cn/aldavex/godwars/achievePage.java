/*
 * Shows the achievement list as a vertically scrolling column of cards, one per entry of the two
 * parallel tables. init counts finished entries from cEngine.saveData.achieveStatus, builds a name
 * label and a description label per entry, and loads the sprites and the shared top buttons. paint
 * draws a finished/36 counter, then each card whose scrolled y falls inside the clipped list
 * window, grey when still undone. Touch drags move activeY, which is clamped back into range when
 * the finger lifts, and the back key returns to the previous page. release recycles what init
 * created and clears two notice fields.
 */
package cn.aldavex.godwars;

import android.graphics.Rect;
import android.view.MotionEvent;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;

public class achievePage extends absPage
{
    /**
     * One name and description pair per achievement, 36 in all; index i here matches index i in
     * ACHIEVE_DATA and in saveData.achieveStatus.
     */
    public static final String[][] ACHIEVE_DESC = { { "菜鸟玩家", "通关新手教学关卡" }, { "高端玩家", "通关所有地狱关卡" }, { "黑暗武士", "击杀地狱第一个BOSS" }, { "巫师王", "击杀地狱第二个BOSS" }, { "混沌之王", "击杀地狱第三个BOSS" }, { "无损耗", "不出兵的情况下打赢关卡" }, { "速战速决", "在20秒内获得关卡胜利" }, { "第一桶金", "花费游戏币100" }, { "保险库", "花费游戏币5000" }, { "富可敌国", "花费游戏币30000" }, { "小试牛刀", "杀死5个怪物" }, { "怪物控", "杀死200个怪物" }, { "疯狂杀戮", "杀死1000个怪物" },
            { "技能狂", "释放1次主动技能" }, { "技能帝", "释放20次主动技能" }, { "治疗师", "使用1次血瓶" }, { "治疗魔", "使用10次血瓶" }, { "能量师", "使用1次能量瓶" }, { "法力无边", "使用10次能量瓶" }, { "狂热", "使用1次攻击提升" }, { "嗜血成性", "使用10次攻击提升" }, { "不死之身", "使用1次重生十字" }, { "复活达人", "使用10次重生十字" }, { "快速出兵", "使用1次沙漏" }, { "出兵狂", "使用10次沙漏" }, { "铁布衫", "使用1次防御提升" }, { "金刚", "使用10次防御提升" }, { "兵王", "召唤1个高级兵种" }, { "军神", "召唤20个高级兵种" },
            { "技能控", "升级完所有被动的技能" }, { "商城控", "购买商城道具1次" }, { "购物狂", "购买商城道具20次" }, { "强化新人", "1个兵种强化到顶级" }, { "强化大师", "5个兵种强化到顶级" }, { "丰衣足食", "购买一件装备" }, { "装备控", "购买所有装备" }, };

    /**
     * Rows line up by index with ACHIEVE_DESC; paint uses the third value of a row, 0 to 2, to
     * pick one of the three icon sprites.
     */
    public static final int[][] ACHIEVE_DATA    = { { 0, 500, 0 }, { 21, 2000, 1 }, { 5, 500, 0 }, { 15, 1000, 1 }, { 21, 1500, 2 }, { 0, 500, 1 }, { 240, 300, 1 }, { 100, 50, 0 }, { 5000, 1000, 1 }, { 30000, 3000, 2 }, { 5, 50, 0 }, { 200, 1000, 0 }, { 1000, 2000, 2 }, { 1, 100, 0 }, { 20, 1000, 2 }, { 1, 100, 0 }, { 10, 1000, 2 }, { 1, 100, 0 }, { 10, 1000, 2 }, { 1, 100, 0 }, { 10, 1000, 2 }, { 1, 100, 0 }, { 10, 1000, 2 }, { 1, 100, 0 }, { 10, 1000, 2 }, { 1, 100, 0 }, { 10, 1000, 2 }, { 1, 200, 0 },
            { 20, 2000, 2 }, { 0, 2000, 2 }, { 1, 200, 0 }, { 20, 2000, 2 }, { 1, 500, 0 }, { 5, 2000, 2 }, { 1, 500, 0 }, { 4, 2000, 2 } };

    /**
     * Kept between 1 and MAX_PAGE by update, which wraps it in both directions.
     */
    private int               curPage;
    private cSprite           top;
    private cSprite           main;
    private cSprite           numSprite;

    private cSprite[]         icon;
    private LabelTTF[]        achive_name_label;
    private LabelTTF[]        achive_desc_label;

    /**
     * Slot within a page, 0 to 7 after update; stepping past either end turns the page.
     */
    private int               selectIndex;

    /**
     * Scroll offset added to every card's y; after a touch lifts it lies between -2912 and 0.
     */
    private int               activeY           = 0;
    /**
     * Height of one card row in pixels; it sets both the card spacing in paint and the scroll
     * limit in onTouch.
     */
    private int               skipY             = 91;
    /**
     * Finger y minus activeY, captured on touch down, so a drag keeps the grabbed card under the
     * finger.
     */
    private int               moveY;
    private int               MAX_PAGE          = 5;
    private boolean           isFromMainMenu;
    /**
     * Number of entries whose status is ACHIEVE_FINISH, counted once in init and drawn in paint.
     */
    private int               hasFinished;

    @Override
    public void init()
    {
        // The background lives in a shared publicPage field; release recycles it and sets it back
        // to null.
        publicPage.bgImage = Image.createImage( "godswar_ui_background1.jpg" );

        top = new cSprite( 70 );
        main = new cSprite( 78 );

        achive_name_label = new LabelTTF[ACHIEVE_DESC.length];
        achive_desc_label = new LabelTTF[ACHIEVE_DESC.length];
        for ( int i = 0; i < ACHIEVE_DESC.length; i++ )
        {

            // saveData.achieveStatus must have at least ACHIEVE_DESC.length entries, or this
            // throws ArrayIndexOutOfBoundsException.
            if ( cEngine.saveData.achieveStatus[i] == ACHIEVE_FINISH )
            {
                hasFinished++;
            }

            achive_name_label[i] = Image.createLabelTTF( "label.ttf" );
            achive_desc_label[i] = Image.createLabelTTF( "label.ttf" );

            achive_name_label[i].setCaption( ACHIEVE_DESC[i][0] );
            achive_desc_label[i].setCaption( ACHIEVE_DESC[i][1] );

            achive_name_label[i].setTextSize( 16 );
            achive_desc_label[i].setTextSize( 16 );
        }

        curPage = 1;
        // Three icon sprites, ids 134 to 136, indexed by the third column of ACHIEVE_DATA.
        icon = new cSprite[3];
        for ( int i = 0; i < 3; i++ )
        {
            icon[i] = new cSprite( 134 + i );
        }

        // The shared button array is rebuilt on each init, one button per ButtonPOS row.
        publicPage.buttons = new buttonSprite[publicPage.ButtonPOS.length];

        for ( int i = 0; i < publicPage.ButtonPOS.length; i++ )
        {
            // At the button_in row, an extra button_in2 with its own icon covers the same
            // position; release recycles that icon.
            if ( i == publicPage.button_in )
            {
                publicPage.button_in2 = new buttonSprite( publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1], publicPage.ButtonPOS[i][2], publicPage.ButtonPOS[i][3] );
                publicPage.button_in2.buttonIco = Image.createImage( "godswar_ui_in2.png" );
            }
            publicPage.buttons[i] = new buttonSprite( publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1], publicPage.ButtonPOS[i][2], publicPage.ButtonPOS[i][3] );

            // Replaces the constructor's rect: here ButtonPOS y is taken as the bottom edge, so a
            // row {10, 60, 50, 40} gives Rect(10, 20, 60, 60).
            publicPage.buttons[i].touchAreass = new Rect( publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1] - publicPage.ButtonPOS[i][3], publicPage.ButtonPOS[i][2] + publicPage.ButtonPOS[i][0], publicPage.ButtonPOS[i][1] );

            // Icons load by row index, so row i needs a file named godswar_ui_button plus i plus
            // .png.
            publicPage.buttons[i].buttonIco = Image.createImage( "godswar_ui_button" + i + ".png" );
        }

        numSprite = new cSprite( 71 );

        selectSprite = new cSprite( 66 );

        // vPage acts as a page stack whose last two entries are this page and the one before it;
        // with fewer than two entries elementAt throws.
        int pageSize = cEngine.vPage.size();
        int prePageId = ( (Integer)cEngine.vPage.elementAt( pageSize - 2 ) ).intValue();
        // Decides in update whether NUM0 goes to the main menu or publicPage.updateTopKeyPress
        // handles the keys.
        isFromMainMenu = prePageId == GAME_MAINMENU;
        publicPage.initPopLabel();
        Cocos2dxSound.getInstance().preloadEffect( hero_tips );
    }

    @Override
    public void release()
    {
        // Depends on init having created button_in2; there is no null check on it.
        if ( publicPage.button_in2.buttonIco != null )
        {
            publicPage.button_in2.buttonIco.recycle();
        }

        if ( publicPage.bgImage != null )
        {
            publicPage.bgImage.recycle();
            // Cleared so the shared field does not keep pointing at a recycled image.
            publicPage.bgImage = null;
        }
        publicPage.relessPoplabel();

        if ( achive_desc_label != null )
        {
            for ( int i = 0; i < achive_desc_label.length; i++ )
            {
                if ( achive_desc_label[i] != null )
                {
                    achive_desc_label[i].recycle();
                }
            }
        }

        if ( achive_name_label != null )
        {
            for ( int i = 0; i < achive_name_label.length; i++ )
            {
                if ( achive_name_label[i] != null )
                {
                    achive_name_label[i].recycle();
                }
            }
        }

        if ( top != null )
        {
            top.recycle();
        }

        if ( main != null )
        {
            main.recycle();
        }

        // Elements are recycled without a per-element check; init fills all three.
        if ( icon != null )
        {
            for ( int i = 0; i < icon.length; i++ )
            {
                icon[i].recycle();
            }
        }

        if ( numSprite != null )
        {
            numSprite.recycle();
        }

        if ( selectSprite != null )
        {
            selectSprite.recycle();
        }

        top = null;
        main = null;
        icon = null;
        selectSprite = null;
        // Pending notices are cleared when the page closes.
        newAchieve = absPage.NONE;
        mcLevelUP = absPage.NONE;
    }

    @Override
    public void update()
    {
        publicPage.CountFPS++;
        // Navigation runs only on frames where publicPage.updateFee returns false.
        if ( !publicPage.updateFee() )
        {
            // Only one key acts per frame, tested in the order left, right, up, down, then the
            // rest.
            if ( cEngine.isKeyPressed( GAMEKEY_LEFT ) )
            {
                selectIndex--;
            }
            else if ( cEngine.isKeyPressed( GAMEKEY_RIGHT ) )
            {
                selectIndex++;
            }
            else if ( cEngine.isKeyPressed( GAMEKEY_UP ) )
            {
                // Up and down step by 4 within the 8 slots of a page.
                selectIndex = selectIndex - 4;
            }
            else if ( cEngine.isKeyPressed( GAMEKEY_DOWN ) )
            {
                selectIndex = selectIndex + 4;
            }
            else
            {
                // NUM0 jumps to the main menu only when this page was opened from it.
                if ( isFromMainMenu )
                {
                    if ( cEngine.isKeyPressed( GAMEKEY_NUM0 ) )
                    {
                        cEngine.transPage( GAME_MAINMENU, 0 );
                    }
                }
                else
                {
                    publicPage.updateTopKeyPress();
                }
            }

            // Overflow turns the page: selectIndex 6 plus DOWN gives 10, so curPage goes up one
            // and selectIndex becomes 0; -1 goes back a page to slot 7.
            if ( selectIndex < 0 )
            {
                curPage--;
                selectIndex = 7;
            }
            else if ( selectIndex >= 8 )
            {
                curPage++;
                selectIndex = 0;
            }

            // Page numbers wrap, so 0 becomes MAX_PAGE (5) and 6 becomes 1.
            if ( curPage <= 0 )
                curPage = MAX_PAGE;
            else if ( curPage > MAX_PAGE )
                curPage = 1;
        }
    }

    @Override
    public void paint( Graphics g )
    {
        // Clears the full 800 by 480 screen to black before any layer is drawn.
        g.setColor( 0 );
        g.fillRect( 0, 0, 800, 480 );
        publicPage.paintPublicBg( g, 0, 0 );
        publicPage.paintTopTag( g, top, 10 );

        main.drawFrame( 4, g );
        int x = 410;
        int y = 22;
        numSprite.drawFrame( 17, x, y, g, false, false );
        // Finished count at x 501 and a fixed total of 36 at x 516; 36 matches the number of rows
        // in both tables.
        publicPage.paintNum( g, numSprite, 18, hasFinished, 501, 24, 18, 1 );
        numSprite.drawFrame( 28, 516, 24, g, false, false );
        publicPage.paintNum( g, numSprite, 18, 36, 516, 24, 18, 0 );

        // Limits drawing to the list window, so cards scrolled partly out of it are cut at its
        // edges.
        g.setClip( 95, 65, 620, 376 );

        // Guards the loop below against null label arrays.
        if ( achive_name_label == null )
        {
            achive_name_label = new LabelTTF[ACHIEVE_DATA.length];
        }

        if ( achive_desc_label == null )
        {
            achive_desc_label = new LabelTTF[ACHIEVE_DATA.length];
        }
        for ( int i = 0; i < ACHIEVE_DATA.length; i++ )
        {
            x = 108;
            y = 67;
            // Card y is 91 * i + 67 + activeY and is drawn only when between -24 and 451, both
            // exclusive. At activeY 0, card 4 (431) draws and card 5 (522) does not; at activeY
            // -91, card 0 (-24) is skipped and card 5 (431) draws.
            int cjkY = ( skipY * i ) + y + activeY;
            if ( cjkY > y - skipY && cjkY < skipY * 4 + y + 20 )
            {
                main.drawFrame( 0, x, cjkY, g, false, false );

                // Undone entries get grey status and icon frames; any other status gets the
                // coloured ones.
                if ( cEngine.saveData.achieveStatus[i] == ACHIEVE_UNDONE )
                {
                    // 未开始
                    main.drawFrameGray( 2, 595, cjkY + 15, g, false, false );
                    icon[ACHIEVE_DATA[i][2]].drawFrameGray( 0, 138, cjkY + 18, g, false, false );
                }
                else
                {
                    icon[ACHIEVE_DATA[i][2]].drawFrame( 0, 138, cjkY + 18, g, false, false );
                    main.drawFrame( 1, 595, cjkY + 15, g, false, false );
                }
                if ( achive_name_label[i] == null )
                {
                    achive_name_label[i] = Image.createLabelTTF( "label.ttf" );
                }
                if ( achive_desc_label[i] == null )
                {
                    achive_desc_label[i] = Image.createLabelTTF( "label.ttf" );
                }
                publicPage.drawString( g, 0x7b0808, 280, cjkY + 26, 17, achive_name_label[i] );

                publicPage.drawString( g, 0xac5f10, 393, cjkY + 62, 17, achive_desc_label[i] );
            }
        }

        g.setClip( 0, 0, 0, 0 );

        // With a pop-up open, the page is dimmed with a black layer of alpha 150 before the pop-up
        // is drawn over it.
        if ( popID != absPage.NONE )
        {

            g.setColor( 0, 0, 0, 150 );
            g.fillRect( 0, 0, 800, 480 );
            paintPop( g );
        }

        publicPage.paintFPS( g, top );

    }

    @Override
    public boolean updatePop()
    {
        // Always true; this page keeps no pop-up logic of its own.
        return true;
    }

    @Override
    public void paintPop( Graphics g )
    {
        publicPage.paintPopFee( g );
    }

    @Override
    public boolean onTouch( int x, int y, int status )
    {
        // The page handles a touch only when publicPage.onTouch returns false.
        if ( !publicPage.onTouch( x, y, status ) )
        {
            if ( status == MotionEvent.ACTION_DOWN )
            {
                moveY = y - activeY;
            }

            // Dragging scrolls only with no pop-up open and the finger below y 60.
            if ( status == MotionEvent.ACTION_MOVE && absPage.popID == absPage.NONE && y > 60 )
            {
                activeY = ( y - moveY );
            }

            if ( status == MotionEvent.ACTION_UP )
            {
                // Limits apply only when the finger lifts, so a drag can overshoot. The floor is
                // -91 * (36 - 4) = -2912, where the last four cards fill the window: -3000 becomes
                // -2912 and 25 becomes 0.
                activeY = activeY < -skipY * ( ACHIEVE_DATA.length - 4 ) ? -skipY * ( ACHIEVE_DATA.length - 4 ) : activeY;
                activeY = activeY > 0 ? 0 : activeY;
            }
        }

        return false;
    }

    @Override
    public boolean onKeyDown()
    {
        // The back key returns to whichever page is before this one in the stack.
        cEngine.transPrevPage();

        return true;
    }

}
