/*
 * A Consumer that handles three stages of a Google Play purchase, with host, target and extra
 * holding different types in each mode. Mode 0 receives the user's existing purchases and starts
 * PayUtil.realPay, passing the token of an auto-renewing purchase when there is one. Mode 1 looks
 * up cached ProductDetails for a product id and forwards them, possibly null, to a downstream
 * consumer. Other modes receive a product id for a PayTask and either launch the purchase flow,
 * queue a product query, or store the task in pendingTask until the billing connection is up.
 */
package com.health.sleeptracker.pay;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.health.sleeptracker.network.entity.resp.ProductGoods;
import com.brisarex.googlepay.GooglePayManager;
import com.brisarex.googlepay.PayUtils;
import com.brisarex.googlepay.listener.IPayListener;
import com.brisarex.googlepay.model.PayTask;
import com.brisarex.googlepay.model.QueryProductTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import org.json.JSONObject;

public final class PayResultConsumer implements Consumer{
    public final int mode;
    public final Object target;
    public final Object extra;
    public final Object host;

    /**
     * The argument order is host, target, mode, extra, which differs from the field order.
     */
    public PayResultConsumer(Object obj, Object obj2, int i, Object obj3) {
        this.mode = i;
        this.host = obj;
        this.target = obj2;
        this.extra = obj3;
    }

    @Override
    public final void accept(Object obj) {
        Object host = this.host;
        Object extra = this.extra;
        Object target = this.target;
        switch (this.mode) {
            case 0: {
                List list = (List)obj;
                PayUtil payUtil = PayUtil.INSTANCE;
                PayUtil.PayCallback callback = (PayUtil.PayCallback)extra;
                Activity activity = (Activity)host;
                ProductGoods goods = (ProductGoods)target;
                // The token stays empty when there is no auto-renewing purchase, for example with
                // a null or empty list, or with only non-renewing purchases.
                String token = "";
                if (list != null && !list.isEmpty()) {
                    // pass the token of an auto-renewing purchase along, if there is one
                    ArrayList autoRenewing = new ArrayList<>();
                    for (Object item : list) {
                        if (((Purchase)item).isAutoRenewing()) {
                            autoRenewing.add(item);
                        }
                    }
                    // Only the first auto-renewing purchase, in list order, is used.
                    Purchase purchase = autoRenewing.isEmpty() ? null : (Purchase)autoRenewing.get(0);
                    if (purchase != null) {
                        JSONObject json = GooglePayManager.purchaseJson(purchase);
                        // The value under "token" is preferred, with "purchaseToken" as the
                        // fallback. If neither key exists, optString yields an empty string.
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                        if (purchaseToken != null) {
                            token = purchaseToken;
                        }
                    }
                    PayUtil.INSTANCE.realPay(activity, goods, token, callback);
                } else {
                    PayUtil.INSTANCE.realPay(activity, goods, "", callback);
                }
                break;
            }
            case 1: {
                String productId = (String)obj;
                // The cache is keyed by PayUtils.buildKey of the product type in extra and the
                // received id. A miss passes null to the target consumer.
                ProductDetails details = (ProductDetails)((GooglePayManager)host).productDetailsCache
                        .get(PayUtils.buildKey((String)extra, productId));
                ((Consumer<ProductDetails>)target).accept(details);
                break;
            }
            default: {
                GooglePayManager.BillingConnection billingConnection = (GooglePayManager.BillingConnection)host;
                String str = (String)obj;
                PayTask payTask = (PayTask)target;
                // The purchase continues unless the task is in restore mode 1 and the received id
                // is empty. That case reports failure -1001 to the listener, if there is one, and
                // still calls ensureConnected.
                if (payTask.getPayParams().getRestoreMode() != 1 || !TextUtils.isEmpty(str)) {
                    String productType = payTask.getPayParams().getProductType();
                    GooglePayManager googlePayManager = billingConnection.getOuter();
                    ProductDetails productDetails = (ProductDetails)googlePayManager.productDetailsCache.get(PayUtils.buildKey(productType, str));
                    // When details are missing, a query is queued for just this id and the task is
                    // stored in pendingTask.
                    if (productDetails == null) {
                        billingConnection.queueProductQuery(new QueryProductTask(productType, Collections.singletonList(str)));
                        billingConnection.pendingTask = payTask;
                    } else if (billingConnection.isConnected) {
                        // When connected and the details are cached, the purchase flow is launched
                        // at once and any stored task is cleared.
                        GooglePayManager.launchPurchaseFlow(googlePayManager, payTask, productDetails);
                        billingConnection.pendingTask = null;
                    } else {
                        // When not connected, the task is stored first and then a connection is
                        // requested.
                        billingConnection.pendingTask = payTask;
                        billingConnection.ensureConnected();
                    }
                } else {
                    IPayListener iPayListener = (IPayListener)extra;
                    if (iPayListener != null) {
                        payTask.getPayParams();
                        iPayListener.onPayFailed(-1001, 0);
                    }
                    billingConnection.ensureConnected();
                }
                break;
            }
        }
    }
}
