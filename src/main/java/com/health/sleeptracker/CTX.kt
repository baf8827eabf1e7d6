package com.health.sleeptracker

import android.app.Application
import android.content.Context
import java.util.Locale

/**
 * Static holder of the running application, filled by [CustomApp.onCreate] before anything else
 * runs. Kotlin code reads it as `CTX.appContext`, `CTX.app`, `CTX.context` or through one of the
 * aliases of the companion (`instance`, `INSTANCE`, `appHolder`); Java code reads the static
 * fields (`CTX.app`, `CTX.INSTANCE`).
 */
class CTX {

    companion object {
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmField
        val appHolder: Companion = this

        /** The application object; set once in [CustomApp.onCreate]. */
        @JvmStatic
        @get:JvmName("appProperty")
        lateinit var app: CustomApp

        /** Height in pixels of the main bottom navigation bar, kept on the application. */
        @JvmStatic
        fun setNavViewHeight(height: Int) {
            app.setNavViewHeight(height)
        }

        @JvmStatic
        fun getApp(): CustomApp = app

        @get:JvmName("appContextProperty")
        val appContext: Application
            get() = app

        @JvmStatic
        fun getAppContext(): Application = app

        val context: Context
            get() = app

        /** The locale the app's resources are currently shown in. */
        val locale: Locale
            get() = app.resources.configuration.locales[0] ?: Locale.getDefault()

        /** Language tag of [locale], e.g. "en" or "ar". */
        val appLanguage: String
            get() = locale.toLanguageTag()

        fun isInitialized(): Boolean = ::app.isInitialized
    }
}
