/*
 * Stand-in for the program's backend server, on 127.0.0.1 only:
 *   POST /api/<name>   the app's API (Backend), answered as {code, status, msg, time, data};
 *                      parameters are a JSON object or a form, in the body or the query
 *   PUT|POST /oss/<key> stores a file (an empty one is refused), GET|HEAD reads it, DELETE removes it
 *                      (the uploader's files)
 *   GET /invite?param=  the page an invitation link opens: who invites, and the code to paste
 *   GET /sns/...        WeChat's sign-in web API (WeChatSns), for the setting wx.api.url
 *   GET /calls          the API calls answered so far, oldest first: [{"api", "userNum"}]
 * The files the seed data names (scene backgrounds, profile pictures, moods, course videos) are
 * drawn here at start. Start it with start(port) (0 = a free port) or main (prints the port).
 */
package com.ma.pretty.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class BackendServer {

    /** How many scene backgrounds, profiles and moods the seed data has. */
    static final int SEEDS = 4;
    private static final String[] PROFILE_COLOURS = {"#2E86C1", "#CB4335", "#229954", "#B7950B"};
    private static final String[] MOOD_COLOURS = {"#F39C12", "#8E44AD", "#16A085", "#E74C3C"};

    private record Blob(String type, byte[] bytes) {
    }

    private final Backend backend = new Backend();
    private final Map<String, Blob> files = new ConcurrentHashMap<>();
    private final WeChatSns sns = new WeChatSns();

    private BackendServer() {
        System.setProperty("java.awt.headless", "true");
        for (int n = 1; n <= SEEDS; n++) {
            files.put("seed/scene_" + n + ".png", new Blob("image/png", image(360, 640, Backend.SCENE_COLOURS[n - 1], false, "png")));
            files.put("seed/prof_" + n + ".png", new Blob("image/png", image(240, 240, PROFILE_COLOURS[n - 1], true, "png")));
            files.put("seed/prof_" + n + ".gif", new Blob("image/gif", image(240, 240, PROFILE_COLOURS[n - 1], true, "gif")));
            files.put("seed/mood_" + n + ".png", new Blob("image/png", image(96, 96, MOOD_COLOURS[n - 1], true, "png")));
        }
        // Course videos: an MP4 container with no tracks (no video is drawn here).
        byte[] mp4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};
        for (String name : List.of("widget", "single", "merge")) files.put("seed/course_" + name + ".mp4", new Blob("video/mp4", mp4));
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one) and returns its port. */
    public static int start(int port) throws IOException {
        return Loopback.serve(port, "/", new BackendServer()::handle, "backend-server");
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) api(ex, path.substring(5));
            else if (path.startsWith("/oss/") && !path.contains("..")) oss(ex, path.substring(5));
            else if (path.equals("/invite")) invite(ex);
            else if (path.startsWith("/sns/")) sns(ex, path.substring(5));
            else if (path.equals("/calls")) {
                send(ex, 200, "application/json; charset=utf-8", backend.calls());
            }
            else send(ex, 404, "text/plain", "not found");
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        if (body.startsWith("{")) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        else form(body, p);
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());

        JsonObject out = new JsonObject();
        int code = 200;
        String msg = "success";
        Object data = null;
        try {
            data = backend.call(name, new Backend.Call(p, headers, base));
        } catch (Backend.NoSuchApi e) {
            send(ex, 404, "text/plain", "no such api: " + name);
            return;
        } catch (Backend.Tip t) {
            code = t.code;
            msg = t.getMessage();
        }
        out.addProperty("code", code);
        out.addProperty("status", code == 200 ? 200 : code == 1001 ? 201 : 202);
        out.addProperty("msg", msg);
        out.addProperty("time", Backend.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        if (data != null) out.add("data", Backend.GSON.toJsonTree(data));
        send(ex, 200, "application/json; charset=utf-8", out.toString());
    }

    private void oss(HttpExchange ex, String key) throws IOException {
        switch (ex.getRequestMethod()) {
            case "PUT", "POST" -> {
                byte[] bytes = ex.getRequestBody().readAllBytes();
                if (bytes.length == 0) {
                    send(ex, 400, "text/plain", "empty file");
                    return;
                }
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                files.put(key, new Blob(type == null ? "application/octet-stream" : type, bytes));
                ex.getResponseHeaders().set("ETag", md5(bytes));
                send(ex, 200, "text/plain", "");
            }
            case "GET", "HEAD" -> {
                Blob b = files.get(key);
                if (b == null) {
                    send(ex, 404, "text/plain", "no such file");
                } else if (ex.getRequestMethod().equals("HEAD")) {
                    ex.getResponseHeaders().set("Content-Type", b.type());
                    ex.sendResponseHeaders(200, -1);
                } else {
                    send(ex, 200, b.type(), b.bytes());
                }
            }
            case "DELETE" -> {
                files.remove(key);
                ex.sendResponseHeaders(204, -1);
            }
            default -> send(ex, 405, "text/plain", "method not allowed");
        }
    }

    private void sns(HttpExchange ex, String name) throws IOException {
        JsonObject q = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), q);
        String host = ex.getRequestHeaders().getFirst("Host");
        JsonObject out = sns.call(name, q, "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()));
        if (out == null) send(ex, 404, "text/plain", "not found");
        else send(ex, 200, "text/plain", out.toString());
    }

    /** The page of an invitation link; param is the inviter (and circle) as Base64 JSON. */
    private void invite(HttpExchange ex) throws IOException {
        JsonObject q = new JsonObject();
        String raw = ex.getRequestURI().getRawQuery();
        form(raw == null ? null : raw.replace("+", "%2B"), q);
        JsonObject who = new JsonObject();
        try {
            String param = Backend.s(q, "param");
            if (param != null) who = JsonParser.parseString(new String(Base64.getDecoder().decode(param.trim()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad invitation");
            return;
        }
        String name = Backend.s(who, "userNickName");
        String circle = Backend.s(who, "cocId");
        String code = circle != null ? "#密友加圈" + circle + "#" : "#Miyoo" + Backend.s(who, "userNum") + "#";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请</title></head><body>"
                + "<p>" + escape(name == null ? "你的好友" : name) + (circle != null ? " 邀请你加入圈子" : " 邀请你成为好友") + "</p>"
                + "<p>复制邀请码后打开应用：</p><p><b>" + escape(code) + "</b></p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html);
    }

    // ---- helpers ----

    private static void form(String s, JsonObject p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes)).toUpperCase(Locale.ROOT);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One solid shape (a disc or the whole frame) in one colour. */
    private static byte[] image(int w, int h, String colour, boolean disc, String format) {
        boolean gif = format.equals("gif");
        BufferedImage img = new BufferedImage(w, h, gif ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        if (gif) {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
        }
        g.setColor(Color.decode(colour));
        if (disc) g.fillOval(0, 0, w, h);
        else g.fillRect(0, 0, w, h);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
