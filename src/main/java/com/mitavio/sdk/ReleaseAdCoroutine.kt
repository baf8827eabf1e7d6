package com.mitavio.sdk

private fun ReleaseAdCoroutine(owner: InterstitialShowManager) {
    val currentAdapter = owner.adapter
    // The ad is destroyed before the references are cleared, while the adapter is still reachable.
    currentAdapter?.destroyAd()
    owner.adapter = null
    owner.showListener = null
}
