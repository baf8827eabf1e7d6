/*
 * Shows the player's current playlist in a bottom sheet, with a sleep-timer header row above the
 * tracks. setupViews fills an RvAdapter from MusicPlayerManager.getPlaylist(), sets up the header
 * through updateHeader using the cached timer type, and starts two coroutines on the fragment's
 * lifecycle that redraw the list when the player's track or playlist changes. RvAdapter.convert
 * reads the player state for each row, so every redraw works out again which row shows the playing
 * animation and which lock icon each track gets. A VIP change event also redraws the list, and
 * dismissal is passed on to dismissListener.
 */
package com.health.sleeptracker.ui.sleep.music.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogMusicPlaylistBinding
import com.health.sleeptracker.databinding.ItemMusicPlaylistDialogHeaderBinding
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.ChapterEntity
import com.health.sleeptracker.network.entity.resp.MeditationBarEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.pay.DialogActionCallback
import com.health.sleeptracker.player.MusicAlbumItem
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.kunminx.player.bean.dto.PlayingMusic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicPlaylistBottomDialog : BaseBottomDialogFragment() {

    /**
     * Set in createContentView and null before that; setupViews skips the list, header and flow
     * setup while it is null.
     */
    var binding: DialogMusicPlaylistBinding? = null
    /**
     * Notified from onDismiss before the base class handles the dismissal.
     */
    var dismissListener: OnClickListener? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogMusicPlaylistBinding.inflate(inflater)
        return binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            val lm = LinearLayoutManager(context)
            val playlistView = binding.playlistView
            playlistView.layoutManager = lm

            val adapter = RvAdapter()
            // Row clicks go to PlaylistItemClickListener, which is given both the adapter and this
            // fragment.
            adapter.setOnItemClickListener(PlaylistItemClickListener(adapter, this))
            playlistView.adapter = adapter
            // The playlist is read once here; later player events only call notifyDataSetChanged
            // on this same list and never fetch it again.
            adapter.setList(MusicPlayerManager.getPlaylist())

            val headerBinding = ItemMusicPlaylistDialogHeaderBinding.inflate(layoutInflater)
            headerBinding.icon.imageTintList = ColorStateList.valueOf(Color.BLUE)
            headerBinding.title.setOnClickListener(MusicPlaylistHeaderClickListener(this, headerBinding))
            // CacheControl.musicTimerType is read as an enum constant name, so a value that names
            // no constant makes valueOf throw IllegalArgumentException.
            updateHeader(headerBinding, MusicTimerType.valueOf(CacheControl.musicTimerType))
            adapter.addHeaderView(headerBinding.root, -1, 1)

            // Kept across progressFlow emissions so the collector can tell when a different track
            // has started.
            var lastPlayId: String? = null
            lifecycleScope.launch {
                launch {
                    val music = MusicPlayerManager.playerController
                    music.progressFlow.collect {
                        val model = it as PlayingMusic
                        // Progress emits over and over during playback, so a redraw happens only
                        // on the first tick of a new musicId while playing; while paused,
                        // lastPlayId stays as it was and nothing is redrawn.
                        if (lastPlayId != model.musicId && MusicPlayerManager.playerController.isPlaying()) {
                            lastPlayId = model.musicId
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                launch {
                    val music = MusicPlayerManager.playerController
                    // Every changeFlow emission redraws all rows, with no check for what changed.
                    music.changeFlow.collect {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Refresh the lock icons whenever the VIP state changes
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, VipChangeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: Any ->
            binding?.playlistView?.adapter?.notifyDataSetChanged()
        }
    }

    inner class RvAdapter :
        BaseQuickAdapter<MusicAlbumItem.Music, BaseViewHolder>(R.layout.rv_music_playlist_item, null) {

        override fun convert(holder: BaseViewHolder, item: MusicAlbumItem.Music) {
            val isPlaying = MusicPlayerManager.playerController.isPlaying()
            // A row counts as selected only while playback is running and its musicId matches the
            // current track, so when playback is paused no row is highlighted.
            val isSelected = isPlaying && MusicPlayerManager.getCurrentMusic()?.musicId == item.musicId

            val audioView = holder.getView<LottieAnimationView>(R.id.playingAudioView)
            CustomApp.instance.getFlavor()
            audioView.setAnimation("audio_frequency.json")

            holder.setText(R.id.title, item.title)
            holder.setVisible(R.id.status, !isSelected)
            audioView.visibility = if (!isSelected) View.GONE else View.VISIBLE
            holder.getView<View>(R.id.title).isSelected = isSelected

            // The track's length in seconds comes from its entity (music, chapter or meditation bar).
            val duration = when (val entity = item.extra) {
                is MusicData -> entity.duration
                is ChapterEntity -> entity.duration.toInt()
                is MeditationBarEntity -> entity.duration
                else -> 0
            }
            // Rounds seconds up to whole minutes: 125 s gives 2 + 1 = 3, 120 s gives 2, and 0
            // (also used for unknown extras) gives 0.
            val durationMinute = duration / 60 + if (duration % 60 > 0) 1 else 0
            holder.setText(R.id.duration, getString(R.string.duration_minute, durationMinute.toString()))

            val data = item.extra
            val lockType = when (data) {
                is MusicData -> data.lock()
                is ChapterEntity -> data.lock()
                is MeditationBarEntity -> data.lock()
                else -> null
            }
            // AD and VIP locks get their own unlock icons; any other value, including null for
            // unknown extra types, shows the plain play icon.
            val lockRes = when (lockType) {
                LockType.AD -> R.drawable.ic_music_playlist_unlock_ad
                LockType.VIP -> R.drawable.ic_music_playlist_unlock
                else -> {
                    R.drawable.ic_music_play_mode_out
                }
            }
            holder.setImageResource(R.id.status, lockRes)
        }

        init {
            (ContextCompat.getColor(requireContext(), R.color.text_color_primary))
            (ContextCompat.getColor(requireContext(), R.color.color_main))
        }
    }

    interface OnClickListener {
        fun onDismiss()
    }

    /**
     * The listener runs before super.onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

    /**
     * CANCEL shows the off label in the primary text color, and each timed option shows its
     * minutes in the main color; the same color tints the icon and the title.
     */
    fun updateHeader(binding: ItemMusicPlaylistDialogHeaderBinding, type: MusicTimerType) {
        val txt: String
        val colorId: Int
        when (type) {
            MusicTimerType.CANCEL -> {
                txt = getString(R.string.off)
                colorId = R.color.text_color_primary
            }
            MusicTimerType.MIN15 -> {
                txt = getString(R.string.duration_minute, "15")
                colorId = R.color.color_main
            }
            MusicTimerType.MIN30 -> {
                txt = getString(R.string.duration_minute, "30")
                colorId = R.color.color_main
            }
            MusicTimerType.MIN60 -> {
                txt = getString(R.string.duration_minute, "60")
                colorId = R.color.color_main
            }
        }
        val color = ContextCompat.getColor(requireContext(), colorId)
        binding.icon.imageTintList = ColorStateList.valueOf(color)
        binding.title.text = txt
        binding.title.setTextColor(color)
    }

    /**
     * Needs the fragment's context to be an AppCompatActivity, or the cast throws; action is
     * wrapped in DialogActionCallback and passed to the ad unlock dialog.
     */
    fun showAdUnlock(placeId: String, action: () -> Unit) {
        val unlockDialog = AdUnlockDialog.newInstance(placeId, false, { DialogActionCallback(2, action).invoke() },
            openFrom = OpenFrom.HealingMuisc)
        unlockDialog.showIfNotAdded((context as AppCompatActivity).supportFragmentManager)
    }
}
