/*
 * Handles the events of the animal ranking screen, choosing its behaviour from the branch number
 * fixed at construction. Branch 0 receives the loaded page data and fills the host activity: the
 * ranked list, the three podium rows, a countdown timer, the current-month title, the matching
 * card and the last-month line. It also stores the current animal, the last-month list and the
 * last rank on the activity. The other branches are click actions that ignore their argument, and
 * branch 3 reads the fields stored by branch 0, so it does nothing until page data has arrived. A
 * RefreshStarAnimalEvent is posted on the application event bus with the first-place id, or with
 * -1 when there is no current ranking or no first place.
 */
package com.health.sleeptracker.business.animal.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.business.animal.dialog.LastAnimalRankDialog
import com.health.sleeptracker.business.animal.viewmodel.AnimalViewModel
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.event.RefreshStarAnimalEvent
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils

/**
 * Each instance is bound to one host and one branch; as a Function1 it can be handed to any API
 * that takes a lambda, as AnimalRankSetup does for the rank icon click with branch 1.
 */
class AnimalRankCallback(
    val host: AnimalRankActivity,
    val branch: Int,
) : Function1<Any, Unit> {

    /**
     * Only branch 0 reads the argument and casts it to AnimalViewModel.PageData, so any other type
     * there throws ClassCastException; every branch number other than 0 through 4 falls into the
     * matching-click path.
     */
    override fun invoke(it: Any) {
        val activity = host
        when (branch) {
            // page data loaded: fill the ranking, the matching card and the last month entry
            0 -> {
                val pageData = it as AnimalViewModel.PageData
                pageData.curRank?.apply {
                    this.others?.apply {
                        // Entries after the podium replace the adapter's list; when others is null
                        // the list keeps its previous contents.
                        activity.rvAdapter.setList(this)
                    }
                    // The first place also drives the star-animal refresh event; the elvis after
                    // this block posts -1 only when first is null, because apply returns its
                    // non-null receiver otherwise.
                    this.first?.apply {
                        Glide.with(activity).load(this.iconUrl)
                            .into(activity.headerBinding.firstRankRow.secondImage)
                        activity.headerBinding.firstRankRow.titleText.text = this.name
                        activity.headerBinding.firstRankRow.subtitleText.text =
                            count.toString()
                        activity.headerBinding.firstRankRow.valueText.text = rank.toString()
                        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore)
                            .postEvent(RefreshStarAnimalEvent(id), RefreshStarAnimalEvent::class.java.name)
                    } ?: (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore)
                        .postEvent(RefreshStarAnimalEvent(-1), RefreshStarAnimalEvent::class.java.name)
                    // Third place fills thirdRankRow (bronze in AnimalRankSetup).
                    this.third?.apply {
                        Glide.with(activity).load(this.iconUrl)
                            .into(activity.headerBinding.thirdRankRow.secondImage)
                        activity.headerBinding.thirdRankRow.titleText.text = this.name
                        activity.headerBinding.thirdRankRow.subtitleText.text =
                            count.toString()
                        activity.headerBinding.thirdRankRow.valueText.text = rank.toString()
                    }
                    this.second?.apply {
                        Glide.with(activity).load(this.iconUrl)
                            .into(activity.headerBinding.secondRankRow.secondImage)
                        activity.headerBinding.secondRankRow.titleText.text = this.name
                        activity.headerBinding.secondRankRow.subtitleText.text =
                            count.toString()
                        activity.headerBinding.secondRankRow.valueText.text = rank.toString()
                    }
                    // remainingSeconds is turned into milliseconds, so 90 becomes 90000. The label
                    // is always refreshed, but a new StartDownTimer is started only for a positive
                    // remainder, and the previous timer is cancelled first so an older countdown
                    // does not keep ticking alongside it.
                    val millisUntilFinished = remainingSeconds * 1000
                    activity.updateCountdown(millisUntilFinished)
                    if (millisUntilFinished > 0) {
                        activity.timer?.cancel()
                        activity.timer =
                            StartDownTimer(millisUntilFinished, activity)
                                .start()
                    }
                } ?: (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore)
                    .postEvent(RefreshStarAnimalEvent(-1), RefreshStarAnimalEvent::class.java.name)
                // Stored on the activity so that branch 3 and the default branch can reuse these
                // values after this call returns.
                val curAnimal = pageData.curAnimal
                activity.animalEntity = curAnimal
                val lastMonth = pageData.lastMonthList
                activity.animalList = lastMonth
                // The current month's count defaults to 0 when the list is null. The formatted
                // text gets " >" appended and only the first occurrence of the count's digits is
                // colored; with k = 12 the span covers the two characters starting at
                // indexOf("12").
                val k = pageData.curMonthList?.size ?: 0
                val t = k.toString()
                val sourceString = activity.resources.getString(
                    R.string.current_month_data2, k.toString()
                ) + " >"
                val spannableString = SpannableString(sourceString)
                val startIndex = sourceString.indexOf(t)
                val endIndex = startIndex + t.length
                spannableString.setSpan(
                    ForegroundColorSpan(com.health.sleeptracker.ext.getColor(R.color.measure_descrption)),
                    startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                activity.binding.titleView.text = spannableString
                // curAnimal?.dataType != 0 is also true when curAnimal is null, so a missing
                // animal shows the not-matched card, and in the two later branches curAnimal is
                // smart-cast to non-null. In this first case the day text uses the fixed value 7
                // and that single character is colored.
                if (curAnimal?.dataType != 0) {
                    Glide.with(activity).load(R.drawable.not_matched)
                        .into(activity.binding.matchingBinding.iconImage)
                    activity.binding.matchingBinding.hintLayout.visibility = View.VISIBLE
                    activity.binding.matchingBinding.titleText.text =
                        activity.resources.getString(R.string.matching)
                    val layoutString =
                        activity.resources.getString(R.string.current_month_title2, "7")
                    val span = SpannableString(layoutString)
                    val indexNum = layoutString.indexOf("7")
                    span.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F2E6E205")),
                        indexNum,
                        indexNum + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    activity.binding.matchingBinding.dayText.text = span
                } else if (curAnimal.realSize < 7) {
                    Glide.with(activity).load(curAnimal.iconUrl1)
                        .into(activity.binding.matchingBinding.iconImage)
                    activity.binding.matchingBinding.hintLayout.visibility = View.VISIBLE
                    activity.binding.matchingBinding.titleText.text =
                        activity.resources.getString(R.string.matching)
                    val expect = curAnimal.diffDay.toString()
                    val layoutString =
                        activity.resources.getString(R.string.current_month_title2, expect)
                    val span = SpannableString(layoutString)
                    val indexNum = layoutString.indexOf(expect)
                    span.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F2E6E205")),
                        indexNum,
                        indexNum + expect.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    activity.binding.matchingBinding.dayText.text = span
                } else {
                    Glide.with(activity).load(curAnimal.iconUrl2)
                        .into(activity.binding.matchingBinding.iconImage)
                    activity.binding.matchingBinding.hintLayout.visibility = View.GONE
                    activity.binding.matchingBinding.titleText.text =
                        activity.resources.getString(R.string.successfully_matched)
                    val list = curAnimal.sleepEntities.filterNot(SleepEntity::isEmptyEvent)
                    val s1 = DateUtils.dateTimeFormat.format(list.first().endTime)
                    val s2 = DateUtils.dateTimeFormat.format(list.last().endTime)
                    activity.binding.matchingBinding.dayText.text =
                        curAnimal.name + " " + "($s1-$s2)"
                    activity.binding.matchingBinding.titleText.text =
                        activity.resources.getString(R.string.successfully_matched)
                }
                // Last month's ranking is kept on the activity for branch 3, and the line with the
                // winner's name is shown only when a first place exists.
                pageData.lastRank?.apply {
                    activity.lastRankData = this
                    if (this.first != null) {
                        activity.binding.linearLayout.visibility = View.VISIBLE
                        val sourceString =
                            activity.resources.getString(
                                R.string.last_month_title,
                                this.first!!.name
                            )
                        activity.binding.valueView.text = sourceString
                    } else {
                        activity.binding.linearLayout.visibility = View.GONE
                    }
                    // the last month dialog pops up by itself only once
                    if (!SleepAnimalRepository.isAutoShowedLastDialog) {
                        SleepAnimalRepository.isAutoShowedLastDialog = true
                        MMKVUtils.putObject(true, "KEY_IS_AUTO_SHOWED_LAST_DIALOG", true)
                        LastAnimalRankDialog(this, lastMonth, curAnimal).showDialog(
                            activity.supportFragmentManager
                        )
                    }
                }
            }

            // Rank icon click from the header built in AnimalRankSetup: the click is reported and
            // the header is toggled.
            1 -> {
                EventReport.reportEventToAll("StarAnimal_Notes_Click")
                activity.toggleHeader()
            }

            2 -> activity.finish()
            3 -> {
                // Reopens the last-month dialog with the values branch 0 stored; nothing is
                // reported or shown while lastRankData is still null.
                activity.lastRankData?.apply {
                    EventReport.reportEventToAll("StarAnimal_LastMonth_Click")
                    LastAnimalRankDialog(
                        this,
                        activity.animalList,
                        activity.animalEntity
                    ).showDialog(activity.supportFragmentManager)
                }
            }

            4 -> {
                EventReport.reportEventToAll("StarAnimal_CurrentMonthData_Click")
                SleepAnimalHistoryActivity.start(activity)
            }

            else -> {
                EventReport.reportEventToAll("StarAnimal_Matching_Click")
                // The matching screen opens at the end time of the animal's first sleep entity, or
                // at the current time when there is no animal or no entity.
                val date = activity.animalEntity?.sleepEntities?.firstOrNull()?.endTime
                    ?: System.currentTimeMillis()
                SleepAnimalActivity.start(1, activity, date)
            }
        }
    }

}
