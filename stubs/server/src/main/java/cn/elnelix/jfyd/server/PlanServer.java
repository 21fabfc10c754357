/*
 * Stand-in for the second app's (cn.elnelix.jfyd) backend server, on 127.0.0.1 only:
 *   POST /Api/<Area>/<Name>  the app's API. The body is the request's JSON (a form's fields as a
 *                            JSON object) AES-encrypted and hex-encoded, and the header commonParam
 *                            the device's JSON encrypted the same way; the answer
 *                            {code, msg, data, time} goes back encrypted alike (code 200 success,
 *                            201 a refusal with its message).
 *   GET /img/<name>.png      a picture (one solid colour taken from the name)
 * The key is the setting jfyd.api.key, which the app reads too. Everything is kept in memory and
 * each answer is computed from the requests: users by device and by QQ/WeChat identity, profiles,
 * plans made from the questionnaire, the day's courses and their poses, weight records, the
 * member goods and orders, which stay unpaid. Start it with start(port) (0 = a free port).
 */
package cn.elnelix.jfyd.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ma.pretty.server.Loopback;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class PlanServer {

    static final Gson GSON = new Gson();
    static final long DAY = 24L * 60 * 60 * 1000;
    /** Bind bits of the platforms, as the app's userType and bindType use them. */
    static final int BIND_WX = 2, BIND_QQ = 4;
    /** The first days of a plan are free to train; later courses are for members. */
    static final int FREE_DAYS = 7;
    static final String[] PARTS = {"肩部", "胸部", "腹部", "腿部", "全身"};
    static final String[][] POSES = {
            {"手臂画圈", "俯身飞鸟", "平板肩触"}, {"跪姿俯卧撑", "开合扩胸", "平板支撑"},
            {"卷腹", "仰卧抬腿", "俄罗斯转体"}, {"深蹲", "弓步蹲", "臀桥"}, {"开合跳", "高抬腿", "波比跳"}};
    /** Member goods: id, title, price, original price, remark, config type (2 = subscription). */
    static final Object[][] GOODS = {
            {"g_forever", "永久会员", 30f, 218f, "一次付费，永久享受", 1},
            {"g_month", "包月会员", 18f, 98f, "连续包月，可随时取消", 2},
            {"g_year", "包年会员", 120f, 198f, "全年畅练", 1}};

    static final class Call extends RuntimeException {
        final int code;

        Call(String msg) {
            super(msg);
            code = 201;
        }
    }

    static final class User {
        String userId, nickName, avatar;
        long createTimeStamp;
        int bindType, gender, vipType;
        long vipExpireTime;
        transient String device;
        transient JsonObject profile;
        transient Map<String, Object> plan;
        transient List<long[]> weights = new ArrayList<>();
    }

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, String> identities = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<JsonObject> activations = new ArrayList<>();

    /** Starts a server on 127.0.0.1 (port 0: a free one) and returns its port. */
    public static int start(int port) throws IOException {
        return Loopback.serve(port, "/", new PlanServer()::handle, "plan-server");
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path.substring(5)));
            } else if (path.startsWith("/Api/")) {
                api(ex, path.substring(5));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject p = body.isEmpty() ? new JsonObject() : json(decrypt(body));
        String common = ex.getRequestHeaders().getFirst("commonParam");
        JsonObject device = common == null ? new JsonObject() : json(decrypt(common));
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        Map<String, Object> out = new LinkedHashMap<>();
        int code = 200;
        String msg = "success";
        Object data;
        synchronized (this) {
            try {
                data = call(name, p, device, base);
            } catch (Call c) {
                code = c.code;
                msg = c.getMessage();
                data = null;
            }
        }
        if (data == NO_SUCH_API) {
            send(ex, 404, "text/plain", ("no such api: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
        out.put("time", System.currentTimeMillis());
        send(ex, 200, "application/json; charset=utf-8", encrypt(GSON.toJson(out)).getBytes(StandardCharsets.UTF_8));
    }

    private static final Object NO_SUCH_API = new Object();

    private Object call(String name, JsonObject p, JsonObject device, String base) {
        switch (name) {
            case "User/GetUserInfoById": {
                String id = s(p, "id");
                return userOf(device.has("user_id") ? s(device, "user_id") : id, id != null ? id : s(device, "device_id"));
            }
            case "User/Register": return register(p, device);
            case "User/Save": {
                me(device).profile = p;
                return null;
            }
            case "User/LoginOff": {
                User u = me(device);
                users.remove(u.userId);
                devices.values().remove(u.userId);
                identities.values().removeIf(u.userId::equals);
                return null;
            }
            case "Extend/UploadActiveData": {
                activations.add(p);
                return null;
            }
            case "Plan/Create": return createPlan(me(device), base);
            case "Plan/GetPlanInfo": {
                User u = me(device);
                if (u.plan == null) throw new Call("还没有训练计划");
                return u.plan;
            }
            case "Plan/GetExerciseCourse": return courses(me(device), p.get("date").getAsLong(), base);
            case "Plan/GetCourseInfo": return course(me(device), s(p, "id"), base);
            case "Plan/GetPoseInfo": return pose(s(p, "id"), base);
            case "Plan/RecordWeight": {
                User u = me(device);
                u.weights.add(new long[]{System.currentTimeMillis(), Math.round(p.get("weight").getAsDouble() * 10)});
                if (u.profile != null) u.profile.addProperty("curWeight", p.get("weight").getAsDouble());
                return null;
            }
            case "Pay/GetMemberGoods": {
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Object[] g : GOODS) {
                    goods.add(map("id", g[0], "title", g[1], "curPrice", g[2], "originPrice", g[3], "remark", g[4],
                            "configType", g[5], "discountText", Math.round((Float) g[2] * 100 / (Float) g[3]) / 10f + "折"));
                }
                return goods;
            }
            case "Pay/CreateOrder": return createOrder(me(device), p);
            default: return NO_SUCH_API;
        }
    }

    // ---- users ----

    /** The user the call names (by id), else the device's, made on the device's first contact. */
    private User userOf(String userId, String deviceId) {
        User u = userId == null ? null : users.get(userId);
        if (u != null) return u;
        if (deviceId == null) throw new Call("缺少设备信息");
        u = users.get(devices.get(deviceId));
        if (u == null) {
            u = new User();
            u.userId = UUID.randomUUID().toString().replace("-", "");
            u.createTimeStamp = System.currentTimeMillis();
            u.device = deviceId;
            users.put(u.userId, u);
            devices.put(deviceId, u.userId);
        }
        return u;
    }

    private User me(JsonObject device) {
        return userOf(s(device, "user_id"), s(device, "device_id"));
    }

    /** Signs in with a QQ or WeChat identity: its user, else the device's user bound to it. */
    private User register(JsonObject p, JsonObject device) {
        int type = p.get("userType").getAsInt();
        String identity = s(p, "identifyId");
        if ((type != BIND_WX && type != BIND_QQ) || identity == null || identity.isEmpty()) throw new Call("登录信息不完整");
        String key = type + ":" + identity;
        User u = users.get(identities.get(key));
        if (u == null) {
            u = me(device);
            if ((u.bindType & type) != 0) {
                u = new User();
                u.userId = UUID.randomUUID().toString().replace("-", "");
                u.createTimeStamp = System.currentTimeMillis();
                users.put(u.userId, u);
            }
            u.bindType |= type;
            if (u.nickName == null || u.nickName.isEmpty()) u.nickName = s(p, "nickName");
            if (u.avatar == null || u.avatar.isEmpty()) u.avatar = s(p, "avatar");
            identities.put(key, u.userId);
        }
        if (s(device, "device_id") != null) devices.put(s(device, "device_id"), u.userId);
        return u;
    }

    // ---- plans ----

    /** Training weekdays (Calendar.DAY_OF_WEEK) for the days a week, as the app counts them. */
    static Set<Integer> trainingDays(int count) {
        return count == 3 ? Set.of(3, 5, 7) : count == 4 ? Set.of(2, 4, 6, 1) : Set.of(2, 3, 5, 6, 1);
    }

    private Map<String, Object> createPlan(User u, String base) {
        JsonObject pr = u.profile;
        if (pr == null || !pr.has("height") || !pr.has("weight")) throw new Call("请先完善个人资料");
        double height = pr.get("height").getAsDouble() / 100;
        double weight = pr.get("weight").getAsDouble();
        double target = pr.has("targetWeight") ? pr.get("targetWeight").getAsDouble() : weight;
        int days = pr.has("weekExerciseDay") ? pr.get("weekExerciseDay").getAsInt() : 3;
        int shape = pr.has("currentShape") ? pr.get("currentShape").getAsInt() : 1;
        int part = pr.has("exercisePlace") ? pr.get("exercisePlace").getAsInt() : 3;
        if (height <= 0 || weight <= 0) throw new Call("身高体重无效");
        // Weights are in 斤 (half a kilogram); a healthy pace is about 2 斤 a week.
        double bmi = weight / 2 / (height * height);
        double lose = Math.max(0, weight - target);
        int weeksWanted = Math.max(4, (int) Math.ceil(lose / 2));
        int totalDays = weeksWanted * days;
        // From today (or the next training day) through the totalDays-th training day.
        Set<Integer> set = trainingDays(days);
        Calendar c = Calendar.getInstance();
        while (!set.contains(c.get(Calendar.DAY_OF_WEEK))) c.add(Calendar.DATE, 1);
        long start = c.getTimeInMillis();
        int counted = 0, weeks = 0, dow;
        while (true) {
            dow = c.get(Calendar.DAY_OF_WEEK);
            if (set.contains(dow)) counted++;
            if (dow == Calendar.SUNDAY) weeks++;
            if (counted >= totalDays) break;
            c.add(Calendar.DATE, 1);
        }
        if (dow != Calendar.SUNDAY) weeks++;
        int minutes = 15 + 5 * Math.min(3, shape);
        double targetBmi = target / 2 / (height * height);
        Map<String, Object> plan = map("id", "p_" + u.userId + "_" + start / DAY, "title", "个性" + PARTS[Math.floorMod(part - 1, 5)] + "减脂计划",
                "totalWeek", weeks, "totalDay", totalDays, "minuteOfDay", minutes, "loseWeight", lose,
                "targetBmi", round1(targetBmi), "consumeHeat", Math.round(lose / 2 * 7700), "courseCount", totalDays * 2,
                "startDate", start, "endDate", c.getTimeInMillis(), "weeklyLoseWeight", round1(lose / weeks),
                "currentWeight", weight, "targetWeight", target, "currentShape", shape, "targetShape", Math.min(4, shape + 1),
                "bmi", round1(bmi), "bmiFlag", bmi >= 24 ? 1 : bmi < 18.5 ? 3 : 2,
                "bmiFlagTip", bmi >= 24 ? "BMI偏高，建议以有氧运动为主" : bmi < 18.5 ? "BMI偏低，注意补充营养" : "BMI正常，保持规律训练",
                "sportFlag", days >= 5 ? 1 : days <= 3 ? 3 : 2,
                "sportFlagTip", days >= 5 ? "运动量较大，注意休息" : days <= 3 ? "运动量较小，可逐步增加" : "运动量适中",
                "weekExerciseDay", days, "aerobicRatio", bmi >= 24 ? 0.7f : 0.5f, "anaerobicRatio", bmi >= 24 ? 0.3f : 0.5f,
                "effectImgs", List.of(base + "/img/effect_1.png", base + "/img/effect_2.png"),
                "promotionImg", base + "/img/promotion.png", "followPos", part);
        plan.put("courseInfo", dayCourses(u, plan, 0, base));
        u.plan = plan;
        return plan;
    }

    /** The courses of the day (empty off the plan or on a rest day). */
    private List<Map<String, Object>> courses(User u, long date, String base) {
        if (u.plan == null) return List.of();
        long start = dayOf((Long) u.plan.get("startDate")), end = dayOf((Long) u.plan.get("endDate")), day = dayOf(date);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        if (day < start || day > end || !trainingDays((Integer) u.plan.get("weekExerciseDay")).contains(c.get(Calendar.DAY_OF_WEEK))) return List.of();
        return dayCourses(u, u.plan, (int) (day - start), base);
    }

    /** Day n's courses: the whole body's, then the plan's body part's (when that is another). */
    private List<Map<String, Object>> dayCourses(User u, Map<String, Object> plan, int n, String base) {
        int part = Math.floorMod((Integer) plan.get("followPos") - 1, 5);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(courseOf(u, plan, n, 4, base));
        if (part != 4) list.add(courseOf(u, plan, n, part, base));
        return list;
    }

    private Map<String, Object> course(User u, String id, String base) {
        String[] f = id == null ? new String[0] : id.split("_");
        if (u.plan == null || f.length != 3) throw new Call("课程不存在");
        return courseOf(u, u.plan, Integer.parseInt(f[1]), Integer.parseInt(f[2]), base);
    }

    private Map<String, Object> courseOf(User u, Map<String, Object> plan, int n, int part, String base) {
        int minutes = (Integer) plan.get("minuteOfDay") / 2;
        double kg = ((Number) plan.get("currentWeight")).doubleValue() / 2;
        List<Map<String, Object>> poses = new ArrayList<>();
        for (int i = 0; i < POSES[part].length; i++) {
            poses.add(map("id", part + "-" + i, "title", POSES[part][i], "exerciseNumber", 12 + 4 * (n % 3),
                    "exerciseSecond", 30, "restSecond", 15, "imgUrl", base + "/img/pose_" + part + "_" + i + ".png",
                    "groupName", i == 0 ? "热身" : "训练"));
        }
        return map("id", "c_" + n + "_" + part, "planTitle", plan.get("title"), "title", PARTS[part] + "训练 第" + (n + 1) + "天",
                "imgUrl", base + "/img/course_" + part + ".png", "minutes", minutes,
                "consumeKcalMin", (int) (minutes * kg * 0.08), "consumeKcalMax", (int) (minutes * kg * 0.12),
                "poseInfo", poses, "lockStatus", n < FREE_DAYS ? 0 : 1);
    }

    private Map<String, Object> pose(String id, String base) {
        String[] f = id == null ? new String[0] : id.split("-");
        if (f.length != 2) throw new Call("动作不存在");
        int part = Integer.parseInt(f[0]), i = Integer.parseInt(f[1]);
        String t = POSES[part][i];
        return map("decompose", List.of("准备：站稳，核心收紧", "动作：按节奏完成" + t, "还原：回到起始姿势"),
                "breatheFeel", List.of("发力时呼气，还原时吸气"),
                "poseFeel", List.of(PARTS[part] + "有明显的发力感"),
                "poseFeelImg", base + "/img/feel_" + part + ".png",
                "easyMistake", List.of("动作过快，借助惯性", "憋气"),
                "diagram", List.of(map("imgUrl", base + "/img/pose_" + part + "_" + i + ".png", "msgList", List.of(t + "示范"))));
    }

    // ---- orders ----

    /** An order for member goods; it stays unpaid (payments are not taken here). */
    private Map<String, Object> createOrder(User u, JsonObject p) {
        String goodsId = s(p, "Id");
        Object[] goods = null;
        for (Object[] g : GOODS) if (g[0].equals(goodsId)) goods = g;
        if (goods == null) throw new Call("商品不存在");
        String orderId = "o" + System.currentTimeMillis() + orders.size();
        int method = p.has("AppOrderPayMethod") ? p.get("AppOrderPayMethod").getAsInt() : 1;
        orders.put(orderId, map("userId", u.userId, "goodsId", goodsId, "money", goods[2], "method", method, "paid", false));
        if (method == 2) {
            return map("orderId", orderId, "prepayId", "wx" + orderId, "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay");
        }
        return map("orderId", orderId, "body", "out_trade_no=" + orderId + "&total_amount=" + goods[2] + "&subject=" + goods[1]);
    }

    // ---- helpers ----

    static String key() {
        return System.getProperty("jfyd.api.key", "AES_KEY_PLACEHOLDER");
    }

    static String encrypt(String text) {
        return HexFormat.of().withUpperCase().formatHex(aes(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String hex) {
        return new String(aes(Cipher.DECRYPT_MODE, HexFormat.of().parseHex(hex)), StandardCharsets.UTF_8);
    }

    private static byte[] aes(int mode, byte[] in) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key().getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(in);
        } catch (Exception e) {
            throw new IllegalStateException("AES: " + e.getMessage(), e);
        }
    }

    private static JsonObject json(String s) {
        return s.startsWith("{") ? JsonParser.parseString(s).getAsJsonObject() : new JsonObject();
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long dayOf(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return (time + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / DAY;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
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

    /** A 240x240 PNG in one colour taken from the name. */
    private static byte[] image(String name) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
