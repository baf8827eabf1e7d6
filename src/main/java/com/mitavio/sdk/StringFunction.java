/*
 * Serves two unrelated one-argument functions from one class, switched on kind; the only state is
 * the kind itself.
 */
package com.mitavio.sdk;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * kind 0 formats a PlacementEcpmRecord as text. Any other kind checks a String and returns a boxed
 * Boolean.
 */
public final class StringFunction implements Function1 {
    public final int kind;

    public StringFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                PlacementEcpmRecord key = (PlacementEcpmRecord) p1;
                // For example, network (unit) "u", placement "p", instance "i", type 2 and ecpm 1.5
                // give "u-p-i(INTERSTITIAL): 1.5".
                StringBuilder builder = new StringBuilder().append(key.networkName).append('-').append(key.appKey).append('-')
                        .append(key.adId).append('(');
                String typeName;
                // Format codes 1 through 6 map to names; any other code, including 0 or a
                // negative, prints UNKNOWN instead of failing.
                switch (key.format) {
                    case 1:
                        typeName = "BANNER";
                        break;
                    case 2:
                        typeName = "INTERSTITIAL";
                        break;
                    case 3:
                        typeName = "NATIVE";
                        break;
                    case 4:
                        typeName = "REWARDED";
                        break;
                    case 5:
                        typeName = "APP_OPEN_AD";
                        break;
                    case 6:
                        typeName = "REWARDED_INTERSTITIAL";
                        break;
                    default:
                        typeName = "UNKNOWN";
                        break;
                }
                return builder.append(typeName).append("): ").append(key.ecpm).toString();
            }
            default: {
                String text = (String) p1;
                // True only for text that is neither blank nor the word null in any letter case:
                // "abc" gives true, "   " false, "NULL" false and "Null" false.
                return !StringsKt.isBlank(text) && !"null".equalsIgnoreCase(text);
            }
        }
    }
}
