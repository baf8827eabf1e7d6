/*
 * Sends a consent form dismissal to one of two kinds of target, chosen by the kind given at
 * construction.
 */
package payment;

import com.applovin.impl.A0;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.poly.control.Polymerization$handleUmp$1;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final int kind;
    public final Object target;

    public ConsentFormCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConsentFormDismissed(FormError e) {
        // Kind 0 passes the form error to A0.c. Any other kind calls the no-argument handler, so
        // the error is dropped. The target must match the kind, or the cast fails.
        switch (this.kind) {
            case 0:
                ((A0) this.target).c(e);
                return;
            default:
                Polymerization$handleUmp$1 polymerization = (Polymerization$handleUmp$1) this.target;
                polymerization.onConsentFormDismissed();
                return;
        }
    }
}
