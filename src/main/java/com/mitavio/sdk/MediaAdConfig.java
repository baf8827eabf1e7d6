package com.mitavio.sdk;

import android.view.ViewGroup;

/** Shared settings of the media video loads: the container the last request plays into. */
public final class MediaAdConfig {
    public static MediaAdConfig instance;

    public ViewGroup container;
}
