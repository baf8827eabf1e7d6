package com.sensorsdata.analysis.android.sdk.useridentity;

import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analysis.android.sdk.utils.AppUtils;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

import java.util.UUID;

/**
 * This install's analytics id: made once (a random UUID without dashes), kept in the SDK store and
 * used as device id / guid in every report. INSTANCE, d and current are the same object (the names
 * callers use); d() is getId().
 */
public final class Identities {

    public static final Identities INSTANCE = new Identities();
    public static final Identities d = INSTANCE;
    public static final Identities current = INSTANCE;

    private static final String KEY_ID = "sa_distinct_id";

    /** Told the id once it is known. */
    public interface IResultCallback {
        void onResult(String id);
    }

    private volatile String id;

    private Identities() {
    }

    /** The id, made on first use; null only when no context is available yet. */
    public String getId() {
        if (TextUtils.isEmpty(id)) {
            load(AppUtils.getAppContext(null), null);
        }
        return id;
    }

    public String d() {
        return getId();
    }

    /** Takes [newId] as the id from now on and stores it. */
    public synchronized void c(String newId) {
        if (TextUtils.isEmpty(newId)) return;
        id = newId;
        SASpUtils.putString(KEY_ID, newId);
    }

    /** Loads (or makes) the id, then tells [callback]. */
    public synchronized void load(Context context, IResultCallback callback) {
        if (TextUtils.isEmpty(id) && context != null) {
            SASpUtils.init(context);
            String stored = SASpUtils.getString(KEY_ID, "");
            if (TextUtils.isEmpty(stored)) {
                stored = UUID.randomUUID().toString().replace("-", "");
                SASpUtils.putString(KEY_ID, stored);
            }
            id = stored;
        }
        if (callback != null && !TextUtils.isEmpty(id)) {
            try {
                callback.onResult(id);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
