/*
 * Wraps a batch of event JSON in a signed request envelope. buildSignedJson fills the envelope
 * with source, app id, a fresh timestamp and nonce, device properties, sign type and version.
 * appendJson flattens the envelope into canonical text, the app key is appended, and the MD5 of
 * that text becomes sign. sign and data are added after hashing, so the event array is not part of
 * the signed text. Device properties are built once per instance from static caches on HashUtils
 * and SAConfigOptions.
 */
package com.sensorsdata.analysis.android.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sensorsdata.analysis.android.sdk.useridentity.Identities;
import com.sensorsdata.analysis.android.sdk.utils.SASpUtils;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.util.Locale;
import java.util.TreeSet;

public final class SignedPayload {
    /**
     * A null array is replaced with an empty one, so data is always present.
     */
    public final JsonArray dataArray;
    public final int appVersion;
    /**
     * Built on the first buildSignedJson and reused by later calls on the same instance.
     */
    public JsonObject deviceInfo;

    public SignedPayload(JsonArray dataArray, int appVersion) {
        this.dataArray = dataArray != null ? dataArray : new JsonArray();
        this.appVersion = appVersion;
    }

    /**
     * 拼接签名原文：顶层按 key 排序且不加括号，嵌套对象保持原顺序并以 {} 包裹，数组以 [] 包裹
     */
    public static void appendJson(
            StringBuilder builder, String jsonKey, JsonElement jsonValue, int level) {
        // Writes key=value with no separator between an object's pairs. Top-level keys are sorted
        // with no braces, nested objects keep their order inside braces, and array items are
        // joined by commas. For example, {"b":2,"a":{"y":1,"x":2}} becomes a={y=1x=2}b=2.
        String value = "null";
        if (jsonKey != null) {
            builder.append(jsonKey).append("=");
        }

        if (jsonValue == null || jsonValue instanceof JsonNull) {
            builder.append(value);
        } else if (jsonValue instanceof JsonPrimitive) {
            // getAsString writes strings without quotes and numbers and booleans as text.
            builder.append(jsonValue.getAsString());
        } else if (jsonValue instanceof JsonObject) {
            java.util.Map<String, JsonElement> valueMap = jsonValue.getAsJsonObject().asMap();
            Iterable<String> keyItor;
            if (level > 0) {
                builder.append("{");
                keyItor = valueMap.keySet();
            } else {
                // TreeSet sorts by natural String order, so upper-case keys come before lower-case
                // ones.
                keyItor = new TreeSet<String>(valueMap.keySet());
            }
            for (String key : keyItor) {
                JsonElement valueElement = valueMap.get(key);
                appendJson(builder, key, valueElement, level + 1);
            }
            if (level > 0) {
                value = "}";
            } else {
                // The top level returns here, so it gets no closing brace.
                return;
            }
            builder.append(value);
        } else if (jsonValue instanceof JsonArray) {
            builder.append("[");
            if (jsonValue instanceof JsonArray) {
                int index = 0;
                for (JsonElement element : (JsonArray) jsonValue) {
                    if (index++ > 0) {
                        builder.append(",");
                    }
                    // Array items carry no key; objects inside arrays are at level 1 or deeper, so
                    // they keep insertion order and get braces.
                    appendJson(builder, null, element, level + 1);
                }
                value = "]";
            } else {
                throw new IllegalStateException("Not a JSON Array: " + jsonValue);
            }
            builder.append(value);
        } else {
            // Any other JsonElement type is written as null.
            builder.append("null");
        }
    }

    /**
     * Each call takes a new timestamp and nonce, so sign differs from call to call even for the
     * same data.
     */
    public final String buildSignedJson(Context context) {
        JsonObject dataObject = new JsonObject();
        if (deviceInfo == null) {
            deviceInfo = buildEventProperties(context);
        }

        dataObject.addProperty("source", "1");
        SAConfigOptions config = SAConfigOptions.instance;
        dataObject.addProperty("app_id", config.getAppId());
        dataObject.addProperty("timestamp", ServerTime.now());
        dataObject.addProperty("nonce_str", HashUtils.randomAlphanumeric());
        // property sits at level 1, so its fields enter the signed text in insertion order;
        // reordering buildEventProperties changes the signature.
        dataObject.add("property", deviceInfo);
        dataObject.addProperty("sign_type", "md5");
        dataObject.addProperty("v", "20278");

        String appKey = config.cachedAppKey;
        // Read from SASpUtils once and cached on config.cachedAppKey; later calls skip the read.
        if (appKey == null) {
            appKey = config.cachedAppKey = SASpUtils.getString("CqEip4cf", "");
        }

        StringBuilder signBuilder = new StringBuilder();
        appendJson(signBuilder, null, dataObject, 0);
        // The key is appended right after the canonical text with no separator; if none is stored,
        // nothing is appended.
        signBuilder.append(appKey);
        String sign = HashUtils.md5String(signBuilder.toString());
        // sign and data come after hashing, so neither is part of the signed text.
        dataObject.addProperty("sign", sign);
        dataObject.add("data", dataArray);
        return dataObject.toString();
    }

    private JsonObject buildEventProperties(Context context) {
        JsonObject properties = new JsonObject();
        Identities identities = Identities.d;
        // device_id and guid are both filled from the same identities.d() call.
        properties.addProperty("device_id", identities.d());
        properties.addProperty("app_version", String.valueOf(appVersion));
        // Lower-cased once per process; if Build.BRAND is null the cache stays empty and brand is
        // written as JSON null.
        if (TextUtils.isEmpty(HashUtils.brand)) {
            String brand = Build.BRAND;
            if (brand != null) {
                HashUtils.brand = brand.toLowerCase();
            }
        }
        properties.addProperty("brand", HashUtils.brand);
        properties.addProperty("sys_version", String.valueOf(Build.VERSION.SDK_INT));
        properties.addProperty("sys_lang", getSystemLanguage());
        properties.addProperty("guid", identities.d());
        if (TextUtils.isEmpty(HashUtils.deviceModel)) {
            String model = Build.MODEL;
            if (!TextUtils.isEmpty(model)) {
                String brand = Build.BRAND;
                // The brand is prefixed unless the model already contains it, ignoring case: brand
                // "Acme" and model "X1" give "Acme X1", while model "acme X1" is kept as it is.
                if (!model.toLowerCase().contains(brand.toLowerCase())) {
                    model = brand + " " + model;
                }
            } else {
                model = "";
            }
            HashUtils.deviceModel = model;
        }
        properties.addProperty("device_model", HashUtils.deviceModel);

        SAConfigOptions config = SAConfigOptions.instance;
        String appLang = config.cachedAppLang;
        // Read from storage once per process with an empty default; later changes to the stored
        // value are not seen.
        if (appLang == null) {
            appLang = SASpUtils.getString("R8rR6v53", "");
            config.cachedAppLang = appLang;
        }
        properties.addProperty("app_lang", appLang);
        properties.addProperty("os", 1);
        // When no network is connected this is null, which Gson writes as JSON null.
        properties.addProperty("network_type", getNetworkType(context));

        SAConfigOptions channelConfig = SAConfigOptions.instance;
        String channel = channelConfig.cachedChannel;
        if (channel == null) {
            channel = SASpUtils.getString("OxqY8LF5", "");
            channelConfig.cachedChannel = channel;
        }
        properties.addProperty("channel", channel);
        // Cached once per process like the channel, with an empty default.
        if (channelConfig.cachedUserId == null) {
            channelConfig.cachedUserId = SASpUtils.getString("YjX3Agrb", "");
        }
        properties.addProperty("user_id", channelConfig.cachedUserId);
        return properties;
    }

    /**
     * 系统语言转换为服务端使用的语言代码
     */
    private static String getSystemLanguage() {
        // Resources.getSystem gives the device's system locale, not the app's, and the first entry
        // is used.
        Configuration configuration = Resources.getSystem().getConfiguration();
        Locale locale = configuration.getLocales().get(0);
        LocaleList locales = configuration.getLocales();
        if (locales.size() > 0) {
            locale = locales.get(0);
        }
        if (locale == null) {
            return "";
        }
        String language = locale.getLanguage();
        Configuration countryConfiguration = Resources.getSystem().getConfiguration();
        Locale countryLocale = countryConfiguration.getLocales().get(0);
        LocaleList countryLocales = countryConfiguration.getLocales();
        String country = (countryLocales.size() > 0 ? countryLocales.get(0) : countryLocale).getCountry();
        // Chinese is decided by script first: Hans gives zh_CN and Hant gives zh_TW. A locale
        // without a script falls through to the country checks below.
        if ("zh".equalsIgnoreCase(language)) {
            String script = locale.getScript();
            if (script.equalsIgnoreCase("hans")) {
                return language + "_CN";
            }
            if (script.equalsIgnoreCase("hant")) {
                return language + "_TW";
            }
        }
        // Maps language codes to server codes, for example "ko" to "kr" and "in" to "id"; "uk" is
        // matched so that it stays "uk".
        if ("pt".equals(language)) {
            language = "pt_br";
        } else if ("in".equals(language)) {
            language = "id";
        } else if ("ar".equals(language)) {
            language = "arb";
        } else if ("ko".equals(language)) {
            language = "kr";
        } else if ("ja".equals(language)) {
            language = "jp";
        } else if ("vi".equals(language)) {
            language = "vn";
        } else if ("uk".equals(language)) {
            language = "uk";
        } else if ("zh".equals(language) && "CN".equals(country)) {
            language = "zh_CN";
        } else if ("zh".equals(language) && "TW".equals(country)) {
            language = "zh_TW";
        } else if ("es".equals(language)) {
            language = "es_la";
        } else if ("AM".equals(country) || "AZ".equals(country) || "BY".equals(country)
                || "GE".equals(country) || "KG".equals(country) || "KZ".equals(country)
                || "TJ".equals(country) || "TM".equals(country) || "UA".equals(country)
                || "ru".equalsIgnoreCase(language)) {
            language = "ru";
        }
        if (language == null) {
            language = "";
        }
        return language;
    }

    /**
     * 返回第一个已连接网络的类型名，无则返回 null
     */
    private static String getNetworkType(Context context) {
        // Returns the type name of the first network in the CONNECTED state, such as "WIFI". A
        // null context, a missing service or an exception all return null.
        if (context != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                try {
                    for (NetworkInfo info : connectivityManager.getAllNetworkInfo()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return info.getTypeName();
                        }
                    }
                } catch (Throwable ignore) {
                }
            }
        }
        return null;
    }
}
