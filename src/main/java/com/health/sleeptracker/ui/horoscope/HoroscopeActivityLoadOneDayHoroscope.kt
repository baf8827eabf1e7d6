/*
 * Loads the one-day horoscope for the given tab through NetApi.request and fills the activity's
 * views from the response. A non-null info hides the shared commonContent view and sets the
 * content text, the source link, the image and the labels. A null info, a thrown exception or a
 * missing body shows commonContent instead. dismissLoading runs in each of these outcomes, because
 * the success check and the failure check are two separate ifs rather than an if/else.
 */
package com.health.sleeptracker.ui.horoscope

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.HoroscopeDataResp

suspend fun HoroscopeActivity.loadOneDayHoroscope(currentTab: Int) {
    val result = NetApi.request {
        HoroscopeRepository.fetchOneDayHoroscope(currentTab)
    }
    if (result.exception == null) {
        val body = result.data
        if (body != null) {
            // The cast assumes the repository call yields a HoroscopeDataResp; any other body type
            // would throw here.
            val resp = body as HoroscopeDataResp
            dismissLoading()
            if (resp.info == null) {
                mViewBind.commonContent.root.setVisibility(View.VISIBLE)
            } else {
                mViewBind.commonContent.root.setVisibility(View.GONE)
                val data = resp.info!!
                val constellationBean = ConstellationBean(data.constellation, false)
                //星座内容
                if (data.content?.isNotBlank() == true && data.dayText?.isNotBlank() == true) {
                    // Content is shown only when both content and dayText are non-blank, though
                    // only content is rendered; otherwise textView1 keeps whatever it held before.
                    val spannable = SpannableStringBuilder(data.content)
                    // 16sp is converted to pixels with the current display metrics and truncated
                    // to Int; false tells AbsoluteSizeSpan the size is in pixels, not dip.
                    val spanSize = AbsoluteSizeSpan(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            16F,
                            resources.displayMetrics
                        ).toInt(),
                        false
                    )
                    // The span runs from 0 to the content's length, so the whole text renders at
                    // 16sp.
                    spannable.setSpan(spanSize, 0, data.content!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mViewBind.textView1.setText(spannable)
                }
                //来源
                if (data.source?.isNotBlank() == true) {
                    val span = UpdateInfoClickableSpan(data, this)
                    val source = getStringRes(R.string.network_connect_time_out)
                    val string = source + data.source
                    val spannable = SpannableString(string)
                    // Only the appended source is clickable: with a 6-char prefix and a 20-char
                    // source, the span covers 6 to 26 and the prefix stays plain.
                    spannable.setSpan(span, source.length, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mViewBind.textView2.setText(spannable)
                    // Without LinkMovementMethod the TextView would not route touches to the
                    // ClickableSpan, so the link would not respond.
                    mViewBind.textView2.setMovementMethod(LinkMovementMethod.getInstance())
                }
                mViewBind.textView0.setText(constellationBean.label)
                val constellationAndDate = "--- ${getStringRes(R.string.alert_title_delete)} ---"
                mViewBind.textView4.setText(constellationAndDate)
                // Values 1 to 11 pick the matching drawable; every other value, whether 12 or one
                // out of range such as 0 or 13, falls to ic_constellation_12.
                val image = when (data.constellation) {
                    1 -> R.drawable.ic_constellation_1
                    2 -> R.drawable.ic_constellation_2
                    3 -> R.drawable.ic_constellation_3
                    4 -> R.drawable.ic_constellation_4
                    5 -> R.drawable.ic_constellation_5
                    6 -> R.drawable.ic_constellation_6
                    7 -> R.drawable.ic_constellation_7
                    8 -> R.drawable.ic_constellation_8
                    9 -> R.drawable.ic_constellation_9
                    10 -> R.drawable.ic_constellation_10
                    11 -> R.drawable.ic_constellation_11
                    else -> R.drawable.ic_constellation_12
                }
                mViewBind.image.setImageResource(image)
                mViewBind.textView3.setText(constellationBean.label)
            }
        }
    }
    // Runs separately from the success branch and is reached when the request threw or returned no body.
    if (result.exception != null || result.data == null) {
        dismissLoading()
        mViewBind.commonContent.root.setVisibility(View.VISIBLE)
    }
}
