/*
 * Drives the collapse and expand animations of the music play-control card, and swaps the
 * play-progress thumb, depending on the action code given to the constructor. Each collapse or
 * expand run builds a new AnimatorSet of parallel animators. ValueAnimators pass their frames to
 * MusicPlayControlAnimatorListener together with an index. ObjectAnimators write alpha, rotation
 * or translationY straight onto the views. Both branches share outerThis.collapsedHeight:
 * whichever runs first while it is unset fills it in, and later runs reuse it.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.player.multiple.MultiplePlayersManager

/**
 * Runnable whose action is picked by action: 0 runs the collapse animation, 2 the expand animation, 1
 * swaps the play-progress thumb, and any other value clears outerThis.isAnimating. Every branch
 * touches views or starts animators, so it has to run on the main thread.
 */
class CardAnimationRunnable(
    val outerThis: MusicPlayControlViewNew,
    val action: Int,
) : Runnable {
    /**
     * Picks one branch from the fixed action value and does all of its work at once. Animations
     * started here keep running after run returns.
     */
    override fun run() {
        // Actions 3, 4 and any other unlisted value all end up doing the same thing.
        when (action) {
            0 -> {
                //收起卡片动画
                with(outerThis) {
                    // collapsedHeight is worked out here only while it is zero or negative, so a
                    // value already stored on outerThis, for example by an earlier expand, is kept
                    // as it is.
                    if (collapsedHeight <= 0) {
                        // Container height minus SizeUtils.dp2px(14f) and minus the gap between
                        // SizeUtils.dp2px(80f) and SizeUtils.dp2px(50f). If those return 14, 80 and 50 and
                        // the container is 200, this gives 200 - 14 - 30 = 156.
                        collapsedHeight = binding.container.height - SizeUtils.dp2px(14f) - (SizeUtils.dp2px(80f) - SizeUtils.dp2px(50f))
                    }
                    // Every animator in this branch is 300 ms long with a DecelerateInterpolator,
                    // except the tvSinged fade, which lasts 400 ms.
                    val animatorSet = AnimatorSet()
                    //高度
                    val animator = ValueAnimator.ofInt(
                        binding.containerCard.height, binding.containerCard.height - binding.flChooseSing.height - SizeUtils.dp2px(14f) - (SizeUtils.dp2px(80f) - SizeUtils.dp2px(50f))
                    )
                    animator.duration = 300
                    animator.interpolator = DecelerateInterpolator()
                    // Each update listener gets outerThis and its own index. Collapse uses indices
                    // 0 to 7 and expand uses 8 to 15. The listener's own code decides what each
                    // index drives.
                    animator.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 0))
                    // The collapse end listener is attached to this height animator and not to the
                    // set. It therefore fires after 300 ms, while the 400 ms tvSinged fade is
                    // still running.
                    animator.addListener(CollapseAnimatorListener(outerThis))
                    // The card height shrinks from SizeUtils.dp2px(80f) to SizeUtils.dp2px(50f).
                    // This is the same 30-unit gap that is subtracted in the container height
                    // targets.
                    val animatorCardHeight = ValueAnimator.ofInt(SizeUtils.dp2px(80f), SizeUtils.dp2px(50f))
                    animatorCardHeight.duration = 300
                    animatorCardHeight.interpolator = DecelerateInterpolator()
                    animatorCardHeight.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 1))
                    // The card's top value moves from SizeUtils.dp2px(14f) to
                    // SizeUtils.dp2px(25f). Expand runs the same range in reverse.
                    val animatorCardTop = ValueAnimator.ofFloat(SizeUtils.dp2px(14f).toFloat(), SizeUtils.dp2px(25f).toFloat())
                    animatorCardTop.duration = 300
                    animatorCardTop.interpolator = DecelerateInterpolator()
                    animatorCardTop.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 2))

                    //顶部间距
                    val animatorTopChoose = ValueAnimator.ofInt(
                        (binding.playCard.layoutParams as ConstraintLayout.LayoutParams).topMargin,
                        (binding.playCard.layoutParams as ConstraintLayout.LayoutParams).topMargin - SizeUtils.dp2px(14f)
                    )
                    // Top and left margins move by SizeUtils.dp2px(14f) and SizeUtils.dp2px(12f) from
                    // their current values. They only return to where they started when each
                    // collapse is paired with one expand.
                    animatorTopChoose.duration = 300
                    animatorTopChoose.interpolator = DecelerateInterpolator()
                    animatorTopChoose.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 3))
                    // The left margin shrinks by SizeUtils.dp2px(12f), counted from whatever value
                    // is in place now.
                    val animatorLeftChoose = ValueAnimator.ofInt(
                        (binding.playCard.layoutParams as ConstraintLayout.LayoutParams).leftMargin,
                        (binding.playCard.layoutParams as ConstraintLayout.LayoutParams).leftMargin - SizeUtils.dp2px(12f)
                    )
                    animatorLeftChoose.duration = 300
                    animatorLeftChoose.interpolator = DecelerateInterpolator()
                    animatorLeftChoose.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 4))

                    // The flSingled fade-out is built here but only joins the set under the player
                    // condition checked further down.
                    val animatorSingled = ObjectAnimator.ofFloat(binding.flSingled, "alpha", 1f, 0f)
                    animatorSingled.duration = 300
                    animatorSingled.interpolator = DecelerateInterpolator()

                    // The five keyframes sit at fractions 0, 0.25, 0.5, 0.75 and 1, so alpha stays
                    // at 0 until the interpolated fraction reaches 0.75. With the decelerate curve
                    // 1-(1-t)^2, that happens at t = 0.5. The text stays hidden for the first 200
                    // ms and then fades in over the last 200 ms.
                    val animatorSinged = ObjectAnimator.ofFloat(binding.tvSinged, "alpha", 0f, 0f, 0f, 0f, 1f)
                    animatorSinged.duration = 400
                    animatorSinged.interpolator = DecelerateInterpolator()

                    //控制按钮间距
                    val animatorSingEndStart = ValueAnimator.ofInt(
                        (binding.imgSing.layoutParams as ConstraintLayout.LayoutParams).marginEnd,
                        SizeUtils.dp2px(134f)
                    )
                    animatorSingEndStart.duration = 300
                    animatorSingEndStart.interpolator = DecelerateInterpolator()
                    animatorSingEndStart.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 5))

                    // These are plain float values from 16 to 14, handed to listener index 6.
                    // Expand runs the same pair in reverse.
                    val animatorSingSize = ValueAnimator.ofFloat(16f, 14f)
                    animatorSingSize.duration = 300
                    animatorSingSize.interpolator = DecelerateInterpolator()
                    animatorSingSize.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 6))

                    //折叠图标
                    val animatorExpand = ObjectAnimator.ofFloat(binding.imgExpandDown, "rotation", 180f, 0f)
                    animatorExpand.duration = 300
                    animatorExpand.interpolator = DecelerateInterpolator()
                    val animatorExpandTrans = ObjectAnimator.ofFloat(
                        binding.imgExpandDown,
                        "translationY", -SizeUtils.dp2px(9f).toFloat(), 0f
                    )
                    animatorExpandTrans.duration = 300
                    animatorExpandTrans.interpolator = DecelerateInterpolator()
                    val animatorSongName =
                        ObjectAnimator.ofFloat(binding.tvSongName, "translationY", -SizeUtils.dp2px(9f).toFloat(), 0f)
                    animatorSongName.duration = 300
                    animatorSongName.interpolator = DecelerateInterpolator()

                    //列表显示与隐藏
                    val animatorListHide = ObjectAnimator.ofFloat(binding.layoutList, "alpha", 0f, 1f)
                    animatorListHide.duration = 300
                    animatorListHide.interpolator = DecelerateInterpolator()
                    val animatorListHide2 = ObjectAnimator.ofFloat(binding.rlBottom, "alpha", 0f, 1f)
                    animatorListHide2.duration = 200
                    animatorListHide2.interpolator = DecelerateInterpolator()
                    val animatorListHide3 = ObjectAnimator.ofFloat(binding.flChooseSing, "alpha", 1f, 0f)
                    animatorListHide3.duration = 200
                    animatorListHide3.interpolator = DecelerateInterpolator()
                    // Reads collapsedHeight, so it must stay after the check above. With
                    // collapsedHeight 156 it animates from SizeUtils.dp2px(20f) to 78.
                    val animatorListHide4 = ValueAnimator.ofFloat(SizeUtils.dp2px(20f).toFloat(), collapsedHeight / 2f)
                    animatorListHide4.duration = 300
                    animatorListHide4.interpolator = DecelerateInterpolator()
                    animatorListHide4.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 7))
                    // The list holds fifteen animators. animatorSingled is left out on purpose so
                    // that it can be added only when the condition below holds.
                    val list = mutableListOf<Animator>(
                        animator, animatorCardHeight, animatorCardTop, animatorTopChoose, animatorLeftChoose,
                        animatorSinged, animatorSingEndStart, animatorSingSize, animatorExpand, animatorExpandTrans,
                        animatorSongName, animatorListHide, animatorListHide2, animatorListHide3, animatorListHide4
                    )
                    // flSingled fades only when at least one player is playing and there is no
                    // current icon URL. In every other case its alpha is not touched by this run.
                    if (MultiplePlayersManager.instance.getPlayingCount() > 0
                        && MultiplePlayersManager.getCurrentIconUrl().isNullOrEmpty()
                    ) {
                        list.add(animatorSingled)
                    }
                    // playTogether starts all animators at the same moment. The set as a whole
                    // ends when its longest child, the 400 ms tvSinged fade, ends.
                    animatorSet.playTogether(list)
                    animatorSet.start()
                }
            }

            // Replaces the seek bar thumb with the ic_play_progress_kit drawable.
            1 -> {
                with(outerThis) {
                    val kit = ContextCompat.getDrawable(context, R.drawable.ic_play_progress_kit)
                    binding.sbPlayProgress.thumb = kit
                    // A thumb offset of 0 keeps the thumb from reaching past the ends of the
                    // track.
                    binding.sbPlayProgress.thumbOffset = 0
                    // Asks the seek bar to redraw so the new thumb shows on the next frame.
                    binding.sbPlayProgress.invalidate()
                }
            }

            2 -> {
                //展开卡片动画
                with(outerThis) {
                    // When no collapsed height is stored yet, the container is measured instead of
                    // read from its laid-out height. measure(0, 0) passes UNSPECIFIED specs, so
                    // the container reports its natural size.
                    if (collapsedHeight <= 0) {
                        binding.container.measure(0, 0)
                        collapsedHeight = binding.container.measuredHeight
                    }
                    // If measuring still gives 0, this falls back to SizeUtils.dp2px(62f) so the
                    // animations below never start from zero height.
                    if (collapsedHeight <= 0) {
                        collapsedHeight = SizeUtils.dp2px(62f)
                    }
                    val animatorSet = AnimatorSet()
                    //高度
                    val animator = ValueAnimator.ofInt(
                        collapsedHeight, collapsedHeight + (SizeUtils.dp2px(14f) + binding.flChooseSing.apply {
                            // flChooseSing is made visible before it is measured and before its
                            // alpha animates from 0 to 1, so it is on screen as soon as the fade
                            // starts.
                            visibility = View.VISIBLE
                        }.apply {
                            measure(0, 0)
                        }.measuredHeight) + (SizeUtils.dp2px(80f) - SizeUtils.dp2px(50f))
                    )
                    // Reverse of the collapse target: collapsedHeight plus SizeUtils.dp2px(14f), the
                    // chooser's measured height, and the 80/50 difference. With a chooser of 40
                    // that gives 156 + 14 + 40 + 30 = 240.
                    animator.duration = 300
                    animator.interpolator = DecelerateInterpolator()
                    // Unlike collapse, the height animator here has no end listener of its own.
                    // The end listener is attached to the whole set below.
                    animator.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 8))
                    // The card height grows from SizeUtils.dp2px(50f) back to
                    // SizeUtils.dp2px(80f), the reverse of collapse.
                    val animatorCardHeight = ValueAnimator.ofInt(SizeUtils.dp2px(50f), SizeUtils.dp2px(80f))
                    animatorCardHeight.duration = 300
                    animatorCardHeight.interpolator = DecelerateInterpolator()
                    animatorCardHeight.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 9))
                    val animatorCardTop = ValueAnimator.ofFloat(SizeUtils.dp2px(25f).toFloat(), SizeUtils.dp2px(14f).toFloat())
                    animatorCardTop.duration = 300
                    animatorCardTop.interpolator = DecelerateInterpolator()
                    animatorCardTop.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 10))

                    //顶部间距
                    val animatorTopChoose = ValueAnimator.ofInt(
                        (binding.playCard.layoutParams as ConstraintLayout.LayoutParams).topMargin,
                        (binding.playCard.layoutParams as ConstraintLayout.LayoutParams).topMargin + SizeUtils.dp2px(14f)
                    )
                    animatorTopChoose.duration = 300
                    animatorTopChoose.interpolator = DecelerateInterpolator()
                    animatorTopChoose.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 11))
                    // The left margin grows by SizeUtils.dp2px(12f) from its current value, which
                    // undoes the collapse step.
                    val animatorLeftChoose = ValueAnimator.ofInt(
                        (binding.playCard.layoutParams as ConstraintLayout.LayoutParams).leftMargin,
                        (binding.playCard.layoutParams as ConstraintLayout.LayoutParams).leftMargin + SizeUtils.dp2px(12f)
                    )
                    animatorLeftChoose.duration = 300
                    animatorLeftChoose.interpolator = DecelerateInterpolator()
                    animatorLeftChoose.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 12))

                    // flSingled fades back in over 200 ms. Like in collapse, this only happens
                    // under the player condition checked below.
                    val animatorSingled = ObjectAnimator.ofFloat(binding.flSingled, "alpha", 0f, 1f)
                    animatorSingled.duration = 200
                    animatorSingled.interpolator = DecelerateInterpolator()

                    // tvSinged fades out over 200 ms with no hold at the start, unlike its delayed
                    // fade-in during collapse.
                    val animatorSinged = ObjectAnimator.ofFloat(binding.tvSinged, "alpha", 1f, 0f)
                    animatorSinged.duration = 200
                    animatorSinged.interpolator = DecelerateInterpolator()

                    //控制按钮间距
                    val animatorSingEndStart = ValueAnimator.ofInt(
                        (binding.imgSing.layoutParams as ConstraintLayout.LayoutParams).marginEnd,
                        SizeUtils.dp2px(20f)
                    )
                    // Starts from whatever marginEnd is in place and ends at SizeUtils.dp2px(20f),
                    // against SizeUtils.dp2px(134f) when collapsed.
                    animatorSingEndStart.duration = 300
                    animatorSingEndStart.interpolator = DecelerateInterpolator()
                    animatorSingEndStart.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 13))

                    // The float value goes back from 14 to 16 and is reported to listener index
                    // 14.
                    val animatorSingSize = ValueAnimator.ofFloat(14f, 16f)
                    animatorSingSize.duration = 300
                    animatorSingSize.interpolator = DecelerateInterpolator()
                    animatorSingSize.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 14))

                    //折叠图标
                    val animatorExpand = ObjectAnimator.ofFloat(binding.imgExpandDown, "rotation", 0f, 180f)
                    animatorExpand.duration = 300
                    animatorExpand.interpolator = DecelerateInterpolator()
                    val animatorExpandTrans = ObjectAnimator.ofFloat(
                        binding.imgExpandDown,
                        "translationY", 0f, -SizeUtils.dp2px(9f).toFloat()
                    )
                    animatorExpandTrans.duration = 300
                    animatorExpandTrans.interpolator = DecelerateInterpolator()
                    val animatorSongName =
                        ObjectAnimator.ofFloat(binding.tvSongName, "translationY", 0f, -SizeUtils.dp2px(9f).toFloat())
                    animatorSongName.duration = 300
                    animatorSongName.interpolator = DecelerateInterpolator()

                    //列表显示与隐藏
                    val animatorListHide = ObjectAnimator.ofFloat(binding.layoutList, "alpha", 1f, 0f)
                    animatorListHide.duration = 300
                    animatorListHide.interpolator = DecelerateInterpolator()
                    val animatorListHide2 = ObjectAnimator.ofFloat(binding.rlBottom, "alpha", 1f, 0f)
                    animatorListHide2.duration = 200
                    animatorListHide2.interpolator = DecelerateInterpolator()
                    val animatorListHide3 = ObjectAnimator.ofFloat(binding.flChooseSing, "alpha", 0f, 1f)
                    animatorListHide3.duration = 300
                    animatorListHide3.interpolator = DecelerateInterpolator()
                    // This runs from half the collapsed height down to SizeUtils.dp2px(20f). With
                    // collapsedHeight 156 it goes from 78 to SizeUtils.dp2px(20f), the reverse of
                    // the collapse range.
                    val animatorListHide4 = ValueAnimator.ofFloat(collapsedHeight / 2f, SizeUtils.dp2px(20f).toFloat())
                    animatorListHide4.duration = 300
                    animatorListHide4.interpolator = DecelerateInterpolator()
                    animatorListHide4.addUpdateListener(MusicPlayControlAnimatorListener(outerThis, 15))
                    val list = mutableListOf<Animator>(
                        animator, animatorCardHeight, animatorCardTop, animatorTopChoose, animatorLeftChoose,
                        animatorSinged, animatorSingEndStart, animatorSingSize, animatorExpand, animatorExpandTrans,
                        animatorSongName, animatorListHide, animatorListHide2, animatorListHide3, animatorListHide4
                    )
                    // The same player check as in collapse decides whether flSingled fades in.
                    if (MultiplePlayersManager.instance.getPlayingCount() > 0
                        && MultiplePlayersManager.getCurrentIconUrl().isNullOrEmpty()
                    ) {
                        list.add(animatorSingled)
                    }
                    animatorSet.playTogether(list)
                    // Attached to the set, so ExpandAnimatorListener fires only after every child
                    // has ended. Here the longest child lasts 300 ms.
                    animatorSet.addListener(ExpandAnimatorListener(outerThis))
                    animatorSet.start()
                }
            }

            3 -> {
                // Clears the flag on outerThis and does nothing else. Action 4 and the else branch
                // do exactly the same.
                outerThis.isAnimating = false
            }

            4 -> {
                outerThis.isAnimating = false
            }

            else -> {
                outerThis.isAnimating = false
            }
        }
    }
}
