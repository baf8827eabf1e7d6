/*
 * A ConstraintLayout that inflates the articles grid layout and forwards user actions to two
 * optional listeners. A debounced tap on the title goes to onItemClickListener. A child click in
 * the lazily built adapter goes, through ArticlesGridViewItemChildListener, to
 * onArticlesViewListener. Every ArticlesMulti row reports the same item type, so the adapter
 * renders a single row kind.
 */
package com.health.sleeptracker.ui.main.articles.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutArticlesGridBinding
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.ui.basers.setDebouncedClickListener

class ArticlesGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface OnItemClickListener {
        fun onItemClick()
    }

    interface OnArticlesViewListener {
        fun onItemChildClick()

        fun onLoadMore()
    }

    companion object {
        const val DEFAULT_ITEM_TYPE = 0
    }

    val binding = LayoutArticlesGridBinding.inflate(LayoutInflater.from(context), this, true)
    var articlesType: ArticlesType = ArticlesType.ALL
    private val prefix = ""
    /**
     * Created on first access only; the adapter passes itself and the enclosing view to the
     * child-click listener.
     */
    private val articlesAdapter by lazy {
        ArticlesAdapter().apply {
            setOnItemChildClickListener(ArticlesGridViewItemChildListener(this, this@ArticlesGridView, context))
        }
    }
    var onArticlesViewListener: OnArticlesViewListener? = null
    var onItemClickListener: OnItemClickListener? = null

    init {
        // Repeated quick taps are debounced, and the tap does nothing until onItemClickListener is
        // set.
        binding.titleText.setDebouncedClickListener {
            onItemClickListener?.onItemClick()
        }
    }

    /**
     * Carries no data of its own; its type is always DEFAULT_ITEM_TYPE.
     */
    class ArticlesMulti : MultiItemEntity {
        override val itemType: Int
            get() = DEFAULT_ITEM_TYPE
    }

    inner class ArticlesAdapter :
        BaseDataAdapter<ArticlesMulti, BaseViewHolder>() {
        init {
            addChildClickViewIds(2131431225)
            // 500 is the item type of data rows
            addItemType(500, R.layout.recycler_item_articles_grid)
        }

        /**
         * Builds the adapter's string type key by joining prefix with the row's numeric item type.
         */
        override fun getItemType(entity: MultiItemEntity): String {
            return prefix + (entity as ArticlesMulti).itemType
        }

        override fun convert(holder: BaseViewHolder, item: ArticlesMulti) {
            // The base adapter binds first; only view type 500 is singled out afterwards.
            super.convert(holder, item)
            when (holder.itemViewType) {
                500 -> {
                    // data rows have nothing further to bind
                }
            }
        }

    }
}
