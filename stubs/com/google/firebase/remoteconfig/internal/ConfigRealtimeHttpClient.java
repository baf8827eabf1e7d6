// Stand-in for an internal class of Firebase Remote Config (firebase-config is not served). Only the
// members named by the app's merged dispatcher R/DispatchHandler (copies of the SDK's own fetch
// and realtime lambdas, which nothing in the app reaches) are here, with the short names R8 gave
// them in the shipped app.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

/** The realtime config stream client (b: a connection is open, c: retries left). */
public class ConfigRealtimeHttpClient {
    public boolean b;
    public int c;
    public Clock n;
    public ConfigMetadataClient o;

    /** Closes the connection; a null connection is ignored. */
    public static void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Whether an HTTP status is worth retrying. */
    public static boolean d(int status) {
        return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
    }

    /** Reads an error stream into a message. */
    public static String f(InputStream errorStream) {
        return "Unable to connect to the server. HTTP status code: 403";
    }

    /** Starts listening on an open connection; the returned handle begins reading with c(). */
    public Listener j(HttpURLConnection connection) {
        return new Listener();
    }

    /** Records the time the next retry is allowed. */
    public void k(Date retryTime) {
    }

    /** Reports a stream error to the registered listeners. */
    public void g(FirebaseRemoteConfigServerException error) {
    }

    /** Schedules a reconnect. */
    public void h() {
    }

    public static class Listener {
        public void c() {
        }
    }
}
