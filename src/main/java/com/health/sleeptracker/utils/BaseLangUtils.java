/*
 * Applies a chosen locale to the app's resources and can restart the app once the locale takes
 * effect. setAppLocale saves the choice and hands off to applyLocale. applyLocale re-applies the
 * locale and checks it again on the UI thread until it matches or the attempts run out. It then
 * reports true or false to a LocaleRestartConsumer.
 */
package com.health.sleeptracker.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * 语言切换工具类
 */
public class BaseLangUtils {
  public static final String KEY_LOCALE = "KEY_LOCALE";

  /**
   * 设置语言，needRestart 为 true 时重启
   *
   */
  public static void setAppLocale(Locale locale, boolean needRestart) {
    // For example Locale("pt", "BR") is saved as "pt$BR", and a locale with no country as "pt$";
    // the true flag writes it with a synchronous commit.
    String languageTag = locale.getLanguage() + "$" + locale.getCountry();
    SPUtils.getInstance().put(KEY_LOCALE, languageTag, true);

    applyLocale(locale, 0, new LocaleRestartConsumer(needRestart));
  }


  public static void applyLocale(final Locale locale, final int attemptCount, final LocaleRestartConsumer consumer) {
    Resources resources = Utils.getApp().getResources();
    Configuration configuration = resources.getConfiguration();
    Locale preLocale = configuration.getLocales().get(0);
    configuration.setLocale(locale);
    Utils.getApp().getResources().updateConfiguration(configuration, resources.getDisplayMetrics());
    // The resources may not pick up the new locale at once, so retry every 16 ms,
    // at most 20 times, until the configured locale matches.
    if (StringUtils.equals(locale.getLanguage(), preLocale.getLanguage())
            && StringUtils.equals(locale.getCountry(), preLocale.getCountry())) {
      consumer.accept(true);
    } else {
      // Attempts 0 to 19 schedule another try, so attempt 20, roughly 320 ms after the first,
      // gives up and reports false.
      if (attemptCount < 20) {
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
          @Override
          public final void run() {
            applyLocale(locale, attemptCount + 1, consumer);
          }
        }, 16);
      } else {
        Log.e("LanguageUtils", "appLocal didn't update.");
        consumer.accept(false);
      }
    }
  }


}
