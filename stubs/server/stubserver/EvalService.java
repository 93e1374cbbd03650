// Stand-in for the speech SDK maker's eval service, whose token service is a licence server: it can't be had, and its stand-in always refuses.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The licence endpoints under {@code /auth/v2/} (createToken/{appId}, activate) on the stub server's host: a request
 * without timestamp and signature gets 11011 (signature error); any other gets 11013 (appId error), as no app is licensed here.
 */
final class EvalService {
    private EvalService() {
    }

    static void register(HttpServer server) {
        server.createContext("/auth/v2/", EvalService::refuse);
    }

    private static void refuse(HttpExchange ex) throws IOException {
        JsonObject req = null;
        try {
            req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            // not JSON: unsigned
        }
        boolean signed = req != null && req.has("timestamp") && req.has("signature");
        JsonObject o = new JsonObject();
        o.addProperty("status", signed ? "11013" : "11011");
        o.addProperty("message", signed ? "appId错误" : "签名错误");
        byte[] body = o.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
