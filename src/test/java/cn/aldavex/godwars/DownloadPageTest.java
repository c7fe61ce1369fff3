/*
 * Drives the resource download page against a local resource server on port 2000 and the order
 * server on 7009, with the connectivity shadow set to Wi-Fi or to no network. A download starts
 * with the tap at (720, 407). Because the transfer runs on other threads, the tests sleep briefly
 * between frames until cEngine.saveData.downStause reaches downPage.FINISH. They check the
 * unzipped files in the app's files directory, the saved sizes, the posted download record, a
 * retry after a failure, entries whose folders the zip does not list, and that an install already
 * finished goes on to the menu.
 */
package cn.aldavex.godwars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import com.duowan.mobile.netroid.toolbox.FileDownloader;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import orderserver.OrderServer;
import resourceserver.ResourceServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The resource download page (page 5), opened with cEngine.transPage(5, NONE). */
@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DownloadPageTest {
	/**
	 * Each test's files are made here and removed after it.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	GameHost host;
	/**
	 * The shadow of the app's ConnectivityManager, through which a test chooses the active network
	 * the page sees.
	 */
	ShadowConnectivityManager network;

	@Before
	public void launch() {
		// The engine's state is static and built once per process; each test starts a fresh one.
		ReflectionHelpers.setStaticField(cEngine.class, "msCreated", false);
		host = new GameHost().launch();
		network = shadowOf((ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	@Test
	public void downloadOverWifiUnzipsSavesAndPostsRecord() throws Exception {
		wifi();
		File small = temp.newFile("readme.txt");
		Files.write(small.toPath(), "resource pack".getBytes("UTF-8"));
		// 30 KiB of random bytes from seed 9, so the same data each run and a byte-for-byte check
		// of the second file.
		byte[] random = new byte[30 * 1024];
		new Random(9).nextBytes(random);
		File big = temp.newFile("pack.bin");
		Files.write(big.toPath(), random);
		BlockingQueue<Map<String, List<String>>> forms = new LinkedBlockingQueue<>();
		HttpServer assets = ResourceServer.start(2000, small, big);
		HttpServer orders = OrderServer.start(7009, forms::add);
		try {
			cEngine.transPage(5, absPage.NONE);
			host.frame();
			// No download has started before the tap.
			assertEquals(absPage.NONE, cEngine.saveData.downStause);
			host.tap(720, 407);
			// Done once the page has unzipped and its once-a-second save has recorded the sizes.
			long end = System.currentTimeMillis() + 20000;
			while (!(cEngine.saveData.downStause == downPage.FINISH && cEngine.saveData.downfileSize > 0)
					&& System.currentTimeMillis() < end) {
				Thread.sleep(20);
				host.frame();
			}
			assertEquals(downPage.FINISH, cEngine.saveData.downStause);
			assertTrue(cEngine.saveData.downfileSize > 0);
			// Once finished, the downloaded size must equal the whole file size.
			assertEquals(cEngine.saveData.downfileSize, cEngine.saveData.downLoadSize);
			File files = host.activity.getFilesDir();
			assertEquals("resource pack", new String(Files.readAllBytes(new File(files, "readme.txt").toPath()), "UTF-8"));
			assertArrayEquals(random, Files.readAllBytes(new File(files, "pack.bin").toPath()));
			Map<String, List<String>> form;
			// Skips forms without a download field, such as the registration, until one comes or
			// 10 s pass with none.
			do {
				form = forms.poll(10, TimeUnit.SECONDS);
			} while (form != null && !form.containsKey("download"));
			assertTrue("no download record posted", form != null && form.get("download").get(0).contains("dltime"));
		} finally {
			assets.stop(0);
			orders.stop(0);
		}
	}

	@Test
	public void withoutNetworkSaysSoInsteadOfDownloading() throws Exception {
		// A null active network means no connection at all.
		network.setActiveNetworkInfo(null);
		cEngine.transPage(5, absPage.NONE);
		host.frame();
		// Reads out what the screen has shown so far, so the later screen() lists only what the
		// tap raised.
		host.screen();
		host.tap(720, 407);
		host.frames(3);
		assertTrue(host.screen().contains("dialog: 您当前网络不可用，请打开网络继续下载！"));
		assertEquals(absPage.NONE, cEngine.saveData.downStause);
		// No assets.zip is left in the files directory.
		assertFalse(new File(host.activity.getFilesDir(), "assets.zip").exists());
	}

	@Test
	public void failedDownloadCanBeStartedAgain() throws Exception {
		wifi();
		File small = temp.newFile("readme.txt");
		Files.write(small.toPath(), "resource pack".getBytes("UTF-8"));
		cEngine.transPage(5, absPage.NONE);
		host.frame();
		host.tap(720, 407);  // nothing serves the pack yet
		// The page's task holds the downloader's controller, whose STATUS_FAILED the test waits
		// for before serving the pack.
		Object task = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(cEngine.class, "curPage"), "task");
		FileDownloader.DownloadController failed = ReflectionHelpers.getField(task, "controller");
		long end = System.currentTimeMillis() + 20000;
		while (failed.getStatus() != FileDownloader.DownloadController.STATUS_FAILED && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			host.frame();
		}
		// The server starts only now, so the second tap finds it.
		HttpServer assets = ResourceServer.start(2000, small);
		try {
			host.tap(720, 407);
			untilFinished();
		} finally {
			assets.stop(0);
		}
		assertEquals(downPage.FINISH, cEngine.saveData.downStause);
		assertEquals("resource pack", new String(Files.readAllBytes(new File(host.activity.getFilesDir(), "readme.txt").toPath()), "UTF-8"));
	}

	@Test
	public void unzipsEntriesInFoldersTheZipDoesNotList() throws Exception {
		wifi();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		// Only the file entry is written, with no entries for data/ or data/img/, so unzipping
		// must make those folders.
		zip.putNextEntry(new ZipEntry("data/img/pack.txt"));
		zip.write("resource pack".getBytes("UTF-8"));
		zip.close();
		HttpServer assets = ResourceServer.start(2000, bytes.toByteArray());
		try {
			cEngine.transPage(5, absPage.NONE);
			host.frame();
			host.tap(720, 407);
			untilFinished();
		} finally {
			assets.stop(0);
		}
		assertEquals(downPage.FINISH, cEngine.saveData.downStause);
		File unzipped = new File(host.activity.getFilesDir(), "data/img/pack.txt");
		assertEquals("resource pack", new String(Files.readAllBytes(unzipped.toPath()), "UTF-8"));
	}

	@Test
	public void finishedInstallStartsTheGameAfterARestart() throws Exception {
		wifi();
		// A save that already says FINISH: the tap must lead to the menu (page 3) and write no
		// zip.
		cEngine.saveData.downStause = downPage.FINISH;
		cEngine.transPage(5, absPage.NONE);
		host.frame();
		host.tap(720, 407);
		host.frames(3);
		assertEquals(3, cEngine.getCurPage());
		assertFalse(new File(host.activity.getFilesDir(), "assets.zip").exists());
	}

	private void wifi() {
		// A connected Wi-Fi network: state, type TYPE_WIFI, subtype 0, available, connected.
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Frames until the page has unzipped the pack and saved FINISH, for at most 20 s. */
	private void untilFinished() throws InterruptedException {
		// Returns when FINISH is saved or 20 s pass; callers then assert FINISH, so a timeout
		// shows up as a failure there.
		long end = System.currentTimeMillis() + 20000;
		while (cEngine.saveData.downStause != downPage.FINISH && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			host.frame();
		}
	}
}
