/*
 * Shows health quiz entries in a ConstraintLayout, either as a horizontal strip (layoutMode 1) or
 * as a two-column grid, backed by one RvAdapter that each view creates once. attach resets the
 * mode, builds the adapter, and fills it with three loading placeholders. It then reads
 * HealthTestRepository.quizCache on the IO dispatcher and hands the result to a closure that
 * updates the adapter inside the given lifecycle scope. applyQuizResult sends results from
 * listener-based callers into applyResult, which follows the same mode rules. Strip mode caps the
 * list at four entries and sizes each cell from the screen width, while grid mode stretches each
 * cell across its column.
 */
package com.health.sleeptracker.ui.healthtest

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.CTX
import com.health.sleeptracker.databinding.LayoutHealthTestViewBinding
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.DisplayUtil
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthQuizView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so listView, headerLayout and titleView
     * exist before initAdapter touches them.
     */
    val binding = LayoutHealthTestViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until initAdapter runs; that check keeps the decoration, click listener and layout
     * manager from being set up twice.
     */
    private var adapter: RvAdapter? = null
    //样式：1 横向列表，其他 两列网格
    @JvmField
    var layoutMode: Int = DEFAULT_LAYOUT_MODE
    /**
     * attach sets this to null before reading it, so on attach's path the empty handler is null.
     */
    var emptyCallback: (() -> Unit)? = null

    companion object {
        /**
         * attach always forces this mode, so views set up through attach use the horizontal strip.
         */
        private const val DEFAULT_LAYOUT_MODE = 1

        /** Shows a loaded quiz list on [quizView] (layout mode [type]); see attach. */
        @JvmStatic
        fun applyQuizResult(
            scope: LifecycleCoroutineScope,
            type: Int,
            list: List<QuizModuleList>?,
            quizView: HealthQuizView,
            onEmpty: (() -> Any?)?
        ) {
            // The adapter update is launched on scope, so it lands on the lifecycle scope's main
            // dispatcher whatever thread calls this.
            quizView.applyResult(scope, type, list, onEmpty)
        }
        fun attach(quizView: HealthQuizView, scope: LifecycleCoroutineScope) {
            quizView.layoutMode = DEFAULT_LAYOUT_MODE
            quizView.initAdapter(quizView.layoutMode)
            // A view whose adapter already holds items, placeholders or loaded entries, is left as
            // it is and nothing is reloaded.
            if (quizView.adapter?.data?.isNotEmpty() == true) return
            quizView.emptyCallback = null

            // Returns at once, because the adapter built above is kept.
            quizView.initAdapter(quizView.layoutMode)

            // Mode and callback are read once here, so the closure uses the values in effect when
            // attach ran.
            val type = quizView.layoutMode
            val onEmpty = quizView.emptyCallback
            // Passed to the cache inside a HealthQuizListener and also called directly with load's
            // return value; each call launches its own update on scope.
            val actionForApply: (List<QuizModuleList>?) -> Unit = { list ->
                scope.launch {
                    if (type == 1) {
                        // A null or empty result keeps the three placeholders on screen.
                        if (list.isNullOrEmpty()) return@launch
                        quizView.binding.headerLayout.visibility = View.VISIBLE
                        // At most four entries are shown: a list of 7 becomes 4 items of type 500.
                        quizView.adapter?.setList(list.take(4).map { MultiItem(500, it) })
                    } else {
                        if (list.isNullOrEmpty()) {
                            onEmpty?.invoke()
                        }
                        // The adapter ends up empty in this branch, and onEmpty runs first when
                        // nothing was loaded.
                        quizView.adapter?.setList(ArrayList())
                    }
                }
            }

            quizView.binding.headerLayout.visibility = View.VISIBLE
            val adapterForApply = quizView.adapter
            // 加载期间先显示三个占位条目
            adapterForApply?.setList(mutableListOf(MultiItem(), MultiItem(), MultiItem()))

            // The cache read runs off the main thread; the closure moves the adapter update back
            // onto scope.
            scope.launch(Dispatchers.IO) {
                val data = HealthTestRepository.quizCache.load(HealthQuizListener(actionForApply, 1), false)
                actionForApply(data)
            }
        }
    }

    /** Mirrors attach's result handling, for the listener-based callers. */
    private fun applyResult(scope: LifecycleCoroutineScope, type: Int, list: List<QuizModuleList>?, onEmpty: (() -> Any?)?) {
        // Unlike attach's closure, the grid branch here shows every loaded entry and clears the
        // list only when the result is empty.
        scope.launch {
            if (type == 1) {
                if (list.isNullOrEmpty()) return@launch
                binding.headerLayout.visibility = View.VISIBLE
                adapter?.setList(list.take(4).map { MultiItem(500, it) })
            } else {
                if (list.isNullOrEmpty()) {
                    onEmpty?.invoke()
                    adapter?.setList(ArrayList())
                } else {
                    adapter?.setList(list.map { MultiItem(500, it) })
                }
            }
        }
    }

    private fun initAdapter(layoutMode: Int) {
        // Later calls keep the first adapter, so the layoutMode passed then has no effect.
        if (adapter != null) return
        val render = RvAdapter(layoutMode)
        binding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Reads the view's current layoutMode on every layout pass, not the argument given
                // to initAdapter.
                if (this@HealthQuizView.layoutMode != 1) return
                val itemPosition = (parent.layoutManager as LinearLayoutManager).getPosition(view)
                // 从右到左布局时左右间距互换
                if (itemPosition == 0) {
                    // When AppHelpers.layoutDirection returns 1, the first and last items swap their 16dp and 4dp
                    // sides.
                    if (AppHelpers.layoutDirection(CTX.context) == 1) {
                        outRect.left = DisplayUtil.dpToPx(4f)
                        outRect.right = DisplayUtil.dpToPx(16f)
                    } else {
                        outRect.left = DisplayUtil.dpToPx(16f)
                        outRect.right = DisplayUtil.dpToPx(4f)
                    }
                } else if (itemPosition == adapter!!.itemCount - 1) {
                    // The last item mirrors the first, with 16dp on its outer edge and 4dp inside.
                    if (AppHelpers.layoutDirection(CTX.context) == 1) {
                        outRect.right = DisplayUtil.dpToPx(4f)
                        outRect.left = DisplayUtil.dpToPx(16f)
                    } else {
                        outRect.right = DisplayUtil.dpToPx(16f)
                        outRect.left = DisplayUtil.dpToPx(4f)
                    }
                } else {
                    // Inner items get 4dp on each side, so neighbours sit 4 + 4 = 8dp apart.
                    outRect.left = DisplayUtil.dpToPx(4f)
                    outRect.right = DisplayUtil.dpToPx(4f)
                }
            }
        })
        render.setOnItemClickListener(CallbackRouter(render, this, 4))
        adapter = render
        // run yields Unit, so initAdapter still returns Unit; the title's debounced click listener
        // is set only after the list is configured.
        return binding.listView.run {
            if (layoutMode == 1) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            } else {
                // Grid mode drops the list's top margin and adds 10dp of side padding, so the two
                // columns are inset from the screen edges.
                val padding10 = DisplayUtil.dpToPx(10f)
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = 0
                    layoutParams = this
                }
                setPadding(padding10, 0, padding10, 0)
                layoutManager = GridLayoutManager(context, 2)
            }
            adapter = render
            // With nested scrolling off, the list does not pass its scroll on to an enclosing
            // scrolling parent.
            this.isNestedScrollingEnabled = false
        }.also {
            binding.titleView.setDebouncedClickListener(HealthQuizListener(this, 0))
        }
    }
    /**
     * The defaults give a loading placeholder with no module.
     */
    class MultiItem(override val itemType: Int = 20005, val module: QuizModuleList? = null) :
        MultiItemEntity

    /**
     * type is fixed when the adapter is built, so a later change to layoutMode does not change how
     * cells are sized.
     */
    class RvAdapter(private val type: Int) : BaseDataAdapter<MultiItem, BaseViewHolder>() {
        init {
            // 500：测验条目，20005：加载占位
            addItemType(500, 2131624751)
            addItemType(20005, 2131624728)
        }

        /**
         * Every item gets the same empty tag.
         */
        override fun getItemTag(entity: MultiItem) = ""

        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            if (type == 1) {
                val itemView = holder.itemView
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Each cell is 45% of the screen width minus 32dp: on a 1080px screen at
                    // density 3, (1080 − 96) × 0.45 = 442.8, which toInt makes 442px.
                    width = ((Resources.getSystem().displayMetrics.widthPixels - DisplayUtil.dpToPx(32f)) * 0.45f).toInt()
                    itemView.layoutParams = this
                }
            } else {
                val itemView = holder.itemView
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // In the grid each cell fills its column, with no side margins and 8dp of
                    // horizontal padding.
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    leftMargin = 0
                    rightMargin = 0
                    itemView.layoutParams = this
                }
                holder.itemView.setPadding(DisplayUtil.dpToPx(8f), DisplayUtil.dpToPx(12f), DisplayUtil.dpToPx(8f), 0)
            }
            // Placeholders carry no module, so only the sizing above applies to them.
            item.module?.let { assessment ->
                holder.setText(2131430536, assessment.healthQuizTitle)
                holder.getView<CoverShimmerView>(2131428913).run {
                    // A null image URL is passed on as an empty string.
                    loadUrl(assessment.imgUrl.orEmpty(), null)
                }
                holder.setVisible(2131429114, assessment.isShowNew)
                //锁
                if (assessment.lock() == LockType.SKIP) {
                    // SKIP hides the lock icon; any other lock type shows the icon from that
                    // type's resId.
                    holder.setVisible(2131429119, false)
                } else {
                    holder.setVisible(2131429119, true)
                    holder.setImageResource(2131429119, assessment.lock().resId)
                }
            }
        }
    }
}
