/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.exception.DbException;
import io.objectbox.exception.UniqueViolationException;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The objects of one entity. A row maps each stored property to its value (absent when null); the
 * file {@code <dbName>.json} holds {"lastId": n, "rows": [{dbName: value, ...}, ...]}.
 */
public class Box<T> {

    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Set<Integer> uniqueIds;
    private final File file;
    private final TreeMap<Long, Map<Property<T>, Object>> rows = new TreeMap<>();
    private long lastId;
    private boolean batch;
    private Cursor<T> cursor;

    Box(BoxStore store, EntityInfo<T> info, Set<Integer> uniqueIds) {
        this.store = store;
        this.info = info;
        this.uniqueIds = uniqueIds;
        this.file = new File(store.directory, info.getDbName() + ".json");
        load();
    }

    public synchronized long put(T entity) {
        if (cursor == null) {
            cursor = info.getCursorFactory().createCursor(new Transaction(), 0, store);
            cursor.box = this;
        }
        return cursor.put(entity);
    }

    /** Puts all or, when one fails, none of them. */
    public synchronized void put(Collection<T> entities) {
        TreeMap<Long, Map<Property<T>, Object>> before = new TreeMap<>(rows);
        long lastIdBefore = lastId;
        batch = true;
        try {
            for (T entity : entities) {
                put(entity);
            }
        } catch (RuntimeException e) {
            rows.clear();
            rows.putAll(before);
            lastId = lastIdBefore;
            throw e;
        } finally {
            batch = false;
        }
        save();
    }

    public synchronized T get(long id) {
        Map<Property<T>, Object> row = rows.get(id);
        return row == null ? null : toEntity(row);
    }

    /** The objects of the ids that are stored, in the order of the ids. */
    public synchronized List<T> get(long[] ids) {
        List<T> list = new ArrayList<>();
        for (long id : ids) {
            T entity = get(id);
            if (entity != null) {
                list.add(entity);
            }
        }
        return list;
    }

    public synchronized List<T> getAll() {
        List<T> list = new ArrayList<>();
        for (Map<Property<T>, Object> row : rows.values()) {
            list.add(toEntity(row));
        }
        return list;
    }

    public synchronized long count() {
        return rows.size();
    }

    /** @return whether an object with this id was stored */
    public synchronized boolean remove(long id) {
        boolean removed = rows.remove(id) != null;
        if (removed) {
            save();
        }
        return removed;
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public synchronized void remove(Collection<T> entities) {
        for (T entity : entities) {
            rows.remove(info.getIdGetter().getId(entity));
        }
        save();
    }

    public synchronized void removeByIds(Collection<Long> ids) {
        for (Long id : ids) {
            rows.remove(id);
        }
        save();
    }

    public synchronized void removeAll() {
        rows.clear();
        save();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Ends a put that the cursor collected: a key of 0 takes the next id. */
    synchronized long write(long key, Map<Property<T>, Object> row) {
        long id = key != 0 ? key : lastId + 1;
        for (Property<T> property : row.keySet()) {
            Object value = row.get(property);
            if (value == null || !uniqueIds.contains(property.id)) {
                continue;
            }
            for (Map.Entry<Long, Map<Property<T>, Object>> other : rows.entrySet()) {
                if (other.getKey() != id && value.equals(other.getValue().get(property))) {
                    throw new UniqueViolationException("Unique constraint for " + info.getDbName() + "."
                            + property.dbName + " would be violated by putting value " + value);
                }
            }
        }
        row.put(info.getIdProperty(), id);
        rows.put(id, row);
        lastId = Math.max(lastId, id);
        if (!batch) {
            save();
        }
        return id;
    }

    /** The rows in id order, taken at the time of the call. */
    @Internal
    public synchronized List<Map<Property<T>, Object>> rows() {
        return new ArrayList<>(rows.values());
    }

    @Internal
    public long idOf(Map<Property<T>, Object> row) {
        return (Long) row.get(info.getIdProperty());
    }

    /** A new object built from a row: through its no-argument constructor, else through the one
     * that takes all properties in order; then every property field is set. */
    @Internal
    public T toEntity(Map<Property<T>, Object> row) {
        Property<T>[] properties = info.getAllProperties();
        try {
            Class<T> type = info.getEntityClass();
            Constructor<T> constructor;
            Object[] args = new Object[0];
            try {
                constructor = type.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                Class<?>[] types = new Class<?>[properties.length];
                args = new Object[properties.length];
                for (int i = 0; i < properties.length; i++) {
                    types[i] = properties[i].type;
                    args[i] = valueOf(row, properties[i]);
                }
                constructor = type.getDeclaredConstructor(types);
            }
            constructor.setAccessible(true);
            T entity = constructor.newInstance(args);
            for (Property<T> property : properties) {
                field(type, property.name).set(entity, valueOf(row, property));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DbException("Cannot build " + info.getEntityName() + ": " + e);
        }
    }

    private static Object valueOf(Map<? extends Property<?>, Object> row, Property<?> property) {
        Object value = row.get(property);
        return value != null || !property.type.isPrimitive() ? value : Array.get(Array.newInstance(property.type, 1), 0);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }

    /** A collected value as the property's own type (the cursors pass ints in long slots and
     * booleans as ints). */
    static Object normalise(Class<?> type, Object value) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
        return value;
    }

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            lastId = root.get("lastId").getAsLong();
            for (JsonElement element : root.getAsJsonArray("rows")) {
                Map<Property<T>, Object> row = new HashMap<>();
                for (Property<T> property : info.getAllProperties()) {
                    JsonElement value = element.getAsJsonObject().get(property.dbName);
                    if (value != null && !value.isJsonNull()) {
                        row.put(property, normalise(property.type, GSON.fromJson(value, property.type)));
                    }
                }
                rows.put(idOf(row), row);
            }
        } catch (IOException | RuntimeException e) {
            throw new DbException("Cannot read " + file + ": " + e);
        }
    }

    private void save() {
        JsonArray array = new JsonArray();
        for (Map<Property<T>, Object> row : rows.values()) {
            JsonObject object = new JsonObject();
            for (Property<T> property : info.getAllProperties()) {
                if (row.containsKey(property)) {
                    object.add(property.dbName, GSON.toJsonTree(row.get(property)));
                }
            }
            array.add(object);
        }
        JsonObject root = new JsonObject();
        root.addProperty("lastId", lastId);
        root.add("rows", array);
        File temp = new File(file.getPath() + ".tmp");
        try {
            Files.createDirectories(store.directory.toPath());
            try (Writer writer = Files.newBufferedWriter(temp.toPath(), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            }
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new DbException("Cannot write " + file + ": " + e);
        }
    }
}
