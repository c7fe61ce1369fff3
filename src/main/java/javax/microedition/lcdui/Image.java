/*
 * Defines the texture view that Graphics draws with: a texture name plus a size and a mapping from
 * pixels to texture coordinates. The factories forward to the Graphics of the newest Canvas, which
 * creates or shares AssetImage and ImageRegion objects, while createRGBImage builds a private
 * AssetImage itself.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;

/**
 * A drawable texture, or part of one. Images are reference counted: every reference a factory
 * returns counts once, and recycle gives one back. The static factories, acquire and recycle are
 * serialised on sLock, because images are created from the UI thread too (a popup opened in
 * onResume), not only from the GL thread.
 */
public abstract class Image {
    /**
     * The Graphics of the newest Canvas, set in the Canvas constructor.
     */
    static volatile Graphics sGraphics = null;
    /**
     * The one lock for every image's reference count and texture state, and for the factory calls
     * into Graphics.
     */
    static final Object sLock = new Object();

    /**
     * The GL texture name to bind; 0 for an empty or recycled image.
     */
    public abstract int getImage();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Maps a pixel column inside this image, 0..getWidth(), to a texture coordinate.
     */
    public abstract float getU(int u);

    /**
     * Maps a pixel row inside this image, 0..getHeight(), to a texture coordinate.
     */
    public abstract float getV(int v);

    /**
     * Gives back one reference; the last one frees the image.
     */
    public abstract void recycle();

    protected abstract void acquire();

    /**
     * An image file from the assets folder, shared per path.
     */
    public static Image createImage(String path) {
        synchronized (sLock) {
            // Holding sLock keeps the lookup in Graphics from running alongside a recycle, which
            // also holds the lock while it calls destroyImage.
            return graphics().createImage(path);
        }
    }

    /**
     * The rectangle left, top, width, height of an asset image.
     */
    public static Image createImage(String path, int left, int top, int width, int height) {
        synchronized (sLock) {
            return graphics().createImage(path, left, top, width, height);
        }
    }

    public static LabelTTF createLabelTTF(String fontName) {
        synchronized (sLock) {
            return graphics().createLabelTTF(fontName);
        }
    }

    /**
     * An uncached image from width * height ARGB pixels, row by row. Without processAlpha every
     * pixel is made opaque.
     */
    public static Image createRGBImage(int[] argb, int width, int height, boolean processAlpha) {
        // With processAlpha the caller's array is used as it is; argb must hold at least width *
        // height values either way.
        int[] pixels = argb;
        if (!processAlpha) {
            pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                // Setting the top byte to 0xFF makes alpha 255 and keeps the colour, so 0x00123456
                // becomes 0xFF123456.
                pixels[i] = argb[i] | 0xFF000000;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        synchronized (sLock) {
            AssetImage image = new AssetImage(graphics());
            image.setBitmap(bitmap);
            // The new image has a count of 1, owned by the caller; one recycle frees it.
            image.acquire();
            return image;
        }
    }

    private static Graphics graphics() {
        Graphics graphics = sGraphics;
        if (graphics == null) {
            // Thrown for any factory called before the first Canvas constructor has run.
            throw new IllegalStateException("no Canvas has been created yet");
        }
        return graphics;
    }
}
