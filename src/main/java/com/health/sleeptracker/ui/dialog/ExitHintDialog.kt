/*
 * Two-button dialog with a native ad slot at placement "exit_app". It can only be built through
 * newInstance, which sets onConfirm on the instance rather than in the arguments. An instance the
 * system recreates therefore has a null onConfirm, and subTitle then only dismisses. onCreateView
 * must run before initView, which reads the lateinit binding.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.DialogExitHintBinding
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class ExitHintDialog private constructor() : BaseDialogFragment() {

    /**
     * Null unless passed to newInstance; the ?.invoke in the subTitle handler then does nothing.
     */
    @JvmField var onConfirm: (() -> Unit)? = null

    lateinit var mViewBind: DialogExitHintBinding

    companion object {
        fun newInstance(
            onConfirm: (() -> Unit)? = null
        ): ExitHintDialog {
            return ExitHintDialog().apply {
                this.onConfirm = onConfirm
            }

        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, ignoring the inflater and
     * container passed in.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) =
        DialogExitHintBinding.inflate(layoutInflater).also { mViewBind = it }.root


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.apply {
            message.setDebouncedClickListener {
                dismiss()
            }

            // subTitle is the confirm action: dismiss first, then run onConfirm. message only
            // dismisses.
            subTitle.setDebouncedClickListener {
                dismiss()
                onConfirm?.invoke()
            }

            nativePlaceholder.apply {
                NewBarUtils.fitNavigationBarWithMargin(root, 0, 0)
                // The placeholder's background view is filled with the textGray color before the
                // ad is requested.
                background.setBackgroundColor(getColor(R.color.textGray))
                // The ad goes into adContainer. The lambda hides the whole placeholder root, while
                // onClose and onShown hide only adView, leaving the rest of the placeholder in
                // place.
                AdControl.showNative(
                    adContainer,
                    NativeType.Native1,
                    "exit_app",
                    { nativePlaceholder.root.visibility = View.GONE },
                    object : SimpleAdShowCallBack() {
                        override fun onClose() {
                            nativePlaceholder.adView.visibility = View.GONE
                        }

                        override fun onShown(
                            platform: Platform?,
                            placement: String?,
                            value: Double,
                            isBidding: Boolean,
                            adType: ADType?
                        ) {
                            nativePlaceholder.adView.visibility = View.GONE
                        }
                    })

            }

        }
    }
}
