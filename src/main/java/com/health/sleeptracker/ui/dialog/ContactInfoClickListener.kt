/*
 * Click callback for the contact dialog: every mode dismisses the dialog, and any mode other than
 * 0 or 1 also copies the support contact text to the clipboard and may show a toast.
 */
package com.health.sleeptracker.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R

class ContactInfoClickListener(val dialog: ContactInfoDialog,val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as View?
        when(mode){
            0 ->  dialog.dismiss()
            1 ->  dialog.dismiss()
            else -> {
                dialog.dismiss()
                // 复制
                val cmb = it!!.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("", "support@contact.example"))
                // Android 13 (API 33) and later show their own clipboard confirmation, so the
                // toast appears only up to S_V2.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    ToastUtils.showShort(R.string.share_to_copy_prompt)
                }
            }
        }
    }
}
