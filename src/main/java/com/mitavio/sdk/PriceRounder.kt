package com.mitavio.sdk

import java.math.BigDecimal
import java.math.RoundingMode

/** Bid prices compared at cent precision: 1.239 and 1.231 are the same floor, 1.23. */
object PriceRounder {
    @JvmStatic
    fun roundFloorPrice(price: Double): Double =
        if (price.isNaN() || price.isInfinite()) 0.0
        else BigDecimal.valueOf(price).setScale(2, RoundingMode.FLOOR).toDouble()
}
