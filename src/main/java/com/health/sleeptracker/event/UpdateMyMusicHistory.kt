/*
 * Empty class; instances differ only by object identity.
 */
package com.health.sleeptracker.event

class UpdateMyMusicHistory
