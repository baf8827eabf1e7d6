/*
 * Shows a non-scrolling grid of snore labels for one sound file and marks the one matching the
 * file's snore type. setData stores the sleep id and file, then loads labels on the IO dispatcher.
 * It falls back to the full built-in label list when the repository returns nothing. It then sets
 * each entity's isSelect flag and hands the list to the adapter on the main thread, where convert
 * turns the flag into the selected look.
 */
package com.health.sleeptracker.ui.sleep.snore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutSleepSingleFeedbackBinding
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepSingleFeedbackAssemblyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val rvAdatper = RvLabelAdapter()
    var sleepId: Long = 0
    lateinit var fileEntity: SleepSoundFileEntity
    /**
     * This list is only assigned inside loadLabelData, so reading it before the first load
     * finishes throws.
     */
    lateinit var labels: List<SnoreLabelEntity>

    init {
        val binding = LayoutSleepSingleFeedbackBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Item child click callback for the label list
        rvAdatper.setOnItemChildClickListener(CallbackRouter(rvAdatper, this, 16))
        binding.recyclerView.adapter = rvAdatper
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling by itself.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    class RvLabelAdapter : BaseQuickAdapter<SnoreLabelEntity, BaseViewHolder>(
        R.layout.list_item_sleep_single_feedback
    ) {

        init {
            // Registering the row's layout view is what lets its taps reach the child-click
            // listener set in the outer view.
            addChildClickViewIds(R.id.layout)
        }

        override fun convert(holder: BaseViewHolder, data: SnoreLabelEntity) {
            val labelEntity = data
            val textView = holder.getView<TextView>(R.id.textView)
            textView.text = labelEntity.getSoundTypeText()
            val img = holder.getView<ImageView>(R.id.imageView)
            // A null icon URL is passed as an empty string, and the error drawable covers any
            // failed load.
            Glide.with(img).load(labelEntity.iconUrl ?: "")
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default)
                .into(img);
            // Selected rows show the framelayout overlay and the selected background. Every other
            // row hides it and resets the background, so recycled holders never keep a stale
            // highlight.
            if (labelEntity.isSelect) {
                holder.setGone(R.id.framelayout, false)
                holder.getView<View>(R.id.layout)
                    .setBackgroundResource(R.drawable.bg_label_select)
            } else {
                holder.setGone(R.id.framelayout, true)
                holder.getView<View>(R.id.layout)
                    .setBackgroundResource(R.drawable.bg_label)
            }
        }
    }

    suspend fun loadLabelData() {
        val list = SleepConfigRepository.loadAiLabelWithDownFile()
        // Both a null and an empty result fall back to getAllLabels, so labels is never left empty
        // by the repository.
        labels = if (list.isNullOrEmpty()) {
            SnoreLabelEntity.getAllLabels()
        } else {
            list
        }
    }

    fun setData(scope: LifecycleCoroutineScope, sleepId: Long, file: SleepSoundFileEntity) {
        this.sleepId = sleepId
        this.fileEntity = file
        // The load runs off the main thread, and only the adapter update switches back to Main.
        scope.launch(Dispatchers.IO) {
            loadLabelData()
            labels.forEach {
                // The flag is written on the shared entities in place. It is true only for labels
                // whose type equals the file's snoreType, so at most the matching types end up
                // selected.
                it.isSelect = file.snoreType == it.type
            }
            withContext(Dispatchers.Main) {
                rvAdatper.setList(labels)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
