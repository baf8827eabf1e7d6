/*
 * Adapts both the consume and the acknowledge callbacks of the Play Billing library to one
 * AcknowledgeListener. It calls onAcknowledge only when the billing result's response code is 0
 * (OK); any other code produces no callback at all.
 */
package app.billing.callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.brisarex.googlepay.listener.AcknowledgeListener;
import com.brisarex.googlepay.model.PayProductType;

public final class ConsumeAckListener implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {

    public final AcknowledgeListener callback;

    public ConsumeAckListener(AcknowledgeListener cb, PayProductType productType, String productId) {
        this.callback = cb;
    }

    /**
     * Success is judged by the response code alone; the purchase token plays no part.
     */
    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == 0) {
            callback.onAcknowledge();
        }
    }

    public ConsumeAckListener(AcknowledgeListener cb, String productId) {
        this.callback = cb;
    }

    /**
     * Same rule as onConsumeResponse: only code 0 reaches the callback.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            callback.onAcknowledge();
        }
    }
}
