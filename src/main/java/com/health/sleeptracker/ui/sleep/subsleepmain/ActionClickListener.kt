/*
 * Builds a zero-argument callback whose result depends on kind, casting target to the type that
 * branch needs. The kind 0 branch delegates to SubSleepMainActivity.returnToTheme and returns its
 * Unit result. The other branch sets up the fragment's RvAdapter and returns that adapter.
 */
package com.health.sleeptracker.ui.sleep.subsleepmain

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.ui.main.home.ScrollAlphaAction
import kotlin.jvm.internal.Ref

// kind 0 returns to the theme screen; any other kind builds the fragment's list adapter
class ActionClickListener(val target: Any?, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // The cast throws ClassCastException when target is not a SubSleepMainActivity.
            0 -> SubSleepMainActivity.returnToTheme(target as SubSleepMainActivity)
            else -> {
                val that = target as SubSleepMainFragment
                val adapter = that.RvAdapter();
                that.binding?.recyclerView?.adapter = adapter;

                // Adds a blank full-width view 60dp tall as a footer, giving empty space below the
                // last list item.
                adapter.addFooterView(View(that.requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        SizeUtils.dp2px(60f)
                    )
                }, -1, 1)

                // A mutable int holder owned only by this ScrollAlphaAction, so the action can
                // keep a value across scroll events.
                val scrollAlpha = Ref.IntRef();
                // With a null binding the scroll action is never bound, and the adapter assignment
                // above also does nothing.
                that.binding?.let {
                    adapter.bindRecyclerView(
                        it.recyclerView,
                        ScrollAlphaAction(scrollAlpha, that, 2)
                    )
                }

                adapter.setOnItemClickListener(CallbackRouter(adapter, that, 17))
                adapter
            }
        }
    }

}
