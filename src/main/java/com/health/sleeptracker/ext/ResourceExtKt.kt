@file:JvmName("ResourceExtKt")

package com.health.sleeptracker.ext

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.lifecycle.CtxActivityManger

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Resolves against the top activity when there is one, so its theme applies, otherwise the
 * application context.
 */
fun Int.getColor(): Int {
    val activity = CtxActivityManger.getTopActivity()
    return ContextCompat.getColor(activity ?: CTX.appContext, this.toInt())
}

fun Int.getDrawable(): Drawable? {
    val activity = CtxActivityManger.getTopActivity()
    return ContextCompat.getDrawable(activity ?: CTX.appContext, this.toInt())
}

fun Int.stringOf(): String {
    val activity = CtxActivityManger.getTopActivity()
    return (activity ?: CTX.appContext).getString(this.toInt())
}

/**
 * The top activity is looked up after the delay, and the toast is shown from the main dispatcher.
 */
fun Int.toToastShortDelay(delayMillis: Long = 0L) {
    MainScope().launch {
        delay(delayMillis)
        val activity = CtxActivityManger.getTopActivity()
        ToastUtils.showShort((activity ?: CTX.appContext).getString(this@toToastShortDelay))
    }
}

/**
 * With an activity on top the text goes through toToastShort, otherwise it is shown as a long
 * toast.
 */
fun String.toToastLongDelay(delayMillis: Long = 0L) {
    MainScope().launch {
        delay(delayMillis)
        val activity = CtxActivityManger.getTopActivity()
        if (activity != null) {
            this@toToastLongDelay.toToastShort()
        } else {
            ToastUtils.showLong(this@toToastLongDelay)
        }
    }
}

/** The string [resId] in the app's current language. */
fun getStringRes(resId: Int): String = resId.stringOf()

/** [getStringRes] on the id it is called on. */
@JvmName("getStringResOf")
fun Int.getStringRes(): String = stringOf()

/** [getStringRes], under the names Java callers use. */
fun getResString(resId: Int): String = resId.stringOf()

fun getString(resId: Int): String = resId.stringOf()

/** Short toast of this text. */
fun String.toToastShort() {
    ToastUtils.showShort(this)
}

/** Short toast of the string resource. */
fun Int.toToastShort() {
    ToastUtils.showShort(this)
}

/** Colour [colorRes], themed by the top activity when there is one. */
@JvmName("getColorOf")
fun getColor(colorRes: Int): Int = colorRes.getColor()

/** The colour value of [id] ([getColor]). */
fun getResColor(@androidx.annotation.ColorRes id: Int): Int = id.getColor()
