@file:JvmName("BusinessExtKt")

package com.health.sleeptracker.ext
