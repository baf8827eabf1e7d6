/*
 * Declares empty classes with no members, grouped under MainActivity by screen section. Only their
 * names and nesting carry information; none holds state or behavior.
 */
package com.health.sleeptracker.ad

class SleepADPlace {
    class Start
    class InfoDetail
    class InfoList
    /**
     * A plain nested class holding further empty classes, not an activity.
     */
    class MainActivity {

        //<editor-fold desc="首页">
        class HomeSplash
        class HomeFine
        class OneCare
        class HomeSelect
        //</editor-fold>desc

        //<editor-fold desc="打卡">
        class StartClock
        //</editor-fold>desc

        //<editor-fold desc="播放">
        class Play
        class PlayDetail
        class PlayComplate
        class PlayDetailSecond
        class PlayQuit
        class PlayChange1
        class PlayChange2
        class PlayFloat
        class BannnerNative
        class PlayDetailNative
        class PlayDetailBanner
        class PlayReplaceStartClock
        class PlayFloatClick

        class CoverMid
        class CoverXia
        class ComplateXia
        class ComplateMid
        class StartClockMid
        //</editor-fold>desc

        //<editor-fold desc="我的">
        class Me
        class RemindList
        class Profit
        class Setting
        class MeWhiteList
        class Connect
        class SearchSelect
        //</editor-fold>desc desc

    }


}
