/*
 * Posts a list of form pairs to the order server on a new background thread per call. When the
 * last line of the reply is exactly success, the local user and prop tables are cleared through
 * DBOperation. sendOrder returns at once and tells the caller nothing of the outcome. Response
 * objects sit in static fields shared by concurrent sends, and sendActivationNum does nothing.
 */
package cn.aldavex.pay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class SendHttp {

	private static HttpResponse mHttpResponse = null;
	private static HttpEntity mHttpResponseEntity = null;

	public static void sendActivationNum(String md5) {

	}

	public static void sendOrder(final List<NameValuePair> nameValuePair) {

		new Thread(new Runnable() {
			@Override
			public void run() {

				try {
					// 创建HttpPost对象
					HttpPost httpPost = new HttpPost(
							"http://orders.example:7009/order_1127_mobile.php");

					// 设置请求参数
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));

					// 获取HttpClient对象
					HttpClient httpClient = new DefaultHttpClient();
					// 获取HttpResponse实例
					mHttpResponse = httpClient.execute(httpPost);
					// 获取返回的数据
					mHttpResponseEntity = mHttpResponse.getEntity();

					// 将响应内容换成字符串
					String response = "";
					InputStream inputStream = mHttpResponseEntity.getContent();
					BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream));

					// Only the final line is kept, because each line overwrites the last; a reply
					// of ok followed by success counts as success.
					String line = bf.readLine();

					while (null != line) {
						// 取数据
						response = line;
						line = bf.readLine();
					}

					System.out.println("我是response：" + response.getBytes());
					System.out.println("收到了服务器的响应本地ticket:"
							+ (DBOperation.ticketNum + "").getBytes());
					// Both tables are cleared whatever pairs were posted, so a register or
					// download post answered with success also removes pending orders and items.
					if ("success".equals(response)) {
						// 删除数据库
						DBOperation.deleteOrder();
						System.out.println("删除数据库成功");
						DBOperation.deleteProp();
						System.out.println("删除PROP数据库成功");
					}else{
						System.out.println("删除数据库失败，客户端~服务器不匹配。。");
					}

				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
