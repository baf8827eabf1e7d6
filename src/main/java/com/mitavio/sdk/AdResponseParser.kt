/*
 * Pulls ad creative details out of an ad object. parseAdInfo checks the remote config for the ad
 * type, follows a configured chain of reflected fields down to a raw response string, and hands
 * that string to parseAdResponse, which fills an ExtraParams. For banners, the banner field of the
 * response is first scraped by extractFields using the config's regex rules, and the rebuilt JSON
 * is parsed instead. parseAdInfo and extractFields both read ConfigManager.configSet, and any
 * exception in parseAdInfo yields null.
 */
package com.mitavio.sdk

import android.text.Html
import com.exp.cj.internal.config.ConfigManager
import org.json.JSONObject
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern

object AdResponseParser {

    @JvmStatic
    fun parseAdInfo(ad: Any?, adType: AdType): ExtraParams? = runCatching {
        val config = ConfigManager.configSet ?: return@runCatching null
        val adConfig = config.adConfig
        // The != true check also rejects a missing adConfig or a missing supported-types list.
        if (adConfig?.supportedTypes?.contains(adType.value) != true) return@runCatching null

        // The network entry is matched by its count field equalling the type value.
        val network = adConfig.networks?.firstOrNull { it.count == adType.value }
            ?: return@runCatching null
        // Walks the configured field path from the ad object down to the raw response
        var value: Any? = ad
        network.placements.forEach { step ->
            if (value == null) return@forEach
            value = ReflectUtils.getFieldValue(value!!, step.fieldName, step.fieldType)
        }
        val response = value as? String ?: return@runCatching null
        if (adType == AdType.TYPE_BANNER) {
            // JSONObject throws if the outer response is not JSON; runCatching then turns the
            // whole result into null.
            parseAdResponse(extractFields(JSONObject(response).optString(AdJsonKeys.KEY_BANNER_DATA)).toString())
        } else {
            parseAdResponse(response)
        }
    }.getOrNull()

    @JvmStatic
    fun extractFields(content: String): JSONObject {
        val result = JSONObject()
        ConfigManager.configSet?.adConfig?.adUnits?.forEach { rule ->
            val matcher = Pattern.compile(rule.pattern).matcher(content)
            if (matcher.find()) {
                val group = matcher.group(1)
                if (!group.isNullOrBlank()) {
                    when (rule.key) {
                        // Image and icon are nested as objects under KEY_URL, matching how
                        // parseAdResponse reads them with optJSONObject.
                        AdJsonKeys.KEY_IMAGE, AdJsonKeys.KEY_ICON -> result.put(rule.key, JSONObject().put(AdJsonKeys.KEY_URL, group))
                        // HTML entities and tags in the description are flattened to plain text.
                        AdJsonKeys.KEY_DESCRIPTION -> result.put(rule.key, Html.fromHtml(group, Html.FROM_HTML_MODE_LEGACY).toString())
                        else -> result.put(rule.key, group)
                    }
                }
            }
        }
        return result
    }

    @JvmStatic
    fun parseAdResponse(json: String) = ExtraParams().apply {
        // An exception stops filling but still returns the partly filled ExtraParams, never null.
        runCatching {
            val jsonObject = JSONObject(json)

            // Falls back to the alternate title key when the main one is missing or blank.
            val titleText = jsonObject.optString(AdJsonKeys.KEY_TITLE).ifBlank { jsonObject.optString(AdJsonKeys.KEY_TITLE_ALT) }
            source = jsonObject.optString(AdJsonKeys.KEY_SOURCE)
            title = titleText
            callToAction = jsonObject.optString(AdJsonKeys.KEY_CALL_TO_ACTION)

            val icon = jsonObject.optJSONObject(AdJsonKeys.KEY_ICON)?.optString(AdJsonKeys.KEY_URL).orEmpty()
            iconUrl = icon
            // URLDecoder turns '+' into spaces and throws on a malformed % escape, which leaves
            // imageUrl and clickUrl unset.
            description = URLDecoder.decode(jsonObject.optString(AdJsonKeys.KEY_DESCRIPTION), StandardCharsets.UTF_8.name())
            imageUrl = jsonObject.optJSONObject(AdJsonKeys.KEY_IMAGE)?.optString(AdJsonKeys.KEY_URL).orEmpty()

            // Takes the first of three click URL keys whose value is not blank.
            val link = StringGuard.nullToEmpty(jsonObject.optString(AdJsonKeys.KEY_CLICK_URL))
                .ifBlank { StringGuard.nullToEmpty(jsonObject.optString(AdJsonKeys.KEY_CLICK_URL_ALT)) }
                .ifBlank { StringGuard.nullToEmpty(jsonObject.optString(AdJsonKeys.KEY_CLICK_URL_FALLBACK)) }
            clickUrl = link
        }
    }
}
