/*
 * Shows a full-screen reward popup for the user's rank in the last sleep check-in round, built
 * from a SleepActLastRewardInfo, a compact flag and an optional dismissAction. showSafely guards
 * showing, onCreateDialog blocks back and outside taps so only the dialog's own buttons close it,
 * and onViewCreated picks one of three layouts. A vipTime above zero gives the VIP layout with
 * avatar and validity range; otherwise compact shows a rank-coloured badge with an extra close
 * icon, and the default shows a generic badge. Every close path dismisses allowing state loss and
 * then runs dismissAction.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogSleepActRewardBinding
import com.health.sleeptracker.ext.setFullScreen
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.SleepActLastRewardInfo
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener

class SleepActRewardDialog(
    @JvmField val rewardInfo: SleepActLastRewardInfo,
    @JvmField val compact: Boolean = false,
    @JvmField val dismissAction: (() -> Unit)? = null,
) : DialogFragment() {

    private var binding: DialogSleepActRewardBinding? = null

    /**
     * Returns false for a null or destroyed manager, an already added dialog, or any exception;
     * executing pending transactions first makes an earlier queued show visible to isAdded, so the
     * dialog is not added twice.
     */
    fun showSafely(fragmentManager: FragmentManager?): Boolean {
        try {
            if (fragmentManager == null || fragmentManager.isDestroyed) return false
            fragmentManager.executePendingTransactions()
            if (isAdded) return false
            show(fragmentManager, SleepActRewardDialog::class.simpleName)
            return true
        } catch (exc: Exception) {
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Returning true for back consumes it and other keys pass through; together with
        // setCancelable(false) the dialog cannot be dismissed by the system.
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window goes full screen when the view is created; onDismiss turns that off again.
        dialog?.window?.let {
            it.setFullScreen(true, false)
        }
        val bind = DialogSleepActRewardBinding.inflate(inflater, container, false)
        binding = bind
        return bind.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this@SleepActRewardDialog.dialog?.window?.let {
            it.setFullScreen(false, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an inflated binding nothing is reported or shown.
        val binding = binding ?: return
        EventReport.reportEventToAll("SleepCheckIn_RewardsPopup_Show")
        binding.hintText.text = rewardInfo.name
        binding.rewardText.text = getString(R.string.sleep_check_in_my_rank, rewardInfo.rank.toString())
        // Any vipTime above zero selects the VIP layout, whatever the compact flag says.
        val showAct = rewardInfo.vipTime > 0L
        val bottomLayout = binding.bottomLayout
        val topLayout = binding.topLayout
        val actionButton = binding.valueText
        if (showAct) {
            topLayout.visibility = View.VISIBLE
            bottomLayout.visibility = View.GONE
            val subtitle = getString(R.string.sleep_check_in_award_vip, rewardInfo.vipDays.toString())
            binding.subtitleText.text = subtitle
            // Ranks 1, 2 and 3 get gold, silver and bronze; every other value, including 0 or
            // negative ranks, gets the generic badge.
            val resId = when (rewardInfo.rank) {
                1 -> R.drawable.sleep7day_badge_gold
                2 -> R.drawable.sleep7day_badge_silver
                3 -> R.drawable.sleep7day_badge_bronze
                else -> R.drawable.sleep7day_badge_other
            }
            val rankText = getString(R.string.sleep_check_in_reward_rank, rewardInfo.rank.toString())
            // Hyphens in the issue become dots for the badge, so "a-b" is shown as "a.b".
            val issueText = rewardInfo.issue.replace("-", ".")
            binding.secondaryBadge.setBadge(resId, rankText, issueText)
            val countText = getString(R.string.sleep_check_in_your_achievement_desc,
                rewardInfo.vipDays.toString(),
                rankText
            )
            binding.countText.text = countText
            // The range starts at vipExpireTime minus vipTime, both in seconds; for example
            // 1,000,000 and 604,800 give a start of 395,200 seconds and an end of 1,000,000, each
            // shown as yyyy.MM.dd.
            val validTime = "${DateUtils.formatWithPattern(rewardInfo.vipExpireTime*1000L - (rewardInfo.vipTime*1000L), "yyyy.MM.dd")}-${DateUtils.formatWithPattern(rewardInfo.vipExpireTime*1000L, "yyyy.MM.dd")}"
            binding.footerText.text = getString(R.string.sleep_check_in_reward_date_range, validTime)
            val iv = binding.avatarImage
            Glide.with(iv).load(UserControl.getAvatarUrl()).into(iv)
        } else {
            val textView = binding.titleText
            val badge = binding.primaryBadge
            // The compact layout shows the static icon instead of the animation and uses the
            // rank-coloured badge.
            if (compact) {
                binding.iconImage.visibility = View.VISIBLE
                binding.animationView.visibility = View.GONE
                topLayout.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE
                val resId = when (rewardInfo.rank) {
                    1 -> R.drawable.sleep7day_badge_gold
                    2 -> R.drawable.sleep7day_badge_silver
                    3 -> R.drawable.sleep7day_badge_bronze
                    else -> R.drawable.sleep7day_badge_other
                }
                val rankText = getString(R.string.sleep_check_in_reward_rank, rewardInfo.rank.toString())
                val issueText = rewardInfo.issue.replace("-", ".")
                badge.setBadge(resId, rankText, issueText)
                textView.text = rankText
                actionButton.text = getString(R.string.global_ok)
                val iconImage = binding.iconImage
                // The icon closes the dialog the same way as the action button.
                iconImage.setDebouncedClickListener {
                    dismissAllowingStateLoss()
                    dismissAction?.invoke()
                }
            } else {
                // The non-compact layout uses the generic badge for every rank.
                topLayout.visibility = View.GONE
                bottomLayout.visibility = View.VISIBLE
                val rankText = getString(R.string.sleep_check_in_reward_rank, rewardInfo.rank.toString())
                val issueText = rewardInfo.issue.replace("-", ".")
                badge.setBadge(R.drawable.sleep7day_badge_other, rankText, issueText)
                textView.text = rankText
            }
        }
        // The action button closes the dialog in all three layouts; only the compact layout sets
        // its text, the others keep the layout's own text.
        actionButton.setDebouncedClickListener {
            dismissAllowingStateLoss()
            dismissAction?.invoke()
        }
    }

}
