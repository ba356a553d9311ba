// Stand-in for the Google Sheets "values" service (a remote service, not rebuilt): a small local HTTP
// server that answers GET /v4/spreadsheets/{id}/values/{range} with the rows of that sheet from a data file.
package sheets;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the sheets of a JSON data file shaped {"SheetName": [[cell, ...], ...], ...}. A range such as
 * "Coupons!A2:L" selects the sheet named before '!' (or the whole range when there is no '!'); every row
 * of that sheet is returned, whatever the cell bounds.
 */
public final class SheetsServer {

    public static final String DEFAULT_DATA_FILE = "stubs/sheets/values.json";
    public static final int DEFAULT_PORT = 8089;

    private static final Pattern PATH = Pattern.compile("^/v4/spreadsheets/([^/]+)/values/([^/]+)$");

    private final HttpServer server;
    private final File dataFile;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private SheetsServer(File dataFile, int port) throws IOException {
        if (!dataFile.isFile()) {
            throw new FileNotFoundException("No sheet data file: " + dataFile.getAbsolutePath());
        }
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on any free port of 127.0.0.1. */
    public static SheetsServer start(File dataFile) throws IOException {
        return start(dataFile, 0);
    }

    /** Starts a server on the given port of 127.0.0.1 (0 = any free port). */
    public static SheetsServer start(File dataFile, int port) throws IOException {
        SheetsServer s = new SheetsServer(dataFile, port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give the app's HTTP client, ending in "/values/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v4/spreadsheets/local/values/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Matcher m = PATH.matcher(exchange.getRequestURI().getRawPath());
            if (!"GET".equals(exchange.getRequestMethod()) || !m.matches()) {
                send(exchange, 404, error(404, "Not found: " + exchange.getRequestURI().getPath()));
                return;
            }
            String range = URLDecoder.decode(m.group(2).replace("+", "%2B"), StandardCharsets.UTF_8);
            int bang = range.indexOf('!');
            String sheet = bang >= 0 ? range.substring(0, bang) : range;
            if (sheet.length() > 1 && sheet.startsWith("'") && sheet.endsWith("'")) {
                sheet = sheet.substring(1, sheet.length() - 1);
            }
            JsonObject data;
            try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonElement rows = data.get(sheet);
            if (rows == null || !rows.isJsonArray()) {
                send(exchange, 404, error(404, "Unable to parse range: " + range));
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("range", range);
            body.addProperty("majorDimension", "ROWS");
            body.add("values", rows);
            send(exchange, 200, body);
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, "Bad sheet data file: " + e.getMessage()));
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        inner.addProperty("message", message);
        inner.addProperty("status", code == 404 ? "NOT_FOUND" : "INTERNAL");
        JsonObject error = new JsonObject();
        error.add("error", inner);
        return error;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the server: args [port (default 8089)] [data file (default stubs/sheets/values.json)]; blocks. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File file = new File(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        SheetsServer s = start(file, port);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            stopped.countDown();
        }));
        System.out.println("Sheets stand-in serving " + file.getPath() + " at " + s.baseUrl());
        stopped.await();
    }
}
