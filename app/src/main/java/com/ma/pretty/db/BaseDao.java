/*
 * Gives subclass queries a shared case-insensitive string comparison for equality filters.
 */
package com.ma.pretty.db;

import io.objectbox.query.QueryBuilder;

public class BaseDao {

    public final QueryBuilder.StringOrder getOrderCase(){
        return QueryBuilder.StringOrder.CASE_INSENSITIVE;
    }

}
