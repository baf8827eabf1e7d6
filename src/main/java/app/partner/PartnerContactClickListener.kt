package app.partner

import android.content.Intent
import android.net.Uri
import android.view.View
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.ContactInfoDialog
import com.health.sleeptracker.ui.partnerprogram.PartnerProgramActivity

/**
 * Clicks of the partner program screen: 0 is the back icon, 1 the "contact us" title, which
 * opens a mail to the partner address (or shows the address when no mail app can take it).
 */
class PartnerContactClickListener(private val activity: PartnerProgramActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(clicked: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                EventReport.logEvent2("PartnersDetails_Contact_Click")
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ContactInfoDialog.CONTACT_EMAIL))
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    ContactInfoDialog().showDialog(activity.supportFragmentManager)
                }
            }
        }
    }
}
