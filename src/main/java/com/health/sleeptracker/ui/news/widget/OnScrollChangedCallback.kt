/*
 * Single-method hook that NewsWebView calls on each scroll change, usable as a lambda.
 */
package com.health.sleeptracker.ui.news.widget

fun interface OnScrollChangedCallback {
    fun onScrolled()
}
