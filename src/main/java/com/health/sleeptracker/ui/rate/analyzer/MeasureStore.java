/*
 * Empty public class that declares no fields, constructors or methods of its own.
 */
package com.health.sleeptracker.ui.rate.analyzer;

public class MeasureStore {}
