package com.applovin.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.health.sleeptracker.CTX
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.utils.logDebug
import java.util.Locale

/**
 * Small helpers of the app that the shrinker merged into one class.
 */
object AppHelpers {

    /**
     * Layout direction of [source]: 1 for right-to-left, 0 for left-to-right. A context gives the
     * direction of its configuration, a locale or language tag that of the language; anything
     * else (e.g. the CTX holder) that of the app.
     */
    @JvmStatic
    fun layoutDirection(source: Any?): Int = when (source) {
        is Context -> source.resources.configuration.layoutDirection
        is Locale -> TextUtils.getLayoutDirectionFromLocale(source)
        is String -> TextUtils.getLayoutDirectionFromLocale(Locale.forLanguageTag(source))
        else -> CTX.appContext.resources.configuration.layoutDirection
    }

    /** Inflates [layoutId] with the context of [parent] into [root]. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    /**
     * Sets [textView] to [label] followed by [value] and returns the string [nextLabelRes], the
     * label of the next line.
     */
    @JvmStatic
    fun setTextAndGetLabel(label: String, value: Any?, textView: TextView, nextLabelRes: Int): String {
        textView.text = label + value
        return getStringRes(nextLabelRes)
    }

    /** Starts the activity [cls] from [context]. */
    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>) {
        val intent = Intent(context, cls)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Debug log of [message] followed by [detail]. */
    @JvmStatic
    fun debugLog(message: String, detail: Any?) {
        logDebug(message + detail)
    }

    /** Sets [textView] to [label] followed by [value]. */
    @JvmStatic
    fun setLabelText(label: String, value: Any?, textView: TextView) {
        textView.text = label + value
    }

    /** Adds [item] to [list]. */
    @JvmStatic
    fun <T> addItem(list: MutableList<T>, item: T) {
        list.add(item)
    }

    /** Null-safe equality. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** The string array [arrayRes], from [source] when it is a context, else from the app. */
    @JvmStatic
    fun stringArray(source: Any?, arrayRes: Int): Array<String> =
        ((source as? Context) ?: CTX.appContext).resources.getStringArray(arrayRes)
}
