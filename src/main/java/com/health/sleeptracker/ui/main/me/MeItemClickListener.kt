/*
 * Handles a second set of Me list taps, again keyed on string resource IDs rather than row
 * indexes. Activity launches go through fragment.context and are skipped when it is null, while
 * the analytics reports sit outside those checks and still fire. Export opens a dialog whose
 * callback is a MeFragmentEventHandler, and share builds a plain-text send intent shown through
 * the system chooser.
 */
package com.health.sleeptracker.ui.main.me

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.ExportDialog
import com.health.sleeptracker.ui.main.me.adapter.MineAdapter
import com.health.sleeptracker.ui.news.NewsReadActivity
import com.health.sleeptracker.ui.remind.ReminderSettingActivity

class MeItemClickListener(
    private val fragment: MeBaseFragment
) : MineAdapter.OnItemClick {
    override fun onItemClick(position: Int) {
        when (position) {
            R.string.agi_gender -> {
                // Reported before the null-context check, so the event fires even when no activity
                // opens.
                EventReport.reportEventToAll("Me_Age&Gender_Click")
                fragment.context?.let {
                    GenderActivity.start(
                        it,
                        GenderActivity.Companion.FromType.ME
                    )
                }
            }

            R.string.txt_reminders_colon -> {
                fragment.context?.let { ReminderSettingActivity.start(it) }
                EventReport.reportEventToAll("Me_Reminder_Click")
            }

            R.string.txt_export_loacl_file -> {
                val dlg = ExportDialog()

                // The callback is attached before the dialog is shown; it is
                // MeFragmentEventHandler bound to the fragment with 9.
                dlg.callback = MeFragmentEventHandler(fragment, 9)

                dlg.showIfNotAdded(fragment.parentFragmentManager)

                EventReport.reportEventToAll("Me_ExportToLocal_Click")
            }

            // The only branch in this handler that reports no analytics event.
            R.string.sleep_tips -> {
                fragment.context?.let { NewsReadActivity.start(it) }
            }

            R.string.title_share -> {
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The shared text is the localized message, then a store listing URL ending in
                    // this app's package name.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        fragment.getString(R.string.hey_check_out_this_great_app) + " https://play.google.com/store/apps/details?id=" + (CTX.getAppContext().packageName)
                    )
                    type = "text/plain"
                }

                // createChooser shows the system picker on every share, titled with the same share
                // string.
                fragment.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        fragment.getString(R.string.title_share)
                    )
                )

                EventReport.reportEventToAll("Me_Share_Click")
            }
        }
    }
}
