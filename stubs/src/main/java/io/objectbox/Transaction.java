/*
 * A small working stand-in for ObjectBox, written from the generated model classes and their callers
 * in this project: each box is kept in memory and in a JSON file in the store's directory, so the
 * store runs on any JVM.
 */
package io.objectbox;

/** The transaction a cursor is created in; this store writes each put at once, so it holds nothing. */
public class Transaction {

    Transaction() {
    }
}
