/*
 * Outcome states for a task: None, Success or Fail.
 */
package com.health.sleeptracker.dp.table

enum class TaskStatus {
    None,
    Success,
    Fail,
}
