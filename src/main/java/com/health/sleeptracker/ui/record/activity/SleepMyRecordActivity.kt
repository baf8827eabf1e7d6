/*
 * Hosts two SleepMyRecordFragment pages in a ViewPager2 with a tab indicator kept in step with it.
 * Tab clicks, page scrolls and page selection all update the indicator. currentState switches
 * between initialState and finishedState, and resetView returns the screen from initialState to
 * the normal browsing layout. Back press, the back icon, the share icon and the subtitle go
 * through SleepMyRecordClickHandler with codes 0, 1 and 2.
 */
package com.health.sleeptracker.ui.record.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.ui.BreatheBackPressedHandler
import com.health.sleeptracker.databinding.ActivitySleepMyRecordBinding
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ext.initWithActivity
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.record.fragment.SleepMyRecordFragment
import com.health.sleeptracker.ui.widget.BackgroundTextIndicatorItem
import com.health.sleeptracker.utils.NewBarUtils
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SleepMyRecordActivity : BaseActivity<BaseViewModel>() {
    override fun isAnimalRank() = true
    lateinit var mViewBind: ActivitySleepMyRecordBinding

    /**
     * These instances are created once and passed to the pager as a copy of the list holding the
     * same objects. dealDel and resetView walk this list to reach the live fragments. Index 0 and
     * 1 line up with titles.
     */
    val fragments = arrayListOf<Fragment>(
        SleepMyRecordFragment.newInstance(0),
        SleepMyRecordFragment.newInstance(1)
    )

    /**
     * titles[i] labels page i, and its size is the tab count.
     */
    val titles =
        listOf(getStringRes(R.string.drive_mode_air_conditioner), getStringRes(R.string.sr_1))

    val initialState = 1

    val finishedState = 2

    /**
     * Starts at finishedState. resetView acts only when the value equals initialState and then
     * sets it back, so repeated calls do nothing.
     */
    var currentState = finishedState

    companion object {
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, SleepMyRecordActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The returned callback is also given to the back icon's handler, so the icon and system
        // back share one callback.
        val backPressCallback = onBackPressedDispatcher.addCallback(
            onBackPressed = SleepMyRecordClickHandler(this, 0)
        )

        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.contentLayout)

        // 返回按钮
        mViewBind.backIcon.setDebouncedClickListener(BreatheBackPressedHandler(backPressCallback, 7))

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles across the full navigator width.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): LinePagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = 36.dpToPx()
                // The radius is far more than half the line height, which fully rounds the ends.
                // For example, 36dp at 3x density is 108px, whose half (54) is below 200.
                indicator.roundRadius = 200f
                indicator.setYOffset(0f)
                indicator.setColors(ContextCompat.getColor(context, R.color.c_4725f3))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    BackgroundTextIndicatorItem(context, commonNavigator.isAdjustMode)
                simplePagerTitleView.setText(titles[index])

                val fontSize = 16f
                simplePagerTitleView.setTextSize(fontSize)
                // Converts 3dp to px and truncates it. At density 2.75 this gives 8.25, which
                // becomes 8.
                val paddingX = 3f.dpToPx().toInt()
                simplePagerTitleView.selectBackground = 2131297109
                simplePagerTitleView.horizontalPadding = paddingX
                simplePagerTitleView.deselectBackground = 2131297117
                simplePagerTitleView.horizontalPadding = paddingX
                simplePagerTitleView.setTextColor(R.color.white)
                simplePagerTitleView.normalColor = R.color.c_ffffff
                simplePagerTitleView.selectColor = R.color.c_232439
                // Sets the pager directly. The pager's onPageSelected callback then also fires and
                // calls resetView.
                simplePagerTitleView.setDebouncedClickListener {
                    mViewBind.recordPager.currentItem = index
                    mViewBind.tabIndicator.onPageSelected(index)
                }
                simplePagerTitleView.setBackground(R.color.bg_shape_rec_auto_it)
                return simplePagerTitleView
            }
        }

        mViewBind.tabIndicator.navigator = commonNavigator

        mViewBind.recordPager.apply {
            decreaseSwipeSensitivity()
            // With only two pages, a limit of 2 keeps the other page's fragment alive, so
            // resetView and dealDel can touch both fragments.
            offscreenPageLimit = 2
            initWithActivity(
                this@SleepMyRecordActivity,
                ArrayList(fragments)
            )

            // Forwards every scroll event so the indicator animates along with swipes.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mViewBind.tabIndicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffSetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffSetPixels)
                    mViewBind.tabIndicator.onPageScrolled(position, positionOffset, positionOffSetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mViewBind.tabIndicator.onPageSelected(position)
                    // Switching pages always leaves selection mode.
                    resetView()
                }
            })
        }

        mViewBind.shareIcon.setDebouncedClickListener(SleepMyRecordClickHandler(this, 1))
        mViewBind.subtitleText.setDebouncedClickListener(SleepMyRecordClickHandler(this, 2))

        // 已有录音权限时显示加载
        if (XXPermissions.isGranted(CTX.getAppContext(), "android.permission.RECORD_AUDIO")) {
            showLoading()
        }

        // 延后到布局之后执行
        mViewBind.root.post { enableSwipeBack() }
    }

    /** Lets the record pages be swiped again (selection mode turns it off). */
    private fun enableSwipeBack() {
        mViewBind.recordPager.isUserInputEnabled = true
    }

    /**
     * Restores the header, share icon and tabs and re-enables swiping. It then clears each
     * fragment's edit mode and selection, refreshes its size items, shows its list again and
     * redraws every row. It does nothing unless currentState is initialState.
     */
    fun resetView() {
        if (currentState == initialState) {
            currentState = finishedState
            mViewBind.subtitleText.visibility = View.GONE
            mViewBind.emptyText.text = resources.getString(R.string.select)
            mViewBind.shareIcon.visibility = View.VISIBLE
            mViewBind.tabIndicator.visibility = View.VISIBLE
            mViewBind.titleText.text = ""
            mViewBind.headerLayout.visibility = View.GONE
            // 恢复页面滑动
            mViewBind.recordPager.isUserInputEnabled = true

            fragments.forEach {
                if (it is SleepMyRecordFragment) {
                    it.isEditMode = false
                    it.selectedRecords.clear()
                    it.refreshSizeItems()
                    // The callback runs only if the fragment has set one.
                    it.recordNavigator?.invoke()
                    it.mViewBind.tvRecSanning.text = ""
                    it.mViewBind.recalendarLayout.visibility = View.GONE
                    it.mViewBind.recyclerView.visibility = View.VISIBLE
                    it.updateVipVisibility(true)
                    // A full refresh redraws every row after the selection is cleared.
                    it.recordAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * mViewBind is lateinit and stays unusable until this inflates it. initView and resetView both
     * read it.
     */
    override fun createContentView(): View {
        mViewBind = ActivitySleepMyRecordBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isImmersive() = true
}
