/*
 * Fills the home header binding from the view's current sleep animal and decides what happens to
 * the animal carousel. There are three layouts: a placeholder with a seven-day prompt when there
 * is no animal or its dataType is not 0; a header showing remaining days while realSize is below
 * seven; and a full card with icons, a date range and the carousel cancelled. In the last two
 * layouts the day list appears whenever realSize is non-zero.
 */
package com.health.sleeptracker.ui.main.home.view

import android.view.View
import com.bumptech.glide.Glide
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.activity.RvAdapter
import com.health.sleeptracker.databinding.LayoutHomeHeadBinding
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.utils.DateUtils

/**
 * Keeps no state of its own and reads every input from homeView when build is called.
 */
internal class SleepAnimatorUiBuilder(private val homeView: HomeTopView) {

    fun build(): LayoutHomeHeadBinding {
        val binding = homeView.binding

        // Check if sleepAnimal is missing or not in ready state
        val subscriptionMissingOrNotPrepare = homeView.sleepAnimal == null ||
                homeView.sleepAnimal?.dataType != 0

        if (subscriptionMissingOrNotPrepare) {
            // UI when no sleep data is available
            binding.headerLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            // The builder receives the formatted sentence along with the number inserted into it.
            // The count is fixed at 7, the same figure as the realSize threshold in the data
            // branch.
            binding.statusText.text = SleepAnimalEntity.spannableStringBuilder(
                homeView.context.getString(R.string.mine_overview_card_stat_days, "7"),
                "7"
            )
            binding.recyclerView.visibility = View.GONE

            Glide.with(homeView.context)
                .load(R.drawable.bg_enable_tip)
                .into(binding.avatarImage)

            when {
                // A null animal falls to else, because the safe call yields null rather than 3.
                homeView.sleepAnimal?.dataType == 3 && homeView.sleepAnimal?.prevAnimal != null -> {
                    binding.subtitleText.visibility = View.VISIBLE
                    val previousAnimalName =
                        getStringRes(R.string.mine_overview_tip_card_sub_title)+homeView.sleepAnimal?.prevAnimal?.name.orEmpty()
                    binding.subtitleText.text = previousAnimalName
                }
                else -> binding.subtitleText.visibility=View.GONE
            }
            // This branch passes true, the limited-data branch passes false, and the full card
            // cancels carouselJob instead.
            homeView.startCarousel(true)
        } else {
            // When sleep data exists
            homeView.sleepAnimal?.let { animal ->
                when {
                    animal.prevAnimal == null -> {
                        binding.subtitleText.visibility = View.GONE
                    }
                    else -> {
                        // Show subtitle if there's a previous animal
                        binding.subtitleText.visibility = View.VISIBLE
                        binding.subtitleText.text =
                            getStringRes(R.string.mine_overview_tip_card_sub_title) +
                                    (homeView.sleepAnimal?.prevAnimal?.name ?: "")
                    }
                }

                // realSize, not sleepEntities.size, picks the layout. For example, realSize 5
                // shows the header with diffDay, and 7 or more shows the full card.
                if (animal.realSize < 7) {
                    // Show limited data UI
                    binding.headerLayout.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE

                    Glide.with(homeView.context)
                        .load(animal.iconUrl2)
                        .placeholder(R.drawable.bg_enable_tip)
                        .listener(
                            AnimalIconListener(homeView)
                        )
                        .into(binding.avatarImage)

                    // Show remaining days
                    binding.statusText.text = SleepAnimalEntity.spannableStringBuilder(
                        homeView.context
                            .getString(R.string.mine_overview_card_stat_days, "${animal.diffDay}"),
                        "${animal.diffDay}"
                    )

                    homeView.startCarousel(false)
                } else {
                    // Show full animal card UI
                    binding.headerLayout.visibility = View.GONE
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.badgeImage.visibility = View.GONE
                    binding.secondIconImage.visibility = View.VISIBLE
                    binding.thirdIconImage.visibility = View.VISIBLE

                    // Start rotating third icon animation
                    homeView.startRotation(binding.thirdIconImage, homeView.animalAnimatorId2)

                    // Hide first icon before loading
                    binding.firstIconImage.visibility = View.INVISIBLE

                    Glide.with(homeView.context)
                        .load(animal.iconUrl2)
                        .listener(AnimalBadgeListener(homeView, binding))
                        .into(binding.firstIconImage)

                    // Get non-empty sleep events
                    val nonEmptySleepEntities =
                        animal.sleepEntities.filter { !it.isEmptyEvent }

                    // Show date range for animal collection
                    val firstSleep = DateUtils.format(
                        nonEmptySleepEntities.first().endTime,
                        DateUtils.monthDayPattern
                    )
                    val endSleep = DateUtils.format(
                        nonEmptySleepEntities.last().endTime,
                        DateUtils.monthDayPattern
                    )
                    binding.titleText.text = "${animal.name} ($firstSleep-$endSleep)"

                    // carouselJob may be null, and in that case nothing is cancelled.
                    homeView.carouselJob?.cancel()
                }

                // Load sleep event recycler view
                if (animal.realSize == 0) {
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    // The adapter gets all of sleepEntities, empty events included, unlike the
                    // date range above.
                    val adapter = RvAdapter().apply {
                        setList(animal.sleepEntities)
                    }
                    // A tap on a day switches to the report tab showing that day.
                    adapter.setOnItemChildClickListener(SleepAnimalItemClickListener(adapter, homeView))
                    // Each build sets a new adapter in place of the previous one.
                    binding.recyclerView.adapter = adapter
                }
            }
        }
        // Returns the same binding held by homeView, now updated.
        return binding
    }
}

/** Rebuilds the header of [homeView] from its current sleep animal ([SleepAnimatorUiBuilder]). */
internal fun setSleepAnimatorUI(homeView: HomeTopView): LayoutHomeHeadBinding =
    SleepAnimatorUiBuilder(homeView).build()
