package com.health.sleeptracker.event

import com.health.sleeptracker.business.plan.entity.PostTaskStateOrigin

/**
 * 通知 Reposotory => Plan => Main刷新任务显示
 */
class PlanTaskStateEvent(val origin: PostTaskStateOrigin?)
