package com.health.sleeptracker.ui.sleep.snore

import com.health.sleeptracker.dp.table.SnoreModelEntity

// Passes the loaded snore model, or null when there is none, on to the optional block
internal fun forwardSnoreModel(
    block: (suspend (SnoreModelEntity?) -> Unit)?
): suspend (SnoreModelEntity?) -> Unit = { model ->
    if (model == null) {
        // Without a block the model, null or not, is simply dropped.
        block?.invoke(null)
    } else {
        block?.invoke(model)
    }
}
