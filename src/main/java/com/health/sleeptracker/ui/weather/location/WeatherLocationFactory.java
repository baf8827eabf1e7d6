/*
 * Kotlin Function0 used as a lazy factory, where the constructor key fixes what each invoke
 * returns. Keys 0, 3 and 7 return a new WeatherRepository. Key 1 returns a GoogleLocator, 2 a
 * LocationRepository and 4 a UiObserver. Keys 5 and 6 return boxed pixel sizes, 8 returns Unit and
 * 9 a new LruBitmapPool. Any other key builds a lookup map from CharDirectionality values to
 * entries. Object-creating keys produce a fresh instance on every call.
 */
package com.health.sleeptracker.ui.weather.location;

import com.blankj.utilcode.util.SizeUtils;
import com.googlelocator.GoogleLocator;
import com.health.sleeptracker.ui.weather.repository.WeatherRepository;
import com.health.sleeptracker.ui.weather.viewmodel.WeatherParticularsViewModel;
import com.health.sleeptracker.ui.weather.widget.WeatherLineChartView;
import com.health.sleeptracker.ui.weather.widget.WeatherView;
import com.health.sleeptracker.utils.capture.CapturePictureUtils;
import com.health.sleeptracker.utils.capture.pool.LruBitmapPool;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

public final class WeatherLocationFactory implements Function0 {
    public final int $factoryKey;

    @Override
    public final Object invoke() {
        switch ($factoryKey) {
            case 0:
                int i = CityLocation.INSTANCE.getLocateState();
                return new WeatherRepository();
            case 1:
                return new GoogleLocator();
            case 2:
                return new LocationRepository();
            case 3:
                return new WeatherRepository();
            case 4:
                return new WeatherParticularsViewModel.UiObserver();
            case 5:
                int defaultMode = WeatherLineChartView.DEFAULT_MODE;
                // dp2px converts 35dp into device pixels, so the returned Integer varies with
                // screen density. Key 6 does the same for 56dp.
                return SizeUtils.dp2px(35.0f);
            case 6:
                int defaultMode2 = WeatherLineChartView.DEFAULT_MODE;
                return SizeUtils.dp2px(56.0f);
            case 7:
                int noValue = WeatherView.NO_VALUE;
                return new WeatherRepository();
            case 8:
                return Unit.INSTANCE;
            case 9:
                CapturePictureUtils capturePictureUtils = CapturePictureUtils.INSTANCE;
                return new LruBitmapPool();
            default:
                // Maps each directionality's value to its enum entry
                EnumEntries entries = CharDirectionality.getEntries();
                // The entry count is turned into an initial capacity big enough to hold every
                // entry without rehashing, with 10 used when the size is unknown. The capacity is
                // never below 16.
                int e = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                if (e < 16) {
                    e = 16;
                }
                // LinkedHashMap keeps the entries in enum order. If two entries shared a value,
                // the later one would overwrite the earlier.
                LinkedHashMap linkedHashMap = new LinkedHashMap(e);
                for (Object charDirectionality : (AbstractList) entries) {
                    linkedHashMap.put(((CharDirectionality) charDirectionality).getValue(), charDirectionality);
                }
                return linkedHashMap;
        }
    }

    public WeatherLocationFactory(int i) {
        this.$factoryKey = i;
    }
}
