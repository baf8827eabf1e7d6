/*
 * LruCache of bitmaps keyed by byte size, capped at maxSizeMb MiB of allocated bytes (sizeOf
 * returns allocationByteCount); getBitmap finds a close size through sizeMap, and entryRemoved
 * drops any key the cache removes, evicts or replaces.
 */
package com.health.sleeptracker.utils.capture.pool

import android.graphics.Bitmap
import android.util.LruCache
import com.health.sleeptracker.utils.logDebugWithTag
import java.util.TreeMap

/**
 * @Des lru实现 (at most maxSizeMb megabytes of bitmaps)
 *
 */
class LruBitmapPool(maxSizeMb: Int = 60) : LruCache<Int, Bitmap>(maxSizeMb * 1024 * 1024), BitmapPool {
    val tag = "LruBitmapPool"

    //排序匹配原则
    val sizeMap = TreeMap<Int, Bitmap?>()

    /**
     * Uses 4 bytes per pixel for ARGB_8888 and 2 otherwise; 100x100 ARGB_8888 needs 40000, so the
     * smallest key from 40000 to 80000 is taken out of the cache and returned.
     */
    fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        val bytesOfResourcePerPixel = if (config == Bitmap.Config.ARGB_8888) 4 else 2
        val size = width * height * bytesOfResourcePerPixel
        val key = sizeMap.ceilingKey(size)
        //NPE可能
        if (key != null && key <= size * 2) {
            // 把这个弄走
            val removed = remove(key)
            logDebugWithTag("get: 从复用池获取:$removed", tag)
            return removed
        }
        return null
    }

    override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Bitmap?, newValue: Bitmap?) {
        sizeMap.remove(key)
    }

    override fun sizeOf(key: Int, value: Bitmap): Int {
        return value.allocationByteCount
    }
}
