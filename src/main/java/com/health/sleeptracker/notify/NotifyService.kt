/*
 * Has two entry points. The job scheduler calls onStartJob each period, which starts a push pass
 * and runs NotifyServiceOnStartJob in a coroutine before ending the job. Notification buttons call
 * onStartCommand with a "key_action" code, and the service stops itself for that start. All
 * coroutines share one main-thread scope that onDestroy cancels. The buttons' cancel and snooze
 * remove the notification whose id is the push type's notifyId times 1000.
 */
package com.health.sleeptracker.notify

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.service.WorkService
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.ui.sleep.alarm.AlarmSoundPlay
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Periodic job that drives the local push queues, and target of the notification buttons
 * (started with an int "key_action"):
 * 0 heart-rate "later", 1 pressure "OK", 2 sugar "OK" (these dismiss their notification),
 * 3 wake-up and 4 going-to-bed "remind me later" (dismiss, stop vibrating and let the alarm
 * push come back after the delay set by the user).
 * Needs android.permission.BIND_JOB_SERVICE in the manifest.
 */
class NotifyService : WorkService() {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        scope.launch {
            try {
                // Runs on every creation, whether a job or a button started the service; a failure
                // is only logged.
                NotifyServiceOnCreateUpdate(this@NotifyService).run()
            } catch (e: Exception) {
                logDebugWithTag("update push failed: ${e.message}", TAG)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra gives -1, which falls to the else branch and runs an
        // alarm push pass.
        val action = intent?.getIntExtra("key_action", -1) ?: -1
        logDebugWithTag("key_action $action", TAG)
        when (action) {
            0 -> cancel(PushType.SLEEP_HEART_RATE)
            1 -> cancel(PushType.SLEEP_PRESSURE)
            2 -> cancel(PushType.SLEEP_SUGAR)
            3 -> snooze(PushType.SLEEP_WAKEUP)
            4 -> snooze(PushType.SLEEP_GOINGTOBED)
            else -> PushControl.handlePush(this, PushSource.ActionAlarm)
        }
        // stopSelf(startId) stops only when no newer start has arrived; START_NOT_STICKY keeps a
        // killed service from being restarted.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        // handlePush returns at once and skips the pass when one is already running.
        PushControl.handlePush(this, PushSource.Work)
        scope.launch {
            NotifyServiceOnStartJob().run()
            jobFinished(params, false)
        }
        // True tells the scheduler work is still running; jobFinished(params, false) ends it
        // without asking for a retry.
        return true
    }

    /**
     * True asks the scheduler to retry when the system stops the job early.
     */
    override fun onStopJob(params: JobParameters?): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Pending coroutines stop here, so a job cut short never calls jobFinished.
        scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }

    private fun cancel(type: PushType) {
        // Example: notifyId 5 gives notification id 5000.
        NotificationManagerCompat.from(this).cancel(type.notifyId * 1000)
        NotificationHelper.onNotificationRemoved(type.notifyId * 1000)
    }

    private fun snooze(type: PushType) {
        cancel(type)
        AlarmSoundPlay.stop()
        // Records now as that type's wait start; when getImpl returns null, only the cancel and
        // the sound stop happen.
        InPushControl.getImpl(type)?.setWaitPushTime(System.currentTimeMillis())
    }

    companion object {
        private const val TAG = "NotifyService"
        /**
         * This fixed id is how an existing schedule is recognised.
         */
        private const val JOB_ID = 10086

        /** Schedules the periodic push job (every 15 minutes, the shortest period allowed). */
        @JvmStatic
        fun startScheduler(context: Context) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler ?: return
            // An already pending job is left as is, so repeated app starts do not restart the
            // period.
            if (scheduler.allPendingJobs.any { it.id == JOB_ID }) return
            // NETWORK_TYPE_NONE sets no network condition; setPersisted(false) drops the job on
            // reboot until startScheduler runs again.
            val job = JobInfo.Builder(JOB_ID, ComponentName(context, NotifyService::class.java))
                .setPeriodic(TimeUnit.MINUTES.toMillis(15))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                .setPersisted(false)
                .build()
            val result = scheduler.schedule(job)
            // The result is only logged; a failed schedule is not retried here.
            logDebugWithTag("startScheduler result $result", TAG)
        }
    }
}
