/*
 * Supplies one of two values for HoroscopeArticleDetailActivity, depending on kind. With kind 0 it
 * builds the FaqDetailAdapter, registers its three item view types and its clickable child view,
 * and attaches it to the activity's RecyclerView with spacing and a footer. It also installs
 * FaqItemClickListener. Any other kind returns the Recommend passed in the launching intent under
 * "data", or null if that extra is absent.
 */
package com.health.sleeptracker.ui.horoscope

import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.network.entity.resp.Recommend
import com.health.sleeptracker.utils.DisplayUtil

class HoroscopeDetailInitializer(
    private val activity: HoroscopeArticleDetailActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 0) {
            HoroscopeArticleDetailActivity.FaqDetailAdapter().apply {
                addChildClickViewIds(2131428153)
                addType(500, 2131624723)
                addType(510, 2131624743)
                addType(530, 2131624744)
                activity.mViewBind.rv.adapter = this
                // Items get 14dp of spacing, with half of that used at the bottom, applied through
                // the item decoration.
                val padding = DisplayUtil.dpToPx(14f)
                val paddingBottom = padding / 2
                activity.mViewBind.rv.addItemDecoration(
                    HoroscopeArticleDetailAddItemDecoration(
                        activity, padding, paddingBottom
                    )
                )
                // An empty footer view 50dp high leaves blank space after the last item.
                val footView = View(activity)
                footView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        DisplayUtil.dpToPx(50f)
                    )
                addFooterView(footView, -1, 1)
                setOnItemChildClickListener(FaqItemClickListener(this, activity))
            }
        } else {
            activity.intent.getSerializableExtra("data") as Recommend?
        }
}
