/*
 * Hosts the game's drawing on a GLES 2.0 surface whose renderer is a Graphics created in the
 * constructor and published to Image.sGraphics. Other threads hand work to the GL thread through
 * runOnGLThread, which fills a locked queue that run drains once per frame before paint.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.util.ArrayList;

/**
 * The GLES 2.0 view the game draws into. It owns the one Graphics, which is its renderer, and
 * hands the hooks below to the subclass from the GL thread: onCreate after every new context,
 * onSizeChanged with the viewport size, then run and paint once per frame.
 */
public abstract class Canvas extends GLSurfaceView {
    private final ArrayList<Runnable> mGLQueue = new ArrayList<Runnable>();

    public Canvas(Context context) {
        super(context);
        // Must come before setRenderer, because GLSurfaceView rejects it afterwards.
        setEGLContextClientVersion(2);
        Graphics graphics = new Graphics(this);
        // Published before anything else runs, because the static Image factories need it and
        // onCreate of a subclass already calls them.
        Image.sGraphics = graphics;
        setRenderer(graphics);
        // Without focus the view gets no key events, so Back would never reach onKeyDown.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * Called on the GL thread at the end of every onSurfaceCreated, once programs and cached
     * textures exist again.
     */
    public void onCreate(Graphics g) {
    }

    /**
     * Called on the GL thread with the viewport size in device pixels.
     */
    public void onSizeChanged(int w, int h) {
    }

    /**
     * Called on the GL thread before every paint. Runs the tasks queued by runOnGLThread, in the
     * order they were queued; a subclass that overrides this must call super.run().
     */
    public void run() {
        Runnable[] tasks;
        synchronized (mGLQueue) {
            // The queue is copied and cleared under the lock, then run outside it. Tasks queued
            // meanwhile, or by a task, wait for the next frame, and callers of runOnGLThread never
            // block on a running task.
            tasks = mGLQueue.toArray(new Runnable[mGLQueue.size()]);
            mGLQueue.clear();
        }
        for (Runnable task : tasks) {
            try {
                task.run();
            } catch (RuntimeException e) {
                // One failing event must not stop the drawing thread or the events queued after it.
                Log.e("Canvas", "GL thread task failed", e);
            }
        }
    }

    public abstract void paint(Graphics g);

    /**
     * Queues r for the next run() on the GL thread; safe to call from any thread.
     */
    public void runOnGLThread(Runnable r) {
        synchronized (mGLQueue) {
            mGLQueue.add(r);
        }
    }
}
