package com.health.sleeptracker.ui.main.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.FragmentRecordBinding
import com.health.sleeptracker.dp.table.DaoDispatchLambda
import com.health.sleeptracker.event.TrackerSwitch
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The tracker tab: one page per [RecordType] of the flavor (heart rate, blood pressure, blood
 * sugar), under a tab strip. A [TrackerSwitch] event turns to the page of its kind; the record
 * button opens the full tracker screen of the page shown.
 */
class RecordFragment : BaseFragment<RecordViewModel>() {

    /** Tracker kinds, in tab order. [typeCode] is the code the pages match their ads by. */
    enum class RecordType(val typeCode: Int, val titleRes: Int) {
        Rate(1, R.string.heart_rate),
        Pressure(2, R.string.blood_pressure),
        Sugar(3, R.string.blood_glucose),
        Water(4, R.string.water)
    }

    lateinit var binding: FragmentRecordBinding

    /** The tabs, read by the pager and title adapters. */
    val recordTypes: List<RecordType> = CustomApp.flavor.getRecordTypes()

    /** Pages by position, shared with the pager adapter and the page-change callback. */
    private val fragments = HashMap<Int, Fragment>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.magicIndicator)
        val navigator = CommonNavigator(requireAppActivity())
        navigator.isAdjustMode = false
        navigator.adapter = RecordTitleAdapter(this, binding)
        binding.magicIndicator.navigator = navigator
        binding.viewPager.adapter = RecordPagerAdapter(this, fragments)
        binding.viewPager.registerOnPageChangeCallback(RecordPageChangeCallback(binding, this, fragments))
        // Restores the tab chosen last, e.g. when the tab is rebuilt.
        val index = recordTypes.indexOf(currentSelectTab)
        if (index > 0) binding.viewPager.setCurrentItem(index, false)
        binding.linearLayoutSecond.setDebouncedClickListener(DaoDispatchLambda(this, binding, 99))
    }

    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            TrackerSwitch::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: Any -> DispatchingLambda(this, 2).invoke(event) }
    }

    companion object {
        private var currentSelectTab: RecordType? = null

        /** The tracker kind shown last in this tab (null before the tab was first shown). */
        @JvmStatic
        fun getCurrentSelectTab(): RecordType? = currentSelectTab

        @JvmStatic
        fun setCurrentSelectTab(type: RecordType) {
            currentSelectTab = type
        }
    }
}
