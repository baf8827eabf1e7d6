/*
 * Splits the article text already laid out in the activity's TextView into page-sized chunks and
 * appends each chunk to the contents list as a row. After each chunk except the last, it adds a
 * native-ad row when AdControl allows that placement. It then installs a LinearLayoutManager and
 * contentAdapter on the RecyclerView, gives the list to the adapter, and calls loadRecommend on
 * the Default dispatcher.
 */
package com.health.sleeptracker.ui.main.articles

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.network.entity.resp.Articles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

/**
 * contents is appended to in place and never cleared, so any rows already in it stay ahead of the
 * new chunks; article.type picks the placement suffix.
 */
class ArticleLinesLoader(
    private val activity: ArticleDetailsActivity,
    private val contents: ArrayList<ArticleDetailsActivity.ArticlesDetailsMulti>,
    private val article: Articles
) : Runnable {

    override fun run() {
        // The layout is null until the TextView has been laid out; then no rows are built and the
        // RecyclerView is left untouched.
        val layout = activity.binding.textView.layout
        layout?.let {
            val lineCount = it.lineCount
            val pageContent = StringBuilder()
            var adCount = 1
            for (i in 0 until lineCount) {
                val lineStart = it.getLineStart(i)
                val lineEnd = it.getLineEnd(i)
                pageContent.append(activity.binding.textView.text.subSequence(lineStart, lineEnd).toString())
                val firstPageLines = activity.firstPageLines
                if ((i > 0 && ((i + 1).toFloat() / firstPageLines == 1.0f || (i + 1 - firstPageLines > 0 && (i + 1 - firstPageLines).toFloat() % activity.pageSpacing == 0.0f))
                            || (i + 1) == lineCount)
                ) {
                    if (pageContent.isNotEmpty()) {
                        contents.add(
                            ArticleDetailsActivity.ArticlesDetailsMulti(
                                content = pageContent.toString().replace("\n\n\n", "\n\n"),
                            )
                        )
                        // No ad row follows the final chunk.
                        if ((i + 1) != lineCount) {
                            // now is true when the line count is a multiple of firstPageLines,
                            // e.g. 12 of 12, and false at 32, choosing the 12-line placement or
                            // the numbered 20-line template.
                            val now = (i + 1) % firstPageLines == 0
                            val placementId = when (article.type) {
                                2 -> if (now) {
                                    "ArticleDetails_12lines_HR"
                                } else {
                                    "ArticleDetails_20lines_%s_HR"
                                }

                                4 -> if (now) {
                                    "ArticleDetails_12lines_Drink"
                                } else {
                                    "ArticleDetails_20lines_%s_Drink"
                                }

                                3 -> if (now) {
                                    "ArticleDetails_12lines_BS"
                                } else {
                                    "ArticleDetails_20lines_%s_BS"
                                }

                                5 -> if (now) {
                                    "ArticleDetails_12lines_Walk"
                                } else {
                                    "ArticleDetails_20lines_%s_Walk"
                                }

                                else -> if (now) {
                                    "ArticleDetails_12lines_BP"
                                } else {
                                    "ArticleDetails_20lines_%s_BP"
                                }
                            }
                            // adCount advances only when a numbered ad row is really added, so the
                            // first one gets suffix 1, e.g. ArticleDetails_20lines_1_HR for type
                            // 2.
                            if (AdControl.canShowAd(ADType.NATIVE, placementId)) {
                                // AD_TEXT rows carry only a placement, no text.
                                contents.add(
                                    ArticleDetailsActivity.ArticlesDetailsMulti(
                                        itemType = ArticleDetailsActivity.AD_TEXT,
                                        placement = if (!now) String.format(
                                            placementId,
                                            (adCount++).toString()
                                        ) else placementId,
                                    )
                                )
                            }
                        }
                    }
                    // Resetting at every break keeps each chunk to its own lines.
                    pageContent.setLength(0)
                }
            }
            //加载文章内容
            val layoutManager = LinearLayoutManager(activity)
            activity.binding.recyclerView.layoutManager = layoutManager
            activity.binding.recyclerView.adapter = activity.contentAdapter
            activity.contentAdapter.setList(contents)
            // loadRecommend runs off the main thread and gets the same list instance the adapter
            // now holds.
            activity.lifecycleScope.launch(Dispatchers.Default) {
                activity.loadRecommend(contents)
            }
        }
    }
}
