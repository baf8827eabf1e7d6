/*
 * Holds a non-null Set of unknown element type; elements read as Any?.
 */
package com.health.sleeptracker.event

class ReDetectedRecordSuccess(val recordIds: Set<*>)
