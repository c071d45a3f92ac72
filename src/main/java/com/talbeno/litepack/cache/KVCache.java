package com.talbeno.litepack.cache;

/**
 * A string key-value store. save replaces any value already stored under the key, and the
 * one-argument read returns null for an absent key, unlike the defaulting overloads.
 */
public interface KVCache {

    /**
     * 保存数据
     *
     * @param keyName   数据key(被覆盖)
     * @param parameter key对应数据
     */
    void save(String keyName, String parameter);

    /**
     * 根据keyName寻找数据
     *
     * @param keyName 数据key
     * @return key对应数据(null 为没有)
     */
    String read(String keyName);

    /**
     * 删除对应key的数据
     *
     * @param keyName 数据key
     */
    void del(String keyName);

    /**
     * 根据keyName寻找数据
     *
     * @param keyName  数据key
     * @param defValue 默认值
     * @return key对应数据
     */
    String read(String keyName, String defValue);

    /**
     * 根据keyName寻找数据
     *
     * @param keyName  数据key
     * @param defValue 默认值
     * @return key对应数据
     */
    int readToInt(String keyName, final int defValue);

    /**
     * 关键字模糊匹配删除
     *
     * @param likeKey 模糊匹配
     */
    int deleteLikeItem(String likeKey);

    /**
     * 保存一个字符串到key中
     *
     * @param key   key名字
     * @param value key保存的内容
     */
    void mapPut(String key, String value);

    /**
     * 清除缓存数据
     */
    void clear();


}
