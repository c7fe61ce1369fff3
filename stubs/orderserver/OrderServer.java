// Stand-in for the game's order server, which cn.aldavex.pay.SendHttp posts the order log to
// (http://orders.example:7009/order_1127_mobile.php, form fields register, json, prop, download and
// ticket). It keeps nothing: it prints each posted form to stdout and answers "success" to a form
// that carries a ticket field, after which SendHttp deletes the local order and prop rows. Tests
// map orders.example to 127.0.0.1 through the hosts file stubs/hosts (-Djdk.net.hosts.file).
package orderserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Answers POST /order_1127_mobile.php (an application/x-www-form-urlencoded form): "success" with
 * 200 when the form has a ticket field, "no ticket" with 400 otherwise. Other methods get 405 and
 * other paths 404.
 *
 * <p>Run: {@code java stubs/orderserver/OrderServer.java [--port N | N]} (default port 7009).
 * In a test: {@code HttpServer s = OrderServer.start(7009);} and {@code s.stop(0)} afterwards;
 * {@code OrderServer.start(7009, form -> ...)} also hands each parsed form to the test.
 */
public class OrderServer {
	public static final int DEFAULT_PORT = 7009;
	public static final String PATH = "/order_1127_mobile.php";

	/** Starts the server on 127.0.0.1:port and returns it running. */
	public static HttpServer start(int port) throws IOException {
		return start(port, null);
	}

	/**
	 * Starts the server on 127.0.0.1:port and returns it running. Each posted form is printed and
	 * then given to onForm (if not null) before the answer is sent, on the server's thread: field
	 * names in the order posted, each with its values in order.
	 */
	public static HttpServer start(int port, final Consumer<Map<String, List<String>>> onForm)
			throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					String path = exchange.getRequestURI().getPath();
					if (!PATH.equals(path)) {
						exchange.sendResponseHeaders(404, -1);
					} else if (!"POST".equals(exchange.getRequestMethod())) {
						exchange.getResponseHeaders().set("Allow", "POST");
						exchange.sendResponseHeaders(405, -1);
					} else {
						String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
						Map<String, List<String>> form = parseForm(
								readAll(exchange.getRequestBody()), charsetOf(contentType));
						print(form);
						if (onForm != null) {
							onForm.accept(form);
						}
						if (form.containsKey("ticket")) {
							answer(exchange, 200, "success");
						} else {
							answer(exchange, 400, "no ticket");
						}
					}
				} finally {
					exchange.close();
				}
			}
		});
		server.start();
		return server;
	}

	/** The fields of a url-encoded form, in the order posted. */
	static Map<String, List<String>> parseForm(byte[] body, String charset)
			throws UnsupportedEncodingException {
		Map<String, List<String>> form = new LinkedHashMap<String, List<String>>();
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String pair : text.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), charset);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), charset);
			List<String> values = form.get(name);
			if (values == null) {
				values = new ArrayList<String>();
				form.put(name, values);
			}
			values.add(value);
		}
		for (Map.Entry<String, List<String>> entry : form.entrySet()) {
			entry.setValue(Collections.unmodifiableList(entry.getValue()));
		}
		return Collections.unmodifiableMap(form);
	}

	/** The charset parameter of a Content-Type, or UTF-8. */
	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				String p = part.trim();
				if (p.regionMatches(true, 0, "charset=", 0, 8)) {
					return p.substring(8).replace("\"", "").trim();
				}
			}
		}
		return "UTF-8";
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	private static void print(Map<String, List<String>> form) {
		StringBuilder text = new StringBuilder("POST " + PATH + "\n");
		for (Map.Entry<String, List<String>> entry : form.entrySet()) {
			for (String value : entry.getValue()) {
				text.append("  ").append(entry.getKey()).append(" = ").append(value).append('\n');
			}
		}
		System.out.print(text);
		System.out.flush();
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		int port = DEFAULT_PORT;
		for (int i = 0; i < args.length; i++) {
			if ("--port".equals(args[i]) && i + 1 < args.length) {
				port = Integer.parseInt(args[++i]);
			} else if (args[i].matches("\\d+")) {
				port = Integer.parseInt(args[i]);
			} else {
				System.err.println("usage: java stubs/orderserver/OrderServer.java [--port N | N]");
				System.exit(2);
			}
		}
		HttpServer server = start(port);
		System.out.println("taking orders at http://127.0.0.1:"
				+ server.getAddress().getPort() + PATH);
	}
}
