package com.ma.pretty;

import static org.junit.Assert.assertEquals;

import com.ma.base.testing.Bindings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every layout of the program inflates into its view binding: each bound view is there, with its type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutsTest {
    @Test
    public void everyBindingInflates() throws Exception {
        assertEquals("", Bindings.inflateAll("com.ma.pretty.databinding", R.style.AppTheme));
    }
}
