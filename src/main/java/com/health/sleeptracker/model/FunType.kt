package com.health.sleeptracker.model

/**
 * Renaming a constant changes its name, and reordering changes its ordinal.
 */
enum class FunType {
    SciencePostDetail,
    BloodPressure,//血压
    BloodSuger,//血糖
    HeartRate,//心率
    Steps,//计步器
    Water,//喝水
    Sleep,//睡眠
    SleepStory,//睡前故事
    SleepTest,//睡眠测试
    Breath,//呼吸训练
    Horoscope,//星座
    DreamAnalysis,//解梦
    WhiteNoise,//白噪音
    Meditation,//冥想
    Music,//音乐
    Aofbook,//有声书籍
    Weather,//天气
    BMI,//BMI
    SleepArticle,//睡眠文章
    SleepFaq,//faq问答
    Sum_Music_Use,
    Sum_BedtimeRecord_Use,
    Sum_MoodRecord_Use

}
