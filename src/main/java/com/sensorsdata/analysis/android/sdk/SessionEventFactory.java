/*
 * The hash is generated at most once and then reused from storage, so every session and
 * sub-session ID from this install shares one prefix. Durations are written only when positive. If
 * building fails, the exception is printed and the partly filled object is returned.
 */
package com.sensorsdata.analysis.android.sdk;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;

import java.util.UUID;

/**
 * session 事件构建工厂：
 * <p>
 * 构建 {@code event=session} 事件的 JSON 体，{@code session_id} / {@code sub_session_id}
 * 由持久化的 hash（设备 ID 与随机 UUID 的 MD5）加上对应的时间组成。
 */
public final class SessionEventFactory {
    public static volatile long sessionStartTime = -1;
    public static volatile long subSessionStartTime = -1;

    public static JsonObject buildSessionEvent(int type, long sessionTime, long sessionDuration, long subSessionTime, long subSessionDuration) {
        JsonObject object = new JsonObject();
        try {
            String hashKey = SASpUtils.getString("tir4yeSO", null);
            // A missing or empty stored value causes a new hash to be generated and stored in its
            // place.
            if (TextUtils.isEmpty(hashKey)) {
                String androideId = Identities.d.d();
                UUID uuid = UUID.randomUUID();
                String uuidStr = uuid.toString();
                if (!TextUtils.isEmpty(androideId)) {
                    // The two parts are joined with an underscore; when the identity call returns
                    // empty, the UUID is hashed alone.
                    hashKey = HashUtils.md5String(androideId + "_" + uuidStr);
                } else {
                    hashKey = HashUtils.md5String(uuidStr);
                }
                SASpUtils.putString("tir4yeSO", hashKey);
            }

            object.addProperty("event", "session");
            object.addProperty("type", type);
            // For a hash h and sessionTime 1000, session_id is "h_1000_n3".
            object.addProperty("session_id", hashKey + "_" + sessionTime + "_n3");
            object.addProperty("sub_session_id", hashKey + "_" + subSessionTime + "_n3");
            // A zero or negative duration leaves the field out entirely.
            if (sessionDuration > 0) {
                object.addProperty("session_duration", sessionDuration);
            }
            if (subSessionDuration > 0) {
                object.addProperty("sub_session_duration", subSessionDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
}
