// Stand-in for the Google User Messaging Platform (UMP) SDK (not served): only the members the app
// calls. Google's consent server is not rebuilt: an info update decides, as that server does by
// where the phone is, whether the GDPR consent message applies (the EEA, the UK and Switzerland,
// told here by the phone's network or SIM country, else its locale's), and the form is a plain
// dialog whose answer is kept for this run (no IAB TCF string is written).
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class UserMessagingPlatform {
    private static final LocalConsentInformation INFO = new LocalConsentInformation();

    /** Countries where Google's EU user consent policy asks for consent before ads. */
    private static final Set<String> CONSENT_REGION = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH"));

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    /** Shows the consent form when consent is required; the listener hears when it is over. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        if (INFO.status == ConsentInformation.ConsentStatus.REQUIRED) showForm(activity, listener);
        else post(() -> listener.onConsentFormDismissed(null));
    }

    /** Reopens the form where the consent message applies; elsewhere there is nothing to show. */
    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener listener) {
        if (INFO.inRegion) showForm(activity, listener);
        else post(() -> listener.onConsentFormDismissed(
                new FormError(3, "Privacy options form is not required.")));
    }

    /** The form: either answer is a choice made, so consent is then obtained. */
    private static void showForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("This app and its ad partners ask for your consent to use your data for personalised ads.")
                .setCancelable(false)
                .setPositiveButton("Consent", (d, w) -> choose(listener))
                .setNegativeButton("Do not consent", (d, w) -> choose(listener))
                .show();
    }

    private static void choose(ConsentForm.OnConsentFormDismissedListener listener) {
        INFO.status = ConsentInformation.ConsentStatus.OBTAINED;
        listener.onConsentFormDismissed(null);
    }

    /** Where the phone is: its network's country, its SIM's, or its locale's. */
    private static String country(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String c = tm == null ? null : tm.getNetworkCountryIso();
        if ((c == null || c.isEmpty()) && tm != null) c = tm.getSimCountryIso();
        if (c == null || c.isEmpty()) c = activity.getResources().getConfiguration().getLocales().get(0).getCountry();
        if (c == null || c.isEmpty()) c = Locale.getDefault().getCountry();
        return c.toUpperCase(Locale.ROOT);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Consent state of this stand-in: unknown until the first update. */
    private static final class LocalConsentInformation implements ConsentInformation {
        private int status = ConsentStatus.UNKNOWN;
        private boolean inRegion;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            boolean region = CONSENT_REGION.contains(country(activity));
            post(() -> {
                inRegion = region;
                if (!region) status = ConsentStatus.NOT_REQUIRED;
                else if (status != ConsentStatus.OBTAINED) status = ConsentStatus.REQUIRED;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public boolean canRequestAds() {
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return inRegion;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            if (status == ConsentStatus.UNKNOWN) return PrivacyOptionsRequirementStatus.UNKNOWN;
            return inRegion ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        @Override
        public void reset() {
            status = ConsentStatus.UNKNOWN;
            inRegion = false;
        }
    }
}
