/*
 * Declares an empty class with no members, state or behavior.
 */
package com.health.sleeptracker.cache

class CacheKey {

}
