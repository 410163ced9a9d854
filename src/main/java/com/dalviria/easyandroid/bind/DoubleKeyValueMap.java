/*
 * Stores values under a pair of keys: the first key selects an inner ConcurrentHashMap, and the
 * second key selects the value inside it. The class's own writes (put and the two-key remove)
 * never change an inner map in place. They copy it, change the copy and store the copy under the
 * first key, so an inner map a caller got earlier from get(k1) or getAllValues(k1) keeps its old
 * contents. Reads always go through the current outer map.
 */
package com.dalviria.easyandroid.bind;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <b>描述:</b>两次Key查找组件对象的Map<br>
 */
public class DoubleKeyValueMap<K1, K2, V> {

    /**
     * 第一级Map以First key为键，第二级Map以Second key为键
     */
    private ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>> k1_k2V_map;

    /**
     * 构造方法
     */
    public DoubleKeyValueMap() {
        k1_k2V_map = new ConcurrentHashMap<K1, ConcurrentHashMap<K2, V>>();
    }

    /**
     * 获取存储的数量
     */
    public int size() {
        // Counts entries across all inner maps, so first keys holding 2 and 3 entries give 5.
        int result = 0;
        Collection<ConcurrentHashMap<K2, V>> collection = k1_k2V_map.values();
        if (collection != null && !collection.isEmpty()) {
            for (ConcurrentHashMap<K2, V> map : collection) {
                result += (map == null ? 0 : map.size());
            }
        }
        return result;
    }

    /**
     * 判断是否包含某个First key
     */
    public boolean containsKey(K1 k1) {
        return k1_k2V_map.containsKey(k1);
    }

    /**
     * 判断是否包含某个First key和Second key组合值
     */
    public boolean containsKey(K1 k1, K2 k2) {
        return k1_k2V_map.containsKey(k1) && k1_k2V_map.get(k1).containsKey(k2);
    }

    /**
     * 获取指定First key的所有值
     */
    public ConcurrentHashMap<K2, V> get(K1 k1) {
        // Returns the inner map stored at this moment; a later put or remove for this key replaces
        // it with a copy, so the returned map does not show those writes.
        return k1_k2V_map.get(k1);
    }

    /**
     * 获取指定First key和Second key组合值的值
     */
    public V get(K1 k1, K2 k2) {
        ConcurrentHashMap<K2, V> k2VConcurrentHashMap = k1_k2V_map.get(k1);
        if (k2VConcurrentHashMap != null) {
            return k2VConcurrentHashMap.get(k2);
        }
        return null;
    }

    /**
     * 存储数据
     */
    public void put(K1 k1, K2 k2, V v) {
        // Copy-on-write: with {a=1} under k1, put(k1, b, 2) stores a new map {a=1, b=2} in its
        // place. ConcurrentHashMap rejects null keys and values, so a null k1, k2 or v throws
        // NullPointerException.
        ConcurrentHashMap<K2, V> oldValue = k1_k2V_map.get(k1);
        ConcurrentHashMap<K2, V> newValue = new ConcurrentHashMap<K2, V>();
        if (oldValue != null) {
            newValue.putAll(oldValue);
        }
        newValue.put(k2, v);
        k1_k2V_map.put(k1, newValue);
    }

    /**
     * 获取所有key的相关的所有值
     *
     * @param k1 第一级key值
     * @return 所有相关联值
     */
    public Collection<V> getAllValues(K1 k1) {
        ConcurrentHashMap<K2, V> map = k1_k2V_map.get(k1);
        // Returns null, not an empty collection, when the first key is absent. Otherwise it
        // returns a view of the inner map as it is now.
        Collection<V> collection = map == null ? null : map.values();
        return collection;
    }

    /**
     * 获取所有keys的相关联值
     *
     * @return 对应的所有keys的相关联值
     */
    public Collection<V> getAllValues() {

        // Flattens all inner maps into a new list, which is not affected by later writes.
        ArrayList<V> arrayList = new ArrayList<V>();
        Collection<ConcurrentHashMap<K2, V>> map_values = k1_k2V_map.values();
        if (map_values != null && !map_values.isEmpty()) {
            for (ConcurrentHashMap<K2, V> map_value : map_values) {
                Collection<V> values = map_value.values();
                if (values != null && !values.isEmpty()) {
                    arrayList.addAll(values);
                }
            }
        }
        return arrayList;
    }

    /**
     * 获取第一级key
     */
    public Set<K1> getFirstKeys() {
        // This is a live key-set view of the outer map, so it reflects later puts and removes.
        return k1_k2V_map.keySet();
    }

    /**
     * 删除指定key对应的值
     */
    public void remove(K1 k1) {
        k1_k2V_map.remove(k1);
    }

    /**
     * 删除指定key对应的值
     */
    public void remove(K1 k1, K2 k2) {
        // Same copy pattern as put. The first key stays mapped afterwards, to an empty map if its
        // last entry was removed, so containsKey(k1) still returns true.
        ConcurrentHashMap<K2, V> oldValue = k1_k2V_map.get(k1);
        ConcurrentHashMap<K2, V> newValue = new ConcurrentHashMap<K2, V>();
        if (oldValue != null) {
            newValue.putAll(oldValue);
        }
        newValue.remove(k2);
        k1_k2V_map.put(k1, newValue);
    }

    /**
     * 清空所有的映射
     */
    public void clear() {
        k1_k2V_map.clear();
    }
}
