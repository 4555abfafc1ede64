/*
 * Read-only view of the info card style; the view model exposes its InfoCard LiveData under this
 * type, so observers get the getters but not the setters.
 */
package com.ralvozo.koolive.live.activity;

import com.ralvozo.koolive.live.activity.InfoCard.InfoCardPosition;
import com.ralvozo.koolive.live.activity.InfoCard.InfoCardSize;
import com.ralvozo.koolive.live.activity.InfoCard.ThemeType;

public interface InfoCardSettings {
    ColorSet getColorSet();

    InfoCardPosition getInfoCardPosition();

    InfoCardSize getInfoCardSize();

    boolean isInfoCardVisible();

    boolean isMinimalist();

    ThemeType getThemeType();
}
