/*
 * Draws a sub-rectangle by offsetting pixel coordinates into a base image and passing them to the
 * base's getU and getV, while borrowing the base's texture name. Its own count is kept under
 * sLock, like the base's.
 */
package javax.microedition.lcdui;

/**
 * A rectangle of another image, such as one sprite module of a sheet. It shares the base texture
 * and holds one reference to the base, which its last recycle gives back.
 */
public class ImageRegion extends Image {
    private final Graphics mGraphics;
    private final Image mBase;
    private final int mLeft;
    private final int mTop;
    private final int mWidth;
    private final int mHeight;
    /**
     * Starts at 0: Graphics acquires once for the reference it returns.
     */
    private int mRefCount = 0;

    ImageRegion(Graphics graphics, Image base, int left, int top, int width, int height) {
        mGraphics = graphics;
        mBase = base;
        mLeft = left;
        mTop = top;
        mWidth = width;
        mHeight = height;
    }

    @Override
    public int getImage() {
        // Follows the base, so this returns 0 once the base texture is 0.
        return mBase.getImage();
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    /**
     * Column u of the region is column left + u of the base.
     */
    @Override
    public float getU(int u) {
        // With left 32 and a 128-pixel-wide AssetImage base, u 16 asks for column 48, which is
        // 0.375.
        return mBase.getU(mLeft + u);
    }

    @Override
    public float getV(int v) {
        return mBase.getV(mTop + v);
    }

    @Override
    protected void acquire() {
        synchronized (sLock) {
            mRefCount++;
        }
    }

    /**
     * The last reference releases the base; further calls do nothing.
     */
    @Override
    public void recycle() {
        synchronized (sLock) {
            if (mRefCount <= 0 || --mRefCount > 0) {
                return;
            }
            // Runs once per region, giving back the single base reference it holds.
            mBase.recycle();
            mGraphics.destroyImage(this);
        }
    }
}
