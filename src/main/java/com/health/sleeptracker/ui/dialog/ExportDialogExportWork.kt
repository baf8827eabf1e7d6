/*
 * Writes every stored record of one export type to a CSV file in the export_data folder of the app
 * cache and passes the file path to dialog.onExportDone. Each branch reads the whole table through
 * its DAO and stops with a toast on an empty list. Otherwise it replaces any older file of the
 * same name, writes a header before the first row, then one comma-separated UTF-8 row per record.
 * It closes the writer and reports the path. Ordinals past 2 throw NoWhenBranchMatchedException.
 * When called from export, all of this runs on the IO dispatcher, the toast and callback included.
 */
package com.health.sleeptracker.ui.dialog

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.csvreader.CsvWriter
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.data.PressureData
import com.health.sleeptracker.data.RateData
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.utils.DateFormatUtil
import java.io.File
import java.nio.charset.StandardCharsets
import kotlin.NoWhenBranchMatchedException

/**
 * The same label string names the file, so each type always writes to one fixed file name in the
 * current language.
 */
internal suspend fun writeExport(type: ExportDialog.ExportType, dialog: ExportDialog) {
    val labelRes = type.labelRes
    // Branches follow the declaration order of ExportType: pressure, blood glucose, heart rate.
    when (type.ordinal) {
        0 ->
            SQLDatabase.instance.pressureDao().queryAllPressure().apply {
                // return leaves writeExport itself, not just apply: no file is written and
                // onExportDone is not called.
                if (isEmpty()) {
                    ToastUtils.showShort(R.string.no_data_to_export)
                    return
                }
                // Only the id header is a fixed string; the other headers come from resources in
                // the current locale.
                val idHeader = "id"
                val remark = CTX.app.getString(R.string.remark)
                val sp = CTX.app.getString(R.string.systolic_pressure)
                val dp = CTX.app.getString(R.string.diastolic_pressure)
                val pa = CTX.app.getString(R.string.pulse)
                val time = CTX.app.getString(R.string.time)
                val file =
                    File(
                        CTX.app.cacheDir.absolutePath + File.separator + "export_data",
                        CTX.app.getString(labelRes) + ".csv"
                    )
                FileUtils.createFileByDeleteOldFile(file)
                val csvWriter = CsvWriter(file.absolutePath, ',', StandardCharsets.UTF_8)
                // The header is written inside the loop on index 0, which the empty check
                // guarantees exists. Ids are 1-based positions: three records give rows 1, 2 and
                // 3, whatever their stored ids.
                forEachIndexed { index, pressureEntity ->
                    val row = index + 1
                    if (index == 0) {
                        csvWriter.writeRecord(
                            arrayOf(
                                idHeader,
                                sp,
                                dp,
                                pa,
                                remark,
                                time
                            )
                        )
                    }
                    // The pressure status goes into the remark column, matching the header order
                    // id, systolic, diastolic, pulse, remark, time.
                    val evaluate = PressureData.statusOf(pressureEntity.systolic, pressureEntity.diastole)
                    csvWriter.writeRecord(
                        arrayOf(
                            row.toString(),
                            pressureEntity.systolic.toString(),
                            pressureEntity.diastole.toString(),
                            pressureEntity.pulse.toString(),
                            PressureData.statusText(dialog.requireContext(), evaluate),
                            DateFormatUtil.formatDateTime(pressureEntity.addTime)
                        )
                    )
                }
                // Closing flushes the writer, so the file is complete before its path reaches
                // onExportDone.
                csvWriter.close()
                dialog.onExportDone?.invoke(file.path)
            }
        1 -> {
            // Same steps as the pressure branch, with the columns id, value, status label,
            // evaluation label as remark, and time.
            SQLDatabase.instance.bloodGlucoseDao().queryAllGlucose().apply {
                if (isEmpty()) {
                    ToastUtils.showShort(R.string.no_data_to_export)
                    return
                }
                val idHeader = "id"
                val remark = CTX.app.getString(R.string.remark)
                val time = CTX.app.getString(R.string.time)
                val statusRes = CTX.app.getString(R.string.bg_status)
                val bgValue = CTX.app.getString(R.string.bg_value)
                val file =
                    File(
                        CTX.app.cacheDir.absolutePath + File.separator + "export_data",
                        CTX.app.getString(labelRes) + ".csv"
                    )
                FileUtils.createFileByDeleteOldFile(file)
                val csvWriter = CsvWriter(file.absolutePath, ',', StandardCharsets.UTF_8)
                forEachIndexed { index, pressureEntity ->
                    val row = index + 1
                    if (index == 0) {
                        csvWriter.writeRecord(
                            arrayOf(
                                idHeader,
                                bgValue,
                                statusRes,
                                remark,
                                time
                            )
                        )
                    }
                    val status = BloodGlucoseData.statusById(pressureEntity.statusId)
                    // The remark uses both the reading and its statusId, while the status column
                    // uses statusId alone.
                    val evaluate =
                        BloodGlucoseData.evaluate(pressureEntity.value, pressureEntity.statusId)
                    csvWriter.writeRecord(
                        arrayOf(
                            row.toString(),
                            pressureEntity.value.toString(),
                            CTX.app.getString(status.labelRes),
                            CTX.app.getString(evaluate.labelRes),
                            DateFormatUtil.formatDateTime(pressureEntity.addTime)
                        )
                    )
                }
                csvWriter.close()
                dialog.onExportDone?.invoke(file.path)
            }
        }
        2 -> {
            SQLDatabase.instance.heartRateDao().queryAllRate().apply {
                if (isEmpty()) {
                    ToastUtils.showShort(R.string.no_data_to_export)
                    return
                }
                val idHeader = "id"
                val remark = CTX.app.getString(R.string.remark)
                val pa = CTX.app.getString(R.string.heart_rate_level)
                val time = CTX.app.getString(R.string.time)
                val statusRes = CTX.app.getString(R.string.bg_status)
                val file =
                    File(
                        CTX.app.cacheDir.absolutePath + File.separator + "export_data",
                        CTX.app.getString(labelRes) + ".csv"
                    )
                FileUtils.createFileByDeleteOldFile(file)
                val csvWriter = CsvWriter(file.absolutePath, ',', StandardCharsets.UTF_8)
                forEachIndexed { index, entity ->
                    val row = index + 1
                    if (index == 0) {
                        // The status header reuses the bg_status string from the glucose export.
                        csvWriter.writeRecord(arrayOf(idHeader, pa, statusRes, remark, time))
                    }
                    // entity.status is used as an index into RateData.Status.values(), so it must
                    // be a valid ordinal; any other value throws.
                    val status = RateData.Status.values()[entity.status]
                    // The remark column comes from statusOf applied to that same status and the
                    // bpm.
                    csvWriter.writeRecord(
                        arrayOf(
                            row.toString(),
                            entity.bpm.toString(),
                            CTX.app.getString(status.labelRes),
                            CTX.app.getString(
                                RateData.statusOf(
                                    RateData.Status.values()[entity.status],
                                    entity.bpm
                                ).labelRes
                            ),
                            DateFormatUtil.formatDateTime(entity.addTime)
                        )
                    )
                }
                csvWriter.close()
                dialog.onExportDone?.invoke(file.path)
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
