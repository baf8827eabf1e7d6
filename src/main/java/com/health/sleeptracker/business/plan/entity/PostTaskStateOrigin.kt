/*
 * Tells the details screen where it was opened from: a view, the daily plan, the plan report or a
 * check.
 */
package com.health.sleeptracker.business.plan.entity

/**
 * 打开计划详情的入口
 */
enum class PostTaskStateOrigin(){
    View,PlanDaily,PlanReport,Check
}
