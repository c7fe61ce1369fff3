package cn.aldavex.godwars;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
