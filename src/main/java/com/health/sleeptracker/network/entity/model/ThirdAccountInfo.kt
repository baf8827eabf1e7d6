/*
 * Describes a linked third-party account whose type holds the FACEBOOK or GOOGLE code.
 */
package com.health.sleeptracker.network.entity.model

data class ThirdAccountInfo(
    val type: Int,
    val account: String,
    val name: String?,
    val avatar: String?,
) {


    companion object {
        const val FACEBOOK = 2
        const val GOOGLE = 3
    }
}
