/*
 * Data class whose equality and hash depend on eventType alone; lint checks the argument against
 * the IntDef.
 */
package com.health.sleeptracker.event

data class AdStatusRefresh(@AdRefreshType val eventType: Int)
