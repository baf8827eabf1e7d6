/*
 * Member-less marker interface implemented by the bar and line drawers.
 */
package com.health.sleeptracker.ui.widget.chart.proxy

interface ICharDraw {
}
