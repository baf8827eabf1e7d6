/*
 * Registers the app's dynamic home-screen shortcuts for white noise, stories, meditation and luck,
 * each opening SplashActivity with a key_type extra that names its target. A shortcut is built
 * when its id is missing from the current dynamic shortcuts, or for every shortcut when the
 * installed version code exceeds lastVersionCode. All new shortcuts go to one addDynamicShortcuts
 * call, and on a version increase the new code is saved to MMKV.
 */
package com.health.sleeptracker.data

import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.meditation.MeditationRepository.MeditationCategory
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.ui.splash.SplashActivity
import com.health.sleeptracker.utils.AppUtil
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShortRepository {
    /**
     * This is the version code the shortcuts were last refreshed for. While it is 0, any positive
     * installed version counts as an update, so every shortcut is rebuilt.
     */
    var lastVersionCode = 0

    /**
     * 动态安装快捷方式
     */
    suspend fun setupShortcuts() {
        // The work switches to Dispatchers.IO, so callers may start it from the main thread.
        withContext(Dispatchers.IO) {
            // A zero version code triggers loadPackageInfo, so the comparison below uses the
            // installed code.
            if (AppUtil.versionCode == 0) {
                AppUtil.loadPackageInfo(CTX.app)
            }
            val currentVersionCode: Int = AppUtil.versionCode
            // Example: lastVersionCode 41 and installed 42 give true, which rebuilds all shortcuts
            // even if they exist; 42 and 42 give false, so only missing ids are added.
            val needUpdate: Boolean = currentVersionCode > lastVersionCode
            // This stays null while no shortcut needs adding, and in that case the add call and
            // the version save are skipped.
            var newShortcuts: ArrayList<ShortcutInfoCompat>? = null
            val curShortcutIds = ShortcutManagerCompat.getDynamicShortcuts(CTX.app).map { it.id }
            // Each block checks the same fixed id it passes to the builder, so a shortcut that
            // already exists is left alone unless the version increased.
            if (!curShortcutIds.contains("whiteNoiseId") || needUpdate) {
                val shortcutIntentWN = Intent(CTX.app, SplashActivity::class.java)
                shortcutIntentWN.action = Intent.ACTION_VIEW
                shortcutIntentWN.putExtra("key_type", PushType.SHORT_WHITE_NOISE.notifyId)
                val shortcutWN: ShortcutInfoCompat = ShortcutInfoCompat.Builder(CTX.app, "whiteNoiseId")
                    .setShortLabel(CTX.app.resources.getString(R.string.white_noise))
                    .setLongLabel(CTX.app.resources.getString(R.string.white_noise))
                    .setIcon(IconCompat.createWithResource(CTX.app, R.drawable.shortcut_icon_white_noise))
                    .setIntent(shortcutIntentWN)
                    .build()
                newShortcuts = arrayListOf(shortcutWN)
            }
            if (!curShortcutIds.contains("storyId") || needUpdate) {
                val shortcutIntentStory = Intent(CTX.app, SplashActivity::class.java)
                shortcutIntentStory.action = Intent.ACTION_VIEW
                shortcutIntentStory.putExtra("key_type", PushType.SHORT_STORY.notifyId)
                val shortcutStory: ShortcutInfoCompat =
                    ShortcutInfoCompat.Builder(CTX.app, "storyId")
                        .setShortLabel(CTX.app.resources.getString(R.string.short_story))
                        .setLongLabel(CTX.app.resources.getString(R.string.short_story))
                        .setIcon(IconCompat.createWithResource(CTX.app, R.drawable.shortcut_icon_story))
                        .setIntent(shortcutIntentStory)
                        .build()
                if (newShortcuts == null) newShortcuts = arrayListOf()
                newShortcuts.add(shortcutStory)
            }
            if (!curShortcutIds.contains("meditationId") || needUpdate) {
                // The meditation shortcut is offered only when the guide or sleep meditation list
                // has at least one item. Otherwise it is neither added nor updated, even on a
                // version increase.
                val showMe = MeditationRepository.getMeditationList(MeditationCategory.GUIDE_MEDITATION, false, null).size > 0 ||
                        MeditationRepository.getMeditationList(MeditationCategory.SLEEP_MEDITATION, false, null).size > 0
                if (showMe) {
                    val shortcutIntentMeditation =
                        Intent(CTX.app, SplashActivity::class.java)
                    shortcutIntentMeditation.action = Intent.ACTION_VIEW
                    shortcutIntentMeditation.putExtra("key_type", PushType.SHORT_MEDITATION.notifyId)
                    val shortcutMeditation: ShortcutInfoCompat =
                        ShortcutInfoCompat.Builder(CTX.app, "meditationId")
                            .setShortLabel(CTX.app.resources.getString(R.string.meditation_music))
                            .setLongLabel(CTX.app.resources.getString(R.string.meditation_music))
                            .setIcon(IconCompat.createWithResource(CTX.app, R.drawable.shortcut_icon_meditation))
                            .setIntent(shortcutIntentMeditation)
                            .build()
                    if (newShortcuts == null) newShortcuts = arrayListOf()
                    newShortcuts.add(shortcutMeditation)
                }
            }
            // Like the blocks above, this one creates the list on first use, so newShortcuts holds
            // only shortcuts built during this call.
            if (!curShortcutIds.contains("luckId") || needUpdate) {
                val shortcutIntentFortune = Intent(CTX.app, SplashActivity::class.java)
                shortcutIntentFortune.action = Intent.ACTION_VIEW
                shortcutIntentFortune.putExtra("key_type", PushType.SHORT_LUCK.notifyId)
                val shortcutFortune: ShortcutInfoCompat =
                    ShortcutInfoCompat.Builder(CTX.app, "luckId")
                        .setShortLabel(CTX.app.resources.getString(R.string.lucky_dream_title))
                        .setLongLabel(CTX.app.resources.getString(R.string.lucky_dream_title))
                        .setIcon(IconCompat.createWithResource(CTX.app, R.drawable.shortcut_icon_fortune))
                        .setIntent(shortcutIntentFortune)
                        .build()
                if (newShortcuts == null) newShortcuts = arrayListOf()
                newShortcuts.add(shortcutFortune)
            }
            // When needUpdate is true the white noise block always runs, so the list is non-empty
            // and the new version code gets recorded.
            if (newShortcuts != null && newShortcuts.isNotEmpty())
                try {
                    // lastVersionCode is set and stored before addDynamicShortcuts runs, so an
                    // exception from the add is swallowed with the version already recorded.
                    if (needUpdate) {
                        lastVersionCode = currentVersionCode
                        MMKVUtils.putInt(lastVersionCode, "KEY_LAST_VER_CODE", true)
                    }
                    ShortcutManagerCompat.addDynamicShortcuts(CTX.app, newShortcuts)
                } catch (e: Exception) {
                }
        }
    }
}
