/*
 * Produces on demand the values the sleep-activity fragment needs, chosen by the integer `mode`
 * given at construction. One mode wires the ranking list: it sets the layout manager, spacing,
 * adapter, header view and row click listener. Others read flags and an id from the fragment
 * arguments. The fallback inflates and styles the three-slot podium header and connects each
 * slot's click to `SleepActCallback` modes 4, 5 and 6.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.graphics.Color
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.FragmentSleepActBinding
import com.health.sleeptracker.databinding.LayoutSleepActHeaderBinding
import com.ui.basers.setDebouncedClickListener

internal class SleepActLazyProvider(private val fragment: SleepActFragment, private val mode: Int) :
    () -> Any? {
    override fun invoke(): Any? {

        return when (mode) {
            0 -> {
                // Builds the list adapter and attaches it to the fragment's RecyclerView before
                // returning it, so the caller gets an adapter that is already bound.
                val adapter = fragment.RvAdapter()
                val binding: FragmentSleepActBinding = fragment.binding
                binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireAppActivity(), RecyclerView.VERTICAL, false)
                // Adds the spacing decoration only when none is present, so building the list
                // again does not stack spacing.
                if (binding.recyclerView.itemDecorationCount <= 0) {
                    binding.recyclerView.addItemDecoration( SleepActFragment.SpaceItemDecoration())
                }
                binding.recyclerView.adapter= adapter
                // Adds the podium header from `getHeaderBinding()` before the rows. Row clicks go
                // to `SleepActRankClickListener`.
                adapter.addHeaderView(fragment.getHeaderBinding().root, -1, LinearLayout.VERTICAL)
                adapter.attachRecyclerView(binding.recyclerView)
                adapter.itemClickListener = SleepActRankClickListener(fragment)
                adapter
            }

            1 -> {
                // Returns false when the fragment has no arguments or the key is missing.
                fragment.arguments?.getBoolean("key_show_switch",false) ?: false
            }

            2 -> {
                // Returns 0 when the key is missing, but null when the fragment has no arguments
                // at all.
                fragment.arguments?.getLong("key_show_request_act_id",0)
            }

            3 -> {
                fragment.arguments?.getBoolean("hasAnimalAct",false) ?: false
            }

            else -> {
                // Each podium slot gets its own medal icon, rank background, text colors and
                // dashed divider. Only the first slot's rank text uses a literal color; the other
                // two use a shared color resource.
                val binding = LayoutSleepActHeaderBinding.inflate(fragment.getLayoutInflater())
                binding.topFirst.iconView.setImageResource(R.drawable.ic_medal_gold_bg)
                binding.topSecond.iconView.setImageResource(R.drawable.ic_medal_silver_bg)
                binding.topThird.iconView.setImageResource(R.drawable.ic_medal_copper_bg)
                binding.topFirst.textThird.setBackgroundResource(R.drawable.ic_head_gold_bg)
                binding.topSecond.textThird.setBackgroundResource(R.drawable.ic_head_silver_bg)
                binding.topThird.textThird.setBackgroundResource(R.drawable.ic_head_cupper_bg)
                binding.topFirst.textThird.setTextColor(Color.parseColor("#815B1A"))
                binding.topSecond.textThird.setTextColor(fragment.resources.getColor(R.color.color_5A626B))
                binding.topThird.textThird.setTextColor(fragment.resources.getColor(R.color.color_5A626B))
                binding.topFirst.textSecond.setTextColor(Color.parseColor("#FFCC75"))
                binding.topSecond.textSecond.setTextColor(Color.parseColor("#75A3FF"))
                binding.topThird.textSecond.setTextColor(Color.parseColor("#DA6B33"))
                binding.topFirst.dividerFirst.setBackgroundResource(R.drawable.shape_dashes_gold)
                binding.topSecond.dividerFirst.setBackgroundResource(R.drawable.shape_dashes_silver)
                binding.topThird.dividerFirst.setBackgroundResource(R.drawable.shape_dashes_cupper)

                // Each slot's click goes to the callback mode that opens the reward dialog for
                // that slot's stored entry.
                binding.topFirst.root.setDebouncedClickListener( SleepActCallback(fragment,4))
                binding.topSecond.root.setDebouncedClickListener( SleepActCallback(fragment,5))

                binding.topThird.root.setDebouncedClickListener( SleepActCallback(fragment,6))
                binding
            }
        }
    }
}
