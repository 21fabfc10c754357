package com.ma.pretty;

import com.ma.base.testing.LaunchScript;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the program as a person meets it (README.md, "Start"), with the backend's
 * stand-in running on 127.0.0.1.
 * mvn -B -q test -pl app -am -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    static {
        PrettyTesting.startServer();
    }

    @Test
    public void launch() throws Exception {
        LaunchScript.run();
    }
}
