/*
 * Packs three MeditationDetailsActivity operations into one callable object chosen by index: 0
 * looks up the meditation named by the launching intent, 1 closes the activity, and any other
 * index builds and attaches the list adapter. invoke runs with the activity as receiver, so
 * intent, finish and binding belong to it, and each branch returns a different type.
 */
package com.health.sleeptracker.business.meditation.ui

import R.DispatchHandler
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.utils.DisplayUtil

class MeditationDetailsAction(private val activity: MeditationDetailsActivity, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        with(activity) {
            return when (index) {
                0 -> {
                    val assetId = intent?.getIntExtra("key_id", 0) ?: 0
                    val categoryIndex = intent?.getIntExtra("category", MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal)
                        ?: MeditationRepository.MeditationCategory.GUIDE_MEDITATION.ordinal
                    // The extra is an enum ordinal and must lie within values(); a missing intent
                    // or extra falls back to GUIDE_MEDITATION, and a missing id falls back to 0.
                    val category = MeditationRepository.MeditationCategory.values()[categoryIndex]
                    MeditationRepository.findMeditationById(assetId, category)
                }
                1 -> {
                    finish()
                }
                else -> {
                    // also hands back the adapter itself, after it is attached and given its 90dp
                    // header and click listener.
                    RvAdapter().also {
                        binding.recyclerView.adapter = it

                        val view = View(this)
                        //默认高度:90dp
                        view.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DisplayUtil.dpToPx(90f)
                        )
                        it.addHeaderView(view, -1, 1)

                        it.setOnItemClickListener(DispatchHandler(this, it, 29))
                    }
                }
            }
        }
    }

}
