/*
 * Stand-in for the helper library's table base, written from the app's calls. A subclass names
 * its table and key columns with @SQLiteTableInit; its rows are entities of the type argument T,
 * one column per public field (text, whole numbers and decimals as such, anything else as JSON
 * text). The table works once a SQLite listing it has been built. Values always go to SQLite as
 * bound parameters.
 */
package com.zcx.helper.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zcx.helper.adapter.ShopItem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class SQLiteTable<T> {

    /** JSON for the non-plain fields; a goods row's link back to its shop block is left out. */
    private static final Gson GSON = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return ShopItem.class.isAssignableFrom(f.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private final SQLiteTableInit init;

    private final Class<T> entityClass;

    private final List<Field> fields = new ArrayList<>();

    private SQLite sqLite;

    @SuppressWarnings("unchecked")
    public SQLiteTable() {
        init = getClass().getAnnotation(SQLiteTableInit.class);
        if (init == null) {
            throw new IllegalStateException(getClass().getName() + " lacks @SQLiteTableInit");
        }
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)
                || ((ParameterizedType) type).getRawType() != SQLiteTable.class) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type))
                    .getGenericSuperclass();
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        entityClass = (Class<T>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
        for (Field field : entityClass.getFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !Modifier.isFinal(modifiers)) {
                fields.add(field);
            }
        }
    }

    void attach(SQLite sqLite) {
        this.sqLite = sqLite;
    }

    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(init.name()))
                .append(" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(columnType(field.getType()));
        }
        return sql.append(')').toString();
    }

    String dropSql() {
        return "DROP TABLE IF EXISTS " + quote(init.name());
    }

    /**
     * Stores entity. When the insert_filter column is set and a row already holds the entity's
     * value there, that row is replaced instead. Returns the row id.
     */
    public long insert(T entity) {
        SQLiteDatabase db = database();
        ContentValues values = toValues(entity);
        String filter = init.insert_filter();
        if (!TextUtils.isEmpty(filter)) {
            String value = values.getAsString(filter);
            if (value != null) {
                Cursor cursor = db.query(quote(init.name()), new String[]{"_id"}, quote(filter) + " = ?",
                        new String[]{value}, null, null, null);
                try {
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(0);
                        db.update(quote(init.name()), values, "\"_id\" = ?", new String[]{String.valueOf(id)});
                        return id;
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return db.insert(quote(init.name()), null, values);
    }

    /** Removes the rows whose delete_field column holds value; returns how many. */
    public int delete(String value) {
        return database().delete(quote(init.name()), quote(key(init.delete_field(), "delete_field")) + " = ?",
                new String[]{value});
    }

    /** The rows whose query_field column holds value, oldest first. */
    public List<T> query(String value) {
        return read(quote(key(init.query_field(), "query_field")) + " = ?", new String[]{value});
    }

    /** Every row, oldest first. */
    public List<T> queryAll() {
        return read(null, null);
    }

    /** Rewrites the rows whose update_field column holds entity's value there; returns how many. */
    public int update(T entity) {
        String field = key(init.update_field(), "update_field");
        ContentValues values = toValues(entity);
        String value = values.getAsString(field);
        if (value == null) {
            return 0;
        }
        return database().update(quote(init.name()), values, quote(field) + " = ?", new String[]{value});
    }

    private List<T> read(String selection, String[] selectionArgs) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = database().query(quote(init.name()), null, selection, selectionArgs, null, null, "\"_id\"");
        try {
            while (cursor.moveToNext()) {
                rows.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private ContentValues toValues(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Object value = field.get(entity);
                String name = field.getName();
                Class<?> type = field.getType();
                if (value == null) {
                    values.putNull(name);
                } else if (type == String.class) {
                    values.put(name, (String) value);
                } else if (type == boolean.class || type == Boolean.class) {
                    values.put(name, ((Boolean) value) ? 1 : 0);
                } else if (isWhole(type)) {
                    values.put(name, ((Number) value).longValue());
                } else if (isDecimal(type)) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, GSON.toJson(value, field.getGenericType()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private T fromCursor(Cursor cursor) {
        T entity;
        try {
            entity = entityClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(entityClass.getName() + " needs a no-argument constructor", e);
        }
        try {
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(entity, null);
                    }
                } else if (type == String.class) {
                    field.set(entity, cursor.getString(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(entity, cursor.getLong(index) != 0);
                } else if (type == int.class || type == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(entity, cursor.getShort(index));
                } else if (type == byte.class || type == Byte.class) {
                    field.set(entity, (byte) cursor.getInt(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else {
                    field.set(entity, GSON.fromJson(cursor.getString(index), field.getGenericType()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return entity;
    }

    private SQLiteDatabase database() {
        if (sqLite == null) {
            throw new IllegalStateException(getClass().getName() + " is not listed by a built SQLite");
        }
        return sqLite.database();
    }

    private String key(String column, String element) {
        if (TextUtils.isEmpty(column)) {
            throw new IllegalStateException(getClass().getName() + " names no " + element);
        }
        return column;
    }

    private static boolean isWhole(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    private static boolean isDecimal(Class<?> type) {
        return type == float.class || type == Float.class || type == double.class || type == Double.class;
    }

    private static String columnType(Class<?> type) {
        if (type == boolean.class || type == Boolean.class || isWhole(type)) {
            return "INTEGER";
        }
        if (isDecimal(type)) {
            return "REAL";
        }
        return "TEXT";
    }

    private static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }
}
