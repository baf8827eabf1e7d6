/*
 * Holds a constellation's index (1 to 12) and whether it is selected. The label is looked up again
 * from string resources on each read. The adapter uses the index for dates and icons, and the
 * dialog sets isSelect when it builds the list.
 */
package com.health.sleeptracker.ui.horoscope

import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes

class ConstellationBean(val index: Int, var isSelect: Boolean) {

    val label: String
        get() = when (index) {
            1 -> R.string.constellation_aries.getStringRes()
            2 -> R.string.constellation_taurus.getStringRes()
            3 -> R.string.constellation_gemini.getStringRes()
            4 -> R.string.constellation_cancer.getStringRes()
            5 -> R.string.constellation_leo.getStringRes()
            6 -> R.string.constellation_virgo.getStringRes()
            7 -> R.string.constellation_libra.getStringRes()
            8 -> R.string.constellation_scorpio.getStringRes()
            9 -> R.string.constellation_sagittarius.getStringRes()
            10 -> R.string.constellation_capricorn.getStringRes()
            11 -> R.string.constellation_aquarius.getStringRes()
            else -> R.string.constellation_pisces.getStringRes()
        }

    /**
     * Two beans are equal only when both index and isSelect match, so changing isSelect changes
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConstellationBean) return false
        if (index != other.index) return false
        return isSelect == other.isSelect
    }

    override fun hashCode(): Int {
        var result = index.hashCode()
        // Combines the two fields as 31 × hash(index) + hash(isSelect).
        result = 31 * result + isSelect.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConstellationBean(index=$index, isSelect=$isSelect)"
    }
}
