/*
 * Handles taps on child views of the horoscope detail list by opening the tapped recommendation.
 * Only items of type 530 react, and their recommend's dataType picks the target: 1 opens a
 * SleepFaqDetailActivity, 2 opens an ArticleDetailsActivity with the Recommend source, 3 goes
 * through the activity's openRecommend, and 4 opens another HoroscopeArticleDetailActivity. Types
 * 1, 2 and 4 call HoroscopeRepository.markAsRead before navigating. Other item types, a null
 * recommend or any other dataType do nothing.
 */
package com.health.sleeptracker.ui.horoscope

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.sleeptracker.model.InfoDetailBean
import com.health.sleeptracker.network.entity.resp.Articles
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.ui.main.articles.ArticleDetailsActivity
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FaqItemClickListener(
    private val adapter: HoroscopeArticleDetailActivity.FaqDetailAdapter,
    private val activity: HoroscopeArticleDetailActivity
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the data of the adapter given to the constructor, not the
        // callback's adapter parameter, so the listener must be set on that same adapter.
        when ((this.adapter.data[position] as InfoDetailBean<*>).type) {
            530 -> {
                (this.adapter.data[position] as InfoDetailBean<*>).recommend?.let {
                    when (it.dataType) {
                        1 -> {
                            HoroscopeRepository.markAsRead(it)
                            // Copies the recommendation's fields into the SleepArticles shape that
                            // SleepFaqDetailActivity.start accepts.
                            val data = SleepArticles(
                                it.content,
                                it.id,
                                it.imgUrl,
                                0,
                                it.title,
                                it.type,
                                it.updateTime
                            )
                            SleepFaqDetailActivity.start(activity, data)
                        }

                        2 -> {
                            HoroscopeRepository.markAsRead(it)
                            // Builds the Articles object from the same recommendation, passing
                            // null for one of its fields.
                            val data = Articles(
                                it.id, it.type, it.imgUrl, it.quote, null, it.title, it.content, 0, it.updateTime
                            )
                            ArticleDetailsActivity.start(activity, data, ArticleDetailsActivity.Companion.Source.Recommend)
                        }

                        // This branch calls no markAsRead itself. openRecommend runs on the main
                        // dispatcher, like the other read-marking calls.
                        3 -> {
                            activity.lifecycleScope.launch(Dispatchers.Main) { activity.openRecommend(it, activity) }
                        }

                        4->{
                            HoroscopeRepository.markAsRead(it)
                            // The recommend read here is the same non-null value that is bound to
                            // it above.
                            HoroscopeArticleDetailActivity.start(activity, (this.adapter.data[position] as InfoDetailBean<*>).recommend!!)
                        }
                    }
                }
            }
        }
    }
}
