/*
 * Declares the class StTimeUtil, with no members or behaviour.
 */
package com.health.sleeptracker.utils

class StTimeUtil
