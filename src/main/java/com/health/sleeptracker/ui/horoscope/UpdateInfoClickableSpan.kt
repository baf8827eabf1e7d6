/*
 * Makes the horoscope source text a link: a tap parses info.source as a URI and starts an
 * ACTION_VIEW intent from the given activity, and the text is drawn underlined in colorPrimary.
 */
package com.health.sleeptracker.ui.horoscope

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.network.entity.req.HoroscopeInfo

class UpdateInfoClickableSpan(val info: HoroscopeInfo, val activity: HoroscopeActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        val uri = Uri.parse(info.source)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the paint's default link styling first; the two assignments below then
        // override it.
        super.updateDrawState(ds)

        ds.isUnderlineText = true
        ds.color = getColor(R.color.colorPrimary)
    }
}
