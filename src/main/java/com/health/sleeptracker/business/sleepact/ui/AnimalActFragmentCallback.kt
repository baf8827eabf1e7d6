/*
 * Binds animal-ranking page data to the views of [AnimalActFragment] and handles its clicks, with
 * one instance per action picked by the integer type. Type 0 receives a PageData and stores the
 * current animal, last-month list and last rank on the fragment. It then fills the unlock card,
 * the last-month header, the podium and the countdown. Types 1, 2, 4 and the default read that
 * stored state or open other screens. Type 1 does nothing until a type 0 call has set
 * lastRankData, and each type 0 call posts exactly one RefreshStarAnimalEvent carrying the top
 * animal's id or -1.
 */
package com.health.sleeptracker.business.sleepact.ui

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
import com.health.sleeptracker.business.animal.activity.SleepAnimalActivity
import com.health.sleeptracker.business.animal.activity.SleepAnimalHistoryActivity
import com.health.sleeptracker.business.animal.dialog.LastAnimalRankDialog
import com.health.sleeptracker.business.animal.viewmodel.AnimalViewModel
import com.health.sleeptracker.event.RefreshStarAnimalEvent
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils

/**
 * Page data observer and click handlers of [AnimalActFragment], chosen by [type].
 */
class AnimalActFragmentCallback(
    @JvmField val fragment: AnimalActFragment,
    @JvmField val type: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    // Unchecked cast: type 0 must only be invoked with a PageData, or the cast
                    // throws ClassCastException.
                    val data = param as AnimalViewModel.PageData
                    animalEntity = data.curAnimal
                    val lastMonthList = data.lastMonthList
                    // Kept on the fragment so the type 1 click can reopen the last-month dialog
                    // with this same list and the current animal.
                    animalList = lastMonthList
                    // A null current-month list counts as 0, so the title shows "0" and the size
                    // lookup does not fail.
                    binding.titleText.text =
                        resources.getString(
                            R.string.home_data_monthly,
                            (data.curMonthList?.size ?: 0).toString(),
                        )
                    val entity = data.curAnimal
                    // Only a non-null animal with dataType 0 gets the real card; a null animal or
                    // any other dataType falls through to the placeholder branch below.
                    if (entity != null && entity.dataType == 0) {
                        // Below a realSize of 7, the card shows the first icon and the days left.
                        // At 7 or more, it shows the second icon and a date range.
                        if (entity.realSize < 7) {
                            Glide.with(this).load(entity.iconUrl1)
                                .into(binding.avatar)
                            binding.iconEnd.visibility = View.VISIBLE
                            binding.boldText.text =
                                resources.getString(R.string.home_data_unlock_progress)
                            val text1 = entity.diffDay.toString()
                            val text = resources.getString(R.string.home_data_unlock_days, text1)
                            binding.unitText.text =
                                SpannableString(text).apply {
                                    // The span covers the first occurrence of the day count in the
                                    // formatted text; for example, diffDay 3 colors the single
                                    // character "3".
                                    val start = text.indexOf(text1)
                                    val end = start + text1.length
                                    setSpan(
                                        ForegroundColorSpan(Color.parseColor("#F2E6E205")),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                    )
                                }
                        } else {
                            Glide.with(this).load(entity.iconUrl2)
                                .into(binding.avatar)
                            binding.iconEnd.visibility = View.GONE
                            binding.boldText.text = resources.getString(R.string.home_data_self_alone)
                            // Entries marked as empty events are dropped first. first() and last()
                            // need at least one entry left, and their endTime values give the two
                            // ends of the displayed range.
                            val first = entity.sleepEntities.filter { !it.isEmptyEvent }
                            val startTip =
                                DateUtils.formatTimestamp(
                                    first.first().endTime,
                                    DateUtils.monthDayPattern,
                                )
                            val endTip =
                                DateUtils.formatTimestamp(
                                    first.last().endTime,
                                    DateUtils.monthDayPattern,
                                )
                            val content =
                                "${entity.name} ($startTip-$endTip)"
                            binding.unitText.text = content
                            binding.boldText.text =
                                resources.getString(R.string.home_data_self_alone)
                        }
                    } else {
                        Glide.with(this).load(R.drawable.icon_animal_edit).into(binding.avatar)
                        binding.iconEnd.visibility = View.VISIBLE
                        binding.boldText.text =
                            resources.getString(R.string.home_data_unlock_progress)
                        // The placeholder uses the literal 7, the same bound as the realSize check
                        // above. It is highlighted the same way as diffDay.
                        val days = "7"
                        val text =
                            resources.getString(R.string.home_data_unlock_days, days)
                        binding.unitText.text =
                            SpannableString(text).apply {
                                val start = text.indexOf(days)
                                val end = start + days.length
                                setSpan(
                                    ForegroundColorSpan(Color.parseColor("#F2E6E205")),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                )
                            }
                    }
                    val lastRank = data.lastRank
                    if (lastRank != null) {
                        // Stored only when non-null, so an earlier value stays in place if a later
                        // PageData has no lastRank.
                        lastRankData = lastRank
                        val lastFirst = lastRank.first
                        if (lastFirst != null) {
                            binding.header.visibility = View.VISIBLE
                            binding.headerTitleText.text =
                                resources.getString(R.string.home_last_header_content, lastFirst.name)
                        } else {
                            // INVISIBLE rather than GONE keeps the header's space in the layout
                            // when there is no last-month winner.
                            binding.header.visibility = View.INVISIBLE
                        }
                        // The dialog opens by itself only while the header is not hidden. The flag
                        // is set in memory and written through MMKVUtils before showing, so later
                        // deliveries skip it.
                        if (!isHeaderHidden.value) {
                            // The last month dialog pops up by itself only once
                            if (!SleepAnimalRepository.isAutoShowedLastDialog) {
                                SleepAnimalRepository.isAutoShowedLastDialog = true
                                MMKVUtils.putObject(true, "KEY_IS_AUTO_SHOWED_LAST_DIALOG", true)
                                LastAnimalRankDialog(
                                    lastRank,
                                    lastMonthList,
                                    entity,
                                ).showDialog(parentFragmentManager)
                            }
                        }
                    }
                    // Runs on every type 0 call, before the rank list and the podium are filled.
                    initBottomSheet()
                    val animalRankData = data.curRank
                    if (animalRankData != null) {
                        val others = animalRankData.others
                        if (others != null) {
                            // Places after the top three go into the list adapter; a null list
                            // leaves the adapter's previous contents.
                            rankListHeaderLazy.value.setList(others)
                        }
                        val rankFirst = animalRankData.first
                        if (rankFirst != null) {
                            Glide.with(this).load(rankFirst.iconUrl)
                                .into(headerBinding.first.avatar)
                            headerBinding.first.nameText.text = rankFirst.name
                            headerBinding.first.countText.text = rankFirst.count.toString()
                            headerBinding.first.rankText.text = rankFirst.rank.toString()
                            // Tells other screens which animal holds first place; the -1 events
                            // below mark that there is none.
                            val event = RefreshStarAnimalEvent(rankFirst.id)
                            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                                .postEvent(event, RefreshStarAnimalEvent::class.java.name)
                        } else {
                            val event = RefreshStarAnimalEvent(-1L)
                            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                                .postEvent(event, RefreshStarAnimalEvent::class.java.name)
                        }
                        // A missing second or third entry leaves that podium slot's views with
                        // whatever they showed before.
                        val rankSecond = animalRankData.second
                        if (rankSecond != null) {
                            Glide.with(this).load(rankSecond.iconUrl)
                                .into(headerBinding.second.avatar)
                            headerBinding.second.nameText.text = rankSecond.name
                            headerBinding.second.countText.text = rankSecond.count.toString()
                            headerBinding.second.rankText.text = rankSecond.rank.toString()
                        }
                        val rankThird = animalRankData.third
                        if (rankThird != null) {
                            Glide.with(this).load(rankThird.iconUrl)
                                .into(headerBinding.third.avatar)
                            headerBinding.third.nameText.text = rankThird.name
                            headerBinding.third.countText.text = rankThird.count.toString()
                            headerBinding.third.rankText.text = rankThird.rank.toString()
                        }
                        // Converts seconds to milliseconds; for example, 90 seconds gives 90000.
                        val remainTime = animalRankData.remainingSeconds * 1000

                        // The text is set even when the time is zero or negative. A timer only
                        // starts for a positive time, and the old one is cancelled first so it
                        // stops ticking.
                        setCountDownText(remainTime)
                        if (remainTime > 0) {
                            countDownTimer?.cancel()
                            countDownTimer = AnimalCountDown(remainTime).start()
                        }
                    } else {
                        val event = RefreshStarAnimalEvent(-1L)
                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                            .postEvent(event, RefreshStarAnimalEvent::class.java.name)
                    }
                }

                1 -> {
                    // No-op until a type 0 call has stored lastRankData. The dialog reuses the
                    // list and entity saved by that call.
                    lastRankData?.let { lastRank ->
                        EventReport.report("StarAnimal_LastMonth_Click")
                        LastAnimalRankDialog(lastRank, animalList, animalEntity).showDialog(
                            parentFragmentManager
                        )
                    }
                }

                2 -> {
                    EventReport.report("StarAnimal_CurrentMonthData_Click")
                    SleepAnimalHistoryActivity.start(requireAppActivity())
                }

                3 -> {
                    val activity = requireAppActivity()
                    // Acts only when hosted by SleepActActivity, hiding the animal ranking and
                    // showing the sleep ranking in one transaction.
                    if (activity is SleepActActivity) {
                        try {
                            activity.supportFragmentManager.beginTransaction()
                                .setReorderingAllowed(true)
                                .hide(activity.animalRankFragment)
                                .show(activity.sleepRankFragment)
                                .commit()
                        } catch (e: Exception) {
                            // A failed transaction is only printed, so the animal ranking stays
                            // visible.
                            e.printStackTrace()
                        }
                    }
                }

                4 -> {
                    EventReport.report("StarAnimal_Notes_Click")
                    toggleTipView()
                }

                else -> {
                    // Opens the animal screen with mode 1 at the first sleep entry's end time. It
                    // falls back to the current time when there is no animal or no entries.
                    SleepAnimalActivity.start(
                        1,
                        requireAppActivity(),
                        animalEntity?.sleepEntities?.firstOrNull()?.endTime
                            ?: System.currentTimeMillis(),
                    )
                }
            }
        }
    }
}
