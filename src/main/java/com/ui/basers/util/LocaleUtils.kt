package com.ui.basers.util

import android.content.res.Resources
import java.util.Locale

/** Locale of the device (the system configuration, not the app's own language choice). */
object LocaleUtils {

    @JvmStatic
    fun getLocaleInfo(): Locale =
        Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()
}
