/*
 * Orders noise mixes with free ones first; two mixes of equal free status compare equal, so stable
 * sorts keep their order.
 */
package com.health.sleeptracker.ui.sleep.noise

import com.health.sleeptracker.network.entity.resp.NoiseMixed

class MixedFreeComparator : Comparator<NoiseMixed> {
        override fun compare(mixed1: NoiseMixed, mixed2: NoiseMixed): Int {
            val aFree = if (mixed1.isFree()) 0 else 1
            val bFree = if (mixed2.isFree()) 0 else 1
            return compareValues(aFree, bFree)
        }
    }
