/*
 * Field-less class with identity-based equality.
 */
package com.health.sleeptracker.event

class RateChange
