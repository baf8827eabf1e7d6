/*
 * Shows news entries in a RecyclerView, picking one of three row layouts from each entry's type
 * and adding the caller's footerView as one extra last row when it is set. setData replaces the
 * whole list and redraws every row. getItemCount and getItemViewType both check footerView, so the
 * footer row appears or disappears with that field. A tap on a data row's click area goes to
 * onItemChildClickListener with the row position and its entry.
 */
package com.health.sleeptracker.ui.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.network.news.entity.NewsInfo
import com.ui.basers.setDebouncedClickListener

class NewsRecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    val typeData = 1001
    val typeDefault = 1002
    val typeFooter = 1003
    val typeEmpty = 1004

    val dataList = ArrayList<NewsData.NewsLocalBean>()
    var onItemChildClickListener: OnItemChildClickListener? = null
    var footerView: LinearLayout? = null

    fun setData(list: List<NewsData.NewsLocalBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The footer takes one slot after the data, so 5 entries plus a footer give 6 rows.
        return dataList.size + if (footerView != null) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 entries and a footer, position 5 is the footer row; positions 0 to 4 are typed by
        // their entry.
        if (position >= dataList.size && footerView != null) {
            return typeFooter
        }
        // Any entry type other than DATA or EMPTY gets the default layout.
        return when (dataList[position].type) {
            NewsData.NewsItemType.DATA -> typeData
            NewsData.NewsItemType.EMPTY -> typeEmpty
            else -> typeDefault
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The footer row shows footerView itself rather than an inflated layout.
            typeFooter -> FooterHolder(footerView!!)
            typeDefault -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_news_recommend_default, parent, false)
                BaseViewHolder(v)
            }
            typeEmpty -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_empty, parent, false)
                BaseViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_news_recommend, parent, false)
                NewsRecommendHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            typeData -> {
                holder as NewsRecommendHolder
                val item = dataList[position] ?: return
                val info: NewsInfo = item.info ?: return
                // Both branches set visibility because holders are reused: a row that showed an
                // image must hide the container again when rebound to an entry without one.
                if (info.isHasImage()) {
                    holder.imageContainer.visibility = View.VISIBLE
                    holder.imageView.also {
                        Glide.with(it.context).load(info.getListPreImage()).into(it)
                    }
                } else {
                    holder.imageContainer.visibility = View.GONE
                }
                holder.titleText.text = info.title
                holder.contentText.text = info.content
                // The listener keeps the position and entry from this bind and passes them to the
                // callback on each tap.
                holder.clickArea.setDebouncedClickListener {
                    onItemChildClickListener?.onItemChildClick(position, item)
                }
            }

            typeDefault -> {
                // Default rows get 8dp start and end margins on every bind; the cast needs layout
                // params that support margins.
                val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = SizeUtils.dp2px(8f)
                params.marginEnd = SizeUtils.dp2px(8f)
                holder.itemView.layoutParams = params
            }
        }
    }

    /**
     * Finds the row's views once when it is inflated, so binding only sets their contents.
     */
    inner class NewsRecommendHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val imageView: ImageView = rootView.findViewById(R.id.ivNews)
        val imageContainer: FrameLayout = rootView.findViewById(R.id.flImageContainer)
        val titleText: TextView = rootView.findViewById(R.id.tvTitle)
        val contentText: TextView = rootView.findViewById(R.id.tvContent)
        val clickArea: View = rootView.findViewById(R.id.clClickArea)
    }

    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Receives taps on data rows with the row position and its entry.
     */
    interface OnItemChildClickListener {
        fun onItemChildClick(position: Int, bean: NewsData.NewsLocalBean)
    }

}
