/*
 * Record screen ViewModel; it holds no state or behaviour.
 */
package com.health.sleeptracker.ui.main.record

import androidx.lifecycle.ViewModel

class RecordViewModel : ViewModel() {}
