/*
 * Field-less class with default identity equality.
 */
package com.health.sleeptracker.event

class SecondPageSplashEvent
