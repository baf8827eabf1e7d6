package com.health.sleeptracker.business.breath

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.health.sleeptracker.R
import com.health.sleeptracker.utils.MMKVUtils

/**
 * Breathing exercises: the types, their step patterns, the session lengths, and the user's
 * choices (selected type, sound / vibration / keep-screen-on switches, which guides were seen),
 * all kept in MMKV.
 */
object BreathRepository {

    private const val KEY_TYPE = "BREATHER_TYPE"
    private const val KEY_SOUND = "BREATHER_SOUND"
    private const val KEY_VIBRATION = "BREATHER_VIBRATION"
    private const val KEY_SCREEN = "BREATHER_SCREEN"
    private const val KEY_INTRO_SHOWN = "BREATHER_INTRO_SHOWN_"

    /**
     * One kind of step. [code] picks the voice cue breathe<code>.mp3 and the animation in the
     * guide: 2 grows the circle, 4 shrinks it, any other code holds it still.
     */
    enum class Phase(val code: Int, @StringRes val titleRes: Int) {
        INHALE(2, R.string.breathe_phase_inhale),
        HOLD(3, R.string.breathe_phase_hold),
        EXHALE(4, R.string.breathe_phase_exhale),
    }

    /**
     * The breathing types in list order. Their ordinals travel in intents and push payloads, so
     * the order must not change.
     */
    enum class BreatherType(
        @StringRes val titleRes: Int,
        @DrawableRes val imageRes: Int,
        @DrawableRes val iconRes: Int,
        @DrawableRes val breathBackground: Int,
        /** Name sent with analytics events ("from"). */
        val eventName: String,
    ) {
        TYPE_FSE(R.string.breath_item_des_1, R.drawable.breathe_img_fse, R.drawable.breathe_icon_fse, R.drawable.breathe_bg_fse, "478"),
        TYPE_BALANCE(R.string.breath_item_des_5, R.drawable.breathe_img_balance, R.drawable.breathe_icon_balance, R.drawable.breathe_bg_balance, "Balance"),
        TYPE_BOX(R.string.breath_detail_des_4, R.drawable.breathe_img_box, R.drawable.breathe_icon_box, R.drawable.breathe_bg_box, "Box"),
        TYPE_RESONANT(R.string.breath_detail_des_27, R.drawable.breathe_img_resonant, R.drawable.breathe_icon_resonant, R.drawable.breathe_bg_resonant, "Resonant"),
        TYPE_NADI(R.string.breath_item_des_21, R.drawable.breathe_img_nadi, R.drawable.breathe_icon_nadi, R.drawable.breathe_bg_nadi, "Nadi"),
        TYPE_DIAPHRAGMATIC(R.string.breath_detail_des_9, R.drawable.breathe_img_diaphragmatic, R.drawable.breathe_icon_diaphragmatic, R.drawable.breathe_bg_diaphragmatic, "Diaphragmatic"),
        TYPE_HAWAIIAN(R.string.breath_detail_des_13, R.drawable.breathe_img_hawaiian, R.drawable.breathe_icon_hawaiian, R.drawable.breathe_bg_hawaiian, "Hawaiian"),
        TYPE_PURSEDLIP(R.string.breath_detail_des_17, R.drawable.breathe_img_pursedlip, R.drawable.breathe_icon_pursedlip, R.drawable.breathe_bg_pursedlip, "PursedLip");

        @get:StringRes
        val title: Int get() = titleRes

        @get:StringRes
        val nameRes: Int get() = titleRes

        /** Background of the guide screen (a drawable id Glide loads and blurs). */
        val imageUrl: Int get() = breathBackground
    }

    // One enum per type: its steps in order, each with its length in seconds, the word shown
    // while it runs and the line shown in the guide.
    enum class Fse(val seconds: Int, @StringRes val textRes: Int, @StringRes val descRes: Int, val phase: Phase) {
        IN(4, R.string.breathe_phase_inhale, R.string.breathe_desc_inhale_nose, Phase.INHALE),
        HOLD(7, R.string.breathe_phase_hold, R.string.breathe_desc_hold, Phase.HOLD),
        OUT(8, R.string.breathe_phase_exhale, R.string.breathe_desc_exhale_mouth, Phase.EXHALE);

        val breatherType: Phase get() = phase
    }

    enum class Balance(val seconds: Int, @StringRes val textRes: Int, @StringRes val descRes: Int, val phase: Phase) {
        IN(4, R.string.breathe_phase_inhale, R.string.breathe_desc_inhale_nose, Phase.INHALE),
        OUT(4, R.string.breathe_phase_exhale, R.string.breathe_desc_exhale_nose, Phase.EXHALE);

        val breatherType: Phase get() = phase
    }

    enum class Box(val seconds: Int, @StringRes val textRes: Int, @StringRes val descRes: Int, val phase: Phase) {
        IN(3, R.string.breathe_phase_inhale, R.string.breathe_desc_inhale_nose, Phase.INHALE),
        HOLD_IN(3, R.string.breathe_phase_hold, R.string.breathe_desc_hold, Phase.HOLD),
        OUT(3, R.string.breathe_phase_exhale, R.string.breathe_desc_exhale_mouth, Phase.EXHALE),
        HOLD_OUT(3, R.string.breathe_phase_hold, R.string.breathe_desc_hold_empty, Phase.HOLD);

        val breatherType: Phase get() = phase
    }

    enum class Resonant(val seconds: Int, @StringRes val textRes: Int, @StringRes val descRes: Int, val phase: Phase) {
        IN(4, R.string.breathe_phase_inhale, R.string.breathe_desc_inhale_nose, Phase.INHALE),
        OUT(4, R.string.breathe_phase_exhale, R.string.breathe_desc_exhale_nose, Phase.EXHALE);

        val breatherType: Phase get() = phase
    }

    enum class Nadi(val seconds: Int, @StringRes val textRes: Int, @StringRes val descRes: Int, val phase: Phase) {
        IN_LEFT(3, R.string.breathe_phase_inhale, R.string.breathe_desc_inhale_left, Phase.INHALE),
        OUT_RIGHT(3, R.string.breathe_phase_exhale, R.string.breathe_desc_exhale_right, Phase.EXHALE),
        IN_RIGHT(3, R.string.breathe_phase_inhale, R.string.breathe_desc_inhale_right, Phase.INHALE),
        OUT_LEFT(3, R.string.breathe_phase_exhale, R.string.breathe_desc_exhale_left, Phase.EXHALE);

        val breatherType: Phase get() = phase
    }

    enum class Diaphragmatic(val seconds: Int, @StringRes val textRes: Int, @StringRes val descRes: Int, val phase: Phase) {
        IN(4, R.string.breathe_phase_inhale, R.string.breathe_desc_inhale_belly, Phase.INHALE),
        HOLD(4, R.string.breathe_phase_hold, R.string.breathe_desc_hold, Phase.HOLD),
        OUT(4, R.string.breathe_phase_exhale, R.string.breathe_desc_exhale_belly, Phase.EXHALE);

        val breatherType: Phase get() = phase
    }

    enum class Hawaiian(val seconds: Int, @StringRes val textRes: Int, @StringRes val descRes: Int, val phase: Phase) {
        IN(4, R.string.breathe_phase_inhale, R.string.breathe_desc_inhale_nose, Phase.INHALE),
        OUT(8, R.string.breathe_phase_exhale, R.string.breathe_desc_exhale_ha, Phase.EXHALE);

        val breatherType: Phase get() = phase
    }

    enum class PursedLip(val seconds: Int, @StringRes val textRes: Int, @StringRes val descRes: Int, val phase: Phase) {
        IN(2, R.string.breathe_phase_inhale, R.string.breathe_desc_inhale_nose, Phase.INHALE),
        OUT(4, R.string.breathe_phase_exhale, R.string.breathe_desc_exhale_lips, Phase.EXHALE);

        val breatherType: Phase get() = phase
    }

    /**
     * Session lengths in minutes. Each count is how many whole cycles of a type fit in the
     * length (at least one).
     */
    enum class DurType(val value: Int) {
        DUR1(1), DUR2(4), DUR3(6);

        private fun cycles(cycleSeconds: Int) = maxOf(1, value * 60 / cycleSeconds)

        val fseCount: Int get() = cycles(Fse.values().sumOf { it.seconds })
        val balanceCount: Int get() = cycles(Balance.values().sumOf { it.seconds })
        val boxCount: Int get() = cycles(Box.values().sumOf { it.seconds })
        val resonantCount: Int get() = cycles(Resonant.values().sumOf { it.seconds })
        val nadiCount: Int get() = cycles(Nadi.values().sumOf { it.seconds })
        val diaphragmaticCount: Int get() = cycles(Diaphragmatic.values().sumOf { it.seconds })
        val hawaiianCount: Int get() = cycles(Hawaiian.values().sumOf { it.seconds })
        val pursedLipCount: Int get() = cycles(PursedLip.values().sumOf { it.seconds })
    }

    // Settings switches, read once from MMKV; the settings screen writes them back on change.
    @JvmStatic
    var soundEnabled: Boolean = MMKVUtils.getBoolean(KEY_SOUND, true, false)

    @JvmStatic
    var vibrationEnabled: Boolean = MMKVUtils.getBoolean(KEY_VIBRATION, true, false)

    @JvmStatic
    var screenEnabled: Boolean = MMKVUtils.getBoolean(KEY_SCREEN, true, false)

    val keepScreenOn: Boolean get() = screenEnabled

    /** Switch order on the settings screen: first = keep screen on, second = sound, third = vibration. */
    val isFirstSwitchOn: Boolean get() = screenEnabled
    val isSecondSwitchOn: Boolean get() = soundEnabled
    val isThirdSwitchOn: Boolean get() = vibrationEnabled

    /** The selected type; the first type until the user picks one. */
    @JvmStatic
    fun getBreatherType(): BreatherType {
        val index = MMKVUtils.getIntWithDefault(0, KEY_TYPE, false)
        return BreatherType.entries.getOrElse(index) { BreatherType.entries[0] }
    }

    @JvmStatic
    fun setBreatherType(type: BreatherType) {
        MMKVUtils.putInt(type.ordinal, KEY_TYPE, false)
    }

    @JvmStatic
    fun getCurrentBreatherType(): BreatherType = getBreatherType()

    @JvmStatic
    fun selectedType(): BreatherType = getBreatherType()

    @JvmStatic
    fun selectType(type: BreatherType) = setBreatherType(type)

    /** True until the guide of [type] has been shown once. */
    @JvmStatic
    fun needsIntroduction(type: BreatherType): Boolean =
        !MMKVUtils.getBoolean(KEY_INTRO_SHOWN + type.name, false, false)

    @JvmStatic
    fun setIntroductionShown(type: BreatherType) {
        MMKVUtils.putBoolean(KEY_INTRO_SHOWN + type.name, true, false)
    }

    @JvmStatic
    fun isFirstUse(type: BreatherType): Boolean = needsIntroduction(type)

    @JvmStatic
    fun isAvailable(type: BreatherType): Boolean = needsIntroduction(type)

    @JvmStatic
    fun markUsed(type: BreatherType) = setIntroductionShown(type)

    @JvmStatic
    fun markShown(type: BreatherType) = setIntroductionShown(type)

    @JvmStatic
    fun getTypeName(type: BreatherType): String = type.eventName

    @JvmStatic
    fun getFromName(type: BreatherType): String = type.eventName

    @JvmStatic
    fun guideName(type: BreatherType): String = type.eventName
}
