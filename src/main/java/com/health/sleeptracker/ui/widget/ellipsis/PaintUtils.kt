/*
 * Declares an empty class with no members or behavior.
 */
package com.health.sleeptracker.ui.widget.ellipsis

class PaintUtils
