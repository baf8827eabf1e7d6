/*
 * Static helpers that read typed Parcelable extras and platform package info through the
 * class-typed APIs. These include getParcelable with a Class argument and PackageInfoFlags, which
 * exist only from API 33. Callers must check the SDK version first and use the untyped calls below
 * it, as SleepReportDayPartSupplier does.
 */
package com.health.sleeptracker.ui.main.report;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.health.sleeptracker.dp.table.MoodTagEntity;
import com.health.sleeptracker.dp.table.SleepEntity;
import com.health.sleeptracker.dp.table.SleepSoundFileEntity;
import com.health.sleeptracker.ui.weather.model.City;

public abstract class ReportExtras {
    public static PackageInfo getSystemPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        // Looks up the package named "android", the platform itself. Throws NameNotFoundException
        // if it cannot be found.
        return packageManager.getPackageInfo("android", packageInfoFlags);
    }

    public static PackageManager.PackageInfoFlags getDefaultPackageInfoFlags() {
        // A flags value of 0 requests no optional PackageInfo fields.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Object getSleepSoundFileExtra(Intent intent) {
        // Returns null when the key is absent or holds a different class. The key string must
        // match the one the sender used.
        return intent.getParcelableExtra("intent_key_sleep_file", SleepSoundFileEntity.class);
    }

    public static Object getSleepEntityExtra(Bundle bundle) {
        return bundle.getParcelable("key_sleep_entity", SleepEntity.class);
    }

    public static Object[] getMoodTagsExtra(Intent intent) {
        // Returns null when no array is stored under the key.
        return intent.getParcelableArrayExtra("key_list_data", MoodTagEntity.class);
    }

    public static Object getCity1Extra(Bundle bundle) {
        return bundle.getParcelable("key_city_1", City.class);
    }

    public static Object getCity2Extra(Bundle bundle) {
        return bundle.getParcelable("key_city_2", City.class);
    }

    public static Object getSelectedCityExtra(Bundle bundle) {
        // Each city key must match the key used when the bundle was written, character for
        // character.
        return bundle.getParcelable("key_city_selecct", City.class);
    }
}
