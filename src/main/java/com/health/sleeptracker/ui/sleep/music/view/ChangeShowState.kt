/*
 * Suspends to reshape the music control card into its enlarged layout, then shows or hides the
 * whole control. For the music play type it first waits 100 ms. It does nothing at all unless the
 * top activity is MainActivity. When that activity's active fragment is not SleepReportFragment
 * and no animation is running, it sets isAnimating and isTransitioning, resizes the container,
 * cover, margins, text and masks directly, and posts CardAnimationRunnable step 3 to continue.
 * Visibility, full alpha and the onDone callback come last, whichever fragment is active.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.report.SleepReportFragment
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.delay

internal suspend fun MusicPlayControlViewNew.changeShowState(visible: Boolean, onDone: () -> Unit) {
    // Only the music play type waits 100 ms before the checks below; other types go on at once.
    if (MusicPlayControlViewNew.playType == MusicPlayControlViewNew.PLAY_TYPE_MUSIC) {
        delay(100)
    }
    if (context is MainActivity) logDebug("PlayControlViewNew=======================changeShowState===currentActivity:${CtxActivityManger.topActivity}")
    // This returns before visibility, alpha and onDone are applied, so the caller's callback does
    // not run while another activity is on top.
    if (CtxActivityManger.topActivity !is MainActivity) return
    val active = (context as MainActivity).activeFragment
    // On the report fragment the card layout is left as it is; only the visibility steps at the
    // end run.
    val isReport = active is SleepReportFragment
    if (!isReport) {
        // Both flags are set together and block re-entry, so a call made while they are set only
        // refreshes the card state.
        if (!isAnimating && !isTransitioning) {
            isAnimating = true
            isTransitioning = true
            heightAnimator?.cancel()
            binding.ivCover.setRotation(0f)
            // cardHeight is measured once and then reused; measure(0, 0) passes unspecified specs,
            // so the collapsed layout reports its natural height.
            if (cardHeight <= 0) { binding.layoutCollapsed.measure(0, 0); cardHeight = binding.layoutCollapsed.measuredHeight }
            // If measuring still gives 0, a 62 dp fallback is used.
            if (cardHeight <= 0) { cardHeight = SizeUtils.dp2px(62f) }
            val collapsedHeight = cardHeight
            binding.layoutExpanded.visibility = View.VISIBLE
            binding.layoutExpanded.measure(0, 0)
            // expanded height: collapsed card + expanded panel + extra room for the enlarged cover
            val targetHeight = binding.layoutExpanded.measuredHeight + collapsedHeight + SizeUtils.dp2px(14f) + SizeUtils.dp2px(80f) - SizeUtils.dp2px(50f)
            // For example, at density 2 with a 300 px expanded panel and the 62 dp fallback (124
            // px): 300 + 124 + 28 + 160 - 100 = 512 px.
            binding.cardContainer.layoutParams.height = targetHeight
            binding.cardContainer.requestLayout()
            binding.ivCover.layoutParams.width = SizeUtils.dp2px(80f); binding.ivCover.layoutParams.height = SizeUtils.dp2px(80f); binding.ivCover.requestLayout()
            binding.ivCover.shapeAppearanceModel = binding.ivCover.shapeAppearanceModel.toBuilder().setAllCornerSizes(SizeUtils.dp2px(14f).toFloat()).build()
            val coverTopParams = binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
            // This adds 14 dp to the existing top margin rather than setting an absolute value;
            // the left margin below is offset by 12 dp the same way.
            coverTopParams.topMargin = SizeUtils.dp2px(14f) + coverTopParams.topMargin
            binding.ivCover.layoutParams = coverTopParams
            val coverLeftParams = binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
            coverLeftParams.leftMargin = SizeUtils.dp2px(12f) + coverLeftParams.leftMargin
            binding.ivCover.layoutParams = coverLeftParams
            val controlsParams = binding.layoutControls.layoutParams as ConstraintLayout.LayoutParams
            controlsParams.setMarginEnd(SizeUtils.dp2px(20f))
            binding.layoutControls.layoutParams = controlsParams
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.ivArrow.setRotation(180f)
            binding.ivArrow.setTranslationY(-SizeUtils.dp2px(9f).toFloat())
            binding.ivTopAction.setTranslationY(-SizeUtils.dp2px(9f).toFloat())
            binding.viewCollapsedMask.setAlpha(0f)
            // The default icon is revealed only while at least one multi-player track is playing
            // and its icon URL is null or empty.
            if (MultiplePlayersManager.playingCount > 0) { val url = MultiplePlayersManager.currentIconUrl; if (url.isNullOrEmpty()) binding.ivDefaultIcon.setAlpha(1f) }
            binding.collapsedInfoView.setAlpha(0f); binding.collapsedActionView.setAlpha(0f); binding.layoutExpanded.setAlpha(1f)
            binding.ivCardBg.shapeAppearanceModel = binding.ivCardBg.shapeAppearanceModel.toBuilder().setAllCornerSizes(SizeUtils.dp2px(20f).toFloat()).build()
            binding.ivCardBgCover.shapeAppearanceModel = binding.ivCardBgCover.shapeAppearanceModel.toBuilder().setAllCornerSizes(SizeUtils.dp2px(20f).toFloat()).build()
            // The runnable is posted to the container's queue rather than run inline, so step 3
            // runs on a later main-thread turn, after these changes have been requested.
            binding.cardContainer.post(CardAnimationRunnable(this, 3))
            updateCardState()
        } else {
            updateCardState()
        }
    }
    // The visible flag picks VISIBLE or GONE, and alpha is forced back to 1 whatever its prior
    // value.
    setVisibility(if (visible) View.VISIBLE else View.GONE)
    setAlpha(1f)
    onDone()
}
