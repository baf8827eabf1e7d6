package com.brisarex.googlepay;

import com.android.billingclient.api.Purchase;
import com.brisarex.googlepay.listener.IOnPurchases;
import com.brisarex.googlepay.model.PayParams;

import java.util.List;

/**
 * The answer to a restore query of one product type: each purchased product (all of the type
 * when [productId] is null) is handled again as a restored purchase. No purchase of it, or a
 * failed query, is reported to the listeners as a restore failure (-1002).
 */
public final class RestorePurchasesListener implements IOnPurchases {
    private final GooglePayManager manager;
    private final String productType;
    private final String productId;
    private final boolean skipUserCheck;

    public RestorePurchasesListener(GooglePayManager manager, String productType, String productId, boolean skipUserCheck) {
        this.manager = manager;
        this.productType = productType;
        this.productId = productId;
        this.skipUserCheck = skipUserCheck;
    }

    @Override
    public void onPurchasesQueried(int responseCode, String type, List<Purchase> purchases) {
        boolean found = false;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                if (productId != null && !purchase.getProducts().contains(productId)) {
                    continue;
                }
                found = true;
                manager.handlePurchase(purchase, productType, false, skipUserCheck);
            }
        }
        if (!found) {
            manager.notifyFailure(new PayParams(productType).productId(productId).restoreMode(1), -1002, responseCode,
                    "Restore Purchase Fail");
        }
    }
}
