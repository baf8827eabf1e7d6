/*
 * Wraps one MainAction.Action value that cannot be reassigned after construction.
 */
package com.health.sleeptracker.event

import com.health.sleeptracker.ui.main.MainAction

class MainTask(val action: MainAction.Action)
