/*
 * Holds one of four deferred actions, picked by type, and casts the stored instance to what that
 * action needs, so a mismatched pair throws ClassCastException. Code 0 returns the parsed
 * WeightEntity. Code 1 hides a view and returns Unit. Code 2 returns a new HistoryAdapter already
 * attached to the history list. Other codes hide a view holder's first child.
 */
package com.health.sleeptracker.ui.bmi

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.databinding.ActivityBmiCalculateResultBinding
import com.health.sleeptracker.dp.table.WeightEntity

class BMIDeferredAction(private val instance: Any, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // Gson returns null when the "key_data" extra is missing, so the result can be
                // null.
                GsonUtils.getGson()
                    .fromJson(
                        (instance as BMICalculateResultActivity).intent.getStringExtra("key_data"),
                        WeightEntity::class.java
                    )
            }

            1 -> {
                (instance as ActivityBmiCalculateResultBinding).top.rootLayout.visibility = View.GONE
            }

            // This mirrors the lazy adapter in BMIHistoryListActivity: the adapter is attached to
            // the list and given its child-click listener before it is returned.
            2 ->{
                BMIHistoryListActivity.HistoryAdapter().apply {
                    (instance as BMIHistoryListActivity).binding.bmi.adapter = this
                    setOnItemChildClickListener(BMIHistoryItemClickListener(this, instance))
                }
            }
            else -> {
                ((instance as BaseViewHolder).itemView as ViewGroup).getChildAt(0).visibility = View.GONE
            }
        }
    }
}
