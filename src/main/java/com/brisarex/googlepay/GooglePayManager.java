package com.brisarex.googlepay;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.util.Consumer;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.impl.A0;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.health.sleeptracker.player.CallbackRouter;
import com.health.sleeptracker.pay.PayResultConsumer;
import com.health.sleeptracker.ui.splash.SplashDispatchTask;
import com.brisarex.googlepay.listener.IPayListener;
import com.brisarex.googlepay.listener.IRestoreStrategy;
import com.brisarex.googlepay.model.PayParams;
import com.brisarex.googlepay.model.PayTask;
import com.brisarex.googlepay.model.QueryProductTask;
import com.brisarex.googlepay.model.UpOrDownParams;
import app.billing.callbacks.AckPurchaseConsumer;
import app.billing.callbacks.RestoreResultConsumer;
import payment.PurchaseCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Wraps the Play Billing client. It keeps one connection, caches product details by type and id,
 * and reports purchase outcomes to the registered listeners.
 */
public class GooglePayManager {
	public String productType;
	public String productId;
	public boolean isRestoring;
	public final Handler mainHandler = PayUtils.mainHandler;
	public final PurchaseCallbacks purchaseListener = new PurchaseCallbacks(this);
	public volatile BillingClient billingClient;
	public final ConcurrentHashMap<String, ProductDetails> productDetailsCache = new ConcurrentHashMap<>();
	public String defaultPackageName;
	public final ConcurrentHashMap<String, Set<String>> productIdsByType = new ConcurrentHashMap<>();
	public BillingConnection connection;
	public final AtomicBoolean isInitialized = new AtomicBoolean(false);
	public final CopyOnWriteArrayList<IPayListener> listeners = new CopyOnWriteArrayList<>();
	public final com.google.firebase.crashlytics.internal.send.a_2 lock = new com.google.firebase.crashlytics.internal.send.a_2(17);

	/**
	 * Subscriptions share one key for the whole type, so storing a restore mode for any
	 * subscription replaces the others. One-time products get a key per product id.
	 */
	public static String buildPurchaseKey(String productType, String productId) {
		return "subs".equals(productType) ? android.support.v4.media.a_2.i("pay_purchase_", productType)
				: android.support.v4.media.a_2.k("pay_purchase_", productType, "_", productId);
	}

	/**
	 * Stores the task's restore mode, then either restores (mode 1) or opens the Play purchase
	 * flow. It returns without notifying anyone when the activity is finishing, the details are
	 * not cached, or a subscription has no offers.
	 */
	public static void launchPurchaseFlow(GooglePayManager manager, PayTask task, ProductDetails productDetails) {
		int restoreMode = task.getPayParams().getRestoreMode();
		String purchaseKey = buildPurchaseKey(task.getPayParams().getProductType(), productDetails.c);
		PrefsStore prefsStore = PrefsStore.INSTANCE;
		// Mode 0 removes the stored key, so handlePurchase later reads the default 0. Any other
		// mode is stored for handlePurchase to read back.
		if (restoreMode == 0) {
			prefsStore.removeKey(purchaseKey);
		} else {
			prefsStore.ensureEditor();
			prefsStore.editor.putInt(purchaseKey, restoreMode);
			prefsStore.editor.apply();
		}
		// Restore mode 1 never opens the purchase UI. It re-queries owned purchases instead.
		manager.isRestoring = restoreMode == 1;
		if (restoreMode == 1) {
			manager.restorePurchase(task.getPayParams().getProductType(), productDetails.c, false);
			return;
		}
		if (task.getActivity().isFinishing()) return;
		String type = productDetails.d;
		String id = productDetails.c;
		String accountId = android.support.v4.media.a_2.g(task.getUserId(), "user=");
		String profileId = task.getProfileId();
		UpOrDownParams upOrDownParams = task.getUpOrDownParams();
		Activity activity = task.getActivity();
		// Only details found in the cache under the built key are used. Nothing launches for a
		// product whose details are not cached.
		ProductDetails cachedDetails = manager.productDetailsCache.get(PayUtils.buildKey(type, id));
		if (cachedDetails == null) {
			return;
		}
		boolean isSubs = "subs".equals(cachedDetails.d);
		List offerDetails = cachedDetails.h;
		// Subscriptions need at least one offer to purchase.
		if (isSubs && (offerDetails == null || offerDetails.isEmpty())) {
			return;
		}
		BillingFlowParams.ProductDetailsParams.Builder detailsParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
		detailsParamsBuilder.a = cachedDetails;
		if (cachedDetails.a() != null) {
			String offerToken = cachedDetails.a().d;
			if (offerToken != null) {
				detailsParamsBuilder.b = offerToken;
			}
		}
		// For subscriptions the first offer's token replaces any token set just above.
		if (isSubs) {
			detailsParamsBuilder.b = ((ProductDetails.SubscriptionOfferDetails) offerDetails.get(0)).a;
		}
		manager.productType = type;
		manager.productId = id;
		BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
		// A default update builder is always set because flowParams.d is built from flowBuilder.d
		// unconditionally below.
		BillingFlowParams.SubscriptionUpdateParams.Builder defaultUpdateBuilder = new BillingFlowParams.SubscriptionUpdateParams.Builder();
		defaultUpdateBuilder.c = 0;
		defaultUpdateBuilder.b = true;
		flowBuilder.d = defaultUpdateBuilder;
		zzaa.zzc(detailsParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
		if (detailsParamsBuilder.a.h != null) {
			zzaa.zzc(detailsParamsBuilder.b,
					"offerToken is required for constructing ProductDetailsParams for subscriptions.");
		}
		List singleParams = Collections.singletonList(new BillingFlowParams.ProductDetailsParams(detailsParamsBuilder));
		flowBuilder.c = new ArrayList<>(singleParams);
		flowBuilder.a = accountId;
		flowBuilder.b = profileId;
		// An upgrade or downgrade replaces the default with its mode and the old purchase token.
		if (upOrDownParams != null) {
			BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder = new BillingFlowParams.SubscriptionUpdateParams.Builder();
			updateBuilder.c = 0;
			updateBuilder.c = upOrDownParams.getMode();
			updateBuilder.a = upOrDownParams.getOldProductToken();
			BillingFlowParams.SubscriptionUpdateParams updateParams = updateBuilder.build();
			BillingFlowParams.SubscriptionUpdateParams.Builder copiedBuilder = new BillingFlowParams.SubscriptionUpdateParams.Builder();
			copiedBuilder.a = updateParams.a;
			copiedBuilder.c = updateParams.b;
			flowBuilder.d = copiedBuilder;
		}
		BillingClient client = manager.billingClient;
		// Validate the product list before launching the billing flow.
		ArrayList productParamsList = flowBuilder.c;
		boolean hasProducts = productParamsList != null && !productParamsList.isEmpty();
		if (!hasProducts) {
			throw new IllegalArgumentException("Details of the products must be provided.");
		}
		BillingFlowParams.ProductDetailsParams firstParams = (BillingFlowParams.ProductDetailsParams) flowBuilder.c.get(0);
		for (int index = 0; index < flowBuilder.c.size(); index++) {
			BillingFlowParams.ProductDetailsParams currentParams = (BillingFlowParams.ProductDetailsParams) flowBuilder.c.get(index);
			if (currentParams == null) {
				throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
			}
			if (index != 0) {
				ProductDetails currentDetails = currentParams.a;
				if (!currentDetails.d.equals(firstParams.a.d) && !currentDetails.d.equals("play_pass_subs")) {
					throw new IllegalArgumentException("All products should have same ProductType.");
				}
			}
		}
		String packageName = firstParams.a.b.optString("packageName");
		for (BillingFlowParams.ProductDetailsParams currentParams : (ArrayList<BillingFlowParams.ProductDetailsParams>) flowBuilder.c) {
			if (!firstParams.a.d.equals("play_pass_subs") && !currentParams.a.d.equals("play_pass_subs")
					&& !packageName.equals(currentParams.a.b.optString("packageName"))) {
				throw new IllegalArgumentException("All products must have the same package name.");
			}
		}
		BillingFlowParams flowParams = new BillingFlowParams();
		// True when the first product's JSON has a non-empty packageName.
		flowParams.a = hasProducts && !((BillingFlowParams.ProductDetailsParams) flowBuilder.c.get(0)).a.b
				.optString("packageName").isEmpty();
		flowParams.b = flowBuilder.a;
		flowParams.c = flowBuilder.b;
		flowParams.d = flowBuilder.d.build();
		flowParams.f = new ArrayList<>();
		ArrayList builtParamsList = flowBuilder.c;
		flowParams.e = builtParamsList != null ? zzai.zzj(builtParamsList) : zzai.zzk();
		client.launchBillingFlow(activity, flowParams);
	}

	/**
	 * Adds each purchase in state 1 to result, paired with its type. With skipAcknowledged,
	 * purchases marked acknowledged are left out, and a missing "acknowledged" field counts as
	 * acknowledged.
	 */
	public static void collectUnacknowledged(String productType, List purchases, boolean skipAcknowledged, ArrayList result) {
		Iterator it = purchases.iterator();
		while (it.hasNext()) {
			Purchase purchase = (Purchase) it.next();
			if (purchase != null && purchase.b() == 1) {
				if (!(purchase.c.optBoolean("acknowledged", true) && skipAcknowledged)) {
					result.add(new Pair(purchase, productType));
				}
			}
		}
	}

	/**
	 * Returns null for a null purchase. An empty packageName falls back to defaultPackageName, and
	 * an empty orderId becomes the text "null". The token is read from "token", falling back to
	 * "purchaseToken". Only the first product id is kept.
	 */
	public final PurchaseRecord buildPurchaseRecord(Purchase purchase, int restoreMode, String source) {
		if (purchase == null) {
			return null;
		}
		JSONObject json = purchase.c;
		String packageName = json.optString("packageName");
		if (TextUtils.isEmpty(packageName)) {
			packageName = defaultPackageName;
		}
		String orderId = json.optString("orderId");
		if (TextUtils.isEmpty(orderId)) {
			orderId = "null";
		}
		String productId = (String) purchase.a().get(0);
		String purchaseToken = json.optString("token", json.optString("purchaseToken"));
		String developerPayload = json.optString("developerPayload");
		long userId = PaySDK.instance.currentUserId;
		PurchaseRecord record = new PurchaseRecord();
		record.packageName = packageName;
		record.productId = productId;
		record.orderId = orderId;
		record.developerPayload = developerPayload;
		record.purchaseToken = purchaseToken;
		record.restoreMode = restoreMode;
		record.userId = String.valueOf(userId);
		record.source = source;
		return record;
	}

	/**
	 * Ignores an empty type and any purchase not in state 1. On a first purchase the listeners are
	 * told first, before the account check below.
	 */
	public final void handlePurchase(Purchase purchase, String productType, boolean isFirstPurchase, boolean skipUserCheck) {
		if (TextUtils.isEmpty(productType) || purchase.b() != 1) {
			return;
		}
		JSONObject json = purchase.c;
		String accountId = json.optString("obfuscatedAccountId");
		String profileId = json.optString("obfuscatedProfileId");
		// optString returns "" for a missing field, and isCurrentUser treats "" as not the current
		// user.
		AccountIdentifiers accountIdentifiers = (accountId == null && profileId == null) ? null : new AccountIdentifiers(accountId);
		String accountId2 = accountIdentifiers != null ? accountIdentifiers.a : "";
		if (isFirstPurchase) {
			new PayParams(productType).productId((String) purchase.a().get(0));
			Iterator<IPayListener> it = listeners.iterator();
			while (it.hasNext()) {
				it.next().onPurchased();
			}
		}
		String purchaseKey = buildPurchaseKey(productType, (String) purchase.a().get(0));
		PrefsStore prefsStore = PrefsStore.INSTANCE;
		int restoreMode;
		synchronized (prefsStore) {
			prefsStore.ensureEditor();
			restoreMode = prefsStore.prefs.getInt(purchaseKey, 0);
		}
		// Outside restore mode 1, purchases from another account are dropped: subscriptions only
		// when skipUserCheck is false, one-time products always. Other types skip this check.
		if (restoreMode != 1 && (("subs".equals(productType) && !skipUserCheck && !PayUtils.isCurrentUser(accountId2)) || ("inapp".equals(productType) && !PayUtils.isCurrentUser(accountId2)))) {
			return;
		}
		// An acknowledged purchase is re-sent only in restore mode 1 or when skipUserCheck is set.
		// Otherwise nothing is sent.
		if (!json.optBoolean("acknowledged", true)) {
			PurchaseRecord purchaseRecord = buildPurchaseRecord(purchase, restoreMode, productType);
			PayHttpClient.send(purchaseRecord, new AckPurchaseConsumer(this, purchaseRecord, purchase, productType, restoreMode));
		} else if (restoreMode == 1) {
			PurchaseRecord purchaseRecord2 = buildPurchaseRecord(purchase, restoreMode, productType);
			PayHttpClient.send(purchaseRecord2, new AckPurchaseConsumer(this, purchaseRecord2, purchase, productType, restoreMode));
		} else if (skipUserCheck) {
			PurchaseRecord purchaseRecord3 = buildPurchaseRecord(purchase, restoreMode, productType);
			PayHttpClient.send(purchaseRecord3, new AckPurchaseConsumer(this, purchaseRecord3, purchase, productType, restoreMode));
		}
	}

	/**
	 * params and message are not passed on. Listeners receive only the code and subCode.
	 */
	public final void notifyFailure(PayParams params, int code, int subCode, String message) {
		Iterator<IPayListener> it = listeners.iterator();
		while (it.hasNext()) {
			it.next().onFailed(code, subCode);
		}
	}

	/**
	 * A null type fails at once with code -1001. Otherwise the query waits in the queue if the
	 * client is not yet connected.
	 */
	public final void restorePurchase(String productType, String productId, boolean shouldAck) {
		if (productType == null) {
			notifyFailure(new PayParams(null).productId(productId).restoreMode(1), -1001, 0, "Restore Purchase Fail");
			return;
		}
		androidx.media3.exoplayer.trackselection.c onPurchases = new androidx.media3.exoplayer.trackselection.c(this, productType, productId, shouldAck);
		PurchasesQueryTask task = new PurchasesQueryTask(productType, onPurchases, "S");
		connection.queryPurchases(task);
	}

	/**
	 * Restore mode 1 first looks up owned purchases of the type, and a null type gives the restore
	 * consumer an empty list. Other modes pass the product id straight to the callback.
	 */
	public final void handleRestore(PayTask task, Consumer<String> callback) {
		PayParams payParams = task.getPayParams();
		if (payParams.getRestoreMode() == 1) {
			String productType = payParams.getProductType();
			IRestoreStrategy restoreStrategy = payParams.getRestoreStrategy();
			RestoreResultConsumer restoreResultConsumer = new RestoreResultConsumer(this, payParams, restoreStrategy, callback, 0);
			if (productType == null) {
				restoreResultConsumer.accept(new ArrayList(0));
				return;
			}
			ArrayList arrayList = new ArrayList();
			CallbackRouter callbackRouter = new CallbackRouter(arrayList, restoreResultConsumer, 21);
			PurchasesQueryTask queryTask = new PurchasesQueryTask(productType, callbackRouter, "query Cache");
			connection.queryPurchases(queryTask);
			return;
		}
		callback.accept(payParams.getProductId());
	}

	/**
	 * Requests made while disconnected wait in pendingRequests and run after the next successful
	 * setup.
	 */
	public class BillingConnection {
		public boolean isConnected;
		public boolean isConnecting;
		public final BillingClient billingClient;
		public PayTask pendingTask;
		public int retryCount;
		public final Runnable retryRunnable;
		public final ArrayList<BillingTask> pendingRequests;
		public final BillingClientStateListener stateListener;

		public BillingConnection(BillingClient billingClient) {
			this.isConnected = false;
			this.isConnecting = false;
			this.retryRunnable = new SplashDispatchTask(this, 19);
			this.pendingRequests = new ArrayList<>(1);
			this.stateListener = new BillingClientStateListener() {

				@Override // com.android.billingclient.api.BillingClientStateListener
				public void onBillingSetupFinished(BillingResult billingResult) {
					// Any non-zero response is reported as a failure. It then goes through the
					// disconnect path so the retry limit applies.
					if (billingResult.a != 0) {
						BillingConnection connection = BillingConnection.this;
						connection.getOuter().notifyFailure(null, -1, billingResult.a, "google pay connect fail = " + billingResult.b);
						onBillingServiceDisconnected();
						return;
					}
					// A success resets the count, so later disconnects get three fresh retries.
					BillingConnection.this.retryCount = 0;
					BillingConnection.this.isConnected = true;
					BillingConnection.this.isConnecting = false;
					// Look up outstanding purchases of both types once connected.
					GooglePayManager manager = BillingConnection.this.getOuter();
					AtomicBoolean hasError = new AtomicBoolean();
					ArrayList<Pair<Purchase, String>> recovered = new ArrayList<>();
					A0 listener = new A0(manager, recovered, 12, hasError);
					manager.connection.queryPurchases(new PurchasesQueryTask("subs", listener, "RC"));
					manager.connection.queryPurchases(new PurchasesQueryTask("inapp", listener, "RC"));
					ArrayList<BillingTask> requests = BillingConnection.this.pendingRequests;
					for (BillingTask request : requests) {
						if (request != null) {
							request.run(BillingConnection.this);
						}
					}
					// Cleared after running, so each queued task runs once.
					requests.clear();
					BillingConnection.this.processPendingPurchase();
				}

				@Override // com.android.billingclient.api.BillingClientStateListener
				public void onBillingServiceDisconnected() {
					BillingConnection.this.isConnected = false;
					BillingConnection.this.isConnecting = false;
					// Allows at most three retries, 5000 ms apart. removeCallbacks keeps a single
					// retry pending. After the third, only ensureConnected resets the count.
					if (BillingConnection.this.retryCount < 3L) {
						BillingConnection.this.retryCount++;
						BillingConnection.this.getOuter().mainHandler.removeCallbacks(BillingConnection.this.retryRunnable);
						BillingConnection.this.getOuter().mainHandler.postDelayed(BillingConnection.this.retryRunnable, 5000L);
					}
				}
			};
			// A null client throws here. The constructor starts connecting immediately.
			this.billingClient = billingClient;
			if (billingClient == null) {
				throw new RuntimeException("BillingClient must not be Null!");
			}
			ensureConnected();
		}

		/**
		 * A pending task whose activity is finishing is dropped instead of resumed.
		 */
		public final void processPendingPurchase() {
			if (pendingTask != null && pendingTask.getActivity().isFinishing()) {
				pendingTask = null;
			}
			if (pendingTask != null) {
				androidx.work.a_2 task = new androidx.work.a_2(this, 4);
				getOuter().handleRestore(pendingTask, new PayResultConsumer(getOuter(), task, 1, pendingTask.getPayParams().getProductType()));
			}
		}

		public final void connect() {
			// Prevents a second startConnection while one is open or in progress.
			if (isConnected || isConnecting) {
				return;
			}
			isConnecting = true;
			getOuter().mainHandler.removeCallbacks(retryRunnable);
			try {
				billingClient.startConnection(stateListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Once retries are exhausted, an explicit call resets the count so the disconnect handler
		 * can retry again.
		 */
		public final void ensureConnected() {
			if (retryCount >= 3L) {
				retryCount = 0;
			}
			connect();
		}

		/**
		 * Throws IllegalArgumentException for an empty product list, a "first_party" type, or a
		 * null id or type. An empty id set is registered for a type the first time it is seen.
		 */
		public final void queryProductDetails(QueryProductTask task) {
			String productType = task.getProductType();
			getOuter().productIdsByType.putIfAbsent(productType, new HashSet());
			ArrayList<String> productIds = new ArrayList<>(task.getProducts());
			ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
			Iterator<String> it = productIds.iterator();
			while (it.hasNext()) {
				String currentProductId = it.next();
				QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
				productBuilder.b = productType;
				productBuilder.a = currentProductId;
				if ("first_party".equals(productType)) {
					throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
				}
				if (productBuilder.a == null) {
					throw new IllegalArgumentException("Product id must be provided.");
				}
				if (productBuilder.b == null) {
					throw new IllegalArgumentException("Product type must be provided.");
				}
				products.add(new QueryProductDetailsParams.Product(productBuilder));
			}
			QueryProductDetailsParams.Builder detailsBuilder = new QueryProductDetailsParams.Builder();
			if (products.isEmpty()) {
				throw new IllegalArgumentException("Product list cannot be empty.");
			}
			// "play_pass_subs" is left out of the same-type check.
			HashSet typeSet = new HashSet();
			for (QueryProductDetailsParams.Product product : products) {
				if (!"play_pass_subs".equals(product.b)) {
					typeSet.add(product.b);
				}
			}
			if (typeSet.size() > 1) {
				throw new IllegalArgumentException("All products should be of the same product type.");
			}
			detailsBuilder.a = zzai.zzj(products);
			QueryProductDetailsParams params = new QueryProductDetailsParams(detailsBuilder);
			CallbackRouter onResult = new CallbackRouter(this, task, productType);
			billingClient.queryProductDetailsAsync(params, onResult);
		}

		/**
		 * While disconnected the task waits in the queue. Unlike queueProductQuery, duplicates are
		 * not filtered.
		 */
		public final void queryPurchases(PurchasesQueryTask task) {
			ensureConnected();
			if (isConnected) {
				queryPurchasesNow(task);
			} else {
				pendingRequests.add(task);
			}
		}

		/**
		 * Always queries "inapp" history. Runtime exceptions are printed, and the task is then not
		 * called back.
		 */
		public final void queryPurchaseHistory(PurchaseHistoryTask task) {
			try {
				BillingClient billingClient = this.billingClient;
				QueryPurchaseHistoryParams.Builder builder = new QueryPurchaseHistoryParams.Builder();
				builder.a = "inapp";
				QueryPurchaseHistoryParams params = new QueryPurchaseHistoryParams(builder);
				PurchaseCallbacks purchaseCallbacks = new PurchaseCallbacks(task);
				billingClient.queryPurchaseHistoryAsync(params, purchaseCallbacks);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

		/**
		 * A null type throws inside the try and is only printed, so the task's listener is never
		 * called.
		 */
		public final void queryPurchasesNow(PurchasesQueryTask task) {
			try {
				BillingClient client = billingClient;
				QueryPurchasesParams.Builder paramsBuilder = new QueryPurchasesParams.Builder();
				paramsBuilder.a = task.productType;
				if (paramsBuilder.a == null) {
					throw new IllegalArgumentException("Product type must be set");
				}
				QueryPurchasesParams params = new QueryPurchasesParams(paramsBuilder);
				PurchaseCallbacks callbacks = new PurchaseCallbacks(task);
				client.queryPurchasesAsync(params, callbacks);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

		final GooglePayManager getOuter() {
			return GooglePayManager.this;
		}

		/**
		 * A task already queued (by equals) is not added again.
		 */
		public final void queueProductQuery(QueryProductTask task) {
			ensureConnected();
			if (isConnected) {
				queryProductDetails(task);
			} else if (!pendingRequests.contains(task)) {
				pendingRequests.add(task);
			}
		}
	}
}
