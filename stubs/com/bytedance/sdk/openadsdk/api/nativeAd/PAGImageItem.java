// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk, not served): only the members the app
// calls. Nothing is ever filled: every load answers "no fill" through the listener's onError, on
// the main thread, so the app goes on to its content.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public final class PAGImageItem {
    private final int width;
    private final int height;
    private final String imageUrl;

    public PAGImageItem(int width, int height, String imageUrl) {
        this.width = width;
        this.height = height;
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
