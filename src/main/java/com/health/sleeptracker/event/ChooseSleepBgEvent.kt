/*
 * Pairs a nullable material with a selection flag; a null material is allowed.
 */
package com.health.sleeptracker.event

import com.health.sleeptracker.dp.table.SleepMaterialEntity

class ChooseSleepBgEvent(val material: SleepMaterialEntity?, val isSelected: Boolean)
