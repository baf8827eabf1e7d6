package com.exp.cj.internal.config

import com.mitavio.sdk.ConfigEntry

/**
 * Rules for reading the creative (title, texts, images, click URL) out of a network's ad object,
 * used by the OM ad SDK's creative reports. Null until a configuration has been received; without
 * one no creative is read.
 */
object ConfigManager {
    @JvmStatic
    @Volatile
    var configSet: CreativeConfig? = null

    /** The same configuration, read for its settings. */
    val config: CreativeConfig?
        get() = configSet
}

class CreativeConfig(
    val adConfig: CreativeRules?,
    val settings: CreativeSettings?
)

/**
 * [supportedTypes]: ad type values (AdType.value) whose creatives are read; [networks]: per ad
 * type, the field path from the ad object to its raw response; [adUnits]: regex rules that pull a
 * banner's fields out of its markup.
 */
class CreativeRules(
    val supportedTypes: List<Int>?,
    val networks: List<NetworkRule>?,
    val adUnits: List<FieldRule>?
)

/** [count] is the ad type value the path is for. */
class NetworkRule(val count: Int, val placements: List<FieldStep>)

/** One step of a field path: the field's name and, if set, the type it must have. */
class FieldStep(val fieldName: String, val fieldType: String?)

/** A regex whose first group gives the creative field [key]. */
class FieldRule(val pattern: String, val key: String)

/** Named config entries ("1" the default one, "2" the collect one). */
class CreativeSettings(val configs: Map<String, ConfigEntry>) {
    fun defaultConfig(): ConfigEntry? = configs["1"]
}
