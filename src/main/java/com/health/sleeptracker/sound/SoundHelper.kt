/*
 * Declares SoundHelper, an empty class with no members, state or behaviour.
 */
package com.health.sleeptracker.sound

class SoundHelper
{
}
