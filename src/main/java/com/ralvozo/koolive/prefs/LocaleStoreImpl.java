/*
 * Saves the chosen locale as a language tag in PrefStore.kooLivePrefs and returns it, or returns
 * the device's current locale when no tag is stored. The single instance is INSTANCE.
 */
package com.ralvozo.koolive.prefs;

import android.os.Build;

import com.ralvozo.koolive.KooLive;

import java.util.Locale;

public final class LocaleStoreImpl implements LocaleStore {
    public static final LocaleStoreImpl INSTANCE;

    @Override
    public void setLocale(Locale locale) {
        PrefStore prefStore = PrefStore.kooLivePrefs;
        String languageTag = locale.toLanguageTag();
        prefStore.setLocale(languageTag);
        KooLive.Companion.applyLocale(locale);
    }

    @Override
    public Locale getLocale() {
        String localeLanguageTag = PrefStore.kooLivePrefs.getLocale();
        // On API 24 and later, the first entry of the configuration's locale list is used; older
        // versions read the single locale field.
        Locale userCurrentLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? KooLive.Companion.getAppContext().getResources().getConfiguration().getLocales().get(0)
                : KooLive.Companion.getAppContext().getResources().getConfiguration().locale;
        if (PrefStore.kooLivePrefs.isNotEmpty(localeLanguageTag)) {
            return Locale.forLanguageTag(localeLanguageTag);
        } else {
            return userCurrentLocale;
        }
    }

    private LocaleStoreImpl() {

    }

    static {
        INSTANCE = new LocaleStoreImpl();
    }
}
