/*
 * Source-only IntDef that limits an annotated Int parameter to QUIZ_PAGE (0, entered from a
 * question in the quiz list) or HOME (1, entered from the home page).
 */
package com.health.sleeptracker.ui.healthtest

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 健康测试问题答题来源
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(QuizSource.QUIZ_PAGE, QuizSource.HOME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class QuizSource {
    companion object {
        /**
         * 健康测试内，点击某个测试问题进去答题
         */
        const val QUIZ_PAGE = 0

        /**
         * 从主页去答题
         */
        const val HOME = 1
    }
}
