/*
 * Stand-in for the ad platform's activation log (the second app's Xiaomi upload; a service that is
 * not rebuilt), on 127.0.0.1 only:
 *   GET /global/log?oaid=&conv_time=&conv_type=  takes one activation and answers {"code":0},
 *                                                or {"code":-1,"failMsg":...} when the time or
 *                                                the type is missing or invalid.
 * The app's setting jfyd.xiaomi.url points its upload here. Start it with start(port)
 * (0 = a free port).
 */
package cn.elnelix.jfyd.server;

import com.google.gson.JsonObject;
import com.ma.pretty.server.Loopback;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TrailServer {
    public static int start(int port) throws IOException {
        return Loopback.serve(port, "/global/log", new TrailServer()::handle, "trail-server");
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject out = new JsonObject();
        String fail = !"GET".equals(ex.getRequestMethod()) ? "GET only"
                : !String.valueOf(q.get("conv_time")).matches("\\d{10,}") ? "conv_time invalid"
                : q.get("conv_type") == null || q.get("conv_type").isEmpty() ? "conv_type missing" : null;
        out.addProperty("code", fail == null ? 0 : -1);
        if (fail != null) out.addProperty("failMsg", fail);
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
        ex.close();
    }
}
