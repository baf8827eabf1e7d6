/*
 * Shows one dream's interpretation and opens other dreams. The dream arrives as JSON in the
 * intent, and the source arrives as an ordinal. Once the text view has a width, load() asks the
 * view model to split the content. Results come back through contentLiveData to
 * DreamDetailObserver, which presumably fills the lazily built adapter. goto() decides from the
 * dream's lock whether to open directly, after a rewarded ad, or to send the user to the
 * subscription page.
 */
package com.health.sleeptracker.ui.dream

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityDreamDetailBinding
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.Dream
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.ui.basers.setDebouncedClickListener

/**
 * The interpretation of one dream: its picture and title, the text split into lines, then other
 * dreams to read (with native ads between them). Tapping one of them opens its interpretation.
 */
class DreamDetailActivity : BaseActivity<DreamModel>() {
    lateinit var mViewBind: ActivityDreamDetailBinding

    /**
     * The adapter comes from DreamDetailInitAction with index 0 and is cast. If that action
     * returns anything else, the cast throws on first access.
     */
    val adapter: Lazy<DetailAdapter> = lazy { DreamDetailInitAction(this, 0).invoke() as DetailAdapter }

    private var dream: Dream? = null

    /**
     * A missing extra gives ordinal 0, which is Health. The ordinal must come from this enum, as
     * start() writes it.
     */
    val source: Source by lazy { Source.values()[intent.getIntExtra(KEY_SOURCE, 0)] }

    override fun createContentView(): View {
        mViewBind = ActivityDreamDetailBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        dream = intent.getStringExtra(KEY_DATA)?.let { GsonUtils.fromJson(it, Dream::class.java) }
        val current = dream
        // Without a readable dream there is nothing to show, so the page closes before any event
        // or listener is set up.
        if (current == null) {
            finish()
            return
        }
        EventReport.reportEvent(arrayOf(Pair("From", source.name)), "DreamAnalysis_Detail_Show", false)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back handling goes through DreamDetailObserver with index 0, which receives the
                // callback itself.
                DreamDetailObserver(this@DreamDetailActivity, 0).invoke(this)
            }
        })
        // Tapping the image goes through the dispatcher, so it takes the same path as the system
        // back button.
        mViewBind.image.setDebouncedClickListener { onBackPressedDispatcher.onBackPressed() }
        // Tapping the network error view retries the same load.
        mViewBind.networkBinding.root.setDebouncedClickListener { load() }
        // Accessing the value builds the adapter before the observer can deliver content.
        adapter.value
        viewModel.contentLiveData.observe(this) { DreamDetailObserver(this, 1).invoke(it) }
        // The text view measures the lines, so the content is split once it has its width.
        mViewBind.textView.post { load() }
    }

    private fun load() {
        // The text view is passed so the view model can measure lines. Nothing happens when dream
        // is null.
        dream?.let { viewModel.loadDreamDetail(it.id, mViewBind.textView) }
    }

    /** Head (510), text line (500), "more dreams" title (525), other dream (530) and ad rows. */
    class DetailAdapter : BaseDataAdapter<DreamRepository.DreamContentMulti, BaseViewHolder>() {
        /** Registers a row type from outside (addItemType is protected). */
        fun addType(type: Int, layoutResId: Int) = addItemType(type, layoutResId)

        /**
         * Only the recommend title and the two ad types are registered here. Rows 510, 500 and 530
         * must be added through addType.
         */
        init {
            addItemType(525, R.layout.item_dream_detail_recommend_title)
            addItemType(AD_TOP, R.layout.layout_ad_item_search)
            addItemType(AD_LIST, R.layout.layout_ad_item_search)
        }

        /**
         * Ad rows fall through this when without binding; only the head, text and other-dream rows
         * are filled here.
         */
        override fun bindItem(viewHolder: BaseViewHolder, data: DreamRepository.DreamContentMulti) {
            when (data.itemType) {
                510 -> {
                    viewHolder.setText(R.id.titleText, data.title ?: "")
                    Glide.with(viewHolder.itemView).load(data.imgUrl).into(viewHolder.getView<ImageView>(R.id.imageView))
                }
                500 -> viewHolder.setText(R.id.contentText, data.content ?: "")
                530 -> data.dream?.let {
                    viewHolder.setText(R.id.titleText, it.title)
                    Glide.with(viewHolder.itemView).load(it.imgUrl).into(viewHolder.getView<ImageView>(R.id.imageView))
                    // A SKIP lock hides the icon. Any other lock shows that lock's image.
                    val lock = it.lock()
                    viewHolder.setGone(R.id.lockIcon, lock == LockType.SKIP)
                    if (lock != LockType.SKIP) {
                        viewHolder.setImageResource(R.id.lockIcon, lock.resId)
                    }
                }
            }
        }

        /**
         * Rows that are not DreamContentMulti have no ad placement.
         */
        override fun getAdPlacement(multiItemEntity: MultiItemEntity): String? =
            (multiItemEntity as? DreamRepository.DreamContentMulti)?.adPositionKey

        companion object {
            const val AD_TOP = 10121
            const val AD_LIST = 10013
        }
    }

    enum class Source { Health, Details, Home, HomeSleep, Aids, Push }

    companion object {
        private const val KEY_DATA = "key_data"
        private const val KEY_SOURCE = "key_source"

        /**
         * A null dream opens nothing. The dream travels as JSON and the source as its ordinal.
         */
        fun start(context: Context, dream: Dream?, source: Source) {
            if (dream == null) {
                return
            }
            context.startActivity(Intent(context, DreamDetailActivity::class.java).apply {
                putExtra(KEY_DATA, GsonUtils.toJson(dream))
                putExtra(KEY_SOURCE, source.ordinal)
            })
        }

        /**
         * From a dream list: an unlocked dream opens at once, a "watch an ad" dream after the
         * rewarded ad, a VIP dream opens the subscription page.
         */
        fun goto(context: Context, dream: Dream?, source: Source, position: Int) {
            if (dream == null) {
                return
            }
            EventReport.reportEvent(arrayOf(Pair("From", source.name), Pair("Position", position.toString())), "DreamAnalysis_Click", false)
            // Each lock type leads to a different path before the detail page can open.
            when (dream.lock()) {
                LockType.AD -> {
                    // The ad path needs an AppCompatActivity context for its fragment manager; any
                    // other context does nothing.
                    val activity = context as? AppCompatActivity ?: return
                    AdUnlockDialog.newInstance("DreamAnalysis", false, {
                        // The unlock time is saved before the page opens, after the rewarded ad
                        // grants the unlock.
                        dream.saveUnlockTime()
                        start(context, dream, source)
                    }, openFrom = OpenFrom.DreamAnalysis).showIfNotAdded(activity.supportFragmentManager)
                }
                // A VIP dream opens only the subscription page, never the detail page.
                LockType.VIP -> CustomApp.flavor.openVip(context, OpenFrom.DreamAnalysis)
                else -> start(context, dream, source)
            }
        }
    }
}
