/*
 * Loads the user's sleep-animal history and shows it as a list, or as an empty-state panel with a
 * close button when nothing comes back. The load runs in lifecycleScope, so it is tied to the
 * activity lifecycle and the views are touched on the main thread once the suspend call returns.
 * History entries are flattened into ListData rows, with native ad rows mixed in while AdControl
 * allows them. The inner RvAdapter binds each data row's title, date range and cover, opens the
 * detail screen on tap, and sets margins on ad rows. mViewBind is only assigned in
 * createContentView, so any access before that throws.
 */
package com.health.sleeptracker.business.animal.activity

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.ActivityStarter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.databinding.ActivitySleepAnimalHistoryBinding
import com.health.sleeptracker.ext.applyStatusBarColor
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class SleepAnimalHistoryActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivitySleepAnimalHistoryBinding

    override fun createContentView(): View {
        mViewBind = ActivitySleepAnimalHistoryBinding.inflate(layoutInflater)
        return mViewBind.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("SleepAnimals_History_Show")
        window.applyStatusBarColor(com.health.sleeptracker.ext.getColor(R.color.whiteBg2Color))

        mViewBind.iconImage.setDebouncedClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        lifecycleScope.launch {
            val historyData = SleepAnimalRepository.loadHistoryData()
            // A null result and an empty list both lead to the empty state.
            if (historyData.isNullOrEmpty()) {
                mViewBind.recyclerView.isVisible = false
                mViewBind.emptyView.isVisible = true
                mViewBind.emptyView.setContent(getString(R.string.no_sounds_listened))
                mViewBind.emptyView.setButtonText(getString(R.string.try_another_sound))
                // Show the empty view's action button and close the page when it is clicked
                val emptyViewBinding = mViewBind.emptyView.binding
                emptyViewBinding.actionView.isVisible = true
                emptyViewBinding.actionView.setDebouncedClickListener {
                    finish()
                }
            } else {
                mViewBind.emptyView.isVisible = false
                mViewBind.recyclerView.isVisible = true
                val list = mutableListOf<ListData>()
                // Gives each ad row its own numbered placement name, counting from 1 in list
                // order.
                var adCount = 0
                // Each ad row goes right after the data row at an index divisible by 6. With 13
                // entries, ads follow indexes 0, 6 and 12, named Sleeping_Animals_History_1, _2
                // and _3.
                historyData.forEachIndexed { index, sleepAnimalEntity ->
                    list.add(ListData(BaseDataAdapter.DataType.DATA, sleepAnimalEntity))
                    // canShowAd is asked again for every entry, so ad rows stop being added from
                    // the first entry where it returns false.
                    if (AdControl.canShowAd(ADType.NATIVE, "Sleeping_Animals_History_")) {
                        if (index == 0 || index % 6 == 0) {
                            list.add(
                                ListData(
                                    type = BaseDataAdapter.DataType.ADBIG1,
                                    text = "Sleeping_Animals_History_${++adCount}"
                                )
                            )
                        }
                    }
                }
                val adapter = RvAdapter().apply {
                    // Only rows that carry an entity open the detail screen, so taps on ad rows do
                    // nothing.
                    setOnItemClickListener { _, _, position ->
                        getItem(position).entity?.let { entity ->
                            SleepAnimalDetailActivity.start(this@SleepAnimalHistoryActivity, entity)
                        }
                    }
                    setList(list)
                    bindRecyclerView(mViewBind.recyclerView)
                    startLoad()
                }
                mViewBind.recyclerView.adapter = adapter
            }
        }
    }

    companion object {
        /**
         * A view type and its layout that the adapter registers in its init block.
         */
        private const val ITEM_TYPE_PLAYER = 500
        private const val ITEM_LAYOUT_PLAYER = R.layout.item_layout_sleep_animal_history_player

        @JvmStatic
        fun start(context: Context) {
            ActivityStarter.startActivity(context, SleepAnimalHistoryActivity::class.java)
        }
    }

    inner class RvAdapter : BaseDataAdapter<ListData, BaseViewHolder>() {

        init {
            addItemType(ITEM_TYPE_PLAYER, ITEM_LAYOUT_PLAYER)
            addChildClickViewIds(2131428097)
        }

        /**
         * Returns the row's text as its key. For ad rows this is the numbered placement name built
         * in initView.
         */
        override fun getKey(item: MultiItemEntity): String? {
            return (item as ListData).text
        }

        /**
         * The base class binds first. After that, a row with an entity is filled in as a history
         * item, and a row without one is only styled if it is an ADBIG1 ad row.
         */
        override fun convert(holder: BaseViewHolder, item: ListData) {
            super.convert(holder, item)
            val data = item.entity
            if (data != null) {
                holder.setText(R.id.title, data.name)
                val sleepData = data.sleepEntities
                // Shows the month-day span from the endTime of the first entry in sleepEntities to
                // that of the last, with the two dates joined by a hyphen.
                holder.setText(
                    R.id.subTitle,
                    "${DateUtils.formatTimestamp(sleepData.first().endTime, DateUtils.monthDayPattern)}" +
                            "-${DateUtils.formatTimestamp(sleepData.last().endTime, DateUtils.monthDayPattern)}"
                )
                // Holders are reused, so the icon is made visible again before each load. The
                // listener then hides it once a cover arrives.
                holder.setGone(R.id.icon, false)
                Glide.with(this@SleepAnimalHistoryActivity).load(data.iconUrl2)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            exception: GlideException?, model: Any?, target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // If the cover cannot load, the icon stays visible in its place.
                            holder.setGone(R.id.icon, false)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            // Once the cover is ready, the icon is hidden behind it.
                            holder.setGone(R.id.icon, true)
                            return false
                        }

                    }).into(holder.getView<ImageView>(R.id.cover))
            } else if (item.type == BaseDataAdapter.DataType.ADBIG1) {
                // Sets 18dp margins at the start and end and 12dp at the top of the ad container.
                // The params are assigned back to the view so that the new margins take effect.
                val adContainer = holder.getView<View>(R.id.ad_container)
                val layoutParams = adContainer.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = dpToPx(18).toInt()
                layoutParams.marginEnd = dpToPx(18).toInt()
                layoutParams.topMargin = dpToPx(12).toInt()
                adContainer.layoutParams = layoutParams
            }
        }
    }
}
