/*
 * Moves the water level for one cup added or removed, then records the change. Sizes come from
 * view heights, the cup settings and the newest stored record. The animation runs on Main, and its
 * end listener writes to the database on IO. After the write, the listener refreshes the screen
 * without the scroll post and clears the activity's drinking flag, which lets drink accept the
 * next tap.
 */
package com.health.sleeptracker.ui.main.drinkwater

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.WaterEntity
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.utils.AnimationUtil
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun animateDrink(activity: WaterActivity, isAdding: Boolean) {
    val binding = activity.binding
    val animationHeight = binding.waterAnimation.height

    val initWaterHeight = animationHeight - binding.bottomLayout.height
    val waterCupCount = CacheControl.waterCup
    val waterCapacity = CacheControl.waterCapacity
    val lastWater = SQLDatabase.instance.waterDao().queryNewestData()
    // Removing subtracts the newest stored record's capacity, or 250 when no record exists.
    val lastCapacity = lastWater?.capacity ?: 250f
    val totalCapacity = waterCupCount * waterCapacity
    // Projected total after this tap; it is used for the level and passed to WaterFinishHandler.
    val tempCapacity = if (isAdding) activity.totalCapacity + waterCapacity else activity.totalCapacity - lastCapacity
    // Example: goal 8 × 250 = 2000, total 1500 + 250 = 1750, per 0.875; with initWaterHeight 800,
    // finalHeight = 800 − 700 = 100. Values above the goal are capped at full, values below zero at
    // empty.
    val per = tempCapacity / totalCapacity
    val finalHeight = initWaterHeight - initWaterHeight * if (per > 1) 1f else if (per < 0) 0f else per
    // Signed amount handed to the listener: plus one cup when adding, minus the newest record when
    // removing.
    val finalCapacity = if (isAdding) CacheControl.waterCapacity else 0f - lastCapacity
    // Captured before the animation, so the listener gets the starting offset.
    val oldTranslationY = binding.waterAnimation.translationY

    withContext(Dispatchers.Main){
        AnimationUtil.animateTranslationY(
            binding.waterAnimation,
            floatArrayOf(finalHeight),
            CapacityAnimatorListener(activity, amplitude = finalCapacity, startValue = finalHeight, fromValue = oldTranslationY, toValue = finalHeight),
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val water = SQLDatabase.instance.waterDao()
                        if (!isAdding) {
                            water.deleteLatestRecord()
                            activity.waterDataRefresh(false)
                            // The flag drops once the refresh is launched, which may be before
                            // that refresh's UI update runs, since waterDataRefresh starts its own
                            // coroutine.
                            activity.drinking = false
                        } else {
                            val date = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
                            val waterEntity = WaterEntity(
                                System.currentTimeMillis(),
                                date,
                                CacheControl.waterCapacity,
                                0,
                                0f,
                                0f
                            )
                            water.insertOrUpdate(waterEntity)
                            // tempCapacity is the total projected before the write, not a value
                            // re-read from the database.
                            activity.waterDataRefresh(false, finishAction = { WaterFinishHandler(tempCapacity, totalCapacity, activity).invoke() })
                            EventReport.reportEventToAll("Sum_Drank_Show")
                            activity.drinking = false
                        }
                    }
                }
            }
        )
    }


}
