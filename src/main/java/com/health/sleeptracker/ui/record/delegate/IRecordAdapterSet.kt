package com.health.sleeptracker.ui.record.delegate

/**
 * Declares no members, so it only marks a type.
 */
interface IRecordAdapterSet
