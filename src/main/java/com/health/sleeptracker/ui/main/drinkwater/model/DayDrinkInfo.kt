/*
 * Holds one day's cup and capacity totals; only target can change after construction.
 */
package com.health.sleeptracker.ui.main.drinkwater.model

class DayDrinkInfo(val date: String, val totalCups: Int, val totalCapacity: Float, var target: Float)
