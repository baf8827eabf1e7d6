/*
 * Shows a modal hint whose message colors one inserted phrase and sends taps on three views to
 * click handlers. Back and outside taps cannot cancel it. The binding is set in onCreateView and
 * read in initViews, so initViews must run after it.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogAlarmCloseHintBinding
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.ui.basers.setDebouncedClickListener

class AlarmCloseHintDialog(
    @JvmField val confirmAction: (() -> Unit)? = null,
    @JvmField val cancelAction: (() -> Unit)? = null
) : BaseDialogFragment() {
    private var binding: DialogAlarmCloseHintBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAlarmCloseHintBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.let {
            val playAdText = resources.getString(R.string.audio_page_ad_close)
            // The phrase is formatted into the tip string, so indexOf finds its position
            // afterwards. If the resource had no placeholder, start would be -1 and setSpan would
            // reject the range.
            val message = resources.getString(R.string.audio_page_close_tip, playAdText)
            val spannableString = SpannableString(message)
            val textColor = "4DFFD6"
            // The color string is in #AARRGGBB form, with F2 prefixed as the alpha byte to the
            // six-digit RGB value.
            val alphaColor = Color.parseColor("#F2$textColor")
            val start = message.indexOf(playAdText)
            val end = start + playAdText.length
            spannableString.setSpan(
                ForegroundColorSpan(alphaColor), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.messageText.text = spannableString
            // Each view gets its own handler holding this dialog and a distinct index, 0, 1 or 2.
            it.confirmText.setDebouncedClickListener(AlarmCloseHintClickHandler(this, 0))
            it.titleText.setDebouncedClickListener(AlarmCloseHintClickHandler(this, 1))
            it.hintIcon.setDebouncedClickListener(AlarmCloseHintClickHandler(this, 2))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both cancel flags are off, so neither cancel nor an outside tap closes the dialog. Key
        // events go to AlarmKeyListener.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(AlarmKeyListener())
        return dialog
    }
}
