/*
 * Acts as a one-argument callback whose work depends on mode, ignoring its argument and returning
 * Unit in both branches. Mode 0 builds an interstitial placement name from isArticles, shows the
 * ad on a SleepFaqActivity and finishes the activity from the ad callback. Any other mode builds a
 * SplashShowAction and either runs it at once or first sets up consent reading and a delayed
 * dispatch task.
 */
package com.health.sleeptracker.ui.sleep.article

import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.health.sleeptracker.track.ConsentPrefsListener
import com.health.sleeptracker.track.ConsentStringReader
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.splash.SplashBaseActivity
import com.health.sleeptracker.ui.splash.SplashDispatchTask
import com.health.sleeptracker.ui.splash.SplashShowAction
import com.health.sleeptracker.utils.logDebug
import com.poly.control.Polymerization
import java.util.Locale

// Mode 0 handles the back press of the article list, other modes continue the splash flow.
class ActivityCallback2(private val isArticles: Boolean, private val activity: BaseActivity<*>, private val mode: Int): Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(mode) {
      0 -> {
        // For example, isArticles true gives Home_SleepArticlesListBack and false gives
        // Home_FaqListBack.
        val article = "Home_${if (isArticles) {
          "SleepArticlesListBack"
        } else {
          "FaqListBack"
        }}"
        (activity as SleepFaqActivity).showInterstitial(article) {
          activity.finish()
        }
        return Unit
      }

      else -> {
        val splashShowAction = SplashShowAction(activity as SplashBaseActivity, isArticles, 1)
        // The remote config value is split on commas and compared with the device locale's
        // country; an empty value leaves logConsent false.
        val logConsentConfig = FirebaseHelper.getStringConfig("news_sustain_country_new")

        var logConsent = false
        if (!TextUtils.isEmpty(logConsentConfig)) {
          logDebug("country:$logConsentConfig")
          val country = Locale.getDefault().country
          // Matching is exact, with no trimming, so "US,DE" matches a device country of DE, but
          // "US, DE" does not, because its second entry is " DE".
          logConsentConfig.split(",").forEach {
            if (it == country) {
              logConsent = true
            }
          }
        }
        // The consent path is taken only for the articles case in a listed country; in every other
        // case the splash action runs immediately.
        if (isArticles && logConsent) {
          EventReport.let {
            val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
            // The reader runs once now and is then wrapped in a listener on the default
            // preferences; the observer removes that listener on destroy, so the registration
            // lasts only as long as this activity.
            val consentStringReader = ConsentStringReader(activity, preferences)
            consentStringReader.invoke()
            val consentPrefsListener = ConsentPrefsListener(consentStringReader)
            preferences.registerOnSharedPreferenceChangeListener(consentPrefsListener)
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
              override fun onDestroy(owner: LifecycleOwner) {
                preferences.unregisterOnSharedPreferenceChangeListener(consentPrefsListener)
              }
            })
          }
          val splashDispatchTask = SplashDispatchTask(splashShowAction, 1)
          // The dispatch task is posted on the root view to run after 5000 ms, and the same task
          // and action are also passed to the handleUmp callback below.
          activity.binding.root.postDelayed(splashDispatchTask, 5000)
          Polymerization.handleUmp(activity) { androidx.room.support.UiCallbackFunction(activity, splashDispatchTask, 21, splashShowAction).invoke(it) }
        } else {
          splashShowAction.invoke()
        }
        return Unit
      }
    }
  }
}
