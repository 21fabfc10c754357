/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox.model;

/** Flag bits of the model's properties. */
public final class PropertyFlags {

    public static final int ID = 1;
    public static final int INDEXED = 8;
    public static final int UNIQUE = 32;
    public static final int INDEX_HASH = 2048;

    private PropertyFlags() {
    }
}
