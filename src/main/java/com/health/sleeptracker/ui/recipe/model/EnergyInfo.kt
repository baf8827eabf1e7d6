/*
 * Plain data holder for a name, color id, proportion and weight.
 */
package com.health.sleeptracker.ui.recipe.model

data class EnergyInfo(var name: String, var colorId: Int, var proportion: String, var weight: String)
