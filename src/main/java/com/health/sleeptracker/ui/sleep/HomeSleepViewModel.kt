/*
 * Declares an empty ViewModel subclass that holds no state and defines no methods.
 */
package com.health.sleeptracker.ui.sleep

import androidx.lifecycle.ViewModel

class HomeSleepViewModel : ViewModel() {

}
