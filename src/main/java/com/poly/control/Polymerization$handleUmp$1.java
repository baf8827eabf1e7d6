package com.poly.control;

import com.poly.control.ump.GoogleMobileAdsConsentManager;
import com.poly.control.ump.UmpHelper;

import kotlin.jvm.functions.Function0;

/**
 * Continuation of Polymerization.handleUmp once the consent form is over (payment.ConsentFormCallback
 * calls {@link #onConsentFormDismissed()}): the request has ended, and the flow goes on when ads may now be requested.
 */
public final class Polymerization$handleUmp$1 {
    private final GoogleMobileAdsConsentManager consentManager;
    private final Function0<?> onConsentReady;

    public Polymerization$handleUmp$1(GoogleMobileAdsConsentManager consentManager, Function0<?> onConsentReady) {
        this.consentManager = consentManager;
        this.onConsentReady = onConsentReady;
    }

    public void onConsentFormDismissed() {
        UmpHelper.setRequesting(false);
        if (consentManager.getConsentInformation().canRequestAds()) {
            onConsentReady.invoke();
        }
    }
}
