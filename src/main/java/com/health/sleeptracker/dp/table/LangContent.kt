/*
 * Language tag with its name, parcelable through parcelize-generated code.
 */
package com.health.sleeptracker.dp.table

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LangContent(val lang: String, val name: String) : Parcelable
