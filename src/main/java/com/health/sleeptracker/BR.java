/*
 * Declares an empty public class with no members or logic.
 */
package com.health.sleeptracker;

public class BR {
}
