/*
 * Names the places a screen can be opened from, each paired with the string that analytics events
 * send for it. The string equals the constant's own name except for INIT, which is sent as "Init".
 * reportName only returns value, so callers may use either.
 */
package com.health.sleeptracker.ui.sleep

/**
 * Where a screen, an unlock prompt or a subscription page was opened from. [value] is the name
 * sent with analytics events ("from" parameter); [reportName] is the same name.
 */
enum class OpenFrom(val value: String) {
    None("None"),
    INIT("Init"),
    Home("Home"),
    Home_Top("Home_Top"),
    Home_Bar("Home_Bar"),
    HomeList("HomeList"),
    HomeSleep("HomeSleep"),
    Me("Me"),
    Func("Func"),
    Push("Push"),
    MediaPush("MediaPush"),
    ReStart("ReStart"),
    TutorialAbort("TutorialAbort"),
    Report("Report"),
    ReportNoData("ReportNoData"),
    PlayPage("PlayPage"),
    Aids("Aids"),
    HealingMusic("HealingMusic"),
    /**
     * Reports the same "HealingMusic" value as the constant above, so events from both count as
     * one.
     */
    HealingMuisc("HealingMusic"),
    WhiteNoise("WhiteNoise"),
    MyMusic("MyMusic"),
    MusicDownload("MusicDownload"),
    Meditation("Meditation"),
    MeditationDetail("MeditationDetail"),
    StoryDetails("StoryDetails"),
    SleepStories("SleepStories"),
    Dream("Dream"),
    DreamAnalysis("DreamAnalysis"),
    Quiz("Quiz"),
    Achieve("Achieve"),
    SleepRank("SleepRank"),
    SleepAnimals_NoData("SleepAnimals_NoData"),
    SleepAnimals_History("SleepAnimals_History"),
    SleepPlanTask("SleepPlanTask"),
    SleepPlanUnlocking("SleepPlanUnlocking"),
    SleepBackground("SleepBackground"),
    SubscriptionGuide("SubscriptionGuide"),
    MoodRecord("MoodRecord"),
    RecordingShare("RecordingShare"),
    RecordingExport("RecordingExport"),
    RecordingFavorites("RecordingFavorites"),
    RecordingDataSync("RecordingDataSync"),
    ;

    val reportName: String
        get() = value
}
