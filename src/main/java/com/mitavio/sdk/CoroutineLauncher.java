package com.mitavio.sdk;

import kotlin.Result;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

public final class CoroutineLauncher {

    /**
     * Launches AdShowCoroutine in GlobalScope. Any throwable from the launch call is caught and
     * wrapped in Result.Failure.
     */
    public static void launch(Object payload, int code, AdType adType, String name) {
        Object result;
        try {
            result = BuildersKt.c(GlobalScope.INSTANCE, null, null,
                    new AdShowCoroutine(payload, adType, name, code, null), 3);
        } catch (Throwable t) {
            result = new Result.Failure(t);
        }
        Result.a(result);
    }
}
