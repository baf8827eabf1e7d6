/*
 * One Function1 class serves MusicMainActivity both as a debounced click listener and as an
 * event-bus observer, with each instance fixed to a single type at construction.
 */
package com.health.sleeptracker.ui.sleep.music.activity

import android.view.View
import com.health.sleeptracker.event.MusicPlayControlState
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.event.SleepEvent

// type：0 点击动画入口，1 播放状态变化，2 睡眠事件，其余为睡眠结束事件
class MusicMainCallback(
    private val activity: MusicMainActivity,
    private val type: Int
): Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Each branch casts p1 to the payload its type expects, so pairing a type with the wrong
        // payload throws ClassCastException.
        when (type) {
            0 -> {
                val it = p1 as View
                // Forwarding to the text view's click keeps the animation and text entries on one
                // action.
                activity.mViewBind.textView.performClick()
            }

            1 -> {
                val it = p1 as MusicPlayControlState
                activity.updateAdVisibility()
            }

            2 -> {
                val it = p1 as SleepEvent
                activity.updateAdVisibility()
            }

            else -> {
                val it = p1 as SleepEndOver30MinuteEvent
                // 睡眠结束，finish
                activity.finish()
            }
        }
    }
}
