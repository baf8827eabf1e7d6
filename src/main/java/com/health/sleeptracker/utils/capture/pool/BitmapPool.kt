/*
 * Marker interface with no members; LruBitmapPool implements it.
 */
package com.health.sleeptracker.utils.capture.pool

interface BitmapPool
