/*
 * Contract for saving the app locale and reading back the one in effect.
 */
package com.ralvozo.koolive.prefs;

import java.util.Locale;

public interface LocaleStore {
    void setLocale(Locale locale);

    Locale getLocale();
}
