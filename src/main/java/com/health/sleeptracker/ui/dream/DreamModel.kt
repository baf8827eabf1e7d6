/*
 * View model that builds the mixed item list for the dream detail screen and posts it through
 * contentLiveData. A coroutine fetches the dream and adds a title-and-image item. On the main
 * thread it then sets the text on the given TextView and splits it into one item per displayed
 * line. The recommendations follow, with an optional top ad, a header item and native ad slots
 * between them. Callers must observe contentLiveData to receive the result.
 */
package com.health.sleeptracker.ui.dream

import android.text.Layout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dream.DreamRepository.DreamContentMulti
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

class DreamModel : BaseViewModel() {

    val contentLiveData = MutableLiveData<List<DreamContentMulti>>()
    /**
     * If the dream detail is null, only the recommendation part is built.
     */
    fun loadDreamDetail(dreamId: Long, contentView: TextView) {
        viewModelScope.launch {
            val dataList: MutableList<DreamContentMulti> = mutableListOf()
            DreamRepository.getDreamDetails(dreamId)?.let {
                // 510: 标题与图片项
                dataList.add(
                    DreamContentMulti(510, imgUrl = it.imgUrl, title = it.title)
                )
                withContext(Dispatchers.Main) {
                    with(contentView) {
                        text = it.content
                        // layout is null until the TextView has been measured, and in that case
                        // the whole content becomes a single item.
                        val layout: Layout? = this.layout
                        layout?.let {
                            val lineCount = it.lineCount
                            for (i in 0 until lineCount) {
                                val startOffset = it.getLineStart(i)
                                val endOffset = it.getLineEnd(i)
                                // Lines are cut at the layout's offsets, so each item matches one
                                // displayed line; newline characters are removed.
                                val lineText = contentView.text.subSequence(startOffset, endOffset).toString()
                                val cleanedLine = lineText.replace("\n", "")
                                // 处理每一行的内容
                                dataList.add(
                                    DreamContentMulti(
                                        500, content = cleanedLine
                                    )
                                )
                            }
                        } ?: run { //没能分出段落，走这里
                            dataList.add(
                                DreamContentMulti(
                                    500, content = it.content
                                )
                            )
                        }
                    }
                }
            }
            val recommendList = DreamRepository.getRecommendDreamList(dreamId)
            // 已添加的推荐列表广告数
            var adIndex = 0
            if (recommendList.isNotEmpty()) {
                if (AdControl.canShowAd(ADType.NATIVE, "DreamAnalysisDetail_Recommend")) {
                    dataList.add(
                        DreamContentMulti(
                            DreamDetailActivity.DetailAdapter.AD_TOP, adPositionKey = "DreamAnalysisDetail_Recommend"
                        )
                    )
                }
                dataList.add(DreamContentMulti(525))
                // Example: 13 recommendations give ad slots after the 6th and the 12th, keyed _1
                // and _2, if the checks pass.
                for ((index, dream) in recommendList.withIndex()) {
                    dataList.add(DreamContentMulti(530, dream = dream))
                    // 每 6 条推荐后插入一个原生广告
                    if ((index + 1) % 6 == 0 && AdControl.canShowAd(ADType.NATIVE, "DreamAnalysisDetail_Recommend_List_")) {
                        adIndex++
                        dataList.add(
                            DreamContentMulti(
                                DreamDetailActivity.DetailAdapter.AD_LIST, adPositionKey = "DreamAnalysisDetail_Recommend_List_$adIndex"
                            )
                        )
                    }
                }
            }
            // 推荐 4-5 条时补一个列表广告
            if (recommendList.size > 3 && recommendList.size < 6 && AdControl.canShowAd(ADType.NATIVE, "DreamAnalysisDetail_Recommend_List_")) {
                dataList.add(
                    DreamContentMulti(
                        DreamDetailActivity.DetailAdapter.AD_LIST, adPositionKey = "DreamAnalysisDetail_Recommend_List_" + (adIndex + 1)
                    )
                )
            }
            // postValue lets the list be published from whatever thread the coroutine resumes on.
            contentLiveData.postValue(dataList)
        }
    }

}
