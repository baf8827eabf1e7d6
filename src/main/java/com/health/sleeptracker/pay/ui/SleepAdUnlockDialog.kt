/*
 * Bottom-sheet dialog that offers to unlock sleep content by watching a rewarded ad or by paying.
 * setupViews reports the popup, refreshes reward ads and reads its arguments. It installs a
 * default ad callback when none was supplied, then wires four click targets to
 * SleepAdUnlockDialogClick with codes 0 to 3. It also loads the goods in the background and shows
 * their price. The loaded goods sit in productGoods for other code to read, and every dismiss
 * clears PayUtil's cache first.
 */
package com.health.sleeptracker.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.DialogSleepAdUnlockBinding
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.AdShowCallBack
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType

class SleepAdUnlockDialog :
    BaseBottomDialogFragment() {

    private var binding: DialogSleepAdUnlockBinding? = null
    /**
     * Set by newInstance on the instance itself rather than through arguments. The default ad
     * callback runs it only after a rewarded result.
     */
    private var onUnlockSuccess: (() -> Unit)? = null
    var adCallback: AdShowCallBack? = null
    var productGoods: ProductGoods? = null
    /**
     * Overwritten in setupViews from the arguments bundle; it becomes empty when no value was
     * stored.
     */
    var placeId: String = ""
    var openFrom: OpenFrom = OpenFrom.Home

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepAdUnlockBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        shouldExpand = true

        EventReport.reportEventToAll(
            arrayOf("from" to openFrom.value),
            "UnlockContent_Popup_Show",
            false
        )
        // Asks for reward ads to be refreshed as soon as the popup shows, before any button is
        // tapped.
        AdControl.refreshAd(ADType.REWARD, 2)

        placeId = arguments?.getString(ARG_PLACE_ID) ?: ""
        val isShowWait = arguments?.getBoolean(ARG_IS_SHOW_WAIT) ?: false
        // A callback passed to newInstance replaces this default entirely, including the dismiss
        // and unlock handling.
        if (adCallback == null) {
            adCallback = (object : SimpleAdShowCallBack() {
                override fun onShowStart() {
                    ToastUtils.showShort(R.string.ad_reward_not_prepared)
                }

                override fun onReward() {
                }

                // Dismisses whether or not the ad rewarded; only a true result runs
                // onUnlockSuccess.
                override fun onResult(isReward: Boolean) {
                    dismiss()
                    if (isReward) {
                        onUnlockSuccess?.invoke()
                    }
                }
            })
        }

        binding?.apply {
            CustomApp.flavor.onSleepUnlockDialogSetupViews(binding!!, requireActivity())
            // Each clickable view gets its own code: 0 primary, 1 secondary, 2 close image, 3
            // price text.
            primaryButton.setDebouncedClickListener(
                SleepAdUnlockDialogClick(
                    this@SleepAdUnlockDialog,
                    0
                )
            )
            secondaryButton.setDebouncedClickListener(
                SleepAdUnlockDialogClick(
                    this@SleepAdUnlockDialog,
                    1
                )
            )
            closeImage.setDebouncedClickListener(SleepAdUnlockDialogClick(this@SleepAdUnlockDialog, 2))
            priceText.setDebouncedClickListener(SleepAdUnlockDialogClick(this@SleepAdUnlockDialog, 3))
            // The loadGoods callback stores the goods first, then switches to Main, because the
            // view update must run on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                // Load the goods, then show its price on the main thread
                PayUtil.loadGoods { goods ->
                    productGoods = goods
                    lifecycleScope.launch(Dispatchers.Main) {
                        this@SleepAdUnlockDialog.updatePriceText(this@apply)
                    }
                }
            }
        }
    }

    /**
     * Every dismissal path, including both ad results and the pay callbacks, clears PayUtil's
     * cache here before the fragment goes away.
     */
    override fun dismiss() {
        PayUtil.clearCache()
        super.dismiss()
    }

    companion object {
        private const val ARG_PLACE_ID = "placeId"
        private const val ARG_IS_SHOW_WAIT = "isShowWait"

        /**
         * 类型
         */
        const val DEFAULT_TYPE = 0

        /**
         * Only placeId and isShowWait go into the arguments bundle; the two callbacks and openFrom
         * are plain fields on the new instance.
         */
        fun newInstance(
            placeId: String = "",
            isShowWait: Boolean = false,
            onUnlockSuccess: (() -> Unit)? = null,
            adCallback: AdShowCallBack? = null,
            openFrom: OpenFrom
        ): SleepAdUnlockDialog {
            return SleepAdUnlockDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_PLACE_ID, placeId)
                    putBoolean(ARG_IS_SHOW_WAIT, isShowWait)
                }
                this.onUnlockSuccess = onUnlockSuccess
                this.adCallback = adCallback
                this.openFrom = openFrom
            }
        }
    }
}
