/*
 * Runs the daily horoscope screen. It reads the "from" extra, records use and show events, sizes
 * the answer-book banner and wires the click and back handlers. It then starts coroutines that
 * load the selected sign's day horoscope and the recommendation list. The list uses CombineBean
 * rows in RvAdapter: type-500 rows show a recommendation and other rows can hold ads.
 * checkShowNativeAd runs once after the first post and again on each scroll-state change, and
 * shows native ads only for views that are on screen. initView reads mViewBind, so
 * createContentView must have run first.
 */
package com.health.sleeptracker.ui.horoscope

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.animal.activity.ToolbarScrollListener
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityConstellationHoroscopeBinding
import com.health.sleeptracker.network.Api
import com.health.sleeptracker.ui.horoscope.loadOneDayHoroscope as loadOneDayHoroscopeOf
import com.health.sleeptracker.ui.horoscope.loadRecommendList as loadRecommendListOf
import com.health.sleeptracker.network.entity.resp.Recommend
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class HoroscopeActivity : BaseActivity<BaseViewModel>() {
    companion object {
        /**
         * Starts the screen and passes the source under "from", which is "Home" unless the caller
         * gives another value.
         */
        fun open(
            context: Context,
            from: String = "Home",
        ) {
            val intent = Intent(context, HoroscopeActivity::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }

    /**
     * Inflated in createContentView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivityConstellationHoroscopeBinding

    /**
     * Sent as the "from" parameter of Horoscope_Home_Show, and empty when the intent has no such
     * extra.
     */
    var from: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        from = intent.getStringExtra("from") ?: ""
        MMKVUtils.putBoolean("key_use_Horoscope", true, true)
        // This event is sent with force = true and the next one with force = false.
        EventReport.reportEvent(tag = "Horoscope", force = true)
        EventReport.reportEvent(Pair("from", from), tag = "Horoscope_Home_Show", force = false)
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.relativeLayout1)
        NewBarUtils.fitSystemBar(48, mViewBind.linearLayout0)
        // The index is read only once here, while loadHoroscope reads the cache again so that a
        // newly chosen sign is picked up.
        val index = CacheControl.constellationSelectIndex

        // lifecycleScope runs this on the main dispatcher and cancels it when the activity is
        // destroyed.
        this.lifecycleScope.launch {
            loadOneDayHoroscope(index)
        }

        mViewBind.shapeableImage.apply {
            // Width is ScreenUtils.getScreenWidth() minus 24dp; height keeps a 1008:222 ratio with integer
            // division. For example, a width of 1056 px gives a height of 232.
            layoutParams.width = ScreenUtils.getScreenWidth() - DisplayUtil.dpToPx(24f)
            layoutParams.height = layoutParams.width * 222 / 1008
            requestLayout()
        }

        // Acts only when the clicked view's id is first_relative_layout, and ignores every other
        // id.
        mViewBind.relativeLayout0.setDebouncedClickListener { v ->
            when (v.id) {
                R.id.first_relative_layout -> {
                    HoroscopeActionHandler(this, 2).invoke(null) // back through the interstitial
                    overrideActivityTransitionCompat(R.anim.activity_open_enter, R.anim.activity_open_exit)
                }
            }
        }

        mViewBind.commonContent.root.setBackgroundColor(ContextCompat.getColor(this@HoroscopeActivity, R.color.c_F8F8FF))

        // System back and the image button both end up here, so each one finishes with the same
        // close animation.
        val callback = onBackPressedDispatcher.addCallback {
            finish()
            overrideActivityTransitionCompat(R.anim.activity_open_enter, R.anim.activity_open_exit)
        }
        mViewBind.image.setDebouncedClickListener {
            // Calls the callback directly, which runs the lambda without going through the
            // dispatcher.
            callback.handleOnBackPressed()
        }

        mViewBind.linearLayoutCompat.setDebouncedClickListener {
            PageMatchActivity.open(this@HoroscopeActivity)
        }
        // The answer-book banner opens the book; the sign's name changes the sign.
        mViewBind.shapeableImage.setDebouncedClickListener(HoroscopeActionHandler(this, 1))
        mViewBind.textView3.setDebouncedClickListener(HoroscopeActionHandler(this, 3))
        // A mutable holder that starts at 500f, handed to ToolbarScrollListener so the listener
        // works on this same instance.
        val currentHeight = Ref.FloatRef()
        currentHeight.element = 500f
        // Each scroll-state change checks ad visibility again, for the top placeholder and for the
        // ad rows in the list.
        mViewBind.nestedScrollView.onScrollState = {
            checkShowNativeAd()
        }
        mViewBind.nestedScrollView.setOnScrollChangeListener(ToolbarScrollListener(toolbarHeight = currentHeight, activity = this, binding = mViewBind))
        // Must be set before the posted checkShowNativeAd runs, because that method iterates
        // mAdapter.data.
        mAdapter = RvAdapter()
        mViewBind.recyclerView.adapter = mAdapter
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rv_holder_horoscope_root) {
                // Rows without a recommendation, such as ad rows, are skipped here before the
                // click reaches HoroscopeItemClickListener.
                val recommend = (adapter.getItem(position) as? CombineBean)?.recommend
                if (recommend != null) {
                    HoroscopeItemClickListener(this@HoroscopeActivity).onItemChildClick(adapter, view, position)
                }
            }
        }
        // Runs on Dispatchers.IO, while the horoscope load above runs on the main dispatcher.
        this.lifecycleScope.launch(Dispatchers.IO) {
            loadRecommendList()
        }

        // Posting queues the first visibility check until after initView returns, when the layout
        // can report which views are on screen.
        mViewBind.root.post(Runnable {
            checkShowNativeAd()
        })
    }

    /** Loads the horoscope of the selected constellation again. */
    fun loadHoroscope() {
        lifecycleScope.launch {
            loadOneDayHoroscope(CacheControl.constellationSelectIndex)
        }
    }

    private suspend fun loadOneDayHoroscope(index: Int) {
        loadOneDayHoroscopeOf(index)
    }

    private suspend fun loadRecommendList() {
        // Every recommendation becomes a type-500 row (with ad rows between), see the extension.
        loadRecommendListOf()
    }

    /** Close transition: overrideActivityTransition on Android 14+, overridePendingTransition before. */
    private fun overrideActivityTransitionCompat(enterAnim: Int, exitAnim: Int) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(android.app.Activity.OVERRIDE_TRANSITION_CLOSE, enterAnim, exitAnim)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(enterAnim, exitAnim)
        }
    }

    /**
     * Type 500 means a recommendation row that carries recommend, and any other type is a spacer
     * or ad row that gets the 12dp bottom margin. header is what getHeader returns to the base
     * adapter.
     */
    class CombineBean(
        override val itemType: Int,
        val recommend: Recommend? = null,
        val header: String = ""
    ) : MultiItemEntity

    class RvAdapter : BaseDataAdapter<CombineBean, BaseViewHolder>() {

        init {
            // Without this registration, setOnItemChildClickListener would never fire for the row
            // root.
            addChildClickViewIds(R.id.rv_holder_horoscope_root)
            addItemType(500, R.layout.rv_holder_horoscope_news)
        }

        /**
         * Any entity that is not a CombineBean throws ClassCastException here.
         */
        override fun getHeader(entity: MultiItemEntity) = (entity as CombineBean).header

        override fun convert(holder: BaseViewHolder, item: CombineBean) {
            // The base adapter binds first, and this method then fills in the type-specific views.
            super.convert(holder, item)
            if (holder.itemViewType == 500) {
                val recommend = item.recommend
                if (recommend != null) {
                    holder.getView<ShapeableImageView>(R.id.rv_holder_horoscope_img).let {
                        // Glide ties the request to the item view, and the placeholder shows until
                        // the image loads.
                        Glide.with(holder.itemView)
                            .load(recommend.imgUrl)
                            .placeholder(R.drawable.bg_palce_holder)
                            .into(it)
                    }
                    holder.setText(R.id.rv_holder_horoscope_title, recommend.title)
                    holder.setText(R.id.rv_holder_horoscope_content, recommend.content)
                }
            } else {
                // 设置item之间的间距
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Bottom margin of 12dp under each row that is not a recommendation.
                    bottomMargin = DisplayUtil.dpToPx(12f)
                }
            }
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityConstellationHoroscopeBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /**
     * Left empty, so this screen does nothing when the network state changes.
     */
    override fun observeNetworkState() {
    }

    lateinit var mAdapter: RvAdapter

    override fun isAnimalRank(): Boolean {
        return true
    }

    /**
     * 检测原生广告是否显示
     */
    fun checkShowNativeAd() {
        // getLocalVisibleRect returns true when any part of the placeholder is on screen.
        if (mViewBind.nativeBannerPlaceholder.root.getLocalVisibleRect(Rect())) {
            // A tag of true means an ad was already requested during this stretch of visibility,
            // so repeated scroll events do not call showNative again.
            if (mViewBind.nativeBannerPlaceholder.root.tag == true) {
                return
            }
            mViewBind.nativeBannerPlaceholder.root.tag = true
            AdControl.showNative(
                mViewBind.nativeBannerPlaceholder.infoLayout,
                NativeType.NativeBanner,
                "TodayFortune_Top",
                {
                    // AdControl calls this lambda to hide the whole placeholder.
                    mViewBind.nativeBannerPlaceholder.root.visibility = View.GONE
                },
                object : SimpleAdShowCallBack() {
                    override fun onShown(
                        platform: Platform,
                        placement: String,
                        revenue: Double,
                        isMediation: Boolean,
                        type: ADType
                    ) {
                        // Once an ad is shown, the placeholder content is hidden and infoLayout
                        // holds the ad.
                        mViewBind.nativeBannerPlaceholder.contentLayout.visibility = View.GONE
                        // A BANNER ad sits flush on the page colour with no margins, and any other
                        // type gets a white 8dp card with 8dp top and side margins.
                        if (type == ADType.BANNER) {
                            mViewBind.nativeBannerPlaceholder.root.setBackgroundColor(getColor(R.color.c_F8F8FF))
                            mViewBind.nativeBannerPlaceholder.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = 0
                                marginStart = 0
                                marginEnd = 0
                            }
                        } else {
                            mViewBind.nativeBannerPlaceholder.root.setBackgroundResource(R.drawable.bg_8dp_white)
                            mViewBind.nativeBannerPlaceholder.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                topMargin = DisplayUtil.dpToPx(8f)
                                marginStart = DisplayUtil.dpToPx(8f)
                                marginEnd = DisplayUtil.dpToPx(8f)
                            }
                        }
                    }
                }
            )
        } else {
            mViewBind.nativeBannerPlaceholder.run {
                // Clearing the tag when the placeholder leaves the screen means the next time it
                // becomes visible a new ad request is made.
                root.tag = null
            }
        }

        // 获取所有的列表数据
        mAdapter.data.forEachIndexed { index, combineBean ->
            if (combineBean.itemType != 500) {
                // findViewByPosition returns null for rows that are not laid out, so off-screen
                // rows are skipped.
                mViewBind.recyclerView.layoutManager?.findViewByPosition(index)?.let { view ->
                    if (view.getLocalVisibleRect(Rect())) {
                        mAdapter.run {
                            // Visible non-recommendation rows get tryShowAd with its flag set to
                            // false.
                            tryShowAd(
                                index,
                                mViewBind.recyclerView,
                                false
                            )
                        }
                    } else {
                        // Rows that scroll out of view have their tag cleared, just as the
                        // placeholder's tag is cleared.
                        view.tag = null
                    }
                }
            }
        }
    }
}
