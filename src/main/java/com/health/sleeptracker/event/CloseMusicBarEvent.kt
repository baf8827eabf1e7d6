/*
 * Field-less class, so only the type of an instance carries meaning.
 */
package com.health.sleeptracker.event

class CloseMusicBarEvent
