/*
 * Builds a step-progress notification whose only dynamic content is a title chosen by fillSteps
 * from stepCount. All four layouts get the same title, and buildExtras returns an empty Bundle.
 */
package com.health.sleeptracker.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.health.sleeptracker.R

class StepPush(val context: Application, val stepCount: Int) :
    BaseNotification(context) {

    override fun buildBigView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_step_big).apply {
            fillSteps(this)
        }
    }

    override fun buildCompatView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_step_small).apply {
            fillSteps(this)
        }
    }

    override fun buildExtras(): Bundle? {
        return Bundle()
    }

    override fun buildHeadsUpView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_step_heandsup).apply {
            fillSteps(this)
        }
    }

    override fun buildCollapsedView(): RemoteViews? {
        return RemoteViews(context.packageName, R.layout.notify_v33_step_collapsed).apply {
            fillSteps(this)
        }
    }

    fun fillSteps(it: RemoteViews) {
        // The ranges are listed out of numeric order but do not overlap: up to 9, negatives
        // included, picks page_sport_step_foot; 51 to 99 picks page_sport_step_almost; 10 to 50
        // picks page_sport_step_current with the value; and 100 or more falls to
        // page_sport_step_congratulation. For example, 30 is passed as "30%".
        when (stepCount) {
            in Int.MIN_VALUE..9 -> {
                it.setTextViewText(
                    R.id.notify_push_news_one_title,
                    context.getString(R.string.page_sport_step_foot)
                )
            }

            in 51..99 -> {
                it.setTextViewText(
                    R.id.notify_push_news_one_title,
                    context.getString(R.string.page_sport_step_almost)
                )
            }

            in 10..50 -> {
                it.setTextViewText(
                    R.id.notify_push_news_one_title,
                    context.getString(
                        R.string.page_sport_step_current,
                        "$stepCount%"
                    )
                )
            }

            else -> {
                it.setTextViewText(
                    R.id.notify_push_news_one_title,
                    context.getString(R.string.page_sport_step_congratulation)
                )
            }
        }
    }

}
