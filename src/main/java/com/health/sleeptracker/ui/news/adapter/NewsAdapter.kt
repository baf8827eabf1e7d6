/*
 * Feeds a RecyclerView news list from items, with one optional extra row after all items that
 * holds footerContainer. getItemViewType maps each item's NewsData type to one of the view type
 * constants, and onCreateViewHolder inflates a layout for that type. Only viewTypeNews rows are
 * filled in onBindViewHolder, with title, cover or text, media logo, source name, formatted time
 * and a click action; other rows show their layouts as inflated. New data replaces the whole list
 * through replaceItems.
 */
package com.health.sleeptracker.ui.news.adapter

import app.click2.ItemClickAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.ui.news.utils.NewsUtil
import com.health.sleeptracker.utils.DisplayUtil
import com.ui.basers.setDebouncedClickListener
import jp.wasabeef.glide.transformations.BlurTransformation

class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    
    /**
     * Horizontal padding for spaced rows, converted from 18dp to pixels once when the adapter is
     * built.
     */
    val horizontalPadding = DisplayUtil.dpToPx(18f)
    
    /**
     * The type values must stay distinct, because onCreateViewHolder tells rows apart only by
     * these numbers.
     */
    val viewTypeNews = 1001
    val viewTypeNewsAlt = 1002
    val viewTypeFooter = 1003
    val viewTypeDefault = 1004
    val viewTypeHeader = 1005
    val viewTypeNewsPlain = 1006
    val viewTypeSpaced = 1007
    
    /**
     * Background resource put on every news row before it is bound, assigned in init.
     */
    var placeholderRes: Int

    init {
        CustomApp.flavor
        placeholderRes = 2131297068
    }

    /**
     * The colours are resolved once from the application context at construction, so later theme
     * changes reach the rows only if these fields are set again.
     */
    var titleColor = ContextCompat.getColor(CTX.appContext, 2131166382)
    var highlightTitleColor = ContextCompat.getColor(CTX.appContext, 2131166385)
    var metaColor = ContextCompat.getColor(CTX.appContext, 2131166383)
    /** Colour of the text-only rows' content; null keeps the layout's colour. */
    var descColor: Int? = null

    /**
     * Stays null until addHeaderView first runs; while it is null the list has no extra row.
     */
    var footerContainer: LinearLayout? = null
    /**
     * Changes should go through replaceItems so the RecyclerView is told about them.
     */
    val items = ArrayList<NewsData.NewsLocalBean>()
    var itemChildClickListener: OnItemChildClickListener? = null

    fun addHeaderView(view: View) {
        // The first call creates a vertical full-width container and inserts its row after the
        // last item, so with 5 items the new row sits at position 5 and the count becomes 6. Later
        // calls empty the container instead, so it holds only the most recent view.
        if (footerContainer == null) {
            footerContainer = LinearLayout(view.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            notifyItemInserted(items.size)
        } else {
            footerContainer?.removeAllViews()
        }
        
        footerContainer?.addView(view)
    }

    fun replaceItems(data: List<NewsData.NewsLocalBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra row is counted only while footerContainer exists, which keeps the footer check
        // in getItemViewType the only way past the end of items.
        return items.size + if (footerContainer != null) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        if (position >= items.size && footerContainer != null) {
            return viewTypeFooter
        }
        return when (items[position].type) {
            NewsData.NewsItemType.DATA -> viewTypeNews
            NewsData.NewsItemType.DIVIDER -> viewTypeSpaced
            NewsData.NewsItemType.NEWS_ALT -> viewTypeNewsAlt
            NewsData.NewsItemType.NEWS_PLAIN -> viewTypeNewsPlain
            else -> viewTypeDefault
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only viewTypeNews rows are bound; every other type keeps what its layout shows.
        if (holder.itemViewType != viewTypeNews) {
            return
        }
        
        val newHolder = holder as NewsHolder
        val item = items[position]
        val info = item.info ?: return
        
        newHolder.background.setBackgroundResource(placeholderRes)
        
        var textGroup = newHolder.textGroup
        
        // Rows with an image show the image group and load the preview image twice, sharp into the
        // cover and blurred with BlurTransformation(25, 2) into the view behind it.
        if (info.isHasImage()) {
            newHolder.imageGroup.visibility = View.VISIBLE
            textGroup.visibility = View.GONE

            Glide.with(newHolder.coverImage.context)
                .load(info.getListPreImage())
                .into(newHolder.coverImage)

            Glide.with(newHolder.coverImage.context)
                .load(info.getListPreImage())
                .transform(BlurTransformation(25, 2))
                .listener(DealDataRequestListener())
                .into(newHolder.blurredImage)
        } else {
            newHolder.imageGroup.visibility = View.GONE
            textGroup.visibility = View.VISIBLE
            // Rows without an image cycle through three placeholder icons by adapter position, so
            // position 4 uses index 1, and a null lookup falls back to one fixed icon.
            val iconRes = NewsData.placeholderIcons[newHolder.adapterPosition % 3] ?: 2131298218
            newHolder.placeholderIcon.setImageResource(iconRes)
            newHolder.contentText.text = info.content
            descColor?.let { newHolder.contentText.setTextColor(it) }
        }
        
        if (info.isHasMedia()) {
            newHolder.mediaTypeIcon.visibility = View.VISIBLE
            newHolder.mediaTypeIcon.setImageResource(info.getMediaIconRes())
        } else {
            newHolder.mediaTypeIcon.visibility = View.GONE
        }

        newHolder.titleText.text = info.title
        // Items marked read get highlightTitleColor, and the rest get titleColor.
        newHolder.titleText.setTextColor(if (item.isRead) highlightTitleColor else titleColor)
        
        // A blank mediaIcon URL shows a built-in logo instead of starting a Glide load.
        if (info.mediaIcon.isNotBlank()) {
            Glide.with(newHolder.mediaLogo.context)
                .load(info.mediaIcon)
                .into(newHolder.mediaLogo)
        } else {
            newHolder.mediaLogo.setImageResource(2131296986)
        }
        
        newHolder.mediaNameText.text = info.mediaName
        newHolder.mediaNameText.setTextColor(metaColor)
        
        newHolder.timeText.text = NewsUtil.formatTime(
            info.publishTime,
            newHolder.timeText.context
        )
        newHolder.timeText.setTextColor(metaColor)

        // The position passed to the click action is the one captured at bind time.
        newHolder.background.setDebouncedClickListener(
            ItemClickAction(this, position, position, item)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeDefault -> {
                val itemView = AppHelpers.inflate(
                    parent,
                    2131624870,
                    parent,
                    false
                )
                BaseViewHolder(itemView)
            }
            viewTypeSpaced -> {
                val itemView = LayoutInflater.from(parent.context).inflate(2131624871, parent, false)
                // Spaced rows get the same padding on the left and right and none on the top or
                // bottom.
                itemView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                BaseViewHolder(itemView)
            }
            // Alternative and plain news items share one layout and one holder type.
            viewTypeNewsAlt, viewTypeNewsPlain -> {
                val itemView = AppHelpers.inflate(
                    parent,
                    2131624860,
                    parent,
                    false
                )
                BaseViewHolder(itemView)
            }
            viewTypeHeader -> {
                HeaderHolder(null!!)
            }
            viewTypeFooter -> {
                // This branch runs only for the footer type, which getItemViewType returns only
                // while footerContainer exists.
                FooterHolder(footerContainer!!)
            }
            else -> {
                val itemView = AppHelpers.inflate(
                    parent,
                    2131624694,
                    parent,
                    false
                )
                NewsHolder(itemView)
            }
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding does no further
     * findViewById calls. The text and image Groups are switched as a pair during binding.
     */
    inner class NewsHolder(b: View) : RecyclerView.ViewHolder(b) {
        val itemRoot: View = b
        val background: View = b.findViewById(2131429977)
        val blurredImage: ImageView = b.findViewById(2131429121)
        val coverImage: ImageView = b.findViewById(2131429080)
        val placeholderIcon: ImageView = b.findViewById(2131429034)
        val contentText: TextView = b.findViewById(2131430739)
        val mediaTypeIcon: ImageView = b.findViewById(2131429122)
        val titleText: TextView = b.findViewById(2131431006)
        val mediaLogo: ImageView = b.findViewById(2131429149)
        val mediaNameText: TextView = b.findViewById(2131430955)
        val timeText: TextView = b.findViewById(2131430995)
        val textGroup: Group = b.findViewById(2131428467)
        val imageGroup: Group = b.findViewById(2131428466)
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)
    
    inner class FooterHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Receives the adapter position and the item of a clicked row.
     */
    interface OnItemChildClickListener {
        fun onItemChildClick(position: Int, item: NewsData.NewsLocalBean)
    }
}
