package torvimex

import com.health.sleeptracker.ui.widget.aidoctor.AiDoctorInputPanel

/**
 * Delayed step of "send" in the AI chat input (posted once the keyboard is hidden): hands the
 * captured [text] to the panel. [kind] only tells the call sites apart.
 */
class TorviMexInputTask(
    private val panel: AiDoctorInputPanel,
    private val text: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        panel.send(text)
    }
}
