package com.applovin.impl

import android.content.Context

/** App helper the shrinker moved under this name: starts an activity, as [AppHelpers.startActivity]. */
object ActivityStarter {

    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>) = AppHelpers.startActivity(context, cls)
}
