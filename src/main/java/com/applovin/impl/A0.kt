package com.applovin.impl

import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.brisarex.googlepay.GooglePayManager
import com.brisarex.googlepay.listener.IOnPurchases
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.ump.FormError
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.ui.MeditationDetailsActivity
import com.health.sleeptracker.business.meditation.widget.MeditationView
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.main.home.view.HomeWhiteNoiseView
import com.health.sleeptracker.ui.recipe.RecipeDetailsActivity
import com.health.sleeptracker.ui.recipe.RecipeViewModel
import com.health.sleeptracker.ui.sleep.OpenFrom
import java.util.concurrent.atomic.AtomicBoolean

/**
 * App listeners the shrinker merged into one class under this name. [kind] picks the role and
 * what the three captured values are:
 * - 5: row click of a meditation list (adapter, context, MeditationView): plays the meditation,
 *   or offers its unlock first;
 * - 6: row click of the home white-noise list (HomeWhiteNoiseView, adapter, context): adds the
 *   noise to the mix;
 * - 7: row click of a recipe list (context, adapter, RecipeView): opens the recipe;
 * - 12: result of the purchase queries the billing connection runs once connected
 *   (GooglePayManager, list of recovered purchases, error flag): each completed purchase not yet
 *   acknowledged is handed to the manager again.
 */
class A0(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
    private val third: Any?
) : OnItemClickListener, OnItemChildClickListener, IOnPurchases {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemClick(adapter, view, position)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            5 -> {
                val meditationView = third as MeditationView
                val context = second as Context
                val item = adapter.getItem(position) as MeditationRepository.MeditationMulti
                val entity = item.entity ?: return
                val activity = (CtxActivityManger.getTopActivity() ?: context) as? AppCompatActivity ?: return
                val category = meditationView.meditationCategory
                val play = { MeditationDetailsActivity.start(activity, category, entity.id, OpenFrom.Meditation) }
                when (entity.lock()) {
                    LockType.AD -> AdUnlockDialog.newInstance(
                        "Meditation", false, play, openFrom = OpenFrom.Meditation
                    ).show(activity.supportFragmentManager, "AdUnlockDialog")
                    LockType.VIP -> CustomApp.flavor.openVipPage(activity, OpenFrom.Meditation)
                    else -> play()
                }
            }
            6 -> (first as HomeWhiteNoiseView).playNoiseAt(position)
            7 -> {
                val context = first as Context
                val item = adapter.getItem(position) as RecipeViewModel.MultiItem
                val recipe = item.entity ?: return
                val activity = (context as? AppCompatActivity)
                    ?: (CtxActivityManger.getTopActivity() as? AppCompatActivity) ?: return
                RecipeDetailsActivity.start(activity, recipe)
            }
            else -> throw IllegalStateException("A0 kind $kind is not a row click")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPurchasesQueried(responseCode: Int, productType: String?, purchases: List<Purchase?>?) {
        check(kind == 12) { "A0 kind $kind is not a purchase query" }
        val manager = first as GooglePayManager
        val recovered = second as ArrayList<android.util.Pair<Purchase, String>>
        val hasError = third as AtomicBoolean
        if (responseCode != BillingClient.BillingResponseCode.OK || productType == null) {
            hasError.set(true)
            return
        }
        val found = ArrayList<android.util.Pair<Purchase, String>>()
        GooglePayManager.collectUnacknowledged(productType, purchases?.filterNotNull() ?: emptyList<Purchase>(), true, found)
        synchronized(recovered) { recovered.addAll(found) }
        for (pair in found) {
            manager.handlePurchase(pair.first, pair.second, false, false)
        }
    }

    /** The consent form or consent update failed; the app goes on without the consent answer. */
    fun c(error: FormError?) {
        Log.w("Consent", "consent failed: ${error?.message}")
    }
}
