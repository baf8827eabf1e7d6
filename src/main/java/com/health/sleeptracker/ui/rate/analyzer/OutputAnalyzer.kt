/*
 * Holds two mutable integer result codes in one companion object shared by the whole process.
 */
package com.health.sleeptracker.ui.rate.analyzer

class OutputAnalyzer {
    companion object {
        var ACTION_RESULT_COUNT: Int = 1
        var ACTION_RESULT_NOT_DETECT: Int = 4
    }
}
