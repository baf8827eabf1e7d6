/*
 * Shows a dialog with a title, the CONTACT_EMAIL address, and cancel and copy buttons in one row.
 * Clicks go to ContactInfoClickListener with code 0 for cancel and 2 for copy, which copies the
 * address and closes. showDialog checks the FragmentManager before showing. The window background
 * is cleared so only the white column is visible.
 */
package com.health.sleeptracker.ui.dialog

import android.graphics.Color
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
 * Shown when no mail app can take the "contact us" mail: the support address with a copy
 * button (see ContactInfoClickListener: 0 close, 1 ok, 2 copy the address and close).
 */
class ContactInfoDialog : DialogFragment() {

    fun showDialog(manager: FragmentManager?) {
        // Does nothing without a manager or once its state is saved, because committing a show
        // then throws IllegalStateException.
        if (manager == null || manager.isStateSaved) return
        // A fixed tag, so findFragmentByTag("ContactInfoDialog") finds this dialog.
        show(manager, "ContactInfoDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DialogFragment creates its dialog in onCreateDialog before onCreateView, so the window
        // exists here. A transparent background leaves only the white layout visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val ctx = inflater.context
        val pad = (20 * ctx.resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(ctx).apply {
            id = R.id.tvTitle
            setText(R.string.contact_us)
            textSize = 18f
            gravity = Gravity.CENTER
        })
        root.addView(TextView(ctx).apply {
            id = R.id.tvContent
            // The text shown is the same constant that the copy action puts on the clipboard.
            text = CONTACT_EMAIL
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, pad / 2)
        })
        val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        row.addView(TextView(ctx).apply {
            id = R.id.tvCancel
            setText(R.string.cancel)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            // Code 0 closes without copying.
            setOnClickListener { ContactInfoClickListener(this@ContactInfoDialog, 0).invoke(it) }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(TextView(ctx).apply {
            id = R.id.tvCopy
            setText(R.string.copy)
            gravity = Gravity.CENTER
            setPadding(pad, pad / 2, pad, pad / 2)
            // Code 2 copies the address and then closes.
            setOnClickListener { ContactInfoClickListener(this@ContactInfoDialog, 2).invoke(it) }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(row)
        return root
    }

    companion object {
        /** Same address ContactInfoClickListener copies. */
        const val CONTACT_EMAIL = "support@contact.example"
    }
}
