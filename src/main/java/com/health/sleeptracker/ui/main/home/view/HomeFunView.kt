/*
 * Builds the home function panel, which holds menu items and up to three recommended-track
 * artworks. The init block wires each tappable view to a click action and, when hosted by an
 * activity, subscribes to RefreshHomeAudioEvent. attach must be called to fetch recommendations on
 * the IO dispatcher. It stores the first entry in musicData, which loadHomeMusic reads when the
 * arrow is tapped to start playback.
 */
package com.health.sleeptracker.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.databinding.LayoutHomeFunctionBinding
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFunView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding =
        LayoutHomeFunctionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the first recommended track from the last attach, and keeps its old value when a fetch
     * returns null or an empty list.
     */
    var musicData: MusicData? = null
    var hidden = false
    /**
     * Set to true on the main thread once an attach fetch finishes, whether or not any data came
     * back.
     */
    var loaded = false

    init {
        // The event subscription needs an activity as its lifecycle owner, so with any other
        // context no refresh event is observed.
        if (context is AppCompatActivity) {
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                context,
                RefreshHomeAudioEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false,
                HomeFunClickAction(this, context, 0)
            )
        }

        // Each menu item gets an action with its own numeric code. The third item uses
        // HomeFunClickAction instead, and loadHomeMusic triggers it when no category list is
        // found.
        binding.firstItemLayout.setDebouncedClickListener(HomeFourMenuClickAction(context, 4))
        binding.secondItemLayout.setDebouncedClickListener(HomeFourMenuClickAction(context, 5))
        binding.fourthItemLayout.setDebouncedClickListener(HomeFourMenuClickAction(context, 6))
        binding.thirdItemLayout.setDebouncedClickListener(HomeFunClickAction(this, context, 1))
        binding.bottomLayout.setDebouncedClickListener(HomeFourMenuClickAction(context, 1))
        binding.arrowImage.setDebouncedClickListener {
            // Loads the category of the recommended track off the main thread, then plays it
            (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                loadHomeMusic(
                    this@HomeFunView,
                    binding,
                    context
                )
            }
        }
        // The three artwork views share one handler type, told apart by the indexes 0 to 2, which
        // match their positions in the recommendation list.
        binding.shimmerView.setDebouncedClickListener(HomeFunViewClickHandler(binding, 0))
        binding.firstIconImage.setDebouncedClickListener(HomeFunViewClickHandler(binding, 1))
        binding.secondIconImage.setDebouncedClickListener(HomeFunViewClickHandler(binding, 2))
    }

    fun attach(lifecycleOwner: LifecycleOwner, hidden: Boolean) {
        this.hidden = hidden
        binding.bottomLayout.visibility = if (hidden) View.GONE else View.VISIBLE
        binding.firstDivider.visibility = if (hidden) View.GONE else View.VISIBLE
        // The repository call runs on IO, and all view updates switch back to Main.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val data = MusicRepository.getRecommendData(3, true)
            withContext(Dispatchers.Main) {
                // All three artwork views are hidden first, then shown by list size: with two
                // entries the shimmer and first icon appear and the second icon stays gone.
                binding.shimmerView.visibility = View.GONE
                binding.firstIconImage.visibility = View.GONE
                binding.secondIconImage.visibility = View.GONE
                data?.let {
                    if (data.isNotEmpty()) {
                        binding.shimmerView.visibility = View.VISIBLE
                        musicData = data[0]
                        binding.shimmerView.loadUrl(data[0]?.iconUrl)
                    }
                    if (data.size > 1) {
                        binding.firstIconImage.visibility = View.VISIBLE
                        Glide.with(context).load(data[1]?.iconUrl).into(binding.firstIconImage)
                    }
                    if (data.size > 2) {
                        binding.secondIconImage.visibility = View.VISIBLE
                        Glide.with(context).load(data[2]?.iconUrl).into(binding.secondIconImage)
                    }
                }
                loaded = true
            }
        }
    }
}
