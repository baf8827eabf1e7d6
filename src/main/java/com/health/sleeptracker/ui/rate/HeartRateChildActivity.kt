/*
 * Heart rate screen variant that inherits all its behaviour from HeartRateActivity unchanged.
 */
package com.health.sleeptracker.ui.rate

class HeartRateChildActivity : HeartRateActivity()
