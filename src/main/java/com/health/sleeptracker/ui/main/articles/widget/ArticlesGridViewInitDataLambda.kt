/*
 * Implements a two-argument function of a coroutine scope and a continuation, with separate
 * invokeSuspend and create entry points. Each of the three methods throws NullPointerException and
 * does nothing else.
 */
package com.health.sleeptracker.ui.main.articles.widget

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ArticlesGridViewInitDataLambda : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        throw NullPointerException()
    }

    fun invokeSuspend(result: Any?): Any? {
        throw NullPointerException()
    }

    fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        throw NullPointerException()
    }

}
