/*
 * Gson-mapped product whose display strings prefer the store price, set later into formattedPrice
 * and priceAmountMicros, over the server's currency and afterPrice. price and monthPrice are
 * recomputed on each read, so they reflect those fields at that moment.
 */
package com.health.sleeptracker.network.entity.resp

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.ext.roundTo

@Keep
data class ProductGoods(
    @SerializedName("name")
    val name: String,                // 名称
    @SerializedName("describe")
    val describe: String,            // 描述
    @SerializedName("currency")
    var currency: String,            // 币种
    @SerializedName("discount")
    val discount: String,            // 折扣
    @SerializedName("first_price")
    val firstPrice: String,
    @SerializedName("before_price")
    var beforePrice: String,        // 市场价
    @SerializedName("after_price")
    val afterPrice: String,          // app显示的价格
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_id")
    val productId: String,           // 列表id
    @SerializedName("month_type")
    val monthType: Int
) {
    // 谷歌返回的价格信息
    var formattedPrice: String = ""

    // 谷歌返回的支付价格（以微单位为单位）
    var priceAmountMicros: Long = 0

    /**
     * 获取google显示的价格
     */
    val price: String get() {
        // An empty formattedPrice means no store price was filled in, so the server currency is
        // prefixed to afterPrice.
        return if (TextUtils.isEmpty(formattedPrice)) {
            "$currency$afterPrice"
        } else {
            // Strips every ".00", so "$9.00" shows as "$9".
            formattedPrice.replace(".00", "")
        }
    }

    /**
     * 获取折合月的价格
     */
    val monthPrice: String get() {
        // Stays "0.0" when afterPrice cannot be parsed, since the exception below is swallowed.
        var mPrice = "0.0"
        try {
            // Each branch converts micros to whole units, falls back to afterPrice when that is
            // zero, then scales by monthType.
            mPrice = when (monthType) {
                0 -> {
                    var number = priceAmountMicros / 1000000f
                    if (number == 0f) {
                        number = afterPrice.toFloat()
                    }
                    // Divides by 0.25, e.g. 2,990,000 micros gives 2.99, then 11.96.
                    String.format("%.2f", (number / 0.25f).roundTo(2))
                }

                1 -> {
                    var number = priceAmountMicros / 1000000f
                    if (number == 0f) {
                        number = afterPrice.toFloat()
                    }
                    String.format("%.2f", number.roundTo(2))
                }

                else -> {
                    var number = priceAmountMicros / 1000000f
                    if (number == 0f) {
                        number = afterPrice.toFloat()
                    }
                    // Divides by 12, e.g. 24,000,000 micros gives 24, then "2.00".
                    String.format("%.2f", (number / 12f).roundTo(2))
                }
            }

        } catch (e: Exception) {
        }

        val mUnit = if (TextUtils.isEmpty(formattedPrice)) {
            currency
        } else {
            // Keeps only the non-digit, non-dot characters of the store price, e.g. "€4.99"
            // becomes "€".
            formattedPrice.replace("[\\d.]".toRegex(), "")
        }
        return "$mUnit $mPrice"
    }
}
