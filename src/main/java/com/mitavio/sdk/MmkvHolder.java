/*
 * Provides one MMKV instance, created lazily with double-checked locking on a volatile field. The
 * first call that finds an app context runs MMKV.initialize, guarded by an atomic flag that is
 * reset if initialize throws, so a later call can retry. The instance is then opened by a fixed
 * id, whether or not initialize ran.
 */
package com.mitavio.sdk;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MmkvHolder {

    /**
     * volatile lets threads that skip the lock see a fully assigned reference.
     */
    public static volatile MMKV instance;
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static MMKV getInstance() {
        if (instance == null) {
            synchronized (MmkvHolder.class) {
                if (instance == null) {
                    if (!initStarted.get()) {
                        Context ctx = com.mitavio.sdk.api.OMAdSdk.getAppContext();
                        // Without a context, the flag stays false and no initialize attempt is
                        // made.
                        if (ctx != null && initStarted.compareAndSet(false, true)) {
                            try {
                                MMKV.initialize(ctx);
                            } catch (Throwable ignored) {
                                // allow a later call to try again
                                initStarted.set(false);
                            }
                        }
                    }
                    // Also reached when there was no context or initialize threw. If mmkvWithID
                    // throws, instance stays null and the next call goes through this block again.
                    instance = MMKV.mmkvWithID("9CnHI9oXPB2TI5LpnRnq");
                }
            }
        }
        return instance;
    }
}
