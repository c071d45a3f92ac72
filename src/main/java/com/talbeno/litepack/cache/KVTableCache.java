/*
 * Implements the cache by handing each call to its own KVTable, so every call needs a database
 * already opened through DataBaseManager.install; mapPut is the same as save.
 */
package com.talbeno.litepack.cache;

import com.talbeno.litepack.dao.KVTable;

/**
 * {@link KVCache} over the database's key-value table.
 */
public class KVTableCache implements KVCache {

    private final KVTable table = new KVTable();

    @Override
    public void save(String keyName, String parameter) {
        table.save(keyName, parameter);
    }

    @Override
    public String read(String keyName) {
        return table.read(keyName);
    }

    @Override
    public void del(String keyName) {
        table.delete(keyName);
    }

    @Override
    public String read(String keyName, String defValue) {
        String value = read(keyName);
        return value == null ? defValue : value;
    }

    @Override
    public int readToInt(String keyName, final int defValue) {
        try {
            // An absent key reaches parseInt as null, which also throws NumberFormatException, so
            // both a missing key and text such as "sky" give defValue, while "42" gives 42.
            return Integer.parseInt(read(keyName));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public int deleteLikeItem(String likeKey) {
        return table.deleteLike(likeKey);
    }

    @Override
    public void mapPut(String key, String value) {
        save(key, value);
    }

    @Override
    public void clear() {
        table.clear();
    }
}
