/*
 * Acts as a no-argument callback for SubscribeActivity, chosen by kind. Kind 0 builds a goods
 * adapter, shows it in a two-column grid on the activity's RecyclerView, wires item clicks to it
 * and returns the adapter. Any other kind opens the Play subscription management page, through the
 * Play Store app when it can handle the link and otherwise through any app that handles the plain
 * URL.
 */
package com.health.sleeptracker.pay.ui

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager

/**
 * SubscribeActivity 的 `Function0` 入口：
 * - 0 → 创建商品列表 adapter 并挂到 RecyclerView 上；
 * - 其他 → 打开 Google Play 的订阅管理页。
 */
class SubscribeActionHandler(
    val activity: SubscribeActivity,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        val activity = this.activity
        when (kind) {
            0 -> {
                val adapter = SubscribeActivity.GoodsAdapter()
                val gridLayoutManager = GridLayoutManager(activity, 2)
                activity.binding.recyclerView.setLayoutManager(gridLayoutManager)
                activity.binding.recyclerView.setAdapter(adapter)
                adapter.clickListener = GoodsItemClickListener(activity)
                return adapter
            }
            else -> {
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"))
                intent.setPackage("com.android.vending")
                // Checking resolution first avoids starting an intent pinned to a package that is
                // not there; this branch returns startActivity's Unit, not an adapter.
                return if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent)
                } else {
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/account/subscriptions")
                        )
                    )
                }
            }
        }
    }
}
