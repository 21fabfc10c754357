/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.exception.DbException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Runs on the box's rows as they are at each call; without an order the objects come in id order. */
public class Query<T> {

    private final Box<T> box;
    private final List<Predicate<Map<Property<T>, Object>>> conditions;
    private final Comparator<Map<Property<T>, Object>> order;

    Query(Box<T> box, List<Predicate<Map<Property<T>, Object>>> conditions, Comparator<Map<Property<T>, Object>> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    private List<Map<Property<T>, Object>> matches() {
        List<Map<Property<T>, Object>> matches = new ArrayList<>();
        for (Map<Property<T>, Object> row : box.rows()) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                matches.add(row);
            }
        }
        if (order != null) {
            matches.sort(order);
        }
        return matches;
    }

    public List<T> find() {
        List<T> found = new ArrayList<>();
        for (Map<Property<T>, Object> row : matches()) {
            found.add(box.toEntity(row));
        }
        return found;
    }

    public T findFirst() {
        List<Map<Property<T>, Object>> matches = matches();
        return matches.isEmpty() ? null : box.toEntity(matches.get(0));
    }

    /** @throws DbException when more than one object matches */
    public T findUnique() {
        List<Map<Property<T>, Object>> matches = matches();
        if (matches.size() > 1) {
            throw new DbException("Query does not have a unique result (more than one result): " + matches.size());
        }
        return matches.isEmpty() ? null : box.toEntity(matches.get(0));
    }

    public long[] findIds() {
        return matches().stream().mapToLong(box::idOf).toArray();
    }

    public long count() {
        return matches().size();
    }

    /** @return how many objects were removed */
    public long remove() {
        long removed = 0;
        for (Map<Property<T>, Object> row : matches()) {
            removed += box.remove(box.idOf(row)) ? 1 : 0;
        }
        return removed;
    }
}
