package com.health.sleeptracker.ui.record.fragment

import com.health.sleeptracker.model.SleepRecordPlayBean

/**
 * Predicate used by the record page's day-header toggle (RecordMergeAction). kind 12: [target] is
 * the records of one day, and a record matches when it has the uri of one of them (so the whole
 * day leaves the selection).
 */
class RecordFragmentFunction(private val target: Any, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p: Any?): Boolean {
        val record = p as SleepRecordPlayBean
        return when (kind) {
            12 -> (target as List<*>).any { (it as SleepRecordPlayBean).uri == record.uri }
            else -> false
        }
    }
}
