/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Conditions, all of which a row must meet, and an order on property values. */
public class QueryBuilder<T> {

    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    private final List<Predicate<Map<Property<T>, Object>>> conditions = new ArrayList<>();
    private Comparator<Map<Property<T>, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** A null value matches no object. */
    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(row -> {
            Object stored = row.get(property);
            return stored instanceof String && value != null && (order == StringOrder.CASE_SENSITIVE
                    ? stored.equals(value) : ((String) stored).equalsIgnoreCase(value));
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(row -> {
            Object stored = row.get(property);
            return stored instanceof Number && ((Number) stored).longValue() == value;
        });
        return this;
    }

    public QueryBuilder<T> and() {
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return orderBy(property, false);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return orderBy(property, true);
    }

    @SuppressWarnings("unchecked")
    private QueryBuilder<T> orderBy(Property<T> property, boolean descending) {
        Comparator<Map<Property<T>, Object>> next = Comparator.comparing(
                row -> (Comparable<Object>) row.get(property), Comparator.nullsFirst(Comparator.naturalOrder()));
        next = descending ? next.reversed() : next;
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }
}
