/*
 * Declares an internal interface with no members.
 */
package com.health.sleeptracker.network.interceptor.logging

internal interface FormatPrinter
