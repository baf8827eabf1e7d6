/*
 * Re-runs the manager's purchase handling for one purchase, picking the product type string from
 * an int flag.
 */
package app.billing.callbacks;

import com.android.billingclient.api.Purchase;
import com.brisarex.googlepay.GooglePayManager;

/**
 * 按商品类型处理购买的任务
 */
public final class PurchaseQueryTask implements Runnable {

    public final GooglePayManager payer;
    public final Purchase purchase;
    public final int isSubscription;

    public PurchaseQueryTask(GooglePayManager payer, Purchase purchase, int isSubscription) {
        this.isSubscription = isSubscription;
        this.payer = payer;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        // Despite the field's name, 0 selects "subs" and every other value selects "inapp"; for
        // example, 1 gives "inapp".
        switch (isSubscription) {
            case 0:
                // Both branches pass the same true/false flags; only the type string differs.
                payer.handlePurchase(purchase, "subs", true, false);
                break;
            default:
                payer.handlePurchase(purchase, "inapp", true, false);
                break;
        }
    }
}
