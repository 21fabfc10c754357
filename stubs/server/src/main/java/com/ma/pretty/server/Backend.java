/*
 * Stand-in for the program's backend: the state and the answers of its API. Everything is kept in
 * memory and each answer is computed from the requests made so far. A user is the one named by the
 * "userId" header, or else the device named by "android_id" (or "device_id"), for which a guest
 * user is made on first contact. Refusals the app shows to the person carry code 1001; a merge
 * photo that waits for the caller carries code 1002.
 */
package com.ma.pretty.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {

    static final Gson GSON = new Gson();
    static final int MAX_FRIENDS = 5;
    static final int MAX_ALBUMS = 2;
    static final int MAX_CIRCLES = 2;
    static final long MAX_ALBUM_BYTES = 200L * 1024 * 1024;
    static final long DAY = 24L * 60 * 60 * 1000;
    /** UserType values of the app and the names its bind records carry. */
    static final Map<Integer, String> SOURCES = Map.of(0, "Temp", 1, "Wx", 2, "QQ", 3, "Tel", 4, "Wb");
    static final String[] SCENE_COLOURS = {"#7FB3D5", "#F5B7B1", "#A9DFBF", "#F9E79F"};

    /** A refusal with the message the app shows. */
    static final class Tip extends RuntimeException {
        final int code;

        Tip(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The name of an API the server does not have. */
    static final class NoSuchApi extends RuntimeException {
        NoSuchApi(String name) {
            super(name);
        }
    }

    /** One call: its parameters (JSON or form), its headers and the server's own address. */
    record Call(JsonObject p, Map<String, String> headers, String base) {
        String header(String k) {
            String v = headers.get(k.toLowerCase(Locale.ROOT));
            return v == null || v.isBlank() ? null : v.trim();
        }
    }

    // ---- state (field names of the classes below are the ones the app reads) ----

    static final class User {
        String userId, nickName, userIconUrl, userType = "Temp", sex, birthDay, userNum, createDate;
        int isBindThr = 1, birthDayShowMode;
        long birthDayTime;
        List<Bind> bindInfos = new ArrayList<>();
        transient String device, pushToken, pushType;
        transient boolean active;
        transient Prof prof;
        transient Mood mood;
        transient Set<String> friends = new LinkedHashSet<>();
        /** When the user last asked for the moments updated since, and the time before that. */
        transient long lookedAt, lookedBefore;
    }

    static final class Bind {
        String userId, unionId, userSource, nickName;
    }

    static final class Prof {
        String id, staticUrl, dynamicUrl;
    }

    static final class Mood {
        String id, title, imgUrl;
        long createTime, lastModifyTime;
        int imgFrom;
    }

    static final class Circle {
        String id, icon, title, blackUrl;
        int sceneId, maxMemberCount;
        transient String creatorId;
        transient Map<String, Long> members = new LinkedHashMap<>();
    }

    static final class Album {
        String id, title, imgUrl;
        long createTime;
        transient String circleId, creatorId;
    }

    static final class Pic {
        String id, title, imgUrl, imgTakeLocation, uuId;
        long imgTakeTime, imgSize;
        int imgWidth, imgHeight, photoType;
        transient String albumId;
    }

    /** A photo put on a friend's desktop (one record a receiver). */
    static final class Sent {
        String id, imgUrl, uuId;
        long imgTakeTime;
        int dir;
        transient String from, to;
    }

    /** A merge photo started by one friend and waiting for the other. */
    static final class Merge {
        String id, imgUrl, location, word, uuId;
        int dir;
        transient String from, to;
    }

    static final class Dynamic {
        String id, title, location;
        List<String> imgList, pubToCircleIdLst;
        long createTime, autoRemoveTime;
        transient String creatorId;
        transient long received;
    }

    static final class Msg {
        String id, content, dynamicId, replyId, replyUid, parentMsgId;
        int type, itemType;
        long createTime;
        transient String creatorId;
        transient Set<String> hiddenFor = new HashSet<>();
    }

    static final class Event {
        String id, userId, eventTitle;
        long targetDay, createTime, lastModifyTime, sortOrderNo;
        int targetDayShowType, repeatCycle;
        transient String circleId;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, String> identities = new HashMap<>();
    private final Map<String, Circle> circles = new LinkedHashMap<>();
    private final Map<String, Album> albums = new LinkedHashMap<>();
    private final Map<String, Pic> pics = new LinkedHashMap<>();
    private final List<Sent> sent = new ArrayList<>();
    private final List<Merge> merges = new ArrayList<>();
    private final Map<String, Dynamic> dynamics = new LinkedHashMap<>();
    private final Map<String, Msg> msgs = new LinkedHashMap<>();
    private final Map<String, Event> events = new LinkedHashMap<>();
    private final long started = System.currentTimeMillis();
    private int userSeq;
    /** The calls answered so far, oldest first (GET /calls). */
    private final JsonArray calls = new JsonArray();

    // ---- the API ----

    synchronized String calls() {
        return calls.toString();
    }

    synchronized Object call(String name, Call c) {
        User me = me(c);
        JsonObject call = new JsonObject();
        call.addProperty("api", name);
        call.addProperty("userNum", me.userNum);
        calls.add(call);
        JsonObject p = c.p();
        switch (name) {
            // users
            case "activeUser": me.active = true; return null;
            case "loadUserInfo": return me;
            case "login": return login(me, p);
            case "updateUserInfo": return updateUser(me, p);
            case "unBindUser": return unbind(me, i(p, "UserType", -1));
            case "cancelUser": cancel(me); return null;
            case "uploadToken": me.pushToken = req(p, "Token"); me.pushType = s(p, "PushType"); return null;
            // settings and seed lists
            case "loadOnLineConfig": return config(c.base());
            case "listPersonProf": return Map.of("lists", profiles(c.base()));
            case "setupUserPersonProf": return setProf(me, p, c.base());
            case "listMiYooEmoji": return Map.of("lists", emojis(c.base()));
            case "applyUserEmotion": return applyMood(me, p);
            case "listCircleBlack": return Map.of("lists", backgrounds(c.base()));
            // circles
            case "addOrUpdateCircle": return Map.of("circleInfo", circleView(saveCircle(me, p)));
            case "listCircles": return Map.of("lists", circles.values().stream()
                    .filter(x -> x.members.containsKey(me.userId)).map(this::circleView).toList());
            case "deleteCircle": return deleteCircle(me, circle(me, req(p, "Id")));
            case "listCircleUser": return Map.of("lists", members(circle(me, req(p, "Id"))));
            case "joinCircle": return Map.of("circleInfo", circleView(join(me, req(p, "Id"))));
            case "outCircle": return outCircle(me, circle(me, req(p, "Id")), req(p, "UserId"));
            // friends
            case "loadLvUserInfoByUserNum": return userByNum(me, byNum(req(p, "UserNum")));
            case "addFriend": return addFriend(me, byNum(req(p, "UserNum")));
            case "loadFriendList": return Map.of("lists", friendsOf(me).stream().map(users::get).filter(Objects::nonNull).toList());
            case "deleteFriendList": return deleteFriends(me, list(p, "UserIds"));
            // desktop photos
            case "sendPhoto": return sendPhoto(me, p);
            case "loadListSendPhotos": return received(me, p);
            case "listDeskUPics": return deskUPics(me, p);
            case "delSendPhoto": return delSent(me, req(p, "UUId"));
            case "startDeskUMergePhoto": return startMerge(me, p);
            case "loadDeskUMergeInfo": return mergeInfo(me);
            case "finishDeskUMergePhoto": return finishMerge(me, req(p, "ImgUrl"));
            case "resetDeskUMergePhoto": {
                String uuId = req(p, "UUId");
                merges.removeIf(m -> m.uuId.equals(uuId) && in(me, m.from, m.to));
                return null;
            }
            // albums and photos
            case "addOrUpdateAlbum": return saveAlbum(me, p);
            case "listAlbums": return Map.of("albums", albumsOf(circle(me, req(p, "Id")).id).stream().map(this::albumView).toList());
            case "loadAlbumInfo": return Map.of("item", albumView(album(me, req(p, "Id"))));
            case "delAlbum": return deleteAlbum(album(me, req(p, "Id")));
            case "addPhotos": return addPhotos(me, p);
            case "listPhotos": return listPhotos(me, p);
            case "delPhotos": return editPhotos(me, list(p, "Ids"), null);
            case "movePhotos": return editPhotos(me, list(p, "Ids"), album(me, req(p, "AlbumId")));
            case "loadUserAlbumSize": return albumSize(circle(me, req(p, "CircleId")).id);
            // moments
            case "addDynamic": return addDynamic(me, p);
            case "listDynamic": return listDynamics(me, p, list(p, "Cids"));
            case "listUpdateDynamic": return updatedDynamics(me, p);
            case "listMyDynamic": return page(dynamics.values().stream().filter(d -> d.creatorId.equals(me.userId))
                    .sorted(Comparator.comparingLong((Dynamic d) -> d.createTime).reversed()).map(this::dynamicView).toList(), p, "lists");
            case "loadDynamicDetail": return Map.of("dynamic", dynamicView(dynamic(me, req(p, "Id"))));
            case "deleteDynamic": return deleteDynamics(me, list(p, "Id"));
            case "editDynamic": return editDynamics(me, list(p, "Ids"), i(p, "Type", 0));
            case "addDynamicMsg": return addMsg(me, p);
            case "delDyMsg": return deleteMsg(me, req(p, "Id"), i(p, "DelFrom", 0));
            case "listUserMessage": return page(messagesOf(me, 0).stream().map(this::msgView).toList(), p, "lists");
            case "loadNewMsgCount": {
                int n = messagesOf(me, l(p, "LastGetTime", 0)).size();
                return Map.of("count", n, "isHave", n > 0);
            }
            // anniversaries
            case "addOrUpdateEvent": return saveEvent(me, p);
            case "listRemindEvents": return listEvents(me, p);
            case "deleteEvent": return deleteEvent(me, req(p, "Id"));
            default: throw new NoSuchApi(name);
        }
    }

    // ---- users ----

    private User me(Call c) {
        String uid = c.header("userId");
        User u = uid == null ? null : users.get(uid);
        if (u != null) return u;
        String device = c.header("android_id");
        if (device == null) device = c.header("device_id");
        if (device == null) device = uid;
        if (device == null) throw tip("缺少设备信息");
        u = users.get(devices.get(device));
        if (u == null) {
            u = newUser();
            u.device = device;
            devices.put(device, u.userId);
        }
        return u;
    }

    private User newUser() {
        User u = new User();
        u.userId = id();
        u.userNum = String.valueOf(10001 + userSeq++);
        u.nickName = "游客";
        u.createDate = format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        users.put(u.userId, u);
        return u;
    }

    private User login(User me, JsonObject p) {
        String unionId = req(p, "UniqueId");
        String source = SOURCES.getOrDefault(i(p, "UserSource", 0), s(p, "UserSource"));
        String key = source + ":" + unionId;
        User u = users.get(identities.get(key));
        if (u != null) return u;
        boolean bound = me.bindInfos.stream().anyMatch(b -> source.equals(b.userSource));
        u = bound ? newUser() : me;
        Bind b = new Bind();
        b.userId = u.userId;
        b.unionId = unionId;
        b.userSource = source;
        b.nickName = s(p, "NickName");
        u.bindInfos.add(b);
        identities.put(key, u.userId);
        if ("Temp".equals(u.userType)) {
            u.userType = source;
            u.isBindThr = 0;
            if (s(p, "NickName") != null) u.nickName = s(p, "NickName");
            if (s(p, "Icon") != null) u.userIconUrl = s(p, "Icon");
            if (s(p, "Sex") != null) u.sex = s(p, "Sex");
            if (s(p, "BirthDay") != null) u.birthDay = s(p, "BirthDay");
        }
        return u;
    }

    private Object updateUser(User me, JsonObject p) {
        if (s(p, "UserNickName") != null) me.nickName = s(p, "UserNickName");
        if (s(p, "UserIconUrl") != null) me.userIconUrl = s(p, "UserIconUrl");
        if (s(p, "Sex") != null) me.sex = s(p, "Sex");
        long birth = l(p, "BirthDayTime", 0);
        if (birth > 0) {
            me.birthDayTime = birth;
            me.birthDay = format(birth, "yyyy-MM-dd");
            me.birthDayShowMode = i(p, "BirthDayShowMode", 0);
        }
        return null;
    }

    private Object unbind(User me, int type) {
        String source = SOURCES.get(type);
        if (source == null || me.bindInfos.stream().noneMatch(b -> source.equals(b.userSource))) throw tip("未绑定该账号");
        me.bindInfos.removeIf(b -> source.equals(b.userSource));
        identities.values().removeIf(v -> v.equals(me.userId));
        me.bindInfos.forEach(b -> identities.put(b.userSource + ":" + b.unionId, me.userId));
        if (me.bindInfos.isEmpty()) {
            me.userType = "Temp";
            me.isBindThr = 1;
        }
        return null;
    }

    private void cancel(User me) {
        for (Circle c : new ArrayList<>(circles.values())) {
            if (me.userId.equals(c.creatorId)) deleteCircle(me, c);
            else c.members.remove(me.userId);
        }
        users.remove(me.userId);
        devices.values().removeIf(me.userId::equals);
        identities.values().removeIf(me.userId::equals);
        users.values().forEach(u -> u.friends.remove(me.userId));
        merges.removeIf(m -> in(me, m.from, m.to));
    }

    private User byNum(String num) {
        return users.values().stream().filter(u -> num.equals(u.userNum)).findFirst()
                .orElseThrow(() -> tip("没有找到该用户"));
    }

    private Object userByNum(User me, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickName", u.nickName);
        m.put("loveNum", u.userNum);
        m.put("loveUserId", u.userId);
        m.put("loveUserIcon", u.userIconUrl);
        m.put("loveUserSex", u.sex);
        m.put("owenUserIcon", me.userIconUrl);
        m.put("owenUserSex", me.sex);
        m.put("owenUserNickName", me.nickName);
        m.put("eventNum", events.values().stream().filter(e -> e.userId.equals(u.userId)).count());
        m.put("memorialDayNum", 0);
        m.put("noteNum", 0);
        m.put("wishNum", 0);
        m.put("loverTime", 0);
        return m;
    }

    private Object addFriend(User me, User u) {
        if (u == me) throw tip("不能添加自己为好友");
        if (me.friends.contains(u.userId)) return null;
        if (me.friends.size() >= MAX_FRIENDS || u.friends.size() >= MAX_FRIENDS) throw tip("好友数量已达上限");
        me.friends.add(u.userId);
        u.friends.add(me.userId);
        return null;
    }

    /** The caller's friends: the ones added by number and the members of the caller's circles. */
    private Set<String> friendsOf(User me) {
        Set<String> out = new LinkedHashSet<>(me.friends);
        circles.values().stream().filter(c -> c.members.containsKey(me.userId)).forEach(c -> out.addAll(c.members.keySet()));
        out.remove(me.userId);
        return out;
    }

    private Object deleteFriends(User me, List<String> ids) {
        for (String id : ids) {
            me.friends.remove(id);
            User u = users.get(id);
            if (u != null) u.friends.remove(me.userId);
        }
        return null;
    }

    // ---- settings and seed lists (their files are drawn by BackendServer) ----

    private Object config(String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoUrlByWidget", base + "/oss/seed/course_widget.mp4");
        m.put("videoUrlByDeskUSingle", base + "/oss/seed/course_single.mp4");
        m.put("videoPlayUrlByDeskUMerge", base + "/oss/seed/course_merge.mp4");
        m.put("deskUInviteH5Url", base + "/invite");
        m.put("intervalTime", 0);
        m.put("defaultSceneUrl", base + "/oss/seed/scene_1.png");
        m.put("defaultSceneId", 1);
        return m;
    }

    private List<Prof> profiles(String base) {
        List<Prof> l = new ArrayList<>();
        for (int n = 1; n <= BackendServer.SEEDS; n++) {
            Prof x = new Prof();
            x.id = String.valueOf(n);
            x.staticUrl = base + "/oss/seed/prof_" + n + ".png";
            x.dynamicUrl = base + "/oss/seed/prof_" + n + ".gif";
            l.add(x);
        }
        return l;
    }

    private Object setProf(User me, JsonObject p, String base) {
        Prof x = new Prof();
        x.id = s(p, "id");
        x.staticUrl = s(p, "staticUrl");
        x.dynamicUrl = s(p, "dynamicUrl");
        if (x.staticUrl == null && x.id != null) {
            Prof seed = profiles(base).stream().filter(o -> o.id.equals(x.id)).findFirst().orElseThrow(() -> tip("形象不存在"));
            x.staticUrl = seed.staticUrl;
            x.dynamicUrl = seed.dynamicUrl;
        }
        me.prof = x.staticUrl == null && x.dynamicUrl == null ? null : x;
        return null;
    }

    private List<Map<String, Object>> emojis(String base) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int n = 1; n <= BackendServer.SEEDS; n++) {
            l.add(Map.of("id", "mood" + n, "moodUrl", base + "/oss/seed/mood_" + n + ".png",
                    "createTime", started, "lastModifyTime", started));
        }
        return l;
    }

    private Object applyMood(User me, JsonObject p) {
        Mood m = new Mood();
        m.id = id();
        m.title = Objects.requireNonNullElse(s(p, "Title"), "");
        m.imgUrl = Objects.requireNonNullElse(s(p, "ImgUrl"), "");
        m.imgFrom = i(p, "ImgFrom", 0);
        m.createTime = m.lastModifyTime = System.currentTimeMillis();
        me.mood = m;
        return null;
    }

    private List<Map<String, Object>> backgrounds(String base) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int n = 1; n <= BackendServer.SEEDS; n++) {
            l.add(Map.of("checked", false, "imgUrl", base + "/oss/seed/scene_" + n + ".png", "sceneId", n));
        }
        return l;
    }

    // ---- circles ----

    private Circle circle(User me, String id) {
        Circle c = circles.get(id);
        if (c == null) throw tip("圈子不存在");
        if (!c.members.containsKey(me.userId)) throw tip("你不在该圈子中");
        return c;
    }

    private Circle saveCircle(User me, JsonObject p) {
        String id = s(p, "id");
        Circle c = id == null ? null : circles.get(id);
        if (c == null) {
            if (circlesOf(me) >= MAX_CIRCLES) throw tip("最多只能加入" + MAX_CIRCLES + "个圈子");
            c = new Circle();
            c.id = id();
            c.creatorId = me.userId;
            c.members.put(me.userId, System.currentTimeMillis());
            c.maxMemberCount = i(p, "maxMemberCount", 0) > 0 ? i(p, "maxMemberCount", 0) : MAX_FRIENDS;
            circles.put(c.id, c);
        } else {
            circle(me, id);
        }
        if (s(p, "title") != null) c.title = s(p, "title");
        if (s(p, "icon") != null) c.icon = s(p, "icon");
        if (s(p, "blackUrl") != null) c.blackUrl = s(p, "blackUrl");
        if (s(p, "sceneId") != null) c.sceneId = i(p, "sceneId", 0);
        return c;
    }

    private Object deleteCircle(User me, Circle c) {
        if (!me.userId.equals(c.creatorId)) throw tip("只有圈主可以解散圈子");
        circles.remove(c.id);
        albumsOf(c.id).forEach(this::deleteAlbum);
        events.values().removeIf(e -> c.id.equals(e.circleId));
        dynamics.values().forEach(d -> {
            if (d.pubToCircleIdLst != null) d.pubToCircleIdLst = d.pubToCircleIdLst.stream().filter(x -> !x.equals(c.id)).toList();
        });
        return null;
    }

    private Circle join(User me, String id) {
        Circle c = circles.get(id);
        if (c == null) throw tip("圈子不存在");
        if (c.members.containsKey(me.userId)) return c;
        if (c.members.size() >= c.maxMemberCount) throw tip("圈子人数已满");
        if (circlesOf(me) >= MAX_CIRCLES) throw tip("最多只能加入" + MAX_CIRCLES + "个圈子");
        c.members.put(me.userId, System.currentTimeMillis());
        return c;
    }

    private Object outCircle(User me, Circle c, String userId) {
        if (!c.members.containsKey(userId)) throw tip("该成员不在圈子中");
        if (!userId.equals(me.userId) && !me.userId.equals(c.creatorId)) throw tip("只有圈主可以移除成员");
        c.members.remove(userId);
        // The creator who leaves hands the circle to the member who joined first; the last one
        // to leave takes the circle with them.
        if (userId.equals(c.creatorId)) {
            if (c.members.isEmpty()) deleteCircle(me, c);
            else c.creatorId = c.members.keySet().iterator().next();
        }
        return null;
    }

    private long circlesOf(User me) {
        return circles.values().stream().filter(x -> x.members.containsKey(me.userId)).count();
    }

    private JsonObject circleView(Circle c) {
        JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
        o.add("creator", member(users.get(c.creatorId), c));
        o.addProperty("curMemberCount", c.members.size());
        return o;
    }

    private List<JsonObject> members(Circle c) {
        return c.members.keySet().stream().map(id -> member(users.get(id), c)).filter(Objects::nonNull).toList();
    }

    /** A user as the app's circle member (also the creator of a moment or a message). */
    private JsonObject member(User u, Circle c) {
        if (u == null) return null;
        JsonObject m = new JsonObject();
        m.addProperty("userId", u.userId);
        m.addProperty("nickName", u.nickName);
        m.addProperty("userIcon", u.userIconUrl);
        m.addProperty("isOwener", c != null && u.userId.equals(c.creatorId) ? 1 : 0);
        if (u.prof != null) m.add("userIp", GSON.toJsonTree(u.prof));
        if (u.mood != null) m.add("mood", GSON.toJsonTree(u.mood));
        m.addProperty("sex", u.sex);
        m.addProperty("birthDay", u.birthDay);
        m.addProperty("userNum", Integer.parseInt(u.userNum));
        m.addProperty("addTime", c == null ? 0 : c.members.getOrDefault(u.userId, 0L));
        m.addProperty("birthDayShowMode", u.birthDayShowMode);
        m.addProperty("birthDayTime", u.birthDayTime);
        return m;
    }

    /** A user as the app's SampleUsr. */
    private Map<String, Object> sample(String userId) {
        User u = users.get(userId);
        if (u == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("nickName", u.nickName);
        m.put("userIcon", u.userIconUrl);
        m.put("userNum", u.userNum);
        return m;
    }

    // ---- desktop photos ----

    private Object sendPhoto(User me, JsonObject p) {
        String img = req(p, "ImgUrl");
        Set<String> friends = friendsOf(me);
        List<String> to = p.has("UserIds") ? list(p, "UserIds") : new ArrayList<>(friends);
        to.removeIf(id -> !friends.contains(id));
        if (to.isEmpty()) throw tip("请先添加好友");
        String uuId = id();
        for (String id : to) sent.add(sent(me.userId, id, img, uuId, 0));
        return null;
    }

    private Sent sent(String from, String to, String img, String uuId, int dir) {
        Sent s = new Sent();
        s.id = id();
        s.from = from;
        s.to = to;
        s.imgUrl = img;
        s.uuId = uuId;
        s.dir = dir;
        s.imgTakeTime = System.currentTimeMillis();
        return s;
    }

    /** The newest photo from each friend on the caller's desktop, oldest first. */
    private Object received(User me, JsonObject p) {
        Set<String> from = p.has("UserIds") ? new HashSet<>(list(p, "UserIds")) : null;
        Map<String, Sent> last = new LinkedHashMap<>();
        for (Sent s : sent) {
            if (s.to.equals(me.userId) && (from == null || from.contains(s.from))) {
                last.remove(s.from);
                last.put(s.from, s);
            }
        }
        return Map.of("lists", last.values().stream()
                .map(s -> mapOf("imgUrl", s.imgUrl, "dir", s.dir, "sendUser", sample(s.from))).toList());
    }

    private Object deskUPics(User me, JsonObject p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int n = sent.size() - 1; n >= 0; n--) {
            Sent s = sent.get(n);
            if (!in(me, s.from, s.to)) continue;
            l.add(mapOf("id", s.id, "imgUrl", s.imgUrl, "imgTakeTime", s.imgTakeTime, "uuId", s.uuId,
                    "sendUser", sample(s.from), "receiverUser", sample(s.to)));
        }
        return page(l, p, "photos");
    }

    private Object delSent(User me, String uuId) {
        if (!sent.removeIf(s -> s.uuId.equals(uuId) && (s.from.equals(me.userId) || s.to.equals(me.userId)))) {
            throw tip("该照片不存在");
        }
        return null;
    }

    private Object startMerge(User me, JsonObject p) {
        String friend = req(p, "UserId");
        if (!friendsOf(me).contains(friend)) throw tip("对方还不是你的好友");
        if (merges.stream().anyMatch(m -> m.to.equals(me.userId))) throw new Tip(1002, "已收到合拍邀请");
        merges.removeIf(m -> m.from.equals(me.userId));
        Merge m = new Merge();
        m.id = id();
        m.uuId = id();
        m.from = me.userId;
        m.to = friend;
        m.imgUrl = req(p, "ImgUrl");
        m.location = s(p, "Location");
        m.word = s(p, "Word");
        m.dir = i(p, "Dir", 0);
        merges.add(m);
        return Map.of("uuId", m.uuId);
    }

    /** The merge waiting for the caller, else the one the caller started, else an empty one. */
    private Object mergeInfo(User me) {
        Merge m = merges.stream().filter(x -> x.to.equals(me.userId)).findFirst()
                .orElseGet(() -> merges.stream().filter(x -> x.from.equals(me.userId)).findFirst().orElse(null));
        if (m == null) return mapOf("id", "0", "dir", 0);
        User from = users.get(m.from);
        return mapOf("id", m.id, "imgUrl", m.imgUrl, "location", m.location, "word", m.word, "dir", m.dir,
                "sendUserId", m.from, "uuId", m.uuId, "sendUserNickName", from == null ? null : from.nickName);
    }

    private Object finishMerge(User me, String img) {
        Merge m = merges.stream().filter(x -> x.to.equals(me.userId)).findFirst()
                .orElseThrow(() -> tip("合拍邀请已失效"));
        merges.remove(m);
        sent.add(sent(me.userId, m.from, img, m.uuId, m.dir));
        sent.add(sent(m.from, me.userId, img, m.uuId, m.dir));
        return null;
    }

    // ---- albums and photos ----

    private Album album(User me, String id) {
        Album a = albums.get(id);
        if (a == null) throw tip("相册不存在");
        circle(me, a.circleId);
        return a;
    }

    private List<Album> albumsOf(String circleId) {
        return albums.values().stream().filter(a -> a.circleId.equals(circleId)).toList();
    }

    private List<Pic> picsOf(Predicate<Pic> f) {
        return pics.values().stream().filter(f).toList();
    }

    private Object saveAlbum(User me, JsonObject p) {
        Circle c = circle(me, req(p, "CircleId"));
        Album a = albums.get(req(p, "Id"));
        if (a == null) {
            if (albumsOf(c.id).size() >= MAX_ALBUMS) throw tip("相册数量已达上限");
            a = new Album();
            a.id = req(p, "Id");
            a.circleId = c.id;
            a.creatorId = me.userId;
            a.createTime = System.currentTimeMillis();
            albums.put(a.id, a);
        } else {
            album(me, a.id);
        }
        a.title = req(p, "Title");
        a.imgUrl = Objects.requireNonNullElse(s(p, "ImgUrl"), "");
        return null;
    }

    private JsonObject albumView(Album a) {
        JsonObject o = GSON.toJsonTree(a).getAsJsonObject();
        List<Pic> l = picsOf(x -> x.albumId.equals(a.id));
        o.addProperty("nowSize", l.stream().mapToLong(x -> x.imgSize).sum());
        o.addProperty("photoNum", l.stream().filter(x -> x.photoType != 1).count());
        o.addProperty("videoNum", l.stream().filter(x -> x.photoType == 1).count());
        o.add("creator", member(users.get(a.creatorId), circles.get(a.circleId)));
        return o;
    }

    private Object deleteAlbum(Album a) {
        albums.remove(a.id);
        pics.values().removeIf(x -> x.albumId.equals(a.id));
        return null;
    }

    private long usedBytes(String circleId) {
        Set<String> ids = albumsOf(circleId).stream().map(a -> a.id).collect(Collectors.toSet());
        return picsOf(x -> ids.contains(x.albumId)).stream().mapToLong(x -> x.imgSize).sum();
    }

    private Object albumSize(String circleId) {
        return Map.of("maxTotalSize", MAX_ALBUM_BYTES, "nowTotalSize", usedBytes(circleId),
                "nowAlbumSize", albumsOf(circleId).size(), "maxAlbumSize", MAX_ALBUMS);
    }

    private Object addPhotos(User me, JsonObject p) {
        Album a = album(me, req(p, "AlbumId"));
        List<Pic> l = new ArrayList<>();
        for (JsonElement e : array(p, "Photos")) l.add(GSON.fromJson(e, Pic.class));
        if (usedBytes(a.circleId) + l.stream().mapToLong(x -> x.imgSize).sum() > MAX_ALBUM_BYTES) throw tip("相册空间不足");
        for (Pic x : l) {
            if (x.imgUrl == null || x.imgUrl.isBlank()) throw tip("照片还没有上传");
            if (x.id == null || x.id.isBlank()) x.id = id();
            if (x.imgTakeTime <= 0) x.imgTakeTime = System.currentTimeMillis();
            x.albumId = a.id;
            pics.put(x.id, x);
        }
        return null;
    }

    private Object listPhotos(User me, JsonObject p) {
        Album a = album(me, req(p, "AlbumId"));
        return page(picsOf(x -> x.albumId.equals(a.id)).stream()
                .sorted(Comparator.comparingLong((Pic x) -> x.imgTakeTime).reversed()).toList(), p, "photos");
    }

    /** Deletes the photos, or moves them to the album given. */
    private Object editPhotos(User me, List<String> ids, Album to) {
        for (String id : ids) {
            Pic x = pics.get(id);
            if (x == null) continue;
            album(me, x.albumId);
            if (to == null) pics.remove(id);
            else x.albumId = to.id;
        }
        return null;
    }

    // ---- moments ----

    private Dynamic dynamic(User me, String id) {
        Dynamic d = dynamics.get(id);
        if (d == null || !visible(me, d)) throw tip("动态不存在");
        return d;
    }

    private boolean visible(User me, Dynamic d) {
        if (d.creatorId.equals(me.userId)) return true;
        boolean timeOk = d.autoRemoveTime <= 0 || d.autoRemoveTime < d.createTime || System.currentTimeMillis() < d.autoRemoveTime;
        return timeOk && d.pubToCircleIdLst != null && d.pubToCircleIdLst.stream()
                .anyMatch(id -> circles.containsKey(id) && circles.get(id).members.containsKey(me.userId));
    }

    private Object addDynamic(User me, JsonObject p) {
        Dynamic d = GSON.fromJson(p, Dynamic.class);
        if ((d.title == null || d.title.isBlank()) && (d.imgList == null || d.imgList.isEmpty())) throw tip("动态内容不能为空");
        d.id = id();
        d.creatorId = me.userId;
        d.received = System.currentTimeMillis();
        if (d.createTime <= 0) d.createTime = System.currentTimeMillis();
        List<String> cids = d.pubToCircleIdLst == null ? List.of() : d.pubToCircleIdLst;
        d.pubToCircleIdLst = cids.stream().filter(id -> circles.containsKey(id) && circles.get(id).members.containsKey(me.userId)).toList();
        dynamics.put(d.id, d);
        return null;
    }

    /** Moments of the circles given (all the caller's circles when null), newest first. */
    private Object listDynamics(User me, JsonObject p, List<String> cids) {
        return page(dynamics.values().stream()
                .filter(d -> visible(me, d) && d.pubToCircleIdLst != null
                        && (cids == null || d.pubToCircleIdLst.stream().anyMatch(cids::contains)))
                .sorted(Comparator.comparingLong((Dynamic d) -> d.createTime).reversed())
                .map(this::dynamicView).toList(), p, "lists");
    }

    /**
     * The caller's own moments posted since the caller last asked, newest first (the app offers
     * them for a choice of how long they stay visible). Asking for page 1 is looking; the later
     * pages count from the same time.
     */
    private Object updatedDynamics(User me, JsonObject p) {
        if (i(p, "PageIndex", 1) <= 1) {
            me.lookedBefore = me.lookedAt;
            me.lookedAt = System.currentTimeMillis();
        }
        long since = me.lookedBefore;
        return page(dynamics.values().stream().filter(d -> d.creatorId.equals(me.userId) && d.received > since)
                .sorted(Comparator.comparingLong((Dynamic d) -> d.createTime).reversed())
                .map(this::dynamicView).toList(), p, "lists");
    }

    private JsonObject dynamicView(Dynamic d) {
        JsonObject o = GSON.toJsonTree(d).getAsJsonObject();
        o.add("creator", member(users.get(d.creatorId), null));
        o.add("circleLst", GSON.toJsonTree(d.pubToCircleIdLst == null ? List.of() : d.pubToCircleIdLst.stream()
                .map(circles::get).filter(Objects::nonNull).map(this::circleView).toList()));
        o.add("msgLst", GSON.toJsonTree(msgs.values().stream().filter(m -> m.dynamicId.equals(d.id)).map(this::msgView).toList()));
        return o;
    }

    private Object deleteDynamics(User me, List<String> ids) {
        for (String id : ids) {
            Dynamic d = dynamics.get(id);
            if (d == null) continue;
            if (!d.creatorId.equals(me.userId)) throw tip("只能删除自己的动态");
            dynamics.remove(id);
            msgs.values().removeIf(m -> m.dynamicId.equals(id));
        }
        return null;
    }

    /** Type 0: seen by the circles for good; else seen for 24 hours from its creation. */
    private Object editDynamics(User me, List<String> ids, int type) {
        for (String id : ids) {
            Dynamic d = dynamics.get(id);
            if (d == null) continue;
            if (!d.creatorId.equals(me.userId)) throw tip("只能修改自己的动态");
            d.autoRemoveTime = type == 0 ? 0 : d.createTime + DAY;
        }
        return null;
    }

    private Object addMsg(User me, JsonObject p) {
        Msg m = GSON.fromJson(p, Msg.class);
        Dynamic d = dynamic(me, m.dynamicId == null ? "" : m.dynamicId);
        if (m.type == 1) {
            Msg like = msgs.values().stream().filter(x -> x.type == 1 && x.dynamicId.equals(d.id)
                    && x.creatorId.equals(me.userId)).findFirst().orElse(null);
            if (like != null) return msgView(like);
        } else if (m.content == null || m.content.isBlank()) {
            throw tip("评论内容不能为空");
        }
        m.id = id();
        m.creatorId = me.userId;
        m.createTime = System.currentTimeMillis();
        m.hiddenFor = new HashSet<>();
        msgs.put(m.id, m);
        return msgView(m);
    }

    private Object deleteMsg(User me, String id, int from) {
        Msg m = msgs.get(id);
        if (m == null) throw tip("消息不存在");
        if (from != 0) {
            m.hiddenFor.add(me.userId);
            return null;
        }
        Dynamic d = dynamics.get(m.dynamicId);
        if (!m.creatorId.equals(me.userId) && (d == null || !d.creatorId.equals(me.userId))) throw tip("无权删除该消息");
        msgs.remove(id);
        return null;
    }

    /** Likes and comments by others on the caller's moments or in reply to the caller, newest first. */
    private List<Msg> messagesOf(User me, long after) {
        return msgs.values().stream().filter(m -> {
            Dynamic d = dynamics.get(m.dynamicId);
            return !m.creatorId.equals(me.userId) && !m.hiddenFor.contains(me.userId) && m.createTime > after
                    && (me.userId.equals(m.replyUid) || d != null && d.creatorId.equals(me.userId));
        }).sorted(Comparator.comparingLong((Msg m) -> m.createTime).reversed()).toList();
    }

    private JsonObject msgView(Msg m) {
        JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
        o.add("creator", member(users.get(m.creatorId), null));
        o.add("receiver", m.replyUid == null ? null : member(users.get(m.replyUid), null));
        Dynamic d = dynamics.get(m.dynamicId);
        if (d != null && d.imgList != null && !d.imgList.isEmpty()) o.addProperty("firstImgOfDynamic", d.imgList.get(0));
        return o;
    }

    // ---- anniversaries ----

    private Object saveEvent(User me, JsonObject p) {
        String circleId = s(p, "CircleId");
        if (circleId != null) circle(me, circleId);
        Event e = s(p, "Id") == null ? null : events.get(s(p, "Id"));
        long now = System.currentTimeMillis();
        if (e == null) {
            e = new Event();
            e.id = s(p, "Id") == null ? id() : s(p, "Id");
            e.userId = me.userId;
            e.circleId = circleId;
            e.createTime = now;
            e.sortOrderNo = events.size() + 1;
            events.put(e.id, e);
        } else {
            eventOf(me, e.id);
        }
        e.eventTitle = req(p, "Title");
        e.targetDay = l(p, "targetDay", 0);
        e.targetDayShowType = i(p, "targetDayShowType", 0);
        e.repeatCycle = i(p, "RepeatCycle", 0);
        e.lastModifyTime = now;
        return null;
    }

    private Event eventOf(User me, String id) {
        Event e = events.get(id);
        if (e == null) throw tip("纪念日不存在");
        if (e.circleId != null) circle(me, e.circleId);
        else if (!e.userId.equals(me.userId)) throw tip("纪念日不存在");
        return e;
    }

    private Object listEvents(User me, JsonObject p) {
        String circleId = s(p, "Id");
        if (circleId != null) circle(me, circleId);
        List<Event> l = events.values().stream().filter(e -> circleId == null
                        ? e.circleId == null && e.userId.equals(me.userId) : circleId.equals(e.circleId))
                .sorted(Comparator.comparingLong((Event e) -> e.createTime)).toList();
        return page(l, p, "events");
    }

    private Object deleteEvent(User me, String id) {
        events.remove(eventOf(me, id).id);
        return null;
    }

    // ---- helpers ----

    static Tip tip(String msg) {
        return new Tip(1001, msg);
    }

    private static boolean in(User me, String a, String b) {
        return me.userId.equals(a) || me.userId.equals(b);
    }

    private static String id() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static Map<String, Object> mapOf(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) m.put((String) kv[n], kv[n + 1]);
        return m;
    }

    /** One page (PageIndex from 1, PageSize) of a list, with pageSum and isEnd. */
    private static Map<String, Object> page(List<?> all, JsonObject p, String key) {
        int size = Math.max(1, i(p, "PageSize", 20));
        int index = Math.max(1, i(p, "PageIndex", 1));
        int sum = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (index - 1) * size);
        return mapOf(key, all.subList(from, Math.min(all.size(), from + size)), "pageSum", sum, "isEnd", index >= sum);
    }

    static String s(JsonObject p, String k) {
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.isBlank() ? null : v;
    }

    static String req(JsonObject p, String k) {
        String v = s(p, k);
        if (v == null) throw tip("缺少参数" + k);
        return v;
    }

    static long l(JsonObject p, String k, long def) {
        String v = s(p, k);
        if (v == null) return def;
        try {
            return v.matches("-?\\d+") ? Long.parseLong(v) : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw tip("参数错误" + k);
        }
    }

    static int i(JsonObject p, String k, int def) {
        return (int) l(p, k, def);
    }

    /** A list parameter: a JSON array, or (from a form) the text of one. */
    static JsonArray array(JsonObject p, String k) {
        JsonElement e = p.get(k);
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) e = JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<String> list(JsonObject p, String k) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : array(p, k)) if (!e.isJsonNull()) l.add(e.getAsString());
        return l;
    }
}
