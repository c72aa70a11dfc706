// Stand-in for the afinal library's FinalDb (not served): a small working object store over
// android.database.sqlite with only the members the app calls, written from its callers.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stores plain beans in SQLite, one table per class (named by {@link Table} or after the class).
 * Each non-static field of a simple type is a column; a field named "_id" or "id" is the
 * auto-numbered key, filled in by save. Tables are created on first use.
 */
public class FinalDb {

    /** Called when the stored schema version is older than the one asked for. */
    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private final SQLiteDatabase mDb;

    private final boolean mDebug;

    private final Set<String> mCheckedTables = new HashSet<String>();

    private FinalDb(Context context, String dbName, boolean debug, int version, final DbUpdateListener listener) {
        mDebug = debug;
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // With no listener an upgrade does nothing here and the old tables stay; afinal's
                // FinalDb drops all its tables on upgrade when no listener is given.
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, newVersion);
                }
            }
        };
        mDb = helper.getWritableDatabase();
    }

    public static FinalDb create(Context context, String dbName, boolean debug, int version, DbUpdateListener listener) {
        // Each call builds and opens a new FinalDb here; afinal keeps one instance per database
        // name and returns it again on later calls.
        return new FinalDb(context, dbName, debug, version, listener);
    }

    public SQLiteDatabase getDb() {
        return mDb;
    }

    public void save(Object entity) {
        checkTable(entity.getClass());
        ContentValues values = toValues(entity, false);
        long rowId = mDb.insert(tableName(entity.getClass()), null, values);
        Field key = keyField(entity.getClass());
        if (key != null && rowId >= 0) {
            // Here save writes the new row id back into the bean's _id or id field; afinal's save
            // leaves the id unset, and only its saveBindId fills it in.
            setNumber(entity, key, rowId);
        }
    }

    public void update(Object entity) {
        checkTable(entity.getClass());
        Field key = keyField(entity.getClass());
        // Here a bean with no _id or id field gives IllegalArgumentException; afinal throws its
        // own DbException, because it cannot build the table info without an id field.
        if (key == null) {
            throw new IllegalArgumentException("no key field in " + entity.getClass().getName());
        }
        mDb.update(tableName(entity.getClass()), toValues(entity, false), key.getName() + " = ?",
                new String[]{String.valueOf(get(entity, key))});
    }

    public void delete(Object entity) {
        checkTable(entity.getClass());
        Field key = keyField(entity.getClass());
        if (key == null) {
            throw new IllegalArgumentException("no key field in " + entity.getClass().getName());
        }
        mDb.delete(tableName(entity.getClass()), key.getName() + " = ?",
                new String[]{String.valueOf(get(entity, key))});
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        checkTable(clazz);
        mDb.delete(tableName(clazz), where, null);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        checkTable(clazz);
        List<T> list = new ArrayList<T>();
        Cursor cursor = mDb.query(tableName(clazz), null, where, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor(clazz, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public <T> T findById(Object id, Class<T> clazz) {
        checkTable(clazz);
        Field key = keyField(clazz);
        if (key == null) {
            // A class with no _id or id field gives null here, unlike afinal, which throws a
            // DbException for the missing id field.
            return null;
        }
        Cursor cursor = mDb.query(tableName(clazz), null, key.getName() + " = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            return cursor.moveToFirst() ? fromCursor(clazz, cursor) : null;
        } finally {
            cursor.close();
        }
    }

    // ---- mapping ----

    private static String tableName(Class<?> clazz) {
        Table table = clazz.getAnnotation(Table.class);
        return table != null ? table.name() : clazz.getName().replace('.', '_');
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                        || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field keyField(Class<?> clazz) {
        for (Field f : columns(clazz)) {
            if (f.getName().equals("_id") || f.getName().equals("id")) {
                return f;
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == String.class) {
            return "TEXT";
        }
        return null;
    }

    private void checkTable(Class<?> clazz) {
        String table = tableName(clazz);
        if (mCheckedTables.contains(table)) {
            return;
        }
        Field key = keyField(clazz);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        boolean first = true;
        for (Field f : columns(clazz)) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(f.getName()).append(' ').append(sqlType(f.getType()));
            if (f == key || (key != null && f.getName().equals(key.getName()))) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            }
        }
        sql.append(")");
        if (mDebug) {
            Log.d("FinalDb", sql.toString());
        }
        mDb.execSQL(sql.toString());
        // Columns added to the bean after the table was made are added to the table too.
        Set<String> existing = new HashSet<String>();
        Cursor c = mDb.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndex("name")));
            }
        } finally {
            c.close();
        }
        for (Field f : columns(clazz)) {
            if (!existing.contains(f.getName())) {
                mDb.execSQL("ALTER TABLE " + table + " ADD COLUMN " + f.getName() + " " + sqlType(f.getType()));
            }
        }
        mCheckedTables.add(table);
    }

    private static ContentValues toValues(Object entity, boolean withKey) {
        ContentValues values = new ContentValues();
        Field key = keyField(entity.getClass());
        for (Field f : columns(entity.getClass())) {
            Object v = get(entity, f);
            if (key != null && f.getName().equals(key.getName())) {
                if (!withKey && (v == null || ((Number) v).longValue() == 0)) {
                    continue;
                }
            }
            if (v == null) {
                values.putNull(f.getName());
            } else if (v instanceof Boolean) {
                values.put(f.getName(), ((Boolean) v) ? 1 : 0);
            } else if (v instanceof Integer || v instanceof Short) {
                values.put(f.getName(), ((Number) v).intValue());
            } else if (v instanceof Long) {
                values.put(f.getName(), (Long) v);
            } else if (v instanceof Double || v instanceof Float) {
                values.put(f.getName(), ((Number) v).doubleValue());
            } else {
                values.put(f.getName(), String.valueOf(v));
            }
        }
        return values;
    }

    private static <T> T fromCursor(Class<T> clazz, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            T entity = ctor.newInstance();
            for (Field f : columns(clazz)) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) {
                    f.set(entity, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(entity, cursor.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(entity, cursor.getShort(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(entity, cursor.getInt(i) != 0);
                } else if (t == double.class || t == Double.class) {
                    f.set(entity, cursor.getDouble(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(entity, cursor.getFloat(i));
                } else {
                    f.set(entity, cursor.getString(i));
                }
            }
            return entity;
        } catch (Exception e) {
            throw new RuntimeException("cannot read " + clazz.getName(), e);
        }
    }

    private static Object get(Object entity, Field f) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void setNumber(Object entity, Field f, long value) {
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(entity, (int) value);
            } else if (t == long.class || t == Long.class) {
                f.set(entity, value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
