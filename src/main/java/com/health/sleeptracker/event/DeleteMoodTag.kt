/*
 * Holds a nullable ArrayList of unknown element type; elements read as Any?.
 */
package com.health.sleeptracker.event

import java.util.ArrayList

class DeleteMoodTag(val moodTags: ArrayList<*>?)
