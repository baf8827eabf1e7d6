/*
 * Handles clicks on the report push screen by index. Indices 0, 1, 3, 4 and 5 mark the intent with
 * the SLEEP_RECORDING push type and unlock before finishing. Index 2 only finishes. Any other
 * index takes a Boolean, reports an event when it is true, opens the animal's article and returns
 * false.
 */
package com.health.sleeptracker.ui.sleep.alarm

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity

class ReportPushClickHandler(
    private val activity: SleepReportPushActivity,
    private val index: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0, 1, 3, 4, 5 -> {
                (p1 as View)
                // The push type is written as Gson JSON into the activity's own intent before
                // unlockThenFinish runs.
                activity.intent.putExtra(
                    "key_push_type",
                    GsonUtils.getGson().toJson(PushType.SLEEP_RECORDING)
                )
                activity.unlockThenFinish()
                return Unit
            }
            2 -> {
                (p1 as View)
                activity.finish()
                return Unit
            }
            else -> {
                if (p1 as Boolean) {
                    EventReport.reportEventToAll("SleepAnimals_Unlocked_More_Click")
                }
                // Nothing opens when animalEntity or its articleId is null, and a missing
                // description or cover URL is passed as an empty string.
                activity.animalEntity?.articleId?.toLong()?.let {
                    SleepFaqDetailActivity.start(
                        activity,
                        SleepArticles(
                            activity.animalEntity!!.articleDesc ?: "",
                            it.toInt(),
                            activity.animalEntity!!.coverUrl ?: "",
                            -1,
                            "",
                            3,
                            0
                        )
                    )
                }
                // This branch returns false whether or not an article was opened.
                return false
            }
        }
    }
}
