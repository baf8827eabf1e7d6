/*
 * Builds one of several lazily created SDK objects, chosen by type. These are an OkHttp client, a
 * dynamic proxy implementing CollectSdkApi, the default config entry, the entry stored under key
 * "2", or extra config content parsed as JSON. The config branches return null when ConfigManager
 * has no config or settings.
 */
package com.mitavio.sdk

import com.exp.cj.internal.config.ConfigManager
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** Creates the SDK's lazily initialised objects, selected by [type]. */
internal class SdkLazyFactory(private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val builder = OkHttpClient.Builder()
                builder.dispatcher(Dispatcher())
                val unit = TimeUnit.SECONDS
                // Connecting may take up to 10 seconds, and each read or write up to 25.
                builder.connectTimeout(10L, unit)
                builder.readTimeout(25L, unit)
                builder.writeTimeout(25L, unit)
                return builder.build()
            }

            1 -> {
                // Every call on the returned CollectSdkApi goes to a CollectApiHandler.
                return Proxy.newProxyInstance(
                    CollectSdkApi::class.java.classLoader,
                    arrayOf<Class<*>>(CollectSdkApi::class.java),
                    CollectApiHandler()
                ) as CollectSdkApi
            }

            2 -> {
                return ConfigManager.config?.settings?.defaultConfig()
            }

            3 -> {
                val settings = ConfigManager.config?.settings
                if (settings != null && settings.configs.containsKey("2")) {
                    return settings.configs["2"] as ConfigEntry?
                }
                return null
            }

            else -> {
                val value = SdkConfigs.extraConfig as ConfigEntry?
                val content = value?.content ?: return null
                // Content that is not valid JSON yields null instead of throwing.
                return runCatching { JSONObject(content) }.getOrNull()
            }
        }
    }
}
