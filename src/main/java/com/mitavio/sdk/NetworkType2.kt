package com.mitavio.sdk

/** Connection type sent with a bid request. */
enum class NetworkType2 {
    NT_NO,
    NT_WIFI,
    NT_2G,
    NT_3G,
    NT_4G,
    NT_5G,
    NT_ETHERNET,
    NT_VPN,
    NT_UNKNOWN
}
