package com.health.sleeptracker.business.sleepact.ui

import android.view.View
import com.blankj.utilcode.util.ToastUtils

/** Where a page's data request stands. */
sealed class ResponseState {
    object Loading : ResponseState()
    object ApiDone : ResponseState()
    class Error(val message: String?) : ResponseState()

    /** Shows this state over [view]: an error is told with a toast; loading shows nothing. */
    fun parseShow(view: View) {
        if (this is Error) {
            ToastUtils.showShort(message ?: view.context.getString(com.health.sleeptracker.R.string.load_failed))
        }
    }
}
