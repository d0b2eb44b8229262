/*
 * Stand-in for the helper library's database annotation, written from the app's calls: names the
 * database file and its version on a SQLite subclass.
 */
package com.zcx.helper.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SQLiteInit {

    /** File name of the database. */
    String name();

    /** Version; a higher one rebuilds the tables. */
    int version();
}
