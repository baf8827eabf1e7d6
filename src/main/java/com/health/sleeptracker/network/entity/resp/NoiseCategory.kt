/*
 * Fixed noise filters: ALL uses id 0 and MIXES uses id -1000.
 */
package com.health.sleeptracker.network.entity.resp

import com.health.sleeptracker.R

enum class NoiseCategory(val id: Int, val strId: Int) {
    ALL(0, R.string.filter_all),
    MIXES(-1000, R.string.mixes)
}
