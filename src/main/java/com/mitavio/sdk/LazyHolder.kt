package com.mitavio.sdk

/** The SDK's objects made on first use. */
object LazyHolder {
    @JvmField
    val lazyValue: Lazy<NetworkSdkBridge> = lazy { NetworkSdkBridge() }

    val networkSdkBridge: NetworkSdkBridge
        get() = lazyValue.value
}
