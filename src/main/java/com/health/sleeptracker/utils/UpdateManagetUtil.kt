package com.health.sleeptracker.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * In-app update through Google Play: [startUpdate] checks for an update and starts the flow of
 * [updateType] (1 immediate, 0 flexible); a flexible update is installed once downloaded (see
 * [UpdateInstallListener]).
 */
class UpdateManagetUtil(private val activity: AppCompatActivity) {

    @JvmField
    var appUpdateManager: AppUpdateManager? = null

    @JvmField
    var installListener: UpdateInstallListener? = null

    /** When the last "downloaded" callback was handled (repeated callbacks are dropped). */
    @JvmField
    var lastInstallTime = 0L

    fun startUpdate(updateType: Int, requestCode: Int) {
        val manager = try {
            AppUpdateManagerFactory.create(activity)
        } catch (e: Exception) {
            logError("checkUpdate gp unavailable: ${e.message}")
            return
        }
        appUpdateManager = manager
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(updateType)) {
                logError("checkUpdate gp no update of type $updateType")
                return@addOnSuccessListener
            }
            if (updateType == 0) {
                val listener = UpdateInstallListener(this, manager)
                installListener = listener
                manager.registerListener(listener)
            }
            try {
                manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(updateType), requestCode)
            } catch (e: Exception) {
                logError("checkUpdate gp start failed: ${e.message}")
            }
        }.addOnFailureListener {
            logError("checkUpdate gp info failed: ${it.message}")
        }
    }

    companion object {
        @JvmField
        var debugFlag = 0

        /** Opens the store page of [packageName] (this app when null): the market app, else the web page. */
        @JvmStatic
        fun openStore(activity: AppCompatActivity, packageName: String?) {
            val pkg = packageName ?: activity.packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
            } catch (e: ActivityNotFoundException) {
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
                    )
                } catch (ignored: ActivityNotFoundException) {
                }
            }
        }
    }
}
