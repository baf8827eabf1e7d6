package com.health.sleeptracker.ui.rate

import com.health.sleeptracker.ui.base.BaseViewModel

/**
 * Binds HeartRateActivity to BaseViewModel; it adds no members of its own.
 */
class HeartRateChildActivity : HeartRateActivity<BaseViewModel>()
