package com.health.sleeptracker.pay.ui

/** The name SleepAdUnlockDialog builds its button handlers by (0 reward ad, 1 subscribe, 2 close, 3 privacy). */
typealias SleepAdUnlockDialogClick = UnlockDialogClickHandler
