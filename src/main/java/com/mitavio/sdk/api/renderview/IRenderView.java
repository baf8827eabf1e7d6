package com.mitavio.sdk.api.renderview;

/** What a worker's show hands back: the ad instance it tried to show. */
public interface IRenderView {
}
