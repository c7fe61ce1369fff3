/*
 * Holds the application Context for code with no other way to reach it, such as GLProgram's shader
 * loading. Also provides stateless helpers for clamping, random ranges, powers of two and 2D
 * vectors.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * The application context and small math helpers shared by the drawing layer and the game.
 */
public final class GameHelper {
    /**
     * Set on the UI thread before the Canvas exists and read on the GL thread.
     */
    private static volatile Context sContext = null;
    /**
     * One shared generator; java.util.Random is safe to use from several threads.
     */
    private static final Random sRandom = new Random();

    private GameHelper() {
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static int clampValue(int value, int min, int max) {
        // If min is above max the result is always min: value 5, min 10 and max 0 give 10.
        return Math.max(min, Math.min(value, max));
    }

    public static float clampValue(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Uniform between min and max; min may be the larger one.
     */
    public static float rangeRandom(float min, float max) {
        // nextFloat is in [0, 1), so min 2 and max 6 give values from 2 up to but not including 6;
        // a draw of 0.5 gives 4.
        return min + sRandom.nextFloat() * (max - min);
    }

    /**
     * The smallest power of two that is at least n, and at least 1: 100 gives 128.
     */
    public static int pow2(int n) {
        int p = 1;
        while (p < n) {
            p <<= 1;
        }
        return p;
    }

    /**
     * Scales v[0], v[1] to length 1 in place; a zero vector stays zero.
     */
    public static void normalizeVec2(float[] v) {
        // Example: (3, 4) has length 5 and becomes (0.6, 0.8).
        float length = (float) Math.sqrt(v[0] * v[0] + v[1] * v[1]);
        if (length > 0) {
            v[0] /= length;
            v[1] /= length;
        }
    }

    /**
     * The angle of v[0], v[1] in radians, measured from the x axis.
     */
    public static float angleVec2(float[] v) {
        // atan2 gives -pi..pi, so (0, 1) is pi/2 and (-1, 0) is pi.
        return (float) Math.atan2(v[1], v[0]);
    }

    /**
     * Opens name from the assets folder; logs and returns null if it cannot.
     */
    public static InputStream getResourceAsStream(String name) {
        try {
            // The caller owns the returned stream and must close it.
            return getContext().getAssets().open(name);
        } catch (IOException e) {
            Log.e("GameHelper", "cannot open " + name, e);
            return null;
        }
    }
}
