/*
 * Handles two-argument callbacks whose integer kind fixes what the state and host objects are and
 * what types the two arguments must be. Kinds 0 and 2 fade header views by scroll offset,
 * measuring a fade distance once into the shared Ref.IntRef state. Kind 1 resizes and restores a
 * spacer from a boolean flag and a height, and caches the first measurements on the activity. Any
 * other kind writes each received coroutine context element into an array at a counter that
 * advances by one per call. The secondary constructor passes the counter as state and the array as
 * host with kind 3, so it reaches the last branch.
 */
package com.health.sleeptracker.ui.main.home

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.health.sleeptracker.databinding.ActivityRecordTagAndContent2Binding
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordTagAndContentActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.ScrollToBottomRunnable
import com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainFragment
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.logDebug
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.max

/** Two-argument callback shared by several screens; [kind] selects the behaviour. */
class ScrollAlphaAction(
    val state: Any,
    val host: Any,
    val kind: Int
) : (Any, Any) -> Unit {

    /** Collects coroutine context elements into [contexts], advancing [counter] per element. */
    constructor(contexts: Array<CoroutineContext>, counter: Ref.IntRef) : this(counter, contexts, 3)

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                // The casts only check the argument types. A wrong type throws ClassCastException
                // before anything changes.
                p1 as Int
                p2 as Int
                val target = state as Ref.IntRef
                val target2 = host as HomeFragment
                // Measured while the value is still 0, so this is redone on every callback until
                // the image reports a height of at least 3px.
                if (target.element == 0) {
                    target.element = target2.binding!!.imageView.height / 3
                }
                logDebug("viewRecycler $p2")
                // Example: height 300 gives a fade distance of 100. An offset of -50 gives alpha
                // (−50+100)/100 = 0.5, and an offset of -150 gives −0.5, clamped to 0. The overlay
                // always gets the complement, 1 minus the image alpha.
                target2.binding!!.imageView.alpha =
                    max(0f, (p2 + target.element).toFloat() / target.element.toFloat())
                target2.binding!!.overlayView.alpha = 1 - target2.binding!!.imageView.alpha
            }

            1 -> {
                p1 as Boolean
                p2 as Int
                val target = state as RecordTagAndContentActivity
                val target2 = host as ActivityRecordTagAndContent2Binding
                if (p1) {
                    val intent = target
                    // A spacerHeight of 0 means nothing is cached yet. The original spacer height
                    // and the height of the other content are captured once and reused on later
                    // calls.
                    if (intent.spacerHeight == 0) {
                        intent.spacerHeight = target2.spacer.height
                        val layoutParams = target2.scrollView.getLayoutParams()
                        val marginLayoutParams: ViewGroup.MarginLayoutParams =
                            layoutParams as ConstraintLayout.LayoutParams
                        val textView = target2.titleText
                        // The other content is the title's goneBottomMargin, plus the title
                        // height, plus the scroll view's bottom margin, plus the header height.
                        // The layout params must be ConstraintLayout params or these casts throw.
                        val offset = (textView.layoutParams as ConstraintLayout.LayoutParams)
                            .goneBottomMargin + textView.height + marginLayoutParams.bottomMargin
                        intent.otherContentHeight = offset + target2.headerLayout.height
                    }
                    // Shrink the spacer so the content stays above the keyboard
                    val layoutParams2 = target2.spacer.layoutParams
                    // Example: p2 800, cached spacer 200, other content 300 and a navigation bar
                    // of 100 give a spacer height of 800+200−300−100 = 600.
                    layoutParams2.height =
                        p2 + intent.spacerHeight - intent.otherContentHeight - NewBarUtils.getNavigationBarHeight(target)
                    target2.spacer.setLayoutParams(layoutParams2)
                    // Posting delays the scroll until after the new spacer height has been laid
                    // out.
                    target2.scrollView.post(
                        ScrollToBottomRunnable(
                            target2
                        )
                    )
                } else {
                    // The restore uses the cached original height. If this runs before the other
                    // path has ever cached it, the height becomes 0.
                    val layoutParams3 = target2.spacer.layoutParams
                    if (layoutParams3 != null) {
                        layoutParams3.height = target.spacerHeight
                        target2.spacer.setLayoutParams(layoutParams3)
                    }
                }
            }

            2 -> {
                p1 as Int
                p2 as Int
                val target = state as Ref.IntRef
                val target2 = host as SubSleepMainFragment
                if (target.element == 0) {
                    target.element = target2.binding!!.imageView2.height / 3
                }
                logDebug("viewRecycler $p2")
                // The fade distance above was read through binding!!, so a null binding throws
                // there. This null-safe block only guards the alpha updates.
                target2.binding?.let {
                    it.imageView2.alpha =
                        max(0f, (p2 + target.element).toFloat() / target.element.toFloat())
                    it.dividerView.alpha = 1 - it.imageView2.alpha
                    it.imageView1.alpha = it.imageView2.alpha
                    // Views whose alpha reaches 0 are also made invisible, and they reappear once
                    // alpha rises above 0.
                    it.imageView1.isVisible = it.imageView1.alpha > 0f
                    it.frameLayout.alpha = it.imageView2.alpha
                    it.frameLayout.isVisible = it.frameLayout.alpha > 0f
                }
            }

            else -> {
                p1 as Unit
                p2 as CoroutineContext.Element
                val target = state as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                val target2 = host as Array<CoroutineContext>
                // Post-increment: the element goes into the slot the counter held, and the counter
                // then points to the next one. More calls than the array has slots throw
                // ArrayIndexOutOfBoundsException.
                val index = target.element
                target.element = index + 1
                target2[index] = p2
            }
        }
    }
}
