/*
 * Plays a timed mask effect over a rectangle of an image: start arms it, update advances the clock
 * and disarms it once mTime has passed, and draw hands Graphics.drawMask a sweep angle only while
 * it is armed.
 */
package javax.microedition.lcdui;

public class MaskRegion {
	private Image mImg;
	public float getmCurTime() {
		return mCurTime;
	}


	int mX,mY;	 //位置
	int mWidth, mHeight;
	float mTime; //持续时间
	float mCurTime; //当前时间
	
	public MaskRegion(Image img, int x,int y,int nWidth,int nHeight, float nTime){
		mImg = img;
		mX = x;
		mY = y;
		mWidth = nWidth;
		mHeight = nHeight;
		mTime = nTime;
		mCurTime = -1.0f;
	}
	
	//设定时间
	public void setmTime(float t){
		mTime = t;
	}

	public void start(){
		mCurTime = 0;
	}
	
	public void update(float timeElapsed){
		if (mCurTime < 0) return;
		
		mCurTime += timeElapsed; 
		if (mCurTime > mTime)
		{
			mCurTime = -1.0f;
		}
	}
	
	//局部矩形区域的蒙板效果
	public void draw(Graphics g){
		if (mCurTime < 0) return;
		
		// Elapsed fraction of the duration in degrees; 0.5 seconds of 2 gives 90.
		float angle = (mCurTime / mTime)*360;
		g.drawMask(mImg, mX, mY, mWidth,mHeight,angle);
	}
	
	
	public void recycle(){
		if (mImg != null)
		{
			mImg.recycle();
			mImg = null;
		}
	}
}
