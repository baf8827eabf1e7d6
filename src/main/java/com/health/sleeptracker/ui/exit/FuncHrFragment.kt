/*
 * Heart rate card that, when tapped, opens one of two heart rate screens and then runs the close
 * callback. The choice depends on whether any readings were stored in the last 30 days. hrInitView
 * queries the database and then switches to Main for the navigation. The card's animation is
 * paused and resumed with the fragment's lifecycle.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.databinding.FragmentFuncHrBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.rate.HeartRateActivity
import com.health.sleeptracker.ui.rate.HeartRateTrackerActivity
import com.ui.basers.setDebouncedClickListener
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FuncHrFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {

    companion object {
        fun newInstance(closeAction: () -> Unit) = FuncHrFragment().apply {
            this.closeAction = closeAction
        }
    }

    lateinit var closeAction: () -> Unit

    private var binding: FragmentFuncHrBinding? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncHrBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Pauses the heart animation while the fragment is not in the foreground; onResume restarts
     * it, and both calls skip when the view is gone.
     */
    override fun onPause() {
        super.onPause()
        binding?.heartAnimation?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding?.heartAnimation?.resumeAnimation()
    }

    override fun initView(savedViewState: Bundle?) {
        // Handler index 3 selects this screen's click action (hrInitView off the main thread).
        binding?.contentLayout?.setDebouncedClickListener(FuncActionHandler(this@FuncHrFragment, 3))
    }

    /** The card's click; the database query runs off the main thread, screen changes on Main. */
    suspend fun hrInitView() {
        // Readings from the last 30 days decide which heart rate screen opens
        val startTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
        val heartRateDao = SQLDatabase.getInstance().heartRateDao()
        // The window is from 30 days ago up to now; for example, a reading from 31 days ago does
        // not count, so with only that reading the measuring screen with the Health source opens.
        val list = heartRateDao.query(startTime, System.currentTimeMillis())
        withContext(Dispatchers.Main) {
            // A null result and an empty result both count as no readings.
            if (!list.isNullOrEmpty()) {
                HeartRateTrackerActivity.start(requireActivity())
            } else {
                HeartRateActivity.start(requireActivity(), source = HeartRateActivity.Companion.Source.Health)
            }
            // Runs after either screen is started, so the card closes in both cases.
            closeAction.invoke()
        }
    }

}
