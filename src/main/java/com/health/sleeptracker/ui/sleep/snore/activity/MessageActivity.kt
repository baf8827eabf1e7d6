package com.health.sleeptracker.ui.sleep.snore.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.dialog.ContactInfoDialog
import com.health.sleeptracker.utils.AppUtil

/**
 * "Message us" after snore feedback: opens the mail app with a message to support that carries
 * the UID (when logged in) and the app version, then closes. Without a mail app the support
 * address is shown as a toast instead.
 */
class MessageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val subject = getString(R.string.Global_FromSubject, getString(R.string.app_name))
        var body = if (UserControl.isLogin()) "UID :  ${UserControl.getUid()}\n" else ""
        body += "AppVersion : ${AppUtil.getVersionName(this)}\n"
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(
                "mailto:${ContactInfoDialog.CONTACT_EMAIL}" +
                        "?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
            )
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showLong(ContactInfoDialog.CONTACT_EMAIL)
        }
        finish()
    }
}
