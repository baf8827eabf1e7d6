/*
 * Lists the sounds from AlarmAndSplashResource.getSoundsWithDefault in a bottom sheet and
 * highlights the row equal to the caller's sound. The inner adapter reads the dialog's soundEntity
 * for this. Taps go to AlarmPickerListener, which receives both the dialog and the adapter.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogAlarmSoundSelectBinding
import com.health.sleeptracker.network.entity.resp.SoundEntity
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment

/**
 * A bottom sheet of available sounds. The entry matching soundEntity is marked as selected. One
 * the system makes again (a turn of the phone) has lost its caller's sound and listener, so it
 * closes.
 */
class AlarmSoundSelectDialog(
    private val soundEntity: SoundEntity = SoundEntity("", "", false),
    @JvmField val listener: AlarmSettingClickHandler? = null
) : BaseBottomDialogFragment() {
    private lateinit var binding: DialogAlarmSoundSelectBinding
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAlarmSoundSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // The name is appended directly, with no separator, so the default empty name leaves only
        // the prefix.
        binding.headerText.text = getString(R.string.select_sound_header) + soundEntity.name
        val rvAdapter = RvAdapter()
        binding.soundList.adapter = rvAdapter
        val soundList = AlarmAndSplashResource.getSoundsWithDefault()
        rvAdapter.setList(soundList)
        rvAdapter.setOnItemClickListener(AlarmPickerListener(this, rvAdapter))
    }

    inner class RvAdapter :
        BaseQuickAdapter<SoundEntity, BaseViewHolder>(R.layout.alarm_sound_picker_item) {
        /**
         * The colors are resolved in the adapter's constructor through requireContext, so the
         * adapter must be built while the fragment is attached, as it is in setupViews.
         */
        private val normalColor =
            ContextCompat.getColor(requireContext(), R.color.sound_picker_item_text_normal)
        private val selectedColor =
            ContextCompat.getColor(requireContext(), R.color.sound_picker_item_text_selected)

        override fun convert(holder: BaseViewHolder, item: SoundEntity) {
            // Both url and name must match, so the default empty entity only selects a row whose
            // url and name are empty too.
            val selected = soundEntity.url == item.url && soundEntity.name == item.name
            // setGone(true) hides the check icon, so the icon shows only on the selected row.
            holder.setGone(R.id.selectIconView, selected.not())
            holder.setText(R.id.soundNameText, item.name)
            holder.setTextColor(R.id.soundNameText, if (selected) selectedColor else normalColor)
        }
    }
}
