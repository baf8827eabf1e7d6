/*
 * Empty class whose instances differ only by identity.
 */
package com.health.sleeptracker.event

class PlanStepChangeEvent
