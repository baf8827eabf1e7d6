/*
 * Handles callbacks for the articles screens, picking one behaviour by the branch number fixed at
 * construction. Each branch casts the event and the target to the types it expects, so a wrong
 * pairing throws ClassCastException. Branch 0 and any branch other than 1 to 4 react to a
 * VipChangeEvent by refreshing ads or reloading data. Branches 1 to 3 close a screen. Branch 4
 * acts as a predicate that returns a Boolean instead of Unit.
 */
package com.health.sleeptracker.ui.main.articles

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.event.VipChangeEvent
import poly.ad.core.ADType

class ArticleActionHandler(
    private val target: Any?,
    private val branch: Int,
) : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        when(branch) {
            0 -> {
                event as VipChangeEvent
                // Events whose isVipChanged is false are ignored, and Unit is still returned.
                if (event.isVipChanged) {
                    val view = this.target as AllArticlesFragment
                    // The two native placeholders never show together. Both need canShowAd for
                    // NATIVE "Information", and flavor.isEnabled decides which one is shown. If
                    // the ad cannot show, both are GONE.
                    view.binding?.native51Placeholder?.root?.visibility = if (AdControl.canShowAd(
                            ADType.NATIVE, "Information") && CustomApp.flavor.isEnabled) View.VISIBLE else View.GONE
                    view.binding?.native8Placeholder?.root?.visibility = if (AdControl.canShowAd(
                            ADType.NATIVE, "Information") && !CustomApp.flavor.isEnabled) View.VISIBLE else View.GONE
                    view.observeData()
                }
                return Unit
            }
            1 -> {
                event as OnBackPressedCallback
                val activity = this.target as ArticleDetailsActivity
                // An interstitial is shown only when the count for "SciencePost_Open" is 0. The
                // activity then finishes from the ad callback. Any other count finishes the
                // activity at once.
                if (AdControl.showCount("SciencePost_Open") == 0) {
                    activity.showInterstitial("SciencePost_Back") {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
                return Unit
            }
            2 -> {
                event as View
                val activity = this.target as OnBackPressedCallback
                activity.handleOnBackPressed()
                return Unit
            }
            3 -> {
                event as View
                val activity = this.target as ArticlesActivity
                activity.finish()
                return Unit
            }
            4 -> {
                event as ArticlesType
                // Uses an identity comparison, so it matches only the very same ArticlesType
                // instance.
                return event === (target as ArticlesType)
            }
            else -> {
                // Reached by every branch number not listed above, for example 5.
                event as VipChangeEvent
                if (event.isVipChanged) {
                    val fragment = this.target as CommonArticlesFragment
                    fragment.viewModel.loadData(fragment.articlesType)
                }
                return Unit
            }
        }
    }
}
