/*
 * Writes the export on the IO dispatcher, then dismisses on the caller's context.
 */
package com.health.sleeptracker.ui.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExportDialog.export(type: ExportDialog.ExportType) {
    withContext(Dispatchers.IO) {
        writeExport(type, this@export)
    }
    dismiss()
}
