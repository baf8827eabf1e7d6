/*
 * Empty generic class; its type parameter T is declared but no member uses it.
 */
package com.health.sleeptracker.ui.rate.analyzer;

public class Measurement<T> {}
