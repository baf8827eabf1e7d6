/*
 * Holds one set of answers from the sleep plan questionnaire, using the question types defined in
 * PlanRepository; only sleepLong must be given, and every other answer defaults to null when
 * unanswered.
 */
package com.health.sleeptracker.business.plan.entity

import com.health.sleeptracker.business.plan.PlanRepository

data class PlanCurAnswer(
    val targetTypeList: List<PlanRepository.QuestionTargetType>? =null,
    val sleepLong: Int,
    val timeType: PlanRepository.QuestionSleepTimeType? = null,
    val hardType: PlanRepository.QuestionSleepHardType? = null,
    val qualityType: PlanRepository.QuestionSleepQualityType? = null
)
