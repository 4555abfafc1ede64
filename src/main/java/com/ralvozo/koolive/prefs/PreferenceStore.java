/*
 * Contract for persistent user and live-stream settings: beautify filter levels, ticker color,
 * size and background, a bitrate per Resolution, the live resolution, the login token, user
 * profile fields and the user's currency. It declares accessors only and leaves storage to
 * implementations. Some values can only be written here, such as the token, and some can only be
 * read, such as the beauty level.
 */
package com.ralvozo.koolive.prefs;

import com.ralvozo.koolive.live.control.Resolution;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.merchant.model.Merchant.Currency;

public interface PreferenceStore {
    void setBeautifyEnabled(boolean enabled);

    float getBeautyLevel();

    float getBrightnessLevel();

    float getTemperatureLevel();

    void setKooLiveToken(KooLiveToken value);

    int getTickerColor();

    int getTickerSize();

    /**
     * Each Resolution has its own bitrate value, which setBitrateFor writes.
     */
    int getBitrateFor(Resolution resolution);

    void setTickerSize(int size);

    void setLiveResolution(Resolution resolution);

    void setBitrateFor(Resolution resolution, int limit);

    Resolution getLiveResolution();

    String getUserName();

    void setUserName(String name);

    void setUserPhotoUrl(String url);

    String getUserCountryCode();

    String getUserPhone();

    void setUserPhone(String phone);

    String getRemoveBgPicture();

    void setRemoveBgPicture(String url);

    String getUserPhotoUrl();

    String getUserEmail();

    void setTickerBgVisible(boolean visible);

    void setUserCurrency(Currency currency);

    Currency getUserCurrency();

    void setUserCountryCode(String countryCode);

    void setUserEmail(String email);

    boolean isHacked();

    boolean isBeautifyEnabled();

    void setPopupStore(boolean isPopupStore);

    void setTickerEnabled(boolean enable);
}
