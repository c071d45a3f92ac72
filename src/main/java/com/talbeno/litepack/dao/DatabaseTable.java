package com.talbeno.litepack.dao;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * <p>
 * Describe : 数据库表操作接口
 */

interface DatabaseTable {


    /**
     * 创建表
     *
     * @param db
     */
    void create(SQLiteDatabase db);

    /**
     * 数据库升级策略
     *
     * @param db
     * @param oldVersion
     */
    void migrate(SQLiteDatabase db, int oldVersion);

    /**
     * 清除表中的数据
     */
    void clear();
}
