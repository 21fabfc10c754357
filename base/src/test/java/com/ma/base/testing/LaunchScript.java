package com.ma.base.testing;

import android.content.Intent;
import java.io.File;
import org.robolectric.RuntimeEnvironment;

/**
 * What an app's Launch class runs: starts the launcher, or the activity that -Dlaunch.activity
 * names, performs the steps of -Dlaunch.steps in order, then prints the visible screen and writes
 * it as a PNG (-Dlaunch.screenshot, default target/launch-screenshot.png).
 * Steps, separated by ';': click:ID, type:ID=TEXT, wait:MS, back.
 */
public final class LaunchScript {
    private LaunchScript() {
    }

    public static void run() throws Exception {
        ScreenDriver driver = new ScreenDriver();
        String activity = System.getProperty("launch.activity", "");
        if (activity.isEmpty()) {
            driver.startLauncher();
        } else {
            driver.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), activity));
        }
        driver.settle(1500);
        for (String step : System.getProperty("launch.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("Step: " + step);
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) {
                driver.click(arg);
            } else if (step.startsWith("type:")) {
                driver.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("wait:")) {
                driver.settle(Long.parseLong(arg));
            } else if (step.equals("back")) {
                driver.back();
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            driver.settle(700);
        }
        System.out.print(driver.dump());
        File png = driver.screenshot(new File(System.getProperty("launch.screenshot", "target/launch-screenshot.png")));
        System.out.println("Screenshot: " + png.getAbsolutePath() + " (" + png.length() + " bytes)");
    }
}
