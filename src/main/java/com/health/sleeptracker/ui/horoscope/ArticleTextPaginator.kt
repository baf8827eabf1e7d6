/*
 * Splits the laid-out text of a TextView into page-sized chunks and hands them to the detail
 * activity's adapter. It runs as a Runnable that reads textView.lineCount and textView.layout, so
 * it has to execute after the TextView has been measured and laid out. Each page becomes an
 * InfoDetailBean of type 510 that carries the activity's recommend and the page text. These beans
 * are appended to the shared paragraphs list. Then the loading view is removed, the list is set on
 * the adapter, and initDataCompletion is launched on the IO dispatcher.
 */
package com.health.sleeptracker.ui.horoscope

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.model.InfoDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleTextPaginator(
    private val activity: HoroscopeArticleDetailActivity,
    private val loadingView: View,
    private val paragraphs: ArrayList<InfoDetailBean<Any>>,
    private val textView: TextView
) : Runnable {
    override fun run() {
        val recommend = activity.recommend
        if (recommend != null) {
            activity.recommend?.type
            activity.recommend?.type

            val lineCount = textView.lineCount
            // With fewer than 12 lines the whole text becomes a single item; exactly 12 lines take
            // the else path, which then adds no further pages.
            if (lineCount < 12) {
                paragraphs.add(InfoDetailBean<Any>(510).apply { this.recommend = recommend; splitContent = textView.text.toString() })
            } else {
                // First page holds lines 0-11, every following page 30 lines
                val endIndex: Int = textView.layout.getLineStart(0)
                val startIndex: Int = textView.layout.getLineEnd(11)
                val firstPageText = textView.layout.text.subSequence(endIndex, startIndex).toString()
                val firstPageString: String = activity.trimText(firstPageText, "\n", "\n")
                paragraphs.add(InfoDetailBean<Any>(510).apply { this.recommend = recommend; splitContent = firstPageString })
                // Lines after the first 12 are split into 30-line pages, rounding up: 50 lines
                // leave 38, which gives 1 full page plus a remainder of 8, so totalPages is 2.
                val remainingLines = lineCount - 12
                var totalPages = remainingLines / 30
                val remainingLinesAfterFullPages = remainingLines % 30
                if (remainingLinesAfterFullPages > 0) {
                    totalPages++
                }
                for (i in 1..totalPages) {
                    val pageText: String =
                        if (remainingLinesAfterFullPages > 0 && i == totalPages) {
                            val lastPageEndIndex = textView.layout.getLineStart(i * 30 - 18)
                            val lastPageText =
                                textView.layout.text
                                    .subSequence(lastPageEndIndex, textView.layout.text.length)
                                    .toString()
                            lastPageText ?: ""
                        } else {
                            val pageEndIndex: Int = textView.layout.getLineStart(i * 30 - 18)
                            val pageStartIndex: Int = textView.layout.getLineEnd(i * 30 + 11)
                            textView.layout.text.subSequence(pageEndIndex, pageStartIndex).toString()
                        }

                    val pageString: String = activity.trimText(pageText, "\n", "\n")
                    paragraphs.add(InfoDetailBean<Any>(510).apply { this.recommend = recommend; splitContent = pageString })
                }
            }
        }

        (activity.mViewBind.root as android.view.ViewGroup).removeView(loadingView)
        val faqDetailAdapter = activity.detailAdapter
        faqDetailAdapter.setList(paragraphs)
        activity.lifecycleScope.launch(Dispatchers.IO) { activity.initDataCompletion(activity) }

    }
}
