/*
 * Returns an object chosen by the integer mode given at construction, so one class can serve two
 * activities. Mode 0 builds the clocked-detail adapter, attaches it to a seven-column grid and
 * wires its item clicks; mode 1 returns the issue passed in the launching intent; any other mode
 * builds the guide adapter and sets up a vertical divided list. The activity is cast to the
 * concrete type its mode needs, so pairing a mode with the wrong activity throws
 * ClassCastException. The caller gets the adapter or string back as Any? and must cast it again.
 */
package com.health.sleeptracker.business.sleepact.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ui.base.BaseActivity

class ActivityUiFunction(
    private val activity: BaseActivity<*>, private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                (activity as SleepClockedDetailActivity).RvAdapter(0).also { adapter ->
                    adapter.addType(1, 2131624736)
                    // Each item type is mapped to its own layout resource; an item whose type has
                    // no mapping here has no layout to use.
                    adapter.addType(3, 2131624737)
                    adapter.addType(2, 2131624738)
                    adapter.addType(0, 2131624739)
                    adapter.addType(4, 2131624740)
                    // Registers the child view whose taps are delivered separately from whole-item
                    // clicks.
                    adapter.addChildClickViewIds(2131431084)
                    with(activity as SleepClockedDetailActivity) {
                        // Seven cells per row; the span each item takes decides how rows fill.
                        binding.recyclerView.layoutManager = GridLayoutManager(activity, 7)
                        binding.recyclerView.adapter = adapter
                        // The listener receives both the adapter and the activity so it can read
                        // the tapped item and act on the screen.
                        adapter.itemClickListener = ClockedDetailItemClickListener(adapter, this)
                    }
                }
            }

            1 -> {
                with(activity as SleepClockedDetailActivity) {
                    // An absent extra yields an empty string, so callers never receive null.
                    intent.getStringExtra(SleepClockedDetailActivity.EXTRA_ISSUE) ?: ""
                }
            }

            else -> {
                (activity as SleepActGuideActivity).RvAdapter(2131624730, null).also { adapter ->
                    with(activity as SleepActGuideActivity) {
                        binding.rvGuideSubs.layoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        // The check keeps the divider from being added again if this function runs
                        // more than once on the same list.
                        if (binding.rvGuideSubs.itemDecorationCount <= 0) {
                            val divider = MaterialDividerItemDecoration(
                                this, MaterialDividerItemDecoration.VERTICAL
                            )
                            divider.setDividerColorResource(this, R.color.color_sleep_act_rule_def)

                            // One dp is converted to pixels, so the line keeps the same physical
                            // thickness on every screen density.
                            divider.setDividerThickness(1.dpToPxAppContext().toInt())
                            // No divider is drawn below the final row.
                            divider.setLastItemDecorated(false)
                            binding.rvGuideSubs.addItemDecoration(divider)
                        }
                        binding.rvGuideSubs.adapter = adapter
                    }
                }
            }
        }
    }
}
