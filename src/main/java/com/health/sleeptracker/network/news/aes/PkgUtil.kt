/*
 * Declares a singleton object with no members or state.
 */
package com.health.sleeptracker.network.news.aes

object PkgUtil
