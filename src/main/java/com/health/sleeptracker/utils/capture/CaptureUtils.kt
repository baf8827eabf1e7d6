/*
 * Declares an empty class with no members, state or behavior.
 */
package com.health.sleeptracker.utils.capture

class CaptureUtils {

}
