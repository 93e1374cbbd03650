// Stand-in backend for the teacher app (the real server can't be had): answers NetServvice's endpoints from an in-memory store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS server on 127.0.0.1 serving the app's API under {@code /app/} (also without the prefix),
 * the upload endpoint {@code /app/file/upload} and the files it hands out under {@code /app/file/...}.
 */
public final class StubServer {
    static final String STORE_PASSWORD = "changeit";
    /** Reference data the app fetches before anyone is logged in (splash, registration's complete-info screen, help). */
    private static final List<String> PUBLIC_TEACHER_PATHS = Arrays.asList("teacher/grade/list", "teacher/area/getAreaId",
            "teacher/system/getStartUpDiagram", "teacher/system/getCustomerService", "teacher/version/get");
    private static File tlsDir;

    private final HttpsServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String baseUrl;
    private volatile boolean verbose;

    /** One endpoint: returns the envelope's {@code data} (a JsonElement, String, Number, Boolean or null). */
    interface Route {
        Object handle(Req q);
    }

    /** A business error (HTTP 200, code != "0") or an HTTP error (401, 426, 404). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;
        final String code;

        ApiError(int http, String code, String msg) {
            super(msg);
            this.http = http;
            this.code = code;
        }

        static ApiError fail(String msg) {
            return new ApiError(200, "1", msg);
        }
    }

    /** One request: its path (without /app/), query and form parameters, JSON body and the logged-in teacher. */
    static final class Req {
        final String path;
        final Map<String, String> params;
        final String body;
        String token;
        Long teacherId;

        Req(String path, Map<String, String> params, String body) {
            this.path = path;
            this.params = params;
            this.body = body;
        }

        /** Parameter text, or null when absent, empty or "null". */
        String str(String k) {
            String v = params.get(k);
            return v == null || v.trim().isEmpty() || "null".equals(v.trim()) ? null : v.trim();
        }

        String need(String k, String what) {
            String v = str(k);
            if (v == null) throw ApiError.fail("请输入" + what);
            return v;
        }

        Integer integer(String k) {
            String v = str(k);
            if (v == null) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw ApiError.fail("参数格式错误：" + k);
            }
        }

        Double dbl(String k) {
            String v = str(k);
            if (v == null) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw ApiError.fail("参数格式错误：" + k);
            }
        }

        List<String> ids(String k) {
            return split(str(k));
        }

        /** "1, 2,3" -> [1, 2, 3] */
        static List<String> split(String v) {
            List<String> out = new ArrayList<>();
            if (v != null) for (String p : v.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
            return out;
        }

        long teacher() {
            if (teacherId == null) throw new ApiError(401, "401", "token过期，请重新登录");
            return teacherId;
        }
    }

    private StubServer(int port) throws Exception {
        SSLContext ssl = sslContext();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        baseUrl = "https://127.0.0.1:" + server.getAddress().getPort() + "/app/";
        store = new Store(baseUrl);
        AccountApi.register(routes, store);
        CatalogApi.register(routes, store);
        TaskApi.register(routes, store);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        EvalService.register(server);
        server.start();
    }

    /** Starts the server on 127.0.0.1 ({@code port} 0 = any free port). */
    public static StubServer start(int port) throws IOException {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("stub server failed to start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. https://127.0.0.1:8443/app/ */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** PKCS12 trust store (password "changeit") holding this server's self-signed certificate. */
    public static String trustStorePath() {
        return new File(tlsDir(), "trust.p12").getAbsolutePath();
    }

    /** Points this JVM's default trust (javax.net.ssl.trustStore*) at the server's certificate, so a newly built OkHttp client trusts it. */
    public static void useAsDefaultTrust() {
        System.setProperty("javax.net.ssl.trustStore", trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** The last SMS code "sent" to this phone by user/verifycode/sendSmsCode (also printed to stdout), or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** With false, teacher/system/getStartUpDiagram answers data = null (no advertising page); true restores the seeded image. */
    public void setStartUpImage(boolean present) {
        store.setStartUpImage(present);
    }

    /** Makes the token unknown, as if it had expired: later calls with it get HTTP 401. Returns whether it was valid. */
    public boolean revokeToken(String token) {
        return store.revokeToken(token);
    }

    /** Sets the Android version code that teacher/version/get offers (the seed's is the installed app's: no update). */
    public void setLatestVersion(String code) {
        synchronized (store) {
            store.config.getAsJsonObject("version").addProperty("code", code);
        }
    }

    /** The content of the last feedback or complaint received by teacher/userInfo/feedback, or null. */
    public String lastFeedback() {
        synchronized (store) {
            return store.feedback.size() == 0 ? null : Store.s(store.feedback.get(store.feedback.size() - 1).getAsJsonObject(), "content");
        }
    }

    /** The stored tasks as JSON, to read back what the app published. */
    public String tasksJson() {
        synchronized (store) {
            return store.tasks.toString();
        }
    }

    /** Prints one line per request to stdout. */
    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        StubServer s = start(port);
        s.setVerbose(true);
        JsonObject t = s.store.teacher(1);
        System.out.println("Stub server: " + s.baseUrl());
        System.out.println("Teacher login: " + Store.s(t, "phone") + " / " + Store.s(t, "password") + " (" + Store.s(t, "name") + ")");
        System.out.println("Trust store: " + trustStorePath() + " (PKCS12, password " + STORE_PASSWORD + ")");
        System.out.println("Try: curl -k '" + s.baseUrl() + "auth/oauth/token?username=" + Store.s(t, "phone") + "&password=" + Store.s(t, "password") + "&grant_type=password&scope=server' -X POST");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        path = path.startsWith("/app/") ? path.substring(5) : path.substring(1);
        int status;
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("file/")) {
                status = files(ex, path.substring(5), body);
            } else {
                status = api(ex, path, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            send(ex, 500, "application/json;charset=utf-8", envelope("500", "服务器内部错误：" + e, null));
        }
        if (verbose) System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.close();
    }

    private int api(HttpExchange ex, String path, byte[] raw) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(raw, StandardCharsets.UTF_8);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) parseForm(body, params);
        Req q = new Req(path, params, body);
        Route route = routes.get(path);
        int http = 200;
        byte[] out;
        try {
            if (route == null) throw new ApiError(404, "404", "接口不存在：" + path);
            q.token = token(ex.getRequestHeaders().getFirst("Authorization"));
            q.teacherId = store.teacherForToken(q.token);
            boolean needsToken = (path.startsWith("teacher/") && !PUBLIC_TEACHER_PATHS.contains(path))
                    || path.equals("auth/token/logout") || path.equals("user/userInfo/notification");
            if (needsToken && q.teacherId == null) throw new ApiError(401, "401", "token过期，请重新登录");
            Object data;
            synchronized (store) {
                data = route.handle(q);
            }
            out = envelope("0", "success", data);
        } catch (ApiError e) {
            http = e.http;
            out = envelope(e.code, e.getMessage(), null);
        }
        send(ex, http, "application/json;charset=utf-8", out);
        return http;
    }

    /** "Bearer x", "bearer x" or a raw token; "Basic ..." (pre-login client credentials) is no token. */
    private static String token(String header) {
        if (header == null) return null;
        String h = header.trim();
        if (h.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        if (h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7).trim();
        return h.isEmpty() ? null : h;
    }

    private byte[] envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", Store.json(data));
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ---------------------------------------------------------------- uploads and files

    private int files(HttpExchange ex, String name, byte[] body) throws IOException {
        if (name.equals("upload")) {
            if (!ex.getRequestMethod().equalsIgnoreCase("POST")) {
                send(ex, 405, "application/json;charset=utf-8", envelope("405", "请使用POST上传", null));
                return 405;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0) {
                send(ex, 200, "application/json;charset=utf-8", envelope("1", "请使用multipart/form-data上传文件", null));
                return 200;
            }
            String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            JsonArray saved = new JsonArray();
            for (Part p : multipart(body, boundary)) {
                if (p.filename == null) continue;
                String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
                String mime = p.contentType != null && !p.contentType.contains("*") && !p.contentType.startsWith("application/octet-stream") ? p.contentType : mimeOf(ext);
                String url = store.putFile("u" + store.newId() + ext, p.data, mime);
                saved.add(Store.obj("sourcePath", url));
            }
            send(ex, 200, "application/json;charset=utf-8", saved.size() == 0
                    ? envelope("1", "没有收到文件", null) : envelope("0", "success", saved));
            return 200;
        }
        byte[] data = store.file(name);
        String mime = store.fileType(name);
        if (data == null && name.startsWith("page/")) {
            String html = store.page(name.substring(5));
            if (html != null) {
                data = html.getBytes(StandardCharsets.UTF_8);
                mime = "text/html;charset=utf-8";
            }
        }
        if (data == null && name.startsWith("static/")) {
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
            mime = mimeOf(ext);
            data = ext.equals(".png") ? png(name.hashCode()) : ext.equals(".wav") || ext.equals(".mp3") ? silentWav() : new byte[16];
        }
        if (data == null) {
            send(ex, 404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return 404;
        }
        send(ex, 200, mime == null ? "application/octet-stream" : mime, data);
        return 200;
    }

    private static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            p.data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String mimeOf(String ext) {
        switch (ext) {
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".png":
                return "image/png";
            case ".gif":
                return "image/gif";
            case ".mp4":
                return "video/mp4";
            case ".wav":
                return "audio/wav";
            case ".mp3":
                return "audio/mpeg";
            case ".apk":
                return "application/vnd.android.package-archive";
            default:
                return "application/octet-stream";
        }
    }

    /** A 48x48 one-colour PNG (placeholder for seeded images). */
    static byte[] png(int seed) {
        int w = 48, h = 48;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (0x80 | (seed & 0x7f));
                raw[row + 2 + x * 3] = (byte) (0x80 | ((seed >> 8) & 0x7f));
                raw[row + 3 + x * 3] = (byte) (0x80 | ((seed >> 16) & 0x7f));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(int32(data.length));
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    /** Half a second of 8 kHz 8-bit mono silence. */
    static byte[] silentWav() {
        int n = 4000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(le32(36 + n));
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(le32(16));
        out.writeBytes(new byte[]{1, 0, 1, 0});
        out.writeBytes(le32(8000));
        out.writeBytes(le32(8000));
        out.writeBytes(new byte[]{1, 0, 8, 0});
        out.writeBytes("data".getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(le32(n));
        byte[] silence = new byte[n];
        Arrays.fill(silence, (byte) 0x80);
        out.writeBytes(silence);
        return out.toByteArray();
    }

    private static byte[] le32(int v) {
        return new byte[]{(byte) v, (byte) (v >>> 8), (byte) (v >>> 16), (byte) (v >>> 24)};
    }

    // ---------------------------------------------------------------- TLS

    /** Key and trust stores are made once per JVM with the JDK's keytool (self-signed, SAN ip:127.0.0.1, dns:localhost). */
    private static synchronized File tlsDir() {
        if (tlsDir != null) return tlsDir;
        try {
            File dir = Files.createTempDirectory("stubserver-tls").toFile();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            File server = new File(dir, "server.p12"), cert = new File(dir, "server.crt"), trust = new File(dir, "trust.p12");
            keytool(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1, OU=Stub, O=Teacher Stub Server, C=CN", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                    "-keystore", server.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD);
            keytool(keytool, "-exportcert", "-rfc", "-alias", "stub", "-keystore", server.getPath(), "-storetype", "PKCS12",
                    "-storepass", STORE_PASSWORD, "-file", cert.getPath());
            keytool(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore", trust.getPath(),
                    "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
            for (File f : new File[]{trust, cert, server, dir}) f.deleteOnExit();
            tlsDir = dir;
            return dir;
        } catch (IOException e) {
            throw new IllegalStateException("could not create the stub server's certificate: " + e.getMessage(), e);
        }
    }

    private static void keytool(String... cmd) throws IOException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = readAll(p.getInputStream());
        try {
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new IOException("keytool failed: " + String.join(" ", cmd) + "\n" + new String(out, StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while running keytool", e);
        }
    }

    private static SSLContext sslContext() throws Exception {
        // The JDK's own providers, even when a test has put another security provider (e.g. Conscrypt) first.
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream(new File(tlsDir(), "server.p12"))) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
