/*
 * No fields; each instance equals only itself.
 */
package com.health.sleeptracker.event

class RecordMoodChangeEvent
