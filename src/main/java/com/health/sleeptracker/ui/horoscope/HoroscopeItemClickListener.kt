/*
 * Routes child-view clicks in the horoscope list. It reads the CombineBean at the clicked position
 * and acts only on rows of itemType 500 that have a recommend. It then branches on dataType. Types
 * 1 and 2 mark the item read and convert it into SleepArticles or Articles for their detail
 * screens. Type 3 opens it through openRecommendNews in a coroutine. Type 4 marks it read and
 * opens HoroscopeArticleDetailActivity. Any other dataType or row type does nothing.
 */
package com.health.sleeptracker.ui.horoscope

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.network.entity.resp.Recommend
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HoroscopeItemClickListener(private val activity: HoroscopeActivity) : OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads from the activity's own adapter rather than the adapter parameter. The cast throws
        // if that list holds any other type.
        val bean = activity.mAdapter.data[position] as HoroscopeActivity.CombineBean
        when (bean.itemType) {
            500 -> {
                bean.recommend?.let { recommend ->
                    when (recommend.dataType) {
                        1 -> { // sleep article
                            // The read key is saved before the screen opens, so it is stored even
                            // if the detail screen never loads.
                            HoroscopeRepository.markAsRead(recommend)
                            // orderNum is always 0 for articles opened from here.
                            val article = SleepArticles(
                                content = recommend.content,
                                id = recommend.id,
                                imgUrl = recommend.imgUrl,
                                orderNum = 0,
                                title = recommend.title,
                                type = recommend.type,
                                updateTime = recommend.updateTime
                            )
                            SleepFaqDetailActivity.start(activity, article)
                        }
                        2 -> { // normal article
                            HoroscopeRepository.markAsRead(recommend)
                            // Arguments are positional, so their order must follow the Articles
                            // constructor. The fifth argument is always null and the eighth is
                            // always 0.
                            val article = Articles(
                                recommend.id,
                                recommend.type,
                                recommend.imgUrl,
                                recommend.quote,
                                null,
                                recommend.title,
                                recommend.content,
                                0,
                                recommend.updateTime
                            )
                            ArticleDetailsActivity.start(
                                activity,
                                article,
                                ArticleDetailsActivity.Companion.Source.Recommend
                            )
                        }
                        3 -> {
                            // This branch does not mark the item read here. openRecommendDetail
                            // runs on the main dispatcher, like the other read-marking calls.
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                // Runs in the activity's lifecycle scope, so the work is cancelled
                                // if the activity is destroyed first.
                                openRecommendNews(recommend, activity)
                            }
                        }
                        4 -> {
                            HoroscopeRepository.markAsRead(recommend)

                            val list = ArrayList<Recommend>()
                            activity.mAdapter.data.forEach { item ->
                                item.recommend?.let { recommend ->
                                    list.add(recommend)
                                }
                            }
                            // Only the clicked recommendation is passed on.
                            HoroscopeArticleDetailActivity.start(activity, recommend)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
