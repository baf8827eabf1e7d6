/*
 * Builds a Pangle configuration and starts the Pangle SDK with the app context. The outcome
 * reaches the wrapper through PangleInitCallback. The app's icon resource id is read from
 * ApplicationInfo and kept in iconHolder.retryCount, which then feeds appIcon.
 */
package com.mitavio.sdk

import android.content.pm.PackageManager
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.mitavio.sdk.api.OMAdSdk

class PangleInitCoroutine(private val callback: InitCallbackWrapper,
                          private val iconHolder: CoroutineBidAdapter
) {

    fun run() {
        try {
            val context = OMAdSdk.getAppContext()
            if (context != null) {
                try {
                    val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
                    iconHolder.retryCount = applicationInfo.icon
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val config = PAGConfig.Builder()
                    .appId(SdkState.adUnitId?.adUnitId ?: "")
                    .appIcon(iconHolder.retryCount)
                    .useTextureView(true) //设置 TextureView 代替 SurfaceView 渲染视频
                    .supportMultiProcess(false) //是否支持多进程，true 支持
                    .build()
                PAGSdk.init(context, config, PangleInitCallback(callback))
            } else {
                callback.onInitFailed("init error by context is null")
            }
        } catch (e: Throwable) {
            callback.onInitFailed(e.message)
        }
    }
}
