/*
 * Four empty nested classes named after ad formats, holding no state.
 */
package com.health.sleeptracker.ad

class ADTest {
    class inter
    class native_small
    class native_banner
    class banner
}
