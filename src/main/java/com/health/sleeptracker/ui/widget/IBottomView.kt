/*
 * Contract for a view that can be hidden, shown, reset and updated.
 */
package com.health.sleeptracker.ui.widget

interface IBottomView {
    fun hide()
    fun show()
    fun reset()
    fun update()
}
