/*
 * Static helpers shared by the report tasks and SignedPayload. They cover random 16-character
 * tokens, lowercase hex MD5 digests and calendar-day comparison in the zone cached on
 * SAConfigOptions.dayTimeZone. The digest helpers return an empty string instead of throwing when
 * they fail. brand and deviceModel are process-wide caches that SignedPayload fills the first time
 * it needs them.
 */
package com.sensorsdata.analysis.android.sdk;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

/**
 * hash 相关方法干这里
 */
public final class HashUtils {
    /**
     * Seeded from the clock when the class loads; two loads in the same millisecond would produce
     * the same token sequence.
     */
    public static final Random random = new Random(System.currentTimeMillis());
    public static String brand;
    public static String deviceModel;

    /**
     * Overwrites the calendar's time, then packs year, 1-based month and day as year*10000 +
     * month*100 + day. Two timestamps give equal ints only on the same calendar day in that
     * calendar's zone.
     */
    public static int toDateInt(Calendar calendar, long time) {
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        return year * 10000 + month * 100 + day;
    }

    /**
     * Each of the 16 characters is drawn uniformly from 62 choices: digits, upper case and lower
     * case.
     */
    public static String randomAlphanumeric() {
        final int length = 16;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
            char randomction = chars.charAt(HashUtils.random.nextInt(chars.length()));
            sb.append(randomction);
        }
        return sb.toString();
    }

    public static String md5String(String content) {
        // Null or empty input returns an empty string without hashing.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        try {
            return md5Digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String md5Digest(byte[] content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] data = digest.digest(content);
            String md5 = "";
            // An empty result leaves md5 as an empty string.
            if (data != null && data.length > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (byte b : data) {
                    // Masking after the shift drops sign extension for negative bytes; each byte
                    // becomes two hex characters, high nibble first, so a 16-byte MD5 yields 32
                    // characters.
                    stringBuilder.append("0123456789abcdef".charAt((b >> 4) & 0xF));
                    stringBuilder.append("0123456789abcdef".charAt(b & 0xF));
                }
                md5 = stringBuilder.toString();
            }
            return md5;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return "";
    }

    /**
     * Compares calendar dates in the GMT-5 zone held on config.dayTimeZone, so the day changes at midnight
     * GMT-5.
     */
    public static boolean isSameDay(long firstTimstamp, long secondTimestamp) {
        Calendar oneCalendar = Calendar.getInstance();
        SAConfigOptions config = SAConfigOptions.instance;
        // The zone is resolved on the first call and stored on the shared config, where
        // LaunchEvent and InteractLaunchEvent key building reuse it.
        if (config.dayTimeZone == null) {
            TimeZone timeZone;
            if (!TextUtils.isEmpty("GMT-5")) {
                try {
                    timeZone = TimeZone.getTimeZone("GMT-5");
                } catch (Throwable t) {
                    timeZone = null;
                }
            } else {
                timeZone = null;
            }
            config.dayTimeZone = timeZone;
        }
        oneCalendar.setTimeZone(config.dayTimeZone);
        // Both timestamps go through the same calendar; toDateInt resets its time on each call, so
        // reusing it is harmless.
        return HashUtils.toDateInt(oneCalendar, firstTimstamp) == HashUtils.toDateInt(oneCalendar, secondTimestamp);
    }
}
