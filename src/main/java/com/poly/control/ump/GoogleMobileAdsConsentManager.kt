package com.poly.control.ump

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The Google Mobile Ads consent flow of one screen: the shared [consentInformation], whether ads
 * may be requested and whether the privacy options entry must be offered.
 */
class GoogleMobileAdsConsentManager(context: Context) {

    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /** Shows the consent form when one is required; [listener] hears when it is over. */
    fun showConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener)
    }

    /** Reopens the privacy options form; [listener] hears when it is closed. */
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener)
    }
}
