/*
 * Builds a transparent camera surface for the heart rate screen, starts the frame analyzer on it,
 * arms a ten second timeout and reports the start events. Any exception during setup closes the
 * activity.
 */
package com.health.sleeptracker.ui.rate

import android.graphics.PixelFormat
import android.view.SurfaceView
import android.widget.FrameLayout

import com.health.sleeptracker.track.EventReport

class InitCameraRunnable(
    private val container: FrameLayout,
    private val activity: HeartRateActivity
) : Runnable {

    override fun run() {
        try {
            activity.binding.frameLayout.removeAllViews()
            val surfaceView = SurfaceView(activity).apply {
                setZOrderMediaOverlay(true)
                holder.setFormat(PixelFormat.TRANSPARENT)
            }
            activity.binding.frameLayout.addView(surfaceView)

            activity.outputAnalyzer.setRunning(true, surfaceView)
            activity.binding.root.removeCallbacks(activity.timeoutRunnable)
            // Removing the pending timeout first leaves only one scheduled if setup runs again.
            activity.binding.root.postDelayed(activity.timeoutRunnable, 10 * 1000L)

            // The tag marks the timeout as armed, so a later press does not arm it a second time.
            activity.binding.tvAuthor.tag = true
            EventReport.reportEventToAll("HR_Start_Measurement")
            EventReport.reportEventToAll("HR_Measurementing_Show")

        } catch (e: Exception) {
            activity.finish()
        }
    }
}
