/*
 * Builds the snore label list shown by the view. In faker mode it keeps AI-flagged or counted
 * labels, or uses generated faker labels if none remain, and gives them demo counts. Otherwise an
 * empty input shows the empty state and returns true. Any other input gets counts and unread flags
 * from one batched sound-file lookup, is filtered and ordered, and has one label selected. It then
 * reaches initLabelAdapter on the main thread and returns false.
 */
package com.health.sleeptracker.ui.main.report.view

import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

suspend fun loadLabelDataNextAction(
    view: SleepRecordAssemblyView,
    refresh: Boolean,
    defaultType: Int,
    startTime: Long,
    labelList: List<SnoreLabelEntity>?
): Boolean {
    return if (view.faker) {
        val fakerResult = (labelList?.filter { it.aiFlag == 1 || it.count > 0 }
            ?: arrayListOf()).ifEmpty {
            SnoreLabelEntity.getFakerLabels()
        }
        // The first label gets a fixed count of 3 and is selected; the rest get random counts from
        // 1 to 9 and are marked unread.
        fakerResult.forEachIndexed { i, it ->
            if (i == 0) {
                it.count = 3
                it.isSelect = true
            } else {
                it.count = Random.nextInt(1,10)
                it.isRead = false
            }
        }
        view.labels = fakerResult
        withContext(Dispatchers.Main) {
            view.initLabelAdapter()
        }
        false
    } else {
        if (labelList.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                view.showAllEmpty(false)
            }
            true
        } else {
            if (refresh) {
                view.recordCache.remove(view.sleepId)
            }
            var hasData = false
            val startLoadLabelTime = System.currentTimeMillis()
            logDebug("lmr==============开始标签处理:$startLoadLabelTime====tempList长度:${labelList.size}")
            //耗时的操作先处理
            //一次性返回所有标签的文件列表
            val fileList = view.getSoundFileList(ArrayList(labelList.map {
                it.type
            }))
            labelList.forEach {
                //从结果中查找当前的标签类型的文件
                val typeFileList = fileList.filter { file ->
                    file.snoreType == it.type
                }
                it.count = typeFileList.size
                val noRead = typeFileList.firstOrNull { file -> !file.isRead }
                // isRead is only cleared here and never set, so a label that is already unread
                // stays unread.
                if (noRead != null) {
                    //有未读的
                    it.isRead = false
                }
                if (!hasData) {
                    hasData = it.count > 0
                }
            }

            logDebug("lmr==============结束标签处理:${System.currentTimeMillis() - startLoadLabelTime}")
            //只显示ai标记和有数量的
            val tempFilterResult = labelList.filter { it.aiFlag == 1 || it.count > 0 }
            // Labels with files come first in input order, e.g. counts [0,2,0,5] become [2,5,0,0];
            // zero-count labels remain only when aiFlag is 1.
            if (hasData) {
                val s1 = tempFilterResult.filter { it.count > 0 }
                val s2 = tempFilterResult.filter { it.count == 0 }
                view.labels = s1 + s2
            } else {
                view.labels = tempFilterResult
            }
            // A defaultType that matches no label selects nothing; -1 selects the first label and
            // marks it read.
            if (defaultType != -1) {
                view.labels.firstOrNull { it.type == defaultType }?.isSelect = true
                view.labels.firstOrNull { it.type == defaultType }?.isRead = true
            } else {
                view.labels.firstOrNull()?.isSelect = true
                view.labels.firstOrNull()?.isRead = true
            }
            withContext(Dispatchers.Main) {
                logDebug("lmr==============结束加载标签:${System.currentTimeMillis() - startTime}")
                view.initLabelAdapter()
            }
            false
        }
    }
}
