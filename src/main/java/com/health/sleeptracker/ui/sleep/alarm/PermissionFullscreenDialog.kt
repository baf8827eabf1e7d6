/*
 * Bottom sheet with a close view and an info view, each bound to PermissionFullscreenClickHandler
 * with its own index. It closes itself on resume once full-screen intents are allowed.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.health.sleeptracker.databinding.DialogPermissionFullscreenBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener

class PermissionFullscreenDialog : BaseBottomDialogFragment() {
    private lateinit var binding: DialogPermissionFullscreenBinding
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogPermissionFullscreenBinding.inflate(inflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.ivClose.setDebouncedClickListener(PermissionFullscreenClickHandler(this, 0))
        binding.tvInfo.setDebouncedClickListener(PermissionFullscreenClickHandler(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // canUseFullScreenIntent exists from API 34, and the && short-circuit keeps it uncalled
        // below that. On older versions the sheet never dismisses itself here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && requireContext().getSystemService(android.app.NotificationManager::class.java).canUseFullScreenIntent()
        ) {
            dismiss()
        }
    }
}
