/*
 * Exposes goods lists as a read-only SharedFlow backed by a mutable one, with helpers to query
 * goods from ApiService and emit a copy.
 */
package com.health.sleeptracker.pay.viewmodel

import com.common.android.coroutinehttp.lib.ApiResponse
import com.health.sleeptracker.network.ApiService
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.network.entity.resp.QueryPayGoodsResp
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 持有支付商品列表的 SharedFlow 和挂起查询辅助方法。
 */
class PayViewModel : BaseViewModel() {

    /**
     * Created with defaults, so there is no replay: collectors that join later miss earlier lists.
     */
    val mutableGoods: MutableSharedFlow<List<ProductGoods>> = MutableSharedFlow()

    val goods: SharedFlow<List<ProductGoods>?> = mutableGoods.asSharedFlow()

    private suspend fun queryPayGoods(service: ApiService): ApiResponse<QueryPayGoodsResp> {
        return service.queryPayGoods()
    }

    private suspend fun emitGoods(model: PayViewModel, list: List<ProductGoods>) {
        // Copying keeps later changes to the caller's list out of the emitted value.
        model.mutableGoods.emit(ArrayList(list))
    }
}
