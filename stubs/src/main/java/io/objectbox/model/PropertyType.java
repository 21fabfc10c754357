/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox.model;

/** Type codes of the model's properties. */
public final class PropertyType {

    public static final short Bool = 1;
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short Float = 7;
    public static final short String = 9;

    private PropertyType() {
    }
}
