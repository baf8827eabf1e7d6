/*
 * Builds a bottom sheet showing a text formatted with a fixed number, the caller's count, a status
 * row for Success or Fail, and, when a track is given, a row with its name and cover. Tapping that
 * row runs loadAndPlay in the fragment's lifecycleScope. That method finds the track's category
 * and loads that category's list, then, on the main dispatcher, either starts the player with the
 * list or opens the music page, and it dismisses the sheet either way. onCreateDialog turns off
 * the cancel paths and maps the back key to dismiss().
 */
package com.health.sleeptracker.business.plan.ui.task

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogTaskMusicBinding
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.kunminx.player.PlayingInfoManager
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom sheet showing the task count, a status row for Success or Fail, and a playable track row
 * when music is non-null. It closes only through dismiss(). One the system makes again (a turn of
 * the phone) has lost its caller's count, status and music, so it closes.
 */
class TaskMusicDialog(val count: Int = 0, val status: TaskStatus = TaskStatus.None, val music: MusicData? = null) : BaseBottomDialogFragment() {
    private var binding: DialogTaskMusicBinding? = null
    private val dismissCallback: (() -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogTaskMusicBinding.inflate(inflater, container, false)
        return binding!!.rootLayout
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // A recreated instance comes from the generated no-argument constructor, so music would be
        // null and status None; closing before setup keeps that sheet from showing.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        binding?.apply {
            firstImage.setDebouncedClickListener {
                dismiss()
            }

            // With null music a tap does nothing; otherwise the coroutine is tied to
            // lifecycleScope and is cancelled if the fragment is destroyed before loadAndPlay
            // ends.
            innerLayout.setDebouncedClickListener {
                music?.let {
                    lifecycleScope.launch {
                        loadAndPlay(it)
                    }
                }
            }

            val context = this@TaskMusicDialog.resources
            secondBoldText.text = context.getString(2130773613, 5.toString())
            thirdBoldText.text = count.toString()

            // Status only drives musicGroup; the track row is decided separately below, so Success
            // with null music shows the status row but no track.
            when (status) {
                TaskStatus.Success -> {
                    musicGroup.visibility = View.VISIBLE
                    thinText.text = context.getString(R.string.task_finish)
                    secondImage.setImageResource(R.drawable.task_finish_32)
                }

                TaskStatus.Fail -> {
                    musicGroup.visibility = View.VISIBLE
                    thinText.text = context.getString(R.string.task_go_process)
                    secondImage.setImageResource(R.drawable.task_go_to_image)
                }

                else -> {
                    musicGroup.visibility = View.GONE
                }
            }

            if (music != null) {
                innerLayout.visibility = View.VISIBLE
                firstBoldText.text = music.name
                Glide.with(requireContext()).load(music.iconUrl).into(coverImage)
            } else {
                innerLayout.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        BottomSheetBehavior.from(requireView().parent as ViewGroup).isHideable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.isHideable = false
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    // Plays the music directly when its category list is loaded and it is unlocked, otherwise opens the music page.
    suspend fun loadAndPlay(music: MusicData) {
        var category: MusicCategory? = null
        // Linear search by id; if no entry matches music.categoryId, category stays null, and that
        // null goes on to getList3, buildAlbum and MusicPageLocation.
        for (enum: MusicCategory? in MusicCategory.entries) {
            val id = enum!!.id
            if (id == music.categoryId) {
                category = enum
                break
            }
        }
        val list = MusicRepository.getList3(category as MusicCategory?)
        withContext(Dispatchers.Main) {
            this@TaskMusicDialog.activity?.let {
                // return@let leaves only the let block, so dismiss() below still runs when the
                // activity is missing or finishing.
                if (it.isFinishing || it.isDestroyed) return@let

                // Example: a null or empty list opens the music page even for an unlocked track;
                // only a non-empty list with lock() equal to SKIP reaches the player.
                if (list.isNullOrEmpty() || music.lock() != LockType.SKIP) {
                    MusicMainActivity.start(it, MusicPageLocation(MusicMainCategory.AIDS_MUSIC, "MediaPush", category))
                } else {
                    // position is the track's index in the loaded list, found by equals; repeat
                    // mode comes from the cached play-mode name, and the track is marked played
                    // before the player page opens.
                    val position = list.indexOf<MusicData?>(music)
                    MusicPlayerManager.setRepeatMode(PlayingInfoManager.RepeatMode.valueOf(CacheControl.musicPlayMode))
                    MusicPlayerManager.currentMusicId = music.id
                    MusicPlayerManager.playAlbum(MusicPlayerManager.buildAlbum(category, category?.title, list), position)
                    MusicRepository.markPlayed(music.id)
                    MusicPlayerActivity.start(it, OpenFrom.MediaPush)
                }
            }
            // Runs on the main dispatcher after either branch, so every call that gets this far
            // closes the sheet.
            dismiss()
        }
    }
}
