/*
 * Runs a bid round over the loader's adx units that have no ad queued for its placement yet,
 * loading each one concurrently and returning the highest-priced result. Each unit waits a random
 * 50–99 ms, registers a JobDelegate in bidJobs and creates an ad with price -1.0 whose
 * WaterfallBidListener holds the continuation, so that listener alone resumes it. A unit that does
 * not resume within 5000 ms yields null.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class BidCollector(private val loader: AdLoaderWorker<*>) {
    suspend fun collect(): Pair<Double, String>? {
        // Matching is by unitId; if every unit is already queued, results are empty and collect
        // returns null.
        val newUnits = loader.adxAds.filter { unit ->
            loader.manager.getAdQueue(loader.placementId).none {
                it.adInfo.unitId == unit.unitId
            }
        }

        val results = coroutineScope {
            newUnits.map { unit ->
                async(Dispatchers.IO + NonCancellable) {
                    withTimeoutOrNull(5000L) {
                        delay(Random.nextLong(50, 100))
                        suspendCancellableCoroutine { cont ->
                            val completed = Ref.BooleanRef()
                            val instance = UnitSupplier()
                            loader.bidJobs.add(AdLoaderWorker.JobDelegate(unit.unitId))
                            val adBean = Ref.ObjectRef<BaseAdInstance>()
                            val instLoader = loader.loader.createAd(
                                unit,
                                -1.0,
                                WaterfallBidListener(loader, completed, instance, unit, cont, adBean)
                            )
                            // The listener got adBean empty; it is filled here, after createAd
                            // returns and before initPlatform starts the load.
                            adBean.element = instLoader
                            instLoader.initPlatform()
                        }
                    }
                }
            }.awaitAll()
        }

        // Highest price wins; a missing result counts as -1.0
        return results.maxByOrNull { it?.first ?: -1.0 }
    }
}
