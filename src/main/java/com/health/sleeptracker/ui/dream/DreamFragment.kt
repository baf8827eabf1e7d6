/*
 * Fragment that shows the dream list in a dreamView, which loads its data itself from the
 * coroutine scope and the source it is given. newInstance writes the source into the arguments and
 * initView reads it back before the first load. A VIP change reloads the list. Audio-refresh and
 * second-page splash events, or a finished ad check, redraw the list if it is not empty. A click
 * on an item reports an event with its position and opens the detail screen for that dream. Ad
 * requests report a show event whose name depends on the source.
 */
package com.health.sleeptracker.ui.dream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentDreamBinding
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dream.DreamDetailActivity.Source
import kotlinx.coroutines.Dispatchers

class DreamFragment : BaseFragment<BaseViewModel>(), IAdCheck {

    /**
     * The source is stored as its ordinal, so reordering the Source entries changes how saved
     * arguments are read back.
     */
    companion object {
        // 静态方法用于创建 DreamFragment 实例
        @JvmStatic
        fun newInstance(source: Source): DreamFragment {
            val args = Bundle().apply {
                putInt("source", source.ordinal)
            }
            return DreamFragment().apply {
                arguments = args
            }
        }
    }

    lateinit var mViewBind: FragmentDreamBinding
    /**
     * Passed to the list as its ad check; it stays null unless a caller sets it before loadDreams.
     */
    var adCheck: IAdCheck? = null

    /**
     * initView always overwrites this, so the list never sees this default.
     */
    var source: Source = Source.Aids

    override fun onAdCheckFinished() {
        // Guards against events that arrive before the view is created or while the list is still
        // empty.
        if (::mViewBind.isInitialized
            && mViewBind.dreamView.adapter?.data != null
            && mViewBind.dreamView.adapter?.data!!.isNotEmpty()
        ) { //列表数据不为空的时候，刷新下ui
            mViewBind.dreamView.adapter?.notifyDataSetChangedWithCheck()
        }
    }

    /**
     * Every index is treated as having an ad available.
     */
    override fun isAdAvailable(forIndex: Int): Boolean {
        return true
    }

    override fun initListeners() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, VipChangeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: VipChangeEvent ->
            loadDreams()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, RefreshHomeAudioEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: RefreshHomeAudioEvent ->
            onAdCheckFinished()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, SecondPageSplashEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: SecondPageSplashEvent ->
            onAdCheckFinished()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentDreamBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no arguments bundle the source is Home; a bundle without the key gives 0 and so the
        // first Source entry.
        source = arguments?.getInt("source")?.let { Source.values()[it] } ?: Source.Home
        loadDreams()
    }

    fun loadDreams() {
        mViewBind.dreamView.let {
            it.setData(
                lifecycleScope, source, true, 0, false, false, true,
                iAdCheck = adCheck,
                onItemClickListener = object : BaseDataAdapter.OnItemClickListener<Dream> {
                    override fun onClick(view: View?, position: Int, data: Dream?) {
                        if (data != null) {
                            if (source == Source.Aids) {
                                // Aids uses its own event name, with the position placed inside
                                // it.
                                EventReport.reportEvent("DreamAnalysis_Homepage7_Content_${position}_Click")
                            } else {
                                EventReport.reportEvent("DreamAnalysis_Content_${position}_Click")
                            }
                            DreamDetailActivity.goto(requireContext(), data, source, position)
                        }
                    }

                },
                requestBlock = {
                    EventReport.reportEvent(if (source == Source.Aids) "Homepage_29_LoadAds_Show" else "DreamAnalysis_LoadAds_Show", "Position" to it)
                }
            )
        }
    }

}
