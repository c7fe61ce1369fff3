/*
 * Holds one on-screen button: position, size, icon, sprite, label, pressed flag and a touch
 * rectangle. Both constructors and change set the rectangle to exactly x to x + w by y to y + h.
 * changeBig moves the button the same way but pads the rectangle so touches just outside the drawn
 * area still hit. Callers may replace touchAreass directly, as achievePage does.
 */
package cn.aldavex.godwars;

import android.graphics.Rect;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;

public class buttonSprite
{
    public buttonSprite()
    {
        buttonX = 0;
        buttonY = 0;
        buttonW = 0;
        buttonH = 0;
        touchAreass = new Rect( 0, 0, 0, 0 );
    }

    public buttonSprite( int x, int y, int w, int h )
    {
        buttonX = x;
        buttonY = y;
        buttonW = w;
        buttonH = h;
        if ( touchAreass == null )
        {
            // The rect treats y as the top edge: x 10, y 20, w 50, h 40 gives Rect(10, 20, 60,
            // 60).
            touchAreass = new Rect( x, y, x + w, y + h );
        }
        else
        {
            touchAreass.left = x;
            touchAreass.top = y;
            touchAreass.right = x + w;
            touchAreass.bottom = y + h;
        }
    }

    /**
     * Changes the existing rect in place, so touchAreass must not have been set to null.
     */
    public void change( int x, int y, int w, int h )
    {
        buttonX = x;
        buttonY = y;
        buttonW = w;
        buttonH = h;
        touchAreass.left = x;
        touchAreass.top = y;
        touchAreass.right = x + w;
        touchAreass.bottom = y + h;
    }

    public void changeBig( int x, int y, int w, int h )
    {
        buttonX = x;
        buttonY = y;
        buttonW = w;
        buttonH = h;
        // Pads 20 pixels on the left and top and 40 past the right and bottom, so x 100, w 50
        // gives a hit range of 80 to 190.
        touchAreass.left = x - 20;
        touchAreass.top = y - 20;
        touchAreass.right = x + w + 40;
        touchAreass.bottom = y + h + 40;
    }

    // 精灵
    public cSprite    buttonSprit;
    // 图标
    public Image      buttonIco;
    // x 坐标
    public int        buttonX     = 0;
    // y 坐标
    public int        buttonY     = 0;
    // 宽
    public int        buttonW     = 0;
    // 高
    public int        buttonH     = 0;
    // 缩放比例
    public float      scroll      = 1;
    // 名字显示
    public LabelTTF buttonName;
    // 是否被点中
    public boolean    isDown      = false;
    // 点击区域
    public Rect       touchAreass;
}
