/*
 * Decides, by mode, whether a reminder may go ahead on permission grounds, and sends the answer to
 * the shared UiActionHandler. Mode 0 checks the exact-alarm permission on Android 12 (S) and
 * later. When it is granted, or on older versions, it calls onResult(true). Otherwise it shows a
 * PermissionAlarmDialog and routes that dialog's result and dismiss events back into the same
 * handler. Every other mode only calls onResult(false) when notifications are off, and does
 * nothing while they are on.
 */
package com.health.sleeptracker.ui.widget

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.action3.ActionDispatcher
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.dialog.PermissionAlarmDialog
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class AlarmPermissionCallback(
    private val remindView: RemindView,
    private val onResult:UiActionHandler,
    private  val mode: Int
) : () ->  Any {
    override fun invoke(): Any {
        when(mode){
            0->{
                // In mode 0 the method returns the value of this if expression: what onResult
                // gives back, or the dialog itself from apply. Other modes fall through to Unit.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(XXPermissions.isGranted(remindView.context, Permission.SCHEDULE_EXACT_ALARM)) {
                        onResult.invoke(true)
                    }else{
                        // Picks the string resource that names the feature in the dialog. Any type
                        // other than Rate, Pressure or Sugar falls back to the sleep-tracker
                        // string.
                        val content = when (remindView.remindType) {
                            ArticlesType.Rate -> {
                                R.string.Function_Heart_Rate
                            }

                            ArticlesType.Pressure -> {
                                R.string.Function_Pressure
                            }

                            ArticlesType.Sugar -> {
                                R.string.Function_Blood_Sugar
                            }
                            else->{
                                R.string.Function_Sleep_Tracker
                            }
                        }
                        PermissionAlarmDialog(content).apply {
                            // Both callbacks wrap the same onResult, so the grant, deny or dismiss
                            // outcome reaches the handler that asked.
                            resultCallback = DispatchingLambda(onResult, 28)
                            dismissCallback = ActionDispatcher(onResult, this, 20)
                            // Assumes the current top activity is an AppCompatActivity, because
                            // its support fragment manager hosts the dialog.
                            showIfNotAdded((CtxActivityManger.topActivity as AppCompatActivity).supportFragmentManager)
                        }
                    }
                }else{
                    onResult.invoke(true)
                }
            }
            // Mode 1 and the else branch behave the same.
            1->{
                if(!NotificationUtils.areNotificationsActive(remindView.context)){
                    onResult.invoke(false)
                }
            }
            else->{
                if(!NotificationUtils.areNotificationsActive(remindView.context)){
                    onResult.invoke(false)
                }
            }
        }
        // Reached by every mode except 0.
        return Unit
    }

}
