/*
 * Opens the topic info screen for the tapped row. The item is read from the list activity's
 * adapter given to the constructor, not from the adapter argument, and cast to QuizModuleList.
 */
package com.health.sleeptracker.ui.healthtest

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.network.entity.resp.QuizModuleList

class TopicItemClickListener(
    private val adapter: HealthTestListActivity.RvAdapter
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        HealthTestTopicInfoActivity.open(
            view.context, 
            this.adapter.data[position] as QuizModuleList
        )
    }
}
