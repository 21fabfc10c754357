package com.ma.pretty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.ma.base.testing.ScreenDriver;
import com.ma.pretty.core.AppConstants;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.robolectric.RuntimeEnvironment;

/** The photo jobs' test support: a second person on the backend's stand-in, and the program's screens. */
final class DeskUTesting {
    private DeskUTesting() {
    }

    /** Calls the stand-in's API as the device (or, with a user id, as that user); returns its data. */
    static JsonElement api(String name, String device, String userId, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("pretty.base.url") + "/api/" + name).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("android_id", device);
            if (userId != null) c.setRequestProperty("userId", userId);
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject r = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (r.get("code").getAsInt() != 200) throw new IllegalStateException(name + ": " + r);
            return r.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The program's own user, as the stand-in knows it. */
    static JsonObject me() {
        return api("loadUserInfo", AppConstants.INSTANCE.getAndroidID(), AppConstants.INSTANCE.getUserID(), "{}").getAsJsonObject();
    }

    /** Calls the API as the program's own user. */
    static JsonElement asMe(String name, String json) {
        return api(name, AppConstants.INSTANCE.getAndroidID(), AppConstants.INSTANCE.getUserID(), json);
    }

    /** The program's user drops the friends earlier tests gave it. */
    static void noFriends() {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        asMe("loadFriendList", "{}").getAsJsonObject().getAsJsonArray("lists").forEach(f -> ids.add(f.getAsJsonObject().get("userId")));
        asMe("deleteFriendList", "{\"UserIds\":" + ids + "}");
    }

    /** Another person, on another phone, adds the program's user by number and is its only friend; returns their id. */
    static String friendAddsMe(String device) {
        noFriends();
        api("addFriend", device, null, "{\"UserNum\":\"" + me().get("userNum").getAsString() + "\"}");
        return api("loadUserInfo", device, null, "{}").getAsJsonObject().get("userId").getAsString();
    }

    /** The program from its start to the home scene (first run: privacy, open, profile choice, the scene's guide). */
    static ScreenDriver home() {
        CircleTesting.newDevice(); // a new person: the stand-in outlives each test
        ScreenDriver d = new ScreenDriver();
        d.startLauncher();
        d.settle(1000);
        d.click("dialog_ip_privacy_ok_rtv");
        d.settle(1500);
        d.click("openTv");
        d.settle(2000);
        d.click("choice_submit_rtv");
        d.settle(3000);
        // past the scene's first-run guide, with its menu open
        d.click("nextStepRtv");
        d.settle(600);
        d.click("skipRtv");
        d.settle(600);
        d.click("toggle_iv");
        d.settle(500);
        return d;
    }

    /** The person allows the camera (and the album) when the page asks. */
    static void allowCamera() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(com.ma.pretty.utils.PermissionHelper.INSTANCE.getCameraXPermissionArray());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        return (T) find(((FragmentActivity) a).getSupportFragmentManager(), cls);
    }

    private static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f;
            Fragment in = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** A view of a fragment by id name (pages of one pager share their ids). */
    static <V extends View> V view(Fragment f, String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.ma.pretty");
        return f.requireView().findViewById(id);
    }

    /** What the picture selector answers with one picture: a PNG in the app's cache. */
    static ArrayList<LocalMedia> picked(String name, int colour) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        m.setRealPath(f.getAbsolutePath());
        m.setMimeType("image/png");
        ArrayList<LocalMedia> l = new ArrayList<>();
        l.add(m);
        return l;
    }

}
