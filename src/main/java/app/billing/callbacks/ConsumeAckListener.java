package app.billing.callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.health.sleeptracker.pay.PayUtil$consumeToGoogle$1;
import com.brisarex.googlepay.model.PayProductType;

/**
 * One listener serves both consume and acknowledge results and reports success the same way.
 */
public final class ConsumeAckListener implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {

    public final PayUtil$consumeToGoogle$1 callback;

    public ConsumeAckListener(PayUtil$consumeToGoogle$1 cb, PayProductType productType, String productId) {
        this.callback = cb;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // Only a code of 0 calls back; any other value leaves the callback uncalled.
        if (billingResult.a == 0) {
            callback.onAcknowledge();
        }
    }

    public ConsumeAckListener(PayUtil$consumeToGoogle$1 cb, String productId) {
        this.callback = cb;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Same rule as for consume: only 0 calls back.
        if (billingResult.a == 0) {
            callback.onAcknowledge();
        }
    }
}
