/*
 * A screen for one achievement track, chosen by an enum ordinal in the launch intent, that shows
 * each level of that track as a row in a list plus a header describing the selected level.
 * updateAchieveList turns the repository's counts into DataItems, selects one, binds it to the
 * header through bindDataItem and hands the list to RvAchieveAdapter. The list is rebuilt when
 * content is ready, on a SleepEndOver30MinuteEvent and on achieveFlow emissions whose first value
 * is true. The header button opens ShareImageActivity, and leaving the screen goes through an
 * interstitial ad before finish.
 */
package com.health.sleeptracker.business.achieve.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.achieve.AchieveRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityAchieveTypeBinding
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.dp.table.ReportAchieveEntity.Companion.ALevel
import com.health.sleeptracker.dp.table.ReportAchieveEntity.Companion.AchieveType
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getColor as getColorRes
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.AchieveEntity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import poly.ad.callback.SimpleAdShowCallBack

class AchieveTypeActivity : BaseActivity<BaseViewModel>() {

    companion object {

        /**
         * The type is passed as its ordinal under "key_a_level_type", the same key achieveType
         * reads back, so renaming or reordering the enum changes which type an existing caller
         * opens.
         */
        fun start(context: Context, type: AchieveType) {
            val intent = Intent(context, AchieveTypeActivity::class.java)
            intent.putExtra("key_a_level_type", type.ordinal)
            context.startActivity(intent)
        }

        // Colors the first occurrence of [highlight] inside [text].
        private fun highlightSubstring(text: String, highlight: String): SpannableStringBuilder {
            // The span runs from the index of the match to that index plus the highlight's length;
            // for text "4 days left" and highlight "4" it covers only index 0.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
            val builder = SpannableStringBuilder(text)
            val span = ForegroundColorSpan(getColorRes(R.color.color_highlight))
            val start = text.indexOf(highlight)
            builder.setSpan(span, start, highlight.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }
    }

    /**
     * Resolved on first access from the launch intent, falling back to SleepEarly's ordinal when
     * the extra is absent; every branch on the screen that picks a track, label or ad key reads
     * this value.
     */
    val achieveType by lazy {
        AchieveType.getType(intent.getIntExtra("key_a_level_type", AchieveType.SleepEarly.ordinal))
    }

    lateinit var binding: ActivityAchieveTypeBinding
    private var achieveEntity: AchieveEntity? = null


    /**
     * One list row: isReach says the user's count meets this level, nextIsReach says the following
     * level is met too and drives the connector color. isSelect is mutable so the click handler
     * can move the highlight without rebuilding items.
     */
    data class DataItem(
        val achieveType: AchieveType,
        val aLevel: ALevel,
        val isReach: Boolean,
        val nextIsReach: Boolean,
        var isSelect: Boolean = false,
    )

    /**
     * The level currently shown in the header and passed to the share screen; updateAchieveList
     * and the row click handler both set it.
     */
    var selectedItem: DataItem? = null
    override fun onContentReady() {
        // Data is read synchronously here so the list and header are filled as soon as content
        // exists, before any flow emission arrives.
        val value = AchieveRepository.loadAchieveDataImmediate(lifecycleScope)
        updateAchieveList(value)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (achieveType == AchieveType.SleepEarly) {
            EventReport.reportEventToAll("NoLateNights_Show")
        } else if (achieveType == AchieveType.GetupEarly) {
            EventReport.reportEventToAll("EarlyRise_Show")
        }

        NewBarUtils.fitSystemBarWithMargin(0, binding.contentLayout)
        // startDp is 50dp converted to pixels and used as a float divisor. With 150 px at 3x
        // density, scrolling 75 px gives fraction 0.5 and alpha 127; 150 px or more gives full
        // opacity.
        val startDp = 50.dpToPx()
        // Fades in the top bar background once the content is scrolled past the threshold.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val fraction = (scrollY / startDp).coerceIn(0f, 1f)
            // mutate() gives this view its own drawable state, so changing the alpha does not
            // alter other views that share the same background resource.
            binding.contentLayout.background?.mutate()?.alpha = (255 * fraction).toInt()
        })

        binding.thirdLabel.text = if (achieveType == AchieveType.SleepEarly) {
            // CacheControl.timeUnit 0 selects the 12-hour window text; any other value selects
            // 24-hour text.
            val timeContent = if (CacheControl.timeUnit == 0) "8:00PM-12:00AM" else "20:00-24:00"
            getStringRes(R.string.medium_level_achievement) + " " + getString(
                R.string.within_st, timeContent)
        } else {
            val timeContent = if (CacheControl.timeUnit == 0) "5:00AM-8:00AM" else "5:00-8:00"
            getStringRes(R.string.medium_level_achievement) + " " + getString(
                R.string.rises_within_itse, timeContent)
        }

        binding.avatarImage.setDebouncedClickListener {
            // The back icon goes through onBackPressed so it shows the same interstitial as the
            // system back action.
            onBackPressed()
        }

        binding.secondaryText.setDebouncedClickListener {
            when {
                // bindDataItem always sets isSelected to true, so the share screen opens whenever
                // the header has been bound. Without a selected item, the share type falls back to
                // the one derived from CacheControl.lSFlag and the level is null.
                binding.secondaryText.isSelected -> {
                    ShareImageActivity.start(this, ShareImageActivity.Source.NORMAL,
                        selectedItem?.achieveType ?: AchieveType.getType(CacheControl.lSFlag),
                        selectedItem?.aLevel)
                }
            }
        }

        if (achieveType == AchieveType.SleepEarly) {
            AdControl.showDefaultBanner(binding.containerLayout, "NoLateNights")
        } else if (achieveType == AchieveType.GetupEarly) {
            AdControl.showDefaultBanner(binding.containerLayout, "EarlyRise")
        }
    }


    /**
     * Fills the header from one DataItem. A reached level shows its reach icon, an accomplished
     * label and share text. An unreached level shows its plain icon, the days remaining with that
     * number highlighted, and a progress bar.
     */
    fun bindDataItem(item: DataItem) {
        val title = getStringRes(item.aLevel.title)
        binding.primaryText.text = title

        val titleText = binding.titleText
        val secondaryText = binding.secondaryText
        secondaryText.isSelected = true
        val iconImage = binding.iconImage
        val firstLabel = binding.firstLabel
        val progressBar = binding.progressBar
        val secondLabel = binding.secondLabel
        if (item.isReach) {
            iconImage.setImageResource(item.aLevel.reachIcon)
            firstLabel.visibility = View.VISIBLE
            secondLabel.visibility = View.GONE
            progressBar.visibility = View.GONE


            firstLabel.text = getStringRes(R.string.already_accomplish)
            secondaryText.text = getStringRes(R.string.to_share)
            titleText.text = item.aLevel.getAchieveDialogTip(achieveType)

        } else {
            iconImage.setImageResource(item.aLevel.icon)
            if (achieveType == AchieveType.SleepEarly) {
                firstLabel.visibility = View.GONE
                secondLabel.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE

                // Remaining days is targetDay minus the stored count, with a missing entity
                // counted as 0. For targetDay 7 and count 3 the label shows and highlights "4".
                secondLabel.text = highlightSubstring(getString(R.string.not_late_again,
                    (item.aLevel.targetDay - (achieveEntity?.notStayUpLateCount ?: 0))
                        .toString()), (item.aLevel.targetDay - (achieveEntity?.notStayUpLateCount ?: 0)).toString())

                // Progress is count divided by targetDay as a percentage, truncated: 3 of 7 gives
                // 42. It is capped at 100 so a count above the target never overfills the bar.
                val progress = ((achieveEntity?.notStayUpLateCount ?: 0) / item.aLevel.targetDay.toFloat() * 100).toInt()
                progressBar.progress = minOf(progress, 100)
            } else {
                firstLabel.visibility = View.GONE
                secondLabel.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE

                // Same computation as the SleepEarly branch but driven by getUpEarlyCount, and it
                // uses the same string resource.
                secondLabel.text = highlightSubstring(getString(R.string.not_late_again,
                    (item.aLevel.targetDay - (achieveEntity?.getUpEarlyCount ?: 0)).toString()),
                    (item.aLevel.targetDay - (achieveEntity?.getUpEarlyCount ?: 0)).toString())

                val progress = ((achieveEntity?.getUpEarlyCount ?: 0) / item.aLevel.targetDay.toFloat() * 100).toInt()
                progressBar.progress = minOf(progress, 100)
            }

            secondaryText.text = getStringRes(R.string.invite_your_friends)
            // For unreached levels the tip string is treated as a format pattern and filled with
            // the invite text.
            titleText.text = item.aLevel.getAchieveDialogTip(achieveType).format(getStringRes(R.string.invite))
        }


    }


    /**
     * Inner class so rows can read the screen width and colors through the activity. Each row is
     * an icon with a connector view on either side linking it to its neighbours.
     */
    inner class RvAchieveAdapter(@LayoutRes layoutRes: Int, data: MutableList<DataItem>?) :
        BaseQuickAdapter<DataItem, BaseViewHolder>(layoutRes, data) {

        override fun convert(holder: BaseViewHolder, item: DataItem) {
            val imageView = holder.getView<ImageView>(R.id.imageView)
            val lp = imageView.layoutParams as ViewGroup.MarginLayoutParams
            // The icon is 476/3570 of the screen width: on a 1080 px wide screen that is 144 px.
            lp.width = (476f / 3570f * getScreenWidth()).toInt()
            // Only the first row gets a 30dp left margin, which insets the start of the list.
            lp.leftMargin = when (getItemPosition(item)) {
                0 -> DisplayUtil.dp2px(30f)
                else -> 0
            }
            imageView.layoutParams = lp

            val rightView = holder.getView<ImageView>(R.id.rightView)
            val rightView_lp = rightView.layoutParams as ViewGroup.MarginLayoutParams
            rightView_lp.width = DisplayUtil.dp2px(30f)
            rightView.layoutParams = rightView_lp

            val aLevel = item.aLevel
            val isReach = item.isReach
            holder.setImageResource(R.id.imageView, if (isReach) aLevel.reachIcon else aLevel.icon)

            if (item.isSelect) {
                holder.setBackgroundResource(R.id.imageView, R.drawable.shape_c8ecdd_2cb_stroke)
            } else {
                holder.setBackgroundColor(R.id.imageView, getColorRes(R.color.transparent))
            }

            // First and last rows are found by identity against the adapter's data, hiding the
            // outer connectors so the chain has no loose ends.
            holder.setGone(R.id.leftView, item === data.first())
            holder.setGone(R.id.rightView, item === data.last())

            // A reached level colors its left connector green and its right connector green only
            // if the next level is also reached, so the green line stops where progress stops. The
            // last row's right connector is left untouched because it is hidden.
            if (isReach) {
                holder.setBackgroundColor(R.id.leftView, getColorRes(R.color.color_30bc99))
                when {
                    item === data.last() -> {}
                    else -> {
                        holder.setBackgroundColor(R.id.rightView, when {
                            item.nextIsReach -> {
                                getColorRes(R.color.color_30bc99)
                            }
                            else -> {
                                getColorRes(R.color.color_e8e8e8)
                            }
                        })
                    }
                }
            } else {
                holder.setBackgroundColor(R.id.leftView, getColorRes(R.color.color_e8e8e8))
                holder.setBackgroundColor(R.id.rightView, getColorRes(R.color.color_e8e8e8))
            }

        }
    }

    /**
     * A null entity is replaced by one with zero counts and the current time, so every level shows
     * as unreached rather than the screen staying empty.
     */
    private fun updateAchieveList(achieveEntity: AchieveEntity?) {

        this.achieveEntity = achieveEntity ?: AchieveEntity(0, System.currentTimeMillis(), 0, 0L, 0, 0L, 0, 0L, 0)
        val data = when (achieveType) {
            AchieveType.SleepEarly -> {
                ReportAchieveEntity.achieveSleepEarly.mapIndexed { index, level ->
                    val isReach = this.achieveEntity!!.notStayUpLateCount >= level.convTargetDay()
                    // nextIsReach is only computed for a reached level that is not the last, and
                    // then compares the same count against the next level's converted target.
                    // Reading index + 1 on the last level would go out of range, which the last()
                    // check prevents.
                    val isReach2 = when {
                        isReach && level != ReportAchieveEntity.achieveSleepEarly.last() -> {
                            this.achieveEntity!!.notStayUpLateCount >= ReportAchieveEntity.achieveSleepEarly[index + 1].convTargetDay()
                        }
                        else -> {
                            false
                        }
                    }
                    DataItem(achieveType, level, isReach, isReach2)
                }
            }
            else -> {
                ReportAchieveEntity.achieveGetupEarly.mapIndexed { index, level ->
                    val isReach = this.achieveEntity!!.getUpEarlyCount >= level.convTargetDay()
                    val isReach2 = when {
                        isReach && level != ReportAchieveEntity.achieveGetupEarly.last() -> {
                            this.achieveEntity!!.getUpEarlyCount >= ReportAchieveEntity.achieveGetupEarly[index + 1].convTargetDay()
                        }
                        else -> {
                            false
                        }
                    }
                    DataItem(achieveType, level, isReach, isReach2)
                }
            }
        }.also { list ->
            // Select the first level not yet reached, or the last level when all are reached.
            val first = list.firstOrNull { !it.isReach || it === list.last() }
            if (first != null) {
                selectedItem = first
                first.isSelect = true
            } else {
                selectedItem = list.first()
                list.first().isSelect = true
            }
        }

        // The position is captured before the adapter exists so the list can be scrolled to the
        // selected level once it has been laid out.
        val selectedPosition = data.indexOf(selectedItem)
        bindDataItem(selectedItem!!)
        // A new adapter is built on every refresh and replaces the previous one, so selection
        // state always comes from the fresh DataItems.
        val inAdapter = RvAchieveAdapter(R.layout.item_achieve_type, null).apply {
            // Clicks are registered on the row's itemLayout child view, so the listener below only
            // fires for taps on that view.
            addChildClickViewIds(R.id.itemLayout)
            setList(data)
            setOnItemChildClickListener { adapter, _, position ->
                val item = data[position]

                // Tapping the selected row only clears its own highlight and redraws that row.
                // Tapping another row clears every highlight and redraws the whole list. Either
                // way the tapped item becomes selectedItem and is bound to the header.
                if (item.isSelect) {
                    item.isSelect = false
                    adapter.notifyItemChanged(position)
                } else {
                    data.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true
                    adapter.notifyDataSetChanged()
                }
                selectedItem = item
                bindDataItem(item)
            }
        }

        binding.recyclerView.apply {
            adapter = inAdapter
            // Posting defers the scroll until the RecyclerView has processed the new adapter.
            post {
                binding.recyclerView.scrollToPosition(selectedPosition)
            }
        }

    }

    override fun onBackPressed() {
        // The ad placement key follows the track; any type other than the two named ones uses the
        // NoLateNights key.
        val key = when {
            achieveType == AchieveType.SleepEarly -> {
                "NoLateNights_Back"
            }
            achieveType == AchieveType.GetupEarly -> {
                "EarlyRise_Back"
            }
            else -> "NoLateNights_Back"
        }
        // finish is called both when the ad starts showing and when the ad reports its result, so
        // the screen closes whether or not an ad appears.
        AdControl.showInter(this, key, object : SimpleAdShowCallBack() {
            override fun onShowStart() {
                finish()
            }

            override fun onResult(result: Boolean) {
                finish()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is made transparent before super.onCreate, ahead of the base class's own
        // setup.
        NewBarUtils.makeStatusBarTransparent(this.window)
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(): View {
        // binding is lateinit and first assigned here, so any member that touches binding needs
        // this to have run.
        binding = ActivityAchieveTypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createObserver() {
        super.createObserver()


        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, SleepEndOver30MinuteEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: SleepEndOver30MinuteEvent ->

            val value = AchieveRepository.loadAchieveDataImmediate(lifecycleScope)
            // The ending of a sleep session can change the counts, so the data is reread and the
            // whole list and header are rebuilt. The observer is tied to this activity's lifecycle
            // at the CREATED state and runs on the main dispatcher.
            updateAchieveList(value)

        }


        lifecycleScope.launch {
            AchieveRepository.achieveFlow.collect {
                // Only emissions whose first value is true rebuild the list; their second value is
                // the entity to show, and may be null.
                if (it.first) {
                    updateAchieveList(it.second)
                }
            }
        }

    }


}
