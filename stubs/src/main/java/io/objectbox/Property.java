/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox;

/** A stored property: its id in the model, Java type, field name and name in the store. */
public class Property<ENTITY> {

    public final int id;
    public final Class<?> type;
    public final String name;
    public final String dbName;

    /** A property whose name in the store is its field name. */
    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
            String dbName) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.dbName = dbName;
    }
}
