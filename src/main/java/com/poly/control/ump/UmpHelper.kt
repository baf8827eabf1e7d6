package com.poly.control.ump

/** State of the app's consent (UMP) request. */
object UmpHelper {
    /** True while a consent info update or form is under way. */
    @JvmStatic
    @Volatile
    var isRequesting: Boolean = false
}
