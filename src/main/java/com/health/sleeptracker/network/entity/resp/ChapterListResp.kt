/*
 * Chapter list holder; Gson reads it from the JSON key list.
 */
package com.health.sleeptracker.network.entity.resp

class ChapterListResp(
    val list: List<ChapterEntity>,
)
