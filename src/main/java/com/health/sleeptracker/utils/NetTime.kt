/*
 * Declares NetTime, a class with no members or constructor parameters.
 */
package com.health.sleeptracker.utils

class NetTime
