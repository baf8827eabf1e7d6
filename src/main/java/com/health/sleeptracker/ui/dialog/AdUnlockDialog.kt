/*
 * Shows a bottom sheet that offers two ways past locked content: open the subscribe screen or
 * watch one rewarded ad. setupViews reports a show event, asks AdControl to refresh reward ads,
 * reads placeId from the arguments and wires the three views. Each click handler reports its own
 * event with the openFrom value, then closes the sheet. The reward path hands placeId and the
 * callback made in setupViews to AdControl.showReward. That callback closes the sheet when a
 * result comes back.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.DialogAdUnlockBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.AdShowCallBack
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType

class AdUnlockDialog : BaseBottomDialogFragment() {

    private var binding: DialogAdUnlockBinding? = null

    /**
     * The caller sets this before showing; every event sent here carries its value under the key
     * "from".
     */
    var openFrom: OpenFrom = OpenFrom.Home
    /**
     * Filled in setupViews from the "placeId" argument, and left empty when there are no arguments
     * or no such key.
     */
    private var placeId: String = ""
    /**
     * Made once in setupViews. The null check keeps the same object if setupViews runs again.
     * unlockOnce reads it with !!, so setupViews must have run first.
     */
    private var adCallback: SimpleAdShowCallBack? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = DialogAdUnlockBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // 取消自动折叠，强制它保持展开状态
        shouldExpand = true
        EventReport.reportEvent(
            arrayOf("from" to openFrom.value), "UnlockContent_Popup_Show", false
        )
        // Asks for reward ads as soon as the sheet shows, before any tap, so one may be ready when
        // the user picks unlock.
        AdControl.refreshAd(ADType.REWARD, 2)
        placeId = arguments?.getString("placeId") ?: ""
        arguments?.getBoolean("isShowWait")
        if (adCallback==null){
            // Closes the sheet on any result, success or not. Shows a loading toast when the ad
            // starts.
            adCallback = object : SimpleAdShowCallBack() {
                override fun onResult(success: Boolean) {
                    this@AdUnlockDialog.dismiss()
                    this@AdUnlockDialog.dismiss()
                }

                override fun onShowStart() {
                    ToastUtils.showShort(R.string.loading_ad)
                }

                override fun onReward() {
                }
            }
        }
        binding?.let {
            binding!!.linearLayoutOne.setDebouncedClickListener { onSubscribeClicked() }
            binding!!.linearLayoutTwo.setDebouncedClickListener { unlockOnce() }
            binding!!.imageView.setDebouncedClickListener { onCloseClicked() }
        }
    }


    fun onCloseClicked() {
        EventReport.reportEvent(
            arrayOf("from" to openFrom.value), "UnlockContent_Popup_Close_Click", false
        )
        dismiss()

    }

    /**
     * Works only while the fragment has a context. With none, it neither reports nor closes.
     */
    fun onSubscribeClicked() {
        context?.let {
            EventReport.reportEvent(
                arrayOf("from" to openFrom.value), "UnlockContent_Popup_Subscribe_Click", false
            )
            CustomApp.flavor.openSubscribe(it, openFrom)
            dismiss()
        }
    }

    fun unlockOnce() {
        // requireActivity throws if the fragment is not attached.
        val activity = requireActivity()
        // The ad is shown only from an AppCompatActivity, but the sheet closes after the tap in
        // both cases.
        if (activity is AppCompatActivity) {
            EventReport.reportEvent(
                arrayOf("from" to openFrom.value), "UnlockContent_Popup_UnlockOnce_Click", false
            )
            AdControl.showReward(activity, placeId, adCallback!!)
        }
            dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the style takes effect.
        setStyle(STYLE_NORMAL, R.style.SelectorDialogStyle)
    }

    companion object {
        /**
         * The return type is the base class, and CustomApp.flavor decides which dialog comes back.
         * All five arguments are passed through as they are.
         */
        fun newInstance(
            placeId: String = "",
            isShowWait: Boolean = false,
            onComplete: (() -> Unit)? = null,
            callback: AdShowCallBack? = null,
            openFrom: OpenFrom
        ): BaseBottomDialogFragment {
            return CustomApp.flavor.createAdUnlockDialog(placeId, isShowWait, onComplete, callback, openFrom)
        }
    }
}
