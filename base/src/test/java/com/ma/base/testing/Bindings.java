/*
 * Inflates each generated view binding class in one package inside a Robolectric activity and
 * gathers one line per failure, so a single test catches every layout that crashes under a given
 * theme. inflateAll lists the package's class folder, loads each *Binding class and calls its
 * static inflate by reflection, falling back to the form that takes a parent.
 */
package com.ma.base.testing;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/** Inflates every view binding of a package, the way the app does; tells which fail and why. */
public final class Bindings {
    private Bindings() {
    }

    /** The failures, one line each ("" when all inflate); throws when the package holds none. */
    public static String inflateAll(String bindingPackage, int theme) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the inflater is taken and any layout inflates, so theme
        // attributes in the layouts resolve against it.
        activity.setTheme(theme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        File dir = new File(Bindings.class.getClassLoader().getResource(bindingPackage.replace('.', '/')).toURI());
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName(bindingPackage + "." + name.replace(".class", ""));
            count++;
            try {
                ViewBinding binding;
                try {
                    binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // Bindings without a one-argument inflate, such as those view binding
                    // generates for merge-rooted layouts, need a parent; a fresh FrameLayout
                    // serves.
                    Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                if (binding.getRoot() == null) failed.add(cls.getSimpleName() + ": no root");
            } catch (Exception e) {
                // Invoke wraps the layout's exception in InvocationTargetException, so its cause
                // is reported, e.g. "ActFooBinding: android.view.InflateException: ...".
                failed.add(cls.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        // Checked after the loop so a wrong or empty package fails instead of returning "" as if
        // every binding passed.
        if (count == 0) throw new IllegalStateException("no bindings in " + bindingPackage);
        return String.join("\n", failed);
    }
}
