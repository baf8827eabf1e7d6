/*
 * Marker for value parameters, kept in source only and dropped at compile time.
 */
package com.health.sleeptracker.ui.exit

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class FuncPage
