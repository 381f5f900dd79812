/*
 * Stand-in for the news and statistics sites that the recoveries download from (the addresses in
 * their ADDRESS constants), which can't be reached here. A small local HTTP server that serves
 * page files by the request's host and path, from stubs/pages or from the folder that the system
 * property sites.pages names, as text/html in ISO-8859-1, and 404 for a page it lacks. It computes
 * nothing. start() points the JVM's standard proxy setting (http.proxyHost, http.proxyPort) at it,
 * so the addresses in the app stay as they are.
 */
package newssites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public final class NewsSitesServer implements HttpHandler {

	public static final String PAGES_PROPERTY = "sites.pages";
	public static final String DEFAULT_PAGES = "stubs/pages";

	private final HttpServer server;

	private NewsSitesServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Starts the server on a free port of this machine and routes plain HTTP through it. */
	public static NewsSitesServer start() throws IOException {
		NewsSitesServer sites = new NewsSitesServer();
		InetSocketAddress address = sites.server.getAddress();
		System.setProperty("http.proxyHost", address.getAddress().getHostAddress());
		System.setProperty("http.proxyPort", String.valueOf(address.getPort()));
		return sites;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// Through a proxy the request line holds the whole address: its host and path name the file.
		URI uri = exchange.getRequestURI();
		File page = new File(System.getProperty(PAGES_PROPERTY, DEFAULT_PAGES), uri.getHost() + uri.getPath());
		if (!page.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(page.toPath());
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=ISO-8859-1");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
