// Stand-in for the Google User Messaging Platform (UMP) SDK (not served): only the members the app
// calls. There is no consent server here: an info update always succeeds with consent not
// required, so ads may be requested and no form is ever shown.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
