/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox;

import io.objectbox.model.PropertyFlags;

import java.io.Closeable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The store: one {@link Box} an entity, each read from its file in {@link #directory} when first asked for. */
public class BoxStore implements Closeable {

    final File directory;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Set<String> uniqueProperties = new HashSet<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        for (EntityInfo<?> info : builder.entities) {
            entities.put(info.getEntityClass(), info);
        }
        for (String line : new String(builder.model, StandardCharsets.UTF_8).split("\n")) {
            String[] ids = line.split(" ");
            if (ids.length == 3 && (Integer.parseInt(ids[2]) & PropertyFlags.UNIQUE) != 0) {
                uniqueProperties.add(ids[0] + " " + ids[1]);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            Set<Integer> unique = new HashSet<>();
            for (Property<T> property : info.getAllProperties()) {
                if (uniqueProperties.contains(info.getEntityId() + " " + property.id)) {
                    unique.add(property.id);
                }
            }
            box = new Box<>(this, info, unique);
            boxes.put(entityClass, box);
        }
        return box;
    }

    @Override
    public synchronized void close() {
        closed = true;
        boxes.clear();
    }
}
