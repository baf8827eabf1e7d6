package com.ui.basers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob means one failing coroutine does not cancel the others.
 */
val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
