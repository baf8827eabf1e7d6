package com.mitavio.sdk;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One ad network as the SDK drives it: its one-time start (initialize), whether it is ready, and
 * the bid notices it builds.
 *
 * <p>The network classes name their methods differently (AnythinkInitAdapter starts in initSdk,
 * the others in initialize; notices are built by buildBidToken or getBidPayload ...), so each
 * method the SDK calls goes on by default to the other name; a network overrides one of them.
 */
public abstract class AdService {

    public enum InitState {
        NONE, INITIALIZING, SUCCESS, FAILED
    }

    public volatile InitState initState = InitState.NONE;

    /** Waiting for the start to end; told once, then dropped. */
    public final CopyOnWriteArrayList<InitCallback> initListeners = new CopyOnWriteArrayList<>();

    public boolean isInitialized() {
        return initState == InitState.SUCCESS;
    }

    /** Whether ads of this network can still be shown. */
    public boolean isAvailable() {
        return isInitialized();
    }

    public void initialize(InitCallbackWrapper callback) {
        initSdk(callback);
    }

    public void initSdk(InitCallbackWrapper callback) {
        onInitResult(false, "init not supported");
    }

    /** The start has ended: records it and tells every waiting listener. */
    public void onInitResult(boolean success, String message) {
        initState = success ? InitState.SUCCESS : InitState.FAILED;
        for (InitCallback listener : initListeners) {
            initListeners.remove(listener);
            if (success) {
                listener.onInitSuccess();
            } else {
                listener.onInitFailed(message == null ? "" : message);
            }
        }
    }

    public void notifyInitResult(boolean success, String message) {
        onInitResult(success, message);
    }

    public String getBiddingToken() {
        return null;
    }

    /** Win notice of a bid. */
    public String buildBidToken(double price, String url) {
        return getBidPayload(price, url);
    }

    public String getBidPayload(double price, String unitId) {
        return "";
    }

    /** Result notice of a bid. */
    public String notifyBidResult(double price, String url) {
        return getBidRequestId(price, url);
    }

    public String getBidRequestId(double price, String unitId) {
        return "";
    }

    /** Loss notice of a bid. */
    public String buildBidRequest(String url, double price, LossReason reason) {
        return getLossNotice(url, price, reason);
    }

    public String getLossNotice(String url, double price, LossReason reason) {
        return "";
    }
}
