/*
 * Builds the two pieces of the ranking screen's list for AnimalRankActivity, chosen by branch. The
 * default branch inflates the podium header and styles its three rows, and branch 0 creates the
 * adapter, sets up the RecyclerView and attaches the header. Branch 0 reads
 * activity.headerBinding, so the header must be built and stored on the activity before branch 0
 * runs. Both results are returned as Any for the caller to cast.
 */
package com.health.sleeptracker.business.animal.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutAnimalRankHeaderBinding
import com.ui.basers.setDebouncedClickListener

class AnimalRankSetup(
    val host: AnimalRankActivity,
    val branch: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        val activity = host
        when (branch) {
            // builds the rank list adapter with the header on top
            0 -> {
                val adapter = activity.RvAdapter().apply {
                    addItemType(com.health.sleeptracker.ui.adapter.BaseDataAdapter.DataType.DATA, 2131624632)
                }
                activity.binding.recyclerView.apply {
                    layoutManager =
                        LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    // The decoration is added only when none exists, so running this setup again
                    // does not stack extra spacing.
                    if (itemDecorationCount <= 0) addItemDecoration(AnimalRankActivity.SpaceItemDecoration())
                    this.adapter = adapter
                    adapter.addHeaderView(
                        activity.headerBinding.root, -1, 1
                    )
                    adapter.attachRecyclerView(
                        this
                    )
                }
                return adapter
            }

            // inflates the header with the three top ranks
            else -> {
                val headerBinding = LayoutAnimalRankHeaderBinding.inflate(activity.layoutInflater)
                val firstRow = headerBinding.firstRankRow
                val secondRow = headerBinding.secondRankRow
                val thirdRow = headerBinding.thirdRankRow
                // Only the first-place row shows its extra image. Each row gets its medal icon,
                // badge background and text colors, with the third row styled bronze and the
                // second silver.
                firstRow.thirdImage.visibility = View.VISIBLE
                thirdRow.thirdImage.visibility = View.GONE
                secondRow.thirdImage.visibility = View.GONE
                firstRow.firstImage.setImageResource(R.drawable.gold_icon)
                thirdRow.firstImage.setImageResource(R.drawable.bronze_icon)
                secondRow.firstImage.setImageResource(R.drawable.silver_icon)
                firstRow.valueText.setBackgroundResource(R.drawable._gold_bg)
                thirdRow.valueText.setBackgroundResource(R.drawable.bronze_bg)
                secondRow.valueText.setBackgroundResource(R.drawable.silver_bg)
                firstRow.valueText.setTextColor(Color.parseColor("#815B1A"))
                thirdRow.valueText.setTextColor(activity.resources.getColor(R.color.sleep_time_body))
                secondRow.valueText.setTextColor(activity.resources.getColor(R.color.sleep_time_body))
                firstRow.subtitleText.setTextColor(Color.parseColor("#FFCC75"))
                thirdRow.subtitleText.setTextColor(Color.parseColor("#C96330"))
                secondRow.subtitleText.setTextColor(Color.parseColor("#75A3FF"))
                // Clicking the rank icon runs AnimalRankCallback branch 1, which reports the click
                // and toggles the header.
                headerBinding.rankIcon.setDebouncedClickListener(
                    AnimalRankCallback(activity, 1)
                )
                return headerBinding
            }
        }
    }

}
