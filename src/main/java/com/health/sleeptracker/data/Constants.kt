/*
 * Declares an empty Constants class with no members or state.
 */
package com.health.sleeptracker.data

class Constants
