/*
 * Makes sure the library's file directory exists, using the files directory of Lite's context when
 * rootPath is null; an existing directory is left as is.
 */
package com.talbeno.litepack.storage;

import com.talbeno.litepack.Lite;

import java.io.File;

/**
 * 存储文件管理器
 */
public final class StorageUtil {

    /**
     * 准备库保存文件的目录
     *
     * @param rootPath 目录路径, null 为 app 的 files 目录
     */
    public static void init(String rootPath) {
        File root = rootPath == null ? Lite.getConnect().getFilesDir() : new File(rootPath);
        root.mkdirs();
    }
}
