/*
 * Builds ServiceProvider(0) once, on first read, under the default synchronized lazy; later reads
 * reuse that instance.
 */
package com.health.sleeptracker.event

import app.provider.ServiceProvider

val lazyValue: ServiceProvider by lazy {
    ServiceProvider(0)
}
