/*
 * Holds nothing; two instances never compare equal, since equals is not overridden.
 */
package com.health.sleeptracker.event

class CloseHealthTestTopicPage
