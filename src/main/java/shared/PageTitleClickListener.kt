package shared

import android.view.View
import androidx.viewbinding.ViewBinding
import listener.TabTitleClickListener

/**
 * Click on a page title of the music main screen's tab bar: shows page [index] of the pager in
 * [binding]. [host] and [kind] only tell the call sites apart.
 */
class PageTitleClickListener(
    private val binding: ViewBinding,
    private val index: Int,
    private val host: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        TabTitleClickListener.selectPage(binding.root, index)
    }
}
