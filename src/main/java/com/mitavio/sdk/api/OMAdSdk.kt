package com.mitavio.sdk.api

import android.app.Application
import android.content.Context
import com.mitavio.sdk.k4
import com.mitavio.sdk.m4
import com.mitavio.sdk.q2
import com.mitavio.sdk.s3
import com.mitavio.sdk.w2
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OMAdSdk {
    @JvmStatic
    fun a(): Context? {
        // Uses the Application stored by b when present, otherwise looks one up by reflection.
        var context: Context? = a
        if (context == null) {
            // Each reflective lookup turns any exception into null, so the second lookup is still
            // tried.
            var app: Application? = try {
                val activityThread = Class.forName("android.app.ActivityThread")
                val method = activityThread.getMethod("currentApplication")
                method.invoke(null) as? Application
            } catch (e: Exception) {
                null
            }
            if (app == null) {
                app = try {
                    val appGlobals = Class.forName("android.app.AppGlobals")
                    val method = appGlobals.getMethod("getInitialApplication")
                    method.invoke(null) as? Application
                } catch (e: Exception) {
                    null
                }
            }
            // The result is cached. A null result leaves the field null, so the next call tries
            // reflection again.
            a = app
            if (app != null) {
                context = app.applicationContext
            }
        }
        // Null when no Application was stored and both lookups failed.
        return context
    }

    @JvmField
    var a: Application? = null

    @JvmStatic
    fun b(application: Application) {

        a = application

        var appKey = m4.a

        s3.a

        a()?.let {
            // compareAndSet lets MMKV initialize only once. A failure resets the flag so a later b
            // call can retry.
            if (s3.b.compareAndSet(false, true)) {
                runCatching { MMKV.initialize(it) }.onFailure { s3.b.set(false) }
            }
        }

        q2.a.a()
        q2.b.a()
        q2.c.a()
        q2.d.a()
        q2.e.a()
        q2.f.a()

        val manager = k4().also { m4.n = it }
        manager.b = m4.p
        manager.d(application, null)

        // Runs 10 seconds after init on GlobalScope, so no caller scope cancels it.
        kotlinx.coroutines.GlobalScope.launch {
            delay(10000)
            w2.a.value.a("")

            w2.a.value.a(application)
        }
    }

    interface UmpResultListener
}
