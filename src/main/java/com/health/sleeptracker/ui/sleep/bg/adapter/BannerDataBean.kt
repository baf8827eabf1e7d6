/*
 * Pairs an optional material with its view type; 1 selects the full item layout.
 */
package com.health.sleeptracker.ui.sleep.bg.adapter

import com.health.sleeptracker.dp.table.SleepMaterialEntity

data class BannerDataBean(
    val bean: SleepMaterialEntity?,
    val viewType: Int
)
