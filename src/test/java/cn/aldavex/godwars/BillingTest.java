/*
 * Runs the game against a local order server on port 7009 that collects every posted form into a
 * list the test reads. Launch must post a registration carrying the user from
 * DBOperation.searchUser. The first recharge must fail, and after Purchase.setNextOrderPaid(true)
 * the next must succeed. Only the paid recharge adds gold, posts its order and clears the order
 * rows. The server is stopped in finally so the port is free for the next run.
 */
package cn.aldavex.godwars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.aldavex.pay.DBOperation;

import com.sun.net.httpserver.HttpServer;

import java.net.BindException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import mm.purchasesdk.Purchase;
import orderserver.OrderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Start-up registration and recharges through the map's fee popup, with the billing and order
 * server stand-ins.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BillingTest {
	/** The map's recharge button, and the first amount cell (4 yuan) of the fee popup. */
	private static final int RECHARGE_X = 330, RECHARGE_Y = 30, CELL_X = 155, CELL_Y = 184;

	@Test
	public void startRegistersAndOnlyAPaidRechargeAddsGoldAndPostsItsOrder() throws Exception {
		// Copy-on-write, because forms are added from the server's handler while the test thread
		// reads them.
		List<Map<String, List<String>>> forms = new CopyOnWriteArrayList<>();
		HttpServer server = startOrderServer(forms);
		try {
			GameHost host = new GameHost().launch();
			String user = DBOperation.searchUser();
			assertFalse(user.isEmpty());
			await(host, () -> posted(forms, "register").contains("\"regNum\":\"" + user + "\""));

			cEngine.transPage(4, 0);
			host.frame();
			int gold = cEngine.saveData.gold;
			recharge(host);
			// The failed charge leaves gold unchanged and no order row behind.
			assertEquals(cEngine.FEE_FAILED, cEngine.feeRet);
			assertTrue(host.screen().contains("toast: 充值失败。"));
			assertEquals(gold, cEngine.saveData.gold);
			assertFalse(hasOrderRows());

			Purchase.setNextOrderPaid(true);
			recharge(host);
			assertEquals(cEngine.FEE_SUCCESS, cEngine.feeRet);
			assertTrue(host.screen().contains("toast: 充值成功。"));
			// HzPay's table gives 40 gold for 4 yuan.
			assertEquals(gold + 40, cEngine.saveData.gold);
			await(host, () -> posted(forms, "json").contains("\"cost\":\"4\""));
			assertTrue(posted(forms, "json").contains(user));
			// The order rows must be gone once their post has gone through.
			await(host, () -> !hasOrderRows());
		} finally {
			server.stop(0);
		}
	}

	/** The order server stand-in on the game's port, waiting while another run holds the port. */
	private static HttpServer startOrderServer(List<Map<String, List<String>>> forms) throws Exception {
		// Retries every 500 ms for up to 60 s, then lets the BindException through.
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			try {
				// forms::add receives each form the server parses.
				return OrderServer.start(7009, forms::add);
			} catch (BindException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(500);
			}
		}
	}

	/** Opens the fee popup from the map and taps the 4 yuan cell, which charges at once. */
	private static void recharge(GameHost host) {
		host.tap(RECHARGE_X, RECHARGE_Y);
		// Popup 1010 must be up before the cell is tapped.
		assertEquals(1010, absPage.popID);
		host.tap(CELL_X, CELL_Y);
		// The release is handled in the next frame's update, and the billing answer, posted to
		// the main looper, arrives in the frame after.
		host.frames(2);
	}

	/** Whether the order log holds order or prop rows, as the form FlushOrder would post. */
	private static boolean hasOrderRows() {
		// Looks among the rows under the key user for any named json or prop.
		return DBOperation.searchOrder("user").stream()
				.anyMatch(pair -> pair.getName().equals("json") || pair.getName().equals("prop"));
	}

	/** The values of the named field in every form the order server got, joined. */
	private static String posted(List<Map<String, List<String>>> forms, String field) {
		StringBuilder values = new StringBuilder();
		for (Map<String, List<String>> form : forms) {
			// Each form adds its list's toString, such as [value], and a form without the field
			// adds [], so contains looks across all forms at once.
			values.append(form.getOrDefault(field, List.of()));
		}
		return values.toString();
	}

	/** Plays frames until the condition holds; SendHttp posts on its own thread. */
	private static void await(GameHost host, BooleanSupplier condition) throws InterruptedException {
		// Fails after 10 s; each pass sleeps 20 ms before a frame, which gives the posting thread
		// time to run.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			host.frame();
		}
	}
}
