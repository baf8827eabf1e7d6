/*
 * Shows a fixed preview screen. The title is a formatted string with "27" inserted and ">"
 * appended, and the icon is an APNG drawable read from the asset guide/snoring.png. The play
 * button gets a waveform taken from RecordAdapterSetImpl.waveformMap, if one is still held there.
 * A debounced tap on footerView runs FuncActionHandler with this fragment and 11. All of this
 * happens once in initView, and the binding is cleared in onDestroyView.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.FragmentFuncSleepMonitorBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar
import com.health.sleeptracker.ui.record.delegate.RecordAdapterSetImpl
import com.ui.basers.setDebouncedClickListener
import java.lang.ref.WeakReference

class FuncSleepMonitorFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    companion object {
        fun newInstance(callback: () -> Unit): FuncSleepMonitorFragment {
            val fragment = FuncSleepMonitorFragment()
            fragment.callback = callback
            return fragment
        }
    }
    /**
     * Key into RecordAdapterSetImpl.waveformMap. The entry is read as a WeakReference whose
     * referent is cast to WaveformSeekBar.Waveform.
     */
    private val waveformKey = "tempVoice"

    var callback: (() -> Unit)? = null
    private var binding: FragmentFuncSleepMonitorBinding?=null
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val root=FragmentFuncSleepMonitorBinding.inflate(inflater,container,false)
        binding=root
        return root.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            footerView.setDebouncedClickListener(
                action = FuncActionHandler(this@FuncSleepMonitorFragment,11)
            )
        }
        // If the map has no entry for the key, the entry is not a WeakReference, or its referent
        // has been collected, the play button is left without a waveform.
        binding?.let {c->
            c.titleText.text=requireActivity().getString(R.string.func_sleep_detail_text,"27")+">"

            // The APNG is read from the app assets through the activity context, not from
            // resources.
            val assetLoader = AssetStreamLoader(requireActivity(), "guide/snoring.png")
            val apngDrawable = APNGDrawable(assetLoader)
            c.iconImage.setImageDrawable(apngDrawable)
            apngDrawable.setAutoPlay(false)
            apngDrawable.start()
            (RecordAdapterSetImpl.waveformMap[waveformKey] as? WeakReference<*>)?.get()?.let { waveform ->
                c.playVoiceButton.setWaveform(waveform as WaveformSeekBar.Waveform)
            }

        }

    }
}
