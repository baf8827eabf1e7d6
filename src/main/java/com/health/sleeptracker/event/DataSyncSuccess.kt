/*
 * Carries no payload; an instance only marks that its type occurred.
 */
package com.health.sleeptracker.event

class DataSyncSuccess
