/*
 * Draws 2D images, image regions, filled rectangles, rounded rectangles and radial masks through
 * OpenGL ES 2.0, queuing the geometry in batches instead of drawing once per call. Each draw
 * method checks whether the texture, shader program, blend function, primitive kind and free
 * buffer room it needs match the current state; on any mismatch flushCache submits the queued
 * vertices with glDrawArrays, and the method then switches only what differs. Callers pass
 * coordinates in a fixed 800x480 space, which onSurfaceChanged scales to the real viewport. Each
 * frame, onDrawFrame clears the screen, calls Canvas.run and then Canvas.paint (which is handed
 * this object), flushes the last batch and sleeps to stay near 30 frames a second. Static image
 * and label caches let onSurfaceCreated call createImage and onCreate again on every cached entry
 * whenever a new GL context is made.
 */
package javax.microedition.lcdui;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView calls the three Renderer methods on its own render thread, and the draw methods
 * here issue GL calls directly. They must therefore run on that thread, which is the case when
 * they are reached from mCanvas.paint inside onDrawFrame.
 */
public class Graphics implements GLSurfaceView.Renderer {
    /**
     * Logical canvas size that every public coordinate uses. onSurfaceChanged divides the real
     * viewport by it, so on a 1280x720 surface mFactorX is 1.6 and mFactorY is 1.5.
     */
    public static final int CANVAS_WIDTH = 800;
    public static final int CANVAS_HEIGHT = 480;
    /**
     * Anchor bits, combined with OR. The draw code tests only HCENTER, RIGHT, VCENTER and BOTTOM,
     * with HCENTER checked before RIGHT and VCENTER before BOTTOM. Any other bit, or none, leaves
     * the hot spot at the left or top edge.
     */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;
    public static final int SOLID = 0;
    public static final int DOTTED = 1;

    /**
     * Half a viewport pixel added outward to both sides of every image quad. It is applied after
     * scaling and rotation, so it always runs along the screen axes and not along a rotated edge.
     */
    public static final float EXTEND_PIXEL = 0.5f;
    /**
     * Each primitive value is also its vertex count: a line uses 2 vertices, a triangle 3, and a
     * quad 6 because it is drawn as two triangles. flushCache multiplies mPrimCount by this value
     * to get the count for glDrawArrays, and NONE marks an empty batch.
     */
    private static final int GRAPHICS_PRIM_NONE = 0;
    private static final int GRAPHICS_PRIM_LINES = 2;
    private static final int GRAPHICS_PRIM_TRIPLES = 3;
    private static final int GRAPHICS_PRIM_QUADS = 6;
    /**
     * Vertex capacity of all three buffers. The batch checks flush before the count reaches
     * GRAPHICS_BUFFER_SIZE / type: 10922 / 6 = 1820 quads (10920 vertices) or 10922 / 3 = 3640
     * triangles.
     */
    private static final int GRAPHICS_BUFFER_SIZE = 10922;
    private static final long NANOSECONDSPERSECOND = 1000000000L;
    /**
     * Converts the remaining frame time from nanoseconds to the milliseconds that Thread.sleep
     * takes.
     */
    private static final long NANOSECONDSPERMINISECOND = 1000000L;
    /**
     * Frame budget in nanoseconds, about 33.3 ms, which is roughly one thirtieth of a second.
     */
    private static final long msAnimationInterval = 33333336L;
    /**
     * Receives onCreate, onSizeChanged, run and paint from the renderer callbacks.
     */
    private Canvas mCanvas = null;
    /**
     * Image whose texture is currently bound to GL_TEXTURE_2D on unit 0; null means texture 0. The
     * batch checks compare against this reference, so it must always match what was last bound.
     */
    private Image mTextureGL = null;
    /**
     * Mirror of the GL blend function, so glBlendFunc is called only on a change. GL_ONE with
     * GL_ONE_MINUS_SRC_ALPHA is the usual setting for premultiplied-alpha colors, and every draw
     * method here resets to it.
     */
    private int mBlendFuncS = GLES20.GL_ONE;
    private int mBlendFuncD = GLES20.GL_ONE_MINUS_SRC_ALPHA;
    /**
     * Program currently in use. Batches are never mixed across programs, because a change of
     * program forces a flush first.
     */
    private GLProgram mProgramGL = null;
    /**
     * Parallel vertex streams: two floats of position, two floats of texture coordinate and four
     * RGBA bytes per vertex. Each put advances the buffer position, so every draw method must
     * write the same number of vertices to all three streams, or later vertices pair the wrong
     * data. fillRoundRect writes no coordinates.
     */
    private FloatBuffer mVertex = null;
    private FloatBuffer mCoord = null;
    private ByteBuffer mColor = null;
    /**
     * Kind and count of primitives queued since the last flush. A draw method may append only when
     * mPrimType equals its own kind.
     */
    private int mPrimType = GRAPHICS_PRIM_NONE;
    private int mPrimCount = 0;
    /**
     * Current color set by setColor, one channel per field. fillRect, drawMask, fillRoundRect and
     * drawLableTTF use it; drawImage and drawRegion take an explicit color instead.
     */
    private int mA = 255;
    private int mR = 255;
    private int mG = 255;
    private int mB = 255;
    /**
     * Real surface size and its ratio to the 800x480 canvas. Until onSurfaceChanged runs, the
     * factors stay 1.0.
     */
    private int mViewportW = 0;
    private int mViewportH = 0;
    private float mFactorX = 1.0f;
    private float mFactorY = 1.0f;
    /**
     * Clip rectangle in viewport pixels, measured from the top-left corner; setClip flips y only
     * when it calls glScissor.
     */
    private int mClipX = 0;
    private int mClipY = 0;
    private int mClipW = 0;
    private int mClipH = 0;
    /**
     * Column-major 4x4 matrices as used by android.opengl.Matrix. flushCache uploads mMatrixM as
     * uMVPMatrix.
     */
    private final float[] mMatrixP = new float[16];
    private final float[] mMatrixV = new float[16];
    private final float[] mMatrixM = new float[16];
    /**
     * Static, so the caches are shared by every Graphics instance and outlive a single GL context.
     * mImageCache is keyed by the exact resource path string.
     */
    private static HashMap<String, AssetImage> mImageCache = new HashMap<String, AssetImage>();
    private static ArrayList<LabelTTF> mLabelCache = new ArrayList<LabelTTF>();
    /**
     * Incremented by each constructor call and printed when the surface is created.
     */
    private static int sCount = 0;

    /**
     * Allocates the three batch buffers once, so drawing allocates no buffers. The buffers are
     * direct and in native byte order because the Android GLES20 vertex pointer calls read from
     * native memory.
     */
    public Graphics(Canvas canvas) {

        mCanvas = canvas;

        // 2 floats x 4 bytes per vertex for positions and again for texture coordinates; the color
        // buffer needs 4 bytes per vertex.
        mVertex = ByteBuffer.allocateDirect(GRAPHICS_BUFFER_SIZE * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mCoord = ByteBuffer.allocateDirect(GRAPHICS_BUFFER_SIZE * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        mColor = ByteBuffer.allocateDirect(GRAPHICS_BUFFER_SIZE * 4).order(ByteOrder.nativeOrder());
        // Identity matrices until onSurfaceChanged builds the real projection.
        Matrix.setIdentityM(mMatrixP, 0);
        Matrix.setIdentityM(mMatrixM, 0);

        sCount++;

    }

    /**
     * Runs when the GL context is created, including any later re-creation. A new context holds
     * none of the earlier GL objects, so it sets the fixed GL state, builds the shader programs
     * and asks every cached image and label to recreate itself before the Canvas is told.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // Triangles whose corners appear clockwise on screen survive, and front faces are culled.
        // Every vertex order in this class is wound that way, for example top-left, top-right,
        // bottom-left. New geometry, or a negative scale that mirrors a quad, would come out
        // counter-clockwise and vanish.
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glCullFace(GLES20.GL_FRONT);
        // Only texture unit 0 is used; flushCache sets uTexture0 to 0 to match.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(mBlendFuncS, mBlendFuncD);

        // The programs are stored in static fields that the draw methods compare by reference, so
        // they must exist before any draw call.
        GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR = new GLProgram("position_texture_color_vert.glsl", "position_texture_color_frag.glsl");
        GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR_GRAY = new GLProgram("position_texture_color_vert.glsl", "position_texture_color_gray_frag.glsl");
        GLProgram.GL_PROGRAM_POSITION_COLOR = new GLProgram("position_color_vert.glsl", "position_color_frag.glsl");
        mProgramGL = GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR;
        GLES20.glUseProgram(mProgramGL.getHandle());
        // Re-binds whichever image was current when the context was lost, so mTextureGL and the GL
        // binding agree again.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureGL == null ? 0 : mTextureGL.getImage());

        System.out.println("===============================================" + sCount);
        // Each cached AssetImage reloads from its own resource path, which is the map key.
        for (Map.Entry<String, AssetImage> entry : mImageCache.entrySet()) {
            entry.getValue().createImage(GameHelper.getContext(), entry.getKey());
        }
        System.out.println("===============================================");

        // Labels get onCreate again in list order; the list holds every label made by
        // createLabelTTF and not yet passed to destroyLableTTF.
        for (int i = 0; i < mLabelCache.size(); i++) {
            mLabelCache.get(i).onCreate();
        }

        // Called last, once the programs and textures exist, so the Canvas can create resources or
        // draw straight away.
        mCanvas.onCreate(this);
    }


    /**
     * Called with the surface size in pixels after creation and on every resize. It rebuilds the
     * scale factors and the projection, then tells the Canvas.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        System.out.println("onSurfaceChanged =" + width + " " + height);
        mViewportW = width;
        mViewportH = height;
        // Separate x and y factors stretch the 800x480 canvas to fill the surface without keeping
        // its aspect ratio.
        mFactorX = mViewportW / (float) CANVAS_WIDTH;
        mFactorY = mViewportH / (float) CANVAS_HEIGHT;
        GLES20.glViewport(0, 0, mViewportW, mViewportH);
        Matrix.setIdentityM(mMatrixP, 0);
        Matrix.setIdentityM(mMatrixM, 0);
        // Maps x from 0..width and y from 0..height onto clip space, with top = 0 and bottom =
        // height. Pixel y therefore grows downward, which matches the canvas coordinates passed to
        // the draw methods.
        Matrix.orthoM(mMatrixP, 0, 0, width, height, 0, -1, 1);
        Matrix.setLookAtM(mMatrixV, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0);
        // mMatrixM was just set to identity, so this leaves it equal to the projection, and that
        // is the matrix the shaders receive.
        Matrix.multiplyMM(mMatrixM, 0, mMatrixP, 0, mMatrixM, 0);

        mCanvas.onSizeChanged(mViewportW, mViewportH);
    }

    /**
     * One frame: clear, update, queue draws, submit, then throttle. flushCache must come after
     * paint; without it the last batch of each frame would never be drawn.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        long frameStart = System.nanoTime();

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        mCanvas.run();
        mCanvas.paint(this);
        flushCache();

        long elapsed = System.nanoTime() - frameStart;
        // Sleeps only for the unused part of the frame budget. For example, 8,000,000 ns of work
        // gives (33,333,336 - 8,000,000) / 1,000,000 = 25 ms, since integer division truncates. A
        // frame that runs over the budget does not sleep.
        if (elapsed < msAnimationInterval) {
            try {
                Thread.sleep((msAnimationInterval - elapsed) / NANOSECONDSPERMINISECOND);
            } catch (Exception e) {
                // Thread.sleep declares InterruptedException; any failure here is logged and the
                // frame simply ends early.
                Log.w(this.getClass().getName(), "onDrawFrame() error occurred!!!", e);
            }
        }
    }

    /**
     * Sets the scissor from a canvas-space rectangle. With factors 1.6 and 1.5, setClip(10, 20,
     * 100, 50) becomes x 16, y 30, w 160, h 75 in viewport pixels.
     */
    public void setClip(int x, int y, int w, int h) {
        // The casts truncate toward zero, so fractional pixels are dropped and the clip may end up
        // one pixel smaller than the exact scaled size.
        int scaledX = (int) (x * mFactorX);
        int scaledY = (int) (y * mFactorY);
        int scaledW = (int) (w * mFactorX);
        int scaledH = (int) (h * mFactorY);
        // Geometry queued under the old clip must be drawn before the scissor changes, or it would
        // be clipped by the new rectangle.
        flushCache();
        // An all-zero rectangle, after scaling, turns clipping off instead of clipping everything
        // away; the stored clip becomes the full viewport.
        if (((scaledX == 0) && (scaledY == 0) && (scaledW == 0) && (scaledH == 0))) {
            mClipX = 0;
            mClipY = 0;
            mClipW = mViewportW;
            mClipH = mViewportH;
            GLES20.glScissor(mClipX, mClipY, mClipW, mClipH);
            GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        } else if (((scaledX == 0) && (scaledY == 0) && (scaledW == mViewportW) && (scaledH == mViewportH))) {
            mClipX = 0;
            mClipY = 0;
            mClipW = mViewportW;
            mClipH = mViewportH;
            GLES20.glScissor(mClipX, mClipY, mClipW, mClipH);
            GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        } else {
            // Any other rectangle, including one that is empty only in width or height, enables
            // the scissor test.
            mClipX = scaledX;
            mClipY = scaledY;
            mClipW = scaledW;
            mClipH = scaledH;
            GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
            // GL counts scissor y from the bottom of the viewport, so the top-based clip is
            // flipped here. For example, with a viewport 720 high, scaledY = 100 and scaledH = 200
            // give 720 - 200 - 100 = 420.
            GLES20.glScissor(mClipX, mViewportH - mClipH - mClipY, mClipW, mClipH);
        }
    }

    /**
     * The public image overloads fill in defaults: scale 1.0, color 0xFFFFFFFF (all four channels
     * at 255), no rotation and the normal textured program.
     */
    public void drawImage(Image image, int x, int y, int anchor) {
        drawImage(image, x, y, anchor, 1.0f, 0xFFFFFFFF, 0.0f, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR);
    }

    public void drawImage(Image image, int x, int y, int anchor, float scaleFactor) {
        drawImage(image, x, y, anchor, scaleFactor, 0xFFFFFFFF, 0.0f, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR);
    }

    public void drawImage(Image image, int x, int y, int anchor, float scaleFactor, int color) {
        drawImage(image, x, y, anchor, scaleFactor, color, 0.0f, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR);
    }

    /**
     * This public overload takes rotAngle before color, while the private method takes color
     * before rotAngle; the arguments are swapped on the way through.
     */
    public void drawImage(Image image, int x, int y, int anchor, float scaleFactor, float rotAngle, int color) {
        drawImage(image, x, y, anchor, scaleFactor, color, rotAngle, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR);
    }

    /**
     * The Gray variants differ only in using the program built from
     * position_texture_color_gray_frag.glsl, which forces a flush whenever calls alternate with
     * normal draws.
     */
    public void drawImageGray(Image image, int x, int y, int anchor) {
        drawImageGray(image, x, y, anchor, 1.0f);
    }

    public void drawImageGray(Image image, int x, int y, int anchor, float scaleFactor) {
        drawImage(image, x, y, anchor, scaleFactor, 0xFFFFFFFF, 0.0f, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR_GRAY);
    }

    public void drawImageGray(Image image, int x, int y, int anchor, float scaleFactor, float rotAngle) {
        drawImage(image, x, y, anchor, scaleFactor, 0xFFFFFFFF, rotAngle, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR_GRAY);
    }

    /**
     * Appends one quad for the whole image. It positions the anchor point at (x, y), scales about
     * it, optionally rotates about it, and converts to viewport pixels. Texture coordinates come
     * from the image's getU/getV, so an image that is a sub-area of a larger texture still samples
     * only its own pixels.
     */
    private void drawImage(Image image, int x, int y, int anchor, float scaleFactor, int color, float rotAngle, GLProgram program) {

        // Flushes when this quad cannot join the current batch: a different texture or program,
        // another blend function, another primitive kind, or a full buffer (1820 quads).
        // Consecutive draws of the same image share one glDrawArrays call.
        if (mTextureGL != image || mProgramGL != program || mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA || mPrimType != GRAPHICS_PRIM_QUADS || mPrimCount >= GRAPHICS_BUFFER_SIZE / GRAPHICS_PRIM_QUADS) {
            flushCache();

            // Only the state that actually differs is changed, to save GL calls; the flush above
            // already emptied the batch either way.
            if (mProgramGL != program) {
                mProgramGL = program;
                GLES20.glUseProgram(mProgramGL == null ? 0 : mProgramGL.getHandle());
            }

            if (mTextureGL != image) {
                mTextureGL = image;
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureGL == null ? 0 : mTextureGL.getImage());
            }

            if (mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA) {
                mBlendFuncS = GLES20.GL_ONE;
                mBlendFuncD = GLES20.GL_ONE_MINUS_SRC_ALPHA;
                GLES20.glBlendFunc(mBlendFuncS, mBlendFuncD);
            }

            // Set even when only the buffer was full, because flushCache resets the type to NONE.
            mPrimType = GRAPHICS_PRIM_QUADS;
        }

        // The hot spot is the offset of the anchor point inside the image, in image pixels, and it
        // is measured before scaling.
        float hotx = 0;
        float hoty = 0;
        if ((anchor & HCENTER) != 0) {
            hotx = image.getWidth() * 0.5f;
        } else if ((anchor & RIGHT) != 0) {
            hotx = image.getWidth();
        }
        if ((anchor & VCENTER) != 0) {
            hoty = image.getHeight() * 0.5f;
        } else if ((anchor & BOTTOM) != 0) {
            hoty = image.getHeight();
        }

        // Corner offsets from the anchor after scaling. For a 64x32 image anchored RIGHT|BOTTOM,
        // scale 1, at (200, 100) with factors 1.5, this gives tx1 = -64, ty1 = -32, tx2 = 0 and
        // ty2 = 0, and the branch below yields corner 0 at (203.5, 101.5) and corner 2 at (300.5,
        // 150.5).
        float tx1 = -hotx * scaleFactor;
        float ty1 = -hoty * scaleFactor;
        float tx2 = (image.getWidth() - hotx) * scaleFactor;
        float ty2 = (image.getHeight() - hoty) * scaleFactor;

        float vertex[][] =
                {
                        {0.0f, 0.0f}, {0.0f, 0.0f}, {0.0f, 0.0f}, {0.0f, 0.0f}
                };

        // Rotation is in radians about the anchor point, in canvas space and before scaling to the
        // viewport. With y pointing down, a positive angle turns the image clockwise on screen;
        // for example, pi/2 turns it a quarter turn clockwise. Angles within 1e-6 of zero skip the
        // trigonometry.
        if (Math.abs(rotAngle) > 1e-6) {
            float cos = (float) Math.cos(rotAngle);
            float sin = (float) Math.sin(rotAngle);
            vertex[0][0] = (tx1 * cos - ty1 * sin + x) * mFactorX - EXTEND_PIXEL;
            vertex[0][1] = (tx1 * sin + ty1 * cos + y) * mFactorY - EXTEND_PIXEL;
            vertex[1][0] = (tx2 * cos - ty1 * sin + x) * mFactorX + EXTEND_PIXEL;
            vertex[1][1] = (tx2 * sin + ty1 * cos + y) * mFactorY - EXTEND_PIXEL;
            vertex[2][0] = (tx2 * cos - ty2 * sin + x) * mFactorX + EXTEND_PIXEL;
            vertex[2][1] = (tx2 * sin + ty2 * cos + y) * mFactorY + EXTEND_PIXEL;
            vertex[3][0] = (tx1 * cos - ty2 * sin + x) * mFactorX - EXTEND_PIXEL;
            vertex[3][1] = (tx1 * sin + ty2 * cos + y) * mFactorY + EXTEND_PIXEL;
        } else {
            // Unrotated corners in order: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left.
            vertex[0][0] = (tx1 + x) * mFactorX - EXTEND_PIXEL;
            vertex[0][1] = (ty1 + y) * mFactorY - EXTEND_PIXEL;
            vertex[1][0] = (tx2 + x) * mFactorX + EXTEND_PIXEL;
            vertex[1][1] = (ty1 + y) * mFactorY - EXTEND_PIXEL;
            vertex[2][0] = (tx2 + x) * mFactorX + EXTEND_PIXEL;
            vertex[2][1] = (ty2 + y) * mFactorY + EXTEND_PIXEL;
            vertex[3][0] = (tx1 + x) * mFactorX - EXTEND_PIXEL;
            vertex[3][1] = (ty2 + y) * mFactorY + EXTEND_PIXEL;
        }

        // Texture corners in the same order as the vertex corners, from the image's own pixel
        // bounds 0..width and 0..height.
        float texcoord[][] =
                {
                        {image.getU(0), image.getV(0)}, {image.getU(image.getWidth()), image.getV(0)}, {image.getU(image.getWidth()), image.getV(image.getHeight())}, {image.getU(0), image.getV(image.getHeight())}
                };

        // The quad is written as triangles (0, 1, 3) and (3, 1, 2). Both are clockwise on screen,
        // so they survive the front-face culling set in onSurfaceCreated.
        mVertex.put(vertex[0][0]);
        mVertex.put(vertex[0][1]);
        mVertex.put(vertex[1][0]);
        mVertex.put(vertex[1][1]);
        mVertex.put(vertex[3][0]);
        mVertex.put(vertex[3][1]);
        mVertex.put(vertex[3][0]);
        mVertex.put(vertex[3][1]);
        mVertex.put(vertex[1][0]);
        mVertex.put(vertex[1][1]);
        mVertex.put(vertex[2][0]);
        mVertex.put(vertex[2][1]);

        // The same corner order as the positions, so each vertex gets the texture corner at the
        // same place.
        mCoord.put(texcoord[0][0]);
        mCoord.put(texcoord[0][1]);
        mCoord.put(texcoord[1][0]);
        mCoord.put(texcoord[1][1]);
        mCoord.put(texcoord[3][0]);
        mCoord.put(texcoord[3][1]);
        mCoord.put(texcoord[3][0]);
        mCoord.put(texcoord[3][1]);
        mCoord.put(texcoord[1][0]);
        mCoord.put(texcoord[1][1]);
        mCoord.put(texcoord[2][0]);
        mCoord.put(texcoord[2][1]);

        // The color argument is packed as 0xRRGGBBAA, red in the top byte and alpha in the lowest,
        // unlike the 0xRRGGBB that setColor(int) takes. For example, 0xFF0000FF is opaque red and
        // the default 0xFFFFFFFF is white, fully opaque.
        byte bR = (byte) (color >> 24);
        byte bG = (byte) (color >> 16);
        byte bB = (byte) (color >> 8);
        byte bA = (byte) (color >> 0);

        // The same four bytes are written for each of the six vertices, so the whole quad gets one
        // flat tint.
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);

        // One quad, or six vertices, has been added; the batch checks count in quads.
        mPrimCount++;
    }

    /**
     * The region overloads use the same defaults as drawImage: scale 1.0, color 0xFFFFFFFF, no
     * rotation and the normal program.
     */
    public void drawRegion(Image image, int srcx, int srcy, int width, int height, int transform, int destx, int desty, int anchor) {
        drawRegion(image, srcx, srcy, width, height, transform, destx, desty, anchor, 1.0f, 0xFFFFFFFF, 0.0f, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR);
    }

    public void drawRegion(Image image, int srcx, int srcy, int width, int height, int transform, int destx, int desty, int anchor, float scaleFactor) {
        drawRegion(image, srcx, srcy, width, height, transform, destx, desty, anchor, scaleFactor, 0xFFFFFFFF, 0.0f, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR);
    }

    public void drawRegion(Image image, int srcx, int srcy, int width, int height, int transform, int destx, int desty, int anchor, float scaleFactor, int color) {
        drawRegion(image, srcx, srcy, width, height, transform, destx, desty, anchor, scaleFactor, color, 0.0f, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR);
    }

    /**
     * As with drawImage, the public order is rotAngle then color and the private order is color
     * then rotAngle.
     */
    public void drawRegion(Image image, int srcx, int srcy, int width, int height, int transform, int destx, int desty, int anchor, float scaleFactor, float rotAngle, int color) {
        drawRegion(image, srcx, srcy, width, height, transform, destx, desty, anchor, scaleFactor, color, rotAngle, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR);
    }

    /**
     * Gray variants of drawRegion select the gray program and otherwise behave like the plain
     * ones.
     */
    public void drawRegionGray(Image image, int srcx, int srcy, int width, int height, int transform, int destx, int desty, int anchor) {
        drawRegion(image, srcx, srcy, width, height, transform, destx, desty, anchor, 1.0f, 0xFFFFFFFF, 0.0f, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR_GRAY);
    }

    public void drawRegionGray(Image image, int srcx, int srcy, int width, int height, int transform, int destx, int desty, int anchor, float scaleFactor) {
        drawRegion(image, srcx, srcy, width, height, transform, destx, desty, anchor, scaleFactor, 0xFFFFFFFF, 0.0f, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR_GRAY);
    }

    public void drawRegionGray(Image image, int srcx, int srcy, int width, int height, int transform, int destx, int desty, int anchor, float scaleFactor, float rotAngle) {
        drawRegion(image, srcx, srcy, width, height, transform, destx, desty, anchor, scaleFactor, 0xFFFFFFFF, rotAngle, GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR_GRAY);
    }

    /**
     * Appends one quad that shows the source rectangle (srcx, srcy, width, height) of the image.
     * The transform is applied by changing which source corner each screen corner samples, so the
     * vertex positions and winding stay the same in every case. Anchor, scale and rotation work as
     * in drawImage, but for transforms 4 to 7 they use the swapped size.
     */
    private void drawRegion(Image image, int srcx, int srcy, int width, int height, int transform, int destx, int desty, int anchor, float scaleFactor, int color, float rotAngle, GLProgram program) {

        // The same batching rule as drawImage: any change of texture, program, blend, primitive
        // kind, or 1820 quads already queued causes a flush first.
        if (mTextureGL != image || mProgramGL != program || mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA || mPrimType != GRAPHICS_PRIM_QUADS || mPrimCount >= GRAPHICS_BUFFER_SIZE / GRAPHICS_PRIM_QUADS) {
            flushCache();

            if (mProgramGL != program) {
                mProgramGL = program;
                GLES20.glUseProgram(mProgramGL == null ? 0 : mProgramGL.getHandle());
            }

            if (mTextureGL != image) {
                mTextureGL = image;
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureGL == null ? 0 : mTextureGL.getImage());
            }

            if (mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA) {
                mBlendFuncS = GLES20.GL_ONE;
                mBlendFuncD = GLES20.GL_ONE_MINUS_SRC_ALPHA;
                GLES20.glBlendFunc(mBlendFuncS, mBlendFuncD);
            }

            mPrimType = GRAPHICS_PRIM_QUADS;
        }

        float hotx = 0;
        float hoty = 0;
        float tx1, ty1, tx2, ty2;
        float vertex[][] =
                {
                        {0, 0}, {0, 0}, {0, 0}, {0, 0}
                };
        // Texture corners of the source rectangle in pixel terms: 0 top-left, 1 top-right, 2
        // bottom-right, 3 bottom-left. Each case below picks one of these for every screen corner.
        float texcoord[][] =
                {
                        {image.getU(srcx), image.getV(srcy)}, {image.getU(srcx + width), image.getV(srcy)}, {image.getU(srcx + width), image.getV(srcy + height)}, {image.getU(srcx), image.getV(srcy + height)}
                };

        // the transform picks the order of the source corners; 4 to 7 also swap width and height
        switch (transform) {
            // Transform 0: each screen corner takes the matching source corner, so the region
            // appears unchanged.
            case 0: {
                if ((anchor & HCENTER) != 0) {
                    hotx = width * 0.5f;
                } else if ((anchor & RIGHT) != 0) {
                    hotx = width;
                }
                if ((anchor & VCENTER) != 0) {
                    hoty = height * 0.5f;
                } else if ((anchor & BOTTOM) != 0) {
                    hoty = height;
                }

                tx1 = -hotx * scaleFactor;
                ty1 = -hoty * scaleFactor;
                tx2 = (width - hotx) * scaleFactor;
                ty2 = (height - hoty) * scaleFactor;

                if (Math.abs(rotAngle) > 1e-6) {
                    float cos = (float) Math.cos(rotAngle);
                    float sin = (float) Math.sin(rotAngle);
                    vertex[0][0] = (tx1 * cos - ty1 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (tx1 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 * cos - ty1 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (tx2 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 * cos - ty2 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (tx2 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 * cos - ty2 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (tx1 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                } else {
                    vertex[0][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
            }
            break;
            // Transform 1: the screen top-left and top-right take the source bottom-left and
            // bottom-right and the other way round, which flips the region top to bottom.
            case 1: {
                if ((anchor & HCENTER) != 0) {
                    hotx = width * 0.5f;
                } else if ((anchor & RIGHT) != 0) {
                    hotx = width;
                }
                if ((anchor & VCENTER) != 0) {
                    hoty = height * 0.5f;
                } else if ((anchor & BOTTOM) != 0) {
                    hoty = height;
                }

                tx1 = -hotx * scaleFactor;
                ty1 = -hoty * scaleFactor;
                tx2 = (width - hotx) * scaleFactor;
                ty2 = (height - hoty) * scaleFactor;

                if (Math.abs(rotAngle) > 1e-6) {
                    float cos = (float) Math.cos(rotAngle);
                    float sin = (float) Math.sin(rotAngle);
                    vertex[0][0] = (tx1 * cos - ty1 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (tx1 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 * cos - ty1 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (tx2 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 * cos - ty2 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (tx2 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 * cos - ty2 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (tx1 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                } else {
                    vertex[0][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                // Screen corners 0, 1, 3 and 2 sample source corners 3, 2, 0 and 1, which gives
                // the vertical flip.
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
            }
            break;
            // Transform 2: the left and right columns swap (screen top-left samples source
            // top-right), which mirrors the region left to right.
            case 2: {
                if ((anchor & HCENTER) != 0) {
                    hotx = width * 0.5f;
                } else if ((anchor & RIGHT) != 0) {
                    hotx = width;
                }
                if ((anchor & VCENTER) != 0) {
                    hoty = height * 0.5f;
                } else if ((anchor & BOTTOM) != 0) {
                    hoty = height;
                }

                tx1 = -hotx * scaleFactor;
                ty1 = -hoty * scaleFactor;
                tx2 = (width - hotx) * scaleFactor;
                ty2 = (height - hoty) * scaleFactor;

                if (Math.abs(rotAngle) > 1e-6) {
                    float cos = (float) Math.cos(rotAngle);
                    float sin = (float) Math.sin(rotAngle);
                    vertex[0][0] = (tx1 * cos - ty1 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (tx1 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 * cos - ty1 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (tx2 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 * cos - ty2 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (tx2 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 * cos - ty2 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (tx1 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                } else {
                    vertex[0][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
            }
            break;
            // Transform 3: each screen corner samples the diagonally opposite source corner, which
            // turns the region half a turn.
            case 3: {
                if ((anchor & HCENTER) != 0) {
                    hotx = width * 0.5f;
                } else if ((anchor & RIGHT) != 0) {
                    hotx = width;
                }
                if ((anchor & VCENTER) != 0) {
                    hoty = height * 0.5f;
                } else if ((anchor & BOTTOM) != 0) {
                    hoty = height;
                }

                tx1 = -hotx * scaleFactor;
                ty1 = -hoty * scaleFactor;
                tx2 = (width - hotx) * scaleFactor;
                ty2 = (height - hoty) * scaleFactor;

                if (Math.abs(rotAngle) > 1e-6) {
                    float cos = (float) Math.cos(rotAngle);
                    float sin = (float) Math.sin(rotAngle);
                    vertex[0][0] = (tx1 * cos - ty1 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (tx1 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 * cos - ty1 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (tx2 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 * cos - ty2 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (tx2 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 * cos - ty2 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (tx1 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                } else {
                    vertex[0][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
            }
            break;
            // Transform 4: the screen top-left keeps the source top-left, while the top-right and
            // bottom-left swap. This swaps the axes over the main diagonal, so the output is
            // height wide and width tall.
            case 4: {
                if ((anchor & HCENTER) != 0) {
                    // The swapped size is used for the anchor too: for a 32x16 region with
                    // HCENTER, hotx is 16 * 0.5 = 8 and not 16.
                    hotx = height * 0.5f;
                } else if ((anchor & RIGHT) != 0) {
                    hotx = height;
                }
                if ((anchor & VCENTER) != 0) {
                    hoty = width * 0.5f;
                } else if ((anchor & BOTTOM) != 0) {
                    hoty = width;
                }

                tx1 = -hotx * scaleFactor;
                ty1 = -hoty * scaleFactor;
                tx2 = (height - hotx) * scaleFactor;
                ty2 = (width - hoty) * scaleFactor;

                if (Math.abs(rotAngle) > 1e-6) {
                    float cos = (float) Math.cos(rotAngle);
                    float sin = (float) Math.sin(rotAngle);
                    vertex[0][0] = (tx1 * cos - ty1 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (tx1 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 * cos - ty1 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (tx2 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 * cos - ty2 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (tx2 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 * cos - ty2 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (tx1 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                } else {
                    vertex[0][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
            }
            break;
            // Transform 5: the screen top-left samples the source bottom-left and the top-right
            // samples the source top-left, which turns the region a quarter turn clockwise. The
            // output is height wide and width tall.
            case 5: {
                if ((anchor & HCENTER) != 0) {
                    hotx = height * 0.5f;
                } else if ((anchor & RIGHT) != 0) {
                    hotx = height;
                }
                if ((anchor & VCENTER) != 0) {
                    hoty = width * 0.5f;
                } else if ((anchor & BOTTOM) != 0) {
                    hoty = width;
                }

                tx1 = -hotx * scaleFactor;
                ty1 = -hoty * scaleFactor;
                tx2 = (height - hotx) * scaleFactor;
                ty2 = (width - hoty) * scaleFactor;

                if (Math.abs(rotAngle) > 1e-6) {
                    float cos = (float) Math.cos(rotAngle);
                    float sin = (float) Math.sin(rotAngle);
                    vertex[0][0] = (tx1 * cos - ty1 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (tx1 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 * cos - ty1 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (tx2 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 * cos - ty2 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (tx2 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 * cos - ty2 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (tx1 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                } else {
                    vertex[0][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
            }
            break;
            // Transform 6: the screen top-left samples the source top-right and the bottom-left
            // samples the source top-left, which turns the region a quarter turn
            // counter-clockwise, with the axes swapped as well.
            case 6: {
                if ((anchor & HCENTER) != 0) {
                    hotx = height * 0.5f;
                } else if ((anchor & RIGHT) != 0) {
                    hotx = height;
                }
                if ((anchor & VCENTER) != 0) {
                    hoty = width * 0.5f;
                } else if ((anchor & BOTTOM) != 0) {
                    hoty = width;
                }

                tx1 = -hotx * scaleFactor;
                ty1 = -hoty * scaleFactor;
                tx2 = (height - hotx) * scaleFactor;
                ty2 = (width - hoty) * scaleFactor;

                if (Math.abs(rotAngle) > 1e-6) {
                    float cos = (float) Math.cos(rotAngle);
                    float sin = (float) Math.sin(rotAngle);
                    vertex[0][0] = (tx1 * cos - ty1 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (tx1 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 * cos - ty1 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (tx2 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 * cos - ty2 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (tx2 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 * cos - ty2 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (tx1 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                } else {
                    vertex[0][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
            }
            break;
            // Transform 7: the screen top-left samples the source bottom-right, while the
            // top-right and bottom-left keep their source corners. This mirrors the region over
            // the other diagonal, and the axes swap.
            case 7: {
                if ((anchor & HCENTER) != 0) {
                    hotx = height * 0.5f;
                } else if ((anchor & RIGHT) != 0) {
                    hotx = height;
                }
                if ((anchor & VCENTER) != 0) {
                    hoty = width * 0.5f;
                } else if ((anchor & BOTTOM) != 0) {
                    hoty = width;
                }

                tx1 = -hotx * scaleFactor;
                ty1 = -hoty * scaleFactor;
                tx2 = (height - hotx) * scaleFactor;
                ty2 = (width - hoty) * scaleFactor;

                if (Math.abs(rotAngle) > 1e-6) {
                    float cos = (float) Math.cos(rotAngle);
                    float sin = (float) Math.sin(rotAngle);
                    vertex[0][0] = (tx1 * cos - ty1 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (tx1 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 * cos - ty1 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (tx2 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 * cos - ty2 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (tx2 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 * cos - ty2 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (tx1 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                } else {
                    vertex[0][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
            }
            break;
            // Any transform value outside 0..7 is drawn like transform 0.
            default: {
                if ((anchor & HCENTER) != 0) {
                    hotx = width * 0.5f;
                } else if ((anchor & RIGHT) != 0) {
                    hotx = width;
                }
                if ((anchor & VCENTER) != 0) {
                    hoty = height * 0.5f;
                } else if ((anchor & BOTTOM) != 0) {
                    hoty = height;
                }

                tx1 = -hotx * scaleFactor;
                ty1 = -hoty * scaleFactor;
                tx2 = (width - hotx) * scaleFactor;
                ty2 = (height - hoty) * scaleFactor;

                if (Math.abs(rotAngle) > 1e-6) {
                    float cos = (float) Math.cos(rotAngle);
                    float sin = (float) Math.sin(rotAngle);
                    vertex[0][0] = (tx1 * cos - ty1 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (tx1 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 * cos - ty1 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (tx2 * sin + ty1 * cos + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 * cos - ty2 * sin + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (tx2 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 * cos - ty2 * sin + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (tx1 * sin + ty2 * cos + desty) * mFactorY + EXTEND_PIXEL;
                } else {
                    vertex[0][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[0][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[1][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[1][1] = (ty1 + desty) * mFactorY - EXTEND_PIXEL;
                    vertex[2][0] = (tx2 + destx) * mFactorX + EXTEND_PIXEL;
                    vertex[2][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                    vertex[3][0] = (tx1 + destx) * mFactorX - EXTEND_PIXEL;
                    vertex[3][1] = (ty2 + desty) * mFactorY + EXTEND_PIXEL;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
            }
            break;
        }

        // The same 0xRRGGBBAA color packing as drawImage, repeated for each of the six vertices.
        byte bR = (byte) (color >> 24);
        byte bG = (byte) (color >> 16);
        byte bB = (byte) (color >> 8);
        byte bA = (byte) (color >> 0);

        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);
        mColor.put(bR);
        mColor.put(bG);
        mColor.put(bB);
        mColor.put(bA);

        mPrimCount++;
    }

    /**
     * Draws the rectangle width x height centered on (x, y) as a fan of up to eight triangles
     * around its center, leaving a clockwise wedge blank. The blank wedge starts at the top middle
     * and has a size of angle in degrees, where 360 means the whole rectangle. The texture is
     * sampled over its full 0..1 range and not through getU/getV, and it is tinted with the
     * current setColor color.
     */
    public void drawMask(Image image, int x, int y, int width, int height, float angle) {
        // The mask batches as triangles, so it flushes any queued quads. The room test allows up
        // to 3640 triangles before appending the eight this call can add.
        if (mTextureGL != image || mProgramGL != GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR || mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA || mPrimType != GRAPHICS_PRIM_TRIPLES || mPrimCount >= GRAPHICS_BUFFER_SIZE / GRAPHICS_PRIM_TRIPLES) {
            flushCache();

            if (mProgramGL != GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR) {
                mProgramGL = GLProgram.GL_PROGRAM_POSITION_TEXTURE_COLOR;
                GLES20.glUseProgram(mProgramGL == null ? 0 : mProgramGL.getHandle());
            }

            if (mTextureGL != image) {
                mTextureGL = image;
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureGL == null ? 0 : mTextureGL.getImage());
            }

            if (mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA) {
                mBlendFuncS = GLES20.GL_ONE;
                mBlendFuncD = GLES20.GL_ONE_MINUS_SRC_ALPHA;
                GLES20.glBlendFunc(mBlendFuncS, mBlendFuncD);
            }

            mPrimType = GRAPHICS_PRIM_TRIPLES;
        }

        // Half sizes are already in viewport pixels, so the ten points below need no further
        // scaling.
        float halfWidth = 0.5f * width * mFactorX;
        float halfHeight = 0.5f * height * mFactorY;

        // Point 0 is the center. Points 1 to 9 walk the border clockwise from the top middle:
        // top-right, right middle, bottom-right, bottom middle, bottom-left, left middle,
        // top-left, and back to the top middle. Point 9 repeats point 1 as a separate copy, so
        // trimming point 1 never moves the closing edge of the last sector.
        float vertex[][] =
                {
                        {x * mFactorX, y * mFactorY},
                        {x * mFactorX, y * mFactorY - halfHeight},
                        {x * mFactorX + halfWidth, y * mFactorY - halfHeight},
                        {x * mFactorX + halfWidth, y * mFactorY},
                        {x * mFactorX + halfWidth, y * mFactorY + halfHeight},
                        {x * mFactorX, y * mFactorY + halfHeight},
                        {x * mFactorX - halfWidth, y * mFactorY + halfHeight},
                        {x * mFactorX - halfWidth, y * mFactorY},
                        {x * mFactorX - halfWidth, y * mFactorY - halfHeight},
                        {x * mFactorX, y * mFactorY - halfHeight},
                };

        // The texture coordinate of each point mirrors its position in the rectangle, with the
        // center at (0.5, 0.5).
        float texcoord[][] =
                {
                        {0.5f, 0.5f},
                        {0.5f, 0},
                        {1, 0},
                        {1, 0.5f},
                        {1, 1},
                        {0.5f, 1},
                        {0, 1},
                        {0, 0.5f},
                        {0, 0},
                        {0.5f, 0},
                };

        // one triangle per 45 degree sector, the first one trimmed by the fractional part
        float value = angle / 45.0f;
        // For example, angle 100 gives value 2.22, curIndex 2 and scale 0.22. Sectors 2 to 7 are
        // drawn (six triangles), and sector 2 starts 0.22 of the way down the right edge's lower
        // half. Angle 0 draws all eight sectors, and 360 or more gives curIndex 8, so nothing is
        // queued.
        int curIndex = (int) value;
        float scale = value - curIndex;
        // Sectors before curIndex are skipped entirely; only the first one drawn is trimmed, by
        // moving its start point along the rectangle edge in a straight line.
        for (int i = curIndex; i < 8; i++) {
            // Sector 0 runs from the top middle to the top-right corner; trimming shifts its start
            // right by halfWidth * scale and its texture u by 0.5 * scale.
            if (i == 0) {
                if (i == curIndex) {
                    vertex[1][0] += halfWidth * scale;
                    texcoord[1][0] += 0.5f * scale;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[1][0]);
                mVertex.put(vertex[1][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[1][0]);
                mCoord.put(texcoord[1][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);

                // Each mask vertex gets the current color, cast to bytes.
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);

                mPrimCount++;
            }
            // Sector 1 runs from the top-right corner down to the right middle; when it is the
            // first sector drawn, its start slides down by halfHeight * scale.
            if (i == 1) {
                if (i == curIndex) {
                    vertex[2][1] += halfHeight * scale;
                    texcoord[2][1] += 0.5f * scale;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[2][0]);
                mVertex.put(vertex[2][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[2][0]);
                mCoord.put(texcoord[2][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);

                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);

                mPrimCount++;
            }
            // Sector 2 covers the right middle to the bottom-right corner; the trim moves point 3
            // downward.
            if (i == 2) {
                if (i == curIndex) {
                    vertex[3][1] += halfHeight * scale;
                    texcoord[3][1] += 0.5f * scale;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[3][0]);
                mVertex.put(vertex[3][1]);
                mVertex.put(vertex[4][0]);
                mVertex.put(vertex[4][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[3][0]);
                mCoord.put(texcoord[3][1]);
                mCoord.put(texcoord[4][0]);
                mCoord.put(texcoord[4][1]);

                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);

                mPrimCount++;
            }
            // Sector 3 runs from the bottom-right corner leftward to the bottom middle, so the
            // trim subtracts from x.
            if (i == 3) {
                if (i == curIndex) {
                    vertex[4][0] -= halfWidth * scale;
                    texcoord[4][0] -= 0.5f * scale;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[4][0]);
                mVertex.put(vertex[4][1]);
                mVertex.put(vertex[5][0]);
                mVertex.put(vertex[5][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[4][0]);
                mCoord.put(texcoord[4][1]);
                mCoord.put(texcoord[5][0]);
                mCoord.put(texcoord[5][1]);

                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);

                mPrimCount++;
            }
            // Sector 4 runs from the bottom middle to the bottom-left corner, and the trim again
            // moves left.
            if (i == 4) {
                if (i == curIndex) {
                    vertex[5][0] -= halfWidth * scale;
                    texcoord[5][0] -= 0.5f * scale;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[5][0]);
                mVertex.put(vertex[5][1]);
                mVertex.put(vertex[6][0]);
                mVertex.put(vertex[6][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[5][0]);
                mCoord.put(texcoord[5][1]);
                mCoord.put(texcoord[6][0]);
                mCoord.put(texcoord[6][1]);

                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);

                mPrimCount++;
            }
            // Sector 5 goes up the left edge from the bottom-left corner, so the trim subtracts
            // from y.
            if (i == 5) {
                if (i == curIndex) {
                    vertex[6][1] -= halfHeight * scale;
                    texcoord[6][1] -= 0.5f * scale;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[6][0]);
                mVertex.put(vertex[6][1]);
                mVertex.put(vertex[7][0]);
                mVertex.put(vertex[7][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[6][0]);
                mCoord.put(texcoord[6][1]);
                mCoord.put(texcoord[7][0]);
                mCoord.put(texcoord[7][1]);

                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);

                mPrimCount++;
            }
            // Sector 6 continues up the left edge from the left middle to the top-left corner.
            if (i == 6) {
                if (i == curIndex) {
                    vertex[7][1] -= halfHeight * scale;
                    texcoord[7][1] -= 0.5f * scale;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[7][0]);
                mVertex.put(vertex[7][1]);
                mVertex.put(vertex[8][0]);
                mVertex.put(vertex[8][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[7][0]);
                mCoord.put(texcoord[7][1]);
                mCoord.put(texcoord[8][0]);
                mCoord.put(texcoord[8][1]);

                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);

                mPrimCount++;
            }
            // Sector 7 runs along the top edge from the top-left corner back to point 9, the
            // unmodified copy of the top middle, which closes the fan.
            if (i == 7) {
                if (i == curIndex) {
                    vertex[8][0] += halfWidth * scale;
                    texcoord[8][0] += 0.5f * scale;
                }

                mVertex.put(vertex[0][0]);
                mVertex.put(vertex[0][1]);
                mVertex.put(vertex[8][0]);
                mVertex.put(vertex[8][1]);
                mVertex.put(vertex[9][0]);
                mVertex.put(vertex[9][1]);

                mCoord.put(texcoord[0][0]);
                mCoord.put(texcoord[0][1]);
                mCoord.put(texcoord[8][0]);
                mCoord.put(texcoord[8][1]);
                mCoord.put(texcoord[9][0]);
                mCoord.put(texcoord[9][1]);

                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);
                mColor.put((byte) mR);
                mColor.put((byte) mG);
                mColor.put((byte) mB);
                mColor.put((byte) mA);

                mPrimCount++;
            }
        }
    }

    /**
     * Fills an axis-aligned rectangle with the current color, using the untextured position-color
     * program. It joins a quad batch only if no texture is bound and that program is current, so
     * alternating images and fills causes a flush at each switch.
     */
    public void fillRect(int x, int y, int width, int height) {
        if (mTextureGL != null || mProgramGL != GLProgram.GL_PROGRAM_POSITION_COLOR || mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA || mPrimType != GRAPHICS_PRIM_QUADS || mPrimCount >= GRAPHICS_BUFFER_SIZE / GRAPHICS_PRIM_QUADS) {
            flushCache();

            if (mProgramGL != GLProgram.GL_PROGRAM_POSITION_COLOR) {
                mProgramGL = GLProgram.GL_PROGRAM_POSITION_COLOR;
                GLES20.glUseProgram(mProgramGL == null ? 0 : mProgramGL.getHandle());
            }

            // Unbinding keeps mTextureGL in step with GL, so the next image draw sees a change and
            // binds its own texture.
            if (mTextureGL != null) {
                mTextureGL = null;
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureGL == null ? 0 : mTextureGL.getImage());
            }

            if (mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA) {
                mBlendFuncS = GLES20.GL_ONE;
                mBlendFuncD = GLES20.GL_ONE_MINUS_SRC_ALPHA;
                GLES20.glBlendFunc(mBlendFuncS, mBlendFuncD);
            }

            mPrimType = GRAPHICS_PRIM_QUADS;
        }

        // The rectangle is widened by a full viewport pixel on every side (not EXTEND_PIXEL). For
        // fillRect(10, 10, 100, 20) at factor 1, the quad runs from (9, 9) to (111, 31).
        float vertex[][] =
                {
                        {x * mFactorX - 1.0f, y * mFactorY - 1.0f}, {x * mFactorX + width * mFactorX + 1.0f, y * mFactorY - 1.0f}, {x * mFactorX + width * mFactorX + 1.0f, y * mFactorY + height * mFactorY + 1.0f}, {x * mFactorX - 1.0f, y * mFactorY + height * mFactorY + 1.0f}
                };

        // The texture coordinates are written only to keep mCoord aligned vertex for vertex with
        // the other two buffers.
        float texcoord[][] =
                {
                        {0.0f, 0.0f}, {1.0f, 0.0f}, {1.0f, 1.0f}, {0.0f, 1.0f}
                };

        mVertex.put(vertex[0][0]);
        mVertex.put(vertex[0][1]);
        mVertex.put(vertex[1][0]);
        mVertex.put(vertex[1][1]);
        mVertex.put(vertex[3][0]);
        mVertex.put(vertex[3][1]);
        mVertex.put(vertex[3][0]);
        mVertex.put(vertex[3][1]);
        mVertex.put(vertex[1][0]);
        mVertex.put(vertex[1][1]);
        mVertex.put(vertex[2][0]);
        mVertex.put(vertex[2][1]);

        mCoord.put(texcoord[0][0]);
        mCoord.put(texcoord[0][1]);
        mCoord.put(texcoord[1][0]);
        mCoord.put(texcoord[1][1]);
        mCoord.put(texcoord[3][0]);
        mCoord.put(texcoord[3][1]);
        mCoord.put(texcoord[3][0]);
        mCoord.put(texcoord[3][1]);
        mCoord.put(texcoord[1][0]);
        mCoord.put(texcoord[1][1]);
        mCoord.put(texcoord[2][0]);
        mCoord.put(texcoord[2][1]);

        // The current color, written for all six vertices.
        mColor.put((byte) mR);
        mColor.put((byte) mG);
        mColor.put((byte) mB);
        mColor.put((byte) mA);
        mColor.put((byte) mR);
        mColor.put((byte) mG);
        mColor.put((byte) mB);
        mColor.put((byte) mA);
        mColor.put((byte) mR);
        mColor.put((byte) mG);
        mColor.put((byte) mB);
        mColor.put((byte) mA);
        mColor.put((byte) mR);
        mColor.put((byte) mG);
        mColor.put((byte) mB);
        mColor.put((byte) mA);
        mColor.put((byte) mR);
        mColor.put((byte) mG);
        mColor.put((byte) mB);
        mColor.put((byte) mA);
        mColor.put((byte) mR);
        mColor.put((byte) mG);
        mColor.put((byte) mB);
        mColor.put((byte) mA);

        mPrimCount++;
    }

    /**
     * Draws a text label as a textured quad tinted with the current color. Flushing and setting
     * mTextureGL to null first means drawImage always binds the label's texture again, even if the
     * same label was the last thing drawn. This happens after updateBitmap has run.
     */
    public void drawLableTTF(LabelTTF labelTTF, int x, int y, int anchor) {
        flushCache();
        mTextureGL = null;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        labelTTF.updateBitmap();
        // A label with zero width or height is skipped; the flush and unbind above have already
        // happened.
        if (labelTTF.getWidth() == 0 || labelTTF.getHeight() == 0) {
            return;
        }

        // Packs the current color as 0xRRGGBBAA for drawImage. For example, setColor(0x336699)
        // gives 0x336699FF.
        int nR = mR << 24;
        int nG = mG << 16;
        int nB = mB << 8;
        int nA = mA;
        int color = nR | nG | nB | nA;
        drawImage(labelTTF, x, y, anchor, 1.0f, color);
    }

    /**
     * Builds a rounded rectangle from three fillRect strips and four quarter-circle fans of
     * triangles, all in the current color. A single radius is used for both axes.
     */
    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        // The radius is the average of the two arc sizes, using a shift: arcWidth 20 and arcHeight
        // 10 give (20 + 10) >> 1 = 15.
        int radius = (arcWidth + arcHeight) >> 1;
        // A full-width middle band, then top and bottom strips between the corners. The corners
        // themselves are left for the fans.
        fillRect(x, y + radius, width, height - (radius << 1));
        fillRect(x + radius, y, width - (radius << 1), radius);
        fillRect(x + radius, y + height - radius, width - (radius << 1), radius);

        // After the three fillRect calls the batch holds quads, so this test always flushes them
        // and switches to triangles; the fans then start from an empty buffer.
        if (mTextureGL != null || mProgramGL != GLProgram.GL_PROGRAM_POSITION_COLOR || mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA || mPrimType != GRAPHICS_PRIM_TRIPLES || mPrimCount >= 3) {
            flushCache();

            if (mProgramGL != GLProgram.GL_PROGRAM_POSITION_COLOR) {
                mProgramGL = GLProgram.GL_PROGRAM_POSITION_COLOR;
                GLES20.glUseProgram(mProgramGL == null ? 0 : mProgramGL.getHandle());
            }

            if (mTextureGL != null) {
                mTextureGL = null;
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureGL == null ? 0 : mTextureGL.getImage());
            }

            if (mBlendFuncS != GLES20.GL_ONE || mBlendFuncD != GLES20.GL_ONE_MINUS_SRC_ALPHA) {
                mBlendFuncS = GLES20.GL_ONE;
                mBlendFuncD = GLES20.GL_ONE_MINUS_SRC_ALPHA;
                GLES20.glBlendFunc(mBlendFuncS, mBlendFuncD);
            }

            mPrimType = GRAPHICS_PRIM_TRIPLES;
        }

        // Top-left corner: the fan sweeps from the leftmost point (angle pi) up to the top point
        // (pi/2). Because y grows downward, sin is subtracted.
        int centerx = x + radius;
        int centery = y + radius;
        // 16 steps of pi/32 span each quarter circle. The loop tests compare accumulated doubles,
        // so the exact number of triangles depends on rounding.
        double step = Math.PI / 32;
        double angle0 = Math.PI;
        double angle1 = Math.PI - step;
        // The center comes first, then angle0 and then angle1 as the angle decreases, which winds
        // each triangle clockwise on screen. No texture coordinates are queued for the fans;
        // flushCache binds aTexCoord only if the current program declares it.
        while (angle0 > Math.PI / 2) {
            mVertex.put(centerx * mFactorX);
            mVertex.put(centery * mFactorY);
            mVertex.put(centerx * mFactorX + (float) Math.cos(angle0) * radius * mFactorX);
            mVertex.put(centery * mFactorY - (float) Math.sin(angle0) * radius * mFactorY);
            mVertex.put(centerx * mFactorX + (float) Math.cos(angle1) * radius * mFactorX);
            mVertex.put(centery * mFactorY - (float) Math.sin(angle1) * radius * mFactorY);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);

            mPrimCount++;
            angle0 -= step;
            angle1 -= step;
        }

        // Top-right corner: from the top point (pi/2) down to the rightmost point (0).
        centerx = x + width - radius;
        centery = y + radius;
        angle0 = Math.PI / 2;
        angle1 = Math.PI / 2 - step;
        while (angle0 > 0) {
            mVertex.put(centerx * mFactorX);
            mVertex.put(centery * mFactorY);
            mVertex.put(centerx * mFactorX + (float) Math.cos(angle0) * radius * mFactorX);
            mVertex.put(centery * mFactorY - (float) Math.sin(angle0) * radius * mFactorY);
            mVertex.put(centerx * mFactorX + (float) Math.cos(angle1) * radius * mFactorX);
            mVertex.put(centery * mFactorY - (float) Math.sin(angle1) * radius * mFactorY);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);

            mPrimCount++;
            angle0 -= step;
            angle1 -= step;
        }

        // Bottom-right corner: from the bottom point (3pi/2) to the rightmost point (2pi), with
        // the angle increasing.
        centerx = x + width - radius;
        centery = y + height - radius;
        angle0 = 3 * Math.PI / 2;
        angle1 = 3 * Math.PI / 2 + step;
        while (angle0 < 2 * Math.PI) {
            mVertex.put(centerx * mFactorX);
            mVertex.put(centery * mFactorY);
            // angle1 is written before angle0 here because the angle now increases; this keeps the
            // clockwise winding that culling requires.
            mVertex.put(centerx * mFactorX + (float) Math.cos(angle1) * radius * mFactorX);
            mVertex.put(centery * mFactorY - (float) Math.sin(angle1) * radius * mFactorY);
            mVertex.put(centerx * mFactorX + (float) Math.cos(angle0) * radius * mFactorX);
            mVertex.put(centery * mFactorY - (float) Math.sin(angle0) * radius * mFactorY);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);

            mPrimCount++;
            angle0 += step;
            angle1 += step;
        }

        // Bottom-left corner: from the leftmost point (pi) to the bottom point (3pi/2), again with
        // angle1 written first.
        centerx = x + radius;
        centery = y + height - radius;
        angle0 = Math.PI;
        angle1 = Math.PI + step;
        while (angle0 < 3 * Math.PI / 2) {
            mVertex.put(centerx * mFactorX);
            mVertex.put(centery * mFactorY);
            mVertex.put(centerx * mFactorX + (float) Math.cos(angle1) * radius * mFactorX);
            mVertex.put(centery * mFactorY - (float) Math.sin(angle1) * radius * mFactorY);
            mVertex.put(centerx * mFactorX + (float) Math.cos(angle0) * radius * mFactorX);
            mVertex.put(centery * mFactorY - (float) Math.sin(angle0) * radius * mFactorY);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);
            mColor.put((byte) mR);
            mColor.put((byte) mG);
            mColor.put((byte) mB);
            mColor.put((byte) mA);

            mPrimCount++;
            angle0 += step;
            angle1 += step;
        }

        // The fans are drawn at once, so later calls start from an empty batch.
        flushCache();
    }

    /**
     * The font is ignored; text in this class is drawn from LabelTTF bitmaps by drawLableTTF.
     */
    public void setFont(Font font) {
    }

    /**
     * Always returns null, so callers must handle a null font.
     */
    public Font getFont() {
        return null;
    }

    /**
     * Takes 0xRRGGBB; the top byte is discarded and alpha is forced to 255. For example,
     * 0x80FF8000 sets R 255, G 128, B 0 and A 255.
     */
    public void setColor(int RGB) {
        mR = 0xFF & (RGB >> 16);
        mG = 0xFF & (RGB >> 8);
        mB = 0xFF & (RGB >> 0);
        mA = 255;
    }

    /**
     * The channels are stored as given, without clamping. They are cast to bytes when queued, so
     * 256 becomes 0 and 300 becomes 44.
     */
    public void setColor(int red, int green, int blue) {
        mR = red;
        mG = green;
        mB = blue;
        mA = 255;
    }

    /**
     * The only setter that keeps a caller's alpha; the other two reset it to 255.
     */
    public void setColor(int red, int green, int blue, int alpha) {

        System.out.println();
        mR = red;
        mG = green;
        mB = blue;
        mA = alpha;
    }

    /**
     * Returns 0xRRGGBBAA, not the 0xRRGGBB that setColor(int) takes. Opaque red returns
     * 0xFF0000FF, which is negative as an int, and passing it back to setColor(int) would give R
     * 0, G 0, B 255.
     */
    public int getColor() {
        System.out.println(mR + "::" + mG + ":::" + mB + "::::" + ":::::" + mA);
        System.out.println(mR << 24 | mG << 16 | mB << 8 | mA);
        return (mR << 24) | (mG << 16) | (mB << 8) | (mA);
    }

    /**
     * Returns the cached image for this exact path, or loads it and caches it. acquire is called
     * on every returned image, whether it was found in the cache or newly loaded.
     */
    public Image createImage(String resourcePath) {
        AssetImage image = mImageCache.get(resourcePath);
        if (image != null) {
            image.acquire();
            return image;
        }

        // A new image is cached under the path so that onSurfaceCreated can reload it after a
        // context loss.
        image = new AssetImage(this);
        image.createImage(GameHelper.getContext(), resourcePath);
        image.acquire();
        mImageCache.put(resourcePath, image);
        System.out.println("====createImage:" + resourcePath);

        return image;
    }

    /**
     * A new ImageRegion is made on every call and is not cached. acquire runs twice per call: once
     * on the shared AssetImage inside createImage(String), and once on the region.
     */
    public Image createImage(String resourcePath, int left, int top, int width, int height) {
        Image img = createImage(resourcePath);
        ImageRegion regionImg = new ImageRegion(this, img, left, top, width, height);

        regionImg.acquire();
        return regionImg;
    }

    /**
     * Every label goes into the static list so that onSurfaceCreated can call onCreate on it
     * again; it stays there until destroyLableTTF removes it.
     */
    public LabelTTF createLabelTTF(String fontName) {
        LabelTTF ttf = new LabelTTF(this, fontName);
        mLabelCache.add(ttf);

        return ttf;
    }

    /**
     * Clears the current binding if this image is bound, so a later draw sees a change and binds
     * its own texture. An AssetImage is also removed from the path cache.
     */
    protected void destroyImage(Image image) {
        if (mTextureGL == image) {
            mTextureGL = null;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }

        // Only AssetImage objects are ever stored in mImageCache, so other Image types need no
        // search.
        if (image instanceof AssetImage) {
            for (Map.Entry<String, AssetImage> entry : mImageCache.entrySet()) {
                if (entry.getValue() == image) {
                    mImageCache.remove(entry.getKey());
                    System.out.println("====destroyImg:" + entry.getKey());
                    // The break must come right after the remove: continuing to iterate the
                    // HashMap after changing it would throw ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    /**
     * Unbinds the label if it is current and drops it from the label list, so it is no longer
     * recreated on a new context.
     */
    protected void destroyLableTTF(LabelTTF ttf) {
        if (mTextureGL == ttf) {
            mTextureGL = null;
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
        mLabelCache.remove(ttf);

    }

    /**
     * Submits the queued batch in one glDrawArrays call and empties the buffers. It is called on
     * every state change, on clip changes, at the end of each frame and at the end of
     * fillRoundRect. It does nothing but reset when no primitives are queued.
     */
    private void flushCache() {
        // glVertexAttribPointer reads from a buffer's current position, which the puts have moved
        // to the end of the data. Rewinding to 0 makes GL read from the first vertex.
        mVertex.position(0);
        mCoord.position(0);
        mColor.position(0);

        // The three branches differ only in the GL mode and the vertices per primitive; any
        // attribute or uniform the current program lacks returns -1 and is skipped.
        if (mPrimCount > 0 && mPrimType == GRAPHICS_PRIM_LINES) {
            int aPosition = mProgramGL.getAttribLocation("aPosition");
            if (aPosition != -1) {
                GLES20.glEnableVertexAttribArray(aPosition);
                // Two floats per vertex, tightly packed, giving a stride of 8 bytes.
                GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 2 * 4, mVertex);
            }

            int aTexCoord = mProgramGL.getAttribLocation("aTexCoord");
            if (aTexCoord != -1) {
                GLES20.glEnableVertexAttribArray(aTexCoord);
                GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 2 * 4, mCoord);
            }

            int aColor = mProgramGL.getAttribLocation("aColor");
            if (aColor != -1) {
                GLES20.glEnableVertexAttribArray(aColor);
                // Four unsigned bytes per vertex with normalization turned on, so 255 reaches the
                // shader as 1.0 and 128 as about 0.5.
                GLES20.glVertexAttribPointer(aColor, 4, GLES20.GL_UNSIGNED_BYTE, true, 1 * 4, mColor);
            }

            int uTexture0 = mProgramGL.getUniformLocation("uTexture0");
            if (uTexture0 != -1) {
                // Points the sampler at texture unit 0, the only unit this class activates.
                GLES20.glUniform1i(uTexture0, 0);
            }

            int uMVPMatrix = mProgramGL.getUniformLocation("uMVPMatrix");
            // Uploads the projection built in onSurfaceChanged, which maps viewport pixels to clip
            // space.
            GLES20.glUniformMatrix4fv(uMVPMatrix, 1, false, mMatrixM, 0);

            // Two vertices per queued line.
            GLES20.glDrawArrays(GLES20.GL_LINES, 0, mPrimCount * GRAPHICS_PRIM_LINES);

            // Each enabled array is disabled again after drawing, so no attribute array stays
            // enabled between batches.
            if (aColor != -1) {
                GLES20.glDisableVertexAttribArray(aColor);
            }
            if (aTexCoord != -1) {
                GLES20.glDisableVertexAttribArray(aTexCoord);
            }
            if (aPosition != -1) {
                GLES20.glDisableVertexAttribArray(aPosition);
            }
        } else if (mPrimCount > 0 && mPrimType == GRAPHICS_PRIM_TRIPLES) {
            int aPosition = mProgramGL.getAttribLocation("aPosition");
            if (aPosition != -1) {
                GLES20.glEnableVertexAttribArray(aPosition);
                GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 2 * 4, mVertex);
            }

            int aTexCoord = mProgramGL.getAttribLocation("aTexCoord");
            if (aTexCoord != -1) {
                GLES20.glEnableVertexAttribArray(aTexCoord);
                GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 2 * 4, mCoord);
            }

            int aColor = mProgramGL.getAttribLocation("aColor");
            if (aColor != -1) {
                GLES20.glEnableVertexAttribArray(aColor);
                GLES20.glVertexAttribPointer(aColor, 4, GLES20.GL_UNSIGNED_BYTE, true, 1 * 4, mColor);
            }

            int uTexture0 = mProgramGL.getUniformLocation("uTexture0");
            if (uTexture0 != -1) {
                GLES20.glUniform1i(uTexture0, 0);
            }

            int uMVPMatrix = mProgramGL.getUniformLocation("uMVPMatrix");
            GLES20.glUniformMatrix4fv(uMVPMatrix, 1, false, mMatrixM, 0);

            // Three vertices per queued triangle, as produced by drawMask and fillRoundRect.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mPrimCount * GRAPHICS_PRIM_TRIPLES);

            if (aColor != -1) {
                GLES20.glDisableVertexAttribArray(aColor);
            }
            if (aTexCoord != -1) {
                GLES20.glDisableVertexAttribArray(aTexCoord);
            }
            if (aPosition != -1) {
                GLES20.glDisableVertexAttribArray(aPosition);
            }
        } else if (mPrimCount > 0 && mPrimType == GRAPHICS_PRIM_QUADS) {
            int aPosition = mProgramGL.getAttribLocation("aPosition");
            if (aPosition != -1) {
                GLES20.glEnableVertexAttribArray(aPosition);
                GLES20.glVertexAttribPointer(aPosition, 2, GLES20.GL_FLOAT, false, 2 * 4, mVertex);
            }

            int aTexCoord = mProgramGL.getAttribLocation("aTexCoord");
            if (aTexCoord != -1) {
                GLES20.glEnableVertexAttribArray(aTexCoord);
                GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 2 * 4, mCoord);
            }

            int aColor = mProgramGL.getAttribLocation("aColor");
            if (aColor != -1) {
                GLES20.glEnableVertexAttribArray(aColor);
                GLES20.glVertexAttribPointer(aColor, 4, GLES20.GL_UNSIGNED_BYTE, true, 1 * 4, mColor);
            }

            int uTexture0 = mProgramGL.getUniformLocation("uTexture0");
            if (uTexture0 != -1) {
                GLES20.glUniform1i(uTexture0, 0);
            }

            int uMVPMatrix = mProgramGL.getUniformLocation("uMVPMatrix");
            GLES20.glUniformMatrix4fv(uMVPMatrix, 1, false, mMatrixM, 0);

            // Quads are drawn as plain triangles, six vertices each; for example, 5 queued quads
            // draw 30 vertices.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mPrimCount * GRAPHICS_PRIM_QUADS);

            if (aColor != -1) {
                GLES20.glDisableVertexAttribArray(aColor);
            }
            if (aTexCoord != -1) {
                GLES20.glDisableVertexAttribArray(aTexCoord);
            }
            if (aPosition != -1) {
                GLES20.glDisableVertexAttribArray(aPosition);
            }
        }

        // Resetting the type to NONE makes the next draw call always pass through its state block,
        // which sets the type again and changes only the GL state that differs.
        mPrimCount = 0;
        mPrimType = GRAPHICS_PRIM_NONE;
        // clear sets each position back to 0 and each limit back to capacity, ready for the next
        // batch's puts.
        mVertex.clear();
        mCoord.clear();
        mColor.clear();
    }
}
