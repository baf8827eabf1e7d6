package com.health.sleeptracker.ui.widget.aidoctor

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.health.sleeptracker.R
import com.ui.basers.setDebouncedClickListener
import torvimex.TorviMexInputClickListener

/**
 * Input bar of the AI chat: a text field, "send", "FAQ" and "rate" buttons, and export / delete
 * for the conversation (see TorviMexInputClickListener for what each does). Sent text goes to
 * [ui].sendText.
 */
class AiDoctorInputPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Export / delete of the current conversation. */
    interface ExportAndDeleteListener {
        fun onExport()
        fun onDelete()
    }

    /** The panel's views. */
    class Views(
        val etInput: EditText,
        val btnSend: TextView,
        val btnFaq: TextView,
        val btnScore: TextView,
        val btnExport: TextView,
        val btnDelete: TextView
    )

    val ui = UiObserver()

    var exportAndDeleteListener: ExportAndDeleteListener? = null

    /** Set while a send is in progress, so a second tap does not send twice. */
    var sendClicked = false

    val binding: Views

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)

        fun button(idRes: Int, textRes: Int) = TextView(context).apply {
            id = idRes
            setText(textRes)
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
        }

        val tools = LinearLayout(context).apply { orientation = HORIZONTAL }
        val faq = button(R.id.btnFaq, R.string.ai_chat_faq)
        val score = button(R.id.btnScore, R.string.ai_chat_score)
        val export = button(R.id.btnExport, R.string.ai_chat_export)
        val delete = button(R.id.btnDelete, R.string.ai_chat_delete)
        listOf(faq, score, export, delete).forEach { tools.addView(it) }

        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        val input = EditText(context).apply {
            id = R.id.etInput
            setHint(R.string.ai_chat_input_hint)
            imeOptions = EditorInfo.IME_ACTION_SEND
            maxLines = 4
        }
        val send = button(R.id.btnSend, R.string.ai_chat_send).apply { isEnabled = false }
        row.addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(send)

        addView(tools)
        addView(row)
        binding = Views(input, send, faq, score, export, delete)

        send.setDebouncedClickListener(TorviMexInputClickListener(this, 0))
        faq.setDebouncedClickListener(TorviMexInputClickListener(this, 1))
        export.setDebouncedClickListener(TorviMexInputClickListener(this, 2))
        delete.setDebouncedClickListener(TorviMexInputClickListener(this, 3))
        score.setDebouncedClickListener(TorviMexInputClickListener(this, 4))
        val textWatcher = TorviMexInputClickListener(this, 5)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                textWatcher.invoke(s?.toString() ?: "")
            }
        })
    }

    /** Hands [text] to the screen (the delayed step after "send", see TorviMexInputTask). */
    fun send(text: String) {
        sendClicked = false
        if (text.isBlank()) return
        ui.sendText.value = text.trim()
    }

    /** Hides the export / delete buttons, e.g. while a conversation is still empty. */
    fun setConversationActionsVisible(visible: Boolean) {
        val v = if (visible) View.VISIBLE else View.GONE
        binding.btnExport.visibility = v
        binding.btnDelete.visibility = v
    }
}
