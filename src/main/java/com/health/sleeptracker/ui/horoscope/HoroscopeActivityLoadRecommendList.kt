/*
 * Fetches the recommendation list from HoroscopeRepository on the caller's dispatcher, then
 * switches to the main thread to show or hide linearLayout1 and fill mAdapter. Each recommendation
 * becomes a type-500 CombineBean, with native-ad entries interleaved when AdControl allows them.
 */
package com.health.sleeptracker.ui.horoscope

import android.view.View
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.horoscope.HoroscopeActivity.CombineBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

suspend fun HoroscopeActivity.loadRecommendList() {
    val recommendList = HoroscopeRepository.fetchRecommendList()
    withContext(Dispatchers.Main) {
        mViewBind.linearLayout1.setVisibility(
            if (recommendList.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        // A null or empty list only hides the section; the adapter keeps its previous items.
        if (!recommendList.isNullOrEmpty()) {
            val dataList = ArrayList<CombineBean>()
            recommendList.forEachIndexed { position, it ->
                dataList.add(CombineBean(500, it))
                // an ad entry after every third recommendation
                if ((position + 1) % 3 == 0 && AdControl.canShowAd(ADType.NATIVE, "TodayFortune_RecommendList_")) {
                    // position is zero-based, so ads follow positions 2, 5 and 8 with headers
                    // ending _1, _2 and _3; seven recommendations yield nine entries.
                    val header = "TodayFortune_RecommendList_${position / 3 + 1}"
                    dataList.add(CombineBean(BaseDataAdapter.AD_SEARCH, header = header))
                }
            }
            mAdapter.setList(dataList)
        }
    }
}
