// Part of the local stand-in for the app's servers (see LocalServer): weather for the place a
// request names. There is no weather service here, so the values are worked out from the place
// (latitude, longitude) and the time of day and year: warmer near the equator and in the
// afternoon, the same place and hour always giving the same answer. Temperatures are in °F, times
// in seconds, the zone offset from the longitude.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.LocalServer.obj;

final class Weather {

    private static final Object[][] KINDS = {
            {800, "Clear", "clear sky"}, {801, "Clouds", "few clouds"}, {803, "Clouds", "broken clouds"},
            {500, "Rain", "light rain"}, {701, "Mist", "mist"}, {600, "Snow", "light snow"},
    };

    private Weather() {
    }

    private static double d(Map<String, Object> req, String key) {
        Object v = req.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0.0;
    }

    /** Zone offset in seconds, from the longitude (15° an hour). */
    static int timezone(double lon) {
        return (int) Math.round(lon / 15.0) * 3600;
    }

    static Map<String, Object> info(double lat, double lon, long dt, boolean wholeDay) {
        int tz = timezone(lon);
        double hour = ((dt + tz) % 86400 + 86400) % 86400 / 3600.0;
        double dayOfYear = ((dt / 86400) % 365);
        double season = Math.cos((dayOfYear - 200) / 365.0 * 2 * Math.PI) * (lat >= 0 ? 1 : -1);
        double base = 85 - Math.abs(lat) * 0.7 + season * 12;
        double daily = Math.sin((hour - 9) / 24.0 * 2 * Math.PI) * 8;
        double temp = Math.round((base + (wholeDay ? 0 : daily)) * 10) / 10.0;
        long seed = Math.abs(Math.round(lat * 31 + lon * 17) + dt / 10800);
        Object[] kind = KINDS[(int) (seed % KINDS.length)];
        if (temp > 40 && "Snow".equals(kind[1])) kind = KINDS[3];
        long day = dt - ((dt + tz) % 86400 + 86400) % 86400;
        return obj(
                "weather", obj("id", kind[0], "main", kind[1], "description", kind[2]),
                "main", obj("temp", temp, "temp_min", Math.round((temp - 6) * 10) / 10.0, "temp_max",
                        Math.round((temp + 6) * 10) / 10.0, "humidity", (int) (40 + seed % 50), "aqi", (int) (1 + seed % 4)),
                "wind", obj("speed", (double) (2 + seed % 12), "deg", (double) ((seed * 37) % 360)),
                "sys", obj("sunrise", day + 6 * 3600 - tz, "sunset", day + 19 * 3600 - tz),
                "dt", dt);
    }

    static Map<String, Object> current(Map<String, Object> req) {
        double lat = d(req, "lat");
        double lon = d(req, "lon");
        long now = System.currentTimeMillis() / 1000;
        return obj("current", info(lat, lon, now, false), "timezone", timezone(lon));
    }

    /** Now, the next 8 three-hour steps of today and the next 5 days at noon. */
    static Map<String, Object> detail(Map<String, Object> req) {
        double lat = d(req, "lat");
        double lon = d(req, "lon");
        long now = System.currentTimeMillis() / 1000;
        List<Object> today = new ArrayList<>();
        long hourStart = now - now % 3600;
        for (int i = 1; i <= 8; i++) today.add(info(lat, lon, hourStart + i * 3 * 3600L, false));
        List<Object> next = new ArrayList<>();
        int tz = timezone(lon);
        long localMidnight = now - ((now + tz) % 86400 + 86400) % 86400;
        for (int i = 1; i <= 5; i++) next.add(info(lat, lon, localMidnight + i * 86400L + 12 * 3600L, true));
        return obj("current", info(lat, lon, now, false), "timezone", tz, "today_list", today, "next_list", next);
    }
}
