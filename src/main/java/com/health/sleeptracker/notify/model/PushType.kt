/*
 * Lists every push kind. Each kind has a notifyId, which is the notification id and also the key
 * notifyInPush uses to look up InPushControl.implMap. Each kind also has a reportName, the label
 * used for reporting, which defaults to "" when omitted. The ids listed here are all distinct. The
 * report names are not, because several entries share one.
 */
package com.health.sleeptracker.notify.model

/**
 * 消息类型
 **/
enum class PushType(
    /**通知栏不允许重复id，所有的消息id在这里统一设置*/
    val notifyId: Int, val reportName: String = ""
) {
    /**
     * None and Resident carry no reportName, and neither do the entries from ALARM through
     * SHORT_LUCK, so those all report as "".
     */
    None(1),
    Resident(10000),

    Update(200, "Update"),
    Water(300, "Water"),
    Step(400, "Step"),
    Science(500, "Science"),
    MeasureHearRate(600, "HeartRate"),
    MeasurePressure(700, "Pressure"),
    MeasureSugar(1000, "MeasureSugar"),
    BMI(10, "BMI"),
    Weather(20, "Weather"),
    Recipe(30, "Recipe"),
    NewsHealth(40, "NewsHealth"),
    NewsHot(50, "NewsHot"),

    DailyReport(800, "DailyReport"),
    DailyReportRate(810, "DailyReportRate"),
    DailyReportPressure(820, "DailyReportPressure"),
    DailyReportSugar(830, "DailyReportSugar"),

    Retain(900, "Retain"),
    /**
     * RetainGender, RetainInter and RetainNativeBanner all report as "Retain_AD", so reportName
     * alone cannot tell them apart.
     */
    RetainSplash(910, "ICON_Retain"),
    RetainGender(920, "Retain_AD"),
    RetainInter(930, "Retain_AD"),
    RetainNativeBanner(940, "Retain_AD"),


    ALARM(60),
    MUSIC(110),
    WHITE_NOISE(120),
    WHITE_NOISE_LIST(125),
    RECORD_AUDIO(1300),
    MUSIC_STORY(140),
    MUSIC_MEDITATION(150),

    MEDIA_SLEEP_REPORT(403),
    MEDIA_FAKE_MEDITATION(406),
    MEDIA_FAKE_LUCK(402),
    MEDIA_FAKE_MUSIC(405),
    MEDIA_FAKE_STORY(401),

    /**答题*/
    MEDIA_FAKE_ANSWER_1(408),
    MEDIA_FAKE_ANSWER_2(409),


    /**短声音*/
    SHORT_WHITE_NOISE(501),
    SHORT_STORY(502),
    SHORT_MEDITATION(503),
    SHORT_LUCK(504),

    SLEEP_WAKEUP(70, "Wakeup"),
    SLEEP_ABORT2(701, "SleepDisruption2"),
    SLEEP_GOINGTOBED(71, "GoingToBed"),
    SLEEP_WEATHER_FORTUNE(72, "WeatherFortune"),
    SLEEP_WEATHER_QUOTE(73, "WeatherQuote"),
    /**
     * "HeartRate" is also MeasureHearRate's reportName. Pressure, Water, Step and Science likewise
     * repeat names of earlier entries.
     */
    SLEEP_HEART_RATE(74, "HeartRate"),
    SLEEP_PRESSURE(75, "Pressure"),
    SLEEP_SUGAR(95, "Sugar"),
    SLEEP_WATER(76, "Water"),
    SLEEP_STEP(77, "Step"),
    SLEEP_REPORT(78, "SleepReport"),
    SLEEP_REPORT_WEEK(79, "WeekReport"),
    SLEEP_REPORT_MONTH(80, "MonthReport"),
    SLEEP_MEDITATION(81, "Meditation"),
    SLEEP_BREATHE(82, "Breath"),
    SLEEP_DREAMS(83, "Dreams"),
    SLEEP_SCIENCE(84, "Science"),
    SLEEP_ARTICLE(85, "SleepArticle"),
    SLEEP_ARTICLE_FAQ(86, "SleepFaq"),
    SLEEP_STORY(87, "SleepStory"),
    SLEEP_MUSIC(88, "SleepMusic"),
    SLEEP_NOISE(89, "Noise"),
    SLEEP_HEALTH_TEST(90, "HealthTest"),
    SLEEP_RECORDING(91, "SleepRecording"),
    RECORD_MOOD_MORNING(92, "RecordMoodMorning"),
    RECORD_MOOD_AFTERNOON(93, "RecordMoodAfternoon"),
    RECORD_MOOD_NIGHT(94, "RecordMoodNight"),

    MEDIA_MUSIC(407, "MEDIA_MUSIC"),

    SLEEP_ABORT1(96, "SleepDisruption1"),
    SLEEP_ABORT3(98, "SleepDisruption3"),

    SLEEP_ACT_START(101, "EventStart"),
    SLEEP_ACT_END_RANK(102, "EventEndPrizes"),
    SLEEP_ACT_END_NO_RANK(103, "EventEndNoPrizes"),
    SLEEP_ACT_ING_PRO(104, "EventIngPrizes"),
    SLEEP_ACT_ING_ENTER(105, "EventIngNoPrizes"),

    SLEEP_ACHIEVE_NORMAL(106, "MonthlyBadge"),
    SLEEP_ACHIEVE_SLEEP_EARLY(107, "NoLateNightsBadge"),
    SLEEP_ACHIEVE_GETUP_EARLY(108, "EarlyRise"),

}
