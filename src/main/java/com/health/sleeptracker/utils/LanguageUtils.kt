/*
 * Works out which app language code is active and turns it into a java.util.Locale. saveLanguage
 * keeps the chosen code in CacheControl.selectLanguage and in the common MMKV store.
 * currentLanguage reads the cached code first and builds one from the system locale given by
 * LocaleUtils only when the cached code is empty. Its result is always listed in
 * supportedLanguages or is "en", and currentLocale maps that result to a language and a country.
 * lanBeans pairs codes with display-name string resources.
 */
package com.health.sleeptracker.utils

import android.text.TextUtils
import androidx.annotation.StringRes
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.ui.basers.util.LocaleUtils
import java.util.Locale

object LanguageUtils {
    /**
     * Codes accepted by currentLanguage; a cached or derived code not found here by indexOf is
     * replaced by "en".
     */
    val supportedLanguages: ArrayList<String> = arrayListOf(
        "en",
        "jp",
        "pt_br",
        "kr",
        "zh_CN",
        "es",
        "es_la",
        "fil",
        "tl",
        "vi",
        "vn",
        "fr",
        "de",
        "in",
        "it",
        "tr",
        "arb",
        "id",
        "ms",
        "tr",
        "th",
        "ru",
        "bg"
    )
    /**
     * Code and display-name resource pairs; every code here is also in supportedLanguages.
     */
    val lanBeans: ArrayList<LanBean?> = arrayListOf(
        LanBean("en", R.string.LAN_English),
        LanBean("pt_br", R.string.LAN_Portuguese),
        LanBean("es_la", R.string.LAN_Spanish),
        LanBean("zh_CN", R.string.LAN_simplified_Chinese),
        LanBean("jp", R.string.LAN_Japanese),
        LanBean("kr", R.string.LAN_Korean),
        LanBean("fr", R.string.LAN_French),
        LanBean("de", R.string.LAN_German),
        LanBean("it", R.string.LAN_Italian),
        LanBean("tr", R.string.LAN_Turkish),
        LanBean("arb", R.string.LAN_arbic),
        LanBean("id", R.string.LAN_Indonesian),
        LanBean("vn", R.string.LAN_Vietnamese),
        LanBean("tl", R.string.LAN_Tagalog),
        LanBean("th", R.string.LAN_Thai),
        LanBean("ru", R.string.LAN_Russian),
        LanBean("ms", R.string.LAN_Bahasa_melayu),
        LanBean("bg", R.string.LAN_Bulgarian)
    )

    /** Stores [code] as the user's language choice (applied with [BaseLangUtils.setAppLocale]). */
    fun saveLanguage(code: String) {
        // The in-memory value is set first, so a currentLanguage call right after sees the new
        // code without reading storage.
        CacheControl.selectLanguage = code
        // The third argument selects the common default MMKV store, so the choice is kept
        // whichever path MMKVUtils.initialize opened.
        MMKVUtils.putString("key_select_lang", code, true)
    }

    /**
     * Returns the cached choice when set; otherwise derives a code from the system locale. For
     * Chinese, the script suffix of the locale's toString decides: "zh_CN_#Hans" gives "zh_CN",
     * which is supported and returned at once. Other languages go through
     * LibsLangUtil.mapLocaleCode with language and country.
     */
    public fun currentLanguage(): String {
        var curLanguage = CacheControl.selectLanguage
        if (TextUtils.isEmpty(curLanguage)) {
            LocaleUtils.getLocaleInfo()?.let {
                val language = it.language
                val country: String = LocaleUtils.getLocaleInfo().country

                if ("zh" == language) {
                    // zh_Hant  表示繁体，zh-Hans 为简体中文
                    if (it.toString().endsWith("_#Hant")) {
                        curLanguage = "${language}_TW"
                        return if (curLanguage != null && supportedLanguages.indexOf(curLanguage) != -1) {
                            curLanguage
                        } else {
                            "en"
                        }
                    } else if (it.toString().endsWith("_#Hans")) {
                        curLanguage = "${language}_CN"
                        return if (curLanguage != null && supportedLanguages.indexOf(curLanguage) != -1) {
                            curLanguage
                        } else {
                            "en"
                        }
                    } else {
                        // Chinese without a script suffix is mapped like any other language.
                        curLanguage = LibsLangUtil.mapLocaleCode(language, country)
                    }
                } else {
                    curLanguage = LibsLangUtil.mapLocaleCode(language, country)
                }
                // A null mapping becomes "", which is not in supportedLanguages and so ends as
                // "en" below.
                if (curLanguage == null) {
                    curLanguage = ""
                }
            }
        }
        // Final gate: a cached "xx", or any mapped code absent from the list, yields "en".
        return if (curLanguage != null && supportedLanguages.indexOf(curLanguage) != -1) {
            curLanguage
        } else {
            "en"
        }
    }

    /** [currentLocale] as a property. */
    val currentLocale: Locale
        get() = currentLocale()

    /**
     * Most branches keep the system country from LocaleUtils and set only the language; for
     * example, code "jp" on a device whose country is JP gives Locale("ja", "JP"). "zh_TW",
     * "zh_CN" and "ru" use fixed countries. Some app codes differ from the language they map to:
     * "kr" to "ko", "arb" to "ar", "tl" to "fil", "vn" to "vi", and both "id" and "in" to "in".
     */
    public fun currentLocale(): Locale {
        val language = currentLanguage()
        return when (language) {
            "zh_TW" -> {
                Locale("zh", "TW")
            }

            "zh_CN" -> {
                Locale("zh", "CN")
            }

            "jp" -> {
                Locale("ja", LocaleUtils.getLocaleInfo().country)
            }

            "es" -> {
                Locale("es", LocaleUtils.getLocaleInfo().country)
            }

            "pt_br" -> {
                Locale("pt", LocaleUtils.getLocaleInfo().country)
            }

            "kr" -> {
                Locale("ko", LocaleUtils.getLocaleInfo().country)
            }

            "es_la" -> {
                Locale("es", LocaleUtils.getLocaleInfo().country)
            }

            "de" -> {
                Locale("de", LocaleUtils.getLocaleInfo().country)
            }

            "fr" -> {
                Locale("fr", LocaleUtils.getLocaleInfo().country)
            }

            "it" -> {
                Locale("it", LocaleUtils.getLocaleInfo().country)
            }


            "in" -> {
                Locale("in", LocaleUtils.getLocaleInfo().country)
            }

            "id" -> {
                Locale("in", LocaleUtils.getLocaleInfo().country)
            }

            "th" -> {
                Locale("th", LocaleUtils.getLocaleInfo().country)
            }

            "tr" -> {
                Locale("tr", LocaleUtils.getLocaleInfo().country)
            }

            "arb" -> {
                Locale("ar", LocaleUtils.getLocaleInfo().country)
            }

            "ru" -> {
                Locale("ru", "RU")
            }

            "tl" -> {
                Locale("fil", LocaleUtils.getLocaleInfo().country)
            }

            "vn" -> {
                Locale("vi", LocaleUtils.getLocaleInfo().country)
            }

            "ms" -> {
                Locale("ms", LocaleUtils.getLocaleInfo().country)
            }

            "bg" -> {
                Locale("bg", LocaleUtils.getLocaleInfo().country)
            }
            else -> {
                // Any code without its own branch, including "en", becomes English with the system
                // country.
                Locale("en", LocaleUtils.getLocaleInfo().country)
            }
        }
    }

    /**
     * Pairs a language code with the string resource of its display name; code and language both
     * return lan.
     */
    data class LanBean(
        val lan: String,  // en, zh_CN, zh_TW
        @StringRes val name: Int
    ) {
        /** The language code ([lan]). */
        val code: String get() = lan

        /** The language code ([lan]). */
        val language: String get() = lan
    }
}
