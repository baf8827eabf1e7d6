/*
 * Holds a task list and a scheduled executor but runs nothing; Builder keeps a separate list.
 */
package com.health.sleeptracker

import java.util.concurrent.ScheduledExecutorService

class TaskScheduler( // 任务列表
    private val tasks: ArrayList<Task>,
    private val executor: ScheduledExecutorService
) {
    interface Task {
        fun execute()
    }

    class Builder {
        private val tasks = ArrayList<Task>()
    }

    companion object {
    }

}
