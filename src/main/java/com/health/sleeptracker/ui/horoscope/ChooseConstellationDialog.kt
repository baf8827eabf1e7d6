/*
 * Bottom dialog for picking a constellation. setupViews reads the saved index, sets an MMKV flag,
 * reports a show event, and builds twelve beans with only the saved one selected. It shows them in
 * a three-column grid. Item taps go to ChooseConstellationItemListener, which reads onSelected and
 * source from this dialog. Tapping constellationIcon only dismisses.
 */
package com.health.sleeptracker.ui.horoscope

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogChooseConstellationBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener

class ChooseConstellationDialog : BaseBottomDialogFragment() {


    /**
     * Assigned in createContentView; setupViews uses it, so that method must have run first.
     */
    private lateinit var binding: DialogChooseConstellationBinding
    /**
     * Public lateinit; reading it before setupViews throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChooseConstellationAdapter

    /**
     * Passed to HoroscopeActivity.open whenever an item tap falls back to opening that screen.
     */
    var source: String = "Health"

    // 回调点击结果
    var onSelected: HoroscopeActionHandler? = null

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogChooseConstellationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // If the saved index is outside 1 to 12, no bean is marked selected.
        val index = CacheControl.constellationSelectIndex

        MMKVUtils.putBoolean("key_use_Horoscope", true, true)
        EventReport.reportEventToAll("Horoscope_ChoosePopup_Show")
        // 配置适配器
        adapter = ChooseConstellationAdapter()
        adapter.itemClickListener = ChooseConstellationItemListener(this)

        val list: MutableList<ConstellationBean> = mutableListOf()
        // Uses the same 1 to 12 indexes as the adapter mappings. For example, a saved index of 5
        // makes the fifth bean the only selected one.
        for (i in 1..12) {
            list.add(ConstellationBean(i, index == i))
        }

        binding.constellationList.layoutManager = GridLayoutManager(context, 3)
        binding.constellationList.adapter = adapter
        // Replaces the contents in place, so notifyDataSetChanged below is needed for the grid to
        // redraw.
        adapter.items.apply {
            this.clear()
            this.addAll(list)
        }
        adapter.notifyDataSetChanged()

        binding.constellationIcon.setDebouncedClickListener {
            dismiss()
        }
    }

}
