package com.mitavio.sdk

class BidSelectTask(private val loader: CachedAdWorker<*>) {

    suspend fun run() {
        val ctx = loader.loadContext
        val winner = ctx.candidates.maxByOrNull { info ->
            info.source?.revenue ?: 0.0
        } ?: return

        val result = winner
        val source = result.source
        val adUnitId = result.unitId
        val networkId = source?.hashCode()?.toString() ?: ""
        val floorPrice = loader.queryPrice(adUnitId, loader.placementId, networkId)
        val winnerRevenue = source?.revenue ?: 0.0
        if (winnerRevenue > floorPrice) {
            ctx.candidates.remove(winner)
            if (source != null) {
                source.callback.onBidWin(result)
            }

            loader.loadAd(result, -1.0)
        }
    }
}
