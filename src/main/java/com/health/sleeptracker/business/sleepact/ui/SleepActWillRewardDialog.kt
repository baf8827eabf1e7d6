/*
 * The constructor stores its data in the arguments, and the properties read it back from there.
 * createContentView inflates the binding that setupViews later fills, so setupViews needs it to
 * have run first. onCreateDialog and onStart both keep the sheet from being hidden, and the key
 * listener swallows back.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogSleepActWillRewardBinding
import com.health.sleeptracker.network.entity.resp.SleepActRankInfo
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener

/**
 * Bottom sheet showing the rank result of an activity. rankInfo.vipTime chooses between the VIP
 * reward layout and the plain badge layout. rankInfo, title and endTime are kept in the arguments,
 * so a sheet the system makes again (a turn of the phone) shows the same.
 */
class SleepActWillRewardDialog() : BaseBottomDialogFragment() {

    constructor(rankInfo: SleepActRankInfo, title: String?, endTime: Long?) : this() {
        arguments = Bundle().apply {
            putString("rankInfo", GsonUtils.toJson(rankInfo))
            putString("title", title)
            // endTime is only stored when it is non-null, so an absent key reads back as null in
            // the endTime getter.
            if (endTime != null) putLong("endTime", endTime)
        }
    }

    /**
     * The JSON is parsed once, on first access. requireArguments throws if the sheet has no
     * arguments.
     */
    val rankInfo: SleepActRankInfo by lazy { GsonUtils.fromJson(requireArguments().getString("rankInfo"), SleepActRankInfo::class.java) }
    val title: String? get() = requireArguments().getString("title")
    /**
     * Bundle.get returns null for a missing key, and the cast to Long? passes that null through.
     */
    val endTime: Long? get() = requireArguments().get("endTime") as Long?

    private var binding: DialogSleepActWillRewardBinding? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepActWillRewardBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding?.apply {
            iconImage.setDebouncedClickListener {
                dismiss()
            }

            // The empty listener makes the content area take its own taps, so they go no further.
            contentLayout.setDebouncedClickListener {}
        }

        binding?.apply {
            valueText.text = title
            val hint = hintText
            //通过vipTime去判断是否有计算VIP额度
            val vipVisible = rankInfo.vipTime > 0
            if (vipVisible) {
                group.visibility = View.VISIBLE
                badgeView.visibility = View.GONE
                subtitleText.text =
                    getString(R.string.fmt_vip_days_fast, rankInfo.vipDays.toString())
                val rewardTip = resources.getString(
                    R.string.fmt_last_will_reward_days,
                    rankInfo.vipDays.toString(),
                    resources.getString(R.string.fmt_last_rank, "${rankInfo.rank}")
                )
                //奖励提示
                hint.text = rewardTip
                // Only ranks 1 to 3 have their own badge. Any other rank, such as 0 or 7, falls
                // back to the none badge.
                val badgeRes = when (rankInfo.rank) {
                    1 -> R.drawable.ic_sleep_act_rank_badge_1
                    2 -> R.drawable.ic_sleep_act_rank_badge_2
                    3 -> R.drawable.ic_sleep_act_rank_badge_3
                    else -> R.drawable.ic_sleep_act_rank_badge_none
                }
                val badgeTitle =
                    badgeView.resources.getString(R.string.fmt_last_rank, "${rankInfo.rank}")
                // A null endTime is formatted as time 0.
                val timeText = DateUtils.formatWithPattern(
                    (endTime ?: 0L), DateUtils.yearMonthPattern
                )
                secondaryBadge.setBadge(badgeRes, badgeTitle, timeText)
            } else {
                group.visibility = View.GONE
                badgeView.visibility = View.VISIBLE
                val badgeTitle =
                    badgeView.resources.getString(R.string.fmt_last_rank, "${rankInfo.rank}")
                val timeText = DateUtils.formatWithPattern(
                    (endTime ?: 0L), DateUtils.yearMonthPattern
                )
                // This branch always shows the none badge, whatever the rank.
                badgeView.setBadge(R.drawable.ic_sleep_act_rank_badge_none, badgeTitle, timeText)
                //奖励提示
                val rewardTip = "[${title ?: ""} ${
                    resources.getString(
                        R.string.fmt_last_rank, "${rankInfo.rank}"
                    )
                }] " + resources.getString(R.string.unfold_this_month_s_leaderboard_to_learn)
                hint.text = rewardTip
            }
            val titleStr = resources.getString(R.string.fmt_congratulations, "${rankInfo.rank}")
            titleText.text = titleStr
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.isHideable = false
        // Returning true for back consumes it, so back cannot close the sheet. Every other key
        // returns false and is handled as usual.
        bottomSheetDialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _event ->
            return@OnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        })
        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        // The sheet's container is the parent of this fragment's view. BottomSheetBehavior.from
        // throws if that container carries no bottom-sheet behavior.
        val bottomSheet = requireView().parent as ViewGroup
        //设置bottomsheet不可以下滑
        val behavior: BottomSheetBehavior<ViewGroup> = BottomSheetBehavior.from(bottomSheet)
        behavior.isHideable = false
    }

}
