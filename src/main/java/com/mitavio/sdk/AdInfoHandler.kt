/*
 * Acts as a callback on ad info in one of two modes, fixed by the constructor used. The
 * three-argument form starts an async load and stores the pending Deferred in result. The other
 * form filters ad info on a shared flag and a price before passing it to next, which may be a
 * loading handler.
 */
package com.mitavio.sdk

import com.mitavio.sdk.api.bean.OMAdInfoInner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

class AdInfoHandler private constructor(
    private val mode: Int,
    private val state: Ref.BooleanRef?,
    private val result: Ref.ObjectRef<Deferred<*>?>?,
    private val scope: CoroutineScope?,
    private val config: AdLoaderWorker<*>,
    private val next: AdInfoHandler?
) : (OMAdInfoInner) -> Unit {

    constructor(state: Ref.BooleanRef, config: AdLoaderWorker<*>, next: AdInfoHandler) :
        this(1, state, null, null, config, next)

    constructor(result: Ref.ObjectRef<Deferred<*>?>, scope: CoroutineScope, config: AdLoaderWorker<*>) :
        this(0, null, result, scope, config, null)

    override fun invoke(inner: OMAdInfoInner) {
        when (mode) {
            0 -> {
                // Starts loading this ad info and keeps the pending result.
                result!!.element = scope!!.async { config.loadAd(inner) }
            }

            else -> {
                if (state!!.element) {
                    val rev = inner.source?.revenue ?: return
                    // Only revenue strictly above config.toponPrice is forwarded: 2.5 against 2.0
                    // passes, and 2.0 against 2.0 does not. Null revenue has already returned
                    // above.
                    if (rev > config.toponPrice) {
                        next!!.invoke(inner)
                    }
                }
            }
        }
    }
}
