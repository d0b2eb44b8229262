/*
 * Stand-in for the helper library's database base, written from the app's calls. A subclass names
 * its file and version with @SQLiteInit and lists its tables in createSQLiteTables(); building it
 * opens (and, the first time, creates) the database in the running application and connects the
 * tables to it.
 */
package com.zcx.helper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zcx.helper.app.AppApplication;

public abstract class SQLite {

    private final SQLiteTable[] tables;

    private final SQLiteOpenHelper helper;

    public SQLite() {
        SQLiteInit init = getClass().getAnnotation(SQLiteInit.class);
        if (init == null) {
            throw new IllegalStateException(getClass().getName() + " lacks @SQLiteInit");
        }
        Context context = AppApplication.INSTANCE;
        if (context == null) {
            throw new IllegalStateException("the application has not started");
        }
        SQLiteTable[] created = createSQLiteTables();
        tables = created != null ? created : new SQLiteTable[0];
        helper = new SQLiteOpenHelper(context, init.name(), null, init.version()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (SQLiteTable table : tables) {
                    db.execSQL(table.createSql());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (SQLiteTable table : tables) {
                    db.execSQL(table.dropSql());
                }
                onCreate(db);
            }
        };
        for (SQLiteTable table : tables) {
            table.attach(this);
        }
    }

    /** The tables of this database. */
    protected abstract SQLiteTable[] createSQLiteTables();

    SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }
}
