/*
 * Holds a merchant's contact details together with its language, currency and email subscription
 * choice, as a value type whose equals and hashCode cover all seven fields. The nested Language
 * enum turns its constants into a Locale, handing NONE to the locale store. Its factory converts
 * to and from the enums Language type and from a Locale. The nested Currency enum supplies
 * fraction digits and a localized name read from string resources through the application context,
 * and its factory maps such a name back to a constant. Only the language can be replaced after
 * construction, and currency names can be built or parsed only once getAppContext can return a
 * context.
 */
package com.ralvozo.koolive.merchant.model;

import android.content.Context;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.prefs.LocaleStoreImpl;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Locale;

public final class Merchant {
    @NotNull
    private String email;
    @NotNull
    private String lineId;
    @NotNull
    private String country;
    @NotNull
    private String phone;
    /**
     * The only field with a setter; the other six are assigned once in the constructor and never
     * reassigned in this class.
     */
    @NotNull
    private Language language;
    @NotNull
    private Currency currency;
    @NotNull
    private EmailSubscribeStatus emailSubscribeStatus;

    public Merchant() {
        // Mask 127 is 1+2+4+8+16+32+64, so all seven bits are set and every argument passed here
        // as null is replaced by its default before the checking constructor runs.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @NotNull
    public final String getEmail() {
        return this.email;
    }

    @NotNull
    public final String getLineId() {
        return this.lineId;
    }

    @NotNull
    public final String getCountry() {
        return this.country;
    }

    @NotNull
    public final String getPhone() {
        return this.phone;
    }

    @NotNull
    public final Language getLanguage() {
        return this.language;
    }

    public final void setLanguage(@NotNull Language language) {
        Intrinsics.checkNotNullParameter(language, "<set-?>");
        this.language = language;
    }

    @NotNull
    public final Currency getCurrency() {
        return this.currency;
    }

    @NotNull
    public final EmailSubscribeStatus getEmailSubscribeStatus(){
        return this.emailSubscribeStatus;
    }

    /**
     * Every argument is checked before any field is assigned, so a Merchant built here holds no
     * null field; together with the checked setter this means the null branches in hashCode are
     * not taken for such objects.
     */
    public Merchant(@NotNull String email, @NotNull String lineId, @NotNull String country, @NotNull String phone, @NotNull Language language, @NotNull Currency currency, @NotNull EmailSubscribeStatus emailSubscribeStatus) {
        super();
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(emailSubscribeStatus, "emailSubscribeStatus");
        this.email = email;
        this.lineId = lineId;
        this.country = country;
        this.phone = phone;
        this.language = language;
        this.currency = currency;
        this.emailSubscribeStatus = emailSubscribeStatus;
    }

    // Default-arguments constructor: each set bit in mask selects the default value of that parameter.
    public Merchant(String email, String lineId, String country, String phone, Language language, Currency currency, EmailSubscribeStatus emailSubscribeStatus, int mask, DefaultConstructorMarker marker) {
        // Defaults are empty strings for email, lineId, country and phone, Language.NONE,
        // Currency.TWD and EmailSubscribeStatus.SUBSCRIBED; the marker argument is never read.
        this((mask & 1) != 0 ? "" : email, (mask & 2) != 0 ? "" : lineId, (mask & 4) != 0 ? "" : country, (mask & 8) != 0 ? "" : phone, (mask & 16) != 0 ? Language.NONE : language, (mask & 32) != 0 ? Currency.TWD : currency, (mask & 64) != 0 ? EmailSubscribeStatus.SUBSCRIBED : emailSubscribeStatus);
    }

    /**
     * Prints the fields in declaration order; the enums print by constant name because none of
     * them overrides toString.
     */
    public String toString() {
        return "Merchant(email=" + this.email + ", lineId=" + this.lineId + ", country=" + this.country + ", phone=" + this.phone + ", language=" + this.language + ", currency=" + this.currency + ", emailSubscribeStatus=" + this.emailSubscribeStatus + ")";
    }

    /**
     * Folds the field hashes in declaration order, multiplying the running total by 31 before
     * adding the next one. With hashes e, l, c, p, g, u, s the result is
     * ((((((e*31+l)*31+c)*31+p)*31+g)*31+u)*31+s), wrapping on int overflow. Enum hashes come from
     * Object.hashCode, so the value can differ between process runs and is only consistent within
     * one.
     */
    public int hashCode() {
        String emailValue = this.email;
        int hash = (emailValue != null ? emailValue.hashCode() : 0) * 31;
        String value = this.lineId;
        int result = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.country;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.phone;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Language languageValue = this.language;
        result = (result + (languageValue != null ? languageValue.hashCode() : 0)) * 31;
        Currency currencyValue = this.currency;
        result = (result + (currencyValue != null ? currencyValue.hashCode() : 0)) * 31;
        EmailSubscribeStatus statusValue = this.emailSubscribeStatus;
        return result + (statusValue != null ? statusValue.hashCode() : 0);
    }

    /**
     * Identity returns true at once. Null or a non-Merchant fails instanceof and returns false.
     * Otherwise all seven fields must match under the null-safe areEqual, and the first mismatch
     * short-circuits to false.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Merchant) {
                Merchant merchant = (Merchant)other;
                if (Intrinsics.areEqual(this.email, merchant.email) && Intrinsics.areEqual(this.lineId, merchant.lineId) && Intrinsics.areEqual(this.country, merchant.country) && Intrinsics.areEqual(this.phone, merchant.phone) && Intrinsics.areEqual(this.language, merchant.language) && Intrinsics.areEqual(this.currency, merchant.currency) && Intrinsics.areEqual(this.emailSubscribeStatus, merchant.emailSubscribeStatus)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public enum EmailSubscribeStatus{
        SUBSCRIBED,
        UNSUBSCRIBED
    }

    public enum Language {

        ZH_TW,
        EN,
        NONE;

        /**
         * ZH_TW and EN map to fixed JDK locales. NONE returns whatever LocaleStoreImpl currently
         * reports, so its result follows that store rather than being constant. The default branch
         * cannot be reached from the three constants and only closes the switch.
         */
        @NotNull
        public final Locale toLocale() {
            Locale locale;
            switch (this) {
                case ZH_TW:
                    locale = Locale.TRADITIONAL_CHINESE;
                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.TRADITIONAL_CHINESE");
                    return locale;
                case EN:
                    locale = Locale.ENGLISH;
                    Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
                    return locale;
                case NONE:
                    locale = LocaleStoreImpl.INSTANCE.getLocale();
                    return locale;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * One shared instance; the factory has no fields, so every caller can use it.
         */
        public final static LanguageFactory factory = new LanguageFactory(null);

        public final static class LanguageFactory{
            private LanguageFactory() {}

            public LanguageFactory(DefaultConstructorMarker marker) {
                this();
            }

            @NotNull
            public final Language fromLanguageType(@NotNull com.ralvozo.koolive.enums.Language languageType) {
                Intrinsics.checkNotNullParameter(languageType, "languageType");

                Language language;
                switch (languageType) {
                    case NONE:
                        language = Language.NONE;
                        return language;
                    case ZH_TW:
                        language = Language.ZH_TW;
                        return language;
                    default:
                        language = Language.EN;
                        return language;
                }
            }

            @NotNull
            public final com.ralvozo.koolive.enums.Language toLanguageType(@NotNull Language language) {
                Intrinsics.checkNotNullParameter(language, "language");

                com.ralvozo.koolive.enums.Language languageType;
                switch (language) {
                    case NONE:
                        languageType = com.ralvozo.koolive.enums.Language.NONE;
                        return languageType;
                    case ZH_TW:
                        languageType = com.ralvozo.koolive.enums.Language.ZH_TW;
                        return languageType;
                    default: return languageType = com.ralvozo.koolive.enums.Language.EN;
                }
            }

            @NotNull
            public final Language fromLocale(@NotNull Locale locale) {
                Intrinsics.checkNotNullParameter(locale, "locale");

                Language language;
                if (Intrinsics.areEqual(locale, Locale.TRADITIONAL_CHINESE)) {
                    language = Language.ZH_TW;
                } else if (Intrinsics.areEqual(locale, Locale.ENGLISH)) {
                    language = Language.EN;
                } else {
                    language = Language.EN;
                }

                return language;
            }
        }


    }
    /**
     * Eighteen currency constants plus NONE, which has an empty display name and is left out of
     * getAllCurrencies.
     */
    public enum Currency {
        TWD,
        MYR,
        HKD,
        SGD,
        THB,
        PHP,
        VND,
        BND,
        MMK,
        JPY,
        KRW,
        INR,
        IDR,
        CNY,
        GBP,
        EUR,
        CAD,
        USD,
        NONE;

        /**
         * TWD, JPY, KRW and VND use zero fraction digits; every other constant uses two, including
         * NONE.
         */
        public final int getDecimalDigits() {
            boolean hasDecimals;
            switch (this) {
                case TWD:
                case JPY:
                case KRW:
                case VND:
                    hasDecimals = false;
                    break;
                default:
                    hasDecimals = true;
            }

            return hasDecimals ? 2 : 0;
        }

        @NotNull
        public final String getDisplayName() {
            Context context;
            String name;
            String displayName;
            switch (this) {
                case TWD:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_twd);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_twd)");
                    displayName = name;
                    break;
                case MYR:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_myr);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_myr)");
                    displayName = name;
                    break;
                case HKD:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_hkd);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_hkd)");
                    displayName = name;
                    break;
                case SGD:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_sgd);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_sgd)");
                    displayName = name;
                    break;
                case THB:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_thb);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_thb)");
                    displayName = name;
                    break;
                case PHP:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_php);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_php)");
                    displayName = name;
                    break;
                case VND:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_vnd);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_vnd)");
                    displayName = name;
                    break;
                case BND:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_bnd);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_bnd)");
                    displayName = name;
                    break;
                case MMK:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_mmk);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_mmk)");
                    displayName = name;
                    break;
                case JPY:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_jpy);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_jpy)");
                    displayName = name;
                    break;
                case KRW:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_krw);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_krw)");
                    displayName = name;
                    break;
                case INR:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_inr);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_inr)");
                    displayName = name;
                    break;
                case IDR:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_idr);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_idr)");
                    displayName = name;
                    break;
                case CNY:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_cny);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_cny)");
                    displayName = name;
                    break;
                case GBP:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_gbp);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_gbp)");
                    displayName = name;
                    break;
                case EUR:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_eur);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_eur)");
                    displayName = name;
                    break;
                case CAD:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_cad);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_cad)");
                    displayName = name;
                    break;
                case USD:
                    context = KooLive.Companion.getAppContext();
                    name = context.getString(R.string.usersettings_currency_string_usd);
                    Intrinsics.checkNotNullExpressionValue(name, "KooLive.appContext.getSt…ings_currency_string_usd)");
                    displayName = name;
                    break;
                case NONE:
                    displayName = "";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return displayName;
        }
    /**
     * Shared instance of a factory that holds no state.
     */
    public final static CurrencyFactory factory = new CurrencyFactory(null);
    public final static class CurrencyFactory {
        private CurrencyFactory() {}

        public CurrencyFactory(DefaultConstructorMarker marker) {
            this();
        }

        // Unmatched names fall back to TWD.
        public final Currency fromDisplayName(@NotNull String string) {
            // Compares the argument with each constant's current display name in declaration order
            // and returns the first exact, case-sensitive match. A name saved while another
            // resource language was active therefore will not match. Each comparison does a fresh
            // resource lookup, so one call can perform up to nineteen of them.
            Intrinsics.checkNotNullParameter(string, "string");
            if (Intrinsics.areEqual(string, TWD.getDisplayName())) {
                return TWD;
            } else if (Intrinsics.areEqual(string, MYR.getDisplayName())) {
                return MYR;
            } else if (Intrinsics.areEqual(string, HKD.getDisplayName())) {
                return HKD;
            } else if (Intrinsics.areEqual(string, SGD.getDisplayName())) {
                return SGD;
            } else if (Intrinsics.areEqual(string, THB.getDisplayName())) {
                return THB;
            } else if (Intrinsics.areEqual(string, PHP.getDisplayName())) {
                return PHP;
            } else if (Intrinsics.areEqual(string, VND.getDisplayName())) {
                return VND;
            } else if (Intrinsics.areEqual(string, BND.getDisplayName())) {
                return BND;
            } else if (Intrinsics.areEqual(string, MMK.getDisplayName())) {
                return MMK;
            } else if (Intrinsics.areEqual(string, JPY.getDisplayName())) {
                return JPY;
            } else if (Intrinsics.areEqual(string, KRW.getDisplayName())) {
                return KRW;
            } else if (Intrinsics.areEqual(string, INR.getDisplayName())) {
                return INR;
            } else if (Intrinsics.areEqual(string, IDR.getDisplayName())) {
                return IDR;
            } else if (Intrinsics.areEqual(string, CNY.getDisplayName())) {
                return CNY;
            } else if (Intrinsics.areEqual(string, GBP.getDisplayName())) {
                return GBP;
            } else if (Intrinsics.areEqual(string, EUR.getDisplayName())) {
                return EUR;
            } else if (Intrinsics.areEqual(string, CAD.getDisplayName())) {
                return CAD;
            } else if (Intrinsics.areEqual(string, USD.getDisplayName())) {
                return USD;
            } else {
                Intrinsics.areEqual(string, NONE.getDisplayName());
                return TWD;
            }
        }
        /**
         * Builds a new list of the eighteen selectable currencies in declaration order, without
         * NONE, on each call, so a caller may modify it without affecting later calls.
         */
        @NotNull
        public final ArrayList<Currency> getAllCurrencies() {
            return  CollectionsKt.arrayListOf(new Currency[]{TWD, MYR, HKD, SGD, THB, PHP, VND, BND, MMK, JPY, KRW, INR, IDR, CNY, GBP, EUR, CAD, USD});
        }
    }
    }

}
