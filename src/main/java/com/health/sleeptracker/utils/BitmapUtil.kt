/*
 * An empty object: no functions or state are declared inside it.
 */
package com.health.sleeptracker.utils

object BitmapUtil {

}
