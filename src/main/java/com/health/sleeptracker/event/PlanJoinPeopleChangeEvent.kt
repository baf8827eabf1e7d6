/*
 * Holds no payload; two instances never compare equal.
 */
package com.health.sleeptracker.event

class PlanJoinPeopleChangeEvent
