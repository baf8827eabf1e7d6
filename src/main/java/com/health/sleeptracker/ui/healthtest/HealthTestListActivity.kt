/*
 * Shows quiz modules in a two-column grid and routes each tap by the module's lock type. initView
 * builds the adapter once, then loads the list from HealthTestRepository.quizCache on an IO
 * coroutine. Both the list that getList returns and any list it hands to its callback go through
 * onResult, which switches to the main thread to fill the adapter or show the empty view.
 * RvAdapter binds the title, cover, new badge and lock icon for each item. The companion pairs a
 * check of three sleep-test ad placements with a reset that removes them, and initView calls the
 * reset each time it runs.
 */
package com.health.sleeptracker.ui.healthtest

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityHealthTestListBinding
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthTestListActivity : BaseActivity<BaseViewModel>() {
    override fun isImmersiveStatusBar(): Boolean {
        return true
    }

    /**
     * Nullable so that initView builds and wires the adapter and grid only once; a later run
     * reuses that setup and only reloads data.
     */
    private var adapter: RvAdapter? = null

    private lateinit var binding: ActivityHealthTestListBinding
    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("HealthTest_More_Show")

        // The activity reports an immersive status bar, so content would otherwise sit under the
        // system bars; this keeps contentLayout clear of them by a margin.
        NewBarUtils.fitSystemBarWithMargin(0, binding.contentLayout)

        // Removes the same three sleep-test ad placements that isShowSleepTestInters checks, each
        // time this screen is set up.
        resetSleepTestInters()

        if (adapter == null) {
            adapter = RvAdapter(R.layout.rv_quiz_module_item, null).apply {
                setOnItemClickListener { _, _, position ->
                    val item = getItem(position)

                    // An ad-locked quiz opens after the rewarded ad (unlocked for the day), a
                    // VIP-locked one opens the subscription page, an unlocked one opens directly.
                    when (item.lock()) {
                        LockType.AD -> AdUnlockDialog.newInstance("SleepTest", false, {
                            // Runs only from the dialog's callback, so the unlock is recorded
                            // before the quiz opens.
                            item.saveUnlockTime()
                            HealthTestTopicInfoActivity.open(context, item)
                        }, openFrom = OpenFrom.Quiz).showIfNotAdded(supportFragmentManager)

                        LockType.VIP -> CustomApp.flavor.openVip(context, OpenFrom.Quiz)
                        else -> HealthTestTopicInfoActivity.open(context, item)
                    }
                }
            }

            // 列表左右内边距
            val spacing = DisplayUtil.dpToPx(10f)

            binding.recyclerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = 0
            }

            // The 10 dp horizontal padding sets the outer gutters of the two-column grid, because
            // convert clears each item's own side margins.
            binding.recyclerView.setPadding(spacing, 0, spacing, 0)

            val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 2)
            binding.recyclerView.layoutManager = gridLayoutManager

            binding.recyclerView.adapter = adapter

            // Scrolling stays inside the RecyclerView instead of being passed to any
            // nested-scrolling parent.
            binding.recyclerView.isNestedScrollingEnabled = false
        }

        // Both the direct result and the cache callback use this lambda, so the two paths update
        // the UI the same way. It relaunches on Main because it can be invoked from the IO
        // coroutine or from wherever getList calls back. A null or empty list shows the no-content
        // view and leaves the adapter's current items unchanged.
        val onResult: (List<QuizModuleList>?) -> Unit = { bangList ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (bangList.isNullOrEmpty()) {
                    binding.noContentBinding.root.visibility = View.VISIBLE
                } else {
                    binding.noContentBinding.root.visibility = View.GONE
                    adapter?.setList(bangList)
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // The list that getList returns is shown right away, and the callback passed in can
            // deliver another list to the same handler later.
            onResult(HealthTestRepository.quizCache.getList({

                onResult(it)

            }, false))
        }

        // System back and the on-screen back image both end in finish(), because the image calls
        // this callback's handleOnBackPressed directly.
        val callback = onBackPressedDispatcher.addCallback {
            this@HealthTestListActivity.finish()
        }

        binding.imageView.setDebouncedClickListener {
            callback.handleOnBackPressed()
        }

    }

    override fun createContentView(): View {
        // binding is lateinit and initView reads it, so this must run before initView or the first
        // access throws.
        binding = ActivityHealthTestListBinding.inflate(getLayoutInflater())
        return binding.rootLayout
    }

    class RvAdapter(
        layoutResId: Int,
        data: MutableList<QuizModuleList>?
    ) : BaseQuickAdapter<QuizModuleList, BaseViewHolder>(layoutResId, data) {
        /**
         * Rows are recycled, so each bind sets every visibility. The lock icon is hidden for SKIP
         * and otherwise shown with the lock type's drawable, so a reused row never keeps a stale
         * icon.
         */
        override fun convert(holder: BaseViewHolder, item: QuizModuleList) {

            // 列表项占满宽度，清除左右外边距
            holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT

                leftMargin = 0
                rightMargin = 0
            }

            holder.itemView.setPadding(
                DisplayUtil.dpToPx(8f),
                DisplayUtil.dpToPx(12f),
                DisplayUtil.dpToPx(8f),
                0
            )

            holder.setText(R.id.tvTitle, item.healthQuizTitle)
            // A null image URL is passed as an empty string.
            holder.getView<CoverShimmerView>(R.id.coverView).loadUrl(item.imgUrl ?: "", null)
            holder.setVisible(R.id.tvNew, item.isShowNew)

            if (item.lock() == LockType.SKIP) {
                holder.setVisible(R.id.ivLock, false)
                return
            }
            holder.setVisible(R.id.ivLock, true)

            holder.setImageResource(R.id.ivLock, item.lock().resId)

        }
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    /** Shows the loaded quiz modules, or the empty view when there are none. */
    fun applyModules(list: List<QuizModuleList>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (list.isNullOrEmpty()) {
                binding.noContentBinding.root.visibility = View.VISIBLE
            } else {
                binding.noContentBinding.root.visibility = View.GONE
                // toMutableList hands setList a new list, so later changes to the adapter's data
                // leave the caller's list untouched.
                adapter?.setList(list.toMutableList())
            }
        }
    }

    companion object {
        fun isShowSleepTestInters(): Boolean {
            // True only when none of the three sleep-test placements has a show count yet; a
            // nonzero count on any one of them returns false.
            return AdControl.getShowCount("SleepTestTopInfo_Back") == 0
                    && AdControl.getShowCount("SleepTest_Restart") == 0
                    && AdControl.getShowCount("SleepTest_Back") == 0
        }

        fun resetSleepTestInters() {
            AdControl.removePlacement("SleepTest_Restart")
            AdControl.removePlacement("SleepTest_Back")
            AdControl.removePlacement("SleepTestTopInfo_Back")
        }
    }
}
