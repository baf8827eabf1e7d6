/*
 * Shows a centered dialog built in code, with an optional title, an optional message, an optional
 * cancel button and a confirm button that is always present. Callers chain the setters to store
 * button texts and actions in fields, then call show or showDialog. The title and message come
 * from the constructor. onCreateView reads the button fields and hands them to the companion's
 * buildTipView, which also serves the other tip dialogs of this package. Each button's listener
 * runs the stored action and then dismisses with state loss allowed. The setters must run before
 * the view is created, or their values will not appear.
 */
package com.health.sleeptracker.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.health.sleeptracker.R

/**
 * Centered confirm dialog: a title, a message and up to two buttons. Each button runs its
 * action and then closes the dialog. setPositiveButton / setNegativeButton are the same as
 * setConfirmButton / setCancelButton.
 */
open class CommonTipsDialog(
    private val title: String? = null,
    private val content: String? = null
) : DialogFragment() {

    /**
     * A null or empty text makes buildTipView fall back to R.string.confirm.
     */
    private var confirmText: String? = null
    /**
     * The action's return value is ignored; the Any? result type lets callers pass any lambda.
     */
    private var confirmAction: (() -> Any?)? = null
    /**
     * A null or empty text leaves out the cancel button entirely, not just its label.
     */
    private var cancelText: String? = null
    private var cancelAction: (() -> Any?)? = null

    /**
     * Returns this so calls can be chained; a later call replaces both the text and the action.
     */
    fun setConfirmButton(text: String?, action: (() -> Any?)?): CommonTipsDialog {
        confirmText = text
        confirmAction = action
        return this
    }

    fun setCancelButton(text: String?, action: (() -> Any?)?): CommonTipsDialog {
        cancelText = text
        cancelAction = action
        return this
    }

    fun setPositiveButton(text: String?, action: (() -> Any?)?): CommonTipsDialog =
        setConfirmButton(text, action)

    fun setNegativeButton(text: String?, action: (() -> Any?)?): CommonTipsDialog =
        setCancelButton(text, action)

    fun show(manager: FragmentManager?) {
        showDialog(manager)
    }

    fun showDialog(manager: FragmentManager?) {
        // Returns silently when there is no manager or its state is already saved, because
        // committing a show after onSaveInstanceState throws IllegalStateException.
        if (manager == null || manager.isStateSaved) return
        try {
            // The tag is the runtime class's simple name, so a subclass is tagged under its own
            // name.
            show(manager, this::class.java.simpleName)
        } catch (e: Exception) {
            // Any exception from show is printed and swallowed, so the caller never learns that
            // the dialog did not appear.
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets only the white LinearLayout from buildTipView show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The lambdas read cancelAction and confirmAction at click time. Each click dismisses even
        // when its action is null.
        return buildTipView(
            inflater, title, content,
            cancelText, { cancelAction?.invoke(); dismissAllowingStateLoss() },
            confirmText, { confirmAction?.invoke(); dismissAllowingStateLoss() }
        )
    }

    companion object {
        /** Plain title / message / buttons column shared by the tip dialogs of this package. */
        internal fun buildTipView(
            inflater: LayoutInflater,
            title: CharSequence?,
            content: CharSequence?,
            cancelText: CharSequence?,
            onCancel: () -> Unit,
            confirmText: CharSequence?,
            onConfirm: () -> Unit
        ): View {
            val ctx = inflater.context
            // Converts 20dp to pixels. At density 2.0 this gives 40 px of outer padding, and
            // buttons get 40 px on the sides and 20 px above and below.
            val pad = (20 * ctx.resources.displayMetrics.density).toInt()
            val root = LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
                setBackgroundColor(Color.WHITE)
            }
            // When the title is null or empty, no view with tvTitle exists, so code that looks up
            // that id can get null.
            if (!title.isNullOrEmpty()) {
                root.addView(TextView(ctx).apply {
                    id = R.id.tvTitle
                    text = title
                    textSize = 18f
                    setTypeface(typeface, Typeface.BOLD)
                    gravity = Gravity.CENTER
                })
            }
            if (!content.isNullOrEmpty()) {
                root.addView(TextView(ctx).apply {
                    id = R.id.tvContent
                    text = content
                    textSize = 15f
                    gravity = Gravity.CENTER
                    setPadding(0, pad / 2, 0, pad / 2)
                })
            }
            val row = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
            }
            // Without cancel text, the confirm button is the only weighted child and fills the
            // row.
            if (!cancelText.isNullOrEmpty()) {
                row.addView(TextView(ctx).apply {
                    id = R.id.tvCancel
                    text = cancelText
                    gravity = Gravity.CENTER
                    setPadding(pad, pad / 2, pad, pad / 2)
                    setOnClickListener { onCancel() }
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            // The confirm button is always added; a click on it runs onConfirm.
            row.addView(TextView(ctx).apply {
                id = R.id.tvConfirm
                text = if (confirmText.isNullOrEmpty()) ctx.getString(R.string.confirm) else confirmText
                gravity = Gravity.CENTER
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { onConfirm() }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            root.addView(row)
            return root
        }
    }
}
