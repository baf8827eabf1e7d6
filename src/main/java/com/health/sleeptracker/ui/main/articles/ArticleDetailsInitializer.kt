/*
 * Computes values on demand for ArticleDetailsActivity, with the branch choosing which value: the
 * launch source, a configured content adapter, or finishing the activity.
 */
package com.health.sleeptracker.ui.main.articles

import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.utils.DisplayUtil

class ArticleDetailsInitializer(
    private val activity: ArticleDetailsActivity,
    private val branch: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when(branch) {
        0 -> {
            // A missing extra gives index 0, the first Source. An index outside the enum throws.
            ArticleDetailsActivity.Companion.Source.values()[activity.intent.getIntExtra("key_source", 0)]
        }
        1 -> {
            ArticleDetailsActivity.ContentAdapter().apply {
                bindRecyclerView(activity.binding.recyclerView)
                val itemSpace = DisplayUtil.dpToPx(14f)
                // The line gap is half of the 14dp item gap.
                val lineSpace = itemSpace / 2
                activity.addItemDecoration(itemSpace, lineSpace)
                // Item clicks are routed through CallbackRouter branch 5 with this adapter.
                setOnItemClickListener(CallbackRouter(activity, this, 5))
            }
        }
        else -> {
            activity.run {
                finish()
            }
        }
    }
}
