package com.ralvozo.koolive.prefs;

import com.ralvozo.koolive.live.control.Resolution;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.merchant.model.Currency;

public interface PreferenceStore {
    void setBeautifyEnabled(boolean enabled);

    float getBeautyLevel();

    float getBrightnessLevel();

    float getTemperatureLevel();

    void setInfoCardStyle(KooLiveToken value);

    int getTickerColor();

    int getTickerSize();

    /**
     * The bitrate is chosen per resolution, not as a single global value.
     */
    int getBitrateFor(Resolution resolution);

    void setBitrate(int bitrate);

    void setLiveResolution(Resolution resolution);

    /**
     * Sets a per-resolution limit, separate from the live resolution chosen by setLiveResolution.
     */
    void setResolutionLimit(Resolution resolution, int limit);

    Resolution getLiveResolution();

    String getUserNameValue();

    void setUserName(String name);

    void setUserPhotoUrl(String url);

    String getUserCountryCode();

    String getUserPhone();

    void setRefreshToken(String token);

    String getRefreshToken();

    void setResourceToken(String token);

    String getUserPhotoUrl();

    String getLocaleTag();

    void setTickerBgVisible(boolean visible);

    void setColorSet(Currency currency);

    /**
     * The returned object also carries the decimal digit count that formatDecimal uses.
     */
    Currency getStyleColorSet();

    void setUserCurrency(String currency);

    void setUserEmail(String email);

    boolean isHacked();
}
