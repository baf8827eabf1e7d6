// Part of the local stand-in for the app's servers (see LocalServer): what was sent and stored.
// Kept in memory; with a store directory, also in <dir>/state.json (rewritten after each change)
// and uploaded files under <dir>/files, so a restarted server still knows its users and data.
package server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static server.LocalServer.asMap;
import static server.LocalServer.listOf;
import static server.LocalServer.lng;
import static server.LocalServer.obj;
import static server.LocalServer.str;

public final class ServerStore {

    private final File dir;
    private final Map<String, Object> state;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    ServerStore(File dir) throws IOException {
        this.dir = dir;
        Map<String, Object> loaded = null;
        if (dir != null) {
            File f = new File(dir, "state.json");
            if (f.exists()) loaded = Json.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        state = loaded != null ? loaded : new LinkedHashMap<>();
        state.putIfAbsent("next_user_id", 10001L);
        state.putIfAbsent("next_sequence", 1L);
        state.putIfAbsent("next_record_id", 1L);
        for (String k : new String[]{"users", "tokens", "accounts", "sync", "moods", "activity", "achieve",
                "animals", "verified", "lists"}) {
            state.putIfAbsent(k, new LinkedHashMap<String, Object>());
        }
        state.putIfAbsent("events", new ArrayList<Object>());
    }

    // ---- persistence -----------------------------------------------------------------------------

    private void save() {
        if (dir == null) return;
        try {
            Files.createDirectories(dir.toPath());
            File tmp = new File(dir, "state.json.tmp");
            Files.write(tmp.toPath(), Json.write(state).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), new File(dir, "state.json").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Map<String, Object> map(String key) {
        return asMap(state.get(key));
    }

    private Map<String, Object> child(Map<String, Object> parent, String key) {
        Object v = parent.get(key);
        if (!(v instanceof Map)) {
            v = new LinkedHashMap<String, Object>();
            parent.put(key, v);
        }
        return asMap(v);
    }

    private List<Object> childList(Map<String, Object> parent, String key) {
        Object v = parent.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<Object>();
            parent.put(key, v);
        }
        return listOf(v);
    }

    private long next(String counter) {
        long v = lng(state, counter, 1);
        state.put(counter, v + 1);
        return v;
    }

    // ---- users and sessions ----------------------------------------------------------------------

    public synchronized Map<String, Object> userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Object id = map("tokens").get(token);
        return id == null ? null : asMap(map("users").get(String.valueOf(id)));
    }

    private Map<String, Object> user(long id) {
        Map<String, Object> u = asMap(map("users").get(String.valueOf(id)));
        if (u.isEmpty()) throw new LocalServer.ApiError(404, "no user " + id);
        return u;
    }

    private Map<String, Object> newUser(int accountType) {
        long id = next("next_user_id");
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> u = obj("user_id", id, "account_type", accountType, "user_type", accountType,
                "reg_time", now, "last_time", now, "is_new_user", 1, "head_url", null);
        map("users").put(String.valueOf(id), u);
        return u;
    }

    private String newToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        map("tokens").put(token, userId);
        return token;
    }

    private Map<String, Object> auth(Map<String, Object> u, String token) {
        Map<String, Object> user = new LinkedHashMap<>();
        for (String k : new String[]{"user_id", "account_type", "user_type", "reg_time", "last_time", "is_new_user", "head_url"}) {
            user.put(k, u.get(k));
        }
        return obj("user", user, "user_power", power(lng(u, "user_id", 0)), "token", token);
    }

    /** /api/initApp: the session of the token's user, or a new guest user of this device. */
    public synchronized Map<String, Object> initApp(String token, int type) {
        Map<String, Object> u = userByToken(token);
        String t = token;
        if (u == null) {
            u = newUser(0);
            t = newToken(lng(u, "user_id", 0));
        } else {
            u.put("is_new_user", 0);
            u.put("last_time", System.currentTimeMillis() / 1000);
        }
        save();
        return auth(u, t);
    }

    /** /accountApi/thirdLogin: the session of that account's user (made on first login). */
    public synchronized Map<String, Object> thirdLogin(int userType, String accountId, String accessToken) {
        if (accountId == null || accountId.isEmpty()) throw new LocalServer.ApiError(400, "account_id missing");
        String key = userType + ":" + accountId;
        Object id = map("accounts").get(key);
        Map<String, Object> u;
        if (id == null) {
            u = newUser(userType);
            map("accounts").put(key, u.get("user_id"));
        } else {
            u = user(((Number) id).longValue());
            u.put("is_new_user", 0);
            u.put("last_time", System.currentTimeMillis() / 1000);
        }
        String token = newToken(lng(u, "user_id", 0));
        save();
        return auth(u, token);
    }

    public synchronized void deleteUser(long id) {
        map("users").remove(String.valueOf(id));
        map("tokens").values().removeIf(v -> v instanceof Number && ((Number) v).longValue() == id);
        map("accounts").values().removeIf(v -> v instanceof Number && ((Number) v).longValue() == id);
        map("sync").remove(String.valueOf(id));
        map("moods").remove(String.valueOf(id));
        save();
    }

    public synchronized void setUserField(long id, String field, Object value) {
        user(id).put(field, value);
        save();
    }

    // ---- VIP ---------------------------------------------------------------------------------------

    /** The user's power: unpaid unless a verified purchase (or a test) gave VIP; expiry applies. */
    public synchronized Map<String, Object> power(long id) {
        Map<String, Object> p = new LinkedHashMap<>(obj("subscription_status", 0, "is_vip", 0, "vip_expire_time", 0L,
                "vip_left_second", 0L, "life_time_flag", 0, "item_id", null));
        Map<String, Object> u = asMap(map("users").get(String.valueOf(id)));
        p.putAll(asMap(u.get("power")));
        long now = System.currentTimeMillis() / 1000;
        long expire = lng(p, "vip_expire_time", 0);
        boolean lifetime = lng(p, "life_time_flag", 0) == 1;
        if (lng(p, "is_vip", 0) == 1 && !lifetime && expire > 0 && expire <= now) {
            p.put("is_vip", 0);
            p.put("subscription_status", 0);
        }
        p.put("vip_left_second", lng(p, "is_vip", 0) == 1 && !lifetime ? Math.max(0, expire - now) : 0L);
        return p;
    }

    public synchronized void setPower(long id, Map<String, Object> values) {
        Map<String, Object> p = child(user(id), "power");
        for (String k : new String[]{"subscription_status", "is_vip", "vip_expire_time", "life_time_flag", "item_id"}) {
            if (values.containsKey(k)) p.put(k, values.get(k));
        }
        save();
    }

    /** Records that the store reported this purchase as paid (what a real server learns from Play). */
    public synchronized void markVerified(String purchaseToken, String productId, long userId) {
        if (purchaseToken == null) return;
        map("verified").put(purchaseToken, obj("product_id", productId, "user_id", userId));
        save();
    }

    /** /api/pay/googlePay: true (and VIP for the buyer) only for a purchase known as paid. */
    public synchronized boolean verifyPurchase(String purchaseToken, String productId, String userField) {
        Map<String, Object> v = asMap(purchaseToken == null ? null : map("verified").get(purchaseToken));
        if (v.isEmpty()) return false;
        long id = lng(v, "user_id", 0);
        if (id == 0 && userField != null) {
            String digits = userField.replaceAll("[^0-9]", "");
            if (!digits.isEmpty()) id = Long.parseLong(digits);
        }
        if (id == 0 || map("users").get(String.valueOf(id)) == null) return false;
        String product = productId != null ? productId : str(v, "product_id");
        boolean lifetime = product != null && product.toLowerCase().contains("life");
        long days = product != null && product.toLowerCase().contains("year") ? 365 : product != null && product.toLowerCase().contains("week") ? 7 : 30;
        setPower(id, obj("subscription_status", lifetime ? 0 : 1, "is_vip", 1, "life_time_flag", lifetime ? 1 : 0,
                "vip_expire_time", lifetime ? 0L : System.currentTimeMillis() / 1000 + days * 86400, "item_id", product));
        return true;
    }

    // ---- health records sync -------------------------------------------------------------------------

    private static final String[] SYNC_LISTS = {"bp_list", "bs_list", "hr_list", "sleep_list"};

    /** /api/user/uploadData: each record replaces the stored one of the same cid and gets a new sequence. */
    public synchronized void uploadSyncData(long id, Map<String, Object> req) {
        Map<String, Object> userSync = child(map("sync"), String.valueOf(id));
        for (String kind : SYNC_LISTS) {
            Map<String, Object> byCid = child(userSync, kind);
            for (Object o : listOf(req.get(kind))) {
                Map<String, Object> rec = new LinkedHashMap<>(asMap(o));
                String cid = String.valueOf(lng(rec, "cid", 0));
                Map<String, Object> old = asMap(byCid.get(cid));
                rec.put("sid", lng(old, "sid", 0) != 0 ? lng(old, "sid", 0) : next("next_record_id"));
                rec.put("sequence", next("next_sequence"));
                byCid.put(cid, rec);
            }
        }
        save();
    }

    /** /api/user/syncData: the records stored after [sequence], 500 at most per call. */
    public synchronized Map<String, Object> syncData(long id, long sequence) {
        Map<String, Object> userSync = child(map("sync"), String.valueOf(id));
        Map<String, Object> data = new LinkedHashMap<>();
        long max = sequence;
        int total = 0;
        boolean more = false;
        for (String kind : SYNC_LISTS) {
            List<Map<String, Object>> recs = new ArrayList<>();
            for (Object o : child(userSync, kind).values()) {
                Map<String, Object> rec = asMap(o);
                if (lng(rec, "sequence", 0) > sequence) recs.add(rec);
            }
            recs.sort(Comparator.comparingLong(r -> lng(r, "sequence", 0)));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : recs) {
                if (total >= 500) {
                    more = true;
                    break;
                }
                out.add(r);
                total++;
                max = Math.max(max, lng(r, "sequence", 0));
            }
            data.put(kind, out);
        }
        return obj("sync_data", data, "max_sequence", max, "more", more ? 1 : 0);
    }

    // ---- mood diary ------------------------------------------------------------------------------------

    public synchronized void uploadMoodRecords(long id, List<Object> records) {
        Map<String, Object> byCid = child(map("moods"), String.valueOf(id));
        for (Object o : records) {
            Map<String, Object> rec = new LinkedHashMap<>(asMap(o));
            String cid = String.valueOf(lng(rec, "cid", 0));
            Map<String, Object> old = asMap(byCid.get(cid));
            long recordId = lng(rec, "record_id", 0);
            if (recordId == 0) recordId = lng(old, "record_id", 0);
            if (recordId == 0) recordId = next("next_record_id");
            rec.put("record_id", recordId);
            rec.put("version", lng(old, "version", 0) + 1);
            rec.put("sequence", next("next_sequence"));
            byCid.put(cid, rec);
        }
        save();
    }

    /** Marks the record deleted (status 0), so other devices learn of it on their next sync. */
    public synchronized void deleteMoodRecord(long id, long recordId) {
        for (Object o : child(map("moods"), String.valueOf(id)).values()) {
            Map<String, Object> rec = asMap(o);
            if (lng(rec, "record_id", -1) == recordId) {
                rec.put("status", 0);
                rec.put("sequence", next("next_sequence"));
            }
        }
        save();
    }

    public synchronized Map<String, Object> syncMoodRecords(long id, long sequence) {
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Object o : child(map("moods"), String.valueOf(id)).values()) {
            Map<String, Object> rec = asMap(o);
            if (lng(rec, "sequence", 0) > sequence) recs.add(rec);
        }
        recs.sort(Comparator.comparingLong(r -> lng(r, "sequence", 0)));
        long max = sequence;
        for (Map<String, Object> r : recs) max = Math.max(max, lng(r, "sequence", 0));
        return obj("sync_data", obj("record_list", new ArrayList<Object>(recs)), "max_sequence", max, "more", 0);
    }

    // ---- sleep check-in activity -------------------------------------------------------------------------

    public synchronized void reportSleepActivity(long id, Map<String, Object> req) {
        String activity = String.valueOf(lng(req, "activity_id", 0));
        List<Object> scores = childList(child(map("activity"), activity), String.valueOf(id));
        for (Object o : listOf(req.get("score_list"))) {
            Map<String, Object> s = asMap(o);
            scores.removeIf(x -> lng(asMap(x), "begin_time", -1) == lng(s, "begin_time", -2));
            scores.add(new LinkedHashMap<>(s));
        }
        save();
    }

    /** The user's days (with their scores) in the activity whose issue is [issue] (yyyy-MM). */
    public synchronized List<Object> dayClocks(long id, String issue) {
        String activity = issue == null ? "0" : issue.replace("-", "");
        List<Object> out = new ArrayList<>();
        for (Object o : childList(child(map("activity"), activity), String.valueOf(id))) {
            Map<String, Object> s = asMap(o);
            out.add(obj("begin_time", s.get("begin_time"), "end_time", s.get("end_time"), "score", s.get("add_score")));
        }
        return out;
    }

    private List<Map<String, Object>> ranks(long activityId) {
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (Map.Entry<String, Object> e : child(map("activity"), String.valueOf(activityId)).entrySet()) {
            int score = 0;
            int days = 0;
            for (Object o : listOf(e.getValue())) {
                score += (int) lng(asMap(o), "add_score", 0);
                days++;
            }
            long uid = Long.parseLong(e.getKey());
            ranks.add(obj("user_name", "User " + uid, "user_id", uid, "user_photo", null, "vip_time", 0L, "rank", 0,
                    "sleep_days", days, "sleep_score", score));
        }
        ranks.sort((a, b) -> Long.compare(lng(b, "sleep_score", 0), lng(a, "sleep_score", 0)));
        for (int i = 0; i < ranks.size(); i++) ranks.get(i).put("rank", i + 1);
        return ranks;
    }

    public synchronized Map<String, Object> rankList(long id, long activityId) {
        List<Map<String, Object>> ranks = ranks(activityId);
        Map<String, Object> mine = null;
        for (Map<String, Object> r : ranks) if (lng(r, "user_id", -1) == id) mine = r;
        return obj("rank_list", new ArrayList<Object>(ranks), "user_activity", mine);
    }

    /**
     * The user's result in the last finished activity (the month before this one), or null when the
     * user took no part. Rewards here carry no VIP time: VIP comes only from purchases.
     */
    public synchronized Map<String, Object> lastAward(long id) {
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        c.add(java.util.Calendar.MONTH, -1);
        String issue = String.format("%04d-%02d", c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1);
        long activityId = Long.parseLong(issue.replace("-", ""));
        for (Map<String, Object> r : ranks(activityId)) {
            if (lng(r, "user_id", -1) == id) {
                return obj("activity_id", activityId, "user_id", id, "name", "Sleep check-in", "issue", issue,
                        "vip_time", 0L, "vip_expire_time", 0L, "rank", r.get("rank"), "is_settlement", 2);
            }
        }
        return null;
    }

    // ---- achievements and animals ----------------------------------------------------------------------------

    public synchronized void reportAchieve(long id, Map<String, Object> req) {
        Map<String, Object> a = child(map("achieve"), String.valueOf(id));
        List<Object> list = childList(a, "list");
        long created = lng(req, "end_time", System.currentTimeMillis());
        if (created > 100_000_000_000L) created /= 1000;
        // the list holds the achievements won (achieve_flag 1); a win sent again (same type and end) once
        boolean sent = false;
        for (Object o : list) sent |= lng(asMap(o), "type", 0) == lng(req, "type", 0) && lng(asMap(o), "create_time", 0) == created;
        if (lng(req, "achieve_flag", 0) == 1 && !sent) {
            list.add(obj("type", lng(req, "type", 0), "value", lng(req, "achieve_value", lng(req, "count", 0)), "create_time", created));
        }
        String[] prefix = {null, "cur_sleep", "not_stay_up_late", "get_up_early", null};
        int type = (int) lng(req, "type", 0);
        // each kind counts its days, a day once (reports come oldest first, stamped with the day's end);
        // Level counts the days of cur_sleep_time's month, a new month moving them to last_sleep_*
        if (type >= 1 && type <= 3 && created > lng(a, prefix[type] + "_time", 0)) {
            String p = prefix[type];
            long count = lng(a, p + "_count", 0), time = lng(a, p + "_time", 0) * 1000;
            if (type == 1 && !String.format("%tY%<tm", time).equals(String.format("%tY%<tm", created * 1000))) {
                a.put("last_sleep_count", count);
                a.put("last_sleep_time", time / 1000);
                count = 0;
            }
            a.put(p + "_count", count + lng(req, "count", 1));
            a.put(p + "_time", created);
        }
        save();
    }

    public synchronized List<Object> achieveList(long id) {
        return new ArrayList<>(childList(child(map("achieve"), String.valueOf(id)), "list"));
    }

    public synchronized Map<String, Object> achieveInfo(long id) {
        Map<String, Object> a = child(map("achieve"), String.valueOf(id));
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"cur_sleep_count", "cur_sleep_time", "last_sleep_count", "last_sleep_time",
                "not_stay_up_late_count", "not_stay_up_late_time", "get_up_early_count", "get_up_early_time"}) {
            info.put(k, lng(a, k, 0));
        }
        info.put("achieve_count", (long) childList(a, "list").size());
        return info;
    }

    public synchronized void reportAnimal(long id, int animalId) {
        Map<String, Object> counts = map("animals");
        counts.put(String.valueOf(animalId), lng(counts, String.valueOf(animalId), 0) + 1);
        save();
    }

    /** The animals of [animals] ranked by how many sleeps reported them. */
    public synchronized List<Map<String, Object>> animalRanks(List<Map<String, Object>> animals) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : animals) {
            long count = lng(map("animals"), String.valueOf(lng(a, "id", 0)), 0);
            out.add(obj("id", lng(a, "id", 0), "icon_url", a.get("icon_url1"), "name", a.get("name"), "rank", 0, "count", count));
        }
        out.sort((x, y) -> Long.compare(lng(y, "count", 0), lng(x, "count", 0)));
        for (int i = 0; i < out.size(); i++) out.get(i).put("rank", i + 1);
        return out;
    }

    // ---- analytics, files, other reports -----------------------------------------------------------------

    /** Stores each event of an accepted analytics batch with the batch's device properties. */
    public synchronized void storeEvents(Map<String, Object> envelope, List<Object> events) {
        List<Object> all = listOf(state.get("events"));
        long received = System.currentTimeMillis();
        for (Object e : events) {
            all.add(obj("received", received, "app_id", envelope.get("app_id"), "property", envelope.get("property"), "event", e));
        }
        save();
    }

    public synchronized List<Object> events() {
        return new ArrayList<>(listOf(state.get("events")));
    }

    public synchronized void append(String list, long userId, Map<String, Object> body) {
        childList(map("lists"), list).add(obj("user_id", userId, "time", System.currentTimeMillis(), "body", body));
        save();
    }

    public void putFile(String path, byte[] bytes) throws IOException {
        files.put(path, bytes);
        if (dir != null) {
            File f = new File(dir, path);
            Files.createDirectories(f.getParentFile().toPath());
            Files.write(f.toPath(), bytes);
        }
    }

    public byte[] getFile(String path) {
        byte[] b = files.get(path);
        if (b == null && dir != null && path.startsWith("/files/")) {
            File f = new File(dir, path);
            try {
                if (f.isFile()) b = Files.readAllBytes(f.toPath());
            } catch (IOException ignored) {
            }
        }
        return b;
    }

    /** What is stored, for tests: users, events and counts. */
    public synchronized Map<String, Object> snapshot() {
        return obj("users", new ArrayList<>(map("users").values()), "events", events(),
                "lists", map("lists"), "files", new ArrayList<>(files.keySet()));
    }
}
