package com.health.sleeptracker

/** Tabs of the article pager on the health hub. */
enum class TabType {
    Sleep,
    Animal,
    Faq,
    Health,
    Science,
    Hot,
    Recipe
}
