package com.health.sleeptracker.ui.main

import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.business.sleepact.ui.SleepActRewardDialog
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkSleepActReward(activity: MainActivity) {
    val reward = SleepActRepository.lastSleepActReward()
    // A null reward or any isSettlement other than 2 has nothing to show: the chain advances.
    if (reward?.isSettlement != 2) return withContext(Dispatchers.Main) { MainAction.next() }
    val now = System.currentTimeMillis()
    SleepActRepository.lastRewardCheckTime = now
    // The check time is kept in memory and persisted under a key per user ID.
    MMKVUtils.putLong(now, "KEY_LAST_REWARD_CHECK_TIME_${UserControl.getUserId()}", false)
    // A granted VIP time requires the user data to be reloaded
    if (reward.vipTime > 0) UserControl.refreshUserInfo()
    withContext(Dispatchers.Main) {
        // A rank of zero or below shows no dialog and advances the chain.
        if (reward != null && reward.rank > 0) {
            SleepActRewardDialog(reward, dismissAction = { BMILazyFactory(17).invoke() })
                .showSafely(activity.getSupportFragmentManager())
        } else {
            MainAction.next()
        }
    }
}
