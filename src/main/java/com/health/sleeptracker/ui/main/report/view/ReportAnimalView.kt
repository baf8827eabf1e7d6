/*
 * Compound card view that inflates its layout into itself and exposes its binding and the current
 * animal so that an outside loader can fill them. Setup in init gives the list a seven-column grid
 * with horizontal spacing between items. It also attaches debounced click handlers to the
 * previous-animal link, the content area and the title.
 */
package com.health.sleeptracker.ui.main.report.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.business.animal.widget.WidgetNavigationHandler
import com.health.sleeptracker.databinding.LayoutReportAnimalBinding
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.ext.dpToPx
import com.ui.basers.setDebouncedClickListener

// 报告页面的动物随从卡片
class ReportAnimalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run in declaration order before the init block, so the binding already
     * exists when initializeReportAnimalBinding runs.
     */
    val binding = LayoutReportAnimalBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    var animal: SleepAnimalEntity? = null

    init {
        initializeReportAnimalBinding()
    }

    private fun initializeReportAnimalBinding() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        binding.recyclerView.apply {
            // This guard stops a second decoration from being added if setup runs again, which
            // would double the gaps.
            if (itemDecorationCount <= 0) {
                val spacePx: Int = dpToPx(3.5f).toInt()
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Each item gets 3.5dp on the left and right and nothing above or below,
                        // so neighbouring items sit 7dp apart.
                        outRect.setEmpty() // 清除所有间距
                        outRect.right = spacePx
                        outRect.left = spacePx
                    }
                })
            }
        }

        setDebouncedClickListener(binding.firstTextView, AnimalCardClickListener(this, context))
        setDebouncedClickListener(binding.contentLayout, AnimalCardClickListener(context, this))

        // The title uses its own navigation handler, separate from the two card click listeners
        // above.
        setDebouncedClickListener(binding.titleTextView, WidgetNavigationHandler(context, 2))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
