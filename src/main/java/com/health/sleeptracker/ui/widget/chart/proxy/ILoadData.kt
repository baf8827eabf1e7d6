/*
 * Member-less marker interface implemented by the two data loaders.
 */
package com.health.sleeptracker.ui.widget.chart.proxy

interface ILoadData {
}
