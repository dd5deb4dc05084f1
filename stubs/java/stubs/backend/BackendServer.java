// Stand-in for the app's REST backend, written for this project: a small HTTP server (JDK
// com.sun.net.httpserver) on 127.0.0.1 that serves every endpoint of net/zenvevik/howtoweb/api/*.java
// from the seed file stubs/backend/seed.json (or the file named by the system property backend.seed).
// Run: java -cp <classes>:<class path> stubs.backend.BackendServer [port]
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendState.ApiException;

public class BackendServer {

    public static final String TOKEN_HEADER = "X-MRAuth";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendState state;
    private final String url;

    private BackendServer(int port) throws IOException {
        String seedPath = System.getProperty("backend.seed", "stubs/backend/seed.json");
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new BackendState(seed, url);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server with its own fresh copy of the seed data; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.url());
        Thread.currentThread().join();
    }

    // ---- HTTP

    private static final class Reply {
        int status = 200;
        JsonElement data = JsonNull.INSTANCE;
        String token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String[] path = segments(exchange.getRequestURI().getRawPath());
            byte[] body = readAll(exchange.getRequestBody());
            if (method.equals("GET") && path.length == 2 && path[0].equals("images")) {
                BackendState.Image image = state.image(path[1]);
                if (image == null) {
                    send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, image.contentType, image.bytes);
                }
                return;
            }
            Reply reply = new Reply();
            JsonObject envelope = new JsonObject();
            try {
                route(method, path, exchange, body, reply);
                envelope.add("error", JsonNull.INSTANCE);
                envelope.add("data", reply.data);
            } catch (ApiException e) {
                JsonObject error = new JsonObject();
                error.addProperty("errorCode", e.code);
                error.addProperty("message", e.getMessage());
                envelope.add("error", error);
                envelope.add("data", JsonNull.INSTANCE);
            }
            if (reply.token != null) exchange.getResponseHeaders().set(TOKEN_HEADER, reply.token);
            send(exchange, reply.status, "application/json; charset=utf-8",
                    GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void route(String method, String[] p, HttpExchange exchange, byte[] body, Reply reply)
            throws ApiException {
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        String route = method + " " + shape(p);
        switch (route) {
            case "POST auth/login": {
                Map<String, String> form = form(body);
                Object[] result = state.login(form.get("email"), form.get("password"));
                reply.token = (String) result[0];
                reply.data = (JsonElement) result[1];
                break;
            }
            case "POST auth/token/*":
                reply.data = state.loginToken(p[2]);
                reply.token = p[2];
                break;
            case "POST auth/recover":
                state.recover(form(body).get("email"));
                break;
            case "POST auth/layer":
                reply.data = state.layerTicket(token, form(body).get("nonce"));
                break;
            case "GET conference":
                reply.data = state.conference();
                break;
            case "GET conference/startups/search/*":
                reply.data = state.startupsForText(p[3]);
                break;
            case "GET conference/attendees/domain/*":
                reply.data = state.attendeesForDomain(number(p[3]));
                break;
            case "GET conference/attendees/search/*":
                reply.data = state.attendeesForText(p[3]);
                break;
            case "GET contacts":
                reply.data = state.contacts(token);
                break;
            case "GET contacts/*":
                if (p[1].equals("suggestions")) reply.data = state.suggestions(token);
                else reply.data = state.contact(token, number(p[1]));
                break;
            case "POST contacts/*": {
                int id = number(p[1]);
                JsonObject action = json(body);
                JsonElement type = action.get("actionType");
                reply.data = state.contactAction(token, id, type == null || type.isJsonNull() ? null : type.getAsString());
                break;
            }
            case "PUT contacts/*":
                reply.data = state.saveContact(token, number(p[1]));
                break;
            case "DELETE contacts/*":
                reply.data = state.deleteContact(token, number(p[1]));
                break;
            case "GET user":
                reply.data = state.account(token);
                break;
            case "GET user/profile":
                reply.data = state.profile(token);
                break;
            case "POST user/profile": {
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                Map<String, Part> parts = multipart(contentType, body);
                Part profile = parts.get("profile");
                if (profile == null) throw new ApiException(BackendState.ERROR_BAD_REQUEST, "Missing part profile");
                Part image = parts.get("profileImage");
                reply.data = state.updateProfile(token, json(profile.content),
                        image == null ? null : image.content, image == null ? null : imageType(image));
                break;
            }
            case "GET user/preferences":
                reply.data = state.preferences(token);
                break;
            case "POST user/preferences":
                reply.data = state.updatePreferences(token, json(body));
                break;
            case "POST version":
                reply.data = state.versionCheck(json(body));
                break;
            default:
                reply.status = 404;
                throw new ApiException(BackendState.ERROR_BAD_REQUEST, "No endpoint " + method + " " + String.join("/", p));
        }
    }

    /** Path with the variable segments replaced by "*", e.g. contacts/12 -> contacts/*. */
    private static String shape(String[] p) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            boolean variable = (i == 1 && p[0].equals("contacts"))
                    || (i == 2 && p[0].equals("auth") && p[1].equals("token"))
                    || (i == 3 && p[0].equals("conference"));
            out.add(variable ? "*" : p[i]);
        }
        return String.join("/", out);
    }

    /** Splits the raw path and decodes each segment (a "+" in a path is a plus, not a space). */
    private static String[] segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            if (s.isEmpty()) continue;
            out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return out.toArray(new String[0]);
    }

    private static int number(String s) throws ApiException {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiException(BackendState.ERROR_BAD_REQUEST, "Not a number: " + s);
        }
    }

    private static JsonObject json(byte[] body) throws ApiException {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiException(BackendState.ERROR_BAD_REQUEST, "Body is not a JSON object");
        }
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> out = new HashMap<>();
        String s = new String(body, StandardCharsets.UTF_8);
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(key, value);
        }
        return out;
    }

    // ---- multipart/form-data

    private static final class Part {
        final Map<String, String> headers;
        final byte[] content;

        Part(Map<String, String> headers, byte[] content) {
            this.headers = headers;
            this.content = content;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");

    /** Parts by the name in their Content-Disposition header. */
    private static Map<String, Part> multipart(String contentType, byte[] body) throws ApiException {
        Matcher m = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (m == null || !contentType.toLowerCase().startsWith("multipart/") || !m.find()) {
            throw new ApiException(BackendState.ERROR_BAD_REQUEST, "Not a multipart body");
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLine(body, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n" + new String(delimiter, StandardCharsets.ISO_8859_1))
                    .getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                throw new ApiException(BackendState.ERROR_BAD_REQUEST, "Malformed multipart body");
            }
            Map<String, String> headers = new HashMap<>();
            String head = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            byte[] content = new byte[next - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String disposition = headers.getOrDefault("content-disposition", "");
            Matcher name = NAME.matcher(disposition);
            if (name.find()) parts.put(name.group(1), new Part(headers, content));
            pos = next + 2;
        }
        return parts;
    }

    private static String imageType(Part part) {
        byte[] b = part.content;
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E') return "image/webp";
        String declared = part.headers.get("content-type");
        return declared != null && !declared.contains("*") ? declared : "application/octet-stream";
    }

    private static int skipLine(byte[] b, int from) {
        for (int i = from; i + 1 < b.length; i++) {
            if (b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        }
        return b.length;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = from; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
