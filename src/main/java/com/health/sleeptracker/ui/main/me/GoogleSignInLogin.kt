/*
 * Sends the account fields to UserControl.googleLogin, with each null replaced by an empty string
 * and null as the last argument. On a true result it calls the fragment's onLoginSuccess on the
 * main thread and then reports a success event; on a false result it shows a short failure toast.
 */
package com.health.sleeptracker.ui.main.me

import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleSignInLogin(
    private val userId: String?,
    private val nickname: String?,
    private val avatar: String?,
    private val token: String?,
    private val fragment: MeBaseFragment,
) {

    suspend fun login() {
        val result = UserControl.googleLogin(
            userId.orEmpty(),
            nickname.orEmpty(),
            avatar.orEmpty(),
            token.orEmpty(),
            null
        )
        if (result) {
            // 切换到主线程操作 Fragment 或 UI
            withContext(Dispatchers.Main) {
                fragment.onLoginSuccess()
            }
            EventReport.reportEventToAll("Me_Login_Success")
        } else {
            ToastUtils.showShort(R.string.me_login_failed_pls_retry)
        }
    }

}
