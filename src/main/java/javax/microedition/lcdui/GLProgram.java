/*
 * Builds a GLES 2.0 program from two shader assets: readAsset loads each source, compile creates
 * and compiles a shader, and the constructor links them, logging every failed step. The three
 * static fields hold the shared programs that drawing code picks from. Attribute and uniform
 * locations are fetched by name on first use and cached per program in plain HashMaps, which, like
 * every GL call here, assumes use from the GL thread only.
 */
package javax.microedition.lcdui;

import android.opengl.GLES20;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * A vertex and fragment shader pair from the assets folder, linked into one program. Create and
 * use it on the GL thread. A failure is logged with GL's info log rather than thrown, so the game
 * keeps running where there is no GL context; the handle is then whatever GL returned.
 */
public class GLProgram {
    private static final String TAG = "GLProgram";

    /**
     * The programs of the current context, rebuilt by Graphics.onSurfaceCreated.
     */
    public static GLProgram GL_PROGRAM_POSITION_TEXTURE_COLOR = null;
    public static GLProgram GL_PROGRAM_POSITION_TEXTURE_COLOR_GRAY = null;
    public static GLProgram GL_PROGRAM_POSITION_COLOR = null;

    private final int mHandle;
    /**
     * Locations are looked up on every flush, so each name is asked of GL only once.
     */
    private final HashMap<String, Integer> mAttribLocations = new HashMap<String, Integer>();
    private final HashMap<String, Integer> mUniformLocations = new HashMap<String, Integer>();

    public GLProgram(String vertAsset, String fragAsset) {
        // Each shader is returned even when compiling failed, so a bad source also shows up as a
        // link error logged below.
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertAsset);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragAsset);
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            Log.e(TAG, "glCreateProgram failed for " + vertAsset + " + " + fragAsset + ", GL error " + GLES20.glGetError());
        } else {
            GLES20.glAttachShader(program, vertex);
            GLES20.glAttachShader(program, fragment);
            GLES20.glLinkProgram(program);
            int[] status = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
            if (status[0] == 0) {
                Log.e(TAG, "cannot link " + vertAsset + " + " + fragAsset + ": " + GLES20.glGetProgramInfoLog(program));
            }
        }
        // Attached shaders live as long as the program, so they can be flagged for deletion now.
        if (vertex != 0) {
            GLES20.glDeleteShader(vertex);
        }
        if (fragment != 0) {
            GLES20.glDeleteShader(fragment);
        }
        mHandle = program;
    }

    public int getHandle() {
        return mHandle;
    }

    /**
     * -1 if the program has no such active attribute.
     */
    public int getAttribLocation(String name) {
        Integer location = mAttribLocations.get(name);
        if (location == null) {
            // A -1 answer is cached as well, so a name the program lacks is also asked of GL only
            // once.
            location = GLES20.glGetAttribLocation(mHandle, name);
            mAttribLocations.put(name, location);
        }
        return location;
    }

    /**
     * -1 if the program has no such active uniform.
     */
    public int getUniformLocation(String name) {
        Integer location = mUniformLocations.get(name);
        if (location == null) {
            location = GLES20.glGetUniformLocation(mHandle, name);
            mUniformLocations.put(name, location);
        }
        return location;
    }

    private static int compile(int type, String asset) {
        // Returns 0 only when GL could not create a shader object; otherwise it returns the shader
        // name, compiled or not.
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            Log.e(TAG, "glCreateShader failed for " + asset + ", GL error " + GLES20.glGetError());
            return 0;
        }
        GLES20.glShaderSource(shader, readAsset(asset));
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "cannot compile " + asset + ": " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    /**
     * The asset as UTF-8 text; logged and empty if it cannot be read.
     */
    private static String readAsset(String name) {
        try {
            // Relies on GameHelper.setContext having run first; the finally block closes the
            // stream whatever happens.
            InputStream in = GameHelper.getContext().getAssets().open(name);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The bytes are decoded only after the whole file is read, so a multibyte
                // character split between chunks stays intact.
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + name, e);
            return "";
        }
    }
}
