/*
 * Keeps string pairs in one table keyed by keyName, sending all SQL through
 * DataBaseManager.getDatabase, so nothing works before install or after unInstance. create is
 * idempotent, which lets migrate reuse it.
 */
package com.talbeno.litepack.dao;

import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * <p>
 * Describe : 键值对表
 */
public class KVTable implements DatabaseTable {

    private static final String TABLE = "KVTable";

    @Override
    public void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (keyName TEXT PRIMARY KEY, parameter TEXT)");
    }

    /**
     * 表结构未变, 只补建缺少的表
     */
    @Override
    public void migrate(SQLiteDatabase db, int oldVersion) {
        create(db);
    }

    @Override
    public void clear() {
        DataBaseManager.getDatabase().execSQL("DELETE FROM " + TABLE);
    }

    public void save(String keyName, String parameter) {
        // REPLACE first removes any row with the same keyName, so saving "name" twice leaves one
        // row holding the later value.
        DataBaseManager.getDatabase().execSQL("REPLACE INTO " + TABLE + " (keyName, parameter) VALUES (?, ?)",
                new Object[]{keyName, parameter});
    }

    public String read(String keyName) {
        Cursor cursor = DataBaseManager.getDatabase().rawQuery("SELECT parameter FROM " + TABLE + " WHERE keyName = ?",
                new String[]{keyName});
        try {
            // keyName is the primary key, so at most one row matches; no row gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public int delete(String keyName) {
        return DataBaseManager.getDatabase().delete(TABLE, "keyName = ?", new String[]{keyName});
    }

    /**
     * 删除key包含likeKey的数据
     *
     * @return 删除的条数
     */
    public int deleteLike(String likeKey) {
        // instr finds likeKey anywhere in the key, so "user" removes both user_a and b_user;
        // unlike LIKE, % and _ are plain characters here.
        return DataBaseManager.getDatabase().delete(TABLE, "instr(keyName, ?) > 0", new String[]{likeKey});
    }
}
