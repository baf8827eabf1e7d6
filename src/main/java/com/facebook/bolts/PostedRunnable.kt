package com.facebook.bolts

import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.report.view.SleepStagesAssemblyView

/**
 * App runnables the shrinker merged into one class under this name; [kind] picks the action on
 * [target]:
 * - 7: a fragment's first-resume load ([BaseFragment.initData]), posted 300 ms after its view's
 *   first resume;
 * - 18: the sleep-stage chart's grow-in animation, posted once the report page has data.
 */
class PostedRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                val fragment = target as BaseFragment<*>
                // The view may be gone by the time the post runs.
                if (fragment.view != null) fragment.initData()
            }
            18 -> (target as SleepStagesAssemblyView).setBarAnimation()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
