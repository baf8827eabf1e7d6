/*
 * Shows a guide screen for the current sleep check-in event: a header with the event's date range
 * and month, a list made of a how-it-works row plus one row per reward tier, and a description
 * whose contact address opens a mail app when tapped. onContentReady loads the event on the IO
 * dispatcher, builds GuideInfo rows, then switches to Main to fill the header and hand the rows to
 * RvAdapter. binding is lateinit, so createContentView must inflate it before initView or the
 * loaded data touch any view.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.databinding.ActivitySleepActGuideBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.ContactInfoDialog
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepActGuideActivity : BaseActivity<BaseViewModel>() {

    /**
     * Created lazily with no data; rows only arrive through setList once the event has loaded.
     */
    private val adapter: RvAdapter by lazy { RvAdapter(R.layout.item_sleep_act_guide, null) }

    companion object {
        fun start(context: Context) {
            AppHelpers.startActivity(context, SleepActGuideActivity::class.java)
        }
    }

    lateinit var binding: ActivitySleepActGuideBinding
    override fun onContentReady() {
        // If there is no current event, no event info, or an activityId of zero or below, the
        // coroutine returns before reaching Main, so the header and list keep their layout
        // defaults.
        lifecycleScope.launch(Dispatchers.IO) {
            val dat = SleepActRepository.getCurSleepAct() ?: return@launch
            val sleepActInfo = dat.sleepActInfo ?: return@launch
            if (sleepActInfo.activityId <= 0L) return@launch
            // The how-it-works row always comes first, followed by the reward tiers in the order
            // of rewardInfoList.
            val list = mutableListOf<GuideInfo>()
            list.add(
                GuideInfo(
                    getStringRes(R.string.sleep_check_in_how_it_works),
                    getStringRes(R.string.sleep_check_in_guide_detail)
                )
            )
            sleepActInfo.rewardInfoList.forEach { i ->
                val range = if (i.beginRank == i.endRank) {
                    getString(R.string.sleep_check_in_guide_title, i.beginRank.toString())
                } else {
                    getString(R.string.sleep_check_in_guide_title, "${i.beginRank}-${i.endRank}")
                }
                // A vipTime of exactly 0 selects the non-VIP text; any other value shows the VIP
                // text with vipDays, joined by "+" to the creative string.
                val detail = if (i.vipTime == 0L) {
                    getString(R.string.sleep_check_in_guide_non_vip)
                } else {
                    getString(
                        R.string.sleep_check_in_guide_vip,
                        i.vipDays.toString()
                    ) + "+" + getString(
                        R.string.sleep_check_in_guide_creative
                    )
                }
                list.add(GuideInfo(range, detail))
            }
            // Views are only touched on Main; the row list was built entirely on IO.
            withContext(Dispatchers.Main) {
                // startTime and endTime are multiplied by 1000, so they are treated as seconds;
                // the title shows two yyyy.MM.dd dates joined by a hyphen.
                val date =
                    "${
                        DateUtils.formatWithPattern(
                            sleepActInfo.startTime * 1000L,
                            "yyyy.MM.dd"
                        )
                    }-${
                        DateUtils.formatWithPattern(
                            sleepActInfo.endTime * 1000L,
                            "yyyy.MM.dd"
                        )
                    }"
                binding.titleText.text = getString(R.string.sleep_check_in_guide_title_tv, date)
                DateUtils.getYear(sleepActInfo.startTime)
                // Year and month for the subtitle come from the start time after
                // convertUtcToLocal, not from the raw value.
                binding.subtitleText.text = getString(
                    R.string.sleep_check_in_guide_subtitle,
                    DateUtils.getYear(DateUtils.convertUtcToLocal(sleepActInfo.startTime * 1000L)).toString(),
                    DateUtils.getMonth(DateUtils.convertUtcToLocal(sleepActInfo.startTime * 1000L)).toString()
                )
                adapter.setList(list)
            }
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun createContentView(): View {
        binding = ActivitySleepActGuideBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Turns off light status-bar mode and shifts the close image by the system bar so it is
        // not drawn under it.
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.imageView)
        binding.rvGuideSubs.adapter = adapter
        binding.imageView.setDebouncedClickListener {
            finish()
        }

        // The contact address literal here is the same text searched for below; both must match,
        // or the span lands on the wrong range.
        val fullText = getString(
            R.string.sleep_check_in_guide_description,
            getString(R.string.retention_enjoy_your_restful_sleep),
            "support@contact.example"
        )
        binding.descriptionText.text = fullText


        val highlightedText = fullText
        val clickablePart = "support@contact.example"

        // The span covers only the address, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // its edges out of the link.
        val spannable = SpannableString(highlightedText)
        val startIndex = highlightedText.indexOf(clickablePart)
        val endIndex = startIndex + clickablePart.length

        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val activity = this@SleepActGuideActivity
                    val subject =
                        activity.getString(
                            R.string.sleep_check_in_contact_email_title,
                            activity.getString(R.string.retention_enjoy_your_restful_sleep)
                        )
                    // ACTION_SENDTO with a mailto URI limits handlers to mail apps; the subject is
                    // Uri-encoded so spaces and symbols survive in the query.
                    val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:support@contact.example?subject=${Uri.encode(subject)}")

                    }
                    // When no app can handle the intent, startActivity throws and the contact
                    // dialog is shown instead.
                    try {
                        activity.startActivity(selectorIntent)
                    } catch (exc: Exception) {
                        ContactInfoDialog().showDialog(activity.supportFragmentManager)
                    }
                }

                // Draws the link in the app's blue without an underline, overriding the default
                // link style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(
                        this@SleepActGuideActivity,
                        R.color.global_color_FF2683FA
                    )
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.descriptionText.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun observeNetworkState() {

    }

    /**
     * One guide row: a heading and its detail text.
     */
    class GuideInfo(val title: String, val detail: String)

    inner class RvAdapter(layoutId: Int, data: MutableList<GuideInfo>?) :
        BaseQuickAdapter<GuideInfo, BaseViewHolder>(layoutId, data) {

        /**
         * Binds each row into the item layout's titleText and descriptionText.
         */
        override fun convert(h: BaseViewHolder, item: GuideInfo) {
            h.setText(R.id.titleText, item.title)
            h.setText(R.id.descriptionText, item.detail)
        }

    }

}
