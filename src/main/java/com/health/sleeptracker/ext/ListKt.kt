@file:JvmName("ListKt")

package com.health.sleeptracker.ext

import com.health.sleeptracker.model.BaseSortBean

/**
 * Reorder [list]:
 * - Items with `isSortFree()` true come first, in their original order.
 * - After every [maxCount] of them, the first item with `isSortFree()` false
 *   that is not yet in the result is inserted.
 * - All remaining items are appended afterwards, free ones first, skipping duplicates.
 * Returns at most `list.size` items.
 */
fun pickBalancedSample(maxCount: Int, list: List<BaseSortBean>): ArrayList<BaseSortBean> {
    // Example, maxCount 2 with F1 F2 F3 P1 P2 (F free, P paid): F1 F2 P1 F3 P2.
    val results = ArrayList<BaseSortBean>()
    val n = list.size

    val free = list.filter { it.isSortFree() }
    val paid = list.filter { !it.isSortFree() }

    // Take free items, inserting one paid item after every maxCount of them
    var count = 0
    for (item in free) {
        if (results.size >= n) break
        results.add(item)
        count++
        if (count == maxCount) {
            if (results.size < n) {
                // contains uses equals, so equal paid items are taken once and the result can be
                // shorter than n.
                val extra = paid.firstOrNull { !results.contains(it) }
                if (extra != null) results.add(extra)
            }
            count = 0
        }
    }

    // If we don't have n yet, append the remaining items
    if (results.size < n) {
        // Fill remaining from the rest preserving original order, skipping duplicates
        // Free items first, then paid items
        for (item in free) {
            if (results.size >= n) break
            if (!results.contains(item)) results.add(item)
        }
        for (item in paid) {
            if (results.size >= n) break
            if (!results.contains(item)) results.add(item)
        }
    }

    return results
}

/** [pickBalancedSample] of this list. */
@JvmName("pickBalancedSampleOf")
fun List<BaseSortBean>.pickBalancedSample(maxCount: Int): ArrayList<BaseSortBean> =
    pickBalancedSample(maxCount, this)
