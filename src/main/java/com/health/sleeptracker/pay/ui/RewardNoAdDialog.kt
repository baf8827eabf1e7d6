/*
 * A bottom dialog that reports RewardUnlockFailDialog_Show, cannot be cancelled, wires three views
 * to RewardNoAdClickListener with tags 0, 1 and 2, and starts two goods loads on the IO
 * dispatcher. Its public goods and callback fields are shared state: updateRewardPrice reads goods
 * to fill the price and period text, and RewardPayCallback invokes callback before it closes the
 * dialog.
 */
package com.health.sleeptracker.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.databinding.DialogRewardNoAdBinding
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardNoAdDialog : BaseBottomDialogFragment() {
    private lateinit var binding: DialogRewardNoAdBinding
    /**
     * Read by updateRewardPrice; while it is null, the title and description stay unchanged.
     */
    var goods: ProductGoods? = null
    /**
     * RewardPayCallback invokes this with true after a confirmed purchase, just before dismissing
     * the dialog.
     */
    var callback: ((Boolean) -> Unit)? = null

    companion object {
        fun newInstance(callback: ((Boolean)->Unit)? = null): RewardNoAdDialog {
            return RewardNoAdDialog().apply {
                this.callback = callback
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Uses the fragment's own layoutInflater instead of the inflater argument, and passes no
        // parent.
        binding = DialogRewardNoAdBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        EventReport.reportSimpleEvent("RewardUnlockFailDialog_Show")
        // Back press and outside taps cannot close the dialog, so it only goes away through a
        // dismiss call.
        this.setCancelable(false)
        binding.container.setDebouncedClickListener(RewardNoAdClickListener(this, 0))
        binding.confirmText.setDebouncedClickListener(RewardNoAdClickListener(this, 1))

        // the callback shows the price and period of the loaded goods
        lifecycleScope.launch(Dispatchers.IO) {
            PayUtil.loadGoods(RewardGoodsCallback(this@RewardNoAdDialog, binding, 0))
        }

        binding.imageView.setDebouncedClickListener(RewardNoAdClickListener(this, 2))
        lifecycleScope.launch(Dispatchers.IO) {
            PayUtil.loadGoods(RewardGoodsCallback(this@RewardNoAdDialog, binding, 1))
        }
    }

    /**
     * Every dismiss path clears the PayUtil cache first, including the one RewardPayCallback takes
     * after a successful purchase.
     */
    override fun dismiss() {
        PayUtil.clearCache()
        super.dismiss()
    }
}
