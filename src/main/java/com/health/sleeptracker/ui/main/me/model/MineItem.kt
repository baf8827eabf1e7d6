package com.health.sleeptracker.ui.main.me.model

/**
 * name is a string resource id and resId a drawable resource id. An empty hint hides the hint
 * view.
 */
class MineItem(
    var name: Int,
    var resId: Int,
    var isShowRed: Boolean = false,
    var hint: String = "",
    var nameExtended: String? = null
)
