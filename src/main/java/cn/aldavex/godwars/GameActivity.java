/*
 * Hosts the game in an Android activity. onCreate registers the activity with GameHelper, builds
 * and shows the cEngine view with the files directory, then sets up publicPage, MobileInstnse and
 * the HZ SDK. Pause and resume go to the engine before the platform callbacks. The volume keys
 * drive the music stream, and back ends the process.
 */
package cn.aldavex.godwars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import cn.aldavex.godswar.pay.IListener;
import cn.aldavex.godswar.pay.MobileInstnse;
import cn.aldavex.pay.DBOperation;
import cn.aldavex.pay.InitialiseHZSDK;

import javax.microedition.lcdui.GameHelper;

import mm.purchasesdk.Purchase;

public class GameActivity extends Activity {

	/**
	 * Static, so it holds the engine from the latest onCreate; onPause and onResume rely on
	 * onCreate having set it.
	 */
	private static cEngine mCanvas;
	private AudioManager audio;
	private final Intent serverIntent = new Intent();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		GameHelper.setContext(this);

		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// The trailing slash lets callers append file names directly.
		String filesDir = this.getApplicationContext().getFilesDir()
				.getAbsolutePath() + "/";
		mCanvas = new cEngine(this, filesDir);
		setContentView(mCanvas);

		publicPage.fee_num_choose = 5;
		publicPage.db=new DBOperation(this);
		MobileInstnse.listener = new IListener(this);
		MobileInstnse.purchase = Purchase.getInstance();
		// Setup errors are printed and swallowed, so the game still starts.
		try {
			MobileInstnse.purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
			MobileInstnse.purchase.init(this, MobileInstnse.listener);
		} catch (Exception e) {
			e.printStackTrace();
		}

		InitialiseHZSDK InitialiseHZSDK = new InitialiseHZSDK(this);
		InitialiseHZSDK.init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void onPause() {
		mCanvas.onPause();
		super.onPause();
	}

	public void onResume() {
		mCanvas.onResume();
		super.onResume();
	}

	/**
	 * Returns true for the volume keys and for the first back press, so the platform does not also
	 * act on them; other keys return false. The repeat-count check makes a held back key call exit
	 * only once.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
		else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			exit();
		} else
			ret = false;

		return ret;
	}

	public void exit() {
		Log.e("exit", "activity finish");
		GameActivity.this.finish();
		// Ends the whole process, not just this activity.
		System.exit(0);
	}

	public void changeNetSettings() {
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		startActivity(intent);

	}

	public String getVersion() {
		String version;
		try {
			PackageManager mPackageManager = getPackageManager();
			PackageInfo mPackageInfo = mPackageManager.getPackageInfo(
					getPackageName(), 0);
			version = mPackageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			version = getString(R.string.can_not_find_version_name);
		}
		return version;
	}

}
