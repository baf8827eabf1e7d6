/*
 * Routes listener callbacks from many screens, billing, consent, Firebase components and the music
 * service through one class that holds two untyped objects and a route number. Each callback casts
 * [secondary] and [primary] to the types it needs, so a mismatched pairing fails with a
 * ClassCastException when the callback fires. In onItemClick, onItemChildClick and
 * onPurchasesQueried the route selects the branch, and each of the other callbacks has a single
 * behavior. The two click handlers call each other: route 1 goes from item click to child click,
 * and routes 13 and 16 go from child click to item click. Neither handler loops back, because each
 * forwards only routes the other handles directly.
 */
package com.health.sleeptracker.player

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.action3.ActionDispatcher
import app.billing.callbacks.RestoreResultConsumer
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.meditation.ui.UnlockAdResultAction
import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding
import com.health.sleeptracker.databinding.FragmentRecipeBinding
import com.health.sleeptracker.dp.table.MoodIconEntity
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.ext.applyStatusBarColor
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.dream.DreamDetailActivity
import com.health.sleeptracker.ui.dream.DreamRepository
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity
import com.health.sleeptracker.ui.glucose.GlucoseHistoryActivity
import com.health.sleeptracker.ui.glucose.GlucoseHistoryAdapter
import com.health.sleeptracker.ui.glucose.viewmodel.GlucoseHistoryViewModel
import com.health.sleeptracker.ui.healthtest.HealthQuizView
import com.health.sleeptracker.ui.healthtest.HealthTestTopicInfoActivity
import com.health.sleeptracker.ui.healthtest.UnlockTopicAction
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.main.articles.SciencePostClickAction
import com.health.sleeptracker.ui.main.home.HomeFragment
import com.health.sleeptracker.ui.main.info.widget.InfoArticleView
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.PressureHistoryActivity
import com.health.sleeptracker.ui.pressure.PressureHistoryAdapter
import com.health.sleeptracker.ui.pressure.viewmodel.PressureHistoryViewModel
import com.health.sleeptracker.ui.recipe.RecipeDetailsActivity
import com.health.sleeptracker.ui.recipe.RecipeFragment
import com.health.sleeptracker.ui.recipe.RecipeViewModel
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.article.SleepFaqActivity
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.GetUpMoodDialog
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodReminderSettingActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordTagAndContentActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordTagAndContentViewModel
import com.health.sleeptracker.ui.sleep.monitor.mood.RvMoodAdapter
import com.health.sleeptracker.ui.sleep.snore.widget.SleepSingleFeedbackAssemblyView
import com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainFragment
import com.health.sleeptracker.ui.weather.WeatherParticularsActivity
import com.health.sleeptracker.ui.weather.viewmodel.WeatherParticularsViewModel
import com.brisarex.googlepay.GooglePayManager
import com.brisarex.googlepay.PayUtils
import com.brisarex.googlepay.model.QueryProductTask

import kotlin.jvm.internal.Ref

/**
 * One class serving many listener callbacks of different screens. [route] selects the behavior where a
 * callback is shared by several screens; [secondary] and [primary] carry the objects that behavior works on.
 */
class CallbackRouter(
    val secondary: Any?,
    val primary: Any?,
    val route: Int,
) : com.kunminx.player.contract.IServiceNotifier, com.chad.library.adapter.base.listener.OnItemClickListener,
    com.chad.library.adapter.base.listener.OnItemChildClickListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
    com.health.sleeptracker.ui.widget.CircleProgressView.OnProgressChangedListener,
    com.library.picker.number.NumberPicker.OnValueChangeListener, androidx.core.widget.NestedScrollView.OnScrollChangeListener,
    com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener,
    com.brisarex.googlepay.listener.IOnPurchases, com.android.billingclient.api.ProductDetailsResponseListener,
    com.facebook.appevents.internal.FileDownloadTask.Callback, com.google.firebase.components.ComponentFactory<Any?> {

    /**
     * Stores the context as [secondary] and the adapter as [primary] with route 7. This matches
     * onItemClick route 7, which casts the objects in that order.
     */
    constructor(dataAdapter: InfoArticleView.DataAdapter, context: Context) : this(context, dataAdapter, 7)

    /**
     * Stores the connection as [secondary] and the task as [primary] with route 22, the pairing
     * onProductDetailsResponse casts to. That method does not check the route.
     */
    constructor(connection: GooglePayManager.BillingConnection, task: QueryProductTask, tag: String) : this(connection, task, 22)

    /**
     * Collects the purchased auto-renewing subscriptions and hands them to the consumer in [primary]:
     * route 20 passes the purchases themselves, any other route their first product id.
     */
    override fun onPurchasesQueried(responseCode: Int, debugMessage: String?, purchases: List<com.android.billingclient.api.Purchase?>) {
        // Both branches filter purchases the same way. They differ only in what they add to the
        // list in [secondary] and which consumer type [primary] is cast to.
        when (route) {
            20 -> {
                val responseOk = responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK
                // The caller's list is appended to, not cleared, so any entries already in it are
                // passed on as well.
                val purchasedList = secondary as java.util.ArrayList<com.android.billingclient.api.Purchase>
                // On a non-OK response or an empty purchase list the loop is skipped, and the
                // consumer still receives the list as it was.
                if (responseOk && purchases.isNotEmpty()) {
                    purchases.forEach {
                        // Null entries, pending or other non-PURCHASED states, and purchases that
                        // do not auto-renew are all skipped.
                        if (it != null && it.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED && it.isAutoRenewing) {
                            purchasedList.add(it)
                        }
                    }
                }
                (primary as androidx.core.util.Consumer<java.util.ArrayList<com.android.billingclient.api.Purchase>>).accept(purchasedList)
            }
            else -> {
                val responseOk = responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK
                val purchasedProductIds = secondary as java.util.ArrayList<String>
                // A failed or empty query leaves the id list unchanged, and the restore consumer
                // is still called with it.
                if (responseOk && purchases.isNotEmpty()) {
                    purchases.forEach {
                        if (it != null && it.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED && it.isAutoRenewing) {
                            // Only the first product id of each purchase is taken, so a purchase
                            // that covers several products contributes one id.
                            purchasedProductIds.add(it.products[0])
                        }
                    }
                }
                (primary as RestoreResultConsumer).accept(purchasedProductIds)
            }
        }
    }

    /** Creates the component inside a trace section named by [secondary]. */
    override fun create(componentContainer: com.google.firebase.components.ComponentContainer): Any? =
        (secondary as String).let { segmentName ->
            val component = primary as com.google.firebase.components.Component<*>
            // The finally block ends the trace section even when the factory throws, which keeps
            // the begin and end calls paired on this thread.
            try {
                android.os.Trace.beginSection(segmentName)
                component.factory.create(componentContainer)
            } finally {
                android.os.Trace.endSection()
            }
        }

    override fun onComplete(file: java.io.File) {
        // The downloaded rule file completes the task: the handler keeps the model and the file.
        (secondary as com.facebook.appevents.ml.ModelManager.TaskHandler).apply {
            // The model comes from [primary] and the file from the download, so the handler
            // receives both in one step.
            model = primary as com.facebook.appevents.ml.Model
            ruleFile = file
        }
    }

    override fun onValueChange(selectedIndex: Int) {
        // The picker index is used directly as an index into the array in [primary]. An index
        // outside the array throws.
        val value = (primary as Array<String>)[selectedIndex]
        (secondary as RecordMoodReminderSettingActivity).selectedValue = value
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (route) {
            // A dream page's list registers its rows as item clicks.
            1 -> onItemChildClick(adapter, view, position)
            // Dream list row: the lock type of the dream decides the path. AD shows the unlock
            // dialog, VIP opens the subscription screen, and anything else opens the detail page
            // with the source taken from [primary].
            2 -> {
                EventReport.reportEventToAll("Home_DreamList_Click")
                val dreamAdapter = secondary as com.health.sleeptracker.ui.dream.DreamView.DreamAdapter
                // The row's data item must be a DreamMulti. A row without a dream does nothing,
                // and no event beyond the click report is sent.
                val dream = (dreamAdapter.data[position] as com.health.sleeptracker.ui.dream.DreamRepository.DreamMulti).dream
                if (null != dream) {
                    val source = primary as DreamDetailActivity.Source
                    if (dream.lock() == com.health.sleeptracker.model.LockType.AD) {
                        // The dialog runs an UnlockAdResultAction for this dream, adapter and
                        // position once the ad result arrives. showIfNotAdded avoids adding the
                        // same dialog twice.
                        AdUnlockDialog.newInstance(
                            "DreamAnalysis", false, { UnlockAdResultAction(dream, dreamAdapter, position, source, 1).invoke() }, null,
                            OpenFrom.DreamAnalysis
                        ).showIfNotAdded((dreamAdapter.context as AppCompatActivity).supportFragmentManager)
                    } else if (dream.lock() == LockType.VIP) {
                        CustomApp.flavor.openSubscription(
                            dreamAdapter.context, OpenFrom.DreamAnalysis
                        )
                    } else {
                        DreamDetailActivity.start(dreamAdapter.context, dream, source)
                    }
                }
            }
            3 -> {
                // Opens the add screen in edit mode for the tapped history row's entity, with the
                // history screen as the starting context.
                GlucoseAddActivity.start(secondary as GlucoseHistoryActivity, GlucoseAddActivity.Companion.DealType.Edit, GlucoseAddActivity.Companion.FromType.HISTORY, ((primary as GlucoseHistoryAdapter).data[position] as GlucoseHistoryViewModel.MultiItem).entity)
            }
            5 -> {
                // Only rows of item view type 530 react. Taps on any other row type are ignored.
                if (adapter.getItemViewType(position) == 530) {
                    val myContentAdapter = primary as com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity.ContentAdapter
                    val activity = secondary as ArticleDetailsActivity
                    // The interstitial call is given a SciencePostClickAction bound to this
                    // adapter position, which carries the article to open.
                    activity.showInterstitial("SciencePost_Open", SciencePostClickAction(myContentAdapter, position, activity))
                }
            }
            6 -> {
                val rvAdapter = secondary as HomeFragment.RvAdapter
                // position counts data rows; the view type is read at the adapter position (after the header)
                val itemViewType = rvAdapter.getItemViewType(position + rvAdapter.headerLayoutCount)
                val homeFragment = primary as HomeFragment
                if (itemViewType == 6) {
                    EventReport.reportEventToAll("Home_Info_More_Click")
                    val context = homeFragment.requireAppActivity()
                    // The flag for the FAQ list comes from the first type-7 row in the data. It is
                    // true only when that row's article type is 2, and it stays false if there is
                    // no such row or its article is null.
                    val firstOrNull = rvAdapter.data.firstOrNull { (it as HomeFragment.DataItem).viewType == 7 } as HomeFragment.DataItem?
                    var isFaqType = false
                    if (firstOrNull != null) {
                        firstOrNull.sleepArticles?.let { isFaqType = it.type == 2 }
                    }
                    SleepFaqActivity.start(context, isFaqType)
                } else if (itemViewType == 7) {
                    EventReport.reportEventToAll("Home_Info_List_Click")
                    (rvAdapter.data[position] as HomeFragment.DataItem).sleepArticles?.let { model ->
                        SleepFaqDetailActivity.start(homeFragment.requireAppActivity(), model)
                    }
                }
            }
            7 -> {
                // The row's article is opened with the Info source. Rows without an article are
                // ignored.
                val article = ((primary as InfoArticleView.DataAdapter).data[position] as InfoArticleView.MultiItem).article
                if (article != null) {
                    ArticleDetailsActivity.start(secondary as Context, article, ArticleDetailsActivity.Companion.Source.Info)
                }
            }
            8 -> {
                // Pressure counterpart of route 3: the tapped history entity is opened in edit
                // mode from the history screen.
                PressureAddActivity.start(
                    secondary as PressureHistoryActivity, PressureAddActivity.Companion.DealType.Edit, PressureAddActivity.Companion.FromType.HISTORY, ((primary as PressureHistoryAdapter).data[position] as PressureHistoryViewModel.MultiItem).entity
                )
            }
            10 -> {
                ((secondary as RecipeFragment.RecipeAdapter).data[position] as RecipeViewModel.MultiItem).entity?.let {
                    RecipeDetailsActivity.start((primary as RecipeFragment).requireActivity() as AppCompatActivity, it)
                }
            }
            12 -> {
                // Single choice: select the tapped mood only if it is not selected yet.
                val rvMoodAdapter = secondary as RvMoodAdapter
                // Tapping the mood that is already selected does nothing, so the selection can
                // move but never be cleared by a tap.
                if (!(rvMoodAdapter.data[position] as MoodIconEntity).isSelect) {
                    (rvMoodAdapter.data as List<MoodIconEntity>).forEach { it.isSelect = false }
                    (rvMoodAdapter.data[position] as MoodIconEntity).isSelect = true
                    (primary as GetUpMoodDialog).selectedTag = (rvMoodAdapter.data[position] as MoodIconEntity).tag
                    // The whole list is refreshed because the row that was selected before changes
                    // along with the tapped one.
                    adapter.notifyDataSetChanged()
                }
            }
            13 -> {
                // Single choice as above, then swaps the two views of the mood screen.
                val rvMoodAdapter = secondary as RvMoodAdapter
                if (!(rvMoodAdapter.data[position] as MoodIconEntity).isSelect) {
                    (rvMoodAdapter.data as List<MoodIconEntity>).forEach { it.isSelect = false }
                    (rvMoodAdapter.data[position] as MoodIconEntity).isSelect = true
                    (primary as RecordMoodActivity).let { activity ->
                        activity.selectedTag = (rvMoodAdapter.data[position] as MoodIconEntity).tag
                        // The bold "next" label is shown and the plain one hidden only when a new
                        // mood becomes selected. A repeated tap on the same mood leaves them as
                        // they are.
                        activity.binding.boldNextTextView.visibility = View.VISIBLE
                        activity.binding.nextTextView.visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            15 -> {
                // Multi choice: toggle the tapped tag and store all selected tags in the mood record.
                val rvTagAdapter = secondary as RecordTagAndContentActivity.RvTagAdapter
                (rvTagAdapter.data[position] as MoodTagEntity).apply { isSelect = !isSelect }
                adapter.notifyDataSetChanged()
                // A new list of all selected tags is built on every tap. When the last tag is
                // deselected the record receives an empty list.
                val selectedTags = (rvTagAdapter.data as List<MoodTagEntity>).filterTo(java.util.ArrayList()) { it.isSelect }
                val activity = primary as RecordTagAndContentActivity
                (activity.viewModel as RecordTagAndContentViewModel).record?.dbMoodTagBeans = selectedTags
                // Runs after the record is updated, so the tag state it refreshes reflects the
                // tap.
                activity.refreshTagState()
            }
            16 -> {
                // Single choice: the selected label sets the snore type of the file entity.
                val labelAdapter = secondary as SleepSingleFeedbackAssemblyView.RvLabelAdapter
                if (!(labelAdapter.data[position] as SnoreLabelEntity).isSelect) {
                    (labelAdapter.data as List<SnoreLabelEntity>).forEachIndexed { itemPosition, item ->
                        item.isSelect = itemPosition == position
                        if (item.isSelect) {
                            (primary as SleepSingleFeedbackAssemblyView).fileEntity.snoreType = item.type
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                // Routes without their own branch end up here. Unlike route 6, the view type is
                // read at the raw position with no header offset, and the view types checked are 5
                // and 6.
                val subMainAdapter = secondary as SubSleepMainFragment.RvAdapter
                val myViewType = subMainAdapter.getItemViewType(position)
                val subMainFragment = primary as SubSleepMainFragment
                if (myViewType == 5) {
                    EventReport.reportEventToAll("Home_Info_More_Click")
                    val context = subMainFragment.requireAppActivity()
                    val firstOrNull = subMainAdapter.data.firstOrNull { (it as SubSleepMainFragment.DataItem).viewType == 6 } as SubSleepMainFragment.DataItem?
                    var isLockedByVip: Boolean
                    if (firstOrNull == null) {
                        isLockedByVip = false
                    } else {
                        // True only when the first type-6 row has an article of type 2. A null
                        // article gives false because null never equals 2.
                        isLockedByVip = firstOrNull.sleepArticles?.type == 2
                    }
                    SleepFaqActivity.start(context, isLockedByVip)
                } else if (myViewType == 6) {
                    EventReport.reportEventToAll("Home_Info_List_Click")
                    val item = subMainAdapter.data[position] as SubSleepMainFragment.DataItem
                    item.sleepArticles?.let { model ->
                        SleepFaqDetailActivity.start(subMainFragment.requireAppActivity(), model)
                    }
                }
            }
        }
    }

    /** Shows the 3-2-1 countdown while the circle is held; at full progress the monitor starts. */
    override fun onProgressChanged(progress: Float) {
        // Both labels are shown on every progress update, which undoes the hiding done when a
        // previous hold reached full progress.
        val sleepContext = secondary as ActivitySleepMonitorBinding
        sleepContext.labelOne.visibility = View.VISIBLE
        sleepContext.labelTwo.visibility = View.VISIBLE
        val sleepMonitor = primary as SleepMonitorActivity
        sleepContext.touchCircle.apply {
            // Any pending countdown runnable is cancelled on each progress change, so it cannot
            // act while the circle is still being driven.
            removeCallbacks(sleepMonitor.countdownRunnable)
            // Example: progress 20 shows "3", 50 shows "2", 99 shows "1". Anything above 99, such
            // as 99.5 or 100, takes the completion branch.
            val labelText = when {
                progress <= 33 -> "3"
                progress <= 66 -> "2"
                progress <= 99 -> "1"
                else -> {
                    sleepContext.labelOne.visibility = View.GONE
                    sleepContext.labelTwo.visibility = View.INVISIBLE
                    // On completion the circle is reset and monitoring starts. The early return
                    // skips the label update below, so the hidden labels keep their last text.
                    sleepContext.touchCircle.reset()
                    sleepMonitor.startMonitoring()
                    return
                }
            }
            // The text is reassigned only when the digit changes, not on every progress tick.
            if (labelText != sleepContext.labelOne.text) {
                sleepContext.labelOne.text = labelText
            }
        }
    }

    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (route) {
            // The mood and snore-label grids register their rows as child clicks.
            13, 16 -> onItemClick(adapter, view, position)
            1 -> {
                // Dream detail content row. Rows whose content has no dream are ignored.
                val multi = (secondary as DreamDetailActivity.DetailAdapter).data[position] as DreamRepository.DreamContentMulti
                if (multi.dream != null) {
                    val activity = primary as DreamDetailActivity
                    // The interstitial is shown with an ActionDispatcher built from the activity
                    // and this content item using code 5.
                    activity.showInterstitial(
                        "DreamAnalysis_Open",
                        ActionDispatcher(activity, multi, 5)
                    )
                }
            }
            else -> {
                val quizAdapter = secondary as HealthQuizView.RvAdapter
                // Quiz list row: the item may be null or have no module, and both cases do
                // nothing, not even the click report.
                val item = quizAdapter.data[position] as HealthQuizView.MultiItem?
                val topic = item?.module
                if (topic != null) {
                    EventReport.reportEventToAll("Home_HealthTestList_Click")
                    val quizView = primary as HealthQuizView
                    if (topic.lock() == LockType.AD) {
                        // The AD unlock dialog is given an UnlockTopicAction that holds the topic,
                        // adapter, position, tapped view and quiz view.
                        AdUnlockDialog.newInstance("SleepTest", false, UnlockTopicAction(topic, quizAdapter, position, view, quizView), null, OpenFrom.Quiz)
                            .showIfNotAdded((quizAdapter.context as AppCompatActivity).supportFragmentManager)
                    } else if (topic.lock() == LockType.VIP) {
                        CustomApp.flavor.openSubscription(quizAdapter.context, OpenFrom.Quiz)
                    } else {
                        // An unlocked topic opens its info page from the tapped view's context.
                        // The optional empty callback of the quiz view is then invoked if one is
                        // set.
                        HealthTestTopicInfoActivity.open(view.context, topic)
                        quizView.emptyCallback?.invoke()
                    }
                }
            }
        }
    }

    /** Starts (as foreground service or by binding) or stops the music player service. */
    override fun toggleMusicService(shouldStart: Boolean) {
        // The foreground service is started through the Application in [primary], while binding,
        // unbinding and stopping go through the context in [secondary].
        val app = primary as android.app.Application
        val intent = Intent(secondary as android.content.Context, com.health.sleeptracker.player.MusicPlayerService::class.java)
        try {
            if (shouldStart) {
                // While the app is not in the foreground the service is started as a foreground
                // service. While it is in the foreground the service is bound instead.
                if (!CtxActivityManger.isAppInForeground(false)) {
                    app.startForegroundService(intent)
                } else {
                    // A connection left from an earlier bind is unbound first. unbindService
                    // throws IllegalArgumentException for a connection that is not registered, and
                    // that case is ignored.
                    MusicPlayerManager.serviceConnection?.let {
                        try {
                            (secondary as android.content.Context).unbindService(it)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    // The new connection is kept in MusicPlayerManager so the next call can unbind
                    // it before binding again.
                    val mMusicPlayerManagerConnection = com.health.sleeptracker.player.InitServiceConnection()
                    MusicPlayerManager.serviceConnection = mMusicPlayerManagerConnection
                    (secondary as android.content.Context).bindService(intent, mMusicPlayerManagerConnection, android.content.Context.BIND_AUTO_CREATE)
                }
            } else {
                (secondary as android.content.Context).stopService(intent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Caches the loaded product details by key and their product ids by product type, then reports the
     * result to the [QueryProductTask] in [primary]; an empty or failed result is also reported as a failure.
     */
    override fun onProductDetailsResponse(billingResult: com.android.billingclient.api.BillingResult, list: List<com.android.billingclient.api.ProductDetails>) {
        // This cast lets the rest of the method use [secondary] as a BillingConnection without
        // repeating it.
        secondary as GooglePayManager.BillingConnection
        // A response code of 0 is the billing library's OK code.
        var success = 0 == billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        val outer = secondary.outer
        val productIdsByType = outer.productIdsByType
        if (success) {
            // An OK response with no products still counts as a failure.
            success = list.size > 0
            for (productDetails in list) {
                if (null != productDetails) {
                    // The key combines the product type and the product id, so the same id under
                    // two product types gives two entries.
                    outer.productDetailsMap[PayUtils.buildKey(productDetails.productType, productDetails.productId)] = productDetails
                }
                // Product ids are grouped per productDetails.productType in a HashSet, so a repeated id is
                // stored once. The set is created the first time a key appears.
                val productIds = productIdsByType[productDetails.productType] ?: HashSet<String>().also { newSet ->
                    productIdsByType[productDetails.productType] = newSet
                }
                // Because the ids are kept in a HashSet, repeated ids across responses are stored
                // once per type.
                productIds.add(productDetails.productId)
            }
            // Runs whenever the response code was OK, including the case where the list was empty.
            secondary.processPendingPurchase()
        }
        if (!success) {
            // A bad response code and an empty list are both reported with the same codes and the
            // response's debug message. The task in [primary] still receives its result after
            // this.
            outer.notifyFailure(null, -1002, -1002, debugMessage)
        }
        (primary as QueryProductTask).onResult(success, list)
    }

    /** Reports whether the privacy options are required. */
    override fun onConsentInfoUpdateSuccess() {
        (primary as (Boolean) -> Unit).invoke(
            (secondary as com.google.android.ump.ConsentInformation).privacyOptionsRequirementStatus == com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        )
    }

    /** Scrolls the recipe list back to the top and reloads it. */
    override fun onRefresh() {
        (secondary as FragmentRecipeBinding).recyclerView.scrollToPosition(0)
        (primary as RecipeFragment).let {
            // Paging is re-enabled before the reload, so more pages can load after a refresh even
            // if the list had reached its end.
            it.hasMoreData = true
            (it.viewModel as RecipeViewModel).loadData(true)
        }
    }

    /**
     * Blends the header and status bar color towards the target color as the page scrolls, clears the
     * chart selection and refreshes the page.
     */
    override fun onScrollChange(v: androidx.core.widget.NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The color blend is computed only once weather data has been cached. The chart reset and
        // the calls after it run on every scroll event.
        val activity = secondary as WeatherParticularsActivity
        activity.cachedWeather?.let {
            val maxOffset = primary as Ref.FloatRef
            // Distance left before the offset in [primary] is reached, clamped at 0. Example: with
            // an offset of 400 and scrollY 100, this gives 300.
            val scrollY1 = (maxOffset.element - scrollY).coerceAtLeast(0f)
            // Continuing the example, the fraction is 300 / 400 = 0.75. It is 1 at the top of the
            // page and 0 once scrollY reaches the offset or goes past it.
            val fraction = scrollY1 / maxOffset.element
            activity.viewModel as WeatherParticularsViewModel
            // The start color comes from the cached weather's background color id, and the end
            // color from a fixed color resource.
            val fromColor = getColor(it.getBgColorId())
            val toColor = getColor(2131166391)
            // Each channel is interpolated linearly as from + (to - from) × fraction, with the
            // decimal part dropped. Example: red going from 0 to 200 at a fraction of 0.75 gives
            // 150, which is then shifted into the red byte.
            val r = (Color.red(fromColor) + ((Color.red(toColor) - Color.red(fromColor)) * fraction).toInt()) shl 16
            val g = (Color.green(fromColor) + ((Color.green(toColor) - Color.green(fromColor)) * fraction).toInt()) shl 8
            val b = (Color.blue(fromColor) + ((Color.blue(toColor) - Color.blue(fromColor)) * fraction).toInt())
            val a = (Color.alpha(fromColor) + ((Color.alpha(toColor) - Color.alpha(fromColor)) * fraction).toInt()) shl 24
            // The channels sit in separate bytes (alpha in bits 24 to 31, red 16 to 23, green 8 to
            // 15, blue 0 to 7), so OR joins them into one ARGB color.
            val fractionColor = a or r or g or b
            activity.binding.imageViewThree.setBackgroundColor(fractionColor)
            // The header image and the status bar receive the same blended color, so they change
            // together as the page scrolls.
            activity.window.applyStatusBarColor(fractionColor)
        }
        activity.binding.apply {
            lineChartView.let {
                // A chart selection is cleared only if one exists, so the chart is redrawn once
                // rather than on every scroll event.
                if (-1 != it.selectedIndex) {
                    it.selectedIndex = -1
                    it.postInvalidate()
                }
            }
        }
        // The check for showing the native view runs on every scroll change.
        activity.checkShowNative()
        if (CustomApp.flavor.isNewsEnabled()) {
            // While news is enabled, the news view is bound to the scroll view again on each
            // scroll event.
            activity.binding.newsView.bindScrollView(activity.binding.scrollView)
        }
    }
}
