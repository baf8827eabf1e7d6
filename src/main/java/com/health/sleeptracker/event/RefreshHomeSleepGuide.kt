/*
 * Field-less class carrying no payload beyond its type.
 */
package com.health.sleeptracker.event

class RefreshHomeSleepGuide
