/*
 * Builds a recipe notification. Each view builder inflates its layout and calls fillRecipe, which
 * writes the recipe's name and description into the shared title and introduction ids. If a live
 * bitmap is available, fillRecipe also sets a cropped image sized to that layout's box.
 * buildExtras puts the recipe id under KEY_PUSH_CONTENT and the caller's map as JSON under
 * key_pairs.
 */
package com.health.sleeptracker.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.Recipe
import com.health.sleeptracker.utils.BitmapUtils
import com.health.sleeptracker.utils.logDebugWithTag

class RecipePush(
    val context: Application,
    val recipe: Recipe,
    val extras: java.util.HashMap<*, *>
) : BaseNotification(context) {

    override fun buildBigView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_recipe_big).apply {
            // The big, heads-up and collapsed views all offset the image 6dp from the left and
            // top; big and collapsed share a 99 by 62dp box, while heads-up uses 65 by 48dp.
            fillRecipe(this, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))
        }
    }

    override fun buildCompatView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_recipe_small).apply {
            // The compat view has no offset and a 99 by 64dp box.
            fillRecipe(this, 0, 0, SizeUtils.dp2px(99.0f), SizeUtils.dp2px(64.0f))
        }
    }

    override fun buildExtras(): Bundle? {
        val extras = Bundle()
        extras.putString(
            "KEY_PUSH_CONTENT",
            recipe.id.toString()
        )
        extras.putString("key_pairs", GsonUtils.toJson(this.extras))
        logDebugWithTag("RecipePush id ${recipe.id} ${recipe.name}", "BooldLog")
        return extras
    }

    override fun buildHeadsUpView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_recipe_heandsup).apply {
            fillRecipe(this, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(65.0f), SizeUtils.dp2px(48.0f))
        }
    }

    override fun buildCollapsedView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_recipe_collapsed).apply {
            fillRecipe(this, SizeUtils.dp2px(6.0f), SizeUtils.dp2px(6.0f), SizeUtils.dp2px(99.0f), SizeUtils.dp2px(62.0f))
        }
    }

    fun fillRecipe(
        remoteViews: RemoteViews,
        left: Int,
        top: Int,
        width: Int,
        height: Int
    ) {
        with(recipe) {
            remoteViews.setTextViewText(R.id.notify_push_news_one_title, name)
            remoteViews.setTextViewText(R.id.notify_push_news_one_introduction, description)

            // The image is skipped when the reference is empty or the bitmap is recycled, but the
            // name and description are still set.
            imageBmp
                ?.get()
                ?.takeIf { !it.isRecycled }
                ?.let {
                    remoteViews.setImageViewBitmap(
                        R.id.notify_push_news_one_img,
                        BitmapUtils.cropRoundedBitmap(it, width, height, left, top)
                    )
                }
        }
    }

}
