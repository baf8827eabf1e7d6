package com.applovin.impl

import android.content.Context

/** App helper the shrinker moved under this name: starts an activity, as [N_2.o]. */
object StringArrayLoader {

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>) = N_2.o(context, cls)
}
