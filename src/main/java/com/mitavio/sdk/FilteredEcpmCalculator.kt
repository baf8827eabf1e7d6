/*
 * Reads the shared records of EmptyAdapter2 under its lock and writes into ecpm the best ecpm
 * among records that do not belong to the given network, app key and ad id. The five-argument
 * constructor also drops records with format 5, while the six-argument one keeps them.
 */
package com.mitavio.sdk

import kotlin.jvm.internal.Ref

/** Stores in [ecpm] the highest ecpm among the records of other ad units. */
internal class FilteredEcpmCalculator private constructor(
    private val ecpm: Ref.DoubleRef,
    private val networkName: String?,
    private val appKey: String?,
    private val adId: String?,
    private val skipInactive: Boolean
) : () -> Unit {

    constructor(
        ecpm: Ref.DoubleRef,
        networkName: String?,
        appKey: String?,
        adId: String?,
        owner: CachedAdWorker<*>
    ) : this(ecpm, networkName, appKey, adId, true)

    constructor(
        ecpm: Ref.DoubleRef,
        networkName: String?,
        appKey: String?,
        adId: String?,
        owner: CachedAdWorker<*>,
        flag: Boolean
    ) : this(ecpm, networkName, appKey, adId, false)

    override fun invoke() {
        val pManager = EmptyAdapter2.INSTANCE
        // This is the key of the own unit: "a", "k" and "1" give "ak1", and any record that builds
        // the same string is excluded.
        val e = networkName!! + appKey!! + adId
        val sorted = synchronized(pManager) {
            pManager.records.filter {
                "${it.networkName}${it.appKey}${it.adId}" != e && (!skipInactive || it.format != 5)
            }
        }
        // When no record remains, the result is 0.0.
        ecpm.element = sorted.maxByOrNull { it.ecpm }?.ecpm ?: 0.0
    }
}
