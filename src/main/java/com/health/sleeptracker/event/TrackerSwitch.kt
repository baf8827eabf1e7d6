/*
 * Wraps one non-null ArticlesType value, fixed at construction.
 */
package com.health.sleeptracker.event

import com.health.sleeptracker.data.ArticlesType

class TrackerSwitch(val articlesType: ArticlesType)
