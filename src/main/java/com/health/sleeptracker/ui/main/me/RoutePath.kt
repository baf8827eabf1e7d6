package com.health.sleeptracker.ui.main.me

/**
 * ARouter paths the legacy Me screen ([MeBaseFragment]) opens. The screens behind them are
 * registered by route modules; a path with no registered screen is logged by ARouter and ignored.
 */
object RoutePath {
    object Login { const val ACTIVITY = "/account/login" }
    object SettingAccount { const val ACTIVITY = "/account/setting" }
    object DataCache { const val ACTIVITY = "/data/cache" }
    object Correction { const val ACTIVITY = "/data/correction" }
    object VIP { const val VIP_ACTIVITY = "/vip/subscribe" }
    object About { const val ACTIVITY = "/setting/about" }
    object Feedback { const val ACTIVITY = "/setting/feedback" }
    object SETTINGUNIT { const val ACTIVITY = "/setting/unit" }
    object General { const val ACTIVITY = "/setting/general" }
    object Version { const val ACTIVITY = "/setting/version" }
    object Device { const val ACTIVITY = "/device/scan" }
}
