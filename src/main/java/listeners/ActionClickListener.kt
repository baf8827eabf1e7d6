package listeners

import android.view.View
import com.health.sleeptracker.network.entity.resp.VersionInfo
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.update.VersionManager
import com.health.sleeptracker.update.ui.VersionUpdateActivity

/**
 * Buttons of the version update screen: 0 "not now" (the version is not offered again outside
 * the Me page, see VersionManager.addCancelledVersion), 1 "update" (runs the update callback; the
 * screen stays for a full-force update).
 */
class ActionClickListener(
    private val versionInfo: VersionInfo,
    private val activity: VersionUpdateActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                EventReport.logEvent2("Update_Dialoge_Close_Click")
                VersionManager.addCancelledVersion(versionInfo)
                activity.finish()
            }
            else -> {
                EventReport.logEvent2("Update_Dialoge_Update_Click")
                VersionUpdateActivity.updateCallback?.onUpdate()
                if (!versionInfo.isFullForce) activity.finish()
            }
        }
    }
}
