/*
 * One object acts as listener for consent-update failures, billing purchase updates, purchase
 * history and purchase queries, a file download and OkHttp event creation. Each callback casts the
 * single target to the type it expects. An instance is therefore usable only for the callbacks
 * that match what it was built with, and any other callback fails with ClassCastException. The
 * billing callbacks read the response code from the BillingResult and pass purchases on, either to
 * a query task's listener or to GooglePayManager. For unknown products, GooglePayManager posts
 * DispatchTask kind 3 lookups.
 */
package payment;

import android.text.TextUtils;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.impl.A0;
import com.facebook.appevents.internal.FileDownloadTask;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.sensorsdata.analysis.android.sdk.listener.ConversionListener;
import com.brisarex.googlepay.GooglePayManager;
import com.brisarex.googlepay.PurchaseHistoryTask;
import com.brisarex.googlepay.PurchasesQueryTask;
import com.brisarex.googlepay.PayUtils;

import app.billing.callbacks.PurchaseQueryTask;

import tasks.DispatchTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseCallbacks
        implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        ConversionListener,
        PurchasesUpdatedListener,
        PurchaseHistoryResponseListener,
        PurchasesResponseListener,
        FileDownloadTask.Callback,
        EventListener.Factory {

    /**
     * Receiver of every callback; its runtime type must suit whichever callback fires.
     */
    public final Object target;

    public PurchaseCallbacks(Object target) {
        this.target = target;
    }

    /**
     * The analytics SDK's model-file download reports here; the SDK reads its model files itself,
     * so the file is only noted.
     */
    @Override
    public void onComplete(File file) {
        android.util.Log.d("PurchaseCallbacks", "model file ready: " + file);
    }

    /** No per-call network events are collected. */
    @Override
    public EventListener create(okhttp3.Call call) {
        return EventListener.NONE;
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records) {
        // A null record list is treated as empty, so the listener still gets a list.
        int responseCode = result.getResponseCode();
        if (records == null) {
            records = new ArrayList<>();
        }
        ArrayList purchases = new ArrayList<>();
        try {
            for (int i = 0; i < records.size(); i++) {
                PurchaseHistoryRecord record = (PurchaseHistoryRecord) records.get(i);
                // Each history record is rebuilt as a Purchase from its JSON and signature. A
                // parse failure is rethrown unchecked, and the listener is not called.
                purchases.add(new Purchase(record.getOriginalJson(), record.getSignature()));
            }
            PurchaseHistoryTask query = (PurchaseHistoryTask) this.target;
            // History is always reported under product type inapp, whatever the records contain.
            query.updateListener.onPurchasesQueried(responseCode, "inapp", purchases);
            return;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        GooglePayManager payManager = (GooglePayManager) this.target;

        payManager.getClass();
        int responseCode = result.getResponseCode();

        // Code 0 is the billing OK code. OK with a null list falls through to the final failure
        // branch and is reported as code 0.
        if (responseCode == 0 && purchases != null) {
            Iterator it = purchases.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                Purchase purchase = (Purchase) it.next();
                // Only the first product id of each purchase is used; a purchase with an empty
                // product list would throw here.
                String purchaseSkuId = purchase.getProducts().get(0);
                int purchaseState = purchase.getPurchaseState();

                // State 1 is purchased and 2 is pending. A pending purchase is reported as a
                // failure with -1003, and any other state is skipped.
                if (purchaseState != 1) {
                    if (purchaseState == 2) {
                        payManager.notifyFailure(null, -1003, responseCode, result.getDebugMessage());
                    }
                } else {
                    // Find the product type whose id set contains this purchase
                    Iterator it2 = payManager.productIdsByType.entrySet().iterator();
                    String productType;
                    while (true) {
                        if (!it2.hasNext()) {
                            productType = null;
                            break;
                        }

                        Map.Entry entry = (Map.Entry) it2.next();
                        productType = (String) entry.getKey();
                        if (TextUtils.isEmpty(productType)) {
                            continue;
                        }

                        Set skuIds = (Set) entry.getValue();
                        if (skuIds != null && skuIds.contains(purchaseSkuId)) {
                            break;
                        }
                    }

                    // A product id found in a type's set is handled under that type. Otherwise the
                    // purchase goes on only if its account id belongs to the current user.
                    if (!TextUtils.isEmpty(productType)) {
                        payManager.handlePurchase(purchase, productType, true, false);
                    } else {
                        JSONObject purchaseJson = com.brisarex.googlepay.GooglePayManager.purchaseJson(purchase);
                        // optString returns an empty string, not null, when the key is absent.
                        String obfuscatedAccountId = purchaseJson.optString("obfuscatedAccountId");
                        String obfuscatedProfileId = purchaseJson.optString("obfuscatedProfileId");

                        String accountId = obfuscatedAccountId != null ? obfuscatedAccountId : "";

                        // For the current user's purchase of an unregistered product, one subs
                        // lookup and one inapp lookup of that single id are posted to the main
                        // handler. Each is posted as DispatchTask kind 3, which queues it on the
                        // billing connection. The two PurchaseQueryTasks differ only in their last
                        // argument, 0 or 1.
                        if (PayUtils.isCurrentUser(accountId)) {
                            PurchaseQueryTask subsTask = new PurchaseQueryTask(payManager, purchase, 0);
                            GooglePayManager.RunnableQueryTask queryTask = new GooglePayManager.RunnableQueryTask(
                                    "subs",
                                    Collections.singletonList(purchaseSkuId),
                                    subsTask
                            );
                            payManager.mainHandler.post(new DispatchTask(payManager, queryTask, 3));

                            PurchaseQueryTask inappTask = new PurchaseQueryTask(payManager, purchase, 1);
                            GooglePayManager.RunnableQueryTask queryTaskInapp = new GooglePayManager.RunnableQueryTask(
                                    "inapp",
                                    Collections.singletonList(purchaseSkuId),
                                    inappTask
                            );
                            payManager.mainHandler.post(new DispatchTask(payManager, queryTaskInapp, 3));
                        }
                    }
                }
            }
        } else if (responseCode == 7 && payManager.isRestoring) {
            payManager.restorePurchase(payManager.productType, payManager.productId, true);
        } else {
            // Every other result is reported with its response code in both code arguments, along
            // with the debug message.
            payManager.notifyFailure(null, responseCode, responseCode, result.getDebugMessage());
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        int responseCode = result.getResponseCode();
        PurchasesQueryTask query = (PurchasesQueryTask) this.target;
        // The query task supplies both the listener and the product type reported with the result.
        // Purchases are passed on as received, even if null.
        query.purchaseListener.onPurchasesQueried(responseCode, query.productType, purchases);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError e) {
        // A consent update failure goes to the same A0.c call that ConsentFormCallback uses for
        // kind 0.
        A0 a0 = (A0) this.target;
        a0.c(e);
    }
}
