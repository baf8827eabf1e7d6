/*
 * Declares an empty object with no members, fields or behavior.
 */
package com.health.sleeptracker.utils

object AssetsUtil {

}
