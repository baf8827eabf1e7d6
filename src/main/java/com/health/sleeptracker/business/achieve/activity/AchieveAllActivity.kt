/*
 * Shows the user's sleep achievements as a scrolling list of year headers and month groups, where
 * each month holds a three-column grid of achievement cells. initView sets up the bars, the banner
 * and a scroll listener that stretches the back image. onContentReady then loads the list from
 * AchieveRepository in the lifecycle scope and builds the outer adapter from it. RvAdapter binds
 * headers and month rows and creates a fresh RvAchieveAdapter for each month row. RvAchieveAdapter
 * picks a title, icon, badge and date for each entry from its type and level.
 */
package com.health.sleeptracker.business.achieve.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.achieve.AchieveRepository
import com.health.sleeptracker.business.achieve.AchieveRepository.RvAchieveData
import com.health.sleeptracker.business.sleepact.widget.BadgeView
import com.health.sleeptracker.databinding.ActivityAchieveAllBinding
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.AchieveListEntity
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

import R.DispatchHandler

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

class AchieveAllActivity: BaseActivity<BaseViewModel>() {

    companion object {
        /**
         * Started through AppHelpers with only the activity class, so no extras are passed.
         */
        fun start(context: Context) {
            AppHelpers.startActivity(context, AchieveAllActivity::class.java)
        }
    }

    /**
     * Assigned in createContentView, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAchieveAllBinding

    override fun createContentView(): View {
        binding = ActivityAchieveAllBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window change comes ahead of the base class's own
        // creation steps.
        NewBarUtils.makeStatusBarTransparent(window)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With the status bar transparent, the content layout gets a margin so it sits clear of
        // the system bars.
        NewBarUtils.fitSystemBarWithMargin(0, binding.contentLayout)

        AdControl.showDefaultBanner(binding.containerLayout, "MedalWall")

        // The back image grows with the scroll: its height is 50 dp plus scrollY in pixels. For
        // example, at a density of 3, a scroll of 120 px gives 150 + 120 = 270 px.
        var userInfoViewHeight = dpToPx(50).toFloat()
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val contentViewHeight = userInfoViewHeight + scrollY

            binding.backImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = contentViewHeight.roundToInt()
            }
        }

        binding.avatarImage.setDebouncedClickListener {
            finish()
        }
    }

    override fun onContentReady() {
        // Launched in lifecycleScope, so the load is cancelled with the activity. On a failed
        // request nothing on screen changes.
        lifecycleScope.launch {
            val result = AchieveRepository.getSleepAchieveList()
            if (result.requestSuccess) {
                // The count label shows the total from the response, not the number of list items.
                binding.userInfoView.binding.boldTextView.text = binding.userInfoView.context.getString(R.string.achieve_all_item_count, result.totalCount.toString())

                //设置分割线间距
                if (binding.recyclerView.itemDecorationCount <= 0) {
                    // Added only while no decoration exists, so a repeat load does not stack a
                    // second set of offsets.
                    binding.recyclerView.addItemDecoration(SpaceItemDecoration())
                }
                // A new adapter replaces any earlier one on each successful load.
                val rvAdapter = RvAdapter().also { it.setList(result.items) }
                binding.recyclerView.adapter = rvAdapter

            }
        }
    }

    class SpaceItemDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Position 0 gets no top offset and 5 dp below, and every other item gets 5 dp on both
            // sides, so adjacent items end up 10 dp apart. A view being removed reports
            // NO_POSITION (-1) and gets the non-first offsets.
            val itemPosition: Int = parent.getChildAdapterPosition(view)
            if (itemPosition != 0) {
                outRect.top = SizeUtils.dp2px(5f)
                outRect.bottom = SizeUtils.dp2px(5f)
            } else {
                outRect.top = 0
                outRect.bottom = SizeUtils.dp2px(5f)
            }
        }
    }


    inner class RvAdapter: BaseDataAdapter<RvAchieveData, BaseViewHolder>() {

        init {
            // itemType 1 is the year header. Every other type is bound as a month row in convert,
            // whatever layout it maps to.
            addItemType(1, R.layout.layout_achieve_all_year_item)
            addItemType(2, R.layout.layout_achieve_all_item)
        }

        override fun getKey(entity: MultiItemEntity): String {
            return ""
        }

        override fun convert(holder: BaseViewHolder, data: RvAchieveData) {
            val itemType = data.itemType
            val year = data.year
            if (itemType == 1) {
                // Joins the year, the year word, a colon, the count and the count word with no
                // spaces between them.
                holder.setText(R.id.tvYearCount, year.toString() + getStringRes(R.string.year) + ":" +data.yearCount + getStringRes(R.string.achieve_count))
            } else {
                // The month is not zero-padded, so month 3 ends in ".3" rather than ".03".
                holder.setText(R.id.tvTime, "${year}.${data.month}")

                val mRecycler = holder.getView<RecyclerView>(R.id.recycler_achieve)
                // An empty or null list hides the grid and returns before the adapter is touched.
                // A recycled row therefore keeps its old adapter, only hidden.
                if(!data.items.isNullOrEmpty()){
                    mRecycler.visibility = View.VISIBLE
                }else{
                    mRecycler.visibility = View.GONE
                    return
                }

                // A new layout manager and adapter are built on every bind, so each month's grid
                // shows only its own items. Null entries are dropped before setList.
                mRecycler.layoutManager = GridLayoutManager(context, 3)
                val adapter = RvAchieveAdapter(R.layout.layout_achieve_all_child_item, null)
                adapter.addChildClickViewIds(2131428085)
                adapter.setList(data.items?.filterNotNull())
                // Clicks on the registered child view go to DispatchHandler, which receives this
                // adapter and the activity.
                adapter.setOnItemChildClickListener(DispatchHandler(
                    adapter,
                    this@AchieveAllActivity,
                    24
                ))
                mRecycler.adapter = adapter
            }

        }
    }

    inner class RvAchieveAdapter(layoutId: Int, data: MutableList<AchieveListEntity>?) :
        BaseQuickAdapter<AchieveListEntity, BaseViewHolder>(layoutId, data) {

        override fun convert(holder: BaseViewHolder, item: AchieveListEntity) {
            // createTime is multiplied by 1000 wherever it is used, so it is held in seconds and
            // passed on as milliseconds.
            val aLevel = ReportAchieveEntity.getALevelByDay(item.value, item.type, item.createTime * 1000)
            // When no level matches, the row is cleared so no earlier data stays visible.
            if (aLevel == null) {
                holder.setText(R.id.tv_title, "")
                holder.setImageDrawable(R.id.iv_achieve_icon, null)
                holder.setVisible(R.id.iv_right_sign, false)
                holder.setVisible(R.id.iv_badge, false)
                holder.setGone(R.id.tv_time, true)
                return
            }
            // Each branch sets the title, icon, right sign, badge and time visibility. A recycled
            // holder therefore never keeps views from an entry of another type.
            if(item.type == ReportAchieveEntity.Companion.AchieveType.TOP.type) {
                holder.setText(
                    R.id.tv_title, context.getString(
                        R.string.sta_daily_achieve_item_top_desc,
                        DateUtils.formatTimestamp(item.createTime * 1000,
                            context.getString(R.string.sta_time_month_day)
                        ),
                        item.value.toString())
                )
                holder.setVisible(R.id.iv_badge, true)
                holder.setVisible(R.id.iv_right_sign, false)
                holder.setImageDrawable(R.id.iv_achieve_icon, null)
                holder.setGone(R.id.tv_time, true)
                // The value is the rank: 1, 2 and 3 get their own drawables, and any other value,
                // such as 5, gets the generic one. The same value also fills the tip text.
                holder.getView<BadgeView>(R.id.iv_badge).setBadge(
                    when (item.value) {
                        1 -> R.drawable.ic_badge_top1
                        2 -> R.drawable.ic_badge_top2
                        3 -> R.drawable.ic_badge_top3
                        else -> R.drawable.ic_badge_top
                    },
                    context.getString(R.string.achieve_all_tip, item.value.toString()),
                    DateUtils.formatTimestamp(item.createTime * 1000, DateUtils.yearMonthPattern)
                )
            } else if(item.type == ReportAchieveEntity.Companion.AchieveType.Level.type) {
                // Level entries are the only ones that show tv_time, formatted with the year-month
                // pattern.
                holder.setText(R.id.tv_title, getStringRes(aLevel.title))
                holder.setImageResource(R.id.iv_achieve_icon, aLevel.reachIcon)
                holder.setVisible(R.id.iv_right_sign, true)
                holder.setVisible(R.id.iv_badge, false)
                holder.setGone(R.id.tv_time, false)
                holder.setText(R.id.tv_time, DateUtils.formatTimestamp(item.createTime * 1000, DateUtils.yearMonthPattern))
            } else {
                // Any type other than TOP and Level is bound like a Level entry, except that the
                // time stays hidden.
                holder.setText(R.id.tv_title, getStringRes(aLevel.title))
                holder.setImageResource(R.id.iv_achieve_icon, aLevel.reachIcon)
                holder.setVisible(R.id.iv_right_sign, true)
                holder.setVisible(R.id.iv_badge, false)
                holder.setGone(R.id.tv_time, true)
            }
        }

    }


}
