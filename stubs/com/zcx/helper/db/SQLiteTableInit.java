/*
 * Stand-in for the helper library's table annotation, written from the app's calls: names a
 * SQLiteTable's table and the column each operation keys on.
 */
package com.zcx.helper.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SQLiteTableInit {

    /** Table name. */
    String name();

    /** Column that delete(value) matches. */
    String delete_field() default "";

    /** Column that query(value) matches. */
    String query_field() default "";

    /** Column whose value is kept unique by insert: an entity with a stored value replaces that row. */
    String insert_filter() default "";

    /** Column that update(entity) matches, by the entity's own value. */
    String update_field() default "";
}
