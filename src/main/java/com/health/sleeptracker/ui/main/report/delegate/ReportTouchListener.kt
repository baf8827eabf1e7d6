/*
 * Implements one touch listener whose behavior depends on an integer kind. The untyped target is
 * cast to the type that kind expects, and a mismatched pair throws ClassCastException.
 */
package com.health.sleeptracker.ui.main.report.delegate

import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.vungle.ads.internal.ui.view.MRAIDAdWidget
import kotlin.jvm.internal.Ref

// Shared touch listener; [kind] selects how [target] handles the event.
class ReportTouchListener(@JvmField val target: Any, @JvmField val kind: Int) :
  View.OnTouchListener {
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    when (this.kind) {
      0 -> {
        val nestedScrollView = this.target as NestedScrollView
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // well.
        nestedScrollView.onTouchEvent(event)
        return false
      }

      1 -> {
        if (event.action == MotionEvent.ACTION_DOWN) {
          val booleanRef: Ref.BooleanRef = this.target as Ref.BooleanRef
          // Only ACTION_DOWN sets the flag, and nothing here resets it.
          booleanRef.element = true
        }
        return false
      }

      else -> {
        // Any kind other than 0 or 1 uses the widget's own handler result as the return value.
        return MRAIDAdWidget.a(this.target as MRAIDAdWidget, view, event)
      }
    }
  }
}
