/*
 * Empty class carrying no data, only its type.
 */
package com.health.sleeptracker.event

class RecordBatchDeleteEvent
