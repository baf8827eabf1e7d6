package com.mitavio.sdk

import kotlin.jvm.internal.Ref

/** Stores the highest ecpm known to [EmptyAdapter2] in [ecpm]. */
internal class MaxEcpmCalculator private constructor(
    private val ecpm: Ref.DoubleRef,
    private val scanRecords: Boolean
) : () -> Unit {

    /**
     * The two-argument form scans the records; the form with the extra flag asks getMaxValue(null)
     * instead.
     */
    constructor(ecpm: Ref.DoubleRef, owner: CachedAdWorker<*>) : this(ecpm, true)

    constructor(ecpm: Ref.DoubleRef, owner: CachedAdWorker<*>, flag: Boolean) : this(ecpm, false)

    override fun invoke() {
        if (scanRecords) {
            // Records in state 5 are left out.
            val active = synchronized(EmptyAdapter2.INSTANCE) { EmptyAdapter2.INSTANCE.records.filter { it.format != 5 } }
            // Gives 0.0 when no record is left.
            ecpm.element = active.maxByOrNull { it.ecpm }?.ecpm ?: 0.0
        } else {
            ecpm.element = EmptyAdapter2.INSTANCE.getMaxValue(null)
        }
    }
}
