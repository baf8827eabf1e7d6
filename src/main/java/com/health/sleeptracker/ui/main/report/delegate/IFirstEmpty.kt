/*
 * Marker interface with no members, implemented by FirstEmptyImpl.
 */
package com.health.sleeptracker.ui.main.report.delegate

interface IFirstEmpty
