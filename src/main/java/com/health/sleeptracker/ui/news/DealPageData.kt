/*
 * Re-splits each TEXT item of the referenced content list into one TEXT item per line rendered by
 * the subtitle view, keeps other items in place, stores the result back in the reference, gives it
 * to the content adapter and posts a NewsActionRunnable on the content layout.
 */
package com.health.sleeptracker.ui.news

import app.action3.ActionDispatcher
import com.health.sleeptracker.data.NewsData
import kotlin.jvm.internal.Ref

internal fun dealPageData(
    contentRef: Ref.ObjectRef<List<NewsData.NewsContentMulti>?>,
    activity: NewsDetailsActivity2
) {
    val binding = activity.binding
    // A null list in the reference throws here.
    val content = contentRef.element!!
    val resultList = mutableListOf<NewsData.NewsContentMulti>()
    val lineNum = Ref.IntRef()

    content.forEach {
        if (it.type == NewsData.ContentItemType.TEXT) {
            val temText = it.content
            val view = binding.subtitleText
            view.text = temText
            // Layout is null before the view has been laid out, and the item is then kept whole as
            // one line.
            val layout = view.layout
            val action = ActionDispatcher(lineNum, resultList, 0)
            if (layout != null) {
                for (i in 0 until layout.lineCount) {
                    val start = layout.getLineStart(i)
                    val end = layout.getLineEnd(i)
                    resultList.add(
                        NewsData.NewsContentMulti(
                            NewsData.ContentItemType.TEXT,
                            view.text.subSequence(start, end).toString().replace("\n", "")
                        )
                    )
                    lineNum.element += 1
                    action.invoke()
                }
            } else {
                resultList.add(NewsData.NewsContentMulti(it.type, it.content))
                lineNum.element += 1
                action.invoke()
            }
        } else {
            resultList.add(it)
        }
    }

    contentRef.element = resultList

    activity.contentAdapter.setList(contentRef.element)
    activity.binding.viewContentLayout.post(
        NewsActionRunnable(
            activity, 1
        )
    )
}
