package com.mitavio.sdk.api.bean;

/** Format of the app's show request, reported with the show. */
public enum OMAdSceneType {
    OPEN,
    INTER,
    NATIVE,
    BANNER,
    REWARD
}
