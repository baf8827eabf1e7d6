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
        // Any exception while reading or parsing leaves the Firebase consent unchanged.
        try {
            val tcfString = withContext(Dispatchers.IO) {
                preferences.getString("IABTCF_TCString", "")
            }
            Log.d("UMP-Report", "TCF String: $tcfString")

            // An empty or missing string returns early, leaving consent as it was.
            if (tcfString == "") {
                return
            }
            val isAuth = TCString.b(tcfString).a()
                .a(1)
            val vendorAllowed = TCString.b(tcfString).d()
                .a(755)
            val vendorLegalAllowed = TCString.b(tcfString).c()
                .a(755)

            // All four consent types are set to one status: GRANTED needs both checks true,
            // otherwise DENIED.
            val consentStatus =
                if (isAuth && vendorAllowed) FirebaseAnalytics.ConsentStatus.GRANTED
                else FirebaseAnalytics.ConsentStatus.DENIED
            FirebaseAnalytics.getInstance(activity).setConsent(
                mapOf<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
                    FirebaseAnalytics.ConsentType.AD_STORAGE to consentStatus,
                    FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentStatus,
                    FirebaseAnalytics.ConsentType.AD_USER_DATA to consentStatus,
                    FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentStatus,
                ))

        } catch (e: Exception) {
        }
    }

}
