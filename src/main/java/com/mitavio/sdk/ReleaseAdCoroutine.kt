package com.mitavio.sdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * After an ad closes: destroys its network adapter and drops the adapter and show listener, on
 * the main thread. Used for banners ([BannerAd]) and rewarded instances ([InterstitialShowManager]).
 */
class ReleaseAdCoroutine private constructor(private val release: () -> Unit) {

    constructor(banner: BannerAd) : this({
        banner.adapter?.destroyAd()
        banner.adapter = null
        banner.showListener = null
    })

    constructor(rewarded: InterstitialShowManager) : this({
        rewarded.adapter?.destroyAd()
        rewarded.adapter = null
        rewarded.showListener = null
    })

    fun run() = release()

    fun launch(): Job = GlobalScope.launch(Dispatchers.Main) { run() }
}
