/*
 * A singleton holding a private LinkedList and a sink field fixed at null.
 */
package com.health.sleeptracker.utils

import java.util.LinkedList

object LogWriteFile {
    private val list = LinkedList<Any>()

    @JvmField
    val sink: Any? = null
}
