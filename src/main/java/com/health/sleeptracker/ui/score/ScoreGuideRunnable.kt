/*
 * Chooses its action by type: it either launches ScoreGuideDialog.onStarClicked in that dialog's
 * lifecycleScope or enables bodyText on a ScoreGuideSecondDialog.
 */
package com.health.sleeptracker.ui.score

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import kotlinx.coroutines.launch

class ScoreGuideRunnable(
    private val fragment: BaseBottomDialogFragment,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // Each cast throws ClassCastException if the fragment is not the dialog class its
                // type expects.
                val dialog = fragment as ScoreGuideDialog
                dialog.lifecycleScope.launch {
                    dialog.onStarClicked()
                }
            }

            else -> {
                (fragment as ScoreGuideSecondDialog).mViewBind.bodyText?.isEnabled = true
            }
        }

    }
}
