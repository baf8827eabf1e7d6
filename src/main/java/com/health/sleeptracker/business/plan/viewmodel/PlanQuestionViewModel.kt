/*
 * Holds the answers of the plan questionnaire. On creation it copies the saved answers from
 * PlanRepository.questionInfo. The option pages then change the selected targets and sleep answers
 * through the setters, and nextEnabled tells the page whether the next button may be used. The
 * setters update only this view model's fields.
 */
package com.health.sleeptracker.business.plan.viewmodel

import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.ui.base.BaseViewModel

class PlanQuestionViewModel : BaseViewModel() {

    /**
     * Has no value until a target changes or a value is posted explicitly, because init posts
     * nothing.
     */
    val nextEnabled = MutableLiveData<Boolean>()

    /**
     * Kept free of duplicates by setTargetSelected, which ignores adding a target that is already
     * present or removing one that is absent.
     */
    val selectedTargets = mutableListOf<PlanRepository.QuestionTargetType>()

    var sleepLong: Int
    var sleepTimeType: PlanRepository.QuestionSleepTimeType
    var sleepHardType: PlanRepository.QuestionSleepHardType
    var sleepQualityType: PlanRepository.QuestionSleepQualityType

    init {
        // A null saved list leaves the selection empty.
        PlanRepository.questionInfo.targetTypeList?.let { selectedTargets.addAll(it) }
        sleepLong = PlanRepository.questionInfo.sleepLong
        sleepTimeType = PlanRepository.questionInfo.timeType
        sleepHardType = PlanRepository.questionInfo.hardType
        sleepQualityType = PlanRepository.questionInfo.qualityType
    }

    // 设置目标项选中状态
    fun setTargetSelected(
        targetType: PlanRepository.QuestionTargetType,
        isSelected: Boolean
    ) {
        if (isSelected) {
            if (selectedTargets.contains(targetType)) return
            selectedTargets.add(targetType)
            // The enabled state is re-posted only when the selection actually changed.
            refreshNextEnabled()
        } else {
            if (selectedTargets.contains(targetType).not()) return
            selectedTargets.remove(targetType)
            refreshNextEnabled()
        }
    }

    // 刷新 下一步按钮 是否可用
    fun refreshNextEnabled() {
        // Any one of the four targets is enough to enable the button, and an empty selection
        // disables it.
        if (selectedTargets.contains(PlanRepository.QuestionTargetType.Target1) ||
            selectedTargets.contains(PlanRepository.QuestionTargetType.Target2) ||
            selectedTargets.contains(PlanRepository.QuestionTargetType.Target3) ||
            selectedTargets.contains(PlanRepository.QuestionTargetType.Target4)
        ) {
            // postValue may be called from any thread, and observers receive the value on the main
            // thread.
            nextEnabled.postValue(true)
        } else {
            nextEnabled.postValue(false)
        }
    }

    fun postNextEnabled(enabled: Boolean) = nextEnabled.postValue(enabled)

    // Setters the option pages call.
    fun setHardType(type: PlanRepository.QuestionSleepHardType) {
        sleepHardType = type
    }

    fun setQuality(type: PlanRepository.QuestionSleepQualityType) {
        sleepQualityType = type
    }

    fun setSleepTime(type: PlanRepository.QuestionSleepTimeType) {
        sleepTimeType = type
    }

    /**
     * Posts the given value directly, without checking the selected targets.
     */
    fun refreshEnable(enabled: Boolean) = postNextEnabled(enabled)

    /**
     * Same as setTargetSelected, including its duplicate and absence checks.
     */
    fun refreshQuestionSelect(targetType: PlanRepository.QuestionTargetType, isSelected: Boolean) =
        setTargetSelected(targetType, isSelected)
}
