/*
 * One-method contract: implementers return a boolean from isSortFree.
 */
package com.health.sleeptracker.model

interface BaseSortBean {
    fun isSortFree(): Boolean
}
