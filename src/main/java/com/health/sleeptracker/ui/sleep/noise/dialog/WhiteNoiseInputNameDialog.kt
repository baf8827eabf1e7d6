/*
 * Lets the user name the playing white-noise mix and save it to My music. When the dialog opens it
 * fills in the name of the mix already saved, if there is one. submitName loads all noise data on
 * the IO dispatcher, then saveCollect runs on the main thread. It builds the collect from the
 * playing noises, stores the list, sends an update event and dismisses. OnConfirmListener gets
 * onConfirm after a save and onDismiss whenever the dialog closes.
 */
package com.health.sleeptracker.ui.sleep.noise.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogInputNoiseNameBinding
import com.health.sleeptracker.event.UpdateMyMusicCollect
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WhiteNoiseInputNameDialog : BaseBottomDialogFragment() {
    lateinit var binding: DialogInputNoiseNameBinding

    /**
     * A plain field set by the caller before show; a fragment the system rebuilds starts with it
     * null.
     */
    var confirmListener: OnConfirmListener? = null

    override fun isSleepTagDialog() = true

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogInputNoiseNameBinding.inflate(inflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.apply {
            val findCurrentCollect = MyMusicRepository.findCurrentCollect(true)
            findCurrentCollect?.run {
                // Prefills the field only when a saved collect exists; otherwise it stays empty.
                noiseNameInput.setText(name)
            }
            primaryText.setDebouncedClickListener {
                dismissAllowingStateLoss()
            }

            // The name is trimmed; an empty one is refused with a toast (NoiseNameSubmitAction).
            secondaryText.setDebouncedClickListener {
                NoiseNameSubmitAction(this, this@WhiteNoiseInputNameDialog).invoke(it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Also runs after a successful save, since saveCollect calls onConfirm and then dismiss.
        confirmListener?.onDismiss()
        super.onDismiss(dialog)
    }

    /** Saves the playing mix under [name] (off the main thread, bound to this dialog). */
    fun submitName(name: String) {
        // lifecycleScope cancels the work if the dialog is destroyed first, so nothing is saved in
        // that case.
        lifecycleScope.launch(Dispatchers.IO) { submitCollect(name) }
    }

    private suspend fun submitCollect(name: String) {
        val allNoises = MyMusicRepository.getAllNoiseData(null)
        withContext(Dispatchers.Main) {
            saveCollect(name, allNoises)
        }
    }

    private fun saveCollect(name: String, allNoises: List<NoiseData>) {
        val list = mutableListOf<NoiseData>()
        val ids = mutableListOf<Int>()
        // Ids follow the order of playingEntities. A playing noise with no match in allNoises is
        // left out, and a repeated id in allNoises is added twice.
        MultiplePlayersManager.playingEntities.forEach { play ->
            allNoises.forEach {
                if (play.id == it.id) {
                    list.add(it)
                    ids.add(it.id)
                }
            }
        }
        // More than 7 matched noises shows a toast and returns without saving or dismissing; for
        // example, 8 matches leave the dialog open.
        if (list.size > 7) {
            ToastUtils.showShort(R.string.noise_max_tip)
            return
        }
        // The same timestamp goes into the collect and, on a first save in repeat mode, into
        // whiteNoiseTimeout.
        val captureTimeStamp = System.currentTimeMillis()
        val collect = MyMusicRepository.MyMusicCollect(0, name, ids, captureTimeStamp, 0, null, null)
        val currentList = MyMusicRepository.getMyMusicCollectList().toMutableList()
        if (MultiplePlayersManager.isRepeat) {
            // In repeat mode, once whiteNoiseTimeout is set, the save updates the entry whose
            // uniqueKey equals startTime in place. If no entry matches, nothing is added, but the
            // list is still stored and the save is confirmed.
            if (MultiplePlayersManager.whiteNoiseTimeout != -1L) {
                currentList.firstOrNull {
                    it.uniqueKey == MultiplePlayersManager.startTime
                }?.let {
                    it.list = collect.list
                    it.name = collect.name
                }
            } else {
                // New collects go to the front, so the newest one comes first.
                currentList.add(0, collect)
                MultiplePlayersManager.whiteNoiseTimeout = captureTimeStamp
            }
        } else {
            currentList.add(0, collect)
        }
        // Stores the whole list under one key and replaces what was stored before.
        MMKVUtils.commitObject(currentList, "KEY_Repository_MyMusic_Collect", true)
        // A null value makes WhiteNoiseDialog call clearInputText with -1L.
        MultiplePlayersManager.timerStateLiveData.postValue(null)
        val event = UpdateMyMusicCollect()
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
            .postEvent(event, UpdateMyMusicCollect::class.java.name)
        confirmListener?.onConfirm()
        dismiss()
    }

    interface OnConfirmListener {
        fun onConfirm()
        fun onDismiss()
    }
}
