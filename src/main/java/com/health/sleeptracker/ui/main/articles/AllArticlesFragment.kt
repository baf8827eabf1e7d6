/*
 * Builds the all-articles page, which holds entry cards, a recipe list, a news list and one native
 * ad placeholder chosen by the app flavor. initView sets up the cards and placeholders, and
 * observeData loads the lists for the current language. checkShowNative requests an ad only while
 * the chosen placeholder is on screen. It uses the placeholder view's tag as shared state so that
 * one request is made per appearance. The binding exists only between createContentView and
 * onDestroyView, so every access goes through safe calls.
 */
package com.health.sleeptracker.ui.main.articles

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LanguageUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentAllArticlesBinding
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.main.record.ICheckAdShow
import com.health.sleeptracker.ui.news.NewsDetailsActivity
import com.health.sleeptracker.ui.news.widget.NewsView
import com.health.sleeptracker.ui.recipe.widget.RecipeView
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class AllArticlesFragment: BaseFragment<ArticlesViewModel>(), ICheckAdShow {

    companion object{
        fun newInstance(): AllArticlesFragment{
            val fragment = AllArticlesFragment()
            return fragment
        }

    }

    /**
     * System language recorded by the last observeData run. setAdVisible compares against it to
     * decide whether the content must be reloaded.
     */
    private var currentLanguage = LanguageUtils.getSystemLanguage().language

    /**
     * Null before createContentView and after onDestroyView. Any code that runs late, such as
     * posted tasks or callbacks, sees null and does nothing.
     */
    var binding:FragmentAllArticlesBinding? = null

    override fun isAdHidden(): Boolean {
        return true
    }

    /**
     * Reloads only when the system language changed since the last load, or when byUser is true.
     * For example, if "en" was recorded and the language is now "de", observeData runs and records
     * "de".
     */
    override fun setAdVisible(byUser: Boolean) {
        if (currentLanguage != LanguageUtils.getSystemLanguage().language || byUser)
            observeData()
    }

    override fun showAd() = checkShowNative()

    /** Re-applies the native placeholders' visibility once the page is laid out. */
    fun refreshVisibleState() = checkShowNative()

    /**
     * Logged-in users get both placeholders hidden and no ad request. Otherwise the flavor picks
     * the pair: the native51 placeholder with Native5 when native ads are enabled, or the native8
     * placeholder with Native8 when they are not.
     */
    fun checkShowNative() {
        if (UserControl.isLogin()){
            binding?.native8Placeholder?.root?.visibility = View.GONE
            binding?.native51Placeholder?.root?.visibility = View.GONE
            return
        }
        binding?.recipeView?.scrollCallback?.isEnabled = true
        val rect = Rect()

        binding?.let {
            var native = it.native51Placeholder.root
            var content = it.native51Placeholder.contentLayout
            var ctr = it.native51Placeholder.infoLayout
            var type = NativeType.Native5
            if(!CustomApp.flavor.isNativeAdEnabled()){
                // The chosen placeholder is shown or hidden on each check according to the
                // "Information" ad setting. The placeholder not chosen is left as it is.
                binding?.native8Placeholder?.root?.visibility =
                    if (AdControl.isAdEnabled(ADType.NATIVE, "Information")) View.VISIBLE else View.GONE
                native = it.native8Placeholder.root
                content = it.native8Placeholder.contentLayout
                ctr = it.native8Placeholder.infoLayout
                type = NativeType.Native8
            } else {
                binding?.native51Placeholder?.root?.visibility =
                    if (AdControl.isAdEnabled(ADType.NATIVE, "Information")) View.VISIBLE else View.GONE
            }

            // rect starts as the scroll view's hit rect, but getLocalVisibleRect overwrites it. It
            // returns false when the placeholder is scrolled fully out of view or is not shown.
            it.scrollView.getHitRect(rect)
            if (native.getLocalVisibleRect(rect)) {
                // Requests an ad while the placeholder's filler content is still showing, or once
                // an ad is ready. After onShown hides the filler, only readiness counts.
                if (content.isVisible || AdControl.isAdReady(ADType.NATIVE)) {
                    // tag true marks that a request was already made during this appearance, so
                    // repeated scroll checks do not call showNative again.
                    if(native.tag != true){
                        native.tag = true
                        AdControl.showNative(ctr, type , "Information", CommonArticlesFunction(native, 2), object : SimpleAdShowCallBack(){
                            override fun onClose() {
                                // Closing the ad keeps the placeholder visible instead of
                                // collapsing it.
                                native.visibility = View.VISIBLE
                            }

                            override fun onShown(
                                platform: Platform,
                                placement: String,
                                revenue: Double,
                                autoShow: Boolean,
                                adType: ADType?
                            ) {
                                content.visibility = View.GONE
                            }
                        })
                    }
                }
            } else {
                // Scrolling the placeholder out of view clears the mark, so the next time it
                // appears a new request is made.
                native.tag = false
            }
        }
    }

    override fun hideAd() {
        // Clears the tag of each recipe item; null items are skipped.
        binding?.recipeView?.items?.forEach {
            it?.tag = null
        }
    }

    /**
     * initView is run again on each VIP change while the fragment is at least STARTED, so
     * listeners and placeholder visibility are set again.
     */
    override fun initListeners() {
        //观测Vip变化
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipChangeEvent ->
            initView(null)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Not attached to the container here; the returned root is given to the base class to
        // attach.
        binding = FragmentAllArticlesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun initView(savedInstanceState: Bundle?) {

        // Runs in the view lifecycle's coroutine scope on the main thread. Because VIP changes
        // call it again, each listener is replaced rather than added.
        lifecycleScope.launch {
            binding?.pressure?.root?.setDebouncedClickListener(MainDialogActionHandler(12))
            binding?.rate?.root?.setDebouncedClickListener(MainDialogActionHandler(13))
            binding?.glucose?.root?.setDebouncedClickListener(MainDialogActionHandler(14))
            binding?.water?.root?.setDebouncedClickListener(MainDialogActionHandler(15))
            // With native ads enabled, the news card is clickable and the scroll listener is
            // attached. Otherwise the news card and native51 placeholder are hidden and no scroll
            // listener is set.
            if (CustomApp.flavor.isNativeAdEnabled()) {
                binding?.native51Placeholder?.root?.visibility =
                    if (AdControl.isAdEnabled(ADType.NATIVE, "Information")) View.VISIBLE else View.GONE
                binding?.news?.root?.setDebouncedClickListener(
                    MainDialogActionHandler(16)
                )
                binding?.scrollView?.setOnScrollChangeListener(AllArticlesScrollListener(this@AllArticlesFragment))
            } else {
                binding?.native8Placeholder?.root?.visibility =
                    if (AdControl.isAdEnabled(ADType.NATIVE, "Information")) View.VISIBLE else View.GONE
                binding?.native51Placeholder?.root?.visibility = View.GONE
                binding?.news?.root?.visibility = View.GONE
            }

            // Posting defers the task until after this block and the pending layout work on the
            // main thread.
            binding?.root?.post(CommonArticlesNavTask(this@AllArticlesFragment, 0))
            binding?.walk?.root?.setDebouncedClickListener(MainDialogActionHandler(17))

            binding?.let {
                // The container's constraints are cloned before the flavor queries and written
                // back afterwards.
                val set = ConstraintSet()
                set.clone(it.container)
                // The flavor's record type is queried before the constraints are applied
                CustomApp.flavor.resolveRecordType()
                CustomApp.flavor.resolveRecordType()
                set.applyTo(it.container)
            }
        }
    }

    override fun getArticlesType(): ArticlesType? {
        return null
    }


    override fun observeData() {
        // The recipe list appears only when the app's own language check returns "en". The value
        // stored at the end comes from the system language instead.
        if(com.health.sleeptracker.utils.LanguageUtils.currentLanguage() == "en"){
            binding?.recipeView?.visibility = View.VISIBLE
            binding?.recipeView?.initData(lifecycleScope, RecipeView.SourceType.NewsAll)
        } else {
            binding?.recipeView?.visibility = View.GONE
        }
        if (CustomApp.flavor.isNativeAdEnabled()) {
            // The news list starts hidden and uses the given event prefix and source for its
            // entries.
            binding?.let { it.newsView.initData(lifecycleScope, initHidden = true, eventPrefix = "News_All_List_", source = NewsDetailsActivity.Companion.Source.INFO) }
        } else {
            binding?.newsView?.visibility = View.GONE
        }
        // Recorded after loading so the next setAdVisible compares against the language this
        // content was built for.
        currentLanguage = LanguageUtils.getSystemLanguage().language
    }
}
