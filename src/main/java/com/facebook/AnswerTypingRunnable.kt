/*
 * A Runnable whose run() switches on kind. Only kind 11 is handled, and any other value throws
 * IllegalArgumentException. For kind 11, target must be an AnswerActivity and value a String, or
 * the casts throw. The typing view is found by a depth-first search of visible views under the
 * content root, falling back to the view whose id is named "typingText", and then it receives the
 * answer in the way its type supports.
 */
package com.facebook

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.health.sleeptracker.business.answer.ui.AnswerActivity
import com.health.sleeptracker.ui.widget.TypingAnimTextView
import com.health.sleeptracker.ui.widget.TypingOccSpaceAnimTextView

/**
 * App runnables the shrinker merged into one class under this name; [kind] picks the action:
 * - 11: once the answer page has faded in, types [value] (the answer) into its typing text.
 */
class AnswerTypingRunnable(private val target: Any, private val value: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            11 -> {
                val activity = target as AnswerActivity
                // The runnable runs after a delay, so the activity may already be closing; it then
                // returns without touching any views.
                if (activity.isFinishing || activity.isDestroyed) return
                val answer = value as String
                val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
                // getIdentifier gives 0 when the package has no id of that name, so the fallback
                // lookup below is skipped.
                val named = root.resources.getIdentifier("typingText", "id", activity.packageName)
                val found = findTypingView(root)
                    ?: if (named != 0) root.findViewById<View>(named) else null
                // A view of any other type, or no view at all, is left as it is.
                when (val view = found) {
                    is TypingAnimTextView -> view.animateText(answer, false, false) {}
                    is TypingOccSpaceAnimTextView -> view.animateText(answer, 50L, null)
                    is TextView -> view.text = answer
                }
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }

    /** The first visible typing view under [root]. */
    private fun findTypingView(root: View): View? {
        // A typing view counts only when it is visible itself.
        if (root.visibility == View.VISIBLE &&
            (root is TypingAnimTextView || root is TypingOccSpaceAnimTextView)
        ) return root
        // Hidden groups are not searched, so a typing view under an invisible parent is reached
        // only through the id fallback.
        if (root is ViewGroup && root.visibility == View.VISIBLE) {
            for (i in 0 until root.childCount) {
                // Depth-first in child order: the first visible match wins.
                findTypingView(root.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
