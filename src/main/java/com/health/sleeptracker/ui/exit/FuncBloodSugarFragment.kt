/*
 * A blood sugar card fragment: a debounced click on its content runs FuncActionHandler with index
 * 1, which leads to bloodSugarInitView. That method looks up glucose readings from the last 30
 * days, then on the main thread opens the tracker or the add page and calls closeAction. The
 * binding lives only between createContentView and onDestroyView. loadRecentGlucose makes the same
 * choice as an extension that also accepts a null result.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.FragmentFuncBloodSugarBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.dp.SQLDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity
import com.health.sleeptracker.ui.glucose.GlucoseTrackerActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class FuncBloodSugarFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {

    /**
     * Must be set through newInstance before the click reaches bloodSugarInitView, which calls it
     * as its last step.
     */
    lateinit var closeAction: () -> Unit

    private var viewBinding: FragmentFuncBloodSugarBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val binding = FragmentFuncBloodSugarBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.run {
            contentLayout.setDebouncedClickListener(FuncActionHandler(this@FuncBloodSugarFragment, 1))
        }
    }

    /**
     * The card's click (FuncActionHandler case 1, on the IO dispatcher): readings from the last
     * 30 days open the glucose tracker, none open the add page; the dialog closes either way.
     */
    suspend fun bloodSugarInitView() {
        // Thirty days is 2,592,000,000 ms, so at a current time of 1,000,000,000,000 the window
        // starts at 997,408,000,000.
        val startTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
        // The query runs on the caller's dispatcher, before the switch to Main.
        val list = SQLDatabase.getInstance().bloodGlucoseDao().queryByTime(startTime)
        // The activity launches and requireActivity run on Main; requireActivity throws
        // IllegalStateException if the fragment is no longer attached.
        withContext(Dispatchers.Main) {
            if (list.isNotEmpty()) {
                GlucoseTrackerActivity.start(requireActivity())
            } else {
                GlucoseAddActivity.start(
                    requireActivity(),
                    GlucoseAddActivity.Companion.DealType.ADD,
                    GlucoseAddActivity.Companion.FromType.HOME
                )
            }
            // Called after either launch, so the close always follows the navigation.
            closeAction.invoke()
        }
    }

    companion object {
        fun newInstance(closeAction: () -> Unit): FuncBloodSugarFragment {
            val fragment = FuncBloodSugarFragment()
            fragment.closeAction = closeAction
            return fragment
        }
    }
}
