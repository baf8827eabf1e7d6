/*
 * Declares an internal class with no members.
 */
package com.health.sleeptracker.network.interceptor.logging

internal class LogUtils
