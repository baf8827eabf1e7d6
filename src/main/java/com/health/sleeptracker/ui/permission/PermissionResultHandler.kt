/*
 * Routes the callbacks of PermissionManagerActivity through one class, choosing the action from
 * the integer kind fixed at construction. Each instance is used as a function of one argument, and
 * invoke casts that argument according to kind. Kind 0 expects a List<PermissionInfo>, kinds 1 to
 * 3 expect a PermissionInfo, and any other kind ignores its argument and finishes the activity.
 */
package com.health.sleeptracker.ui.permission

import android.os.Build
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.utils.PermissionUtils
import com.hjq.permissions.XXPermissions

/**
 * Observer and click handler of [PermissionManagerActivity].
 *
 * [kind] tells [invoke] what its argument is and what to do with it.
 */
internal class PermissionResultHandler(
    private val activity: PermissionManagerActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            // new permission list: replace the adapter data
            0 -> {
                val list = o as List<PermissionInfo>?
                val adapter = activity.adapter
                // A null list throws here. Otherwise the list is copied into a new ArrayList
                // before it goes to setDiffNewData.
                adapter.setDiffNewData(ArrayList(list!!), null)
            }

            // one permission changed: refresh its rows
            1 -> {
                val permissionInfo = o as PermissionInfo
                val adapter = activity.adapter
                adapter.data.forEachIndexed { index, item ->
                    if (item.name == permissionInfo.name) {
                        // Adapter positions are one higher when a header exists, so data index 2
                        // becomes position 3. Every row with a matching name is refreshed, not
                        // only the first.
                        adapter.notifyItemChanged(index + if (adapter.hasHeaderLayout()) 1 else 0)
                    }
                }
            }

            // open the system settings page of the permission
            2 -> {
                val permissionInfo = o as PermissionInfo
                XXPermissions.startPermissionActivity(activity, *permissionInfo.permissions)
            }

            // item click
            3 -> {
                val permissionInfo = o as PermissionInfo
                when {
                    // On API 33 (TIRAMISU) and above, NoticeAllow skips this branch and falls to
                    // the runtime request in else.
                    permissionInfo.name == "NoticeAllow" && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                        NotificationUtils.openNotificationSettings(activity, null)
                    }

                    permissionInfo.name == "IgnoreBattery" -> {
                        activity.startActivity(PermissionUtils.ignoreBatteryIntent(activity))
                    }

                    permissionInfo.name == "FullScreen" -> {
                        activity.startActivity(PermissionUtils.fullScreenIntent(activity))
                    }

                    else -> {
                        XXPermissions.with(activity)
                            .permission(*permissionInfo.permissions)
                            .request(PermissionGrantCallback(permissionInfo, activity))
                    }
                }
            }

            // back button click
            else -> {
                // Any kind outside 0 to 3 ends up here.
                activity.finish()
            }
        }
    }
}
