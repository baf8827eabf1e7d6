/*
 * Shows at most one earned but not yet displayed achievement dialog, and only while the home
 * screen is active. It waits for the sleep-end upload work first, then reads the pending record
 * from the database. It marks that record as shown and saves it before the dialog opens. When
 * nothing is shown, it advances MainAction on the main thread.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.business.achieve.AchieveRepository
import com.health.sleeptracker.business.achieve.dialog.AchieveGetDialog
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.ui.main.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkShowAchieveDialog(activity: MainActivity){
    if(activity.activeFragment !is HomeFragment){
        return
    }
    // Waiting here first lets achievements from a just-finished upload be found by the query
    // below.
    AchieveRepository.waitSleepEndUploadWorkAndDoAction()
    //检测是否有达成未展示的成就弹框
    val achieveEntity = SQLDatabase.getInstance().reportAchieveDao().queryUnShowDialog() ?: run {
        withContext(Dispatchers.Main) {
            MainAction.next()
        }
        return
    }

    //执行奖励逻辑
    val achieveType = ReportAchieveEntity.getAchieveTypeByDay(achieveEntity.type)
    achieveEntity.isShowDialog = true
    achieveEntity.isShowPush = true
    // The earlier wait may outlast a tab switch, so the check is repeated; returning here leaves
    // the flags set above unsaved.
    if(activity.activeFragment !is HomeFragment){
        return
    }
    SQLDatabase.getInstance().reportAchieveDao().insertOrUpdate(achieveEntity)
    // A type with no achieve type has no dialog to show, so the chain moves on instead.
    if (achieveType != null){
        withContext(Dispatchers.Main) {
            AchieveGetDialog(
                achieveType,
                ReportAchieveEntity.getALevelByDay(
                    achieveEntity.achieveValue,
                    achieveEntity.type,
                    achieveEntity.endTime * 1000
                ),
                true,
                onDismissCallback = { MainActivityTask(activity, 5).invoke() }
            ).showIfNotAdded(activity.getSupportFragmentManager())
        }
    } else {
        withContext(Dispatchers.Main) {
            MainAction.next()
        }
    }
    return
}
