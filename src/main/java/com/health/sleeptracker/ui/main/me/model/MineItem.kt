package com.health.sleeptracker.ui.main.me.model

/**
 * name is a string resource id and resId a drawable resource id. A null or empty hint hides the
 * hint view; nameExtended is an extra text shown next to the name (e.g. a count).
 */
class MineItem(
    var name: Int,
    var resId: Int,
    var isShowRed: Boolean = false,
    var hint: String? = "",
    var nameExtended: String? = null
) {
    /** Same flag as [isShowRed]. */
    var showRed: Boolean
        get() = isShowRed
        @JvmName("setShowRedFlag")
        set(value) {
            isShowRed = value
        }
}
