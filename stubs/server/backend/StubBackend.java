// Stand-in for the app's quiz backend (a server that can't be had here), for the tests and the
// start only: answers OldApi's four calls on 127.0.0.1 from a JSON data file.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubBackend {

    /**
     * Serves the data file's "versions" (newest first), "newquizzes", "quizlist" and, by subject
     * and medium from the start index on, "questions", under /backapis/ on the given port (0 picks
     * a free one).
     */
    public static HttpServer start(int port, String dataFile) throws IOException {
        final JsonObject data;
        try (Reader reader = new FileReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/backapis/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String call = exchange.getRequestURI().getPath().substring("/backapis/".length());
                JsonElement body = null;
                if (call.equals("appversions")) {
                    body = data.get("versions");
                } else if (call.equals("newquizzes") || call.equals("quizlist")) {
                    body = data.get(call);
                } else if (call.equals("questions")) {
                    body = questions(data.getAsJsonObject("questions"), query(exchange.getRequestURI().getRawQuery()));
                }
                byte[] bytes = (body == null ? "{\"error\":\"bad request\"}" : body.toString()).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(body == null ? 400 : 200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        return server;
    }

    /**
     * The questions of that subject and medium from index start on; empty for a pair the data
     * lacks; null (a bad request) without subject, medium or a whole start of 0 or more.
     */
    static JsonArray questions(JsonObject all, Map<String, String> query) {
        String subject = query.get("subject"), medium = query.get("medium");
        int start;
        try {
            start = Integer.parseInt(query.get("start"));
        } catch (NumberFormatException e) {
            return null;
        }
        if (subject == null || medium == null || start < 0) {
            return null;
        }
        JsonArray list = all.getAsJsonArray(subject + "/" + medium), page = new JsonArray();
        for (int i = start; list != null && i < list.size(); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
