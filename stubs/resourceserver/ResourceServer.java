// Stand-in for the game's resource server, which downPage downloads the resource pack from
// (http://assets.example:2000/index1.0.6.php?version=<version>). Tests map assets.example to
// 127.0.0.1 through the hosts file stubs/hosts (-Djdk.net.hosts.file).
package resourceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves, for GET /index1.0.6.php with any query, a zip built from the given files, with
 * Content-Length; every other path gets 404. A file becomes an entry named by its file name; a
 * folder becomes its own entry and the entries of everything under it, prefixed with the
 * folder's name ("assets/a.png"). The zip is built once, when the server starts.
 *
 * <p>Run: {@code java stubs/resourceserver/ResourceServer.java [--port N] file...}
 * (default port 2000). In a test: {@code HttpServer s = ResourceServer.start(2000, files);}
 * and {@code s.stop(0)} afterwards.
 */
public class ResourceServer {
	public static final int DEFAULT_PORT = 2000;
	public static final String PATH = "/index1.0.6.php";

	/** Starts the server on 127.0.0.1:port serving a zip of files, and returns it running. */
	public static HttpServer start(int port, File... files) throws IOException {
		return start(port, zip(files));
	}

	/** Starts the server on 127.0.0.1:port serving the given bytes as the zip. */
	public static HttpServer start(int port, final byte[] zipBytes) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					String path = exchange.getRequestURI().getPath();
					if (!PATH.equals(path)) {
						exchange.sendResponseHeaders(404, -1);
					} else if (!"GET".equals(exchange.getRequestMethod())) {
						exchange.getResponseHeaders().set("Allow", "GET");
						exchange.sendResponseHeaders(405, -1);
					} else {
						exchange.getResponseHeaders().set("Content-Type", "application/zip");
						exchange.sendResponseHeaders(200, zipBytes.length);
						OutputStream body = exchange.getResponseBody();
						body.write(zipBytes);
						body.close();
					}
				} finally {
					exchange.close();
				}
			}
		});
		server.start();
		return server;
	}

	/** The zip the server would serve for these files. */
	public static byte[] zip(File... files) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (File file : files) {
			add(zip, file, file.getName());
		}
		zip.close();
		return bytes.toByteArray();
	}

	private static void add(ZipOutputStream zip, File file, String name) throws IOException {
		if (file.isDirectory()) {
			zip.putNextEntry(new ZipEntry(name + "/"));
			zip.closeEntry();
			File[] children = file.listFiles();
			if (children != null) {
				Arrays.sort(children);
				for (File child : children) {
					add(zip, child, name + "/" + child.getName());
				}
			}
		} else if (file.isFile()) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(Files.readAllBytes(file.toPath()));
			zip.closeEntry();
		} else {
			throw new IOException("no such file: " + file);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = DEFAULT_PORT;
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < args.length; i++) {
			if ("--port".equals(args[i]) && i + 1 < args.length) {
				port = Integer.parseInt(args[++i]);
			} else {
				files.add(new File(args[i]));
			}
		}
		if (files.isEmpty()) {
			System.err.println("usage: java stubs/resourceserver/ResourceServer.java [--port N] file...");
			System.exit(2);
		}
		byte[] zipBytes = zip(files.toArray(new File[0]));
		HttpServer server = start(port, zipBytes);
		System.out.println("serving " + zipBytes.length + " bytes at http://127.0.0.1:"
				+ server.getAddress().getPort() + PATH);
	}
}
