package listener

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.click.ViewClickHandler

/**
 * Click on a tab title of a magic-indicator tab bar: the tab branch [kind] of [ViewClickHandler]
 * (3: the health hub, [host] its HealthFragment), which shows page [index] of the pager in
 * [binding] and reports the tab's click event.
 */
class TabTitleClickListener(
    private val binding: ViewBinding,
    private val index: Int,
    private val host: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewClickHandler(binding, index, host!!, kind).onClick(v)
    }

    companion object {
        /** Moves the first pager under [root] to [index]; true when one was found. */
        @JvmStatic
        fun selectPage(root: View, index: Int): Boolean {
            when (root) {
                is ViewPager2 -> {
                    root.currentItem = index
                    return true
                }
                is ViewPager -> {
                    root.currentItem = index
                    return true
                }
                is ViewGroup -> {
                    for (i in 0 until root.childCount) {
                        if (selectPage(root.getChildAt(i), index)) return true
                    }
                }
            }
            return false
        }
    }
}
