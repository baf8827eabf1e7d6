/*
 * Implements Report.ReportCallback with an empty body and keeps the CustomApp it is given.
 */
package com.health.sleeptracker.track

import com.health.sleeptracker.CustomApp
import com.report.Report

class AppReportCallback(val app: CustomApp): Report.ReportCallback {

}
