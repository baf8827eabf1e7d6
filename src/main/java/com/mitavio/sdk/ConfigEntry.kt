package com.mitavio.sdk

/** One entry of the creative config: its content is JSON text. */
class ConfigEntry(val content: String?)

/** Extra config the creative reader may use; none unless received. */
object SdkConfigs {
    @JvmStatic
    @Volatile
    var extraConfig: Any? = null
}
