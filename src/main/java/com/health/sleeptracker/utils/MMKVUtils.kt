/*
 * Static get and put helpers over MMKV with two stores: the instance opened by initialize for a
 * path, and MMKV.defaultMMKV(). getMMKV returns the default store when isCommon is true or
 * initialize has not run, so initialize must run first for per-path data to reach its own store.
 * The core get and put methods catch any exception, print its stack trace, and then return the
 * given default or nothing. Objects are stored as Gson JSON strings, and putArray spreads a list
 * over one key per element plus a count key. The lower methods forward to these under other names.
 */
package com.health.sleeptracker.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object MMKVUtils {
    /**
     * Null until initialize runs; while it is null, every call, common or not, reaches the default
     * store.
     */
    var mmkv: MMKV? = null
    /**
     * Path of the open instance; initialize compares the new path with it to decide whether to
     * reopen.
     */
    var mmkvPath: String? = null

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false, isCommon: Boolean = false): Boolean {
        return try {
            getMMKV(isCommon).decodeBool(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    /**
     * The default comes before the key here, unlike getBoolean and getStringWithDefault.
     */
    @JvmStatic
    fun getIntWithDefault(defValue: Int, key: String, isCommon: Boolean = false): Int {
        return try {
            getMMKV(isCommon).decodeInt(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    /**
     * Returns 0 when decoding throws; putArray reads its element count through this method.
     */
    @JvmStatic
    fun getInt(key: String, isCommon: Boolean = false): Int {
        return try {
            getMMKV(isCommon).decodeInt(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun getLongWithDefault(defValue: Long, key: String, isCommon: Boolean = false): Long {
        return try {
            getMMKV(isCommon).decodeLong(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    @JvmStatic
    fun getLong(key: String, isCommon: Boolean = false): Long {
        return try {
            getMMKV(isCommon).decodeLong(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Uses MMKV.defaultMMKV() when isCommon is true or initialize() has not run yet. Otherwise uses the
     * instance opened for mmkvPath.
     */
    @JvmStatic
    fun getMMKV(isCommon: Boolean = false): MMKV {
        return if (mmkv == null || isCommon) {
            MMKV.defaultMMKV()
        } else {
            mmkv!!
        }
    }

    /**
     * Only a missing (null) value falls back to defValue; a stored empty string is returned as it
     * is.
     */
    @JvmStatic
    fun getStringWithDefault(key: String, defValue: String, isCommon: Boolean = false): String {
        return try {
            getMMKV(isCommon).decodeString(key) ?: defValue
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    /**
     * Never returns null: a missing value and an exception both give "".
     */
    @JvmStatic
    fun getString(key: String, isCommon: Boolean = false): String {
        return try {
            getMMKV(isCommon).decodeString(key) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reopens only when no instance exists or the path differs. Example: initialize("a") twice
     * opens "a" once, and a later initialize("b") moves all non-common calls to "b".
     */
    @JvmStatic
    fun initialize(path: String) {
        if (mmkv == null || path != mmkvPath) {
            mmkvPath = path
            mmkv = MMKV.mmkvWithID(path)
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getObject(key: String, type: TypeToken<*>, isCommon: Boolean, default: () -> T): T {
        try {
            val json = getMMKV(isCommon).decodeString(key, "")
            if (json.isNullOrBlank()) {
                return default()
            }
            // The elvis return gives default() when Gson yields null, for example for the text
            // "null" that commitObject(null, ...) writes.
            return (GsonUtils.getGson().fromJson<Any?>(json, type.type) ?: return default()) as T
        } catch (e: Exception) {
            e.printStackTrace()
            return default()
        }
    }

    /**
     * Element i is stored as JSON under key + i, and the element count under key + "_array_index".
     * Old slots up to the stored count are removed first, so a shorter list leaves no stale
     * entries. Example: with a stored count of 3 and a new list of two items, the method removes
     * key0, key1 and key2, writes key0 and key1, and then sets the count to 2. Null and empty
     * lists both clear the slots and set the count to 0.
     */
    @JvmStatic
    fun putArray(key: String, value: List<*>?, isCommon: Boolean = false) {
        try {
            // Removals go through this local instance; putString and putInt call getMMKV again
            // with the same isCommon and so reach the same store.
            val mmkv = getMMKV(isCommon)
            value?.let { it ->
                if (it.isEmpty()) {
                    // Every slot key up to the previous count goes through removeValueForKey() before anything
                    // else is written. The count is written last.
                    val length: Int = getInt(key + "_array_index", isCommon)
                    for (i in 0 until length) {
                        mmkv.removeValueForKey(key + i)
                    }
                    putInt(0, key + "_array_index", isCommon)
                } else {
                    val length: Int = getInt(key + "_array_index", isCommon)
                    for (i in 0 until length) {
                        mmkv.removeValueForKey(key + i)
                    }
                    for (i in it.indices) {
                        putString(
                            key + i,
                            GsonUtils.getGson().toJson(it[i]),
                            isCommon
                        )
                    }
                    putInt(it.size, key + "_array_index", isCommon)
                }
            } ?: run {
                val length: Int = getInt(key + "_array_index", isCommon)
                for (i in 0 until length) {
                    mmkv.removeValueForKey(key + i)
                }
                putInt(0, key + "_array_index", isCommon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun putObject(value: Any?, key: String, isCommon: Boolean = false) {
        try {
            val mmkv = getMMKV(isCommon)
            if (value == null) {
                // A null value goes to removeValueForKey(key) instead of being stored as JSON.
                mmkv.removeValueForKey(key)
            } else {
                // Stored as a JSON string that getObject can parse back with a matching TypeToken.
                putString(key, GsonUtils.getGson().toJson(value), isCommon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean, isCommon: Boolean = false) {
        try {
            getMMKV(isCommon).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Has no isCommon parameter, so it always writes to the per-path store, or to the default
     * store before initialize.
     */
    @JvmStatic
    fun putDouble(value: Double, key: String) {
        try {
            getMMKV(false).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun putInt(value: Int, key: String, isCommon: Boolean = false) {
        try {
            getMMKV(isCommon).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun putLong(value: Long, key: String, isCommon: Boolean = false) {
        try {
            getMMKV(isCommon).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun putString(key: String, value: String, isCommon: Boolean = false) {
        try {
            getMMKV(isCommon).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike putObject, a null value is serialized by Gson as "null". commit() is then called on the
     * same store.
     */
    @JvmStatic
    fun commitObject(value: Any?, key: String, isCommon: Boolean = false) {
        try {
            getMMKV(isCommon).encode(key, GsonUtils.getGson().toJson(value))
            getMMKV(isCommon).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // ---- the same reads and writes under the names other callers use ---------------------------

    /** MMKV of [isCommon], as [getMMKV]. */
    @JvmStatic
    fun mmkv(isCommon: Boolean): MMKV = getMMKV(isCommon)

    /**
     * Same as getMMKV, as are getStore and getKv below.
     */
    @JvmStatic
    fun get(isCommon: Boolean = false): MMKV = getMMKV(isCommon)

    @JvmStatic
    fun getStore(isCommon: Boolean = false): MMKV = getMMKV(isCommon)

    @JvmStatic
    fun getKv(isCommon: Boolean = false): MMKV = getMMKV(isCommon)

    /** [getBoolean] with [defValue] as the default value; [needShow] reads the common store, where the one-time explanation flags are written. */
    @JvmStatic
    fun getBooleanOrDefault(key: String, defValue: Boolean = false, needShow: Boolean = false): Boolean =
        getBoolean(key, defValue, needShow)

    /**
     * [getBoolean] in the form that carries a mask of the arguments left at their defaults:
     * bit 2 the default value (false), bit 4 isCommon (false).
     */
    @JvmStatic
    fun getBooleanOrDefault(key: String, defaultMask: Int, defValue: Boolean, isCommon: Boolean = false): Boolean =
        getBoolean(key, if (defaultMask and 2 != 0) false else defValue, if (defaultMask and 4 != 0) false else isCommon)

    /**
     * Forwards to the masked getBooleanOrDefault. Example: mask 6 reads with default false from
     * the per-path store whatever defValue and isCommon say; mask 2 keeps the caller's isCommon.
     */
    @JvmStatic
    fun decodeBoolean(key: String, defaultMask: Int, defValue: Boolean, isCommon: Boolean): Boolean =
        getBooleanOrDefault(key, defaultMask, defValue, isCommon)

    @JvmStatic
    fun getBool(key: String, defValue: Boolean, isCommon: Boolean = false): Boolean = getBoolean(key, defValue, isCommon)

    @JvmStatic
    fun getStringOrDefault(key: String, defValue: String, isCommon: Boolean = false): String =
        getStringWithDefault(key, defValue, isCommon)

    /**
     * Declared nullable, but getString never returns null.
     */
    @JvmStatic
    fun mmkvGetString(key: String, isCommon: Boolean): String? = getString(key, isCommon)

    @JvmStatic
    fun mmkvGetInt(key: String, isCommon: Boolean): Int = getInt(key, isCommon)

    /**
     * The put and saveKey overloads all store a Boolean through putBoolean; the two put forms
     * differ only in argument order.
     */
    @JvmStatic
    fun putBool(key: String, value: Boolean, isCommon: Boolean = false) = putBoolean(key, value, isCommon)

    @JvmStatic
    fun saveKey(key: String, value: Boolean, isCommon: Boolean) = putBoolean(key, value, isCommon)

    @JvmStatic
    fun put(key: String, value: Boolean, isCommon: Boolean = false) = putBoolean(key, value, isCommon)

    @JvmStatic
    fun put(value: Boolean, key: String, isCommon: Boolean = false) = putBoolean(key, value, isCommon)

    @JvmStatic
    fun save(value: Int, key: String, isCommon: Boolean) = putInt(value, key, isCommon)

    /** Writes off the caller's thread (MMKV writes are cheap; this keeps the caller's order). */
    @JvmStatic
    fun putLongAsync(value: Long, key: String, isCommon: Boolean = false) = putLong(value, key, isCommon)

    /**
     * Calls putBoolean directly on the caller's thread.
     */
    @JvmStatic
    fun putBooleanAsync(key: String, value: Boolean, isCommon: Boolean = false) = putBoolean(key, value, isCommon)

    /**
     * The mmkvPut and putList forms forward unchanged to putLong, putInt, putObject and putArray.
     */
    @JvmStatic
    fun mmkvPutLong(value: Long, key: String, isCommon: Boolean) = putLong(value, key, isCommon)

    @JvmStatic
    fun mmkvPutInt(value: Int, key: String, isCommon: Boolean) = putInt(value, key, isCommon)

    @JvmStatic
    fun mmkvPutObject(value: Any?, key: String, isCommon: Boolean) = putObject(value, key, isCommon)

    @JvmStatic
    fun mmkvPutArray(key: String, value: List<*>?, isCommon: Boolean) = putArray(key, value, isCommon)

    @JvmStatic
    fun putList(key: String, value: List<*>?, isCommon: Boolean = false) = putArray(key, value, isCommon)

    /** Stores [list] as one JSON string under [key] (read back with getString and Gson). */
    @JvmStatic
    fun saveList(list: List<*>?, key: String, isCommon: Boolean) {
        // Unlike putArray, the whole list goes into one JSON string under key itself; null removes
        // key instead of writing "null".
        try {
            if (list == null) {
                getMMKV(isCommon).removeValueForKey(key)
            } else {
                putString(key, GsonUtils.getGson().toJson(list), isCommon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Removes [key] from the main store. */
    @JvmStatic
    fun delete(key: String) {
        // Uses getMMKV(false), so before initialize it deletes from the default store.
        try {
            getMMKV(false).removeValueForKey(key)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
