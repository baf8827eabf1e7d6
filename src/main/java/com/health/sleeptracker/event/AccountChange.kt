/*
 * Holds one login flag, fixed at construction and never changed afterwards.
 */
package com.health.sleeptracker.event

class AccountChange(val isLoggedIn: Boolean)
