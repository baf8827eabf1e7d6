/*
 * Holds a copy of the language and country table in LangUtil.mapLocaleCode, with the same branches
 * in the same order, for callers that supply both language and country themselves.
 */
package com.health.sleeptracker.utils;

public class LibsLangUtil {
  public interface LanguageConstant{
  }

  /**
   * Returns the language unchanged when nothing matches. A listed country such as KZ overrides any
   * language, so de with KZ gives "ru". es with an unlisted country becomes "es_la".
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
