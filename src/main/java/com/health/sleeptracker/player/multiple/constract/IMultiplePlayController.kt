package com.health.sleeptracker.player.multiple.constract

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
interface IMultiplePlayController
