/*
 * Bundles a deferred action as a Runnable, so it can be posted to a handler or thread with its
 * target and argument fixed at construction. The integer kind picks the action in run. The kinds
 * are: passing a string to Identities.c, app-events processing of EditText views, a billing
 * restore, queueing a product query, verifying restore parameters, native and splash ad impression
 * checks, and a FilePreferences update. The target and argument must have the types that the kind
 * casts them to, or run fails with ClassCastException. PurchaseCallbacks builds kind 3 tasks and
 * posts them to GooglePayManager's main handler.
 */
package tasks;

import app.action.ActionFunction0;
import app.action.ActionFunction1;
import app.callback.LibraryInternals;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.health.sleeptracker.pay.PayResultConsumer;
import com.health.sleeptracker.pay.PayUtil;
import com.health.sleeptracker.pay.RepairRestoreListener;
import com.health.sleeptracker.utils.LogExtKt;
import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.AdSession;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.brisarex.googlepay.GooglePayManager;
import com.brisarex.googlepay.listener.IPayListener;
import com.brisarex.googlepay.model.PayTask;
import com.brisarex.googlepay.model.RestoreParam;
import com.tp.ads.t;
import com.tp.ads.x_2;
import com.tp.ads.y;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.tp.vast.VastVideoConfig;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 to 6 runs the FilePreferences branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        // The kind selects which deferred action runs on target with argument
        switch (this.kind) {
            case 0:
                Identities sharedIdentities = Identities.d;
                Identities identities = (Identities) target;
                String str = (String) argument;
                // Kind 0 hands the string argument to c on the target instance.
                identities.c(str);
                return;
            case 1:
                View view = (View) target;
                MetadataViewObserver metadataViewObserver = (MetadataViewObserver) argument;
                // Nothing runs while CrashShieldHandler marks MetadataViewObserver as crashing.
                // Errors from the observer go to CrashShieldHandler and are not rethrown, and
                // views that are not EditText are ignored. The observer's processEditText is
                // private in the served SDK, so it is reached through LibraryInternals.
                if (!CrashShieldHandler.isObjectCrashing(MetadataViewObserver.class)) {
                    try {
                        if (view instanceof EditText) {
                            LibraryInternals.call("com.facebook.appevents.aam.MetadataViewObserver",
                                    "processEditText", metadataViewObserver, view);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, MetadataViewObserver.class);
                        return;
                    }
                }
                return;
            case 2:
                GooglePayManager googlePayManager = (GooglePayManager) target;
                googlePayManager.getClass();
                PayTask payTask = (PayTask) argument;
                String productType = payTask.getPayParams().getProductType();
                // Only subs and inapp tasks go on; any other product type makes the task do
                // nothing.
                if ("subs".equals(productType) ||
                        "inapp".equals(productType)) {
                    GooglePayManager.BillingConnection connection = googlePayManager.connection;
                    connection.getClass();
                    // For an activity that is not finishing, the restore is handed to the outer
                    // manager with a PayResultConsumer holding the connection, the task and the
                    // listener. For a finishing activity, only ensureConnected is called.
                    if (!payTask.getActivity().isFinishing()) {
                        IPayListener payListener = payTask.getPayListener();
                        // With no connection, the listener, if set, gets onPayFailed(-1, -1). An
                        // inapp task stops there, while a subs task still continues to the restore
                        // call.
                        if (!connection.isConnected) {
                            if (payListener != null) {
                                payListener.onPayFailed(-1, -1);
                            }
                            if ("inapp".equals(payTask.getPayParams().getProductType())) {
                                return;
                            }
                        }
                        PayResultConsumer payResultConsumer = new PayResultConsumer(connection, payTask, 2, payListener);
                        connection.getOuter().handleRestore(payTask, payResultConsumer);
                        return;
                    }
                    connection.ensureConnected();
                    return;
                }
                return;
            case 3:
                GooglePayManager.RunnableQueryTask runnableQueryTask = (GooglePayManager.RunnableQueryTask) argument;
                googlePayManager = (GooglePayManager) target;
                // PurchaseCallbacks posts its subs and inapp lookups as kind 3. The query is only
                // queued on the billing connection, not run here.
                googlePayManager.connection.queueProductQuery(runnableQueryTask);
                return;
            case 4:
                RepairRestoreListener repairTask = (RepairRestoreListener) target;
                Vector restoreParams = (Vector) argument;
                LogExtKt.logDebug("PayUtil=================doRepairTask=onRestoreParams");
                Iterator it = restoreParams.iterator();
                // Each restore parameter in the vector is verified in turn; an empty vector only
                // logs the debug line.
                while (it.hasNext()) {
                    RestoreParam param = (RestoreParam) it.next();
                    // Every parameter gets two new callbacks built around the same restore
                    // listener, passed as the Kotlin Function1 and Function0 that payVerify takes.
                    PayUtil payUtil = PayUtil.INSTANCE;
                    PayUtil.RestoreListener restoreListener = repairTask.listener;
                    payUtil.payVerify(param.getGoogleParams(), (kotlin.jvm.functions.Function1) new ActionFunction1(restoreListener, 16), (kotlin.jvm.functions.Function0) new ActionFunction0(restoreListener, 20));
                }
                return;
            case 5: {
                InnerNativeMgr innerNativeMgr = (InnerNativeMgr) target;
                TPNativeInfo.Asset.Img img = null;

                // With no native info, img stays null and 0 by 0 is passed to isCover.
                TPNativeInfo nativeInfo = innerNativeMgr.p;
                if (nativeInfo != null) {
                    ArrayList<TPNativeInfo.Asset> assets = nativeInfo.getAssets();
                    // Prefer the image of asset 201, fall back to the image of asset 203
                    for (TPNativeInfo.Asset asset : assets) {
                        if (201 == asset.getId() && asset.getImg() != null) {
                            img = asset.getImg();
                            break;
                        }
                    }
                    if (img == null) {
                        // The second pass runs only when no asset 201 has an image; if neither id
                        // has one, img stays null.
                        for (TPNativeInfo.Asset asset : assets) {
                            if (203 == asset.getId() && asset.getImg() != null) {
                                img = asset.getImg();
                                break;
                            }
                        }
                    }
                }

                // Width and height must both exceed 100 px, so
                // 101x101 passes and 100x400 fails. Every failure hands the view to
                // innerNativeMgr.a.
                boolean needViewVisible = InnerImpressionUtils.needViewVisible(innerNativeMgr.l);
                ViewGroup viewGroup = (ViewGroup) argument;
                // Visibility is checked only when needViewVisible returns true for
                // innerNativeMgr.l. A view that is hidden, not shown, or entirely off screen
                // (getGlobalVisibleRect returning false) also fails.
                if (needViewVisible) {
                    if (viewGroup.getVisibility() != View.VISIBLE || !viewGroup.isShown()) {
                        InnerLog.v("InnerSDK", "view is not visible");
                        innerNativeMgr.a(viewGroup);
                        return;
                    } else if (viewGroup.getWidth() <= 100 || viewGroup.getHeight() <= 100 || !viewGroup.getGlobalVisibleRect(new Rect())) {
                        innerNativeMgr.a(viewGroup);
                        return;
                    }
                }

                // isCover decides from the view, l and the chosen image's width and height. Only
                // an uncovered view counts toward the impression.
                if (!InnerImpressionUtils.isCover(viewGroup, innerNativeMgr.l,
                        img == null ? 0 : img.getW(),
                        img == null ? 0 : img.getH())) {
                    // x counts uncovered checks, and this method never lowers it. With
                    // getValidCount returning 3, the first two uncovered runs still end at
                    // a(viewGroup), and the third records the impression.
                    innerNativeMgr.x++;
                    if (innerNativeMgr.x >= InnerImpressionUtils.getValidCount(innerNativeMgr.l)) {
                        // Once the count is reached, these steps run in order: the view is kept in
                        // w, t is run on the main thread, the event sender reports the end of
                        // showing, the VAST config and its media URL go to y.e and x_2.f, and
                        // finally the listener gets onAdImpression.
                        innerNativeMgr.w = viewGroup;

                        InnerTaskManager.getInstance().runOnMainThread(new t(innerNativeMgr));

                        InnerSendEventMessage innerSendEventMessage = innerNativeMgr.m_3;
                        if (innerSendEventMessage != null) {
                            innerSendEventMessage.sendShowEndAd(1);
                        }

                        y singleton = y.a();
                        VastVideoConfig vastVideoConfig = innerNativeMgr.o.getVastVideoConfig();
                        singleton.getClass();
                        y.e(vastVideoConfig);

                        x_2.f(innerNativeMgr.n, innerNativeMgr.m_3, VastManager.getVastNetworkMediaUrl(innerNativeMgr.o.getVastVideoConfig()));

                        Log.i("InnerSDK", "onShown");

                        TPInnerAdListener listener = innerNativeMgr.e;
                        if (listener != null) {
                            listener.onAdImpression();
                        }
                        return;
                    }
                }
                innerNativeMgr.a(viewGroup);
                return;
            }
            case 6: {
                // Follows the same image choice, visibility, cover and count rules as kind 5,
                // using m_3 in place of l, C in place of x and B in place of w.
                InnerSplashMgr innerSplashMgr = (InnerSplashMgr) target;
                TPNativeInfo.Asset.Img img = null;

                TPNativeInfo splashInfo = innerSplashMgr.q;
                if (splashInfo != null) {
                    ArrayList<TPNativeInfo.Asset> assets = splashInfo.getAssets();
                    // Prefer the image of asset 201, fall back to the image of asset 203
                    for (TPNativeInfo.Asset asset : assets) {
                        if (201 == asset.getId() && asset.getImg() != null) {
                            img = asset.getImg();
                            break;
                        }
                    }
                    if (img == null) {
                        for (TPNativeInfo.Asset asset : assets) {
                            if (203 == asset.getId() && asset.getImg() != null) {
                                img = asset.getImg();
                                break;
                            }
                        }
                    }
                }

                boolean needViewVisible = InnerImpressionUtils.needViewVisible(innerSplashMgr.m_3);
                ViewGroup viewGroup = (ViewGroup) argument;
                if (needViewVisible) {
                    if (viewGroup.getVisibility() != View.VISIBLE || !viewGroup.isShown()) {
                        InnerLog.v("InnerSDK", "view is not visible");
                        innerSplashMgr.a(viewGroup);
                        return;
                    } else if (viewGroup.getWidth() <= 100 || viewGroup.getHeight() <= 100 || !viewGroup.getGlobalVisibleRect(new Rect())) {
                        innerSplashMgr.a(viewGroup);
                        return;
                    }
                }

                if (!InnerImpressionUtils.isCover(viewGroup, innerSplashMgr.m_3,
                        img == null ? 0 : img.getW(),
                        img == null ? 0 : img.getH())) {
                    // As in kind 5, C only grows here. The impression is recorded on the run where
                    // C first reaches getValidCount(m_3).
                    innerSplashMgr.C++;
                    if (innerSplashMgr.C >= InnerImpressionUtils.getValidCount(innerSplashMgr.m_3)) {
                        innerSplashMgr.B = viewGroup;

                        // Unlike kind 5, an open measurement session, when present, is told that
                        // the ad loaded and that an impression occurred, before the other events
                        // are sent.
                        AdSession adSession = innerSplashMgr.k;
                        if (adSession != null) {
                            AdEvents adEvents = AdEvents.createAdEvents(adSession);
                            if (adEvents != null) {
                                adEvents.loaded();
                                adEvents.impressionOccurred();
                            }
                        }

                        InnerSendEventMessage innerSendEventMessage = innerSplashMgr.n;
                        if (innerSendEventMessage != null) {
                            innerSendEventMessage.sendShowEndAd(1);
                        }

                        y singleton = y.a();
                        // The VAST config is taken from d() here, and d() is called again for the
                        // media URL below.
                        VastVideoConfig vastVideoConfig = innerSplashMgr.d();
                        singleton.getClass();
                        y.e(vastVideoConfig);

                        x_2.f(innerSplashMgr.o, innerSplashMgr.n, VastManager.getVastNetworkMediaUrl(innerSplashMgr.d()));
                        Log.i("InnerSDK", "onShown");

                        TPInnerAdListener listener = innerSplashMgr.e;
                        if (listener != null) {
                            listener.onAdImpression();
                        }
                        return;
                    }
                }
                innerSplashMgr.a(viewGroup);
                return;
            }
            default:
                // Every other kind passes the target and the HashMap argument to
                // FilePreferences.a.
                FilePreferences.a((FilePreferences) target, (HashMap) argument);
        }
    }
}
