/*
 * Reads the IAB TCF consent string from SharedPreferences on the IO dispatcher, decodes it, and
 * sets Firebase Analytics ad-storage and analytics-storage consent to one shared status. read is a
 * suspend function, so it runs in a caller's coroutine, and the activity only serves as the
 * context for FirebaseAnalytics.
 */
package com.health.sleeptracker.track

import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.iabtcf.decoder.TCString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TcStringReader(
    val activity: AppCompatActivity,
    val preferences: SharedPreferences,
) {


    // 读取TC是否授权
    suspend fun read() {
        // Any exception, including one from decoding a malformed string, is caught and ends the
        // call without setting consent.
        try {
            val tcfString = withContext(Dispatchers.IO) {
                preferences.getString("IABTCF_TCString", "")
            }
            Log.d("UMP-Report", "TCF String: $tcfString")

            // A missing or empty string returns before decoding, so Firebase consent is left as it
            // was.
            if (tcfString == "") {
                return
            }
            val isAuth = TCString.decode(tcfString).getPurposesConsent()
                .contains(1)
            val vendorAllowed = TCString.decode(tcfString).getVendorConsent()
                .contains(755)
            val vendorLegalAllowed = TCString.decode(tcfString).getVendorLegitimateInterest()
                .contains(755)

            // Every consent type is set to one status: GRANTED needs both checks true,
            // otherwise DENIED.
            val consentStatus =
                if (isAuth && vendorAllowed) FirebaseAnalytics.ConsentStatus.GRANTED
                else FirebaseAnalytics.ConsentStatus.DENIED
            FirebaseAnalytics.getInstance(activity).setConsent(
                mapOf<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
                    FirebaseAnalytics.ConsentType.AD_STORAGE to consentStatus,
                    FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentStatus,
                    // analytics 21.3.0 (the version built here) has no AD_USER_DATA or
                    // AD_PERSONALIZATION consent types.
                ))

        } catch (e: Exception) {
        }
    }

}
