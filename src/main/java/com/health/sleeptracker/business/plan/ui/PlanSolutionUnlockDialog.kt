/*
 * A bottom-sheet dialog offering ways to unlock a sleep plan. setupViews attaches a debounced
 * PlanSolutionUnlockClickHandler, indexed 0 to 3, to four views. It then loads goods off the main
 * thread through a PlanDialogActionHandler and reports a show event. Collaborators read
 * productGoods and call onUnlockSuccess and dismiss. Every dismiss clears PayUtil's cache first.
 */
package com.health.sleeptracker.business.plan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogPlanSolutionUnlockBinding
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanSolutionUnlockDialog(
    val onUnlockSuccess: (() -> Unit)? = null,
    val onClose: (() -> Unit)? = null
) : BaseBottomDialogFragment() {
    /**
     * This stays null until goods load, so the price updater skips it and getMonthTypeString
     * returns an empty string.
     */
    var productGoods: ProductGoods? = null
    lateinit var mViewBind: DialogPlanSolutionUnlockBinding
    override fun dismiss() {
        // The pay and ad callbacks close the dialog through this override, so the cache is cleared
        // on each of those paths.
        PayUtil.clearCache()
        super.dismiss()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // This uses the fragment's own layoutInflater, not the passed inflater, and does not
        // attach to the container. setupViews reads mViewBind, so this must run first.
        mViewBind = DialogPlanSolutionUnlockBinding.inflate(layoutInflater)
        return mViewBind.rootLayout
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        shouldExpand = true

        mViewBind.originalPriceTextView.text =
            resources.getString(com.health.sleeptracker.R.string.original_price, 3.toString())

        // The index tells the shared handler which view was clicked: 0 primary, 1 secondary, 2
        // tertiary, 3 original price.
        setDebouncedClickListener(mViewBind.primaryActionView, PlanSolutionUnlockClickHandler(this, 0))
        setDebouncedClickListener(mViewBind.secondaryActionView, PlanSolutionUnlockClickHandler(this, 1))
        setDebouncedClickListener(mViewBind.tertiaryActionView, PlanSolutionUnlockClickHandler(this, 2))
        mViewBind.originalPriceTextView.run {
            setDebouncedClickListener(this, PlanSolutionUnlockClickHandler(this@PlanSolutionUnlockDialog, 3))
        }


        // Goods load on the IO dispatcher inside the dialog's lifecycle scope. The handler
        // receives the dialog and binding so it can fill them in.
        lifecycleScope.launch(Dispatchers.IO) {
            PayUtil.loadGoods(PlanDialogActionHandler(this@PlanSolutionUnlockDialog, mViewBind, 0))
        }
        EventReport.reportEventToAll("SleepPlan_UnlockWay_Show")
    }

    // Localized subscription period of the goods, or an empty string when unknown.
    fun getMonthTypeString(
        goods: ProductGoods?
    ): String = when (goods?.monthType) {
        // monthType 1 maps to a month, 12 to a year and 0 to a week. Text comes from the top
        // activity, so each branch falls back to an empty string when there is none.
        1 -> {
            CtxActivityManger.getTopActivity()?.getString(R.string.one_monty) ?: ""
        }

        12 -> {
            CtxActivityManger.getTopActivity()?.getString(R.string.one_year) ?: ""
        }

        0 -> {
            CtxActivityManger.getTopActivity()?.getString(R.string.one_week) ?: ""
        }

        else -> {
            ""
        }

    }


}
