/*
 * Handles both buttons of the camera permission dialog. A click event is reported only when the
 * dialog's source is HeartRate; the matching optional handler then runs and the dialog is
 * dismissed.
 */
package permission

import android.view.View
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.rate.dialog.CameraPermissionDialog

// kind 0 handles the reject button, any other value the allow button
class CameraPermissionClickListener(
    val dialog: CameraPermissionDialog,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                if (dialog.source == "HeartRate") {
                    EventReport.reportEventToAll("HR_CameraPermissionGuid_Reject_Click")
                }
                // The handler runs before dismiss, so the dialog is still showing when it runs; a
                // null handler only dismisses.
                dialog.denyHandler?.invoke()
                dialog.dismiss()
            }

            else -> {
                if (dialog.source == "HeartRate") {
                    EventReport.reportEventToAll("HR_CameraPermissionGuid_Allow_Click")
                }
                dialog.allowHandler?.invoke()
                dialog.dismiss()
            }
        }
    }
}
