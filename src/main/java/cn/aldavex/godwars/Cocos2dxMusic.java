/*
 * Keeps at most one MediaPlayer for background music, built from an asset file descriptor and
 * replaced on every play. A play first releases the old player and then loads the new one, so two
 * tracks never overlap. The new player is stored in mBackgroundMediaPlayer only after start
 * succeeds. mPaused links pause to resume: a resume restarts only a track that a pause stopped
 * while it was playing, and every release clears that mark.
 */
package cn.aldavex.godwars;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import javax.microedition.lcdui.GameHelper;

/**
 * Background music from assets/&lt;path&gt;, one track at a time on a MediaPlayer.
 * Used from the drawing thread and the UI thread, so every method holds the instance lock.
 */
public class Cocos2dxMusic
{
	private static final String TAG = "Cocos2dxMusic";

	private static volatile Cocos2dxMusic sInstance;

	private MediaPlayer mBackgroundMediaPlayer;
	private String mCurrentPath;
	/** True only while the music is stopped by pauseBackgroundMusic. */
	private boolean mPaused;

	/**
	 * The one instance, created on first use.
	 */
	public static Cocos2dxMusic getInstance()
	{
		// Reads the volatile field once into a local, so after creation the common path costs one
		// volatile read and returns without locking.
		Cocos2dxMusic instance = sInstance;
		if (instance == null)
		{
			synchronized (Cocos2dxMusic.class)
			{
				// Read again under the lock, because another thread may have created the instance
				// between the first check and taking the lock; without this second check two
				// instances could be made.
				instance = sInstance;
				if (instance == null)
				{
					instance = new Cocos2dxMusic();
					sInstance = instance;
				}
			}
		}
		return instance;
	}

	private Cocos2dxMusic()
	{
	}

	/**
	 * Stops what plays and starts assets/&lt;path&gt;. Does nothing while publicPage.isMedia is false.
	 * A missing or unplayable file is logged and no music plays.
	 */
	public synchronized void playBackgroundMusic(String path, boolean loop)
	{
		if (!publicPage.isMedia)
		{
			return;
		}
		releasePlayer();
		// Set before loading, so it keeps this path even when the load or start fails.
		// releasePlayer does not clear it, so after stopBackgroundMusic it still names the last
		// track.
		mCurrentPath = path;
		MediaPlayer player = createPlayer(path);
		if (player == null)
		{
			return;
		}
		try
		{
			player.setLooping(loop);
			player.start();
			// Stored only once start has succeeded. On failure the field stays null from
			// releasePlayer, so pause and resume do nothing.
			mBackgroundMediaPlayer = player;
		}
		catch (Exception e)
		{
			Log.w(TAG, "cannot play music " + path + ": " + e);
			player.release();
		}
	}

	/**
	 * Stops the music; resumeBackgroundMusic does not restart it.
	 */
	public synchronized void stopBackgroundMusic()
	{
		releasePlayer();
	}

	/**
	 * Pauses the music if it is playing.
	 */
	public synchronized void pauseBackgroundMusic()
	{
		if (mBackgroundMediaPlayer == null)
		{
			return;
		}
		try
		{
			if (mBackgroundMediaPlayer.isPlaying())
			{
				mBackgroundMediaPlayer.pause();
				mPaused = true;
			}
		}
		catch (Exception e)
		{
			Log.w(TAG, "cannot pause music: " + e);
		}
	}

	/**
	 * Resumes the music only if pauseBackgroundMusic stopped it and music is on.
	 */
	public synchronized void resumeBackgroundMusic()
	{
		// While music is off, mPaused stays true, so a resume made after music is switched back on
		// still restarts the track.
		if (mBackgroundMediaPlayer == null || !mPaused || !publicPage.isMedia)
		{
			return;
		}
		// Cleared before start, so a start that throws is not tried again by the next resume.
		mPaused = false;
		try
		{
			mBackgroundMediaPlayer.start();
		}
		catch (Exception e)
		{
			Log.w(TAG, "cannot resume music: " + e);
		}
	}

	/**
	 * The path last given to playBackgroundMusic while music was on, or null.
	 */
	public synchronized String getmCurrentPath()
	{
		return mCurrentPath;
	}

	/**
	 * A prepared player for assets/&lt;path&gt;, or null after logging why not.
	 */
	private MediaPlayer createPlayer(String path)
	{
		Context context = GameHelper.getContext();
		if (context == null)
		{
			Log.w(TAG, "no context to load " + path);
			return null;
		}
		MediaPlayer player = null;
		AssetFileDescriptor fd = null;
		try
		{
			// openFd works only for assets stored uncompressed in the APK; a compressed one throws
			// here, is logged, and no music plays.
			fd = context.getAssets().openFd(path);
			player = new MediaPlayer();
			// The asset is a slice of the APK file, so the offset and length pick the track out of
			// that file.
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			// prepare decodes synchronously on the calling thread while the instance lock is held,
			// so other music calls wait until it finishes.
			player.prepare();
			return player;
		}
		catch (Exception e)
		{
			Log.w(TAG, "cannot load music " + path + ": " + e);
			if (player != null)
			{
				player.release();
			}
			return null;
		}
		finally
		{
			if (fd != null)
			{
				try
				{
					fd.close();
				}
				catch (Exception e)
				{
					// The player no longer needs the descriptor once setDataSource returns.
				}
			}
		}
	}

	private void releasePlayer()
	{
		mPaused = false;
		if (mBackgroundMediaPlayer == null)
		{
			return;
		}
		try
		{
			mBackgroundMediaPlayer.stop();
		}
		catch (Exception e)
		{
			// stop is refused in some states; the player is released anyway.
		}
		// Released even when stop threw, and the field is then set to null, so no later call
		// touches a released player.
		mBackgroundMediaPlayer.release();
		mBackgroundMediaPlayer = null;
	}
}
