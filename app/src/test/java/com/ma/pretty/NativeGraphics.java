package com.ma.pretty;

/**
 * Test classes with Robolectric's native graphics, which take a sandbox (class loader) of their
 * own. ObjectBox's JNI library loads into one class loader a JVM, so they run in a JVM of their
 * own (app/pom.xml).
 */
public interface NativeGraphics {
}
