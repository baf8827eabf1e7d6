package com.mitavio.sdk

/** Field names of a creative as the ad server's response carries them. */
object AdJsonKeys {
    const val KEY_BANNER_DATA = "banner_data"
    const val KEY_TITLE = "title"
    const val KEY_TITLE_ALT = "headline"
    const val KEY_SOURCE = "source"
    const val KEY_CALL_TO_ACTION = "call_to_action"
    const val KEY_ICON = "icon"
    const val KEY_IMAGE = "image"
    const val KEY_URL = "url"
    const val KEY_DESCRIPTION = "description"
    const val KEY_CLICK_URL = "click_url"
    const val KEY_CLICK_URL_ALT = "landing_url"
    const val KEY_CLICK_URL_FALLBACK = "deeplink_url"
}
