/*
 * Wraps one non-null ArticlesType value that cannot be reassigned after construction.
 */
package com.health.sleeptracker.event

import com.health.sleeptracker.data.ArticlesType

class ArticlesSwitch(val articlesType: ArticlesType)
