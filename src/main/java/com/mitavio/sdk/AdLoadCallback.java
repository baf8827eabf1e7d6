package com.mitavio.sdk;

/** The load listener AdLoaderWorker hands to the instances it loads. */
public interface AdLoadCallback extends AdInstanceEventListener {
}
