/*
 * A FrameLayout that inflates a waveform seek bar, colors it from theme attributes and links it to
 * a PlayStatusListener. Seek bar callbacks for loading and saving waveforms and for user seeks are
 * passed to the listener. Playback progress flows the other way: setProgress scales an integer
 * against maxProgress into a fraction for the bar. setUp either marks the bar for pending
 * generation or builds volume data off the main thread and then requests layout. Until
 * setPlayListener is called, waveform loads return null and the other callbacks do nothing.
 */
package com.health.sleeptracker.ui.main.report.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutPlayVoiceButtonBinding
import com.health.sleeptracker.dp.table.SleepSoundVolumeEntity
import com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmOverloads

class PlayVoiceButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutPlayVoiceButtonBinding =
        LayoutPlayVoiceButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: PlayStatusListener? = null


    /**
     * Setting a new maximum re-applies the current progress so the bar keeps the same integer
     * position, e.g. progress 50 moves from 0.5 to 0.25 when the max changes from 100 to 200.
     */
    var maxProgress = 100
        set(value) {
            field = value
            setProgress(currentPlayProgress)
        }

    /**
     * Integer position on the maxProgress scale, written both by setProgress and by user drags.
     */
    var currentPlayProgress = 0

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PlayVoiceButton, defStyleAttr, 0)
        // Attribute index 1 holds the progress color, index 0 the background color
        val progressColor = array.getColor(1, Color.RED)
        val progressBgColor = array.getColor(0, Color.RED)
        array.recycle()
        binding.waveformSeekBar.setWaveProgressColor(progressColor)
        binding.waveformSeekBar.setWaveBackgroundColor(progressBgColor)
        // Thumb image resource
        val thumb: Bitmap = BitmapFactory.decodeResource(context.resources, 2131820600)
        binding.waveformSeekBar.setThumbBitmap(thumb)
        binding.waveformSeekBar.setThumbBitmapTracking(thumb)
        binding.waveformSeekBar.setCallback(object : WaveformSeekBar.Callback {
            override fun loadWaveform(path: String?): WaveformSeekBar.Waveform? {
                return listener?.loadWaveform(path)
            }
            override fun saveWaveform(waveform: WaveformSeekBar.Waveform, path: String) {
                listener?.onWaveformChanged(waveform, path)
            }

            // Only user drags are converted back to an integer here, truncated by toInt: a
            // fraction of 0.3 with max 100 stores 30.
            override fun onProgressChanged(progress: Float, fromUser: Boolean) {
                if (fromUser) {
                    currentPlayProgress = (maxProgress * progress).toInt()
                    listener?.onSeekProgress(progress)
                }
            }
        })
    }

    /**
     * When immediate is set, only the pending flag is raised and a redraw is requested; otherwise
     * setVolumeData runs on Dispatchers.Default and requestLayout follows on the scope's own
     * dispatcher once it returns.
     */
    fun setUp(scope: LifecycleCoroutineScope, list: List<SleepSoundVolumeEntity>, path: String, immediate: Boolean, samplesPerSecond: Int) {
        scope.launch {
            if (immediate) {
                binding.waveformSeekBar.pendingGeneration = true
                binding.waveformSeekBar.invalidate()
            } else {
                System.currentTimeMillis()
                withContext(Dispatchers.Default) {
                    binding.waveformSeekBar.setVolumeData(samplesPerSecond, path, list)
                }
                binding.waveformSeekBar.requestLayout()
            }
        }
    }

    val audioTotalTimeMill: Int
        get() = 0


    /**
     * The width left for drawing the wave after subtracting horizontal padding; measuredWidth
     * stays 0 until the bar has been measured.
     */
    fun getWaveWidth(): Int {
        binding.waveformSeekBar.apply {
            return this.measuredWidth - this.paddingLeft - this.paddingRight
        }
    }


    fun getWaveform(): WaveformSeekBar.Waveform? {
        return binding.waveformSeekBar.getWaveform()
    }


    fun setProgress(progress: Int) {
        // During a drag, outside playback updates are dropped so the thumb stays under the finger
        // and currentPlayProgress keeps the dragged value.
        if (binding.waveformSeekBar.tracking) {
            return
        }
        currentPlayProgress = progress
        // Float division gives the bar a fraction, e.g. 25 of 100 gives 0.25.
        binding.waveformSeekBar.setProgressInPercentage(progress.toFloat() / maxProgress)
    }

    fun setProgressBgColor(color: Int) {
        binding.waveformSeekBar.setWaveBackgroundColor(color)
    }

    fun setProgressColor(color: Int) {
        binding.waveformSeekBar.setWaveProgressColor(color)
    }

    fun setWaveform(waveform: WaveformSeekBar.Waveform) {
        binding.waveformSeekBar.setWaveform(waveform)
    }

    /**
     * Passing null detaches the listener, and the seek bar callbacks then have no effect.
     */
    fun setPlayListener(listener: PlayStatusListener?) {
        this.listener = listener
    }

    interface PlayStatusListener {
        fun loadWaveform(path: String?): WaveformSeekBar.Waveform?

        fun onSeekProgress(progress: Float)
        fun onWaveformChanged(waveform: WaveformSeekBar.Waveform, path: String)
    }
}
