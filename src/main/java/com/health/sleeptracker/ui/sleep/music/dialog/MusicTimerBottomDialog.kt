/*
 * Lets the user pick a sleep-timer setting in a bottom sheet with four options: off, 15, 30 or 60
 * minutes. The current timerType comes in through the constructor, and setupViews highlights its
 * row. Each option row gets a MusicTimerOptionClickListener with a fixed index. The selection
 * callback onOptionSelected is held as a public constructor property.
 */
package com.health.sleeptracker.ui.sleep.music.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogMusicTimerBinding
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment

class MusicTimerBottomDialog(
    private val timerType: MusicTimerType,
    val onOptionSelected: ((MusicTimerType) -> Unit)
) : BaseBottomDialogFragment() {

    private val onDismissCallback: (() -> Unit)? = null

    private var binding: DialogMusicTimerBinding? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DialogMusicTimerBinding.inflate(inflater)
        this.binding = binding
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            // Index 0 is the off row held in timerFour, and indices 1 to 3 are the 15, 30 and 60
            // minute rows, so the index order does not follow the view names.
            timerFour.root.setOnClickListener(MusicTimerOptionClickListener(this@MusicTimerBottomDialog, 0))
            timerOne.root.setOnClickListener(MusicTimerOptionClickListener(this@MusicTimerBottomDialog, 1))
            timerTwo.root.setOnClickListener(MusicTimerOptionClickListener(this@MusicTimerBottomDialog, 2))
            timerThree.root.setOnClickListener(MusicTimerOptionClickListener(this@MusicTimerBottomDialog, 3))

            timerFour.title.text = getString(R.string.timer_off)
            timerOne.title.text = getString(R.string.duration_minute, "15")
            timerTwo.title.text = getString(R.string.duration_minute, "30")
            timerThree.title.text = getString(R.string.duration_minute, "60")

            val colorSelected = getColor(R.color.color_bg_selected)
            val colorSelectedText = getColor(R.color.color_accent)

            // Highlight the option matching the current timer
            val option = when (timerType) {
                MusicTimerType.CANCEL -> timerFour
                MusicTimerType.MIN15 -> timerOne
                MusicTimerType.MIN30 -> timerTwo
                MusicTimerType.MIN60 -> timerThree
            }
            option.llContainer.setBackgroundColor(colorSelected)
            option.icon.setImageResource(R.drawable.ic_play_mode_selected)
            option.title.setTextColor(colorSelectedText)
        }
    }

    /**
     * The optional callback runs after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
