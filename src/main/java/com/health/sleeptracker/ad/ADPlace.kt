package com.health.sleeptracker.ad

/**
 * Empty marker classes for ad placements. They have no members, so only the class name tells one
 * placement from another. The fold regions group them by screen.
 */
class ADPlace {

    //<editor-fold desc="主页">
    //启动页
    class wlSplash
    //推荐页面
    class wlRecommend
    //日常服务
    class wlServo
    //开始测量
    class wlMeasure
    //测量报告
    class wlReport
    //</editor-fold>desc

    //<editor-fold desc="发现">
    class wlFoundListWoman
    class wlFoundListMan
    class wlFoundListOld
    class wlFoundListChild
    class wlFoundHome
    //</editor-fold>desc
    //<editor-fold desc="详情">
    class wlInfoShow
    //</editor-fold>desc
    //<editor-fold desc="佩戴指导">
    class wlWear
    class wlWearBind
    class wlWearBlood
    //</editor-fold>desc
    //<editor-fold desc="计步">
    class wlAbility
    class wlRuler
    class wlRulerMap
    class wlDetailApp
    class wlDetailStepRecord
    class wlDetailCalorieRecord
    class wlDetailDistanceRecord
    //</editor-fold>desc
    //<editor-fold desc="体测">
    class wlHealthCheck
    class wlHealthFill
    class wlBloodPressureWear
    //</editor-fold>desc
    //<editor-fold desc="设备">
    class wlDevice
    //</editor-fold>desc

    class Start
    class FirViewPager
    class wlPolicy
    class PersonalSetction
    class RuleUser

}
