package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner

/** An [adInfo] holder class for matching entries in an Object collection. */
internal class AdInfoMatcher(
    private val adInfo: OMAdInfoInner,
    private val mode: Int
) : (Any?) -> Boolean {

    /**
     * Mode 1 expects CachedAdWorker.Entry elements and matches by id; every other mode expects
     * Pair elements and compares the second value by equality.
     */
    override fun invoke(it: Any?): Boolean {
        return when (mode) {
            0 -> (it as Pair<*, *>).second == adInfo
            1 -> (it as CachedAdWorker.Entry).id == adInfo.unitId
            2 -> (it as Pair<*, *>).second == adInfo
            else -> (it as Pair<*, *>).second == adInfo
        }
    }
}
