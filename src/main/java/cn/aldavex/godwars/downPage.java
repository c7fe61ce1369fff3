/*
 * Shows the resource download screen: a scrolling strip of four scene images, a progress bar and
 * one button. The button first downloads an asset archive with Netroid, then unpacks it, then
 * leads to the main menu. The game loop calls update and then paint each frame, while touches
 * drive both dragging the strip and pressing the button. btnStause is the shared state: NONE or 0
 * (nothing yet), DOWNLOADING, DONE (file complete), FAILE (extraction under way) and FINISH
 * (assets unpacked). It and the progress sizes are saved to cEngine.saveData about once a second
 * and restored by init; DownloadTask turns Netroid callbacks into progress text and starts
 * extraction.
 */
package cn.aldavex.godwars;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;
import android.view.MotionEvent;

import cn.aldavex.pay.DBOperation;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.NetroidLog;
import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.request.FileDownloadRequest;
import com.duowan.mobile.netroid.toolbox.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.microedition.lcdui.ChooseNet;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.LabelTTF;
import javax.microedition.lcdui.Netroid;

public class downPage extends absPage {
	/**
	 * One image per scene, loaded as godswar_b_scene1.jpg to godswar_b_scene4.jpg.
	 */
	private Image[] wallSecne;
	/**
	 * Scenes are laid out every imageWidth + image_step = 1280 pixels along activeX, while only
	 * wallSecne_width (630) pixels show through the clip in paint.
	 */
	private int imageWidth = 1260;
	private int imageHeight = 375;
	private int image_step = 20;
	private int wallSecne_width = 630;
	private int moveStep = 1;
	private long mExitTime;
	/**
	 * Horizontal scroll offset of the scene strip; it grows by moveStep each frame and is set
	 * directly while dragging.
	 */
	private int activeX = 0;
	private int secneCount = 4;
	private int secneOrder = 0;
	private DownloadTask task;
	private int downLoadWidth = 0;
	private Image downLoad;
	private LabelTTF txvDownLoad;
	private LabelTTF txvDownLoadRata;
	private String downLoadRata = "";
	private Image startGame;
	private long startDownTime = 0;
	/**
	 * Minimum interval in milliseconds between two saves of the download state in updateDownLoad.
	 */
	private long saveStepTime = 1000l;
	/**
	 * Scale factor for the button image; it pulses between 1 and 1.2 in updateScroll and is set to
	 * 1.2 while pressed.
	 */
	private float scroll = 1;
	private int moveX = 0;
	private boolean isMove = false;
	/**
	 * Both sizes are in hundredths of a megabyte (bytes * 100 / 1024 / 1024), so 52,428,800 bytes
	 * is stored as 5000 and shown as 50.0MB.
	 */
	private int downloadedSize;
	private int fileSize;
	private int activeX_down;
	private int downX;

	/**
	 * Directory that receives the archive and its unpacked entries; after a successful extraction
	 * it becomes sourcePath + "assets/".
	 */
	public static String mSaveDirPath = "/sdcard/0000netroid/";
	/**
	 * Values for btnStause; the order matters, because updateDownLoad tests btnStause <=
	 * DOWNLOADING and invalidate tests btnStause < DONE.
	 */
	public static int NONE = -1, DOWNLOADING = 1, DONE = 2, EXPORTZIP = 3,
			FAILE = 4, FINISH = 5;

	private FileDownloader mDownloder;

	private buttonSprite touch;
	private int btnStause;
	private cSprite main_down;

	@Override
	public void init() {
		main_down = new cSprite(82);

		main_down.loopAf = new int[main_down.AnimFrame.length];

		main_down.drawTime = new int[main_down.AnimFrame.length];
		mSaveDirPath = cEngine.sourcePath;
		if (btnStause == FINISH) {
			mSaveDirPath = cEngine.sourcePath + "assets/";
		}
		downLoad = Image.createImage("godswar_b_02.png");
		startGame = Image.createImage("godswar_b_03.png");
		wallSecne = new Image[secneCount];
		for (int i = 0; i < secneCount; i++) {
			wallSecne[i] = Image.createImage("godswar_b_scene" + (i + 1)
					+ ".jpg");

		}

		btnStause = NONE;
		touch = new buttonSprite(652, 346, 136, 122);
		// The saved status overrides the NONE set just above; a saved 0 is handled like NONE by
		// the touch checks.
		btnStause = cEngine.saveData.downStause;
		fileSize = cEngine.saveData.downfileSize;
		downloadedSize = cEngine.saveData.downLoadSize;
		if (btnStause != NONE && btnStause != 0 && fileSize > 0) {
			// Rebuilds the percentage with two decimals from the saved sizes, e.g. 2500 of 5000
			// gives 2500*10000/5000 = 5000, then 5000/100 = "50.0%".
			downLoadRata = downloadedSize * 10000L / fileSize / 100.f + "%";

		}
		txvDownLoadRata = Image.createLabelTTF("label.ttf");
		txvDownLoad = Image.createLabelTTF("label.ttf");
		txvDownLoadRata.setCaption(downLoadRata);
		txvDownLoad.setCaption("");
		// A status saved during extraction comes back as DONE, so the next successful download
		// callback unpacks the archive again.
		if (btnStause == FAILE) {
			btnStause = DONE;
		}
		// The downloader and the task are created later on the UI thread, so task is not set until
		// this runnable has run.
		publicPage.gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				RequestQueue mRequestQueue = Netroid.newRequestQueue(
						publicPage.gameActivity, null);
				// The count of 1 limits the downloader to one parallel task.
				mDownloder = new FileDownloader(mRequestQueue, 1) {
					@Override
					public FileDownloadRequest buildRequest(
							String storeFileName, String url) {
						return new FileDownloadRequest(
								storeFileName, url) {
							@Override
							public void prepare() {
								// Asks for an uncompressed body, so the byte counts reported for
								// progress match the bytes written to the stored file.
								addHeader("Accept-Encoding", "identity");
								super.prepare();
							}
						};
					};
				};
				createDir(mSaveDirPath);
				// The archive is stored as assets.zip under mSaveDirPath; the query sends the app
				// version taken from gameActivity.
				task = new DownloadTask(
						"assets.zip",
						"http://assets.example:2000/index1.0.6.php?version="
								+ publicPage.gameActivity.getVersion());
			}
		});
	}

	@Override
	public void release() {
		main_down.recycle();
		downLoad.recycle();
		startGame.recycle();
		txvDownLoadRata.recycle();
		txvDownLoad.recycle();
		for (int i = 0; i < wallSecne.length; i++) {
			wallSecne[i].recycle();
		}
	}

	@Override
	public void update() {

		// Order per frame: button pulse, then strip position, then progress text and the periodic
		// save.
		updateScroll();
		updateSence();
		updateDownLoad();

	}

	private void updateDownLoad() {
		if (btnStause != NONE) {
			// Also true for a saved status of 0. The bar width scales progress to 388 pixels, e.g.
			// 2500 of 5000 gives 194.
			if (btnStause <= DOWNLOADING) {
				txvDownLoadRata.setCaption(downLoadRata);
				downLoadWidth = (int) ((float) downloadedSize
						/ fileSize * 388);
				txvDownLoad.setCaption(downloadedSize / 100.0f + "MB  /"
						+ fileSize / 100.f + "MB");

			}
			if (btnStause == FINISH) {
				txvDownLoad.setCaption("现在点击开始游戏吧！");
			}
			// Writes status and sizes at most once per saveStepTime, so an interrupted download
			// can show its progress again on the next start.
			if (System.currentTimeMillis() - startDownTime > saveStepTime) {
				cEngine.saveData.downStause = btnStause;
				cEngine.saveData.downLoadSize = downloadedSize;
				cEngine.saveData.downfileSize = fileSize;
				cEngine.recordDataSave();
				startDownTime = System.currentTimeMillis();

			}
		} else {
			txvDownLoad.setCaption("请更新游戏资源！");
		}

	}

	private void updateSence() {
		// Scene s is visible until activeX passes 650 + 1280*s (its right edge reaching the clip's
		// right side); then secneOrder moves to the next scene.
		activeX += moveStep;
		// After the last scene (threshold 4490), the strip wraps. When not dragging, activeX jumps
		// to -630 and scene 0 starts entering from the right while scene 3 is drawn before it.
		// When dragging, activeX shifts back by one full cycle of 5120.
		if (secneOrder == secneCount - 1
				&& activeX > imageWidth + image_step - wallSecne_width
						+ (imageWidth + image_step) * secneOrder) {
			if (isMove) {
				activeX = activeX_down - (imageWidth + image_step)
						* secneCount;
				if (moveX > (imageWidth + image_step) * (secneCount - 1)) {
					moveX = activeX+downX;

				}
			} else {
				activeX = -wallSecne_width;
			}

			secneOrder++;
		}
		if (activeX > imageWidth + image_step - wallSecne_width
				+ (imageWidth + image_step) * secneOrder) {
			secneOrder++;
		}
		// Keeps secneOrder within 0 to 3, turning the 4 reached after the wrap into 0.
		secneOrder = secneOrder % (secneCount);

	}

	private void updateScroll() {
		// The pulse only runs while no download has been started or once unpacking has finished,
		// and only when popID is NONE.
		if (task.controller == null || btnStause == FINISH) {
			// Between 2000 and 2900 ms after publicPage.startTime, scroll rises from 1 to 1.2 in
			// 0.04 steps and falls back, five frames each way. At 3000 ms it resets to 1 and
			// restarts the timer, repeating the cycle.
			if (System.currentTimeMillis() - publicPage.startTime >= 2000
					&& System.currentTimeMillis() - publicPage.startTime < 2900
					&& popID == NONE) {
				if (scroll <= 1) {
					publicPage.isScroll = true;
				} else if (scroll >= 1.2) {

					publicPage.isScroll = false;

				}
				if (publicPage.isScroll == true) {
					scroll += 0.04f;

				} else {
					scroll -= 0.04f;
				}

			} else if (System.currentTimeMillis() - publicPage.startTime >= 3000) {
				scroll = 1.0f;
				publicPage.startTime = System.currentTimeMillis();
			}
		}

	}

	@Override
	public boolean updatePop() {

		return false;
	}

	@Override
	public void paint(Graphics g) {
	
		main_down.drawFrame(0, 0, 0, g, false, false);
		// Restricts drawing to the 630x375 viewport at (96, 42) so that only the visible part of
		// each scene shows.
		g.setClip(96, 42, wallSecne_width, imageHeight);

		// Scene s is drawn at 96 - activeX + 1280*s, so increasing activeX moves the strip left.
		g.drawImage(wallSecne[secneOrder], 96 - activeX
				+ (imageWidth + image_step) * secneOrder, 42,
				Graphics.LEFT|Graphics.TOP);
		if (secneOrder > 0) {
			g.drawImage(wallSecne[secneOrder - 1], 96 - activeX
					+ (imageWidth + image_step) * (secneOrder - 1), 42,
					Graphics.LEFT|Graphics.TOP);
		} else if (activeX < 0) {
			g.drawImage(wallSecne[secneCount - 1],
					96 - (imageWidth + image_step + activeX), 42,
					Graphics.LEFT|Graphics.TOP);
		}
		g.setClip(0, 0, 0, 0);

		main_down.drawFrame(1, 0, 0, g, false, false);
		main_down.drawAnimation(0, 0, 0, g, false, false, true);

		// The fill frame is shifted right by downLoadWidth (0 to 388) while this clip limits it to
		// the bar area.
		g.setClip(206, 389, 400, 25);
		main_down.drawFrame(11, downLoadWidth, 0, g, false, false);
		g.setClip(0, 0, 0, 0);

		main_down.drawFrame(12, 0, 0, g, false, false);
		main_down.drawAnimation(1, 0, 0, g, false, false, true);

		// The button shows the start image once unpacking has finished, and the download image
		// otherwise.
		if (task != null && btnStause == FINISH) {
			main_down.drawFrame(14, 0, 0, g, false, false);
			g.drawImage(startGame, 721, 409, Graphics.HCENTER|Graphics.VCENTER, scroll);
		} else {
			main_down.drawFrame(13, 0, 0, g, false, false);
			g.drawImage(downLoad, 721, 409, Graphics.HCENTER|Graphics.VCENTER, scroll);
		}
		main_down.drawFrame(secneOrder + 24, 0, 0, g, false, false);
		g.setColor(0xa36b38);
		int x = 337;
		// The finished caption is drawn 40 pixels further left than the progress text.
		if (btnStause == FINISH) {
			x = x - 40;
		}
		g.drawLableTTF(txvDownLoad, x, 418, 0);
		if (btnStause == DOWNLOADING) {
			g.drawLableTTF(txvDownLoadRata, 220, 418, 0);
		}
		

	
	}

	@Override
	public void paintPop(Graphics g) {

	}

	@Override
	public boolean onTouch(int x, int y, int action) {
		if (action == MotionEvent.ACTION_DOWN) {
			// Pressing is only accepted when no download is running, and it enlarges the button to
			// 1.2.
			if ((btnStause == NONE || btnStause == 0 || task.controller == null)
					&& touch.touchAreass.contains(x, y)) {
				scroll = 1.2f;
				touch.isDown = true;
			}
			downX = x;
			activeX_down = activeX;
			// Storing activeX + x lets ACTION_MOVE set activeX = moveX - x, so the strip follows
			// the finger by the distance dragged.
			moveX = activeX + x;
		}
		if (action == MotionEvent.ACTION_MOVE) {
			// Dragging only works above y = 330 and while the button is not held.
			if (y < 330 && !touch.isDown) {
				if (activeX > 0) {
					activeX = moveX - x;
				} else {
					activeX = moveX - x;
				}
				isMove = true;
			}
		} else if (action == MotionEvent.ACTION_UP) {
			// Clamps a drag too far back: if activeX is at most 1280*(secneOrder-1) - 100, it is
			// set to 50 pixels past that boundary. For example, secneOrder 2 and activeX 1000 give
			// 1230.
			activeX = activeX <= (imageWidth + image_step) * (secneOrder - 1)
					- 100 ? (imageWidth + image_step) * (secneOrder - 1) - 50
					: activeX;
			if (touch.touchAreass.contains(x, y)) {
				touch.isDown = false;
				// Wi-Fi starts the download at once, another connection asks for confirmation
				// first, and no connection offers the network settings.
				if ((btnStause == NONE || btnStause == 0 || task.controller == null) && btnStause != FINISH) {
					// 4: wifi, 0: no network
					if (ChooseNet.getNetWorkType(publicPage.gameActivity) == ChooseNet.WIFI) {
						startDownFile();
					} else if (ChooseNet
							.getNetWorkType(publicPage.gameActivity) != ChooseNet.NONE) {
						dialogSure(1);
					} else {
						dialogSure(-1);
					}
				} else if (btnStause == FINISH) {
					cEngine.transPage(GAME_MAINMENU, NONE);
				}
				scroll = 1;
			}
			isMove = false;
		}
		return false;
	}

	@Override
	public boolean onKeyDown() {
		boolean consumed = false;
		// The first press shows the toast and consumes the key. A second press within 2000 ms
		// returns false, leaving the key to the caller.
		if (System.currentTimeMillis() - mExitTime > 2000) {
			Toast.makeText(publicPage.gameActivity, "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			mExitTime = System.currentTimeMillis();
			consumed = true;
		}

		return consumed;
	}

	// 解压
	private boolean decompressAssest(String zipFileString, String outPathString) {
		// Stays FAILE until every entry is written. The periodic save can store this value, which
		// init turns back into DONE.
		btnStause = FAILE;
		long starttime = System.currentTimeMillis();
		File assestFile = new File(zipFileString);
		if (!assestFile.exists()) {
			return false;
		}
		boolean success = false;
		ZipInputStream inZip = null;
		long nowtime = System.currentTimeMillis();
		try {
			inZip = new ZipInputStream(new FileInputStream(assestFile));
			ZipEntry zipEntry = null;
			byte[] buffer = new byte[1024];
			String szName = "";
			File outDir = new File(outPathString);
			while ((zipEntry = inZip.getNextEntry()) != null) {
				nowtime = System.currentTimeMillis();
				if (nowtime - starttime >= 1000) {
					starttime = nowtime;
				}
				// Entries whose resolved path lies outside outPathString are skipped, not written.
				if (!isInsideDir(outDir, new File(outPathString + zipEntry.getName()))) {
					inZip.closeEntry();
					continue;
				}
				if (!zipEntry.isDirectory()) {
					szName = zipEntry.getName();
					File f = new File(outPathString + szName);
					// The parent directories are created first because an entry can name nested
					// paths without separate directory entries.
					createDir(f.getParent());
					if (!f.exists()) {
						f.createNewFile();
					}
					// Existing files are overwritten, and each stream is closed even if a read or
					// write fails.
					FileOutputStream out = new FileOutputStream(f);
					try {
						int length = 0;
						while ((length = inZip.read(buffer)) != -1) {
							out.write(buffer, 0, length);
						}
					} finally {
						out.close();
					}
				} else {

					createDir(outPathString + zipEntry.getName());
				}
				inZip.closeEntry();
			}
			success = true;
			// On success, later paths point at the unpacked assets, and the FINISH status is saved
			// at once instead of waiting for the periodic save.
			btnStause = FINISH;
			mSaveDirPath = cEngine.sourcePath + "assets/";

			DBOperation.sendDLRecoder();
			cEngine.saveData.downStause = btnStause;
			cEngine.recordDataSave();
		} catch (Exception e) {
			success = false;
			Log.e("解压出错", "!!!!!!!!!!!!!!!!!!!!!!");
		} finally {
			if (inZip != null) {
				try {
					inZip.close();
				} catch (Exception e) {
				}
			}
		}
		return success;
	}

	/**
	 * Compares canonical paths, so ".." and links are resolved. The separator added to the prefix
	 * stops a sibling such as "/x/res2" from matching the base "/x/res", while "/x/res/../etc"
	 * resolves to "/x/etc" and is rejected.
	 */
	private static boolean isInsideDir(File baseDir, File target) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	private void startDownFile() {
		publicPage.gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The archive goes to mSaveDirPath plus storeFileName. Every callback except
				// onError ends up in invalidate, which reads the controller status this call
				// returns.
				task.controller = mDownloder.add(mSaveDirPath
						+ task.storeFileName, task.url,
						new Listener<Void>() {
							@Override
							public void onPreExecute() {
								task.invalidate();
							}

							@Override
							public void onSuccess(Void response) {
							}

							@Override
							public void onError(NetroidError error) {
								NetroidLog.e(error.getMessage());
								// Returning to NONE makes the button start a fresh download on the
								// next tap.
								btnStause = NONE;
							}

							@Override
							public void onFinish() {
								task.invalidate();
							}

							@Override
							public void onProgressChange(long fileSize,
									long downloadedSize) {
								task.onProgressChange(fileSize, downloadedSize);
								NetroidLog.e("---- fileSize : " + fileSize
										+ " downloadedSize : " + downloadedSize);
							}
						});
			}
		});
	}

	/**
	 * Holds the archive's name and source and the controller of the running download, and turns
	 * progress and status into the page's fields.
	 */
	private class DownloadTask {

		FileDownloader.DownloadController controller;

		String storeFileName, url;

		private DownloadTask(String storeFileName, String url) {
			this.storeFileName = storeFileName;
			this.url = url;
		}

		private void onProgressChange(long fileSize, long downloadedSize) {
			// Converts bytes to hundredths of a megabyte; the long arithmetic avoids overflow
			// before the cast to int.
			downPage.this.fileSize = (int) (fileSize * 100 / 1024 / 1024);
			downPage.this.downloadedSize = (int) (downloadedSize * 100
					/ 1024 / 1024);
			invalidate();
		}

		private void invalidate() {
			// Depends on controller being set, so it is only used from the callbacks registered in
			// startDownFile.
			switch (controller.getStatus()) {
			// downloading
			case FileDownloader.DownloadController.STATUS_DOWNLOADING:
				if (fileSize > 0 && downloadedSize > 0) {

					// One decimal place from DECIMAL_POINT, e.g. 2500 of 5000 gives "50.0%".
					downLoadRata = DECIMAL_POINT.format(((float) downloadedSize)
							/ fileSize * 100)
							+ '%';
				} else {
					downLoadRata = "0 %";
				}
				btnStause = DOWNLOADING;
				break;
			// download finished
			case FileDownloader.DownloadController.STATUS_SUCCESS:
				// Success can be reported more than once. Extraction only starts while the status
				// is exactly DONE, and decompressAssest moves it on to FAILE and then FINISH, so
				// later callbacks do not unpack again.
				if (btnStause < DONE) {

					btnStause = DONE;
				}
				if (btnStause == DONE) {
					// 开始解压
					txvDownLoad.setCaption("游戏配置中...");
					if (!decompressAssest(mSaveDirPath + task.storeFileName,
							mSaveDirPath)) {
						btnStause = NONE;
					}

				}
				break;
			default:
				break;
			}
		}
	};

	private static final DecimalFormat DECIMAL_POINT = new DecimalFormat("0.0");

	/**
	 * Creates the directory and any missing parents, and does nothing if it already exists.
	 */
	private void createDir(String dirPath) {
		File downloadDir = new File(dirPath);
		if (!downloadDir.exists()) {
			downloadDir.mkdirs();
		}

	}

	/**
	 * An id of 1 asks whether to download over a mobile connection and starts the download if
	 * confirmed. Any other id shows the offline prompt, whose button opens the network settings
	 * through changeNetSettings.
	 */
	public void dialogSure(final int id) {
		publicPage.gameActivity.runOnUiThread(new Runnable() {
			public void run() {

				if (id == 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							publicPage.gameActivity);
					builder.setMessage("您当前使用的是3G网络，是否确认下载吗？");
					builder.setTitle("提示");
					builder.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									startDownFile();
									dialog.dismiss();
								}
							});

					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				} else {
					new AlertDialog.Builder(publicPage.gameActivity)
							.setTitle("网络").setMessage("您当前网络不可用，请打开网络继续下载！")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									publicPage.gameActivity.changeNetSettings();
									dialog.dismiss();
								}
							}).show();
				}

			}
		});
	}
}
