/*
 * On click, it reports an event and opens the module's quote as a URI through an ACTION_VIEW
 * intent started from the fragment. It draws the linked text underlined in the text_600844 colour.
 */
package com.health.sleeptracker.ui.healthtest

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.track.EventReport

class QuoteClickableSpan(
    private val quizModule: QuizModuleList,
    private val fragment: HealthTestingFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        EventReport.reportEventToAll("HealthTest_Answering_Source_Click")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(quizModule.quote))
        fragment.startActivity(intent)
    }

    /**
     * Calls super first so the underline and colour set here replace the default link style.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = R.color.text_600844.getColor()
    }
}
