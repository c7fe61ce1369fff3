/*
 * Loads a binary sprite resource into module sizes, palette remap tables, frames built from
 * positioned modules with collision boxes, and animations that list frame IDs with hold counts,
 * then draws them through the Graphics wrapper. A constructor runs loadFile, so the data exists
 * before any draw. The animation calls choose a frame. Every drawFrame variant funnels into one
 * routine that places each module with its flips and rotation, optionally draws it, and returns
 * the frame's bounding box. The tint from enableColor and setMEnableColor lasts until that routine
 * ends, and curAf, loopAf and drawTime carry playback state between calls.
 */
package cn.aldavex.godwars;

import android.graphics.Color;

import java.io.DataInputStream;

import javax.microedition.lcdui.GameHelper;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cSprite
{
  /**
   * Column indexes into the inner arrays: AF_ for AnimFrame, COLBOX_ for contactBox, MODULE_ for
   * Module and FM_ for FrameModule; each VAR_AMOUNT is the row width.
   */
  public static final int AF_FRAMEID = 0;
  public static final int AF_TIME = 1;
  public static final int AF_VAR_AMOUNT = 2;
  public static final int COLBOX_X = 0;
  public static final int COLBOX_Y = 1;
  public static final int COLBOX_W = 2;
  public static final int COLBOX_H = 3;
  public static final int COLBOX_VAR_AMOUNT = 4;
  private static final int MODULE_W = 0;
  private static final int MODULE_H = 1;
  private static final int MODULE_VAR_AMOUNT = 2;
  private static final int FM_MODID = 0;
  private static final int FM_TRANSFLAG = 1;
  private static final int FM_X = 2;
  private static final int FM_Y = 3;
  private static final int FM_VAR_AMOUNT = 4;
  /**
   * Tint switch. getFrameRectAndDraw resets it at its end, so a tint covers one frame draw; direct
   * drawModule calls do not reset it.
   */
  boolean mEnableColor=false;
  /**
   * Module[id] holds {width, height}; ModuleMapping[palette][id] holds a replacement module id,
   * identity unless the file overrides it.
   */
  short[][] Module;
  short[][] ModuleMapping;
  /**
   * FrameModule[frame][piece] is {module id, transform, x, y}; contactBox[frame] stays null for
   * frames with no boxes; AnimFrame[anim][step] is {frame id, hold count}.
   */
  short[][][] FrameModule;
  short[][][] contactBox;
  short[][][] AnimFrame;
  /**
   * Neither array is allocated here; looping playback needs a caller to supply one slot per
   * animation, and drawTime being null only skips counting.
   */
  public int[] loopAf;
  public int[] drawTime;
  /**
   * loadFile fills row 0 only, one Image per module.
   */
  private Image[][] imageOfExtPal;
  public int useTimes;
  private int maxColboxNum;
  public int curAf;
  private boolean Loop = false;

  /**
   * Index 3 loads "3.bsprite".
   */
  public cSprite(int fileIndex) {
    loadFile(fileIndex + ".bsprite");
  }

  public cSprite(String fileName) {
    loadFile(fileName);
  }

  void drawModule(int modID, int dx, int dy, int trans_index, Graphics g, boolean flipX, boolean flipY, int ExtPalIndex) {
    drawModule(modID, dx, dy, trans_index, g, flipX, flipY, ExtPalIndex, 1.0F, 0);
  }
  int mR;
  int mG;
  int mB;
  int mA;
  void setMEnableColor(boolean is)
  {
	  mEnableColor=is;
  }
  void enableColor(int r,int g,int b,int a)
  {
	  mR=r;
	  mG=g;
	  mB=b;
	  mA=a;
  }
  /**
   * Flips are folded into the transform: below 4 flipX toggles bit 2 and flipY bit 1, and from 4
   * up the bits swap, so transform 0 with flipX becomes 2 and transform 5 becomes 4. Gray drawing
   * wins over tint, 20 is the MIDP TOP|LEFT anchor, and s is passed through as the scale.
   */
  void drawModule(int modID, int dx, int dy, int trans_index, Graphics g, boolean flipX, boolean flipY, int ExtPalIndex, float s, int g_flag) {
    if (flipX) {
      trans_index ^= (trans_index < 4) ? 2 : 1;
    }
    if (flipY) {
      trans_index ^= (trans_index < 4) ? 1 : 2;
    }
    if (g_flag == 1) {
      g.drawRegionGray(imageOfExtPal[ExtPalIndex][modID], 0, 0, Module[modID][MODULE_W], Module[modID][MODULE_H], trans_index, dx, dy, 20, s);
    }else if(mEnableColor){
    	
      g.drawRegion(imageOfExtPal[ExtPalIndex][modID], 0, 0, Module[modID][MODULE_W], Module[modID][MODULE_H], trans_index, dx, dy, 20, s,Color.argb(mR, mG, mB, mA));
    } else {
      g.drawRegion(imageOfExtPal[ExtPalIndex][modID], 0, 0, Module[modID][MODULE_W], Module[modID][MODULE_H], trans_index, dx, dy, 20, s);
    }
  }

  /**
   * Each call draws step curAf and bumps it by one with no wrap, so once past the last step the
   * frame is skipped unless Loop is set.
   */
  public void drawAnimation(int animID, int dx, int dy, Graphics g, boolean flipX, boolean flipY) {
    drawAnimation(animID, this.curAf, dx, dy, g, flipX, flipY);
    this.curAf += 1;
  }

  public void drawAnimation(int animID, int dx, int dy, Graphics g, boolean flipX, boolean flipY, boolean loop) {
    if (loop) {
      drawAnimation(animID, this.loopAf[animID], dx, dy, g, flipX, flipY);

      // drawTime is advanced by the draw call above
      if (this.drawTime[animID] >= this.AnimFrame[animID][this.loopAf[animID]][AF_TIME]) {
        // AnimFrame[..][1] is the number of calls a frame stays up: with 3, each frame is drawn
        // three times before loopAf moves on, wrapping to 0 after the last.
        this.drawTime[animID] = 0;
        this.loopAf[animID] += 1;
        this.loopAf[animID] %= this.AnimFrame[animID].length;
      }
    } else {
      drawAnimation(animID, this.curAf, dx, dy, g, flipX, flipY);
      this.curAf += 1;
    }
    // Stored after drawing, so it decides out-of-range handling on the next call, not this one.
    this.Loop = loop;
  }

  public boolean drawAnimation(int animID, int AF, int dx, int dy, Graphics g, boolean flipX, boolean flipY) {
    return drawAnimation(animID, AF, dx, dy, g, flipX, flipY, 0, null);
  }

  public boolean drawAnimation(int animID, int AF, int dx, int dy, Graphics g, boolean flipX, boolean flipY, int ExtPalIndex, short[] currentMapping)  {
    if (this.drawTime != null) {
      this.drawTime[animID] += 1;
    }

    // drawTime has already been counted here even if nothing is drawn. An out-of-range frame
    // returns false unless the previous looping call set Loop, which wraps it round.
    if ((animID >= this.AnimFrame.length) || (AF >= this.AnimFrame[animID].length)) {
      animID %= this.AnimFrame.length;
      if (!this.Loop) {
        return false;
      }
      // With Loop set, AF 6 in a 4-step animation wraps to step 2.
      AF %= this.AnimFrame[animID].length;
    }
    // ExtPalIndex picks the image row and currentMapping remaps the frame's module ids.
    int frmID = this.AnimFrame[animID][AF][AF_FRAMEID];
    drawFrame(frmID, dx, dy, g, flipX, flipY, ExtPalIndex, currentMapping);
    return true;
  }

  int[] drawFrame(int frmID, Graphics g) {
    return getFrameRectAndDraw(frmID, 0, 0, g, false, false, true, 0, null, 0);
  }

  int[] drawFrame(int frmID, int x, int y, Graphics g, boolean flipX, boolean flipY) {
    return getFrameRectAndDraw(frmID, x, y, g, flipX, flipY, true, 0, null, 0);
  }

  int[] drawFrameGray(int frmID, int x, int y, Graphics g, boolean flipX, boolean flipY)
  {
    return getFrameRectAndDraw(frmID, x, y, g, flipX, flipY, true, 0, null, 1);
  }

  int[] drawFrame(int frmID, int x, int y, Graphics g, boolean flipX, boolean flipY, float s)
  {
    return getFrameRectAndDraw(frmID, x, y, g, flipX, flipY, true, 0, null, s, 0);
  }

  int[] drawFrame(int frmID, int x, int y, Graphics g, boolean flipX, boolean flipY, int ExtPalIndex, short[] currentMapping)
  {
    return getFrameRectAndDraw(frmID, x, y, g, flipX, flipY, true, ExtPalIndex, currentMapping, 0);
  }

  /**
   * Measures only: with draw false, g is never touched. The result is {x, y, w, h} relative to the
   * frame origin.
   */
  int[] getFrameRect(int frmID, boolean flipX, boolean flipY) {
    return getFrameRectAndDraw(frmID, 0, 0, null, flipX, flipY, false, 0, null, 0);
  }

  private int[] getFrameRectAndDraw(int frmID, int x, int y, Graphics g, boolean flipX, boolean flipY, boolean draw, int paletteIndex, short[] currentMapping, int is_gray) {
    return getFrameRectAndDraw(frmID, x, y, g, flipX, flipY, draw, paletteIndex, currentMapping, 1.0F, is_gray);
  }

  private int[] getFrameRectAndDraw(int frmID, int x, int y, Graphics g, boolean flipX, boolean flipY, boolean draw, int paletteIndex, short[] currentMapping, float s, int is_gray) {
    int lefttop_x = 0; int lefttop_y = 0; int rightdown_x = 0; int rightdown_y = 0;
    for (int i = 0; i < this.FrameModule[frmID].length; i++) {
      int lrot = this.FrameModule[frmID][i][FM_TRANSFLAG];
      int lmodID = this.FrameModule[frmID][i][FM_MODID];
      // A null or empty mapping keeps the stored ids; a row of ModuleMapping fits here.
      if ((currentMapping != null) && (currentMapping.length > 0)) {
        lmodID = currentMapping[lmodID];
      }
      // Transforms 4 to 7 are the MIDP quarter-turn variants, which lay the module on its side, so
      // width and height trade places.
      boolean switchWH = isRotSwitchWH(lrot);
      int lmodW;
      if(switchWH)
      {
    	  lmodW=Module[lmodID][MODULE_H];
      }
      else
      {
    	  lmodW=Module[lmodID][MODULE_W];
      }
      int lmodH;
      if(switchWH)
      {
    	  lmodH=Module[lmodID][MODULE_W];
      }
      else
      {
    	  lmodH=Module[lmodID][MODULE_H];
      }
      int ldx;
      if(flipX)
      {
    	  // Mirrors about x = 0: a piece at x 10 with width 20 spans 10..30 and moves to -30,
    	  // spanning -30..-10.
    	  ldx=-this.FrameModule[frmID][i][FM_X]-lmodW;
      }
      else
      {
    	  ldx=this.FrameModule[frmID][i][FM_X];	  
      }
      int ldy;
      if(flipY)
      {
    	  ldy=-this.FrameModule[frmID][i][FM_Y]-lmodH;
      }
      else
      {
    	  ldy=this.FrameModule[frmID][i][FM_Y];	  
      }
      if (draw) {
        if (is_gray == 1){
          drawModule(lmodID, x + ldx, y + ldy, lrot, g, flipX, flipY, paletteIndex, s, 1);
        }
        else {
          drawModule(lmodID, x + ldx, y + ldy, lrot, g, flipX, flipY, paletteIndex, s, 0);
        }
      }
      // The first piece seeds the box, so an empty frame returns {0, 0, 0, 0}.
      if (i == 0) {
        lefttop_x = ldx;
        lefttop_y = ldy;
        rightdown_x = ldx + lmodW;
        rightdown_y = ldy + lmodH;
      } else {
        lefttop_x = Math.min(lefttop_x, ldx);
        lefttop_y = Math.min(lefttop_y, ldy);
        rightdown_x = Math.max(rightdown_x, ldx + lmodW);
        rightdown_y = Math.max(rightdown_y, ldy + lmodH);
      }
    }
    // Runs for measuring calls too, so getFrameRect also cancels a pending tint.
    mEnableColor=false;
    return new int[] { lefttop_x, lefttop_y, rightdown_x - lefttop_x, rightdown_y - lefttop_y};
  }

  private static boolean isRotSwitchWH(int rot) {
    return (rot == 5) || (rot == 4) || (rot == 7) || (rot == 6);
  }

  /**
   * Frees every loaded bitmap; the sprite cannot be drawn afterwards.
   */
  public void recycle() {
    if (this.imageOfExtPal != null) {
      for (int e_i = 0; e_i < this.imageOfExtPal.length; e_i++) {
        if (this.imageOfExtPal[e_i] != null) {
          for (int i = 0; i < this.imageOfExtPal[e_i].length; i++)
            if (this.imageOfExtPal[e_i][i] != null)
            {
              this.imageOfExtPal[e_i][i].recycle();
            }
        }
      }
    }
  }

  /**
   * Reads in a fixed order: module sizes, palette remap tables, frames with pieces and boxes,
   * animations, then one image name and source rectangle per module, as big-endian values from
   * DataInputStream. Any exception is printed and swallowed, leaving arrays read so far filled and
   * later ones null.
   */
  public void loadFile(String fileName)
  {
    try {
      DataInputStream is = new DataInputStream(GameHelper.getResourceAsStream(fileName));

      int ModuleNum = is.readShort();
      this.Module = new short[ModuleNum][MODULE_VAR_AMOUNT];
      int i;
      for (i = 0; i < ModuleNum; i++) {
        this.Module[i][MODULE_W] = is.readShort();
        this.Module[i][MODULE_H] = is.readShort();
      }

      // Read as a signed byte, so zero or a negative count leaves ModuleMapping null.
      int exPalNum = is.readByte();
      int j;
      if (exPalNum > 0) {
        this.ModuleMapping = new short[exPalNum][ModuleNum];
        for (i = 0; i < exPalNum; i++) {
          int Length = is.readShort();

          // Identity first, then overrides: Length 1 with pair (3, 7) maps module 3 to 7 and every
          // other module to itself.
          for (j = 0; j < ModuleNum; j++) {
            this.ModuleMapping[i][j] = ((short)j);
          }

          for (j = 0; j < Length; j++) { 
            int oriIndex = is.readShort();
            short mappingIndex = is.readShort();
            this.ModuleMapping[i][oriIndex] = mappingIndex;
          }
        }
      }

      int frameNum = is.readShort();
      this.FrameModule = new short[frameNum][][];
      this.contactBox = new short[frameNum][][];
      for (i = 0; i < frameNum; i++) {
        int FMnum = is.readShort();
        this.FrameModule[i] = new short[FMnum][FM_VAR_AMOUNT];
        for (j = 0; j < FMnum; j++) {
          this.FrameModule[i][j][FM_MODID] = is.readShort();
          this.FrameModule[i][j][FM_TRANSFLAG] = is.readShort();
          this.FrameModule[i][j][FM_X] = is.readShort();
          this.FrameModule[i][j][FM_Y] = is.readShort();
        }

        int colboxNum = is.readShort();
        if (colboxNum > 0) {
          this.contactBox[i] = new short[colboxNum][COLBOX_VAR_AMOUNT];
          for (j = 0; j < colboxNum; j++) {
            this.contactBox[i][j][COLBOX_X] = is.readShort();
            this.contactBox[i][j][COLBOX_Y] = is.readShort();
            this.contactBox[i][j][COLBOX_W] = is.readShort();
            this.contactBox[i][j][COLBOX_H] = is.readShort();
          }
        }
        // Keeps the largest box count over all frames for getMaxColBoxNum.
        if (colboxNum > this.maxColboxNum)
        {
          this.maxColboxNum = colboxNum;
        }
      }

      int actionNum = is.readShort();
      this.AnimFrame = new short[actionNum][][];
      for (i = 0; i < actionNum; i++) {
        int AFnum = is.readShort();
        this.AnimFrame[i] = new short[AFnum][AF_VAR_AMOUNT];
        for (j = 0; j < AFnum; j++) {
          this.AnimFrame[i][j][AF_FRAMEID] = is.readShort();
          this.AnimFrame[i][j][AF_TIME] = is.readShort();
        }
      }

      // The source rectangle cuts each module's image out of the named file.
      this.imageOfExtPal = new Image[1][ModuleNum];
      for (i = 0; i < ModuleNum; i++) {
        String f = is.readUTF();
        int x = is.readShort();
        int y = is.readShort();
        int w = is.readShort();
        int h = is.readShort();
        this.imageOfExtPal[0][i] = Image.createImage(f, x, y, w, h);
      }

      is.close();
    } catch (Exception e) {
      System.out.println("!!!LOAD FILE ERROR: " + fileName);
    }
  }

  int getMaxColBoxNum() {
    return this.maxColboxNum;
  }
}
