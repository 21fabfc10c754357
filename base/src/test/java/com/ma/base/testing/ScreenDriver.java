/*
 * Runs an app's screens under Robolectric's paused main looper as a scripted user would. A stack
 * of activity controllers stands for the task: start pushes one, and settle, which every action
 * ends with, advances the looper clock, turns started intents into new entries and pops finished
 * ones, resuming the one below. find, click and type look views up by id name across the window
 * roots that windows() reads from the framework, topmost first; dump and screenshot render the
 * same roots.
 */
package com.ma.base.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives an app under Robolectric the way a person meets it: starts the launcher (or a given
 * activity), follows the activities it starts and finishes, clicks and types into views found by
 * their id names in any window (dialogs included), lets the main looper and the background work
 * run, and shows what is on the screen as text and as a PNG.
 */
public final class ScreenDriver {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every constructed driver registers here and stays until closeAll clears the list.
     */
    private static final List<ScreenDriver> LIVE = new ArrayList<>();
    /**
     * Controllers in start order; the last is the foreground activity, and follow() keeps the list
     * in step with finishes.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public ScreenDriver() {
        LIVE.add(this);
    }

    /** Destroys the activities every driver has left open, so none goes on working in a later test. */
    public static void closeAll() {
        for (ScreenDriver d : LIVE) {
            for (int i = d.stack.size() - 1; i >= 0; i--) {
                // Top down, skipping activities that are already destroyed.
                if (!d.stack.get(i).get().isDestroyed()) d.stack.get(i).pause().stop().destroy();
            }
            d.stack.clear();
        }
        LIVE.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Activity startLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        return start(main.setClassName(app, launchers.get(0).activityInfo.name));
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The old top is paused and stopped before the new one goes through setup(), which
            // creates, starts and resumes it.
            if (!stack.isEmpty()) top().pause().stop();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Settling follows activities the new one starts or finishes at once, so the returned
        // current() may differ from the one built, e.g. a splash screen that forwards and
        // finishes.
        settle(300);
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper and background work for about ms, following started and finished activities. */
    public void settle(long ms) {
        // Two deadlines: the looper's simulated uptime, which moves only through idleFor, and
        // wall-clock time for real background threads; the loop runs until both have passed.
        long end = SystemClock.uptimeMillis() + ms;
        long realEnd = System.currentTimeMillis() + ms;
        do {
            // The paused looper's clock moves only when told: 20 ms a round, with the real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            follow();
            try {
                // The real sleep gives background threads time; settle(300) thus takes about 15
                // rounds and at least 300 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < realEnd || SystemClock.uptimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Settles until the condition holds, for at most ms; tells whether it held. */
    public boolean waitFor(BooleanSupplier condition, long ms) {
        long realEnd = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < realEnd) {
            settle(50);
            if (condition.getAsBoolean()) return true;
        }
        // One more check after the deadline, so a condition that turns true in the last round
        // still counts.
        return condition.getAsBoolean();
    }

    private void follow() {
        Intent next;
        // Drains the intents the app passed to startActivity, in order; start() settles and so
        // calls follow() again, which handles chains of starts.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(next, 0);
                // An implicit intent that resolves to no activity is dropped without error.
                if (found.isEmpty()) continue;
                next.setClassName(app, found.get(0).activityInfo.name);
            }
            start(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                // Only when the removed entry was the top: e.g. stack [A, B], B finishes, i=1
                // equals the new size 1, so A is restarted and resumed; if A finishes under B, B
                // is left as is.
                if (i == stack.size() && !stack.isEmpty()) top().restart().resume();
            }
        }
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        // Unknown id names fail loudly, while a known id with no visible view gives null.
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        List<View> roots = windows();
        // Top window first, so a dialog's view wins over one with the same id in the activity
        // beneath.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    public View click(String idName) {
        View v = find(idName);
        if (v == null) throw new IllegalStateException("no visible view " + idName + "\n" + dump());
        // Calls the click listener directly with no touch events, so the view's position on screen
        // plays no part.
        v.performClick();
        settle(300);
        return v;
    }

    public void type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof TextView)) throw new IllegalStateException("no text field " + idName + "\n" + dump());
        ((TextView) v).setText(text);
        settle(100);
    }

    public void back() {
        Activity a = current();
        // Down then up, so the activity's own key handling decides what back does.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(300);
    }

    /** The root views of the visible windows, bottom first: the activity, then its dialogs. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        try {
            // The framework keeps every window's root view in the private mViews list of
            // WindowManagerGlobal, read here by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : (List<View>) views.get(instance)) {
                if (v.getVisibility() == View.VISIBLE && v.isAttachedToWindow()) out.add(v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Activity a = current();
        // Activities under the current one stay attached here, though a person no longer sees them.
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() != a) out.remove(c.get().getWindow().getDecorView());
        }
        if (a != null) {
            View decor = a.getWindow().getDecorView();
            // The current activity's decor goes first, before its dialogs, so screenshot() draws
            // it as the base and find() searches it last.
            out.remove(decor);
            out.add(0, decor);
        }
        return out;
    }

    /** The visible views of every window: view class, id name, text and bounds. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        Activity a = current();
        sb.append("Activity: ").append(a == null ? "none" : a.getClass().getName()).append('\n');
        for (View root : windows()) {
            // Each window starts with its size, e.g. "== window 1080x1920", then its view tree,
            // indented two spaces per level.
            sb.append("== window ").append(root.getWidth()).append('x').append(root.getHeight()).append('\n');
            dump(root, 0, app.getResources(), sb);
        }
        return sb.toString();
    }

    private static void dump(View view, int depth, Resources res, StringBuilder sb) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(view.getClass().getSimpleName());
        // Ids with a zero top byte, such as those from View.generateViewId, are not resources and
        // are left out.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                sb.append(" id=").append(res.getResourcePackageName(view.getId()).equals("android") ? "android:" : "")
                        .append(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" id=0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView) sb.append(" text=\"").append(((TextView) view).getText()).append('"');
        sb.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append("]\n");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, res, sb);
        }
    }

    /** Draws the activity and, centred over it, each dialog window; writes a PNG. */
    public File screenshot(File out) throws Exception {
        List<View> roots = windows();
        // Needs at least one window; the first is the current activity when there is one.
        View base = roots.get(0);
        // At least 1x1, since Bitmap.createBitmap rejects a zero size, e.g. for a window not yet
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        for (View w : roots.subList(1, roots.size())) {
            ViewGroup.LayoutParams lp = w.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A dimming dialog darkens everything drawn so far: alpha is 255 times dimAmount,
                // e.g. 0.6 gives 153.
                canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) lp).dimAmount), 0, 0, 0));
            }
            int save = canvas.save();
            // Centred: an 800 px wide window on a 1080 px bitmap is shifted 140 px right; save and
            // restoreToCount keep the shifts from adding up.
            canvas.translate((bitmap.getWidth() - w.getWidth()) / 2f, (bitmap.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restoreToCount(save);
        }
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
