/*
 * Holds the one process-wide database that the tables reach through getDatabase. install loads the
 * native libraries, builds a helper whose create and upgrade hooks run over every entry in TABLES,
 * and opens the database with the fixed password. unInstance closes it and clears both fields, so
 * getDatabase returns null until install runs again.
 */
package com.talbeno.litepack.dao;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * <p>
 * Describe : 数据库管理, 打开和关闭库的数据库
 */
public final class DataBaseManager {

    /**
     * 数据库密码
     */
    private static final String PASSWORD = "_SKY";

    /**
     * 库的所有表
     */
    private static final DatabaseTable[] TABLES = {new KVTable()};

    private static SQLiteOpenHelper helper;

    private static SQLiteDatabase database;

    /**
     * 打开数据库
     *
     * @param context   上下文
     * @param dbName    数据库名字
     * @param dbVersion 数据库版本
     */
    public static void install(Context context, String dbName, int dbVersion) {
        SQLiteDatabase.loadLibs(context);
        helper = new SQLiteOpenHelper(context, dbName, null, dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (DatabaseTable table : TABLES) {
                    table.create(db);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (DatabaseTable table : TABLES) {
                    table.migrate(db, oldVersion);
                }
            }
        };
        // Opening here rather than on first use makes onCreate or onUpgrade run inside install, so
        // the tables exist before any read or write.
        database = helper.getWritableDatabase(PASSWORD);
    }

    /**
     * 关闭数据库
     */
    public static void unInstance() {
        // Calling it before install or a second time does nothing.
        if (helper != null) {
            helper.close();
            helper = null;
            database = null;
        }
    }

    static SQLiteDatabase getDatabase() {
        return database;
    }
}
