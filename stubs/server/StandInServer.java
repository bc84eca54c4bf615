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
 *   (e.g. a pay result or a membership), answered as it is, and answer(path, null) puts the data
 *   file back; without that, the data files say unpaid / not a member.
 * - A few paths do the small real work from the request's parameters, on their data file (its
 *   tables and factors; nothing answered in advance): the calculators (BMI from high and weight,
 *   the fat rate from waist, weight and sex, the day's heat need from a basal-metabolism formula
 *   times the crowd's factor, in kJ, and a sport's heat from its rate per minute), the orders
 *   (order/addOrder.html gives each order a new orderid and keeps its fpaymoney, which
 *   order/waitOrderInfo.html then answers for that id) and the searches (where a keyword parameter
 *   is not empty, each list of the answer, top-level or in a top-level object, keeps only the items
 *   that hold the keyword in one of their text values).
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
import java.util.Locale;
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
    /** The amount of each order that addOrder gave an id, by that id. */
    private final Map<String, String> orders = new ConcurrentHashMap<>();

    /** The parameters in which the app's searches send their keyword. */
    private static final String[] KEYWORDS = {"searchName", "searchname", "searchparam", "doctorName", "projectname", "newsname"};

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
     * Makes the path answer this JSON from now on, in place of its data file; null puts the data
     * file back.
     */
    public void answer(String path, String json) {
        if (json == null) {
            answers.remove(path);
        } else {
            answers.put(path, json);
        }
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
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            String form = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            query = query == null ? form : query + "&" + form;
        }
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(decode(decode(eq < 0 ? pair : pair.substring(0, eq))),
                        eq < 0 ? "" : decode(decode(pair.substring(eq + 1))));
            }
        }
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
            json = work(path, params, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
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

    /**
     * The data file's answer after the work that the path does from the parameters (see the
     * header); a page that is no JSON document (register/agreement.html) is answered as it is.
     */
    private String work(String path, Map<String, String> params, String json) {
        if (!json.trim().startsWith("{")) {
            return json;
        }
        JsonObject document = JsonParser.parseString(json).getAsJsonObject();
        try {
            switch (path) {
                case "bodyContrast/BMIcount.html": {
                    double high = number(params, "high") / 100;
                    double bmi = Math.round(number(params, "weight") / (high * high) * 10) / 10.0;
                    document.addProperty("bmi", bmi);
                    document.add("sremark", range(document.getAsJsonArray("tallbmilist"), bmi, "sprolowvalue").get("sremark"));
                    break;
                }
                case "calculator/getFatRate.html": {
                    double weight = number(params, "weight");
                    boolean man = "1".equals(params.get("genderl"));
                    double fat = Math.round((number(params, "waist") * 0.74 - (weight * 0.082 + (man ? 44.74 : 34.89)))
                            / weight * 1000) / 10.0;
                    document.addProperty("fatRate", String.format(Locale.ROOT, "%.1f%%", fat));
                    document.add("evaluate", range(document.getAsJsonObject("ranges").getAsJsonArray(man ? "1" : "2"),
                            fat, "value").get("evaluate"));
                    break;
                }
                case "calculator/getDayHeatRequire.html": {
                    // Mifflin-St Jeor, in kcal a day, times the crowd's activity factor, in kJ
                    double basal = 10 * number(params, "weight") + 6.25 * number(params, "height")
                            - 5 * number(params, "age") + ("1".equals(params.get("genderl")) ? 5 : -161);
                    double factor = document.getAsJsonObject("factors").get(params.get("crowd")).getAsDouble();
                    document.addProperty("dayHeatRequire", String.valueOf(Math.round(basal * factor * 4.184)));
                    break;
                }
                case "calculator/getHeatConsume.html": {
                    double rate = document.getAsJsonObject("rates").get(params.get("motion")).getAsDouble();
                    document.addProperty("heatConsume", String.valueOf(Math.round(rate * number(params, "motionTime"))));
                    break;
                }
                case "order/addOrder.html": {
                    String id;
                    synchronized (orders) {
                        id = String.format(Locale.ROOT, "SO%06d", orders.size() + 1);
                        orders.put(id, String.valueOf(params.get("fpaymoney")));
                    }
                    document.addProperty("orderid", id);
                    break;
                }
                case "order/waitOrderInfo.html": {
                    String amount = orders.get(String.valueOf(params.get("orderid")));
                    if (amount != null) {
                        document.getAsJsonObject("orderinfo").addProperty("id", params.get("orderid"));
                        document.getAsJsonObject("orderinfo").addProperty("fpaymoney", amount);
                    }
                    break;
                }
            }
        } catch (RuntimeException e) {
            return "{\"status\":\"1\",\"errorMsg\":\"参数有误\"}";
        }
        for (String key : KEYWORDS) {
            String word = params.get(key);
            if (word != null && !word.isEmpty()) {
                keep(document, word, true);
            }
        }
        return document.toString();
    }

    private static double number(Map<String, String> params, String name) {
        return Double.parseDouble(params.get(name).trim());
    }

    /**
     * The row of the table whose range ("<18.5", "18.5-23.9", ">=28") under the key holds the value.
     */
    private static JsonObject range(JsonArray table, double value, String key) {
        for (JsonElement element : table) {
            String range = element.getAsJsonObject().get(key).getAsString();
            boolean in;
            if (range.startsWith(">=")) {
                in = value >= Double.parseDouble(range.substring(2));
            } else if (range.startsWith("<")) {
                in = value < Double.parseDouble(range.substring(1));
            } else {
                String[] ends = range.split("-");
                in = value >= Double.parseDouble(ends[0]) && value <= Double.parseDouble(ends[1]);
            }
            if (in) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no range holds " + value);
    }

    /**
     * Leaves in each list of the object (and, if inner, of the objects in it) only the items that
     * hold the word in one of their text values.
     */
    private static void keep(JsonObject object, String word, boolean inner) {
        for (Map.Entry<String, JsonElement> member : object.entrySet()) {
            if (member.getValue().isJsonArray()) {
                JsonArray kept = new JsonArray();
                for (JsonElement item : member.getValue().getAsJsonArray()) {
                    if (holds(item, word)) {
                        kept.add(item);
                    }
                }
                member.setValue(kept);
            } else if (inner && member.getValue().isJsonObject()) {
                keep(member.getValue().getAsJsonObject(), word, false);
            }
        }
    }

    private static boolean holds(JsonElement element, String word) {
        if (element.isJsonPrimitive()) {
            return element.getAsJsonPrimitive().isString() && element.getAsString().contains(word);
        }
        if (element.isJsonArray()) {
            for (JsonElement part : element.getAsJsonArray()) {
                if (holds(part, word)) {
                    return true;
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                if (holds(member.getValue(), word)) {
                    return true;
                }
            }
        }
        return false;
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
