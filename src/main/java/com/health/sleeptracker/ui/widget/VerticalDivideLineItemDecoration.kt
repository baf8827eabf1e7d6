package com.health.sleeptracker.ui.widget

import android.content.Context
import com.health.sleeptracker.ui.adapter.decoration.VerticalDividerItemDecoration

/** Rows of a vertical list [space] px apart, with a divider line of [color] in the gap (0/null: none). */
class VerticalDivideLineItemDecoration(context: Context, space: Int, color: Int?) :
    VerticalDividerItemDecoration(context, space, color)
