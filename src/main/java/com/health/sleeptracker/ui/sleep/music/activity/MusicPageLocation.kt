/*
 * Bundles the launch arguments for the music main screen and implements Serializable so it can
 * travel as an intent extra and come back through getSerializableExtra. Java serialization also
 * requires every non-null field value, such as the category objects, to be serializable.
 */
package com.health.sleeptracker.ui.sleep.music.activity

import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.MyMusicCategory
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import java.io.Serializable

/**
 * 音乐页面 - 启动参数
 */
data class MusicPageLocation(

    // 音乐页面
    val mainCategory: MusicMainCategory,

    // 请求来源
    val fromType: String = MusicFromType.Unknow,

    val musicCategory: MusicCategory? = null,

    val noiseCategory: NoiseCategory? = null,

    val myMusicCategory: MyMusicCategory? = null,

    val meditationCategory: MeditationRepository.MeditationCategory? = null,

    // 辅助功能：在部分地方要求显示白噪音弹窗
    val ext: String? = null,
) : Serializable {
    companion object {
        /**
         * MusicMainActivity.initView compares ext with this value to decide whether to open the
         * white-noise dialog.
         */
        const val EXT_SHOW_WHITE_NOISE_DIALOG = "ext_white_noise_dialog_show"
    }
}
