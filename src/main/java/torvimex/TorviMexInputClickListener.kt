/*
 * Acts as the shared callback for the AI chat input panel, where kind picks among send, FAQ,
 * export, delete, score, text-change and fill-in actions. Kinds 0 to 4 cast their argument to
 * View; kind 5 and every other value expect a String. The FAQ branch gives its dialog a kind 6
 * listener, so a chosen FAQ fills the input field.
 */
package torvimex

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.torvimex.TorviMexFaqDialog
import com.health.sleeptracker.ui.widget.aidoctor.AiDoctorInputPanel

// kind selects which input panel action this listener handles
class TorviMexInputClickListener(val panel: AiDoctorInputPanel, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as View
                EventReport.reportEventToAll("AI_Chat_Send_Click")
                val context = panel.context
                val binding = panel.binding
                val input = binding.etInput
                input.clearFocus()
                (context.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(input.windowToken, 0)
                panel.sendClicked = true
                // The text is read before the field is cleared, so the delayed TorviMexInputTask
                // receives the typed message, not an empty one.
                val text = input.text.toString()
                input.setText("")
                // send the captured text shortly after the keyboard is hidden
                panel.postDelayed(TorviMexInputTask(panel, text, 0), 100L)
            }
            1 -> {
                it as View
                EventReport.reportEventToAll("AI_Chat_FAQ_Click")
                val dialog = TorviMexFaqDialog()
                dialog.inputClickListener = TorviMexInputClickListener(panel, 6)
                // Requires the panel's context to be a FragmentActivity; the dialog is shown with
                // an empty tag.
                dialog.show((panel.context as FragmentActivity).supportFragmentManager, "")
            }
            2 -> {
                it as View
                panel.exportAndDeleteListener?.onExport()
            }
            3 -> {
                it as View
                panel.exportAndDeleteListener?.onDelete()
            }
            4 -> {
                it as View
                EventReport.reportEventToAll("AI_Chat_Score_Click")
                panel.ui.scoreClick.value = null
            }
            5 -> {
                val text = it as String
                // Send is enabled only for non-blank text, so input made only of spaces keeps it
                // disabled.
                panel.binding.btnSend.isEnabled = !text.isBlank()
            }
            else -> {
                panel.binding.etInput.setText(it as String)
            }
        }
    }
}
