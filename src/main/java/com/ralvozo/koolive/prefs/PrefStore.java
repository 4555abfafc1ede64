/*
 * Persists app settings in one private SharedPreferences file named "KooLive". It offers typed
 * getters and setters for streaming bitrate and resolution, info card styling, ticker, beauty
 * filters, user profile, login tokens and locale. Getters read through small helpers keyed by the
 * PrefKey string and supply a default when nothing is stored, and setters commit each value
 * immediately. Resolutions are stored as heights, theme, card size and position as strings, and
 * the color set as an int, each mapped back on read. The backing preferences are opened when the
 * class first loads, so the application context must be available by then.
 */
package com.ralvozo.koolive.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.InfoCard.InfoCardPosition;
import com.ralvozo.koolive.live.activity.InfoCard.InfoCardSize;
import com.ralvozo.koolive.live.activity.InfoCard.ThemeType;
import com.ralvozo.koolive.live.activity.ColorSet;
import com.ralvozo.koolive.live.control.Resolution;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.marketing.removebg.BaseRemoveBgDialog;
import com.ralvozo.koolive.merchant.model.Merchant.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class PrefStore implements PreferenceStore {

    /**
     * The single instance; the private constructor keeps others from being made.
     */
    public static final PrefStore kooLivePrefs = new PrefStore();
    private PrefStore() {  }

    /**
     * Opened once when the class loads, from the application context, and shared by every getter
     * and setter.
     */
    private static SharedPreferences prefs = KooLive.Companion.getAppContext().getSharedPreferences("KooLive", Context.MODE_PRIVATE);

    /**
     * Each resolution gets its own bitrate entry: the key is the string form of PREF_BITRATE
     * followed by the resolution's string form.
     */
    private String bitrateKey(Resolution resolution) { return PrefKey.PREF_BITRATE + resolution.toString(); }

    /**
     * Returns false only for the exact empty string; whitespace counts as not empty.
     */
    public final boolean isNotEmpty(String isExistInSharedPref){
        Intrinsics.checkNotNullParameter(isExistInSharedPref, "$this$isExistInSharedPref");
        return !Intrinsics.areEqual(isExistInSharedPref, "");
    }

    private int getIntPref(PrefKey prefKey, int defaultValue) { return prefs.getInt(prefKey.toString(), defaultValue); }
    /**
     * Falls back to the default when the lookup returns null, so callers get non-null text
     * whenever the default they pass is non-null.
     */
    private String getStringPref(PrefKey prefKey, String defaultValue) {
        String result = prefs.getString(prefKey.toString(), defaultValue);
        return result == null? defaultValue : result;
    }
    private float getFloatPref(PrefKey prefKey, float defaultValue) {return prefs.getFloat(prefKey.toString(), defaultValue);}
    private boolean getBooleanPref(PrefKey prefKey, boolean defaultValue) {
        return prefs.getBoolean(prefKey.toString(), defaultValue);
    }

    /**
     * Every setter writes through its own editor and commit, which saves synchronously, so the
     * value is stored when the call returns and the calling thread waits for the disk write.
     */
    private void putIntPref(PrefKey prefKey, int value) { prefs.edit().putInt(prefKey.toString(), value).commit(); }
    private void putStringPref(PrefKey prefKey, String value) { prefs.edit().putString(prefKey.toString(), value).commit(); }
    private void putFloatPref(PrefKey prefKey, float value) { prefs.edit().putFloat(prefKey.toString(), value).commit(); }
    private void putBooleanPref(PrefKey prefKey, boolean value) {
        prefs.edit().putBoolean(prefKey.toString(), value).commit();
    }
    /**
     * live bitrate
     * */
    @Override
    public int getBitrateFor(Resolution resolution) {
        Intrinsics.checkNotNullParameter(resolution,  "resolution");
        // Defaults to 0 when no bitrate has been stored for this resolution.
        return prefs.getInt(bitrateKey(resolution), 0);
    }

    @Override
    public void setBitrateFor(Resolution resolution, int value) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        prefs.edit().putInt(bitrateKey(resolution), value).commit();
    }
    public void setMaxResolution(Resolution resolution) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        // Only the height is stored; getMaxResolution rebuilds a Resolution from it through
        // fromHeight, passing 0 when nothing has been saved.
        putIntPref(PrefKey.PREF_MAX_RESOLUTION, resolution.getHeight());
    }
    /**
     * Whatever fromHeight returns for the stored height, or for 0 when unset, is passed back
     * unchanged.
     */
    public Resolution getMaxResolution() { return Resolution.Companion.fromHeight(getIntPref(PrefKey.PREF_MAX_RESOLUTION, 0)); }

    @Override
    public void setLiveResolution(Resolution resolution) {
        Intrinsics.checkNotNullParameter(resolution, "resolution");
        putIntPref(PrefKey.PREF_LIVE_RESOLUTION, resolution.getHeight());
    }
    /**
     * Live resolution is stored and read back the same way as the maximum resolution, under its
     * own key.
     */
    @Override
    public Resolution getLiveResolution() { return Resolution.Companion.fromHeight(getIntPref(PrefKey.PREF_LIVE_RESOLUTION, 0)); }
    @Override
    public void setTickerSize(int size) { putIntPref(PrefKey.PREF_TICKER_SIZE, size); }

    /**
     * remove background
     * */
    @Override
    public void setRemoveBgPicture(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringPref(PrefKey.PREF_REMOVE_BG_PICTURE, value);
    }

    /**
     * info card theme
     * */
    public ThemeType getThemeType() {
        String themeType = getStringPref(PrefKey.PREF_STYLE_THEME_TYPE, ThemeType.GEOMETRY.toString());
        // Only the exact MINIMALIST string yields MINIMALIST; the GEOMETRY string or any unknown
        // value gives GEOMETRY.
        return themeType.equals(ThemeType.GEOMETRY.toString()) || !themeType.equals(ThemeType.MINIMALIST.toString())?  ThemeType.GEOMETRY: ThemeType.MINIMALIST;
    }
    public void setThemeType(ThemeType themeType){
        Intrinsics.checkNotNullParameter(themeType, "value");
        putStringPref(PrefKey.PREF_STYLE_THEME_TYPE, themeType.toString());
    }
    public ColorSet getStyleColorSet() {
        // Returns the color set whose integer name equals the stored id, or the first set when
        // none matches. With nothing stored, the default id is the first set's own name, so the
        // first set comes back. The stored id is read again on each pass of the loop.
        ColorSet colorSet = InfoCard.getColorSets()[0];
        for(ColorSet it : InfoCard.getColorSets()) {
            if(it.getName() == getIntPref(PrefKey.PREF_STYLE_COLOR_SET_NAME_ID, InfoCard.getColorSets()[0].getName())){
                colorSet = it;
                break;
            }
            colorSet = InfoCard.getColorSets()[0];
        }
        return colorSet;
    }
    public void setStyleColorSet(ColorSet value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putIntPref(PrefKey.PREF_STYLE_COLOR_SET_NAME_ID, value.getName());
    }

    @Override
    public Currency getUserCurrency() {
        String currency = getStringPref(PrefKey.PREF_USER_CURRENCY, "");
        return Currency.factory.fromDisplayName( currency);
    }
    @Override
    public void setUserCurrency(Currency value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stores the display name, which getUserCurrency reads back through fromDisplayName.
        // Reading back relies on it accepting that same string. An empty string is what the
        // getter passes when nothing is stored.
        putStringPref(PrefKey.PREF_USER_CURRENCY, value.getDisplayName());
    }

    /**
     * The info card is shown by default until a value is stored.
     */
    public boolean isInfoCardVisible() { return getBooleanPref(PrefKey.PREF_STYLE_IS_INFO_CARD_VISIBLE, true); }
    public void setInfoCardVisible(boolean value) {
        putBooleanPref(PrefKey.PREF_STYLE_IS_INFO_CARD_VISIBLE, value);
    }

    /**
     * A stored value wins when present; otherwise the default follows the theme, false for
     * GEOMETRY and true for MINIMALIST.
     */
    public boolean isTickerBgVisible(){  return getBooleanPref(PrefKey.PREF_STYLE_IS_TICKER_BG_VISIBLE, getThemeType() != ThemeType.GEOMETRY);
    }
    @Override
    public void setPopupStore(boolean isPopupStore){ putBooleanPref(PrefKey.PREF_IS_POPUP_STORE, isPopupStore); }

    /**
     * Ticker text size defaults to 16 when never set.
     */
    @Override
    public int getTickerSize() { return getIntPref(PrefKey.PREF_TICKER_SIZE, 16); }

    /**
     * When no color is stored, the default is the ticker_1 color resource resolved as an int
     * through the application context.
     */
    @Override
    public int getTickerColor() { return getIntPref(PrefKey.PREF_TICKER_COLOR,  ContextCompat.getColor(KooLive.Companion.getAppContext(), R.color.ticker_1)); }

    public InfoCardSize getInfoCardSize() {
        String infoCardSize = getStringPref(PrefKey.PREF_STYLE_INFO_CARD_SIZE, InfoCardSize.NORMAL.toString());
        // Only the exact SMALL string yields SMALL; anything else gives NORMAL.
        return infoCardSize.equals(InfoCardSize.NORMAL.toString()) || !infoCardSize.equals(InfoCardSize.SMALL.toString())?  InfoCardSize.NORMAL: InfoCardSize.SMALL;
    }
    public void setInfoCardSize(InfoCardSize infoCardSize){
        Intrinsics.checkNotNullParameter(infoCardSize, "value");
        putStringPref(PrefKey.PREF_STYLE_INFO_CARD_SIZE, infoCardSize.toString());
    }

    public InfoCardPosition getInfoCardPosition() {
        String infoCardPosition = getStringPref(PrefKey.PREF_STYLE_INFO_CARD_POSITION, InfoCardPosition.LEFT_TOP.toString());
        // Checks are made in order, and an unrecognised string falls back to LEFT_TOP.
        if(infoCardPosition.equals(InfoCardPosition.LEFT_TOP.toString())) return InfoCardPosition.LEFT_TOP;
        else if(infoCardPosition.equals(InfoCardPosition.RIGHT_TOP.toString())) return InfoCardPosition.RIGHT_TOP;
        else if(infoCardPosition.equals(InfoCardPosition.LEFT_BOTTOM.toString())) return InfoCardPosition.LEFT_BOTTOM;
        else if(infoCardPosition.equals(InfoCardPosition.RIGHT_BOTTOM.toString())) return InfoCardPosition.RIGHT_BOTTOM;
        else if(infoCardPosition.equals(InfoCardPosition.CENTER_BOTTOM.toString())) return InfoCardPosition.CENTER_BOTTOM;
        else  return InfoCardPosition.LEFT_TOP;
    }
    public void setInfoCardPosition(InfoCardPosition infoCardPosition){
        Intrinsics.checkNotNullParameter(infoCardPosition, "value");
        putStringPref(PrefKey.PREF_STYLE_INFO_CARD_POSITION, infoCardPosition.toString());
    }


    public InfoCard getStyleConfig() {
        // Assembles the info card from six separately read preferences; the theme is read twice,
        // once directly and once inside isTickerBgVisible.
        return new InfoCard(getThemeType(), getStyleColorSet(),  isTickerBgVisible(), getInfoCardSize(), getInfoCardPosition(), isInfoCardVisible());
    }

    /**
     * login
     * */
    public KooLiveToken getKooLiveToken() {
        // Both tokens default to an empty string when nothing is stored; the first constructor
        // argument is the refresh token and the second the resource token.
        return new KooLiveToken(getStringPref(PrefKey.PREF_KOO_LIVE_REFRESH_TOKEN, ""),
           getStringPref(PrefKey.PREF_KOO_LIVE_RESOURCE_TOKEN, ""));
    }
    @Override
    public void setKooLiveToken(KooLiveToken data) {
        Intrinsics.checkNotNullParameter(data, "value");
        // The two tokens are saved by two separate commits, refresh token first.
        putStringPref(PrefKey.PREF_KOO_LIVE_REFRESH_TOKEN, data.getRefreshToken());
        putStringPref(PrefKey.PREF_KOO_LIVE_RESOURCE_TOKEN, data.getResourceToken());
    }

    /**
     * Country code, e-mail, name, phone and photo URL each read back an empty string until their
     * setter stores a value.
     */
    @Override
    public String getUserCountryCode() { return getStringPref(PrefKey.PREF_USER_COUNTRY_CODE, "");}
    @Override
    public void setUserName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringPref(PrefKey.PREF_USER_NAME, value);
    }

    @Override
    public void setUserCountryCode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringPref(PrefKey.PREF_USER_COUNTRY_CODE, value);
    }

    @Override
    public String getUserEmail() { return getStringPref(PrefKey.PREF_USER_EMAIL, ""); }
    @Override
    public void setUserPhone(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringPref(PrefKey.PREF_USER_PHONE, value);
    }

    /**
     * Defaults to the dialog's default state when no picture value has been saved.
     */
    @Override
    public String getRemoveBgPicture() { return getStringPref(PrefKey.PREF_REMOVE_BG_PICTURE, BaseRemoveBgDialog.Companion.getDefaultState()); }
    @Override
    public void setUserEmail(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringPref(PrefKey.PREF_USER_EMAIL, value);
    }

    @Override
    public String getUserName() { return getStringPref(PrefKey.PREF_USER_NAME, ""); }
    @Override
    public void setUserPhotoUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        putStringPref(PrefKey.PREF_USER_PHOTO_URL, value);
    }

    @Override
    public String getUserPhotoUrl() { return getStringPref(PrefKey.PREF_USER_PHOTO_URL, ""); }

    public void setLocale(String locale) {
        Intrinsics.checkNotNullParameter(locale, "value");
        putStringPref(PrefKey.PREF_LOCALE, locale);
    }
    /**
     * Returns an empty string when no locale has been saved.
     */
    public String getLocale() { return getStringPref(PrefKey.PREF_LOCALE, ""); }

    @Override
    public String getUserPhone() { return getStringPref(PrefKey.PREF_USER_PHONE, "");}
    /**
     * Beautify is off until setBeautifyEnabled stores true.
     */
    @Override
    public boolean isBeautifyEnabled() { return getBooleanPref(PrefKey.PREF_BEAUTIFY_ENABLE, false); }
    /**
     * Beauty level defaults to 0.0, brightness to 0.3 and temperature to 0.4 when unset.
     */
    @Override
    public float getBeautyLevel() { return getFloatPref(PrefKey.PREF_BEAUTY_LEVEL, 0.0F); }
    public void setBeautyLevel(float level) { putFloatPref(PrefKey.PREF_BEAUTY_LEVEL, level); }
    @Override
    public float getBrightnessLevel() {
        return getFloatPref(PrefKey.PREF_BRIGHTNESS_LEVEL, 0.3F);
    }
    public void setBrightnessLevel(float level) {
        putFloatPref(PrefKey.PREF_BRIGHTNESS_LEVEL, level);
    }

    @Override
    public float getTemperatureLevel() {return getFloatPref(PrefKey.PREF_TEMPERATURE_LEVEL, 0.4F);}
    public void setTemperatureLevel(float level) { putFloatPref(PrefKey.PREF_TEMPERATURE_LEVEL, level); }

    /**
     * Boolean flag that reads as false until setHacked stores a value.
     */
    public boolean isHacked() { return getBooleanPref(PrefKey.PREF_IS_HACKED, false); }
    public void setHacked(boolean value) {
        putBooleanPref(PrefKey.PREF_IS_HACKED, value);
    }

    /**
     * The ticker is off until setTickerEnabled stores true.
     */
    public boolean isTickerEnabled() { return getBooleanPref(PrefKey.PREF_IS_TICKER, false); }
    @Override
    public void setTickerEnabled(boolean enable) {  putBooleanPref(PrefKey.PREF_IS_TICKER, enable); }
    public void setBeautifyEnabled(boolean enable) {  putBooleanPref(PrefKey.PREF_BEAUTIFY_ENABLE, enable); }

    /**
     * Once stored, this value replaces the theme-based default used by isTickerBgVisible.
     */
    public void setTickerBgVisible(boolean isVisible){ putBooleanPref(PrefKey.PREF_STYLE_IS_TICKER_BG_VISIBLE, isVisible); }

}
