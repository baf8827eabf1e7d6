/*
 * Adds signing headers to every request the pay client sends. intercept gives a bodiless POST an
 * empty JSON object as its body, then signRequest puts client info as JSON, a timestamp, a
 * ten-letter random string and a fixed value into a map, hashes some of them with signParams into
 * an inner signature, and hashes that with the app id and secret key into an outer one. Every map
 * entry except the secret then becomes a request header.
 */
package com.brisarex.googlepay;

import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.health.sleeptracker.utils.LangUtil;
import com.health.sleeptracker.utils.LanguageUtils;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureInterceptor implements Interceptor {
    
    public final MediaType jsonMediaType = MediaType.parse("application/json;charset=utf-8");

    /**
     * Builds key=value pairs joined by & in the order of keys, skipping keys absent from params;
     * with p=a, od8b=b and keys {p, od8b} the text is p=a&od8b=b. A present key with a null value
     * appends the word null.
     */
    public static String signParams(HashMap<String, String> params, String[] keys) {
        StringBuilder message = new StringBuilder();

        for (String key : keys) {
            if (params.containsKey(key)) {
                if (message.length() > 0) {
                    message.append("&");
                }
                message.append(key).append("=").append(params.get(key));
            }
        }

        // upper-case hex MD5 of the joined parameters, empty when there is nothing to sign
        String res = "";
        String text = message.toString();
        if (text.length() != 0) {
            byte[] bytes = text.getBytes();
            byte[] digest = null;
            if (bytes.length > 0) {
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    md5.update(bytes);
                    digest = md5.digest();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            if (digest != null && digest.length > 0) {
                char[] hex = new char[digest.length << 1];
                int pos = 0;
                for (byte b : digest) {
                    // The mask drops the sign bits the arithmetic shift brings in: byte 0xA5 is
                    // -91, shifts to -6 and masks to index 10.
                    hex[pos++] = HexUtils.HEX_DIGITS[b >> 4 & 0xf];
                    hex[pos++] = HexUtils.HEX_DIGITS[b & 0xf];
                }
                res = new String(hex);
            }
        }
        return res.toUpperCase();
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;

        Request origin = realChain.request();
        Request.Builder builder = origin.newBuilder();
        String method = origin.method();

        if ("POST".equalsIgnoreCase(method)) {
            RequestBody body = origin.body();
            // && binds tighter than ||, so the empty JSON body is used when there is no body, or
            // when the body has neither a length nor a content type.
            if (body == null || body.contentLength() <= 0 && body.contentType() == null) {
                builder.method("POST", RequestBody.create(jsonMediaType, "{}"));
            }
        }

        // If signing throws, origin still holds the request as it came in, so it proceeds unsigned
        // and without the substituted body.
        try {
            origin = signRequest(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return realChain.proceed(origin);
    }

    public static Request signRequest(Request origin) {
        HashMap<String, String> scope = new HashMap<>();

        JSONObject clientInfo = new JSONObject();

        try {
            PaySDK sdk = PaySDK.instance;
            String distinctId;
            // With config null, bsxm and gx6y get null, which org.json's put treats as removing
            // the key, while zxed and be0p become empty strings.
            if (sdk.config != null) {
                distinctId = Identities.d.d();
                if (distinctId == null) {
                    distinctId = "";
                }
            } else {
                distinctId = null;
            }
            clientInfo.put("bsxm", distinctId);
            clientInfo.put("qz0q", 1);
            clientInfo.put("bby2", android.os.Build.BRAND + ' ' + android.os.Build.MODEL);
            String language = sdk.config != null ? LanguageUtils.INSTANCE.currentLanguage() : null;
            clientInfo.put("zxed", language == null ? "" : language);
            clientInfo.put("be0p", sdk.config != null
                    ? LangUtil.toLanguageCode(Utils.getApp().getResources().getConfiguration().getLocales().get(0))
                    : "");
            clientInfo.put("t7n5", sdk.channel);
            clientInfo.put("i64x", Build.VERSION.RELEASE);
            String sensorId = null;
            if (sdk.config != null) {
                String id = Identities.d.d();
                sensorId = id == null ? "" : id;
            }
            clientInfo.put("gx6y", sensorId);
            // ZONE_OFFSET is the raw offset in milliseconds, without daylight saving, cut to whole
            // hours: +5:30 gives 19800000 / 3600000 = 5, so GMT+5; -5:00 gives GMT-5 and zero
            // gives GMT0.
            int offsetHours = Calendar.getInstance(Locale.getDefault()).get(Calendar.ZONE_OFFSET) / 3600000;
            clientInfo.put("timezone",
                    "GMT" + (offsetHours > 0 ? "+" + offsetHours : String.valueOf(offsetHours)));
            clientInfo.put("ab2p", "gms");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        scope.put("d0zd", clientInfo.toString());

        scope.put("gxme", String.valueOf(System.currentTimeMillis()));

        StringBuilder sb = new StringBuilder();
        // Each character is (int)(Math.random() * 26) + 97, a code from 97 to 122, so the string
        // is ten letters from a to z.
        for (int count = 0; count < 10; count++) {
            sb.append((char) ((int) (Math.random() * 26) + 97));
        }
        scope.put("w4cc", sb.toString());

        scope.put("en9d", "000000");
        // The inner signature covers the client info, the random string, the timestamp and en9d,
        // and is itself an input to the outer signature.
        String innerSign = signParams(scope, new String[]{"d0zd", "w4cc", "gxme", "en9d"});
        scope.put("od8b", innerSign);

        PaySDK sdk = PaySDK.instance;
        scope.put("p", sdk.appId);
        scope.put("dh8v", sdk.secretKey);

        // the secret only enters the signature and is not sent as a header
        String outerSign = signParams(scope, new String[]{"p", "od8b", "en9d", "dh8v"});
        scope.remove("dh8v");
        scope.put("yhmc", outerSign);

        Request.Builder builder = origin.newBuilder();

        // header() replaces any same-named header already on the request, and null values such as
        // an unset appId are sent as empty strings.
        for (Map.Entry<String, String> entry : scope.entrySet()) {
            String value = entry.getValue();
            builder.header(entry.getKey(), value == null ? "" : value);
        }

        return builder.build();
    }

}
