@file:JvmName("CommExtKt")

package com.health.sleeptracker.ext
