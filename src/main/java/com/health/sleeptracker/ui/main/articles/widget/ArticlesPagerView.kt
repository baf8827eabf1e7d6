/*
 * Wraps the articles pager layout in a reusable ConstraintLayout. A tap on its title text is
 * passed to an optional listener, and the host sets the listener and articlesType after
 * construction.
 */
package com.health.sleeptracker.ui.main.articles.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutArticlesPagerBinding
import com.ui.basers.setDebouncedClickListener

class ArticlesPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view as
     * soon as it is constructed.
     */
    val binding: LayoutArticlesPagerBinding =
        LayoutArticlesPagerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until the host assigns it, and title taps do nothing while it is null.
     */
    var onArticlesViewListener: OnArticlesViewListener? = null
    var articlesType: ArticlesType = ArticlesType.ALL


    init {
        binding.titleText.setDebouncedClickListener { onArticlesViewListener?.onArticlesAction() }
    }

    /**
     * Callback the host implements to react to taps on the title.
     */
    interface OnArticlesViewListener {
        fun onArticlesAction()
    }
}
