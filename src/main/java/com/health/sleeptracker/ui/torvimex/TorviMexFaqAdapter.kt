/*
 * Binds each TorviMexFaqEntity to a row that shows its content text and a round colored dot. Row
 * taps are forwarded to faqObserver, whose faqList the FAQ activity and dialog observe.
 */
package com.health.sleeptracker.ui.torvimex

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.dp.table.TorviMexFaqEntity
import com.ui.basers.setDebouncedClickListener

class TorviMexFaqAdapter :
    BaseQuickAdapter<TorviMexFaqEntity, BaseViewHolder>(R.layout.layout_ai_doctor_faq_item_view) {

    val faqObserver by lazy { FaqObserver() }

    companion object {
        /** Position of the first FAQ row (rows count from 0). */
        const val DEFAULT_INDEX = 0
    }

    init {
        setDiffCallback(FaqDiffCallback())
    }

    override fun convert(helper: BaseViewHolder, item: TorviMexFaqEntity) {

        val entity = item
        helper.setText(R.id.textView, entity.content)

        //设置边角显示的颜色
        val colorIndex = getItemPosition(entity) % TorviMexRepository.itemMessageColorsArray.size
        val imageView = helper.getView<AppCompatImageView>(R.id.imageView)
        val color = TorviMexRepository.itemMessageColorsArray[colorIndex].toInt()
        // A fresh oval is built on each bind, so a recycled row always gets the color of its new
        // position.
        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.shape = GradientDrawable.OVAL
        imageView.background = drawable

        helper.getView<View>(R.id.rootLayout).setDebouncedClickListener {
            faqObserver.internalClickListener(entity)
        }
    }
}
