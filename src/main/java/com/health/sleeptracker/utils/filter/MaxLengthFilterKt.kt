/*
 * Characters of one or two UTF-8 bytes count 1, longer ones 2.
 */
@file:JvmName("MaxLengthFilterKt")

package com.health.sleeptracker.utils.filter

fun charWidth(c: Char) =
    if (c.toString().toByteArray(Charsets.UTF_8).size <= 2) 1 else 2
