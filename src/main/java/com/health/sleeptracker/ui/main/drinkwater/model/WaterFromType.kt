/*
 * Five plain constants with no fields, each identified by its name and ordinal.
 */
package com.health.sleeptracker.ui.main.drinkwater.model

enum class WaterFromType {
    HOME, PUSH, HEALTH, ALL,
    //计划
    SLEEP_PLAN
}
