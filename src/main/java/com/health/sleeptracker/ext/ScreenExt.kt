@file:JvmName("ScreenExtKt")

package com.health.sleeptracker.ext

import com.blankj.utilcode.util.ScreenUtils

/** Height of the screen in pixels. */
fun screenHeight(): Int = ScreenUtils.getScreenHeight()

/** Width of the screen in pixels. */
fun screenWidth(): Int = ScreenUtils.getScreenWidth()
