/*
 * getLoopCount always returns 0, since no method here assigns loopCount.
 */
package cn.aldavex.godwars;

/**
 * Sound playback stub; all operations do nothing.
 */
public class cSound
{
	private long mediaTime;
	private int loopCount;
	private int fadeOutSpeed;
	private int volume;

	public cSound(String filename)
	{
	}

	public void start( int loop, int volume )
	{
	}

	public void stop( )
	{
	}

	public void pause( )
	{
	}

	public void resume( )
	{
	}

	public void setVolume( int level, int volumeMax )
	{
	}

	public void update( int volumeMax )
	{
	}

	public void fadeOut( int time )
	{
	}

	public int getLoopCount( )
	{
		return loopCount;
	}
}
