/*
 * Shows a bottom sheet for the white-noise mix that MultiplePlayersManager is playing. It has a
 * list with a volume bar and a delete button for each noise, a play/pause toggle, and buttons to
 * close, to open the white-noise music page, or to save the mix to My music. The countdown,
 * loading-state and removed-noise LiveData all post to updateLiveData, whose single observer
 * reloads the list from playingEntities. Timer-state changes may clear the timer text. Saving goes
 * through WhiteNoiseInputNameDialog, which recolors the collect icon on confirm, and cancelling
 * the sheet may show an interstitial ad.
 */
package com.health.sleeptracker.ui.sleep.noise.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogWhiteNoiseBinding
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.player.multiple.MultipleMediaPlayersHelper
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import kotlin.math.min

class WhiteNoiseDialog(private val dismissCallback: (() -> Unit)? = null) : BaseBottomDialogFragment() {
    /**
     * Carries no data: each set or post only signals that the list should be rebuilt, and several
     * posts before the main thread runs can merge into one refresh.
     */
    private val updateLiveData = MutableLiveData<Any?>()

    /** The noise picked in the list; null once the last noise has been removed. */
    val currentNoise = MutableLiveData<NoisePlayEntity?>()
    private lateinit var binding: DialogWhiteNoiseBinding
    val mViewBind: DialogWhiteNoiseBinding get() = binding

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogWhiteNoiseBinding.inflate(inflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.apply {
            // The starting icon comes from the manager's state at the moment the sheet is built.
            if (MultiplePlayersManager.isPlaying()) {
                fourthImage.setImageResource(R.drawable.icon_pause_sleep)
            } else {
                fourthImage.setImageResource(R.drawable.icon_play_sleep)
            }

            val adapter = RvAdapter()
            adapter.setList(MultiplePlayersManager.playingEntities)
            recyclerView.adapter = adapter

            secondImage.setDebouncedClickListener {
                dismissAllowingStateLoss()
                MusicMainActivity.start(requireContext(), MusicPageLocation(MusicMainCategory.WHITE_NOISE, "WhiteNoiseDialog"))
            }

            // Passing -1L means only a stored timer type of "CANCEL" clears the text when the
            // sheet opens.
            clearInputText(-1L)

            firstImage.setDebouncedClickListener {
                dismissAllowingStateLoss()
            }

            fourthImage.setDebouncedClickListener {
                // While playing, the tap releases the players; otherwise it calls resetAll.
                if (MultiplePlayersManager.isPlaying()) MultiplePlayersManager.release() else MultiplePlayersManager.resetAll()
            }

            firstLayout.setDebouncedClickListener {
                WhiteNoiseDialogAction(this@WhiteNoiseDialog, 8).invoke(it)
            }
            updateCollectIcon()
            secondLayout.setDebouncedClickListener {
                // A null result means the current mix is not saved yet, so the name dialog opens
                // and the icon is recolored only after a confirmed save.
                val collect = MyMusicRepository.findCurrentCollect(true)
                if (collect == null) {
                    WhiteNoiseInputNameDialog().apply {
                        confirmListener = object : WhiteNoiseInputNameDialog.OnConfirmListener {
                            override fun onConfirm() {
                                updateCollectIcon()
                            }

                            override fun onDismiss() {
                            }
                        }
                    }.show(parentFragmentManager, "")
                } else {
                    // Already saved: the tap takes the mix out of My music again.
                    WhiteNoiseDialogAction(this@WhiteNoiseDialog, 7).invoke(it)
                }
            }

            // Each countdown value runs WhiteNoiseDialogAction with code 9 and also asks for a
            // list refresh.
            MultiplePlayersManager.countdownLiveData.observe(this@WhiteNoiseDialog) {
                WhiteNoiseDialogAction(this@WhiteNoiseDialog, 9).invoke(it)
                updateLiveData.postValue(null)
            }
            MultiplePlayersManager.loadingState.observe(this@WhiteNoiseDialog) {
                updateLiveData.postValue(null)
            }
            MultiplePlayersManager.noiseRemoved.observe(this@WhiteNoiseDialog) {
                updateLiveData.postValue(null)
            }
            MultiplePlayersManager.timerStateLiveData.observe(this@WhiteNoiseDialog) {
                // Any value that is not a Long becomes -1L, including the null that
                // WhiteNoiseInputNameDialog posts after a save, so then only the CANCEL timer type
                // clears the text.
                clearInputText(it as? Long ?: -1L)
            }
            updateLiveData.observe(this@WhiteNoiseDialog) {
                updateNoiseList()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only on cancel (back press or outside tap), not when a button calls
        // dismissAllowingStateLoss.
        showBackAdIfNeeded()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismiss, before the base class handles it.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * The ad is skipped when this mix's composite placement name has already been recorded. For
     * example, playing Rain then Fan gives "WhiteNoiseBackRainFan", while Fan then Rain gives a
     * different name. The ad itself is requested with the plain "WhiteNoiseBack" placement, and
     * the composite name is only recorded once the ad is shown.
     */
    fun showBackAdIfNeeded() {
        var key = ""
        MultiplePlayersManager.playingEntities.forEach {
            key += it.name
        }
        val placementName = "WhiteNoiseBack" + key
        if (AdControl.cachedPlacements.indexOf(placementName) != -1) {
            return
        }
        AdControl.showInter(requireActivity() as AppCompatActivity, "WhiteNoiseBack", object : SimpleAdShowCallBack() {
            override fun onShown(p: Platform, placement: String, revenue: Double, isCache: Boolean, type: ADType) {
                AdControl.cachedPlacements.add(placementName)
            }
        })
    }

    fun clearInputText(timerInfo: Long) {
        val isPremium = CacheControl.fcmToken
        // Text is cleared when the stored timer type is "CANCEL" or the timer value is exactly 0;
        // any other value leaves it unchanged.
        if (CacheControl.noiseTimerType == "CANCEL" || timerInfo == 0L) {
            binding.textView.text = ""
        }
    }

    /**
     * Does nothing if the adapter is not an RvAdapter.
     */
    private fun updateNoiseList() {
        (binding.recyclerView.adapter as? RvAdapter)?.setList(MultiplePlayersManager.playingEntities)
    }

    fun updateCollectIcon() {
        binding.apply {
            val collect = MyMusicRepository.findCurrentCollect(true)
            if (collect != null) {
                // The icon is white when the current mix is saved and gray otherwise; this runs at
                // setup and after each confirmed save.
                thirdImage.setColorFilter(getColor(R.color.color_white))
            } else {
                thirdImage.setColorFilter(getColor(R.color.color_FF949BAC))
            }
        }
    }

    /**
     * Declared inner so that rows can signal updateLiveData after a delete.
     */
    inner class RvAdapter : BaseQuickAdapter<NoisePlayEntity, BaseViewHolder>(R.layout.item_noise_settings, null) {

        override fun convert(holder: BaseViewHolder, item: NoisePlayEntity) {
            val target = NoiseRepository.getAllCache(NoiseCategory.ALL.id).loadCacheList().firstOrNull {
                it.id == item.id
            }
            holder.setText(R.id.tvNoiseName, item.getNameWithLanguage())
            // The volume comes from the manager's entity with the same id and falls back to 0.5,
            // which puts the bar at 50.
            val volume = MultiplePlayersManager.playingEntities.firstOrNull {
                it.id == item.id
            }?.volume ?: 0.5f
            val seekBar = holder.getView<AppCompatSeekBar>(R.id.seekBar)
            // Capped for the 0–100 bar: a volume of 1.3 gives 130, which is clamped to 100.
            seekBar.progress = min(100f, volume * 100).toInt()
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Volume is applied only when the drag ends, not on every step: progress 40
                    // gives 0.4, and min keeps the value at or below 1.
                    val progress = min(1f, seekBar.progress / 100f)
                    item.volume = progress
                    val pathOrUrl = item.getPathOrUrl()
                    val newVolume = item.volume
                    // Apply the volume to every player bound to this noise's source
                    for ((key, player) in MultipleMediaPlayersHelper.players) {
                        // Players are keyed by path or URL, so the match uses the item's source
                        // rather than its id.
                        if (key == pathOrUrl) {
                            player.mediaPlayer.setVolume(newVolume, newVolume)
                        }
                    }
                }
            })
            holder.getView<View>(R.id.btnDeleteNoise).setDebouncedClickListener {
                MultiplePlayersManager.removeWhiteNoise(item.id)
                // Set directly rather than posted because the click runs on the main thread, so
                // the list refreshes right away.
                updateLiveData.value = null
            }
        }
    }
}
