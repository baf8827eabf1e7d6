/*
 * Shows a non-cancelable notification prompt with a title and a message. Each has one inserted
 * string colored with the rp_95458f resource color. positiveButton hands the request to
 * NotificationUtils.requestEnabledNotification with the host activity. negativeButton is the exit
 * the sheet itself provides. onDismiss only adds a debug log after the base class handles the
 * close.
 */
package com.health.sleeptracker.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogNoticeConfirmBinding
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.splash.NoticeConfirmHandler
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener

class NotifyConfirmGuideDialog : BaseBottomDialogFragment() {

    private lateinit var binding: DialogNoticeConfirmBinding
    @JvmField var callback: NoticeConfirmHandler? = null


    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogNoticeConfirmBinding.inflate(inflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The dialog is only touched when it already exists at this point. Back presses and
        // outside taps then stop closing it, so negativeButton's dismiss() is the sheet's own
        // exit.
        dialog?.setCancelable(false)
        binding.run {
            // The inserted string is wrapped in a font tag with the resolved color, put into the
            // format string, and then parsed by Html.fromHtml. This colors only the inserted part,
            // including the spaces inside the tag.
            titleText.text = Html.fromHtml(
                getString(R.string.rp_508_message_style_text,
                    "<font color='${resources.getColor(R.color.rp_95458f)}'> ${
                        getString(
                            R.string.rp_57_app_name_connect
                        )
                    } </font>")
            )
            // The message uses the same font-tag wrapping as the title, with a different format
            // string and inserted text.
            messageText.text = Html.fromHtml(
                getString(R.string.rp_221_messager_style_text,
                    "<font color='${resources.getColor(R.color.rp_95458f)}'> ${
                        getString(
                            2130773414
                        )
                    } </font>")
            )

            // This listener does not dismiss the sheet, so it stays open after the request. Unlike
            // negativeButton, it uses a plain click listener.
            positiveButton.setOnClickListener {
                // The tap does nothing while the activity is null.
                activity?.let {
                    NotificationUtils.requestEnabledNotification(it)
                }
            }

            cropImage.setAlignMode(0)

            negativeButton.setDebouncedClickListener {
                dismiss()
            }
        }

    }


    /**
     * super.onDismiss runs first, so the base class's closing work is done before the log line.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        logDebug("=NotifyConfirmGuideDialog onDismiss=")
    }


    class Builder
}
