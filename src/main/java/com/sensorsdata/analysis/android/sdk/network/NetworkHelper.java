/*
 * Checks connectivity and uploads one signed event batch. post hands the work to TaskExecutor's
 * pool. send builds the signed JSON body, POSTs it and reads the reply. It adjusts ServerTime from
 * data.server_time when that is present, then maps the outcome to 0, -1 or 1, which post turns
 * into FlushListener calls. Once a connection was opened, send disconnects it in finally whatever
 * the outcome.
 */
package com.sensorsdata.analysis.android.sdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.health.sleeptracker.network.ServerHosts;
import com.sensorsdata.analysis.android.sdk.FlushListener;
import com.sensorsdata.analysis.android.sdk.SignedPayload;
import com.sensorsdata.analysis.android.sdk.TaskExecutor;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Connectivity check and the signed upload of event batches. A batch is POSTed as JSON to the
 * event server; a reply {"code":0,...} means the events were taken (onSuccess). A network error or
 * an HTTP error means "try again later" (onFinished(false)); a reply with another code means the
 * server refused the batch for good (onFinished(true)).
 */
public final class NetworkHelper {

    private static final String TAG = "NetworkHelper";

    /** The event server's upload address (pointed at the local server by ServerHosts). */
    public static final String EVENT_URL = "https://event.sleepdata.example/api/event/report";

    private NetworkHelper() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        // Any failure while reaching the system service counts as offline instead of propagating.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Returns at once; the send and the listener call both run later on a pool thread.
     */
    public static void post(final Context context, final SignedPayload payload, final FlushListener listener) {
        TaskExecutor.execute(() -> {
            int result = send(context, payload);
            try {
                if (result == 0) {
                    listener.onSuccess();
                } else {
                    // A -1 from send becomes onFinished(false), meaning try again later; a 1
                    // becomes onFinished(true), meaning refused for good.
                    listener.onFinished(result > 0);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** 0 = taken, -1 = try again later, 1 = refused. */
    static int send(Context context, SignedPayload payload) {
        HttpURLConnection connection = null;
        try {
            // Signing runs before any connection opens, so a failure while building the body also
            // ends as -1, try again later.
            byte[] body = payload.buildSignedJson(context).getBytes(StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(ServerHosts.url(EVENT_URL)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The declared length is the UTF-8 byte count, not the string length: a body holding
            // one two-byte character such as é is one byte longer than its char count.
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int http = connection.getResponseCode();
            // Any status other than 200, other 2xx codes included, is treated as temporary.
            if (http != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "upload failed: HTTP " + http);
                return -1;
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // Reads in 4 KB chunks until the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
            JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
            // The server_time offset is applied even when the code below then refuses the batch.
            if (reply.has("data") && reply.get("data").isJsonObject()) {
                JsonObject data = reply.getAsJsonObject("data");
                if (data.has("server_time")) {
                    ServerTime.update(data.get("server_time").getAsLong());
                }
            }
            // A missing code becomes -1 and so counts as refused (1), not retried. A code that is
            // not a number throws, and the catch turns it into -1.
            int code = reply.has("code") ? reply.get("code").getAsInt() : -1;
            if (code != 0) {
                Log.w(TAG, "upload refused: " + text);
                return 1;
            }
            return 0;
        } catch (Throwable t) {
            Log.w(TAG, "upload failed: " + t);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
