/*
 * Holds a single page number in a field named page_no.
 */
package com.health.sleeptracker.network.entity.req

data class RecipeReq(
    val page_no: Int
)
