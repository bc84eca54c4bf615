/*
 * A plain stand-in for the app's backend, which can't be had here. It is not that server: it
 * answers each path the app calls with the JSON document in the data folder beside it
 * (data/<path>.json, e.g. data/commodity/commodityList.html.json), and logs every request with its
 * decoded parameters. Rules:
 * - A request for a page after the first (its "pagesize" parameter, the app's page number, above
 *   the lowest one this path has been asked for) gets the document with its top-level lists empty,
 *   so that load-more ends.
 * - Values are URL-decoded twice: once for HTTP, once for the app's ParamEncoder.
 * - A path with no data file answers 404. A test sets a path's answer itself with answer(path, json)
 *   (e.g. a pay result or a membership); without that, the data files say unpaid / not a member.
 * Start it on its own with `main(port, dataFolder)`, or in-process with startInProcess(), which also
 * points both clients at it (the system property selftest.baseUrl, RetrofitClient.BASE_URL_PROPERTY).
 */
package server;

import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer implements HttpHandler {

    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(; filename=\"[^\"]*\")?[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--",
            Pattern.DOTALL);

    private static StandInServer inProcess;

    private final HttpServer http;
    private final File data;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> firstPages = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    public StandInServer(int port, File data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    /**
     * Starts one stand-in in this process, with stubs/server/data, on the port that selftest.baseUrl
     * names (the build reserves one for the tests) or else a free one, and points both clients at
     * it; later calls return the same one.
     */
    public static synchronized StandInServer startInProcess() throws IOException {
        if (inProcess == null) {
            String url = System.getProperty(RetrofitClient.BASE_URL_PROPERTY);
            int port = url == null ? 0 : Math.max(0, URI.create(url).getPort());
            inProcess = new StandInServer(port, new File("stubs/server/data"));
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, inProcess.url());
        }
        return inProcess;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in server at " + server.url() + " serving " + args[1]);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Makes the path answer this JSON from now on, in place of its data file.
     */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    /**
     * One line per request so far: the path and its decoded parameters.
     */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(decode(decode(eq < 0 ? pair : pair.substring(0, eq))),
                        eq < 0 ? "" : decode(decode(pair.substring(eq + 1))));
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Matcher part = PART.matcher(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
            while (part.find()) {
                params.put(part.group(1), part.group(2) != null ? "(file)" : decode(part.group(3)));
            }
        }
        String line = exchange.getRequestMethod() + " " + path + " " + params;
        log.add(line);
        System.out.println("[stand-in] " + line);

        String json = answers.get(path);
        File file = new File(data, path + ".json");
        if (json == null && file.isFile()) {
            json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        int code = 200;
        if (json == null) {
            code = 404;
            json = "{\"status\":\"1\",\"errorMsg\":\"no data for " + path + "\"}";
        } else if (params.containsKey("pagesize") && params.get("pagesize").matches("\\d+")) {
            int page = Integer.parseInt(params.get("pagesize"));
            Integer first = firstPages.get(path);
            if (first == null || page < first) {
                firstPages.put(path, page);
            } else if (page > first) {
                JsonObject document = JsonParser.parseString(json).getAsJsonObject();
                for (Map.Entry<String, JsonElement> member : document.entrySet()) {
                    if (member.getValue().isJsonArray()) {
                        member.setValue(new JsonArray());
                    }
                }
                json = document.toString();
            }
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
