/*
 * Predicate that matches loader jobs whose unitId equals the wrapped ad info's unitId.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner

internal class AdIdMatcher(private val adInfo: OMAdInfoInner) : (AdLoaderWorker.JobDelegate<Unit>) -> Boolean {
    override fun invoke(job: AdLoaderWorker.JobDelegate<Unit>): Boolean {
        return job.unitId == adInfo.unitId
    }
}
