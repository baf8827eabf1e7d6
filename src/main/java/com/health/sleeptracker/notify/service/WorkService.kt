/*
 * Abstract JobService base with no members; subclasses supply the job callbacks.
 */
package com.health.sleeptracker.notify.service

import android.annotation.SuppressLint
import android.app.job.JobService

@SuppressLint("SpecifyJobSchedulerIdRange")
abstract class WorkService : JobService() {

}
