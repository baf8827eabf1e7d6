package com.health.sleeptracker.ui.remind

/**
 * Overrides neither callback, so time and switch clicks do nothing here.
 */
class RemindClickListener(
    val activity: ReminderEditActivity,
    val adapter: ReminderEditActivity.RemindAdapter
) :
    ReminderEditActivity.RemindAdapter.OnRemindClick {}
