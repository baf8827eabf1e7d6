/*
 * Holds a cache map with untyped keys and values, iterated in insertion order.
 */
package com.health.sleeptracker.ui.main.report.viewmodel

import com.health.sleeptracker.ui.base.BaseViewModel

class DayReportViewModel: BaseViewModel() {
    val cache: LinkedHashMap<Any, Any> = linkedMapOf()
}
