/*
 * Stand-in for the mall's API server, which can't be had here. It listens on a free loopback port
 * and answers a request for path P (the URL path after the base url, e.g. "login/index") with the
 * file P.json of the folder it was started on, or {"code":0,"message":"ok"} where the folder has
 * none; a file P.headers beside it ("Name: value" lines) adds response headers, e.g. the token a
 * login answer carries. GET and POST (url-encoded or multipart) are served alike, and every request
 * is logged:
 * path, method, the non-standard headers (token, version, ...), the form or query fields and the
 * uploaded files. Point the app at it with the system property peach.api (or the environment
 * variable PEACH_API) set to the base url.
 */
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    /** Body sent for a path the folder has no file for. */
    public static final String DEFAULT_BODY = "{\"code\":0,\"message\":\"ok\"}";

    /** Headers every HTTP client sends by itself; all others are logged. */
    private static final Set<String> STANDARD_HEADERS = new HashSet<>(Arrays.asList(
            "host", "connection", "accept", "accept-encoding", "accept-language", "accept-charset",
            "user-agent", "content-type", "content-length", "transfer-encoding", "cache-control",
            "pragma", "expect", "te", "upgrade", "keep-alive", "cookie"));

    private final List<Request> log = Collections.synchronizedList(new ArrayList<Request>());
    private HttpServer server;
    private ExecutorService executor;
    private File folder;
    private boolean verbose;

    /** One request as the server saw it. */
    public static final class Request {
        /** The path after the base url, without a leading '/', e.g. "index/index". */
        public final String path;
        /** GET or POST. */
        public final String method;
        /** The non-standard headers, names in lower case (e.g. "token"). */
        public final Map<String, String> headers;
        /** Query, url-encoded or multipart text fields; a repeated name keeps its last value. */
        public final Map<String, String> fields;
        /** The uploaded files, in order. */
        public final List<UploadedFile> files;

        Request(String path, String method, Map<String, String> headers, Map<String, String> fields,
                List<UploadedFile> files) {
            this.path = path;
            this.method = method;
            this.headers = Collections.unmodifiableMap(headers);
            this.fields = Collections.unmodifiableMap(fields);
            this.files = Collections.unmodifiableList(files);
        }

        @Override
        public String toString() {
            return method + " " + path + " headers=" + headers + " fields=" + fields + " files=" + files;
        }
    }

    /** One file part of a multipart request. */
    public static final class UploadedFile {
        /** The part's name (the request field). */
        public final String field;
        /** The file name the client gave. */
        public final String fileName;
        /** Its size in bytes. */
        public final int size;

        UploadedFile(String field, String fileName, int size) {
            this.field = field;
            this.fileName = fileName;
            this.size = size;
        }

        @Override
        public String toString() {
            return field + "=" + fileName + "(" + size + " B)";
        }
    }

    /**
     * Starts serving the JSON files of folder on a free port of 127.0.0.1 and returns the base url,
     * e.g. "http://127.0.0.1:43210/".
     */
    public synchronized String start(File folder) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        this.folder = folder.getAbsoluteFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Stops the server; the log stays readable. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The requests served so far, oldest first (a copy). */
    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                String name = header.getKey().toLowerCase(Locale.ROOT);
                if (!STANDARD_HEADERS.contains(name) && !header.getValue().isEmpty()) {
                    headers.put(name, header.getValue().get(header.getValue().size() - 1));
                }
            }
            Map<String, String> fields = new LinkedHashMap<>();
            List<UploadedFile> files = new ArrayList<>();
            parseUrlEncoded(exchange.getRequestURI().getRawQuery(), fields);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && body.length > 0) {
                String type = contentType.toLowerCase(Locale.ROOT);
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), fields);
                } else if (type.startsWith("multipart/")) {
                    parseMultipart(body, boundary(contentType), fields, files);
                }
            }
            Request request = new Request(path, method, headers, fields, files);
            log.add(request);
            if (verbose) {
                System.out.println(request);
            }
            answerHeaders(path, exchange.getResponseHeaders());
            respond(exchange, 200, answer(path));
        } catch (RuntimeException e) {
            respond(exchange, 500, "{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private byte[] answer(String path) throws IOException {
        if (!path.isEmpty() && !path.contains("..")) {
            File file = new File(folder, path + ".json");
            if (file.isFile()) {
                return Files.readAllBytes(file.toPath());
            }
        }
        return DEFAULT_BODY.getBytes(StandardCharsets.UTF_8);
    }

    private void answerHeaders(String path, Headers headers) throws IOException {
        if (path.isEmpty() || path.contains("..")) {
            return;
        }
        File file = new File(folder, path + ".headers");
        if (!file.isFile()) {
            return;
        }
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        respond(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = piece.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() >= 2) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       List<UploadedFile> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            part(body, start, end, fields, files);
            pos = next;
        }
    }

    private static void part(byte[] body, int start, int end, Map<String, String> fields,
                             List<UploadedFile> files) {
        byte[] separator = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, separator, start);
        if (headerEnd < 0 || headerEnd > end) {
            return;
        }
        String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        int dataStart = headerEnd + separator.length;
        String name = null;
        String fileName = null;
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            }
        }
        if (name == null) {
            return;
        }
        int length = Math.max(0, end - dataStart);
        if (fileName != null) {
            files.add(new UploadedFile(name, fileName, length));
        } else {
            fields.put(name, new String(body, dataStart, length, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String line, String attribute) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(attribute + "=")) {
                String value = piece.substring(attribute.length() + 1);
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] body, int pos) {
        if (pos < body.length && body[pos] == '\r') {
            pos++;
        }
        if (pos < body.length && body[pos] == '\n') {
            pos++;
        }
        return pos;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Starts on the folder given (default example/api), prints the base url and then each request,
     * and serves until killed.
     */
    public static void main(String[] args) throws Exception {
        File folder = new File(args.length > 0 ? args[0] : "example/api");
        if (!folder.isDirectory()) {
            System.err.println("no such folder: " + folder);
            System.exit(2);
        }
        ApiServer server = new ApiServer();
        server.verbose = true;
        String base = server.start(folder);
        System.out.println(base);
        System.out.flush();
        Thread.currentThread().join();
    }
}
