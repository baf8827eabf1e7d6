/*
 * Static helpers that each compress a short, repeated call sequence into one call: string building
 * and regex replacement, hash-code combining, Calendar updates, view lookup by resource name,
 * layout and animation setup, small map and list factories, and JSON reading. The class holds no
 * fields, so the helpers share no state, and several start from a call to t.b() made anew on each
 * invocation. Helpers that take a StringBuilder write into the caller's builder, which keeps the
 * appended text after they return.
 */
package androidx.window.embedding;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import androidx.room.util.TableInfo;

import com.anythink.basead.ui.SdkBannerATView;
import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage;
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.common.d.t;
import com.anythink.core.common.res.b_2;
import com.anythink.core.common.t.e_2;
import com.anythink.core.common.u.q;
import com.anythink.expressad.atsignalcommon.windvane.h_2;
import com.anythink.expressad.foundation.h.v;
import com.applovin.impl.sdk.n;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.tradplus.ads.base.adapter.TPLoadAdapterListener;
import com.tradplus.ads.base.common.TPError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class OutlinedHelpers {
    /**
     * Appends in parameter order, number first, so appendAll(3, "a", "b", "c", sb) adds "3abc" to
     * whatever sb already holds.
     */
    public static void appendAll(int number, String part1, String part2, String part3, StringBuilder sb) {
        sb.append(number);
        sb.append(part1);
        sb.append(part2);
        sb.append(part3);
    }

    public static void failAdapterLoad(String error, TPLoadAdapterListener listener) {
        listener.loadAdapterLoadFailed(new TPError(error));
    }

    public static void C(String first, String second) {
        e_2.a(first, second, t.b().r());
    }

    /**
     * Concatenates prefix and suffix, then passes label and the joined text, in that order, to
     * target.a.
     */
    public static void D(String prefix, String suffix, n target, String label) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(suffix);
        target.a(label, sb.toString());
    }

    public static int a(float value) {
        return v.b(t.b().g(), value);
    }

    public static int hashFloat(float value, int offset, int multiplier) {
        // Float.hashCode is the float's raw bit pattern, so hashFloat(1.0f, 0, 1) = 1065353216;
        // the sum and the product wrap around on int overflow without error.
        return (offset + Float.hashCode(value)) * multiplier;
    }

    /**
     * Integer.hashCode is the value itself, so hashInt(5, 3, 31) = (3 + 5) * 31 = 248.
     */
    public static int hashInt(int value, int offset, int multiplier) {
        return (offset + Integer.hashCode(value)) * multiplier;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so hashBoolean(0, 31, true) = 38161.
     */
    public static int hashBoolean(int offset, int multiplier, boolean value) {
        return (offset + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * Later sets win, so if both fields are the same, value2 is kept; fields not named keep their
     * old values, and getTimeInMillis recomputes the time from all of them.
     */
    public static long setFieldsAndGetTime(Calendar calendar, int field1, int value1, int field2, int value2) {
        calendar.set(field1, value1);
        calendar.set(field2, value2);
        return calendar.getTimeInMillis();
    }

    /**
     * The three overloads differ only in the view type. Each resolves the numeric id from the
     * resource name and type with the view's own context, then searches that view's subtree;
     * findViewById returns null when nothing matches.
     */
    public static View findViewByName(SdkBannerATView sdkBannerATView, String name, String type) {
        return sdkBannerATView.findViewById(q.a(sdkBannerATView.getContext(), name, type));
    }

    public static View findViewByName(RedPacketPage redPacketPage, String name, String type) {
        return redPacketPage.findViewById(q.a(redPacketPage.getContext(), name, type));
    }

    public static View findViewByName(ThirdPartyBannerATView thirdPartyBannerATView, String name, String type) {
        return thirdPartyBannerATView.findViewById(q.a(thirdPartyBannerATView.getContext(), name, type));
    }

    public static AlphaAnimation alphaAnimation(float fromAlpha, float toAlpha, long duration) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        return alphaAnimation;
    }

    public static RelativeLayout.LayoutParams relativeLayoutParams(int width, int height, int verb) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // This overload suits rules that need no anchor view, while the four-argument overload
        // passes subject as the anchor id.
        layoutParams.addRule(verb);
        return layoutParams;
    }

    public static RelativeLayout.LayoutParams relativeLayoutParams(int width, int height, int verb, int subject) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(verb, subject);
        return layoutParams;
    }

    public static b_2 l() {
        return b_2.a(t.b().g());
    }

    public static com.anythink.core.d.a_2 m(com.anythink.core.d.c source) {
        return source.b(t.b().p());
    }

    public static com.anythink.core.d.c n() {
        return com.anythink.core.d.c.a(t.b().g());
    }

    public static com.anythink.expressad.foundation.g.d.b_2 o() {
        return com.anythink.expressad.foundation.g.d.b_2.a(t.b().g());
    }

    public static String encodeBase64(int flags, String text) {
        // getBytes with no charset uses the platform default, which is UTF-8 on Android; h_2.a()
        // runs after encoding, and the encoded text is returned unchanged.
        String encodeToString = Base64.encodeToString(text.getBytes(), flags);
        h_2.a();
        return encodeToString;
    }

    /**
     * joinNumber(42, "id=", ";") gives "id=42;".
     */
    public static String joinNumber(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String r(Context context, float value, StringBuilder sb, String text, String regex) {
        // The whole builder, including anything the caller put there before, becomes the
        // replacement, and replaceAll treats $ and backslash in it specially rather than
        // literally.
        sb.append(q.b(context, value));
        return text.replaceAll(regex, sb.toString());
    }

    public static String joinTableInfos(String prefix, TableInfo left, String separator, TableInfo right) {
        return new StringBuilder(prefix).append(left).append(separator).append(right).toString();
    }

    public static String appendAndReplaceAll(StringBuilder sb, int value, String text, String regex) {
        sb.append(value);
        // With sb holding "x" and value 5, every match of regex in text is replaced by "x5", and
        // sb stays "x5" afterwards.
        return text.replaceAll(regex, sb.toString());
    }

    public static StringBuilder stringBuilderOf(int value) {
        return new StringBuilder().append(value);
    }

    public static HashMap hashMapOf(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    public static HashMap hashMapOf(String key1, String value1, String key2, String value2) {
        HashMap hashMap = new HashMap();
        hashMap.put(key1, value1);
        // If key2 equals key1, value2 overwrites value1 and the map holds one entry.
        hashMap.put(key2, value2);
        return hashMap;
    }

    public static HashSet putColumnAndNewSet(HashMap hashMap, String key, TableInfo.Column column, int capacity) {
        hashMap.put(key, column);
        // The new set is unrelated to the map; capacity only sizes its initial table, and a
        // negative value throws IllegalArgumentException.
        return new HashSet(capacity);
    }

    public static List synchronizedList() {
        return Collections.synchronizedList(new ArrayList());
    }

    public static JSONArray jsonArrayOrEmpty(String key, JSONObject jsonObject) {
        // A fresh empty JSONArray is built as the default argument on every call, even when the
        // key is present.
        return JsonUtils.getJSONArray(jsonObject, key, new JSONArray());
    }
}
