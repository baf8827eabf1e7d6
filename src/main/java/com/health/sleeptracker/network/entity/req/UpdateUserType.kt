/*
 * Holds one user type value, which defaults to 0 when no argument is given.
 */
package com.health.sleeptracker.network.entity.req

data class UpdateUserType(
    val user_type:Int = 0,
)
