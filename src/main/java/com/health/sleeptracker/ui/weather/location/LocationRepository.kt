/*
 * Declares an empty class that has no members or behaviour.
 */
package com.health.sleeptracker.ui.weather.location

class LocationRepository
