/*
 * Holds nothing; each instance equals only itself.
 */
package com.health.sleeptracker.event

class TrackerThirdSwitch
