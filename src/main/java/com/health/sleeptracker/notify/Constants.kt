/*
 * Empty class with no members, fields or behaviour.
 */
package com.health.sleeptracker.notify

class Constants
