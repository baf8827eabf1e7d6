package com.health.sleeptracker.ui.sleep.monitor.mood

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.health.sleeptracker.R

/**
 * Shows the full note of a mood record (the card shows it cut short). [onClosed] runs when the
 * dialog goes away, so the card can reload the record of [sleepId].
 */
class MoodDialog : DialogFragment() {

    private var onClosed: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = arguments?.getString(KEY_CONTENT).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setMessage(content)
            .setPositiveButton(R.string.confirm) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed?.invoke()
        onClosed = null
    }

    companion object {
        private const val KEY_CONTENT = "key_mood_content"
        private const val KEY_SLEEP_ID = "key_mood_sleep_id"

        fun show(manager: FragmentManager, content: String, sleepId: Long, onClosed: () -> Unit): MoodDialog {
            val dialog = MoodDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, content)
                    putLong(KEY_SLEEP_ID, sleepId)
                }
                this.onClosed = onClosed
            }
            dialog.show(manager, "MoodDialog")
            return dialog
        }
    }
}
