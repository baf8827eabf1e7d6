/*
 * Acts on a tap in the Me screen list by matching the value passed as position against string
 * resource IDs, so the adapter has to pass each row's name resource rather than its index; an
 * unmatched value does nothing. Branches open an activity, a dialog or an email intent, and
 * several report an analytics event through EventReport. The two sign-out branches do nothing
 * while the view model reports syncing, and their dialogs route the first action to
 * MeFragmentActionHandler with different arguments.
 */
package com.health.sleeptracker.ui.main.me

import android.net.Uri
import android.content.Intent
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import com.health.sleeptracker.ui.dialog.ContactInfoDialog
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.dialog.SignOutDialog
import com.health.sleeptracker.ui.dialog.TimeUnitSelectDialog
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.me.adapter.MineAdapter
import com.health.sleeptracker.ui.splash.LangSelectActivity
import com.health.sleeptracker.update.VersionManager
import com.health.sleeptracker.utils.AppUtil
import com.poly.control.Polymerization
import com.sensorsdata.analysis.android.sdk.useridentity.Identities

class MeItemClickActions(
    private val fragment: MeBaseFragment
) : MineAdapter.OnItemClick {
    override fun onItemClick(position: Int) {
        when (position) {
            R.string.txt_language -> {
                LangSelectActivity.start(
                    fragment.requireAppActivity(),
                    LangSelectActivity.KEY_FROM_ME
                )
            }

            R.string.txt_time_unit -> {
                val dlg = TimeUnitSelectDialog()

                // The listener is set before show so it is already attached when the dialog
                // closes; it rewrites the time-unit row's hint.
                dlg.dismissListener =
                    MeTimeUnitDismissListener(fragment, dlg)

                dlg.show(
                    fragment.parentFragmentManager,
                    "TimeUnitSelectDialog"
                )
            }

            // The cast requires the host activity to be MainActivity; any other host throws
            // ClassCastException here.
            R.string.TextRating -> {
                (fragment.requireAppActivity()
                        as MainActivity)
                    .showScoreGuideDialog()

                EventReport.reportEventToAll("Me_Rating_Click")
            }

            R.string.txt_privacy_preference -> {
                // The callback receives the consent result and forwards it to
                // MainDialogActionHandler(20); the trailing Unit makes the lambda's return type
                // Unit.
                Polymerization.handleUmp(
                    fragment.requireActivity(),
                    { granted: Boolean -> MainDialogActionHandler(20).invoke(granted); Unit }
                )
            }

            R.string.txt_feedback -> {
                val subject = fragment.getString(
                    R.string.object_us_send_you_a_message_for_g,
                    fragment.getString(R.string.app_name)
                )
                // A logged-in user is identified by UID; otherwise the line is labelled DeviceID
                // and filled from Identities.d.d().
                val deviceID =
                    if (UserControl.isLogin())
                        "UID :  " + UserControl.getUid() + "\n"
                    else
                        "DeviceID : " +
                                Identities.d.d() + "\n"

                val body = "" +
                        deviceID +
                        "AppVersion : " +
                        AppUtil.getVersionName(
                            fragment.requireAppActivity()
                        ) +
                        "\n"

                CustomApp.flavor
                var AppNumber = "support@contact-desk.example"

                // Subject and body are passed through Uri.encode so spaces, newlines and
                // ampersands cannot break the mailto query string.
                AppNumber =
                    "mailto:" +
                            AppNumber +
                            "?subject=" +
                            Uri.encode(subject) +
                            "&body=" +
                            Uri.encode(body)

                // ACTION_SENDTO with a mailto URI offers only apps that handle mailto links.
                val intent =
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse(AppNumber)
                    }

                // If starting the intent throws, for example when no app handles it, a
                // ContactInfoDialog is shown instead; the event below is reported either way.
                try {
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    ContactInfoDialog().show(
                        fragment.parentFragmentManager,
                        "ContactInfoDialog"
                    )
                }

                EventReport.reportEventToAll("Me_ContactUs_Click")
            }

            R.string.Privacy_Policy -> {
                // context is null once the fragment is detached; nothing opens then, but the event
                // is still reported.
                fragment.context?.let { PrivacyActivity.start(it) }
                EventReport.reportEventToAll("Me_Privacy_Click")
            }

            R.string.tx_check_new_version_update_the_latest_version_class -> {
                VersionManager.checkVersionInfo(
                    fragment.requireActivity(),
                    "Me"
                )
                EventReport.reportEventToAll("Me_Update_Click")
            }

            R.string.txt_sc_logout -> {
                // Returns before the event report, so no dialog opens and nothing is logged during
                // a sync.
                if (fragment.viewModel.syncing) {
                    return
                }
                EventReport.reportEventToAll("Me_Logout_Dialoge_Show")

                // The first lambda runs MeFragmentActionHandler(fragment, 0) and the second runs
                // BMILazyFactory(18).
                SignOutDialog(
                    R.string.txt_sc_logout,
                    { MeFragmentActionHandler(fragment, 0).invoke() },
                    { BMILazyFactory(18).invoke() }
                )
                    .showIfNotAdded(fragment.parentFragmentManager)
            }

            // Same syncing guard as the branch above, but with no analytics event and handler
            // arguments 1 and 19.
            R.string.ds_not_sign_out -> {
                if (fragment.viewModel.syncing) {
                    return
                }

                SignOutDialog(
                    R.string.ds_not_sign_out,
                    { MeFragmentActionHandler(fragment, 1).invoke() },
                    { BMILazyFactory(19).invoke() }
                )
                    .showIfNotAdded(fragment.parentFragmentManager)
            }
        }
    }
}
