/*
 * Drives Google Play Billing purchases and restores. BillingConnection wraps a BillingClient,
 * queues BillingTask requests made while disconnected, runs them after setup, and retries the
 * connection up to three times. launchPurchaseFlow stores the task's restore mode in PrefsStore
 * under a per-product key. It then either starts a restore or builds billing-flow parameters from
 * cached ProductDetails and launches the flow. handlePurchase reads that stored mode back, checks
 * the purchase's account id against the current user, and sends a PurchaseRecord to the server
 * with an AckPurchaseConsumer. Registered IPayListener instances hear about purchases and
 * failures.
 */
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

public class GooglePayManager {
	/**
	 * Type and id of the product whose billing flow was launched last; both are written just
	 * before launchBillingFlow.
	 */
	public String productType;
	public String productId;
	/**
	 * True while the last launched task used restore mode 1; launchPurchaseFlow sets it before
	 * branching.
	 */
	public boolean isRestoring;
	/**
	 * Main-thread handler; BillingConnection posts its delayed reconnect attempts here.
	 */
	public final Handler mainHandler = PayUtils.mainHandler;
	public final PurchaseCallbacks purchaseListener = new PurchaseCallbacks(this);
	/**
	 * Client used by launchPurchaseFlow to open the billing UI; volatile so a client assigned on
	 * one thread is visible on the others.
	 */
	public volatile BillingClient billingClient;
	/**
	 * Keyed by PayUtils.buildKey(type, id). launchPurchaseFlow returns silently when a product has
	 * no entry, so its details must be queried and stored first.
	 */
	public final ConcurrentHashMap<String, ProductDetails> productDetailsCache = new ConcurrentHashMap<>();
	/** Same map as productDetailsCache, under the name the product-details callback uses. */
	public final ConcurrentHashMap<String, ProductDetails> productDetailsMap = productDetailsCache;
	/**
	 * Fallback for buildPurchaseRecord when a purchase's JSON has no packageName.
	 */
	public String defaultPackageName;
	/**
	 * queryProductDetails registers an empty set here for each product type it is asked about.
	 */
	public final ConcurrentHashMap<String, HashSet<String>> productIdsByType = new ConcurrentHashMap<>();
	/**
	 * Must be set before restorePurchase, handleRestore or setup callbacks use it; they call it
	 * without a null check.
	 */
	public BillingConnection connection;
	public final AtomicBoolean isInitialized = new AtomicBoolean(false);
	/**
	 * Copy-on-write, so listeners can be added or removed while a notification loop iterates.
	 */
	public final CopyOnWriteArrayList<IPayListener> listeners = new CopyOnWriteArrayList<>();
	/** The restore strategy used when a restore-mode-1 purchase brings none of its own. */
	public final IRestoreStrategy lock = new DefaultRestoreStrategy();

	/**
	 * Preference key under which a product's restore mode is stored. For "subs" the key is built
	 * from the type alone, so every subscription shares one stored mode. Other types get one key
	 * per product id.
	 */
	public static String buildPurchaseKey(String productType, String productId) {
		return "subs".equals(productType) ? android.support.v4.media.a_2.i("pay_purchase_", productType)
				: android.support.v4.media.a_2.k("pay_purchase_", productType, "_", productId);
	}

	public static void launchPurchaseFlow(GooglePayManager manager, PayTask task, ProductDetails productDetails) {
		// Mode 0 clears any stored mode; any other value is stored (apply, asynchronous) so
		// handlePurchase can read it back when the purchase arrives.
		int restoreMode = task.getPayParams().getRestoreMode();
		String purchaseKey = buildPurchaseKey(task.getPayParams().getProductType(), productDetails.getProductId());
		PrefsStore prefsStore = PrefsStore.INSTANCE;
		if (restoreMode == 0) {
			prefsStore.removeKey(purchaseKey);
		} else {
			prefsStore.ensureEditor();
			prefsStore.editor.putInt(purchaseKey, restoreMode);
			prefsStore.editor.apply();
		}
		manager.isRestoring = restoreMode == 1;
		// Mode 1 never opens the billing UI: it queries the owned purchases of the type through
		// restorePurchase with shouldAck false and returns.
		if (restoreMode == 1) {
			manager.restorePurchase(task.getPayParams().getProductType(), productDetails.getProductId(), false);
			return;
		}
		// A finishing activity can't host the flow, so the purchase is dropped without telling any
		// listener.
		if (task.getActivity().isFinishing()) return;
		String type = productDetails.getProductType();
		String id = productDetails.getProductId();
		String accountId = android.support.v4.media.a_2.g(task.getUserId(), "user=");
		String profileId = task.getProfileId();
		UpOrDownParams upOrDownParams = task.getUpOrDownParams();
		Activity activity = task.getActivity();
		// The details come from the cache, not from the productDetails argument. With no cached
		// entry nothing launches and no failure is reported.
		ProductDetails cachedDetails = manager.productDetailsCache.get(PayUtils.buildKey(type, id));
		if (cachedDetails == null) {
			return;
		}
		boolean isSubs = "subs".equals(cachedDetails.getProductType());
		List<ProductDetails.SubscriptionOfferDetails> offerDetails = cachedDetails.getSubscriptionOfferDetails();
		// Subscriptions need at least one offer to purchase.
		if (isSubs && (offerDetails == null || offerDetails.isEmpty())) {
			return;
		}
		BillingFlowParams.ProductDetailsParams.Builder detailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
		detailsParamsBuilder.setProductDetails(cachedDetails);
		// For subscriptions the first offer's token is the one bought.
		if (isSubs) {
			// Only the first offer's token is used, so its base plan or offer is the one bought.
			detailsParamsBuilder.setOfferToken(offerDetails.get(0).getOfferToken());
		}
		manager.productType = type;
		manager.productId = id;
		BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
		flowBuilder.setProductDetailsParamsList(Collections.singletonList(detailsParamsBuilder.build()));
		flowBuilder.setObfuscatedAccountId(accountId);
		if (profileId != null) {
			flowBuilder.setObfuscatedProfileId(profileId);
		}
		// An upgrade or downgrade replaces the old purchase with its mode.
		if (upOrDownParams != null) {
			BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
					.setOldPurchaseToken(upOrDownParams.getOldProductToken())
					.setSubscriptionReplacementMode(upOrDownParams.getMode())
					.build();
			flowBuilder.setSubscriptionUpdateParams(updateParams);
		}
		// Launches through the manager's own billingClient field, not connection.billingClient.
		manager.billingClient.launchBillingFlow(activity, flowBuilder.build());
	}

	/** The purchase's JSON (its original JSON; empty when unreadable). */
	public static JSONObject purchaseJson(Purchase purchase) {
		try {
			return new JSONObject(purchase.getOriginalJson());
		} catch (org.json.JSONException e) {
			return new JSONObject();
		}
	}

	/**
	 * Appends (purchase, productType) pairs for purchases in purchased state (1) to result. With
	 * skipAcknowledged true, acknowledged ones are left out; with false, every purchased one is
	 * added.
	 */
	public static void collectUnacknowledged(String productType, List purchases, boolean skipAcknowledged, ArrayList result) {
		Iterator it = purchases.iterator();
		while (it.hasNext()) {
			Purchase purchase = (Purchase) it.next();
			if (purchase != null && purchase.getPurchaseState() == 1) {
				// A missing "acknowledged" field counts as acknowledged. For example, JSON without
				// the field and skipAcknowledged true is skipped.
				if (!(purchaseJson(purchase).optBoolean("acknowledged", true) && skipAcknowledged)) {
					result.add(new Pair(purchase, productType));
				}
			}
		}
	}

	/**
	 * Builds the server payload from the purchase's JSON; a null purchase gives null. Only the
	 * first product id is kept, and restoreMode and source are copied from the arguments.
	 */
	public final PurchaseRecord buildPurchaseRecord(Purchase purchase, int restoreMode, String source) {
		if (purchase == null) {
			return null;
		}
		JSONObject json = purchaseJson(purchase);
		String packageName = json.optString("packageName");
		if (TextUtils.isEmpty(packageName)) {
			packageName = defaultPackageName;
		}
		String orderId = json.optString("orderId");
		if (TextUtils.isEmpty(orderId)) {
			// An absent orderId is sent as the text "null".
			orderId = "null";
		}
		String productId = purchase.getProducts().get(0);
		// The token is read from "token" first, then from "purchaseToken".
		String purchaseToken = json.optString("token", json.optString("purchaseToken"));
		String developerPayload = json.optString("developerPayload");
		// The user id is read at build time from PaySDK and sent as its decimal text.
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

	public final void handlePurchase(Purchase purchase, String productType, boolean isFirstPurchase, boolean skipUserCheck) {
		// Only purchases in purchased state (1) with a known product type go further; a null or
		// empty type returns at once.
		if (TextUtils.isEmpty(productType) || purchase.getPurchaseState() != 1) {
			return;
		}
		JSONObject json = purchaseJson(purchase);
		String accountId = json.optString("obfuscatedAccountId");
		String profileId = json.optString("obfuscatedProfileId");
		// optString returns "" rather than null for a missing key, so accountId2 is "" when the
		// field is absent.
		String accountId2 = accountId != null ? accountId : "";
		// Listeners hear about a first purchase before the account check below.
		if (isFirstPurchase) {
			new PayParams(productType).productId(purchase.getProducts().get(0));
			Iterator<IPayListener> it = listeners.iterator();
			while (it.hasNext()) {
				it.next().onPurchased();
			}
		}
		String purchaseKey = buildPurchaseKey(productType, purchase.getProducts().get(0));
		PrefsStore prefsStore = PrefsStore.INSTANCE;
		int restoreMode;
		// Reads the restore mode stored by launchPurchaseFlow under the store's lock; it is 0 when
		// nothing was stored.
		synchronized (prefsStore) {
			prefsStore.ensureEditor();
			restoreMode = prefsStore.prefs.getInt(purchaseKey, 0);
		}
		// Restore mode 1 skips the account check. Otherwise inapp purchases must belong to the
		// current user, and so must subscriptions unless skipUserCheck is set. Example: subs, mode
		// 0, skipUserCheck true, account "user=7", current user 9 passes.
		if (restoreMode != 1 && (("subs".equals(productType) && !skipUserCheck && !PayUtils.isCurrentUser(accountId2)) || ("inapp".equals(productType) && !PayUtils.isCurrentUser(accountId2)))) {
			return;
		}
		// A record goes to the server when the purchase is unacknowledged, the restore mode is 1,
		// or skipUserCheck is set. An acknowledged purchase with none of these sends nothing.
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
	 * Gives each listener the code and sub-code, e.g. -1001 for a restore without a type, or -1
	 * with the billing response code on a failed setup.
	 */
	public final void notifyFailure(PayParams params, int code, int subCode, String message) {
		Iterator<IPayListener> it = listeners.iterator();
		while (it.hasNext()) {
			it.next().onFailed(code, subCode);
		}
	}

	/**
	 * A null type fails at once with -1001. Otherwise it queries the type's owned purchases
	 * through the connection, which queues the query while disconnected, and hands them to
	 * RestorePurchasesListener.
	 */
	public final void restorePurchase(String productType, String productId, boolean shouldAck) {
		if (productType == null) {
			notifyFailure(new PayParams(null).productId(productId).restoreMode(1), -1001, 0, "Restore Purchase Fail");
			return;
		}
		RestorePurchasesListener onPurchases = new RestorePurchasesListener(this, productType, productId, shouldAck);
		PurchasesQueryTask task = new PurchasesQueryTask(productType, onPurchases, "S");
		connection.queryPurchases(task);
	}

	/**
	 * Works out the product id to buy and passes it to callback. Outside restore mode 1 that is
	 * simply the task's own product id.
	 */
	public final void handleRestore(PayTask task, Consumer<String> callback) {
		PayParams payParams = task.getPayParams();
		// In mode 1 the owned purchases of the type are collected and RestoreResultConsumer picks
		// the id using the task's restore strategy.
		if (payParams.getRestoreMode() == 1) {
			String productType = payParams.getProductType();
			IRestoreStrategy restoreStrategy = payParams.getRestoreStrategy();
			RestoreResultConsumer restoreResultConsumer = new RestoreResultConsumer(this, payParams, restoreStrategy, callback, 0);
			if (productType == null) {
				// With no type there is nothing to query, so the consumer gets an empty list
				// immediately.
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
	 * A product-details query that runs [onFound] once details for the products came back, e.g.
	 * to handle a purchase whose product type was not known yet.
	 */
	public static class RunnableQueryTask extends QueryProductTask {
		private final Runnable onFound;

		public RunnableQueryTask(String productType, List<String> products, Runnable onFound) {
			super(productType, products);
			this.onFound = onFound;
		}

		@Override
		public void onResult(boolean success, List<ProductDetails> details) {
			// The base handling runs first. A failed or empty result, or a null onFound, skips the
			// runnable.
			super.onResult(success, details);
			if (success && details != null && !details.isEmpty() && onFound != null) {
				onFound.run();
			}
		}
	}

	/**
	 * Requests made while disconnected wait in pendingRequests and run after the next successful
	 * setup, or are answered with the failure once the retries are used up.
	 */
	public class BillingConnection {
		/**
		 * Only one startConnection runs at a time: connect returns while either flag is set, and
		 * both are cleared on a failed setup or a disconnect.
		 */
		public boolean isConnected;
		public boolean isConnecting;
		public final BillingClient billingClient;
		/**
		 * A purchase waiting for a connection; processPendingPurchase drops it if its activity is
		 * finishing.
		 */
		public PayTask pendingTask;
		/**
		 * Reconnect attempts since the last successful setup, from 0 to 3.
		 */
		public int retryCount;
		/**
		 * Posted on the main handler with a 5000 ms delay for each reconnect attempt.
		 */
		public final Runnable retryRunnable;
		/**
		 * Requests queued while disconnected. They run in order and are cleared on setup, or are
		 * answered with a failure once retries run out.
		 */
		public final ArrayList<BillingTask> pendingRequests;
		public final BillingClientStateListener stateListener;

		/**
		 * Throws when the client is null, otherwise starts connecting at once.
		 */
		public BillingConnection(BillingClient billingClient) {
			this.isConnected = false;
			this.isConnecting = false;
			this.retryRunnable = new SplashDispatchTask(this, 19);
			this.pendingRequests = new ArrayList<>(1);
			this.stateListener = new BillingClientStateListener() {

				@Override // com.android.billingclient.api.BillingClientStateListener
				public void onBillingSetupFinished(BillingResult billingResult) {
					// Any non-zero response code (not OK) is reported to listeners and then takes
					// the same retry path as a disconnect.
					if (billingResult.getResponseCode() != 0) {
						BillingConnection connection = BillingConnection.this;
						connection.getOuter().notifyFailure(null, -1, billingResult.getResponseCode(), "google pay connect fail = " + billingResult.getDebugMessage());
						onBillingServiceDisconnected();
						return;
					}
					// A successful setup resets the retry budget, so a later disconnect gets three
					// fresh attempts.
					BillingConnection.this.retryCount = 0;
					BillingConnection.this.isConnected = true;
					BillingConnection.this.isConnecting = false;
					// Look up outstanding purchases of both types once connected.
					GooglePayManager manager = BillingConnection.this.getOuter();
					AtomicBoolean hasError = new AtomicBoolean();
					ArrayList<Pair<Purchase, String>> recovered = new ArrayList<>();
					A0 listener = new A0(manager, recovered, 12, hasError);
					// Both types are queried with the same listener object, sharing one result
					// list and one error flag.
					manager.connection.queryPurchases(new PurchasesQueryTask("subs", listener, "RC"));
					manager.connection.queryPurchases(new PurchasesQueryTask("inapp", listener, "RC"));
					ArrayList<BillingTask> requests = BillingConnection.this.pendingRequests;
					// Queued requests run in the order they were added; the list is cleared only
					// after the loop.
					for (BillingTask request : requests) {
						if (request != null) {
							request.run(BillingConnection.this);
						}
					}
					requests.clear();
					// The pending purchase resumes last, after the queued requests were issued.
					BillingConnection.this.processPendingPurchase();
				}

				@Override // com.android.billingclient.api.BillingClientStateListener
				public void onBillingServiceDisconnected() {
					// Clearing both flags lets connect start again when the retry runnable fires.
					BillingConnection.this.isConnected = false;
					BillingConnection.this.isConnecting = false;
					// Allows at most three retries, 5000 ms apart. removeCallbacks keeps a single
					// retry pending. After the third, only ensureConnected resets the count, and the
					// queued requests are answered with the failure.
					if (BillingConnection.this.retryCount < 3L) {
						BillingConnection.this.retryCount++;
						BillingConnection.this.getOuter().mainHandler.removeCallbacks(BillingConnection.this.retryRunnable);
						BillingConnection.this.getOuter().mainHandler.postDelayed(BillingConnection.this.retryRunnable, 5000L);
					} else {
						BillingConnection.this.failPendingRequests();
					}
				}
			};
			this.billingClient = billingClient;
			if (billingClient == null) {
				throw new RuntimeException("BillingClient must not be Null!");
			}
			ensureConnected();
		}

		/**
		 * Resumes the stored purchase after setup. handleRestore picks the product id, and
		 * PayResultConsumer receives it together with a PendingPurchaseLauncher for this
		 * connection.
		 */
		public final void processPendingPurchase() {
			if (pendingTask != null && pendingTask.getActivity().isFinishing()) {
				pendingTask = null;
			}
			if (pendingTask != null) {
				PendingPurchaseLauncher task = new PendingPurchaseLauncher(this);
				getOuter().handleRestore(pendingTask, new PayResultConsumer(getOuter(), task, 1, pendingTask.getPayParams().getProductType()));
			}
		}

		/** Answers every queued request with SERVICE_DISCONNECTED (no details, no purchases). */
		public final void failPendingRequests() {
			// The queue is copied and cleared before answering, so a callback that queues a new
			// request doesn't change the list being iterated. Requests of any other BillingTask
			// type get no answer.
			ArrayList<BillingTask> requests = new ArrayList<>(pendingRequests);
			pendingRequests.clear();
			for (BillingTask request : requests) {
				if (request instanceof QueryProductTask) {
					((QueryProductTask) request).onResult(false, null);
				} else if (request instanceof PurchasesQueryTask) {
					PurchasesQueryTask query = (PurchasesQueryTask) request;
					query.purchaseListener.onPurchasesQueried(-1, query.productType, new ArrayList<>());
				} else if (request instanceof PurchaseHistoryTask) {
					((PurchaseHistoryTask) request).updateListener.onPurchasesQueried(-1, "inapp", new ArrayList<>());
				}
			}
		}

		/**
		 * Removes any scheduled retry before starting, so the delayed attempt can't start a second
		 * connection. An exception from startConnection is only printed.
		 */
		public final void connect() {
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
		 * Once all three retries are used, an explicit call resets the count so a new round of
		 * three is possible; below 3 the count is kept.
		 */
		public final void ensureConnected() {
			if (retryCount >= 3L) {
				retryCount = 0;
			}
			connect();
		}

		/**
		 * Issues the details query directly without checking isConnected; queueProductQuery waits
		 * for a connection first. Results go to CallbackRouter along with the task and type.
		 */
		public final void queryProductDetails(QueryProductTask task) {
			String productType = task.getProductType();
			getOuter().productIdsByType.putIfAbsent(productType, new HashSet<String>());
			ArrayList<String> productIds = new ArrayList<>(task.getProducts());
			ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
			for (String currentProductId : productIds) {
				if ("first_party".equals(productType)) {
					// The "first_party" check sits inside the loop, so "first_party" with an empty
					// product list throws "Product list cannot be empty." instead.
					throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
				}
				products.add(QueryProductDetailsParams.Product.newBuilder()
						.setProductId(currentProductId)
						.setProductType(productType)
						.build());
			}
			if (products.isEmpty()) {
				throw new IllegalArgumentException("Product list cannot be empty.");
			}
			QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
			CallbackRouter onResult = new CallbackRouter(this, task, productType);
			billingClient.queryProductDetailsAsync(params, onResult);
		}

		/**
		 * Runs now when connected, otherwise queues. Unlike queueProductQuery, it does not filter
		 * duplicates.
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
		 * Always queries inapp history and runs immediately, without a connection check. A runtime
		 * failure is only printed, and the task gets no answer then.
		 */
		public final void queryPurchaseHistory(PurchaseHistoryTask task) {
			try {
				BillingClient billingClient = this.billingClient;
				QueryPurchaseHistoryParams params = QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build();
				PurchaseCallbacks purchaseCallbacks = new PurchaseCallbacks(task);
				billingClient.queryPurchaseHistoryAsync(params, purchaseCallbacks);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

		/**
		 * A null type throws inside the try, so it is printed and the task's listener is never
		 * called.
		 */
		public final void queryPurchasesNow(PurchasesQueryTask task) {
			try {
				BillingClient client = billingClient;
				if (task.productType == null) {
					throw new IllegalArgumentException("Product type must be set");
				}
				QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(task.productType).build();
				PurchaseCallbacks callbacks = new PurchaseCallbacks(task);
				client.queryPurchasesAsync(params, callbacks);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

		public final GooglePayManager getOuter() {
			return GooglePayManager.this;
		}

		/**
		 * ensureConnected only starts connecting; its result arrives later, so a call made while
		 * disconnected queues the task. contains uses equals, so an equal task isn't queued twice.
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

	/**
	 * Picks the first of the restore products that none of the owned purchases holds (the one to
	 * buy); "" when every one is owned already or the list is empty.
	 */
	public static final class DefaultRestoreStrategy implements IRestoreStrategy {
		@Override
		public String restore(List<String> productIds, List records) {
			if (productIds == null || productIds.isEmpty()) {
				return "";
			}
			HashSet<String> owned = new HashSet<>();
			if (records != null) {
				// Entries that aren't Purchase objects are ignored, and every product of a
				// multi-product purchase counts as owned.
				for (Object record : records) {
					if (record instanceof Purchase) {
						owned.addAll(((Purchase) record).getProducts());
					}
				}
			}
			// Example: ids [a, b] with a purchase holding a returns "b"; ids [a] with a owned
			// falls through to "". Null ids are skipped.
			for (String id : productIds) {
				if (id != null && !owned.contains(id)) {
					return id;
				}
			}
			return "";
		}
	}
}
