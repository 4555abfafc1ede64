/*
 * Immutable value that pairs a language's display name with its Locale, with equality, hashing and
 * toString all defined over both fields. A companion object exposes two fixed display names.
 */
package com.ralvozo.koolive.dialog;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class Language {

    /* * variable* */
    private final String name;
    private final Locale locale;

    /**
     * Get name.
     *
     * @return the java.lang.String
     */
    public final String getName() {
        return name;
    }

    /**
     * Get locale.
     *
     * @return the java.util.Locale
     */
    public final Locale getLocale() {
        return locale;
    }

    /* * constructor* */
    public Language(String name, Locale locale) {
        super();
        this.name = name;
        this.locale = locale;
    }

    /**
     * equals : 如果 locale & name 皆相等，則Language 相等
     */

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Language)) {
            return false;
        }
        Language language = (Language) other;
        // Both fields may be null, and areEqual treats two nulls as equal, so Language(null, l)
        // equals another Language(null, l).
        return Intrinsics.areEqual(this.name, language.name)
                && Intrinsics.areEqual(this.locale, language.locale);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, with null counting as 0. For example, a
        // name hashing to 97 with a null locale gives 97 * 31 + 0 = 3007.
        return ((name != null ? name.hashCode() : 0) * 31) + (locale != null ? locale.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Language(name=" + name + ", locale=" + locale + ')';
    }

    public static final Companion Companion;

    private static final String chineseName;
    private static final String englishName;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Get english name.
         *
         * @return the java.lang.String
         */
        public final String getEnglishName() {
            return englishName;
        }

        /**
         * Get chinese name.
         *
         * @return the java.lang.String
         */
        public final String getChineseName() {
            return chineseName;
        }
    }

    static {
        // The two names are set before Companion is created, so both getters return them as soon
        // as the class has loaded.
        chineseName = "繁體中文";
        englishName = "English";
        Companion = new Companion();
    }
}
