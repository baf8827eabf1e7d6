/*
 * Reloads today's water records and repaints the tracker: the query runs on an IO coroutine, then
 * the count, total and goal are written on Main.
 */
package com.health.sleeptracker.ui.main.drinkwater

import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.utils.CapacityUnitUtil
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun WaterActivity.waterDataRefresh(
    scrollTo: Boolean = true,
    finishAction:(()-> Unit)? = null) {
    CoroutineScope(Dispatchers.IO).launch {
        // Records are matched by a yyyy-MM-dd string of the current time, so only entries for
        // today's date are counted.
        val date = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
        val waterDao = SQLDatabase.instance.waterDao()
        val waterList = waterDao.querySomeDay(date)
        withContext(Dispatchers.Main){
            binding.unitText.text = "${waterList.size}${getString(R.string.Water_Drinks)}"

            // Example: records of 250, 250 and 300 give a totalCapacity of 800 and a count text
            // starting with 3; the empty-state layout shows only while the total is zero or less.
            totalCapacity = 0f
            waterList.forEach {
                totalCapacity += it.capacity
            }
            binding.amountText.text = CapacityUnitUtil.formatWithUnit(totalCapacity)
            binding.waterAddView.setData(totalCapacity)

            binding.dropIcon.isSelected = waterList.isNotEmpty()

            dailyGoal = CacheControl.run { waterCup * waterCapacity }
            binding.goalText.text = CapacityUnitUtil.formatWithUnit(dailyGoal)

            // animateDrink passes false here after its own animation.
            if(scrollTo){
                binding.waterAnimation.post (ActivityDelayedRunnable(this@waterDataRefresh))
            }

            if (totalCapacity <= 0) {
                binding.amountLayout.visibility = View.VISIBLE
            } else {
                binding.amountLayout.visibility = View.GONE
            }

            // Runs after totalCapacity and dailyGoal are updated, so the handler sees the new
            // values.
            finishAction?.invoke()
        }
    }
}
