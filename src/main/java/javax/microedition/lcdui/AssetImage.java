/*
 * Turns an asset file into a GL texture in two phases that may run on different threads.
 * createImage and setBitmap store the decoded pixels and the size under Image.sLock, and getImage
 * later consumes those pixels through upload. The bitmap, texture name and reference count only
 * change under that lock. The size fields are volatile, so size and texture-coordinate queries can
 * skip the lock. acquire and recycle form the counting pair that Graphics drives, and the final
 * recycle also empties the object.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image file from the assets folder as one texture of exactly its own size, so getU and getV
 * run 0..1 over the whole file. The file is decoded at once, on whatever thread asks for it, and
 * uploaded on the first getImage, which Graphics calls on the GL thread right before binding.
 */
public class AssetImage extends Image {
    private final Graphics mGraphics;
    /**
     * A one-element array so glGenTextures and glDeleteTextures can read and write the name in
     * place; 0 means no texture yet.
     */
    private final int[] mTextureID = {0};
    /**
     * The decoded pixels until they are uploaded; null once uploaded, or for an empty image.
     */
    private Bitmap mBitmap = null;
    /**
     * Volatile because getWidth, getHeight, getU and getV read the size from any thread without
     * sLock, while setBitmap and recycle write it under the lock.
     */
    private volatile int mWidth = 0;
    private volatile int mHeight = 0;
    /**
     * Starts at 0: Graphics acquires once for every reference it returns.
     */
    private int mRefCount = 0;

    AssetImage(Graphics graphics) {
        mGraphics = graphics;
    }

    /**
     * Decodes path from the assets folder. Runs again on the same object after the GL context is
     * lost; the texture name of the old context is then dropped, not deleted. A missing or
     * undecodable file is logged and leaves an empty 0 x 0 image.
     */
    void createImage(Context context, String path) {
        Bitmap bitmap = null;
        try {
            InputStream in = context.getAssets().open(path);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                Log.e("AssetImage", "cannot decode " + path);
            }
        } catch (IOException e) {
            Log.e("AssetImage", "cannot open " + path, e);
        }
        // Called with null on failure too, so a reload that fails clears the size and texture name
        // instead of keeping the old ones.
        setBitmap(bitmap);
    }

    /**
     * Takes the pixels to upload on the next getImage; the reference count is not touched.
     */
    void setBitmap(Bitmap bitmap) {
        synchronized (sLock) {
            // A decoded bitmap that was never uploaded is freed here when it is replaced; passing
            // the same bitmap again keeps it.
            if (mBitmap != null && mBitmap != bitmap) {
                mBitmap.recycle();
            }
            mBitmap = bitmap;
            // Until the next upload, getImage returns 0 for this image.
            mTextureID[0] = 0;
            mWidth = bitmap == null ? 0 : bitmap.getWidth();
            mHeight = bitmap == null ? 0 : bitmap.getHeight();
        }
    }

    /**
     * Uploads pending pixels first, so it must be called on the GL thread.
     */
    @Override
    public int getImage() {
        synchronized (sLock) {
            // Only the first call after setBitmap uploads; later calls find mBitmap null and
            // return the cached name.
            if (mBitmap != null) {
                upload();
            }
            return mTextureID[0];
        }
    }

    private void upload() {
        // The caller may have another texture bound mid-frame, so the binding is restored.
        int[] bound = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, bound, 0);

        GLES20.glGenTextures(1, mTextureID, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureID[0]);
        // Linear filtering and clamping, which GLES 2.0 requires for textures whose sides are not
        // powers of two.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mBitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bound[0]);

        // The pixels are gone after the upload, so a new texture can only come from another
        // createImage or setBitmap.
        mBitmap.recycle();
        mBitmap = null;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public float getU(int u) {
        int width = mWidth;
        // Reads the field once so the check and the division see the same width: width 200 and u
        // 50 give 0.25, and width 0 gives 0 instead of a division by zero.
        return width != 0 ? (float) u / (float) width : 0;
    }

    @Override
    public float getV(int v) {
        int height = mHeight;
        return height != 0 ? (float) v / (float) height : 0;
    }

    @Override
    protected void acquire() {
        synchronized (sLock) {
            mRefCount++;
        }
    }

    /**
     * The last reference deletes the texture and leaves the cache, after which the image is empty
     * (size 0, texture 0). Further calls do nothing.
     */
    @Override
    public void recycle() {
        synchronized (sLock) {
            // The first test ignores calls with no reference left, so the count never goes below
            // 0; with a count of 2, a call only lowers it to 1 and returns.
            if (mRefCount <= 0 || --mRefCount > 0) {
                return;
            }
            if (mTextureID[0] != 0) {
                GLES20.glDeleteTextures(1, mTextureID, 0);
                mTextureID[0] = 0;
            }
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
            }
            mWidth = 0;
            mHeight = 0;
            mGraphics.destroyImage(this);
        }
    }
}
