package com.mitavio.sdk

/**
 * Utility for strings that may hold the literal text "null"
 */
object StringGuard {

    /**
     * Converts a "null" string (ignoring surrounding whitespace) to an empty string
     */
    fun nullToEmpty(value: String): String {
        // The check is case-sensitive after trimming: " null " becomes empty, while "Null" is
        // kept.
        if (value.trim() == "null") {
            return ""
        }
        return value
    }

}
