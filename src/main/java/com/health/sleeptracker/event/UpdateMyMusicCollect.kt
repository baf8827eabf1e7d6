/*
 * Field-less class carrying only its type.
 */
package com.health.sleeptracker.event

class UpdateMyMusicCollect
