/*
 * Shows one category's meditation list as a single page of the meditation pager, with the category
 * ordinal, page position and source read from its arguments. loadList gives the list view two
 * callbacks, one fetching a page of items and one fetching the sorted list, and runs again on VIP
 * and audio refresh events. A splash event lets the list load ads, and onAdCheckFinished asks the
 * list to run an ad check it has left pending.
 */
package com.health.sleeptracker.business.meditation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentMeditationListBinding
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers

class MeditationListFragment : BaseFragment<BaseViewModel>(), IAdCheck {

    companion object {
        @JvmStatic
        fun newInstance(
            category: MeditationRepository.MeditationCategory,
            position: Int,
            source: String,
        ): MeditationListFragment {
            return MeditationListFragment().apply {
                arguments = Bundle().apply {
                    // Stored as an ordinal and turned back into the enum with values() when read.
                    putInt("category", category.ordinal)
                    putInt("position", position)
                    putString("source", source)
                }
            }
        }
    }

    private lateinit var binding: FragmentMeditationListBinding
    /** The binding under the name MeditationListHandler reads. */
    val mViewBind: FragmentMeditationListBinding get() = binding

    private val category by lazy {
        // Without arguments getInt yields 0, which is the first enum constant.
        MeditationRepository.MeditationCategory.values()[arguments?.getInt("category") ?: 0]
    }
    private val source by lazy { arguments?.getString("source") ?: "" }

    /**
     * Page index set by the parent; handed to the list view in loadList.
     */
    private val position by lazy { arguments?.getInt("position") ?: 0 }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMeditationListBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadList()
    }

    /**
     * Each subscription uses this fragment as its owner and runs its handler on
     * Dispatchers.Main.immediate, so the handlers can touch views directly. The VIP and splash
     * events use State.STARTED, while the audio refresh uses State.CREATED.
     */
    override fun initListeners() {

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipChangeEvent ->
            loadList()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            RefreshHomeAudioEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: RefreshHomeAudioEvent ->
            loadList()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            SecondPageSplashEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: SecondPageSplashEvent ->
            binding.meditationList.canLoadAd = true
        }
    }

    /**
     * Safe to call repeatedly: the event handlers call it again to rebind the same view with fresh
     * callbacks.
     */
    fun loadList() {

        binding.meditationList.bindData(
            this,
            position,
            category,
            adCheck = adCheck,
            requestCall = {
                category: MeditationRepository.MeditationCategory,
                pageIndex: Int ->
                MeditationRepository.getMeditationList(category, pageIndex, source)
            },
            sortCall = {
                MeditationRepository.getSortMeditationListOrDefault(category, true)
            }
        )
    }

    var adCheck: IAdCheck? = null

    /**
     * This page puts no limit of its own on ads; gating happens in the parent, which the list view
     * reaches through adCheck.
     */
    override fun isAdAvailable(adPosId: Int) = true

    /**
     * Does nothing before the view is inflated, or when the list has no ad check waiting.
     */
    override fun onAdCheckFinished() {
        if (!::binding.isInitialized) return
        val meditationList = binding.meditationList
        if (meditationList.isAdCheckPending()) {
            meditationList.checkAd()
        }
    }
}
