/*
 * Handles a download request for one row of the collect list and takes a boolean flag as its
 * argument. An item that is already downloaded is left alone. Otherwise the row's icon switches to
 * its downloading state, a short toast is scheduled and the repository starts the download.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment;

import androidx.appcompat.widget.AppCompatImageView;

import com.health.sleeptracker.ext.ResourceExtKt;
import com.health.sleeptracker.network.entity.resp.MusicData;
import com.health.sleeptracker.ui.sleep.music.MusicRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * Starts the download of a not yet downloaded item and shows a toast, delayed when the flag is set.
 */
public final class MyMusicDownloadCallback implements Function1 {

    public final MusicData musicData;
    public final MyMusicCollectFragment.RvAdapter adapter;
    public final AppCompatImageView imageView;

    public MyMusicDownloadCallback(MusicData musicData, MyMusicCollectFragment.RvAdapter adapter, AppCompatImageView imageView) {
        this.musicData = musicData;
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed here, so anything other than a non-null Boolean fails at this
        // line.
        boolean booleanValue = (Boolean) obj;
        if (musicData.isUnDownload()) {
            int id = musicData.getId();
            // The downloading state is shown before the download starts, and it is keyed by the
            // item id.
            adapter.showDownloading(imageView, id);
            // A true flag delays the toast by 3000 ms, and false shows it at once.
            long delay = booleanValue ? 3000L : 0L;
            ResourceExtKt.toToastShortDelay(2130774194, delay);
            MusicRepository.INSTANCE.downloadMusic(musicData);
        }
        return Unit.INSTANCE;
    }
}
