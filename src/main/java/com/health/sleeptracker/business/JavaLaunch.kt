package com.health.sleeptracker.business

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.R
import com.health.sleeptracker.business.achieve.dialog.AchieveGetDialog
import com.health.sleeptracker.business.animal.widget.StarAnimalView
import com.health.sleeptracker.business.animal.widget.refreshStarAnimal
import com.health.sleeptracker.business.plan.ui.task.TaskMusicDialog
import com.health.sleeptracker.business.plan.ui.task.TaskWakeUpDialog
import com.health.sleeptracker.databinding.DialogAchieveGetBinding
import com.health.sleeptracker.databinding.DialogSleepAdUnlockBinding
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.pay.ui.SleepAdUnlockDialog
import com.health.sleeptracker.pay.ui.updatePriceText
import com.health.sleeptracker.ui.sleep.monitor.DevelopingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Coroutine starts for the Java handlers of business and pay (Java cannot write suspend
 * blocks): each runs one piece of page work in the owner's lifecycle scope, so it ends with the
 * owner.
 */
object JavaLaunch {

    /** Runs [task] on the main thread in [owner]'s scope. */
    @JvmStatic
    fun onMain(owner: LifecycleOwner, task: Runnable): Job =
        owner.lifecycleScope.launch(Dispatchers.Main) { task.run() }

    /** Saves the wake-up task as done ([success]) or missed, then closes the dialog. */
    @JvmStatic
    fun saveWakeUpTask(dialog: TaskWakeUpDialog, success: Boolean): Job =
        dialog.lifecycleScope.launch(Dispatchers.IO) {
            dialog.saveStatusAndDismiss(if (success) TaskStatus.Success else TaskStatus.Fail)
        }

    /** Plays the task dialog's track ([TaskMusicDialog.loadAndPlay]). */
    @JvmStatic
    fun playTaskMusic(dialog: TaskMusicDialog, music: MusicData): Job =
        dialog.lifecycleScope.launch(Dispatchers.IO) { dialog.loadAndPlay(music) }

    /** Shows the unlock dialog's product price and period. */
    @JvmStatic
    fun showSleepAdPrice(dialog: SleepAdUnlockDialog, binding: DialogSleepAdUnlockBinding): Job =
        dialog.lifecycleScope.launch(Dispatchers.Main) { dialog.updatePriceText(binding) }

    /** Runs the achievement dialog's badge animation. */
    @JvmStatic
    fun showAchieveAnim(dialog: AchieveGetDialog, binding: DialogAchieveGetBinding): Job =
        dialog.lifecycleScope.launch { dialog.showAnim(binding) }

    /** Reloads the star-animal card for [source]. */
    @JvmStatic
    fun refreshStarAnimal(activity: AppCompatActivity, view: StarAnimalView, source: StarAnimalView.Source): Job =
        activity.lifecycleScope.launch(Dispatchers.IO) { view.refreshStarAnimal(source) }

    /**
     * Starts sleep monitoring from an achievement card: the monitor on Android Q and later with
     * Play services, the "in development" page otherwise.
     */
    @JvmStatic
    fun startSleepMonitor(context: Context) {
        val activity = context as? AppCompatActivity ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != 0
        ) {
            DevelopingActivity.start(context, context.getString(R.string.sleep_monitoring_developing))
        } else {
            SleepMonitorActivity.handleStart(activity, SleepMonitorActivity.OpenFrom.Achieve)
        }
    }
}
