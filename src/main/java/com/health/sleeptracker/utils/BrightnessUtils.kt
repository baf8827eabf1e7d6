package com.health.sleeptracker.utils

object BrightnessUtils {

}
