/*
 * A blood pressure card fragment: a debounced click on its content runs FuncActionHandler with
 * index 2, which leads to bpInitView. That method counts pressure records from the last 30 days,
 * then on the main thread opens the records or the add page and calls closeAction. The binding
 * lives only between createContentView and onDestroyView. loadRecentPressure makes the same choice
 * as an extension, using a record list instead of a count.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.FragmentFuncBpBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.dp.SQLDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.PressureRecordActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class FuncBpFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {

    /**
     * Must be set through newInstance before the click reaches bpInitView, which calls it as its
     * last step.
     */
    lateinit var closeAction: () -> Unit

    private var viewBinding: FragmentFuncBpBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val binding = FragmentFuncBpBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.run {
            contentLayout.setDebouncedClickListener(FuncActionHandler(this@FuncBpFragment, 2))
        }
    }

    /**
     * The card's click (FuncActionHandler case 2, on the IO dispatcher): records from the last
     * 30 days open the pressure records, none open the add page; the dialog closes either way.
     */
    suspend fun bpInitView() {
        // Thirty days is 2,592,000,000 ms, so at a current time of 2,000,000,000,000 the window
        // starts at 1,997,408,000,000.
        val startTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
        // The count is read on the caller's dispatcher, before the switch to Main.
        val count = SQLDatabase.getInstance().pressureDao().queryCount(startTime)
        withContext(Dispatchers.Main) {
            // Only an exact zero leads to the add page; any other count opens the records.
            if (count == 0) {
                PressureAddActivity.start(
                    requireActivity(),
                    PressureAddActivity.Companion.DealType.ADD,
                    PressureAddActivity.Companion.FromType.Health
                )
            } else {
                PressureRecordActivity.start(requireActivity())
            }
            // Called after either launch, so the close always follows the navigation;
            // requireActivity above throws if the fragment is detached.
            closeAction.invoke()
        }
    }

    companion object {
        fun newInstance(closeAction: () -> Unit): FuncBpFragment {
            val fragment = FuncBpFragment()
            fragment.closeAction = closeAction
            return fragment
        }
    }
}
