/*
 * Handles the server's answer for one purchase. When a response arrives, it builds acknowledge
 * parameters from the stored purchase record and deletes the saved preference entry keyed by the
 * product key and the purchase's first product. It then posts a NotifyListenersTask on the
 * manager's main handler, so listeners learn whether the server returned code 0. A null response
 * does nothing, and the saved entry stays.
 */
package app.billing.callbacks;

import androidx.core.util.Consumer;

import com.android.billingclient.api.Purchase;
import com.brisarex.googlepay.GooglePayManager;
import com.brisarex.googlepay.PrefsStore;
import com.brisarex.googlepay.PurchaseRecord;
import com.brisarex.googlepay.ServerResponse;
import com.brisarex.googlepay.model.AckGoogleParams;

/**
 * 购买确认消费器
 */
public final class AckPurchaseConsumer implements Consumer<ServerResponse> {

    public final GooglePayManager payer;
    public final PurchaseRecord purchaseInfo;
    public final Purchase purchase;
    public final String productKey;
    /**
     * Passed unchanged to NotifyListenersTask.
     */
    public final int verifyCode;

    public AckPurchaseConsumer(GooglePayManager payer, PurchaseRecord info,
                        Purchase purchase, String productKey, int verifyCode) {
        this.payer = payer;
        this.purchaseInfo = info;
        this.purchase = purchase;
        this.productKey = productKey;
        this.verifyCode = verifyCode;
    }

    @Override
    public void accept(ServerResponse response) {
        // getClass() on a null manager throws NullPointerException, so a missing manager fails
        // here before any state changes.
        payer.getClass();
        if (response != null) {
            PurchaseRecord info = purchaseInfo;
            AckGoogleParams ackParams = new AckGoogleParams(info.source, info.purchaseToken, info.productId);

            // Despite its name, token holds the purchase's first product ID, not its purchase
            // token; getProducts() must be non-empty or get(0) throws.
            String token = purchase.getProducts().get(0);
            String key = GooglePayManager.buildPurchaseKey(productKey, token);
            PrefsStore.INSTANCE.removeKey(key);

            // Only code 0 counts as verified; any other code still notifies listeners, with false.
            boolean verified = response.code == 0;
            payer.mainHandler.post(
                new NotifyListenersTask(payer, info, verifyCode, verified, ackParams));
        }
    }
}
