package com.talbeno.litepack.cache;

/**
 * String-valued key store; read and readToInt take a default for reads that fail.
 */
public interface KVCache {

	/**
	 * 保存string数据
	 */
	void save(String key, String data);

	/**
	 * 读取string数据
	 */
	String read(String key);

	/**
	 * 删除
	 */
	void del(String key);

	/**
	 * 读取string数据, 失败返回默认值
	 */
	String read(String key, String defaultValue);

	/**
	 * 读取int数据
	 *
	 * @param key          key
	 * @param defaultValue 默认值
	 * @return int型数据
	 */
	int readToInt(String key, int defaultValue);

	/**
	 * 清除缓存数据
	 */
	void clear();
}
