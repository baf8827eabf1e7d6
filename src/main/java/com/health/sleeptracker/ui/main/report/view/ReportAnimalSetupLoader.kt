/*
 * Fills a ReportAnimalView with the sleep animal found for one day. The repository lookup runs in
 * the caller's coroutine context, and its result is stored in view.animal; all view changes then
 * happen on the main dispatcher. Depending on forWeek, dataType and realSize, the card shows one
 * of three layouts. The first is an in-progress layout with a day-count tip. The second is a
 * finished-animal layout with a date range and a grid of sleep entries. The third is a fallback
 * layout with a fixed tip of 7 and no grid.
 */
package com.health.sleeptracker.ui.main.report.view

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.business.animal.activity.RvAdapter
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportAnimalSetupLoader(
    private val view: ReportAnimalView,
    private val timestamp: Long,
    private val forWeek: Boolean
) {

    suspend fun load() {
        val binding = view.binding

        view.animal = SleepAnimalRepository.findDataByTargetDay(timestamp, true, true)

        withContext(Dispatchers.Main.immediate) {
            // For a week report, only dataType 3 sends the card to the fallback. For a day report,
            // any dataType other than 0 does. For example, dataType 1 falls back only in the day
            // report, and a null animal always falls back.
            val shouldHide = if (forWeek)
                view.animal?.dataType == 3
            else
                view.animal?.dataType != 0

            val animal = view.animal
            if (animal != null && !shouldHide) {
                // 显示上一个动物的信息角标
                if (animal.prevAnimal == null) {
                    binding.detailLayout.visibility = View.GONE
                    binding.spacer.visibility = View.VISIBLE
                } else {
                    binding.detailLayout.visibility = View.VISIBLE
                    binding.spacer.visibility = View.GONE
                    binding.firstTextView.text = (animal.prevAnimal?.name.orEmpty() + ">")
                }

                // A realSize below 7 counts as in progress. In that case the card shows icon 1 and
                // a tip where the diffDay number is coloured with c979797. A realSize of 7 or more
                // switches to icon 2 and the date range.
                if (animal.realSize < 7) {
                    binding.firstGroup.visibility = View.VISIBLE
                    binding.secondGroup.visibility = View.GONE
                    binding.secondImageView.visibility = View.GONE

                    Glide.with(view.context).load(animal.iconUrl1).placeholder(R.drawable.gray_image_place_holder).into(binding.firstImageView)

                    val spanTxt = animal.diffDay.toString()
                    val tips = view.context.getString(R.string.report_next_animal_tip, spanTxt)
                    val spannable = SleepAnimalEntity.spannableStringBuilder(
                        tips,
                        spanTxt,
                        ContextCompat.getColor(CTX.app.applicationContext, R.color.c979797)
                    )
                    binding.secondTextView.text = spannable

                } else {
                    binding.firstGroup.visibility = View.GONE
                    binding.secondImageView.visibility = View.VISIBLE
                    binding.secondGroup.visibility = View.VISIBLE

                    Glide.with(view.context)
                        .load(animal.iconUrl2)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                            ): Boolean = false

                            override fun onResourceReady(
                                resource: Drawable, model: Any, target: Target<Drawable>?,
                                dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                // secondGroup stays visible while icon 2 loads and is hidden once
                                // the drawable is ready. It stays visible if the load fails.
                                // Returning false in both callbacks lets Glide still set the image
                                // or handle the error itself.
                                binding.secondGroup.visibility = View.GONE
                                return false
                            }
                        })
                        .into(binding.secondImageView)

                    // The date range runs from the endTime of the first non-empty entry to the
                    // endTime of the last one. If every entry is an empty event, first() throws
                    // NoSuchElementException.
                    val dates = animal.sleepEntities.filterNot { it.isEmptyEvent }
                    val startTime = DateUtils.formatToStr(dates.first().endTime, DateUtils.monthDayPattern)
                    val endTime = DateUtils.formatToStr(dates.last().endTime, DateUtils.monthDayPattern)
                    val animalName = animal.name
                    val tips = "$animalName ($startTime-$endTime)"
                    binding.secondTextView.text = tips
                }

                binding.recyclerView.visibility = View.VISIBLE

                val adapter = RvAdapter()
                // The grid receives all sleepEntities, including the empty events that the date
                // range leaves out.
                adapter.setList(animal.sleepEntities)
                adapter.setOnItemClickListener(com.google.android.material.carousel.ItemClickDispatcher(view, 18))
                binding.recyclerView.adapter = adapter

            } else {
                // The fallback tip uses the fixed value 7 and no custom highlight colour, and the
                // grid is hidden.
                binding.firstGroup.visibility = View.VISIBLE
                binding.secondImageView.visibility = View.GONE
                binding.secondGroup.visibility = View.GONE

                val spanTxt = "7"
                val tips = view.context.getString(R.string.report_next_animal_tip, spanTxt)
                val spannable = SleepAnimalEntity.spannableStringBuilder(
                    tips,
                    spanTxt
                )
                binding.secondTextView.text = spannable

                binding.recyclerView.visibility = View.GONE

                Glide.with(view.context).load(R.drawable.gray_image_place_holder).into(binding.firstImageView)

                // This local shouldHide only decides whether the previous-animal link is shown.
                // For example, a week report with dataType 3 falls back but still shows the link
                // when a previous animal exists.
                val shouldHide = view.animal?.dataType == 3 && view.animal?.prevAnimal != null

                if (shouldHide) {
                    binding.detailLayout.visibility = View.VISIBLE
                    binding.spacer.visibility = View.GONE
                    binding.firstTextView.text = (view.animal?.prevAnimal?.name.orEmpty() + ">")

                } else {
                    binding.detailLayout.visibility = View.GONE
                    binding.spacer.visibility = View.VISIBLE

                }
            }
        }

    }
}
