/*
 * Singleton access to the stored Record entities, resolving the box through DBHelper.get() in each
 * method rather than holding it.
 */
package com.ma.pretty.db;

import com.ma.pretty.model.common.Record;

import java.util.List;

public class RecordDao {

    private static class RecordDaoFactory {
        private static final RecordDao INSTANCE = new RecordDao();

        static RecordDao instance() {
            return INSTANCE;
        }
    }

    public static RecordDao get() {
        return RecordDaoFactory.instance();
    }

    private RecordDao() {
    }

    public boolean remove(Record record) {
        return DBHelper.get().getRecordBox().remove(record);
    }

    public Record get(long rid) {
        return DBHelper.get().getRecordBox().get(rid);
    }

    /**
     * Removes by primary key and returns whether an entity with that id was removed.
     */
    public boolean remove(long rid) {
        return DBHelper.get().getRecordBox().remove(rid);
    }

    public boolean add(Record record) {
        // Null records are refused; a non-null one is stored by put and counts as added when the
        // returned id is positive.
        if (record == null) {
            return false;
        }
        return DBHelper.get().getRecordBox().put(record) > 0;
    }

    public long count() {
        return DBHelper.get().getRecordBox().count();
    }

    public List<Record> getAll() {
       return DBHelper.get().getRecordBox().getAll();
    }
}
