/*
 * A plain holder for a video's url, type and whether it is downloaded.
 */
package com.health.sleeptracker.network.entity.resp

class VideoEntity constructor(val url: String, val type: Int, var downloaded: Boolean)
