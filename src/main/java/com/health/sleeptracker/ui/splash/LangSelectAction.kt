/*
 * Handles the two actions of the language selection screen, chosen by mode: mode 0 hides the
 * native ad placeholder, and any other mode confirms the selected language. On confirm it reports
 * an event, copies the activity's current language into CacheControl and saves it under
 * key_select_lang. It then applies LanguageUtils.currentLocale and picks one route. If
 * MainActivity is still alive, only the locale is applied. If the new-user guide flag is set, the
 * flavor's analysis page opens. Otherwise MainActivity is started.
 */
package com.health.sleeptracker.ui.splash

import android.content.Intent
import android.view.View
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.utils.BaseLangUtils
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils

// 语言选择页的回调: mode 为 0 时隐藏广告占位, 否则确认所选语言
class LangSelectAction(val activity: LangSelectActivity, val mode: Int) : (() -> Unit) {
    override fun invoke() {
        when (mode) {
            0 -> activity.binding.nativeAdPlaceholder.root.visibility = View.GONE
            else -> {
                EventReport.reportEventToAll("Language_Select_Confirm")
                // 在点击后才保存语言
                CacheControl.selectLanguage = activity.currentLanguage
                // The cached value is written first, so the saved string matches what CacheControl
                // now holds.
                MMKVUtils.putString("key_select_lang", CacheControl.selectLanguage, true)
                if (CtxActivityManger.hasActivity(MainActivity::class.java.name)) {
                    // MainActivity 还没被销毁
                    val locale = LanguageUtils.currentLocale
                    // Only this branch passes true to setAppLocale and neither navigates nor
                    // finishes the selection screen.
                    BaseLangUtils.setAppLocale(locale, true)
                } else if (CacheControl.isNewUserGuideShown) {
                    // 进入性征引导页
                    val locale = LanguageUtils.currentLocale
                    BaseLangUtils.setAppLocale(locale, false)
                    CustomApp.flavor.startAnalysisPage(
                        activity, activity.intent.extras
                    )
                } else {
                    // 进入主页
                    val locale = LanguageUtils.currentLocale
                    BaseLangUtils.setAppLocale(locale, false)
                    val intent = Intent(activity, MainActivity::class.java)
                    // 把 LangSelectActivity 收到的参数带到 MainActivity
                    intent.putExtras(activity.intent)
                    activity.startActivity(intent)
                    // Finishing the selection screen keeps it out of the back stack behind
                    // MainActivity.
                    activity.finish()
                }
            }
        }
    }
}
