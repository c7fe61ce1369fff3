/*
 * Plays short effects from assets through one SoundPool and caches a sound id per path. Loading is
 * asynchronous: soundIdFor starts a load and returns an id at once, and playEffect tries to play
 * that id. If the pool has not finished, the request is parked in mPendingPlays until
 * loadCompleted either plays it or marks the path FAILED. mLoadedIds lets playEffect tell an
 * unfinished load apart from a play refused for some other reason. All shared maps are read and
 * written under the instance lock.
 */
package cn.aldavex.godwars;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.microedition.lcdui.GameHelper;

/**
 * Sound effects from assets/&lt;path&gt;, played through one SoundPool.
 * Used from the drawing thread and the UI thread, so every method holds the instance lock.
 */
public class Cocos2dxSound
{
	private static final String TAG = "Cocos2dxSound";
	private static final int MAX_STREAMS = 8;
	/** Marks a path whose file is missing or could not be loaded, so it is tried only once. */
	private static final int FAILED = -1;

	private static volatile Cocos2dxSound sInstance;

	private final SoundPool mSoundPool;
	/** Sound id per asset path, or FAILED. */
	private final Map<String, Integer> mPathToSoundId = new HashMap<String, Integer>();
	/** Sound ids whose loading has finished. */
	private final Set<Integer> mLoadedIds = new HashSet<Integer>();
	/** Plays asked for before their sound finished loading: sound id to loop flag. */
	private final Map<Integer, Boolean> mPendingPlays = new HashMap<Integer, Boolean>();
	private float mLeftVolume = 1.0f;
	private float mRightVolume = 1.0f;

	/**
	 * The one instance, created on first use.
	 */
	public static Cocos2dxSound getInstance()
	{
		Cocos2dxSound instance = sInstance;
		if (instance == null)
		{
			synchronized (Cocos2dxSound.class)
			{
				// Second check under the lock, so two threads racing on first use still build only
				// one SoundPool.
				instance = sInstance;
				if (instance == null)
				{
					instance = new Cocos2dxSound();
					sInstance = instance;
				}
			}
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	private Cocos2dxSound()
	{
		// API 21 and later take AudioAttributes through the builder. Older releases use the
		// deprecated constructor with the music stream and srcQuality 0. Both cap concurrent
		// streams at MAX_STREAMS.
		if (Build.VERSION.SDK_INT >= 21)
		{
			AudioAttributes attributes = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_GAME)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.build();
			mSoundPool = new SoundPool.Builder()
					.setMaxStreams(MAX_STREAMS)
					.setAudioAttributes(attributes)
					.build();
		}
		else
		{
			mSoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		}
		mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
			{
				// Passes through the synchronized loadCompleted, so the callback cannot run while
				// playEffect is changing the same maps.
				loadCompleted(sampleId, status);
			}
		});
	}

	/**
	 * Loads assets/&lt;path&gt; once; later calls for the same path do nothing.
	 */
	public synchronized void preloadEffect(String path)
	{
		soundIdFor(path);
	}

	/**
	 * Plays the effect once.
	 */
	public int playEffect(String path)
	{
		return playEffect(path, false);
	}

	/**
	 * Plays the effect, loading it first if needed. Does nothing while publicPage.isSound is false.
	 *
	 * @return the stream id, or 0 if nothing was started now
	 */
	public synchronized int playEffect(String path, boolean loop)
	{
		if (!publicPage.isSound)
		{
			return 0;
		}
		int soundId = soundIdFor(path);
		if (soundId == FAILED)
		{
			return 0;
		}
		// loop -1 repeats until the stream is stopped, and 0 plays once. Every effect uses
		// priority 1 and rate 1.0. SoundPool returns 0 when it cannot start a stream.
		int streamId = mSoundPool.play(soundId, mLeftVolume, mRightVolume, 1, loop ? -1 : 0, 1.0f);
		// A 0 for an id already in mLoadedIds means the play was refused for another reason, and
		// it is dropped rather than parked. Parking is keyed by sound id, so several plays before
		// loading ends collapse into one, and the last loop flag wins.
		if (streamId == 0 && !mLoadedIds.contains(soundId))
		{
			// SoundPool loads in the background; the play is made once loading finishes.
			mPendingPlays.put(soundId, loop);
		}
		// A parked play also returns 0; the stream id of the later play is never reported to the
		// caller.
		return streamId;
	}

	/**
	 * Resumes the streams the pool has paused.
	 */
	public synchronized void resumeAllEffects()
	{
		mSoundPool.autoResume();
	}

	/**
	 * Left volume, 0 to 1, for later plays.
	 */
	public synchronized void setmLeftVolume(float volume)
	{
		mLeftVolume = clampVolume(volume);
	}

	/**
	 * Right volume, 0 to 1, for later plays.
	 */
	public synchronized void setmRightVolume(float volume)
	{
		mRightVolume = clampVolume(volume);
	}

	private synchronized void loadCompleted(int soundId, int status)
	{
		// Removed before the status check, so a failed load also drops its parked play.
		Boolean loop = mPendingPlays.remove(soundId);
		if (status != 0)
		{
			Log.w(TAG, "sound " + soundId + " could not be loaded, status " + status);
			// Every path mapped to this id becomes FAILED, so playEffect stops trying it and
			// soundIdFor never loads it again.
			for (Map.Entry<String, Integer> entry : mPathToSoundId.entrySet())
			{
				if (entry.getValue() == soundId)
				{
					entry.setValue(FAILED);
				}
			}
			return;
		}
		mLoadedIds.add(soundId);
		// The parked play is made only if sound is still on when loading ends, and its stream id
		// is discarded.
		if (loop != null && publicPage.isSound)
		{
			mSoundPool.play(soundId, mLeftVolume, mRightVolume, 1, loop ? -1 : 0, 1.0f);
		}
	}

	/**
	 * The sound id for path, loading it on first use; FAILED if it cannot be had.
	 * A missing or unreadable file is logged once and the game goes on without it.
	 */
	private int soundIdFor(String path)
	{
		// Null or empty paths return FAILED and are not cached.
		if (path == null || path.length() == 0)
		{
			return FAILED;
		}
		Integer known = mPathToSoundId.get(path);
		if (known != null)
		{
			return known;
		}
		Context context = GameHelper.getContext();
		if (context == null)
		{
			// Not remembered, so the load is tried again once a context is set.
			Log.w(TAG, "no context to load " + path);
			return FAILED;
		}
		int soundId = FAILED;
		AssetFileDescriptor fd = null;
		try
		{
			fd = context.getAssets().openFd(path);
			// load returns the id at once while decoding goes on in the background; the outcome
			// arrives later through loadCompleted.
			soundId = mSoundPool.load(fd, 1);
		}
		catch (Exception e)
		{
			Log.w(TAG, "cannot load sound " + path + ": " + e);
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
					// The pool keeps its own copy of the descriptor.
				}
			}
		}
		// A failed open or load is cached as FAILED here, so that file is not tried again on later
		// calls.
		mPathToSoundId.put(path, soundId);
		return soundId;
	}

	private static float clampVolume(float volume)
	{
		// For example, 1.5 becomes 1.0 and -0.2 becomes 0.0. NaN fails both comparisons and is
		// returned unchanged.
		return volume < 0.0f ? 0.0f : (volume > 1.0f ? 1.0f : volume);
	}
}
