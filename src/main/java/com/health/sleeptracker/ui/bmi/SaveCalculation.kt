/*
 * Saves a BMI calculation: stores gender, birthday, height and weight in the cache, mirrors height
 * and weight into MMKV, inserts a weight record for today, and posts that record on the main
 * thread.
 */
package com.health.sleeptracker.ui.bmi

import com.blankj.utilcode.util.TimeUtils
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.WeightEntity
import com.health.sleeptracker.ui.bmi.BMIViewModel.CalculateBean
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveCalculation(calculateBean: BMIViewModel.CalculateBean, viewModel: BMIViewModel) {

    // Today's date as yyyy-MM-dd becomes the record's date key.
    val yyyyMMdd = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")

    val uid = CacheControl.fcmToken

    //保存基础信息

    CacheControl.userGender = calculateBean.gender
    CacheControl.birthTime = calculateBean.birthday
    //身高
    CacheControl.userHeight = calculateBean.height
    // MMKV write failures are printed and swallowed, so the remaining steps still run.
    try {
        MMKVUtils.get(false).encode("KEY_USER_HEIGHT", calculateBean.height)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    //体重
    CacheControl.userWeightValue = calculateBean.weight
    try {
        MMKVUtils.get(true).encode("key_user_weight", calculateBean.weight)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Id 0 is passed for the new row; date, month and timestamp come from separate clock reads.
    val weightEntity = WeightEntity(
        id = 0,
        date = yyyyMMdd,
        month = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"),
        weight = calculateBean.weight,
        timestamp = System.currentTimeMillis()
    )

    SQLDatabase.getInstance().weightDao().insert(arrayOf(weightEntity))

    withContext(Dispatchers.Main){
        viewModel.saveResultLiveData.value = weightEntity
    }
}
