/*
 * Checks the local records of DBOperation on a device with a fixed ANDROID_ID. The first loginBell
 * stores one user whose id is hex, and a second call keeps that id. A saved prop then appears
 * under that user in the "user" form, and deleteProp removes it.
 */
package cn.aldavex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import java.util.List;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderDatabaseTest {

	@Test
	public void firstStartRegistersOneUserAndPropsAreLoggedUnderIt() {
		Context context = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		DBOperation db = new DBOperation(context);
		db.loginBell();
		String user = DBOperation.searchUser();
		// An MD5 in hex; BigInteger drops its leading zeros, so it can be shorter than 32.
		assertTrue(user, user.matches("[0-9A-F]{1,32}"));
		db.loginBell();
		assertEquals(user, DBOperation.searchUser());
		// Two logins leave two entries under "reg".
		assertEquals(2, DBOperation.searchOrder("reg").size());

		db.SaveProp("100101", 1, 0);
		List<NameValuePair> form = DBOperation.searchOrder("user");
		assertEquals("prop", form.get(0).getName());
		assertTrue(form.get(0).getValue().contains("\"propNum\":\"100101\""));
		assertTrue(form.get(0).getValue().contains(user));
		// The form lists the prop first and the ticket second.
		assertEquals("ticket", form.get(1).getName());

		DBOperation.deleteProp();
		assertFalse(DBOperation.searchOrder("user").toString().contains("prop"));
	}
}
