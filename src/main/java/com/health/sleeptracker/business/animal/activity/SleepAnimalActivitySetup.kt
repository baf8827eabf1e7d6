/*
 * Fills the sleep-animal analysis screen for targetDay. It fetches the stored record, then applies
 * one of three layouts: a placeholder when there is no record or its dataType is 3, a locked view
 * with a blurred cover when fewer than 7 days are recorded, or the full animal detail otherwise.
 * Each path sets the list adapter, the texts, the images and which sections are visible, then
 * refreshes both charts. Large-font adaptation is posted last. The fetched record is kept in
 * sleepAnimalEntity, and the expandable text writes its expansion state back into that record.
 */
package com.health.sleeptracker.business.animal.activity

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SleepAnimalActivity.setupUi() {
    // Suspends while the repository lookup runs, and the result replaces the activity's
    // sleepAnimalEntity before any view is changed.
    sleepAnimalEntity = SleepAnimalRepository.findDataByTargetDay(targetDay, false, false)
    // A dataType of 3 is handled exactly like a missing record: the placeholder layout is shown,
    // with the literal "7" as the day count.
    if (sleepAnimalEntity == null || sleepAnimalEntity?.dataType == 3) {
        EventReport.reportEventToAll("SleepAnimals_Unlocking_Show")
        updateEmptyState()
        binding.apply {
            valueText.visibility = View.VISIBLE
            // A new adapter is created on every call and filled with SleepAnimalEntity.emptyList
            // placeholder rows rather than real sleep entries.
            val adapter: BaseQuickAdapter<SleepEntity, BaseViewHolder> = RvAdapter()
            adapter.setList(SleepAnimalEntity.emptyList)
            recyclerView.adapter = adapter
            layoutSecond.visibility = View.VISIBLE
            layoutThird.visibility = View.VISIBLE
            layoutFourth.visibility = View.GONE
            contentLayout.visibility = View.GONE
            boldValueFirst.text = getString(R.string.animals_calendar_empty_title)
            boldValueSecond.visibility = View.GONE
            // spannableStringBuilder gets the formatted string together with the same "7" that was
            // inserted into it, so the format argument and the marked substring stay in step.
            labelTextThird.text = SleepAnimalEntity.spannableStringBuilder(
                getString(R.string.animals_calendar_empty_desc_2, "7"), "7"
            )
            subtitleText.text = "-- h"
            summaryText.text = "--"
            Glide.with(this@setupUi).load(R.drawable.body_unknow).into(shapeImageThird)
            val hitBodyTitle = getString(R.string.animals_calendar_hit_body_title, "7")
            labelTextFifth.text = SleepAnimalEntity.spannableStringBuilder(hitBodyTitle, "7")
            valueText.text = SleepAnimalEntity.spannableStringBuilder(hitBodyTitle, "7")
        }
        updateDurationChart(binding)
        updateTimeChart(binding, binding.labelTextFirst.isSelected)
    } else {
        // View updates for a real record run on the main thread, and immediate avoids a
        // re-dispatch when the caller is already there.
        withContext(Dispatchers.Main.immediate) {
            // Copying the field to a local gives a stable non-null value. If the field is null,
            // the whole block, including the chart refresh, is skipped.
            val animal = sleepAnimalEntity ?: return@withContext
            updateEmptyState()
            binding.apply {
                // valueText is reset to VISIBLE on each call because the unlocked branch may have
                // hidden it on an earlier call.
                valueText.visibility = View.VISIBLE
                val adapter: BaseQuickAdapter<SleepEntity, BaseViewHolder> = RvAdapter()
                adapter.setList(sleepAnimalEntity?.sleepEntities ?: emptyList())
                recyclerView.adapter = adapter
                val dayNum = animal.realSize
                // realSize decides the layout. For example, 5 recorded days shows the locked
                // layout with diffDay in the texts, while 7 or more days shows the animal detail.
                if (dayNum < 7) {
                    // The unlocking event is reported only for dataType values other than 1 and 2.
                    if (sleepAnimalEntity?.dataType != 1 &&
                        sleepAnimalEntity?.dataType != 2) {
                        EventReport.reportEventToAll("SleepAnimals_Unlocking_Show")
                    }
                    boldValueFirst.text = getString(R.string.animals_calendar_empty_title)
                    boldValueSecond.visibility = View.GONE
                    layoutSecond.visibility = View.VISIBLE
                    layoutThird.visibility = View.VISIBLE
                    layoutFourth.visibility = View.GONE
                    contentLayout.visibility = View.GONE
                    val day = animal.diffDay.toString()
                    labelTextThird.text = SleepAnimalEntity.spannableStringBuilder(
                        getString(R.string.animals_calendar_empty_desc_2, day), day
                    )
                    subtitleText.text = getString(R.string.animals_calendar_animal_duration, "--")
                    summaryText.text = "--"
                    Glide.with(this@setupUi).load(animal.iconUrl1).into(shapeImageThird)
                    // While the animal is still locked, the cover is shown blurred with radius 25
                    // and sampling 2.
                    Glide.with(this@setupUi).load(animal.coverUrl)
                        .transform(BlurTransformation(25, 2))
                        .into(iconImageSecond)
                    val hitBodyTitle = getString(R.string.animals_calendar_hit_body_title, day)
                    labelTextFifth.text = SleepAnimalEntity.spannableStringBuilder(hitBodyTitle, day)
                    valueText.text = SleepAnimalEntity.spannableStringBuilder(hitBodyTitle, day)
                } else {
                    if (sleepAnimalEntity?.dataType != 1 &&
                        sleepAnimalEntity?.dataType != 2) {
                        EventReport.reportEventToAll("SleepAnimals_Unlocked_Show")
                    }
                    boldValueFirst.text = getString(R.string.animalsdetail)
                    boldValueSecond.visibility = View.VISIBLE
                    layoutSecond.visibility = View.GONE
                    layoutThird.visibility = View.GONE
                    layoutFourth.visibility = View.VISIBLE
                    contentLayout.visibility = View.VISIBLE
                    labelTextThird.text = getStringRes(R.string.animals_calendar_time_label)
                    titleText.text = animal.name
                    Glide.with(this@setupUi).load(animal.coverUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean = false

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean = false
                        })
                        .into(iconImageFourth)
                    // The current contentExpand value is passed in and each toggle is written back
                    // to the entity, so a later rebuild restores the expanded state. The last
                    // lambda reruns adaptLargeFont after the text changes.
                    expandTextView.setText(
                        animal.articleDesc,
                        animal.cutOffText,
                        animal.contentExpand,
                        { expand -> animal.contentExpand = expand },
                        { adaptLargeFont() }
                    )
                    subtitleText.text = animal.animalDurationText
                    summaryText.text = animal.animalSleepInText
                    labelTextFifth.text = animal.hitDurationText()
                    // When isHitZeroTime is true, valueText is hidden instead of being given text.
                    if (animal.isHitZeroTime) {
                        valueText.visibility = View.GONE
                    } else {
                        valueText.text = animal.hitTimeText()
                    }
                }
            }
            // Charts are refreshed after the content is set, and labelTextFirst's selected state
            // is passed as the time chart's flag.
            updateDurationChart(binding)
            updateTimeChart(binding, binding.labelTextFirst.isSelected)
        }
    }
    // Posting defers adaptLargeFont until the view changes above have been applied, and this
    // happens on both paths.
    binding.rootLayout.post {
        adaptLargeFont()
    }
}
