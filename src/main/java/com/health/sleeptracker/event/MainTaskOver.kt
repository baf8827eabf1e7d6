/*
 * Empty class whose instances carry no data and compare by identity.
 */
package com.health.sleeptracker.event

class MainTaskOver
