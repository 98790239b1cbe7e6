/*
 * Stand-in for the app's web API (Constant.BASE_URL), which can't be reached here. Answers POST <page>.php
 * with {"data":[...]}: the rows of that page in a JSON data file (page name to rows) with the posted cat_id.
 */
package sportsfeed;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class SportsFeedServer {

	/** Serves the data file on the port (0 for any free one) */
	public static HttpServer start(int port, String dataFile) throws Exception {
		JSONObject feed = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			JSONArray rows = feed.optJSONArray(path.substring(path.lastIndexOf('/') + 1));
			String form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
			String catId = form.replaceAll(".*\\bcat_id=([^&]*).*", "$1");
			JSONArray data = new JSONArray();
			for (int i = 0; rows != null && i < rows.length(); i++) {
				if (catId.equals(rows.optJSONObject(i).optString("cat_id"))) {
					data.put(rows.optJSONObject(i));
				}
			}
			byte[] body = ("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(rows == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
