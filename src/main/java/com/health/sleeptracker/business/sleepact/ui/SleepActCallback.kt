/*
 * Applies a sleep-activity page result to the fragment's views and handles the page's click and
 * refresh events, choosing the branch by the integer `mode` given at construction. Mode 0 takes a
 * `SleepActViewModel.PageData` and does several things: it copies values into fragment fields,
 * runs the countdown, and fills in the user's own rank card and the three podium header slots.
 * Modes 1 to 7 and the fallback act on those stored fields later. They toggle the red dot, switch
 * to the animal fragment, open the guide or details screens, show reward dialogs, or open the
 * previous activity's ranking. Because of that, the click branches only do something once a mode-0
 * update has filled the fields they read.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.business.sleepact.viewmodel.SleepActViewModel
import com.health.sleeptracker.databinding.FragmentSleepActBinding
import com.health.sleeptracker.event.SleepRedDotRefresh
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.MMKVUtils

import kotlinx.coroutines.launch

/**
 * One function object shared by observers and click listeners. The `mode` fixed at construction
 * picks the branch on every call. Each branch casts `o` with `as`, so passing a value of another
 * type throws `ClassCastException` instead of being ignored.
 */
internal class SleepActCallback(private val fragment: SleepActFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                o as SleepActViewModel.PageData
                val binding: FragmentSleepActBinding = fragment.binding
                // These fields are read only by later clicks. `lastRankName` is used by the
                // fallback branch, `lastRankKey` and `startTimeMillis` by the reward dialogs in
                // modes 4 to 6, and `lastTimeMillis`, `isInitialized` and `lastRankPhoto` by mode
                // 7.
                fragment.lastRankName = o.issue
                fragment.lastRankKey = o.actName
                fragment.startTimeMillis= o.actMonth
                fragment.lastRankPhoto= o.lastActName
                fragment.lastTimeMillis = o.lastActId
                fragment.isInitialized = o.isSettlement
                // Multiplies `leftTime` by 1000 to get the value handed to the countdown as
                // milliseconds; for example, 90 becomes 90000. Zero or a negative result hides the
                // countdown row instead.
                val leftTimeMillis = o.leftTime * 1000
                if (leftTimeMillis <= 0) {
                    binding.thirdLinearLayout.visibility = View.GONE

                } else {
                    binding.thirdLinearLayout.visibility = View.VISIBLE
                     fragment.updateCountdown(leftTimeMillis);
                    if (leftTimeMillis > 0) {
                        // Cancels the timer from a previous update before starting a new one, so a
                        // repeated page update never leaves two timers driving the same countdown.
                        fragment.countDownTimer?.cancel()
                        fragment.countDownTimer = StartDownTimer(leftTimeMillis,fragment).start()
                    }
                }
                binding.secondBoldText.text = o.actName
                // The last-rank row and `appCompatImage` appear only while the activity is
                // current. For a past activity both are hidden, and none of the rank text below is
                // set.
                if (o.isCurAct) {
                    binding.appCompatImage.visibility = View.VISIBLE
                    binding.lastRankLayout.visibility = View.VISIBLE
                    if (null != o.lastActId) {
                        // While `isSettlement` is true, the row shows an "updating" text in place
                        // of a rank number. Mode 7 reads the same flag and shows a toast instead
                        // of navigating.
                        if (o.isSettlement) {
                            binding.thirdText.text = fragment.getString(R.string.sleep_act_ranking_update, fragment.getString(R.string.sleep_act_ranking_updating))
                        } else {
                            val lastActRank: Int = o.lastActRank
                            // A previous rank of zero or below is shown with the
                            // `number_zero_rank` string rather than the raw number.
                            if (lastActRank <= 0) {
                                binding.thirdText.text = fragment.getString(R.string.sleep_act_ranking_update, fragment.getString(R.string.number_zero_rank))
                            } else {
                                binding.thirdText.text = fragment.getString(R.string.sleep_act_ranking_update, lastActRank.toString())
                            }
                        }


                    } else {
                        // INVISIBLE rather than GONE, so the row keeps its layout space when there
                        // is no previous activity id.
                        binding.lastRankLayout.visibility = View.INVISIBLE
                    }
                } else {
                    binding.appCompatImage.visibility = View.GONE
                    binding.lastRankLayout.visibility = View.INVISIBLE
                }
                // The user card is left untouched when either `userActData` or its `userActInfo`
                // is null. Both are nullable, and either can stop the update.
                o.userActData?.let { userActData ->
                    userActData.userActInfo?.let {
                        Glide.with(fragment)
                            .load(it.userPhoto ?: "").placeholder(R.drawable.ic_default_avatar)
                            .into(binding.primaryImage)

                        // A rank of zero or below means the user is unranked. During the activity,
                        // the catch-up hint uses the clock-day gap when it is positive and falls
                        // back to the score gap otherwise. For example, a `clockDaysGap` of 2
                        // produces the days message, while a gap of 0 shows `sleepScoreGap`.
                        if (0 >= it.rank) {
                            binding.firstBoldText.text= fragment.getString(R.string.number_zero_rank)
                            if (o.isCurAct) {
                                //活动期间
                                if (userActData.clockDaysGap > 0) {
                                    binding.fifthText.text = fragment.highlightText(R.string.sleep_act_ranking_catchup_days, userActData.clockDaysGap.toString())
                                } else {
                                    binding.fifthText.text = fragment.highlightText(R.string.sleep_act_ranking_catchup_points, userActData.sleepScoreGap.toString())
                                }
                                binding.fourthText.visibility = View.GONE
                            } else {
                                binding.fifthText.visibility = View.GONE
                                binding.fourthText.visibility = View.GONE
                            }
                        } else {
                            binding.firstBoldText.text= fragment.getString(R.string.sleep_ranking, it.rank.toString())
                            if (o.isCurAct) { //活动期间
                                val rankStr: String = fragment.getString(R.string.sleep_ranking_info, it.rank.toString())
                                // A ranked user with VIP days gets the VIP ranking line, and the
                                // fourth text is hidden. Without VIP days, the fourth text shows
                                // how far the user is from the VIP ranking, again preferring the
                                // day gap over the score gap.
                                if (it.vipDays > 0) {
                                    binding.fifthText.text = fragment.getString(R.string.sleep_act_current_ranking_your_vip, it.vipDays.toString(), rankStr)
                                    binding.fourthText.visibility = View.GONE
                                } else {
                                    binding.fifthText.text = fragment.getString(R.string.sleep_act_current_ranking_your, rankStr)
                                    binding.fourthText.visibility = View.VISIBLE
                                    if (userActData.vipClockDaysGap > 0) {
                                        binding.fourthText.text = fragment.highlightText(R.string.sleep_act_vip_ranking_catchup_days, userActData.vipClockDaysGap.toString())
                                    } else {
                                        binding.fourthText.text = fragment.highlightText(R.string.sleep_act_vip_ranking_catchup, userActData.vipSleepScoreGap.toString())
                                    }
                                }
                            } else {
                                binding.fifthText.visibility = View.GONE
                                binding.fourthText.visibility = View.GONE
                            }
                        }
                        binding.secondText.text= fragment.getString(R.string.sleep_clock_days, it.clockDays.toString())
                        binding.sixthText.text = fragment.getString(R.string.sleep_points, it.sleepScore.toString())


                        if (o.isCurAct) {
                            // Reads the rank stored for this user on the previous visit before the
                            // new rank overwrites it. The group call is launched only when the
                            // user used to be ranked (stored value above 0) and is now unranked.
                            // For example, a stored 5 followed by a rank of 0 triggers it once; 0
                            // is then stored, so the next visit does not trigger it again. The
                            // value is kept per user id.
                            if (MMKVUtils.getIntWithDefault(0, "KEY_LAST_ENTER_ACT_PAGE_RANK_" + UserControl.getUserId(),false) > 0 && 0 >= it.rank) {
                                fragment.lifecycleScope.launch { SleepActRepository.addGroup1v1Member() }
                            }
                            //保存最新排名
                            MMKVUtils.putInt(it.rank, "KEY_LAST_ENTER_ACT_PAGE_RANK_" + UserControl.getUserId(),false)
                        }
                    }
                }
                // Runs on every page update, before the rank list is filled.
                fragment.initBottomSheet()
                val rankInfo = o.rankData
                if (null != rankInfo) {
                    // `restRanks` feeds the list adapter, while the top three entries fill the
                    // header slots separately. A null `rankData` leaves both the list and the
                    // header as they were.
                    val adapter: SleepActFragment.RvAdapter = fragment.unusedLazy.value
                    rankInfo.restRanks?.let {
                        adapter.setList(it)
                    }
                    // The three podium blocks repeat the same steps for different header slots.
                    // Each one stores its entry for the matching click mode (4, 5 or 6), loads the
                    // avatar with a default placeholder, and fills the days, score, rank and
                    // VIP-day texts.
                    rankInfo.firstRank?.let {
                        fragment.firstRankInfo = it
                        Glide.with(fragment)
                            .load(it.userPhoto ?: "").placeholder(R.drawable.ic_default_avatar)
                            .into(fragment.getHeaderBinding().topFirst.imageView)
                        // Both branches set the text color, because the same header views are
                        // reused across updates. Setting only one color could leave the highlight
                        // from an earlier update in place.
                        if (it.userId == UserControl.getUserId()) {
                            fragment.getHeaderBinding().topFirst.textFirst.text= fragment.resources.getString(R.string.sleep_act_curr_user)
                            fragment.getHeaderBinding().topFirst.textFirst.setTextColor(fragment.resources.getColor(R.color.base_light_blue))
                        } else {
                            fragment.getHeaderBinding().topFirst.textFirst.text= it.userName
                            fragment.getHeaderBinding().topFirst.textFirst.setTextColor(fragment.resources.getColor(R.color.white))
                        }
                        fragment.getHeaderBinding().topFirst.textSecond.text= fragment.getString(R.string.sleep_clock_days, it.clockDays.toString())
                        fragment.getHeaderBinding().topFirst.textFifth.text = it.sleepScore.toString()
                        fragment.getHeaderBinding().topFirst.textThird.text = it.rank.toString()
                        fragment.getHeaderBinding().topFirst.textFourth.text = it.vipDays.toString()
                    }
                    // Same steps as the first slot, for the second header slot. The stored entry
                    // is read by mode 5.
                    rankInfo.secondRank?.let {
                        fragment.secondRankInfo = it
                        Glide.with(fragment)
                            .load(it.userPhoto ?: "").placeholder(R.drawable.ic_default_avatar)
                            .into(fragment.getHeaderBinding().topSecond.imageView)
                        if (it.userId == UserControl.getUserId()) {
                            fragment.getHeaderBinding().topSecond.textFirst.text= fragment.resources.getString(R.string.sleep_act_curr_user)
                            fragment.getHeaderBinding().topSecond.textFirst.setTextColor(fragment.resources.getColor(R.color.base_light_blue))
                        } else {
                            fragment.getHeaderBinding().topSecond.textFirst.text= it.userName
                            fragment.getHeaderBinding().topSecond.textFirst.setTextColor(fragment.resources.getColor(R.color.white))
                        }
                        fragment.getHeaderBinding().topSecond.textSecond.text= fragment.getString(R.string.sleep_clock_days, it.clockDays.toString())
                        fragment.getHeaderBinding().topSecond.textFifth.text = it.sleepScore.toString()
                        fragment.getHeaderBinding().topSecond.textThird.text = it.rank.toString()
                        fragment.getHeaderBinding().topSecond.textFourth.text = it.vipDays.toString()
                    }

                    // Same steps again, for the third header slot. The stored entry is read by
                    // mode 6.
                    rankInfo.thirdRank?.let {
                        fragment.thirdRankInfo = it
                        Glide.with(fragment)
                            .load(it.userPhoto ?: "").placeholder(R.drawable.ic_default_avatar)
                            .into(fragment.getHeaderBinding().topThird.imageView)
                        if (it.userId == UserControl.getUserId()) {
                            fragment.getHeaderBinding().topThird.textFirst.text= fragment.resources.getString(R.string.sleep_act_curr_user)
                            fragment.getHeaderBinding().topThird.textFirst.setTextColor(fragment.resources.getColor(R.color.base_light_blue))
                        } else {
                            fragment.getHeaderBinding().topThird.textFirst.text= it.userName
                            fragment.getHeaderBinding().topThird.textFirst.setTextColor(fragment.resources.getColor(R.color.white))
                        }
                        fragment.getHeaderBinding().topThird.textSecond.text= fragment.getString(R.string.sleep_clock_days, it.clockDays.toString())
                        fragment.getHeaderBinding().topThird.textFifth.text = it.sleepScore.toString()
                        fragment.getHeaderBinding().topThird.textThird.text = it.rank.toString()
                        fragment.getHeaderBinding().topThird.textFourth.text = it.vipDays.toString()
                    }

                }
            }

            // Red-dot refresh event. The payload only confirms the event type; visibility depends
            // solely on whether the animal activity has already been entered.
            1 -> {
                o as SleepRedDotRefresh
                fragment.binding.secondaryImage.visibility = if (SleepAnimalRepository.hasEnterAnimalAct) View.GONE else View.VISIBLE
            }

            2 -> {
                o as View
                // Works only when the host is `SleepActActivity`, since it swaps that activity's
                // two fragments. In any other host, nothing happens and no event is reported.
                if(fragment.requireAppActivity() is SleepActActivity){
                    val act =  fragment.requireAppActivity() as SleepActActivity
                    try {
                        // Hiding the sleep ranking and showing the animal ranking happen in one
                        // transaction, so they take effect together. Any exception from the
                        // transaction is printed and swallowed, and the click event below is still
                        // reported.
                        val fragmentTransaction = act.supportFragmentManager.beginTransaction()
                        fragmentTransaction.setReorderingAllowed(true)
                        fragmentTransaction.hide(act.sleepRankFragment)
                        fragmentTransaction.show(act.animalRankFragment)
                        fragmentTransaction.commit()
                    }catch (e:Exception){
                        // 捕获所有可能的异常
                        e.printStackTrace()
                    }
                    EventReport.reportEventToAll("SleepCheckIn_SleepingAnimals_Click")
                }

            }
            3 -> {
                o as View
               // Opens the rules guide and reports the click.
               SleepActGuideActivity.start(fragment.requireAppActivity())
                EventReport.reportEventToAll("SleepCheckIn_Rules_Click")
            }
            4 -> {
                o as View
                // Shows the reward dialog for the first podium entry stored by mode 0. Before that
                // entry exists, the click does nothing. `showIfNotAdded` is used on the parent
                // fragment manager.
                fragment.firstRankInfo?.let {
                    SleepActWillRewardDialog(it, fragment.lastRankKey, fragment.startTimeMillis).showIfNotAdded(
                        fragment.parentFragmentManager
                    )
                }

            }

            5 -> {
                o as View
                // Same as mode 4, for the second podium entry.
                fragment.secondRankInfo?.let {
                    SleepActWillRewardDialog(it, fragment.lastRankKey, fragment.startTimeMillis).showIfNotAdded(
                        fragment.parentFragmentManager
                    )
                }
            }

            6 -> { o as View
                // Same as mode 4, for the third podium entry.
                fragment.thirdRankInfo?.let {
                    SleepActWillRewardDialog(it, fragment.lastRankKey, fragment.startTimeMillis).showIfNotAdded(
                        fragment.parentFragmentManager
                    )
                }
            }

            7 -> {
                o as View
                // Does nothing until mode 0 has stored a non-null `lastTimeMillis`. The value is
                // cast to `Long` and passed on as the activity id for the new screen.
                fragment.lastTimeMillis?.let {
                    val time = (it as Long).toLong()
                    // `isInitialized` holds the settlement flag copied in mode 0. During
                    // settlement, the user gets a toast naming `lastRankPhoto` and stays on this
                    // page, and no click event is reported.
                    if (fragment.isInitialized) {
                        fragment.lastRankPhoto?.let { it1 ->
                            ToastUtils.showShort(fragment.getString(R.string.sleep_act_settlement_jump_toast, it1))

                        }
                    } else {
                        SleepActActivity.start(fragment.requireAppActivity(), false, true, time)
                        EventReport.reportEventToAll("SleepCheckIn_LastRanking_Click")
                    }
                }

            }
            else -> { o as View
                // Fallback for any other mode. It opens the check-in details only when
                // `lastRankName` is non-null and non-empty, so an empty value from the page data
                // disables the click.
                val s = fragment.lastRankName
                if (null != s && s.isNotEmpty()) {
                    SleepClockedDetailActivity.start(fragment.requireAppActivity(), s)
                    EventReport.reportEventToAll("SleepCheckIn_CheckInDetails_Click")
                }
            }
        }
    }
}
