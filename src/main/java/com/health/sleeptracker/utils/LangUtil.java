/*
 * Turns a Locale into a short language code string. An explicit Chinese script tag is checked
 * first; otherwise a fixed language and country table decides. toLanguageCode picks the case and
 * delegates to mapLocaleCode, which returns unknown languages unchanged.
 */
package com.health.sleeptracker.utils;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

public class LangUtil {
  public interface LanguageConstant{
  }
  /**
   * Returns "" for a null locale or a null mapping. Chinese script tags win over the country;
   * otherwise the country comes from LanguageUtils.getSystemLanguage(), not from the given locale.
   */
  public static String toLanguageCode(Locale locale) {
    String result = "";
    if (locale != null) {
      String language = locale.getLanguage();
      String countryCode = LanguageUtils.getSystemLanguage().getCountry();
      if ("zh".equals(language)) {
        // Locale.toString appends the script after "_#", as in zh_TW_#Hant or zh_CN_#Hans, so this
        // branch ignores both the locale's country and the system's country.
        if (locale.toString().endsWith("_#Hant")) {
          result = language + "_TW";
        } else if (locale.toString().endsWith("_#Hans")) {
          result = language + "_CN";
        } else {
          result = mapLocaleCode(language, countryCode);
        }
      } else {
        result = mapLocaleCode(language, countryCode);
      }
      if (null == result) {
        result = "";
      }
    }
    return result;
  }

  /**
   * Branch order matters. The country list and the ru check come first, so en with system country
   * UA gives "ru" before any language branch is tried. Otherwise zh needs CN or TW: zh with HK
   * falls through and returns "zh". Any unlisted language, such as fr, is returned as given.
   */
  public static String mapLocaleCode(String language, String countryCode) {
    String workFlowCode = language;
    if ("AM".equals(countryCode) ||
            "GE".equals(countryCode) ||
            "UA".equals(countryCode) ||
            "TJ".equals(countryCode) ||
            "KZ".equals(countryCode) ||
            "BY".equals(countryCode) ||
            "AZ".equals(countryCode) ||
            "TM".equals(countryCode) ||
            "KG".equals(countryCode) ||
            "ru".equalsIgnoreCase(language)) {
      workFlowCode = "ru";
    } else if ("zh".equals(language) && "CN".equals(countryCode)) {
      workFlowCode = "zh_CN";
    } else if ("zh".equals(language) && "TW".equals(countryCode)) {
      workFlowCode = "zh_TW";
    } else if ("ko".equals(language)) {
      workFlowCode = "kr";
    } else if ("in".equals(language)) {
      workFlowCode = "id";
    } else if ("ja".equals(language)) {
      workFlowCode = "jp";
    } else if ("ar".equals(language)) {
      workFlowCode = "arb";
    } else if ("vi".equals(language)) {
      workFlowCode = "vn";
    } else if ("ua".equals(language)) {
      workFlowCode = "uk";
    } else if ("pt".equals(language)) {
      workFlowCode = "pt_br";
    } else if ("es".equals(language)) {
      workFlowCode = "es_la";
    } else if ("fil".equals(language)) {
      workFlowCode = "tl";
    }
    return workFlowCode;
  }
}
