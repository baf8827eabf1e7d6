/*
 * Shows a dialog that the back key cannot dismiss and that reports a show event when its source is
 * "HeartRate". Its icon and message text each get a debounced CameraPermissionClickListener built
 * from this dialog with index 0 for the icon and 1 for the text. The binding is created in
 * onCreateView, and onViewCreated relies on it to attach the clicks.
 */
package com.health.sleeptracker.ui.rate.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.DialogCameraPermissionBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.ui.rate.CameraPermissionAction
import com.health.sleeptracker.ui.rate.HeartRateActivityAction
import com.ui.basers.setDebouncedClickListener
import permission.CameraPermissionClickListener

class CameraPermissionDialog : BaseDialogFragment() {
    /**
     * Set in onCreateView and read with a null-safe run in onViewCreated, so nothing is wired if
     * the view was never inflated.
     */
    private var binding: DialogCameraPermissionBinding? = null

    var source: String? = null
    var allowHandler: CameraPermissionAction? = null
    var denyHandler: HeartRateActivityAction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCameraPermissionBinding.inflate(inflater, container, false)
        isCancelable = false  // 禁止返回键取消
        return binding!!.rootLayout
    }

    override fun onViewCreated(view: Bundle?) {
        binding?.run {
            // Any other source, including null, skips the report.
            if (source == "HeartRate"){
                EventReport.reportEventToAll("HR_CameraPermissionGuid_Show")
            }

            permissionIcon.setDebouncedClickListener(CameraPermissionClickListener(this@CameraPermissionDialog, 0))
            messageText.setDebouncedClickListener(CameraPermissionClickListener(this@CameraPermissionDialog, 1))
        }
    }

    companion object
}
