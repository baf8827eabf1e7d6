package com.health.sleeptracker.ui.glucose

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.DateFormatUtil
import java.util.Date

/**
 * Bottom sheet for the note of a blood-sugar reading: the reading's date as the title, a text
 * field (up to 200 characters) prefilled with the current note, and a done button that hands the
 * text on. One the system makes again (a turn of the phone) has lost its caller's reading and
 * callback, so it closes.
 */
class NoteInputDialog(
    private val title: String = "",
    private val remark: String = "",
    private val onDone: (String) -> Unit = {}
) : BaseBottomDialogFragment() {

    private lateinit var input: EditText

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val ctx = inflater.context
        val pad = (16 * ctx.resources.displayMetrics.density).toInt()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(android.graphics.Color.WHITE)
            addView(TextView(ctx).apply {
                text = title
                textSize = 16f
            })
            input = EditText(ctx).apply {
                setText(remark)
                hint = ctx.getString(R.string.bs_add_note)
                filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
                minLines = 3
                gravity = Gravity.TOP or Gravity.START
            }
            addView(input)
            addView(Button(ctx).apply {
                setText(R.string.done)
                setOnClickListener {
                    onDone(input.text.toString().trim())
                    dismiss()
                }
            })
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        input.requestFocus()
    }

    companion object {
        private const val MAX_LENGTH = 200

        fun show(
            activity: FragmentActivity,
            year: Int,
            month: Int,
            day: Int,
            time: Long,
            remark: String,
            onDone: (String) -> Unit
        ) {
            val title = DateFormatUtil.formatDateTimeFromDate(Date(time))
            NoteInputDialog(title, remark, onDone).show(activity.supportFragmentManager, "NoteInputDialog")
        }
    }
}
