/*
 * Deletes one weight record from the database, then reloads the full weight list on an IO
 * coroutine in the view model's scope.
 */
package com.health.sleeptracker.ui.bmi

import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.WeightEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun deleteWeightEntity(weightEntity: WeightEntity, viewModel: BMIViewModel){
    SQLDatabase.getInstance().weightDao().delete(weightEntity)

    viewModel.viewModelScope.launch (Dispatchers.IO){
        loadWeightAll(viewModel)
    }
}
