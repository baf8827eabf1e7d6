package com.health.sleeptracker.ui.widget

/**
 * The reward-ad callback of MeasureIndexView's locked overview (ad/ClickHandler): the same callback
 * as [SetDataAdCallback] (view, type, binding) - a shown-start without reward tells the user to watch
 * the ad, the reward unlocks the overview for that type.
 */
typealias MeasureIndexSetDataCallback = SetDataAdCallback
