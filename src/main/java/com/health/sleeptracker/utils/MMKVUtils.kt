package com.health.sleeptracker.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Every read and write catches and prints exceptions. Reads then return a fallback value instead
 * of throwing.
 */
object MMKVUtils {
    var mmkv: MMKV? = null
    var mmkvPath: String? = null

    fun getBoolean(key: String, defValue: Boolean = false, isCommon: Boolean = false): Boolean {
        return try {
            getMMKV(isCommon).decodeBool(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun getIntWithDefault(defValue: Int, key: String, isCommon: Boolean): Int {
        return try {
            getMMKV(isCommon).decodeInt(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun getInt(key: String, isCommon: Boolean): Int {
        return try {
            getMMKV(isCommon).decodeInt(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getLongWithDefault(defValue: Long, key: String, isCommon: Boolean): Long {
        return try {
            getMMKV(isCommon).decodeLong(key, defValue)
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    fun getLong(key: String, isCommon: Boolean): Long {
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
    fun getMMKV(isCommon: Boolean): MMKV {
        return if (mmkv == null || isCommon) {
            MMKV.defaultMMKV()
        } else {
            mmkv!!
        }
    }

    fun getStringWithDefault(key: String, defValue: String, isCommon: Boolean): String {
        return try {
            getMMKV(isCommon).decodeString(key) ?: defValue
        } catch (e: Exception) {
            e.printStackTrace()
            defValue
        }
    }

    fun getString(key: String, isCommon: Boolean): String? {
        return try {
            // Missing keys come back as "", not null, despite the nullable return type.
            getMMKV(isCommon).decodeString(key) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reopens only when the path changes. Repeated calls with the same path keep the current
     * instance.
     */
    fun initialize(path: String) {
        if (mmkv == null || path != mmkvPath) {
            mmkvPath = path
            mmkv = MMKV.mmkvWithID(path)
        }
    }

    fun getObject(key: String, type: TypeToken<*>, isCommon: Boolean, default: () -> Any?): Any? {
        try {
            // Blank JSON and parse failures both return default(), so default also acts as the
            // error fallback.
            val json = getMMKV(isCommon).decodeString(key, "")
            if (json.isNullOrBlank()) {
                return default()
            }
            return GsonUtils.getGson().fromJson(json, type.type)
        } catch (e: Exception) {
            e.printStackTrace()
            return default()
        }
    }

    /**
     * A list is stored one element per key plus a count. For example, key "a" with 3 items writes
     * "a0", "a1", "a2" as JSON and "a_array_index" = 3.
     */
    fun putArray(key: String, value: List<*>?, isCommon: Boolean) {
        try {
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
                // A null list is handled like an empty one, and the count is reset to 0.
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

    fun putObject(value: Any?, key: String, isCommon: Boolean) {
        try {
            val mmkv = getMMKV(isCommon)
            if (value == null) {
                // A null value goes to removeValueForKey(key) instead of being stored as JSON.
                mmkv.removeValueForKey(key)
            } else {
                putString(key, GsonUtils.getGson().toJson(value), isCommon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putBoolean(key: String, value: Boolean, isCommon: Boolean) {
        try {
            getMMKV(isCommon).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes no isCommon argument, so it uses the path instance once initialize() has run.
     */
    fun putDouble(value: Double, key: String) {
        try {
            getMMKV(false).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putInt(value: Int, key: String, isCommon: Boolean) {
        try {
            getMMKV(isCommon).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putLong(value: Long, key: String, isCommon: Boolean) {
        try {
            getMMKV(isCommon).encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun putString(key: String, value: String, isCommon: Boolean) {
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
    fun commitObject(value: Any?, key: String, isCommon: Boolean) {
        try {
            getMMKV(isCommon).encode(key, GsonUtils.getGson().toJson(value))
            getMMKV(isCommon).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
