// Stand-in for the Google User Messaging Platform (UMP) SDK (not served): only the members the app
// calls. UserMessagingPlatform says how consent is decided and asked.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
