/*
 * Ids are not unique: Newest and Recommend both use 3.
 */
package com.health.sleeptracker.model

enum class NewsShowSource(val id: Int) {
    Health(0), Newest(3), Push(1), Recommend(3), Science(5), Result(6), Home(8), Read(7), Sleep(10)
}
