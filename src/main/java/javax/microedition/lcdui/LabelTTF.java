/*
 * Renders a text caption into an OpenGL ES texture so it can be drawn like any other Image.
 * Setters for caption, text size and wrap width only mark the label out of date. updateBitmap then
 * deletes the old texture and rasterises the caption again through setupBitmap, while onCreate
 * builds it without deleting first. A reference count, raised by the constructor and acquire and
 * lowered by recycle, decides when the texture is freed and the owning Graphics is told through
 * destroyLableTTF. Typefaces are shared between labels through a static cache keyed by font name.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Locale;

public class LabelTTF extends Image{
	/**
	 * Held in a one-element array because glGenTextures and glDeleteTextures read and write
	 * texture names through an array; recycle and updateBitmap treat 0 as no texture.
	 */
	private int[] mTextureID = {-1};
	private int mRefCount = 0;
	private int mImageW = 0;
	private int mImageH = 0;
	/**
	 * Fractions of the padded bitmap that the text covers, used as the far texture coordinates;
	 * text 100 wide on a 128-wide bitmap gives 0.78125.
	 */
	private float mTextureU = 0;
	private float mTextureV = 0;
	private int mTextSize = 20;
	private Graphics mGraphics;
	private String mCaption = "";
	/**
	 * Set by any setter that changes the rendering; updateBitmap rebuilds only while it is true,
	 * and setupBitmap clears it.
	 */
	private boolean mOutOfDate = false;
	private TextPaint mPaint;
	private static HashMap<String, Typeface> msTypefaceCache = new HashMap<String, Typeface>();
	private int mRowWidth = 0;

	public LabelTTF(Graphics tGraphics, String fontName){
		mGraphics = tGraphics;
		mRefCount++;
		
		mPaint = new TextPaint();
		mPaint.setTypeface(newTypeface(fontName));
		mPaint.setColor(Color.argb(255, 255, 255, 255));
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(mTextSize);
		mPaint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	public int getImage() {
		return mTextureID[0];
	}

	
	@Override
	public int getWidth() {
		return mImageW;
	}

	@Override
	public int getHeight() {
		return mImageH;
	}

	@Override
	public float getU(int u) {
		// Scales a pixel offset inside the text into a texture coordinate: with mImageW 100 and
		// mTextureU 0.78125, u 50 gives 0.390625. A label with no text returns 0 instead of
		// dividing by zero.
		return mImageW != 0 ? (float) u / (float) mImageW * mTextureU : 0;
	}

	@Override
	public float getV(int v) {
		return mImageH != 0 ? (float) v / (float) mImageH * mTextureV : 0;
	}

	@Override
	public void recycle() {
		// Only the last holder frees the GL texture and unregisters the label from its Graphics;
		// earlier calls just lower the count.
		if (--mRefCount <= 0){
			if (mTextureID[0] != 0) {
				// If the texture is valid, delete it.
				GLES20.glDeleteTextures(1, mTextureID, 0);
				mTextureID[0] = 0;
			}
			mGraphics.destroyLableTTF(this);	
		}
	}
	
	@Override
	protected void acquire(){
		mRefCount++;
	}
	
	public void setRowWidth(int w){
		if (mRowWidth != w){
			mRowWidth = w;
			mOutOfDate = true;
		}
	}
	
	public void setTextSize(int textSize){
		if (mTextSize != textSize){
			mTextSize = textSize;
			mPaint.setTextSize(mTextSize);
			mOutOfDate = true;
		}
	}
	
	public void setCaption(String caption){
		// The null check is made on the stored caption, so a null argument is accepted; a null or
		// empty caption later yields no texture and a 0 by 0 size.
		if (mCaption == null || !mCaption.equals(caption)){
			mCaption = caption;
			mOutOfDate = true;
		}
	}
	
	public int getFontHeight() {
		Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
		return fontMetrics.bottom - fontMetrics.top;
	}
	
	public int stringWidth(String string) {
		return (int) (mPaint.measureText(string));
	}
	
	protected void onCreate(){
		// The size is reset first so that an empty caption leaves the label reporting 0 by 0.
		mImageW = mImageH = 0;
		mTextureU = mTextureV = 0;
		if ((mCaption != null)&&(mCaption.length() > 0))
		    setupBitmap();
	}
	
	protected void updateBitmap(){
		if (mOutOfDate){
			if (mTextureID[0] != 0) {
				// If the texture is valid, delete it.
				GLES20.glDeleteTextures(1, mTextureID, 0);
				mTextureID[0] = 0;
			}
			mImageW = mImageH = 0;
			mTextureU = mTextureV = 0;
			if ((mCaption != null)&&(mCaption.length() > 0))
			    setupBitmap();
		}	
	}
	
	private void setupBitmap(){
		int[] active_texture_id = new int[1];
		// Remembers the currently bound 2D texture so it can be rebound at the end, leaving the
		// caller's GL binding as it was.
		GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, active_texture_id, 0);
		
		GLES20.glGenTextures(1, mTextureID, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureID[0]);
		// Set filtering
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
				GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
				GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		//Clamping
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
				GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        
		final Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
		float width = mPaint.measureText(mCaption);
		int height = fontMetrics.bottom - fontMetrics.top;
		boolean isMultiLine = false;
		// Wrapping applies only when a row width is set and the text is wider than it. Example:
		// text 250 wide, row width 100, line height 20 gives rows 2.6, rounded up through the 0.9
		// to 3, so height is 65 and width 105.
		if ((mRowWidth > 0)&&(width > mRowWidth)){
			float rows = (width+10) / mRowWidth;
			isMultiLine = true;
			width = mRowWidth + 5;
			height = ((int)(0.9f+rows))*height + 5;
		}
		// Each side is passed through GameHelper.pow2, so the bitmap can be larger than the text;
		// mTextureU and mTextureV exclude that extra area.
		Bitmap tBitmap = Bitmap.createBitmap(GameHelper.pow2((int) width), GameHelper.pow2(height), 
				Bitmap.Config.ARGB_8888);
		
		android.graphics.Canvas tCanvas = new android.graphics.Canvas(tBitmap);
        // A single line is drawn with its baseline at -top, so the tallest glyph starts at row 0;
        // wrapped text is laid out by StaticLayout at the row width.
        if (!isMultiLine)
        	tCanvas.drawText(mCaption, 0, -fontMetrics.top, mPaint);
        else{
        	StaticLayout layout = new StaticLayout (mCaption, mPaint, mRowWidth, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.0f, true);
	        tCanvas.save();
	        tCanvas.translate(0, 0);
	        layout.draw(tCanvas);
	        tCanvas.restore();
        }
 	
        mImageW = (int)width;
        mImageH = height;
		mTextureU = (float) mImageW / (float) tBitmap.getWidth();
		mTextureV = (float) mImageH / (float) tBitmap.getHeight();
		
		// The bitmap is uploaded into the bound texture and then recycled, because the GL texture
		// keeps its own copy of the pixels.
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, tBitmap, 0);
		tBitmap.recycle();
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, active_texture_id[0]);
		mOutOfDate = false;
	}
	
	private static Typeface newTypeface(String fontName) {
		// Cached per font name for all labels. Names ending in .ttf, in any case, load from the
		// app assets; other names are system family names. A null result is not cached, so the
		// load is tried again next time.
		Typeface typeface = msTypefaceCache.get(fontName);
		if (typeface == null) {
			if (fontName.toLowerCase(Locale.getDefault()).endsWith(".ttf")) {
				typeface = Typeface.createFromAsset(GameHelper.getContext().getAssets(), fontName);
			}
			else {
				typeface = Typeface.create(fontName, Typeface.NORMAL);
			}
			if (typeface != null) {
				msTypefaceCache.put(fontName, typeface);
			}
		}
		return typeface;
	}
}
