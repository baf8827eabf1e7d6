/*
 * Handles two dream detail callbacks by index: index 0 answers a back press by calling
 * showInterstitial with DreamDetailInitAction index 1, which finishes the activity when invoked,
 * and any other index shows the loaded dream list, or the network layout when that list is empty.
 */
package com.health.sleeptracker.ui.dream

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.health.sleeptracker.ui.adapter.BaseDataAdapter

class DreamDetailObserver(
    private val activity: DreamDetailActivity,
    private val index: Int
) : (Any?) -> Any {
    override fun invoke(data: Any?): Any {
        return when (index) {
            0 -> {
                // The cast only checks the argument type; any other type throws
                // ClassCastException.
                data as OnBackPressedCallback
                activity.showInterstitial("DreamAnalysis_Back", DreamDetailInitAction(activity, 1))
            }
            else -> {
                // Only the List type is checked at runtime; the element type is not verified by
                // this cast.
                val list = data as List<DreamRepository.DreamContentMulti>
                if (list.isEmpty()) {
                    activity.mViewBind.networkBinding.root.visibility = View.VISIBLE
                    activity.mViewBind.recyclerView.visibility = View.GONE
                } else {
                    activity.mViewBind.networkBinding.root.visibility = View.GONE
                    activity.mViewBind.recyclerView.visibility = View.VISIBLE
                }
                // The list is handed to the adapter even when empty, after the visibility swap.
                activity.adapter.value.setList(list)
            }
        }
    }
}
