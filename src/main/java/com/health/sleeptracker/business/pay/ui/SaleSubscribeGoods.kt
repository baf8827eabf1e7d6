/*
 * Takes the first product from a non-null list, stores it on the activity, and shows its month
 * price and discount, with fixed fallback text.
 */
package com.health.sleeptracker.business.pay.ui

import com.health.sleeptracker.network.entity.resp.ProductGoods

internal fun SaleSubscribeActivity.applyGoods(productGoodsList: MutableList<ProductGoods>?) {
    if (productGoodsList != null) {
        productGoods = productGoodsList[0]
        mViewBind.discountView.text = productGoods?.monthPrice ?: "$29.99"
        mViewBind.priceView.text = productGoods?.discount ?: "50"
    }
}
