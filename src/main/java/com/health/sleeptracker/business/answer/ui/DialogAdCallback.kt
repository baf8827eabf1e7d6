/*
 * For any ad result, opens AnswerActivity if the dialog still has a context, then dismisses the
 * dialog. A loading toast shows when the ad starts.
 */
package com.health.sleeptracker.business.answer.ui

import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import poly.ad.callback.SimpleAdShowCallBack

// 对话框广告回调
class DialogAdCallback(private val dialog: AnswerOpenHintDialog) :
    SimpleAdShowCallBack() {
    override fun onShowStart() {
        ToastUtils.showShort(dialog.getString(R.string.loading))
    }

    override fun onResult(result: Boolean) {
        dialog.context?.let { AnswerActivity.start(it, true) }
        dialog.dismiss()
    }
}
