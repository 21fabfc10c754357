/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox.exception;

/** A put would store a value that a unique property already holds in another object. */
public class UniqueViolationException extends DbException {

    public UniqueViolationException(String message) {
        super(message);
    }
}
