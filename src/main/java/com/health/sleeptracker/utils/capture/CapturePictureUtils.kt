/*
 * Renders a run of RecyclerView rows into one tall RGB_565 bitmap over copies of a region's
 * background, and saves a finished bitmap as a PNG in the device's image collection. Row views are
 * created and bound on the main thread, measured off-screen and drawn top to bottom. A shared
 * LruBitmapPool takes mutable bitmaps after saving and supplies reused buffers for later
 * snapshots. releaseBitmaps recycles the pool's entries once a snapshot has enabled the pool.
 */
package com.health.sleeptracker.utils.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.CTX
import com.health.sleeptracker.ui.torvimex.TorviMexChatAdapter
import com.health.sleeptracker.utils.logDebugWithTag
import com.health.sleeptracker.utils.capture.pool.LruBitmapPool
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CapturePictureUtils {

    /**
     * Row limit per snapshot when untilEnd is false.
     */
    private val defaultSnapshotCount = 50
    /**
     * Set by the first snapshot. Until then releaseBitmaps skips the pool and only drops the
     * background bitmap.
     */
    private var poolEnabled = false
    /**
     * Background tile, created once at the content region's measured size and reused by later
     * snapshots until releaseBitmaps clears it.
     */
    private var snapshotBitmap: Bitmap? = null
    private val pixelConfig: Bitmap.Config = Bitmap.Config.RGB_565
    private val paint: Paint = Paint()
    /**
     * Created on first use, so the first save or snapshot is what builds the pool.
     */
    private val bitmapPool: Lazy<LruBitmapPool> = lazy { LruBitmapPool(30) }

    @JvmStatic
    fun releaseBitmaps() {
        if (poolEnabled) {
            // Walks the pool's size map, recycling each stored bitmap that is still live and
            // removing every entry, so the map ends empty.
            val iterator = bitmapPool.value.sizeMap.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val bitmap = next.value
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                iterator.remove()
            }
        }
        snapshotBitmap = null
    }

    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean? {
        var tempFile: File? = null
        try {
            val fileName = "AIChat_${System.currentTimeMillis()}.png"
            // The timestamp name keeps successive saves from sharing a temp file.
            tempFile = File(context.externalCacheDir, fileName)
            // 将 Bitmap 保存到临时文件
            FileOutputStream(tempFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Null here makes the gallery step below skip, so the method returns false.
            tempFile = null
        }
        //缓存图片至复用池
        val pool = bitmapPool.value
        // Immutable bitmaps cannot serve as reusable drawing targets, so they are recycled rather
        // than pooled.
        if (!bitmap.isMutable) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        } else {
            val allocationByteCount = bitmap.allocationByteCount
            val unit = 1024f
            logDebugWithTag(
                "bitmapSize>>>" + allocationByteCount / unit / unit + ">>>poolSize>>>" + pool.sizeMap.size,
                pool.tag
            )
            // A bitmap larger than the pool's whole capacity is recycled instead of stored.
            if (allocationByteCount > pool.maxSize()) {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                logDebugWithTag("put: Bitmap.Size大于LruMaxSize，条件不满足，不能复用 添加...", pool.tag)
            } else {
                pool.put(allocationByteCount, bitmap)
                pool.sizeMap.put(allocationByteCount, null)
                logDebugWithTag("put: 添加到复用池了....", pool.tag)
            }
        }
        // The gallery copy runs only if the PNG reached the cache file.
        tempFile?.let {
            val tempFile = it
            return try {
                    val contentValues = android.content.ContentValues().apply {
                        put(
                            android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                            System.currentTimeMillis().toString()
                        )
                        put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png")
                    }
                    val resolver = CTX.app.contentResolver
                    val imageUri = resolver.insert(
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                    // If insert returns null, this block is skipped and the method still returns
                    // true.
                    imageUri?.let {
                        resolver.openOutputStream(it)?.use { out ->
                            out.write(tempFile.readBytes())
                        }
                    }
                    tempFile.delete()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } finally {
                //删除缓存
                tempFile.delete()
            }
        }
        return false
    }


    /***
     * RecyclerView指定数量截图,适用于RecyclerView数据源长度固定或变更较小的情况
     * @param untilEnd 是否只截取从startIndex到底部所有子项
     */
    suspend fun snapshotByRecyclerView(
        contentRegion: ViewGroup,
        recyclerView: RecyclerView,
        startIndex: Int,
        untilEnd: Boolean
    ): Bitmap? {
        // Any exception is caught at the end and turns into a null result. This includes the
        // startIndex check below, a null adapter or a missing background drawable.
        try {
            if (startIndex >= recyclerView.adapter!!.itemCount) {
                throw IllegalArgumentException("startIndex不能大于adapter!!.itemCount")
            }
            val adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // untilEnd takes every row from startIndex. Otherwise up to 50 rows are taken,
            // capped by the rows left after startIndex.
            val bindCount = if (untilEnd) {
                adapter.itemCount - startIndex
            } else {
                // For example, 120 rows with startIndex 100 gives min(50, 20) = 20 rows.
                minOf(defaultSnapshotCount, adapter.itemCount - startIndex)
            }
            if (bindCount == 0) {
                return null
            }
            //获取指定区域背景图片
            snapshotBitmap = snapshotBitmap ?: Bitmap.createBitmap(
                contentRegion.measuredWidth,
                contentRegion.measuredHeight,
                pixelConfig
            )
            // The background is redrawn into the cached tile on each call, but the tile keeps the
            // size it was first created with.
            snapshotBitmap!!.run {
                val canvas = Canvas(this)
                val drawable = contentRegion.background
                drawable.draw(canvas)
            }
            val contentMaxSize = contentRegion.measuredHeight
            val itemViews = arrayOfNulls<View>(bindCount)
            var contentHeight = 0
            for (loop in startIndex until startIndex + bindCount) {
                // Creating and binding view holders touches adapter and view state, so it runs on
                // the main thread. Measuring and drawing continue in the caller's context.
                val viewHolder = withContext(Dispatchers.Main) {
                    val type = adapter.getItemViewType(loop)
                    val vh = adapter.createViewHolder(recyclerView, type)
                    if (adapter is TorviMexChatAdapter) {
                        // This adapter gets typingEnabled set before binding, and the flag stays
                        // set after the snapshot.
                        adapter.typingEnabled = true
                        adapter.onBindViewHolder(vh as BaseViewHolder, loop)
                    } else {
                        adapter.onBindViewHolder(vh, loop)
                    }
                    return@withContext vh
                }
                viewHolder.run {
                    val view = itemView
                    val contentWidth = recyclerView.width
                    try {
                        val params = view.layoutParams
                        try {
                            // Width defaults to the RecyclerView's width when that is known. Fixed
                            // layout-param sizes override either dimension, and any dimension left
                            // unspecified lets the row take its natural size.
                            var widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                            var heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                            if (contentWidth > 0) {
                                widthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
                            }
                            params?.run {
                                val paramsW = width
                                val paramsH = height
                                if (paramsW > 0 && paramsH > 0) {
                                    widthSpec = MeasureSpec.makeMeasureSpec(paramsW, MeasureSpec.EXACTLY)
                                    heightSpec = MeasureSpec.makeMeasureSpec(paramsH, MeasureSpec.EXACTLY)
                                } else if (paramsW > 0) {
                                    widthSpec = MeasureSpec.makeMeasureSpec(paramsW, MeasureSpec.EXACTLY)
                                } else if (paramsH > 0) {
                                    heightSpec = MeasureSpec.makeMeasureSpec(paramsH, MeasureSpec.EXACTLY)
                                }
                            }
                            view.measure(widthSpec, heightSpec)
                            // Laying out at the origin gives each row a height for stacking and a
                            // local coordinate space for drawing.
                            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                    }
                }
                itemViews[loop - startIndex] = viewHolder.itemView
                // The sum of the measured row heights sets the output height.
                contentHeight += viewHolder.itemView.measuredHeight
            }
            //一屏拼几个屏
            val mods = contentHeight / contentMaxSize
            // The tile count rounds up: contentHeight 2500 with a 1000-pixel region gives 2 full
            // tiles plus 1, so the background is drawn at y 0, 1000 and 2000.
            val rem = if (contentHeight % contentMaxSize != 0) 1 else 0
            val loop = mods + rem
            val contentW = recyclerView.measuredWidth
            // The output is at least one region tall, so short content still sits on a full
            // background tile.
            val contentH = if (contentMaxSize >= contentHeight) {
                contentMaxSize
            } else {
                contentHeight
            }
            //RGB_565 加上 Bitmap 复用
            val options: BitmapFactory.Options = BitmapFactory.Options()
            // Marks the pool as in use, so releaseBitmaps will recycle its bitmaps.
            poolEnabled = true
            // The options only carry the pooled bitmap here; nothing is decoded with them.
            options.inBitmap = bitmapPool.value.getBitmap(contentW, contentH, Bitmap.Config.RGB_565)
            options.inMutable = true
            options.inPreferredConfig = Bitmap.Config.RGB_565 //设置解码器
            options.inJustDecodeBounds = false
            val workBitmap = if (options.inBitmap != null) {
                options.inBitmap
            } else {
                // Without a pooled match, a fresh bitmap is created and copied into a mutable
                // RGB_565 one for drawing.
                Bitmap.createBitmap(contentW, contentH, pixelConfig).copy(Bitmap.Config.RGB_565, true)
            }
            val dirCanvas = workBitmap?.let { Canvas(it) }
            for (i in 0 until loop) {
                dirCanvas!!.drawBitmap(snapshotBitmap!!, 0f, (i * contentMaxSize).toFloat(), paint)
            }
            //绘制子项
            var currentY = 0f
            // Rows are drawn in adapter order, each translated down by the heights of the rows
            // above it.
            for (v in itemViews) {
                dirCanvas!!.save()
                dirCanvas.translate(0f, currentY)
                v?.draw(dirCanvas)
                dirCanvas.restore()
                currentY += v?.height?.toFloat() ?: 0f
            }
            // Passing the result to saveBitmapToGallery later either recycles it or puts it back
            // into the pool.
            return workBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
