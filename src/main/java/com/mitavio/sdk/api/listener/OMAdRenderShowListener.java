package com.mitavio.sdk.api.listener;

/**
 * Show listener of the formats rendered into a container (banner, native). It also hears when a
 * new ad has arrived for its placement, so the container can be rendered again.
 */
public interface OMAdRenderShowListener extends OMAdShowListener {

    void onAdReady();
}
