/*
 * Sets up process-wide static services: a database through DataBaseManager, a key-value store
 * backed by KVTableCache, storage utilities and a task runner, exposed through public static
 * fields. One of the install overloads must run before task, kvCache or getConnect are used. Both
 * overloads take the same steps in the same order; the Builder one only lets the database name and
 * version vary. unInstall destroys the task and clears the fields, which stay null until install
 * runs again.
 */
package com.talbeno.litepack;

import android.app.Application;
import android.content.Context;

import com.talbeno.litepack.cache.KVCache;
import com.talbeno.litepack.cache.KVTableCache;
import com.talbeno.litepack.dao.DataBaseManager;
import com.talbeno.litepack.storage.StorageUtil;
import com.talbeno.litepack.task.SkyTask;
import com.talbeno.litepack.task.TaskImpl;

/**
 * SKY Library Entrance
 */
public final class Lite {

    public static SkyTask task;
    public static KVCache kvCache;
    private static Context appContext;

    /**
     * 一键配置
     *
     * @param application Application 上下文
     */
    public static final void install(Application application) {
        // The application-level context is kept rather than the Application itself, and it is the
        // context handed to the database setup.
        appContext = application.getApplicationContext();
        // 初始化数据库
        DataBaseManager.install(appContext,
                "_SKY.db",
                2);
        // 配置键值对模式存储
        kvCache = new KVTableCache();
        // 存储文件管理器启动
        StorageUtil.init(null);
        // 创建任务实例
        task = new TaskImpl();
    }

    /**
     * 高级配置
     *
     * @param builder 配置工具类
     */
    public static final void install(Builder builder) {
        // This is null unless setApplication was called on the builder, and it is passed on
        // unchecked.
        appContext = builder.appContext;
        // 初始化数据库
        DataBaseManager.install(appContext,
                builder.dataBaseName,
                builder.dataBaseVersion);
        // 配置键值对模式存储
        kvCache = new KVTableCache();
        // 存储文件管理器启动
        StorageUtil.init(null);
        // 创建任务实例
        task = new TaskImpl();
    }

    /**
     * The task is null-checked, so a second call skips destroy, but DataBaseManager.unInstance
     * still runs on every call.
     */
    public static final void unInstall() {
        if (task != null) {
            task.destroy();
            task = null;
        }
        DataBaseManager.unInstance();
        kvCache = null;
        appContext = null;
    }

    /**
     * Returns null before install and after unInstall.
     */
    public static final Context getConnect() {
        return appContext;
    }

    /**
     * 配置类
     */
    public static class Builder {
        public Context appContext;//app 上下文
        /**
         * These defaults equal the values the Application overload passes, so a builder given only
         * setApplication produces the same setup.
         */
        public String dataBaseName = "_SKY.db";//数据库名字
        public int dataBaseVersion = 2;//数据库版本

        /**
         * 设置Application
         *
         * @param application Application
         * @return 配置工具类
         */
        public Builder setApplication(Application application) {
            this.appContext = application.getApplicationContext();
            return this;
        }

        /**
         * 设置数据库名字
         *
         * @param dbName 数据库名字
         * @return 配置工具类
         */
        public Builder setDataBaseName(String dbName) {
            this.dataBaseName = dbName;
            return this;
        }

        /**
         * 设置数据库版本
         *
         * @param dbVersion 数据库版本
         * @return 配置工具类
         */
        public Builder setDataBaseVersion(int dbVersion) {
            this.dataBaseVersion = dbVersion;
            return this;
        }
    }


}
