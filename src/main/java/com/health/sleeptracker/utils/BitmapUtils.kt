/*
 * Renders views, drawables and RecyclerView contents into ARGB_8888 bitmaps and makes
 * center-cropped copies with rounded top and bottom corners. captureView draws an already laid-out
 * view onto a new canvas, and captureRecyclerView reuses it for each item before stitching the
 * items side by side. captureView and cropRoundedBitmap return null instead of throwing.
 */
package com.health.sleeptracker.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

object BitmapUtils {
    @JvmStatic
    /** [captureView]. */
    fun convertViewToBitmap(view: View): Bitmap? = captureView(view)

    @JvmStatic
    fun captureView(view: View?): Bitmap? {
        return try {
            // A view that has not been laid out has zero size, and createBitmap rejects zero
            // dimensions, so this returns null early.
            if (view == null || view.width == 0 || view.height == 0) {
                return null
            }
            val bitmap = Bitmap.createBitmap(
                view.width, view.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun cropRoundedBitmap(
        originalBitmap: Bitmap,
        reqWidth: Int,
        reqHeight: Int,
        topRadius: Int,
        bottomRadius: Int
    ): Bitmap? {
        return try {
            // 计算裁剪区域
            var targetWidth = reqWidth
            var targetHeight = reqHeight

            // A request wider than a landscape source is capped at the source width, keeping the
            // requested aspect: 1200x600 on an 800x400 source gives 800x400.
            if (reqWidth > originalBitmap.width && originalBitmap.width > originalBitmap.height) {
                targetWidth = originalBitmap.width
                targetHeight = (targetWidth / (reqWidth.toFloat() / reqHeight)).toInt()
            }
            // The portrait counterpart caps the height instead: 600x1200 requested on a 300x600
            // source gives 300x600.
            if (reqHeight > originalBitmap.height && originalBitmap.width < originalBitmap.height) {
                targetHeight = originalBitmap.height
                targetWidth = ((reqWidth.toFloat() / reqHeight) * targetHeight).toInt()
            }

            // centerCrop方式的缩放计算
            val widthRatio = targetWidth.toFloat() / originalBitmap.width
            val heightRatio = targetHeight.toFloat() / originalBitmap.height
            // The larger ratio makes the scaled image cover the target on both axes, as centerCrop
            // does: a 400x200 source for a 100x100 target scales by 0.5 to 200x100.
            val scaleFactor = max(widthRatio, heightRatio)

            // 创建缩放后的Bitmap
            val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(
                originalBitmap,
                (originalBitmap.width * scaleFactor).toInt(),
                (originalBitmap.height * scaleFactor).toInt(),
                true
            )

            // 从缩放后的Bitmap中裁剪需要的区域
            val xOffset = (scaledBitmap.width - targetWidth) / 2
            val yOffset = (scaledBitmap.height - targetHeight) / 2
            // Centers the crop: in that example xOffset is 50, so columns 50 to 149 are kept.
            // Offsets are floored at 0 and sizes are capped to the pixels left, since float
            // truncation can make the scaled bitmap smaller than the target.
            val croppedBitmap = Bitmap.createBitmap(
                scaledBitmap,
                xOffset.coerceAtLeast(0),
                yOffset.coerceAtLeast(0),
                targetWidth.coerceAtMost(scaledBitmap.width - xOffset.coerceAtLeast(0)),
                targetHeight.coerceAtMost(scaledBitmap.height - yOffset.coerceAtLeast(0))
            )

            // 如果scaledBitmap和originalBitmap不是同一个实例，回收scaledBitmap
            if (scaledBitmap != originalBitmap) {
                scaledBitmap.recycle()
            }

            // 创建圆角效果
            val output: Bitmap =
                Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.isDither = true
            // The CLAMP shader draws the crop from the origin; if the crop is smaller than the
            // output, its edge pixels stretch over the rest.
            paint.setShader(
                BitmapShader(
                    croppedBitmap,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )
            )

            // 自定义圆角矩形路径
            val path = Path()
            // addRoundRect takes x/y radius pairs clockwise from the top-left corner. The first
            // four values therefore round both top corners, and the last four round both bottom
            // corners.
            val floatRadiusArray = floatArrayOf(
                topRadius.toFloat(), topRadius.toFloat(), topRadius.toFloat(), topRadius.toFloat(),
                bottomRadius.toFloat(), bottomRadius.toFloat(), bottomRadius.toFloat(), bottomRadius.toFloat()
            )
            path.addRoundRect(
                RectF(
                    0f, 0f, targetWidth.toFloat(), targetHeight.toFloat()
                ),
                floatRadiusArray,
                Path.Direction.CW
            )
            canvas.drawPath(path, paint)
            output
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap? {
        // Sized by the drawable's intrinsic width and height, and the drawable is stretched to
        // exactly those bounds.
        val bitmap = Bitmap.createBitmap(
            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(
            0, 0, canvas.getWidth(),
            canvas.getHeight()
        )
        drawable.draw(canvas)
        return bitmap
    }
    // 捕获整个RecyclerView的内容，包括滚动内容
    @JvmStatic
    fun captureRecyclerView(recyclerView: RecyclerView): Bitmap? {
        var bitmap: Bitmap? = null
        val adapter = recyclerView.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount
            val paint = Paint()
            // Step 1. 设置缓存空间为最大内存的1/4
            val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
            // Each item is bound into a fresh holder created off-screen and measured exactly 30 dp
            // wide and 130 dp tall. The result is one 130 dp high strip as wide as all the items
            // together.
            val itemHeight = DisplayUtil.dp2px(130f)
            val lruCache: LruCache<String, Bitmap> =
                LruCache(maxMemory / 4)
            var width = 0
            for (i in 0 until itemCount) {
                val holder = adapter.createViewHolder(
                    recyclerView,
                    adapter.getItemViewType(i)
                )
                adapter.onBindViewHolder(holder, i)
                val childWidthSpec = MeasureSpec.makeMeasureSpec(
                    DisplayUtil.dp2px(30f), MeasureSpec.EXACTLY
                )
                val childHeightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
                holder.itemView.measure(childWidthSpec, childHeightSpec)
                holder.itemView.layout(
                    0,
                    0,
                    holder.itemView.measuredWidth,
                    holder.itemView.measuredHeight
                )

                // Step 2. 将item的视图节点转换为bitmap图像，然后将图像加入缓存列表
                val viewBitmap = captureView(holder.itemView)
                if (viewBitmap != null) {
                    lruCache.put(i.toString(), viewBitmap)
                }
                width += holder.itemView.measuredWidth
            }
            bitmap = Bitmap.createBitmap(width, itemHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            var left = 0

            // Step 3. 将缓存中的图像依次横向绘制到整张Bitmap上
            for (i in 0 until itemCount) {
                // Draws the cached images left to right in adapter order, then recycles each one.
                val bmp = lruCache[i.toString()]
                canvas.drawBitmap(bmp, left.toFloat(), 0f, paint)
                left += bmp.getWidth()
                bmp.recycle()
            }
        }
        return bitmap
    }

}
