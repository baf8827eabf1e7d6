/*
 * Wraps the story list, which the type declares non-null and mutable.
 */
package com.health.sleeptracker.network.entity.resp

class StoryListResp (
    val list: MutableList<StoryEntity>
)
