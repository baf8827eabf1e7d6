/*
 * Declares EventConstants, an empty class with no fields, constants or methods.
 */
package com.health.sleeptracker.track

class EventConstants
{
}
