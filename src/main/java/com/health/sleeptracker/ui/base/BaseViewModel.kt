/*
 * An empty ViewModel base, with no state or behaviour, for view models to extend.
 */
package com.health.sleeptracker.ui.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
