/*
 * Turns every stored weight record into a list row with its BMI and level, interleaves native ad
 * rows, and publishes the list on the main thread.
 */
package com.health.sleeptracker.ui.bmi

import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.ui.bmi.BMIViewModel.BMIBean
import com.health.sleeptracker.ui.bmi.BMIViewModel.MultiItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.core.NativeType

internal suspend fun loadWeightAll(viewModel: BMIViewModel) {
    val temp = arrayListOf<BMIViewModel.MultiItem>()

    var counter = 0

    SQLDatabase.getInstance().weightDao().queryAll().forEachIndexed { index, weightEntity ->
        val weight = weightEntity.weight

        val bmi =viewModel.calculateBmi(weight)

        val level = viewModel.getBmiLevel(bmi)

        val bmiBean = BMIViewModel.BMIBean().apply {
            this.entity = weightEntity
            this.bmi = bmi
            this.level = level
        }
        //pos 从0开始
        val posState = index + 1

        // Every third record is followed by an ad row with the next adPos, so seven records give
        // ads after rows 3 and 6.
        temp.add(BMIViewModel.MultiItem(item = bmiBean))

        //每间隔3个元素，插入一个广告
        if (posState % 3 == 0){
            counter ++
            temp.add(BMIViewModel.MultiItem(type = NativeType.Native1, adPos = counter))
        }

    }

    // One or two records trigger no ad in the loop, so one ad is appended here; no records leave
    // the list empty.
    if (temp.isNotEmpty() && temp.size <3){
        //当历史记录 只有1-2条 的时候，需要补一个广告
        counter ++
        temp.add(BMIViewModel.MultiItem(type = NativeType.Native1, adPos = counter))
    }

    withContext(Dispatchers.Main){
        viewModel.weightListLiveData.value = temp
    }
}
