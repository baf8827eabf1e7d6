/*
 * Runs action only when intervalMillis have passed since the last accepted click, whose time is
 * kept in a LongRef that listeners may share.
 */
package view.debounce

import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    val lastClickTime: Ref.LongRef,
    val intervalMillis: Long,
    val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            // 只有当时间间隔足够长，才执行实际的点击逻辑
            if (lastClickTime.element == 0L ||  currentTime - lastClickTime.element  <= 0 || (currentTime - lastClickTime.element) >= intervalMillis) {
                lastClickTime.element = currentTime
                action(v!!)
        }
    }
}
