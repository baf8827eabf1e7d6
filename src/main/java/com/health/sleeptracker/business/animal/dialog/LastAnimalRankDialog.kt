/*
 * Shows the previous ranking as a bottom sheet. createContentView inflates the binding, then
 * setupViews styles three podium cards, fills them from rankData and chooses between the ranked
 * list and the single curAnimal card. The list goes through RvAdapter, built lazily on the first
 * setList, whose rows look up each animal's rank in rankData by id. All content comes from
 * constructor values; only images are loaded, through Glide, and the dialog keeps no state beyond
 * binding and the adapter.
 */
package com.health.sleeptracker.business.animal.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import app.action.ActionFunction0
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.viewmodel.AnimalViewModel
import com.health.sleeptracker.databinding.DialogLastAnimalRankBinding
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener

/**
 * Bottom sheet of the previous animal ranking. A non-empty animals list shows the ranked list; a
 * null or empty list shows a single card for curAnimal instead. One the system makes again (a turn
 * of the phone) has lost its caller's ranking and animals, so it closes.
 */
class LastAnimalRankDialog(
    val rankData: AnimalViewModel.LastRankData = AnimalViewModel.LastRankData(null, null, null, null),
    val animals: List<SleepAnimalEntity>? = null,
    val curAnimal: SleepAnimalEntity? = null
) : BaseBottomDialogFragment() {
    /**
     * Null until createContentView inflates it; setupViews reaches the views through binding?.run,
     * so with no binding nothing is set up.
     */
    var binding: DialogLastAnimalRankBinding? = null
    /**
     * Built on first use by ActionFunction0(this, 0) and cast to RvAdapter; the cast throws if
     * that call yields another type.
     */
    private val adapter by lazy { ActionFunction0(this, 0).invoke() as RvAdapter }

    /**
     * The inflated binding's rootLayout becomes the sheet's content, which setupViews then fills.
     */
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogLastAnimalRankBinding.inflate(inflater)
        return binding!!.rootLayout
    }

    /**
     * Returning right after dismiss skips the show event and leaves every view unfilled.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        EventReport.reportEventToAll("LastStarAnimal_Show")
        binding?.run {
            badgeImage.setDebouncedClickListener { dismiss() }
            // The three podium cards share one layout and differ only in banner, value background,
            // text colours and thirdImage; only topAnimalFirst shows thirdImage.
            topAnimalFirst.apply {
                thirdImage.isVisible = true
                firstImage.setImageResource(R.drawable.ic_animal_banner_bg2)
                valueText.setBackgroundResource(R.drawable.sleep_animal_rank_value_bg2)
                subtitleText.setTextColor(Color.parseColor("#FFCC75"))
                valueText.setTextColor(Color.parseColor("#815B1A"))
            }
            topAnimalThird.apply {
                thirdImage.isVisible = false
                firstImage.setImageResource(R.drawable.ic_animal_banner_bg3)
                valueText.setTextColor(resources.getColor(R.color.cl_md_white_FFFFFF))
                valueText.setBackgroundResource(R.drawable.sleep_animal_rank_value_bg3)
                subtitleText.setTextColor(Color.parseColor("#75A3FF"))
            }

            topAnimalSecond.apply {
                thirdImage.isVisible = false
                firstImage.setImageResource(R.drawable.ic_animal_banner_bg1)
                valueText.setTextColor(resources.getColor(R.color.cl_md_white_FFFFFF))
                valueText.setBackgroundResource(R.drawable.sleep_animal_rank_value_bg1)
                subtitleText.setTextColor(Color.parseColor("#C96330"))
            }
            // Each podium card is filled only when its entry is non-null; a null entry leaves the
            // styled card without icon, name, count or rank.
            rankData.first?.run {
                Glide.with(this@LastAnimalRankDialog).load(iconUrl).into(topAnimalFirst.secondImage)
                topAnimalFirst.titleText.text = name
                topAnimalFirst.subtitleText.text = count.toString()
                topAnimalFirst.valueText.text = rank.toString()
            }
            // rankData.second fills the card named topAnimalThird, and rankData.third below fills
            // topAnimalSecond, so card names do not follow the rank they show.
            rankData.second?.run {
                Glide.with(this@LastAnimalRankDialog).load(iconUrl).into(topAnimalThird.secondImage)
                topAnimalThird.titleText.text = name
                topAnimalThird.subtitleText.text = count.toString()
                topAnimalThird.valueText.text = rank.toString()
            }
            rankData.third?.run {
                Glide.with(this@LastAnimalRankDialog).load(iconUrl).into(topAnimalSecond.secondImage)
                topAnimalSecond.titleText.text = name
                topAnimalSecond.subtitleText.text = count.toString()
                topAnimalSecond.valueText.text = rank.toString()
            }

            // takeIf turns an empty list into null, so the fallback covers both null and empty;
            // the block ends with setList, which returns Unit rather than null, so the fallback
            // never also runs.
            animals?.takeIf { it.isNotEmpty() }?.run {
                rankList.isVisible = true
                rankGroup.isVisible = false
                adapter.setList(this)
            } ?: run {
                rankList.isVisible = false
                rankGroup.isVisible = true
                // Only a curAnimal with dataType 0 gets its own card; a null curAnimal or any
                // other dataType gets the placeholder below.
                if (curAnimal != null && curAnimal.dataType == 0) {
                    curAnimal.apply {
                        // Fewer than 7 days recorded: the animal is still being hunted
                        if (realSize < 7) {
                            Glide.with(binding!!.rootLayout).load(iconUrl1).into(curAnimalMatching.animalImage)
                            curAnimalMatching.badgeImage.isVisible = true
                            curAnimalMatching.nameText.text = resources.getString(R.string.sleep_animals_hunting)
                            // The span colours the first place where the day count's text appears;
                            // with diffDay 3, the single character at the first "3" in the
                            // formatted string is coloured.
                            val hungryText = resources.getString(R.string.sleep_animals_hunging_desc, "$diffDay")
                            val hungrySpan = SpannableString(hungryText)
                            val start = hungryText.indexOf("$diffDay")
                            val end = start + "$diffDay".length
                            hungrySpan.setSpan(
                                ForegroundColorSpan(Color.parseColor("#F2E6E205")),
                                start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            curAnimalMatching.animalDescriptionText.text = hungrySpan
                        } else {
                            Glide.with(binding!!.rootLayout).load(iconUrl2).into(curAnimalMatching.animalImage)
                            curAnimalMatching.badgeImage.isVisible = false
                            curAnimalMatching.nameText.text = resources.getString(R.string.sleep_animals_meet)
                            // Both dates use endTime, of the first and of the last non-empty
                            // entry, so the range runs oldest to newest only if sleepEntities is
                            // in time order; first() throws NoSuchElementException when every
                            // entry is empty.
                            val lastMeetStartTime = DateUtils.formatDate(
                                sleepEntities.filter { !it.isEmptyEvent }.first().endTime,
                                DateUtils.DATE_PATTERN
                            )
                            val lastMeetEndTime = DateUtils.formatDate(
                                sleepEntities.filter { !it.isEmptyEvent }.last().endTime,
                                DateUtils.DATE_PATTERN
                            )
                            curAnimalMatching.animalDescriptionText.text = "$name ($lastMeetStartTime-$lastMeetEndTime)"
                            curAnimalMatching.nameText.text = resources.getString(R.string.sleep_animals_meet)
                        }
                    }
                } else {
                    // Placeholder for when no current animal applies: an empty image, the hunting
                    // title and a fixed count of 7.
                    Glide.with(binding!!.rootLayout).load(R.drawable.img_null).into(curAnimalMatching.animalImage)
                    curAnimalMatching.badgeImage.isVisible = true
                    curAnimalMatching.nameText.text = resources.getString(R.string.sleep_animals_hunting)
                    // The fixed 7 matches the realSize threshold that separates hunting from met
                    // animals above.
                    val hungryText = resources.getString(R.string.sleep_animals_hunging_desc, "7")
                    val hungrySpan = SpannableString(hungryText)
                    val start = hungryText.indexOf("7")
                    val end = start + "7".length
                    hungrySpan.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F2E6E205")),
                        start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    curAnimalMatching.animalDescriptionText.text = hungrySpan
                }
                // Only the single card gets this click listener; rows of the ranked list get none
                // in this class.
                curAnimalMatching.root.setDebouncedClickListener {
                    EventReport.reportEventToAll("LastStarAnimal_Click")
                    dismiss()
                }
            }
        }
    }

    /**
     * An inner class, so each row can read the dialog's rankData and call its getString.
     */
    inner class RvAdapter : BaseQuickAdapter<SleepAnimalEntity, BaseViewHolder>(R.layout.item_sleep_animal_preview) {
        override fun convert(holder: BaseViewHolder, item: SleepAnimalEntity) {
            val itemView = holder.itemView
            // Rows show iconUrl2, the same image the single card uses for an animal already met.
            Glide.with(itemView).load(item.iconUrl2).into(holder.getView<ImageView>(R.id.image))
            holder.setText(R.id.title, item.name)
            // Same date range as the single card, with the same need for at least one non-empty
            // sleep entry.
            val lastMeetStartTime = DateUtils.formatDate(
                item.sleepEntities.filter { !it.isEmptyEvent }.first().endTime,
                DateUtils.DATE_PATTERN
            )
            val lastMeetEndTime = DateUtils.formatDate(
                item.sleepEntities.filter { !it.isEmptyEvent }.last().endTime,
                DateUtils.DATE_PATTERN
            )
            holder.setText(R.id.date, "$lastMeetStartTime-$lastMeetEndTime")

            // Rank entry of this animal: one of the top three, else the remaining ranks
            val item = (rankData.first?.takeIf { it.id == item.id.toLong() } ?: rankData.second?.takeIf { it.id == item.id.toLong() }
            ?: rankData.third?.takeIf { it.id == item.id.toLong() } ?: rankData.others?.find { it.id == item.id.toLong() })
            // From here item is the rank entry, not the animal; ids match after item.id is widened
            // to Long, so an animal with id 12 finds the entry whose id is 12L.
            if (item != null) {
                // The first marker shows only for rank 1, while the rank text shows for every
                // ranked animal.
                holder.setVisible(R.id.first, item.rank == 1)
                holder.setVisible(R.id.rank, true)
                if (holder.setText(R.id.rank, getString(R.string.sleep_animal_rank, "${item.rank}")) == null) {
                    holder.setVisible(R.id.first, false)
                    holder.setVisible(R.id.rank, false)
                }
            } else {
                // An animal missing from every rank group hides both the marker and the rank text.
                holder.setVisible(R.id.first, false)
                holder.setVisible(R.id.rank, false)
            }
        }
    }
}
