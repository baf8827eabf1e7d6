package com.health.sleeptracker.ui.widget.rating

/** Whether a [NiceRatingBar] reacts to touches. */
enum class RatingStatus { Enable, Disable }
