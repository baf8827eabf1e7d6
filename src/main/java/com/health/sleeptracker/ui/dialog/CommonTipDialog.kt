package com.health.sleeptracker.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.health.sleeptracker.CTX

/**
 * Tip dialog made through [Builder]: title, message, confirm and cancel buttons. The buttons go
 * through CommonTipClickListener (0 = confirm, other = cancel), which runs the matching callback
 * and closes the dialog; [dismissCallback] runs when the dialog goes away by other means.
 */
class CommonTipDialog private constructor(private val builder: Builder) : DialogFragment() {

    @JvmField
    var confirmCallback: (() -> Any?)? = builder.confirmCallback

    @JvmField
    var cancelCallback: (() -> Any?)? = builder.cancelCallback

    @JvmField
    var dismissCallback: (() -> Any?)? = builder.dismissCallback

    constructor() : this(Builder(null, null, null))

    class Builder(
        var title: String?,
        var content: String?,
        var cancelText: String?
    ) {
        constructor(titleRes: Int, contentRes: Int, cancelText: String?) :
                this(CTX.appContext.getString(titleRes), CTX.appContext.getString(contentRes), cancelText)

        var confirmText: String? = null
        var confirmCallback: (() -> Any?)? = null
        var cancelCallback: (() -> Any?)? = null
        var dismissCallback: (() -> Any?)? = null

        fun setCancelTextId(resId: Int): Builder {
            cancelText = CTX.appContext.getString(resId)
            return this
        }

        fun build(): CommonTipDialog = CommonTipDialog(this)

        companion object {
            /** Sets the cancel button text from a string resource. */
            @JvmStatic
            fun setTextRes(builder: Builder, resId: Int): Builder = builder.setCancelTextId(resId)
        }
    }

    fun show(manager: FragmentManager?) {
        if (manager == null || manager.isStateSaved) return
        show(manager, "CommonTipDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val confirm = CommonTipClickListener(this, 0)
        val cancel = CommonTipClickListener(this, 1)
        return CommonTipsDialog.buildTipView(
            inflater, builder.title, builder.content,
            builder.cancelText, { cancel.onClick(null) },
            builder.confirmText, { confirm.onClick(null) }
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
        dismissCallback = null
    }
}
