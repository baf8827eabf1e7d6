/*
 * Shows the mood recorded for one sleep session, or a generated sample mood in demo mode, inside a
 * ConstraintLayout. setup stores the session id and demo flag, then loads the record on the IO
 * dispatcher in the host activity's lifecycleScope, keeps it in curMood and switches to the main
 * thread to render it through showMood. A click on the mood area either shows a toast in demo
 * mode, passes the click to UiActionHandler when the record has no content, or opens MoodDialog,
 * whose callback calls setup again to reload. Tags are listed through the nested RvTagAdapter.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutRecordMoodBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.MoodIconEntity
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.dp.table.RecordMoodEntity
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.ViewBindingDelegate
import com.ui.basers.setDebouncedClickListener

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordMoodAssemblyView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    val binding: LayoutRecordMoodBinding by ViewBindingDelegate(LayoutRecordMoodBinding::class.java, this)

    /**
     * Set by setup; while true, clicks only show a toast and never open the handler or the dialog.
     */
    @JvmField
    var fake = false

    /**
     * Starts at -1 but is replaced by whatever setup receives, including null; MoodDialog then
     * gets -1 in place of null.
     */
    @JvmField
    var sleepId: Long? = -1L

    /**
     * Written on the IO thread just before the main-thread render and read by the click handler;
     * null when there is no session id or no stored record.
     */
    var curMood: RecordMoodEntity? = null

    init {
        // Forwards to the item root so the text and the item share one click path.
        binding.moodText.setDebouncedClickListener {
            binding.moodItem.root.performClick()
        }
        binding.moodItem.root.setDebouncedClickListener {
            if (fake) {
                Toast.makeText(context, R.string.product_faker, Toast.LENGTH_SHORT).show()
                return@setDebouncedClickListener Unit
            }

            // The dialog opens when the current record has non-empty content; otherwise the mood
            // is recorded for this night (or, with no night, the mood summary opens).
            if (curMood?.recordContent.isNullOrEmpty()) {
                // Runs when curMood is null or its recordContent is null or empty.
                com.health.sleeptracker.ui.main.report.delegate.UiActionHandler(this, context, 13).invoke(it)
            }
            curMood?.recordContent?.apply {
                // An empty string also reached the handler above, so this guard stops the dialog
                // from opening as well.
                if (this.isEmpty()) return@apply
                MoodDialog.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    this,
                    sleepId ?: -1
                ) {
                    // Reloads with isFaker left at false, so the view leaves demo mode after the
                    // dialog reports back.
                    setup(sleepId)
                }
            }
        }
    }

    /**
     * Builds a sample record with -1 ids and the current time: one random stored icon, or an empty
     * MoodIconEntity when none exist, plus stored or built-in tags.
     */
    private suspend fun getFakerData(): RecordMoodEntity {
        val random = MoodRepository.loadMoodIcons()
            ?.takeIf { it.isNotEmpty() }
            ?.random() ?: MoodIconEntity()
        // take(4) keeps all tags when fewer than four are stored; a null or empty list falls
        // through to the three built-in tags.
        val tags = MoodRepository.loadMoodTags()?.takeIf { it.isNotEmpty() }?.shuffled()?.shuffled()?.take(4)
            ?: run {
                // Every supported language code maps to the same localized string, so the tag
                // reads the same whatever language is looked up.
                val tag1 = hashMapOf<String, String>().apply {
                    LanguageUtils.supportedLanguages.forEach { put(it, getStringRes(R.string.mood_tag1)) }
                }.let {
                    MoodTagEntity(
                        tag = "11", contentMap = it
                    )
                }
                val tag2 = hashMapOf<String, String>().apply {
                    LanguageUtils.supportedLanguages.forEach { put(it, getStringRes(R.string.mood_tag2)) }
                }.let {
                    MoodTagEntity(
                        tag = "22", contentMap = it
                    )
                }
                val tag3 = hashMapOf<String, String>().apply {
                    LanguageUtils.supportedLanguages.forEach { put(it, getStringRes(R.string.mood_tag3)) }
                }.let {
                    MoodTagEntity(
                        tag = "33", contentMap = it
                    )
                }
                listOf(tag1, tag2, tag3)
            }
        val entity = RecordMoodEntity(
            localId = -1,
            uid = -1L,
            sleepId = -1L,
            dbMoodIconBean = random,
            dbMoodTagBeans = tags,
            recordTime = System.currentTimeMillis()
        )
        SQLDatabase.getInstance().recordMoodDao().convOutData(entity)
        return entity
    }

    fun setup(id: Long? = null, isFaker: Boolean = false) {
        sleepId = id
        fake = isFaker
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            val data = if (isFaker) {
                getFakerData()
            } else {
                // Wait a short while for the user id to become available
                var userId: Long
                var tries = 0
                // Polls until the user id is non-zero, at most 41 reads with a 50 ms pause after
                // each zero read, so about 2 seconds at worst.
                do {
                    userId = UserControl.getUserId()
                    if (userId == 0L) {
                        delay(50L)
                    }
                    tries++
                } while (userId == 0L && tries <= 40)
                // A null id yields null data, which renders the no-mood state.
                id?.let {
                    SQLDatabase.getInstance().recordMoodDao()
                        .queryRecordMoodBySleepIdData(UserControl.getUserId(), it)
                }
            }
            curMood = data
            withContext(Dispatchers.Main) {
                showMood(data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showMood(it: RecordMoodEntity?) {
        // No record: only the first group shows, with the no_mood text.
        if (it == null) {
            binding.moodItem.secondGroup.visibility = View.GONE
            binding.moodItem.apply {
                firstGroup.visibility = View.VISIBLE
                container.visibility = View.GONE
                secondaryText.text = getStringRes(R.string.no_mood)
            }
        } else {
            binding.moodItem.secondGroup.visibility = View.VISIBLE
            binding.moodItem.apply {
                firstGroup.visibility = View.GONE
                container.visibility = View.GONE
                noteText.visibility = View.VISIBLE

                // Each entry is a pair of tags that RvTagAdapter turns into one title.
                val list = it.moodTagAssemblyBeans
                if (list.isNullOrEmpty()) {
                    recyclerView.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    // A new adapter is created on each render, so a reload replaces the old list
                    // in full.
                    val adapter1 = RvTagAdapter(R.layout.item_mood_record_tag_e1, null)
                    adapter1.setList(it.moodTagAssemblyBeans)
                    recyclerView.adapter = adapter1
                }

                val pattern = DateUtils.fullDatePattern
                // A record made today at 08:15 shows only the short time; one from an earlier day
                // shows the full date pattern, a space, then the short time.
                val dat =
                    if (DateUtils.isSameDay(it.recordTime, System.currentTimeMillis())) DateFormatUtil.formatTimeShort(it.recordTime) else "${
                        DateUtils.formatDatePattern(
                            it.recordTime, pattern
                        )
                    } ${DateFormatUtil.formatTimeShort(it.recordTime)}"

                noteText.text = dat

                primaryText.apply {
                    // Null or empty content falls back to default_mood_text.
                    text = it.recordContent.takeIf { it.isNullOrEmpty().not() }
                        ?: getStringRes(R.string.default_mood_text)
                }
                // The default mood icon is both placeholder and error image, so a missing or
                // failed URL still shows an icon.
                Glide.with(image)
                    .load(it.recordMoodIconUrl)
                    .apply(RequestOptions().placeholder(R.mipmap.icon_mood_default).error(R.mipmap.icon_mood_default))
                    .into(image)
            }
        }
    }


    /**
     * Binds each tag pair to the title view, using the text that convOutContentToStr builds from
     * the first tag and the second.
     */
    class RvTagAdapter(id: Int, data: MutableList<Pair<MoodTagEntity, MoodTagEntity>>?) :
        BaseQuickAdapter<Pair<MoodTagEntity, MoodTagEntity>, BaseViewHolder>(id, data) {
        override fun convert(holder: BaseViewHolder, item: Pair<MoodTagEntity, MoodTagEntity>) {
            val tvTitle = holder.getView<TextView>(R.id.title)
            tvTitle.text = item.first.convOutContentToStr(item.second)
        }
    }
}
