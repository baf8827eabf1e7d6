/*
 * Lazily supplies one of two things for a PlanChildReportFragment, chosen by kind. Kind 0 parses
 * the TabInfo JSON from the fragment's arguments. Any other kind builds the list adapter and wires
 * it into planList with a horizontal layout manager.
 */
package com.health.sleeptracker.business.plan.ui

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.business.plan.entity.TabInfo

class PlanChildReportProvider(
    private val fragment: PlanChildReportFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // A missing argument yields a null string, which Gson turns into a null result.
                GsonUtils.getGson().fromJson(
                    fragment.arguments?.getString("Key_Tab_Info"),
                    TabInfo::class.java
                )
            }

            else -> {
                // The same adapter instance is installed on planList and returned. The fragment's
                // view binding must already exist.
                PlanChildReportFragment.RvAdapter().apply {

                    fragment.mViewBind.let {
                        it.planList.layoutManager = PlanChildReportFragment.CustomLayoutManager(
                            fragment.requireAppActivity(),
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        it.planList.adapter = this
                    }

                }

            }
        }
    }

}
