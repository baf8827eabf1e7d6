package com.health.sleeptracker.ui.recipe.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.action3.ActionDispatcher
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.callback.SimpleScrollStateCallback
import com.health.sleeptracker.ui.recipe.RecipeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.NativeType

/**
 * A horizontal strip of recipes (with native ads after every third) shown on the articles page.
 * Tapping a recipe opens its details; ads are requested when their card comes into view.
 */
class RecipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The views of the strip. */
    class Views(val rvRecipe: RecyclerView)

    val binding: Views = Views(RecyclerView(context).apply { overScrollMode = View.OVER_SCROLL_NEVER })

    enum class SourceType { NewsAll, Articles }

    var sourceType: SourceType = SourceType.NewsAll

    val recipeAdapter: RecipeAdapter by lazy { ActionDispatcher(context, this, 14).invoke() as RecipeAdapter }

    /** Reports the cards in view, so their ads can be requested. */
    var scrollCallback: SimpleScrollStateCallback? = null

    /** The card views now in the strip. */
    val items: List<View?>
        get() = (0 until binding.rvRecipe.childCount).map { binding.rvRecipe.getChildAt(it) }

    init {
        orientation = VERTICAL
        visibility = View.GONE
        addView(binding.rvRecipe, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun initData(scope: LifecycleCoroutineScope, type: SourceType) {
        sourceType = type
        if (scrollCallback == null) {
            scrollCallback = SimpleScrollStateCallback(binding.rvRecipe, RecipeViewVisibleItemsListener(this)).also {
                binding.rvRecipe.addOnScrollListener(it.getScrollListener())
            }
        }
        scope.launch(Dispatchers.IO) { loadRecipeItems() }
    }

    /** Requests the ad of the card at [position] once, when it is an ad card. */
    fun onItemVisible(position: Int) {
        val item = recipeAdapter.data.getOrNull(position) ?: return
        val nativeType = item.nativeType ?: return
        val holder = binding.rvRecipe.findViewHolderForAdapterPosition(position) as? BaseViewHolder ?: return
        if (holder.itemView.tag == true) {
            return
        }
        holder.itemView.tag = true
        AdControl.showNative(
            holder.getView(R.id.frame_ad_layout),
            nativeType,
            "Information_Recipe_${item.position}",
            { holder.itemView.visibility = View.GONE },
            RecipeViewShowAdCallback(holder)
        )
    }

    /** Recipe cards (100) and native-ad cards (the NativeType ordinal). */
    class RecipeAdapter : BaseMultiItemQuickAdapter<RecipeViewModel.MultiItem, BaseViewHolder>() {
        init {
            addItemType(100, R.layout.layout_adapter_recipe_item_view)
            addItemType(NativeType.Native7.ordinal, R.layout.layout_adapter_recipe_native_ad)
        }

        override fun convert(holder: BaseViewHolder, item: RecipeViewModel.MultiItem) {
            holder.itemView.tag = null
            holder.itemView.visibility = View.VISIBLE
            val recipe = item.entity ?: return
            Glide.with(holder.itemView).load(recipe.iconUrl).into(holder.getView<ImageView>(R.id.iv_article_icon))
            holder.setText(R.id.tv_recipe_name, recipe.name)
            holder.setText(R.id.tv_cal, "${recipe.calories} kcal")
        }
    }
}
