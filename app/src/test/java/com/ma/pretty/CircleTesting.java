package com.ma.pretty;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.activity.MainActivity;
import com.ma.pretty.utils.MySpUtils;
import com.ma.pretty.widget.circle.SceneMemberInfoView;
import com.ma.pretty.widget.circle.SceneMemberView;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;

/**
 * What the circle tests share: a device of their own (so the backend's stand-in sees a new person
 * each test), the program's start up to the home scene, other people who call the backend
 * directly, and the scene's member views.
 */
final class CircleTesting {
    private CircleTesting() {
    }


    /** Gives this test's device an id of its own and returns it. */
    static String newDevice() {
        String id = "device-" + UUID.randomUUID();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
        return id;
    }

    /** The first start, agreeing to the privacy terms, up to the home scene with its members. */
    static ScreenDriver home() {
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        d.click("dialog_ip_privacy_ok_rtv");
        d.waitFor(() -> d.find("openTv") != null, 5000);
        d.click("openTv");
        d.waitFor(() -> d.find("choice_submit_rtv") != null, 5000);
        d.click("choice_submit_rtv");
        d.waitFor(() -> d.current() instanceof MainActivity && d.find("guideV") != null, 10000);
        return d;
    }

    /** Home, past the first-run guide, with the scene's members placed. */
    static ScreenDriver homeWithoutGuide(int members) {
        ScreenDriver d = home();
        d.click("nextStepRtv");
        d.settle(600);
        d.click("skipRtv");
        d.waitFor(() -> views(d, SceneMemberInfoView.class).size() == members, 8000);
        return d;
    }

    static <T extends View> List<T> views(ScreenDriver d, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (View root : d.windows()) collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (!v.isShown()) return;
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    /** The scene's view of the member with this user id. */
    static SceneMemberView member(ScreenDriver d, String userId) {
        for (SceneMemberView v : views(d, SceneMemberView.class)) {
            if (userId.equals(v.getCurrentMemberInfo().getUserId())) return v;
        }
        throw new IllegalStateException("no member " + userId + "\n" + d.dump());
    }

    static SceneMemberInfoView info(ScreenDriver d, String userId) {
        for (SceneMemberInfoView v : views(d, SceneMemberInfoView.class)) {
            if (userId.equals(v.getCurrentMemberInfo().getUserId())) return v;
        }
        throw new IllegalStateException("no member info " + userId + "\n" + d.dump());
    }

    static String text(ScreenDriver d, String idName) {
        View v = d.find(idName);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    static String currentCircleId() {
        return MySpUtils.INSTANCE.getCoc() == null ? null : MySpUtils.INSTANCE.getCoc().getId();
    }

    static String inviteCode(String circleId) {
        return "#密友加圈" + circleId + "#";
    }

    /** Calls the backend's API as the person on this device; returns the answer's data. */
    static JsonObject call(String device, String api, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("pretty.base.url") + "/api/" + api).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("android_id", device);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (answer.get("code").getAsInt() != 200) throw new IOException(answer.toString());
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
    }

    /** A circle another person makes; returns its id. */
    static String circleOf(String device, String title) throws IOException {
        return call(device, "addOrUpdateCircle", "{\"title\":\"" + title + "\"}").getAsJsonObject("circleInfo").get("id").getAsString();
    }

    static JsonArray circles(String device) throws IOException {
        return call(device, "listCircles", "{}").getAsJsonArray("lists");
    }

    static JsonArray members(String device, String circleId) throws IOException {
        return call(device, "listCircleUser", "{\"Id\":\"" + circleId + "\"}").getAsJsonArray("lists");
    }

    static String userId(String device) throws IOException {
        return call(device, "loadUserInfo", "{}").get("userId").getAsString();
    }
}
