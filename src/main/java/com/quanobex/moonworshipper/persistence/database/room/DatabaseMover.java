/*
 * Moves the named database from oldContext's storage into newContext's, returning
 * Context.moveDatabaseFrom's success flag.
 */
package com.quanobex.moonworshipper.persistence.database.room;

import android.content.Context;

public abstract class DatabaseMover {

    public static boolean moveDatabase(Context newContext, Context oldContext, String databaseName) {
        return newContext.moveDatabaseFrom(oldContext, databaseName);
    }
}
