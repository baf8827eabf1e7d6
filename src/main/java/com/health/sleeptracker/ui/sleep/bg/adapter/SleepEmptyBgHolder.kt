/*
 * Holds the empty item layout, which the adapter inflates for any view type other than 1.
 */
package com.health.sleeptracker.ui.sleep.bg.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SleepEmptyBgHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
