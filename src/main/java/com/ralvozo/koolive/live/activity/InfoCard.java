/*
 * Holds the style of the on-screen info card: theme, color set, minimalist flag, size, corner
 * position and visibility. The view model keeps one instance in LiveData, changes it through the
 * setters and republishes it. Observers read it only through the InfoCardSettings getters. A table
 * of ten ColorSet entries is built once when the class loads and is shared by every instance; its
 * first entry is the default color set. The no-argument constructor goes through the masked
 * constructor, so every field starts from its default.
 */
package com.ralvozo.koolive.live.activity;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InfoCard implements InfoCardSettings {
    /**
     * Built once in the static initializer and never reassigned. The Companion accessor hands out
     * this same array, so a change to one of its slots is seen by every caller and by InfoCards
     * created with default values afterwards.
     */
    private static final ColorSet[] colorSets;
    public static final Companion INSTANCE = new Companion(null);
    private ColorSet colorSet;
    private InfoCardPosition infoCardPosition;
    private InfoCardSize infoCardSize;
    private boolean infoCardVisible;
    private boolean minimalist;
    private ThemeType themeType;

    /**
     * Has no state of its own; its public constructor only forwards to the private one and ignores
     * the marker.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ColorSet[] getColorSets() {
            return InfoCard.colorSets;
        }
    }

    public enum InfoCardPosition {
        LEFT_TOP,
        RIGHT_TOP,
        LEFT_BOTTOM,
        RIGHT_BOTTOM,
        CENTER_BOTTOM
    }

    public enum InfoCardSize {
        NORMAL,
        SMALL
    }

    public enum ThemeType {
        MINIMALIST,
        GEOMETRY
    }

    /**
     * Returns the shared array itself through the Companion, not a copy.
     */
    public static final ColorSet[] getColorSets() {
        return INSTANCE.getColorSets();
    }

    @Override
    public ColorSet getColorSet() {
        return this.colorSet;
    }

    @Override
    public ThemeType getThemeType() {
        return this.themeType;
    }

    @Override
    public boolean isInfoCardVisible() {
        return this.infoCardVisible;
    }

    @Override
    public boolean isMinimalist() {
        return this.minimalist;
    }

    @Override
    public InfoCardSize getInfoCardSize() {
        return this.infoCardSize;
    }

    @Override
    public InfoCardPosition getInfoCardPosition() {
        return this.infoCardPosition;
    }

    /**
     * The setters change the instance in place and notify nobody; the view model re-posts the same
     * object to its LiveData after each change so that observers see it.
     */
    public void setColorSet(ColorSet colorSet) {
        this.colorSet = colorSet;
    }

    public void setInfoCardPosition(InfoCardPosition infoCardPosition) {
        this.infoCardPosition = infoCardPosition;
    }

    public void setInfoCardSize(InfoCardSize infoCardSize) {
        this.infoCardSize = infoCardSize;
    }

    public void setInfoCardVisible(boolean infoCardVisible) {
        this.infoCardVisible = infoCardVisible;
    }

    public void setThemeType(ThemeType themeType) {
        this.themeType = themeType;
    }

    public void setMinimalist(boolean minimalist) {
        this.minimalist = minimalist;
    }

    static {
        // Order matters: index 0 is the entry the masked constructor uses when the color-set bit
        // is set. Each entry takes a string resource, three colors resolved through
        // KooLive.Companion.getContext().getColor, and a drawable, so loading this class performs
        // thirty color lookups on that context.
        ColorSet[] colorSetArr = new ColorSet[10];
        colorSetArr[0] = new ColorSet(R.string.style_theme_tabbar_color_white, KooLive.Companion.getContext().getColor(R.color.black_062133), KooLive.Companion.getContext().getColor(R.color.white_ffffff), KooLive.Companion.getContext().getColor(R.color.white_ffffff), R.drawable.ic_theme_color_white);
        colorSetArr[1] = new ColorSet(R.string.style_theme_tabbar_color_red, KooLive.Companion.getContext().getColor(R.color.red_faefef), KooLive.Companion.getContext().getColor(R.color.red_b23c4b), KooLive.Companion.getContext().getColor(R.color.black_062133), R.drawable.ic_theme_color_red);
        colorSetArr[2] = new ColorSet(R.string.style_theme_tabbar_color_orange, KooLive.Companion.getContext().getColor(R.color.yellow_fff1c5), KooLive.Companion.getContext().getColor(R.color.orange_d95d39), KooLive.Companion.getContext().getColor(R.color.black_062133), R.drawable.ic_theme_color_orange);
        colorSetArr[3] = new ColorSet(R.string.style_theme_tabbar_color_yellow, KooLive.Companion.getContext().getColor(R.color.black_423137), KooLive.Companion.getContext().getColor(R.color.yellow_ffe078), KooLive.Companion.getContext().getColor(R.color.white_ffffff), R.drawable.ic_theme_color_yellow);
        colorSetArr[4] = new ColorSet(R.string.style_theme_tabbar_color_dark_green, KooLive.Companion.getContext().getColor(R.color.green_33473f), KooLive.Companion.getContext().getColor(R.color.green_cfd5c3), KooLive.Companion.getContext().getColor(R.color.white_ffffff), R.drawable.ic_theme_color_dark_green);
        colorSetArr[5] = new ColorSet(R.string.style_theme_tabbar_color_light, KooLive.Companion.getContext().getColor(R.color.green_e6ffe6), KooLive.Companion.getContext().getColor(R.color.green_265454), KooLive.Companion.getContext().getColor(R.color.black_062133), R.drawable.ic_theme_color_light_green);
        colorSetArr[6] = new ColorSet(R.string.style_theme_tabbar_color_teal, KooLive.Companion.getContext().getColor(R.color.blue_dbf9f0), KooLive.Companion.getContext().getColor(R.color.blue_14577b), KooLive.Companion.getContext().getColor(R.color.black_062133), R.drawable.ic_theme_color_indigo);
        colorSetArr[7] = new ColorSet(R.string.style_theme_tabbar_color_blue, KooLive.Companion.getContext().getColor(R.color.blue_145d95), KooLive.Companion.getContext().getColor(R.color.blue_bce2ff), KooLive.Companion.getContext().getColor(R.color.white_ffffff), R.drawable.ic_theme_color_blue);
        colorSetArr[8] = new ColorSet(R.string.style_theme_tabbar_color_purple, KooLive.Companion.getContext().getColor(R.color.purple_eee5e9), KooLive.Companion.getContext().getColor(R.color.purple_663a7e), KooLive.Companion.getContext().getColor(R.color.black_062133), R.drawable.ic_theme_color_purple);
        colorSetArr[9] = new ColorSet(R.string.style_theme_tabbar_color_block, KooLive.Companion.getContext().getColor(R.color.white_ffffff), KooLive.Companion.getContext().getColor(R.color.black_062133), KooLive.Companion.getContext().getColor(R.color.black_062133), R.drawable.ic_theme_color_black);
        colorSets = colorSetArr;
    }

    public InfoCard() {
        // Mask 63 is 1+2+4+8+16+32, so all six arguments are replaced: GEOMETRY theme,
        // colorSets[0], minimalist true, NORMAL size, LEFT_TOP position and visible true. The null
        // and false values passed here are never used.
        this(null, null, false, null, null, false, 63, null);
    }

    /**
     * Stores the arguments as given with no checks, so a null theme, color set, size or position
     * stays null.
     */
    public InfoCard(ThemeType themeType, ColorSet colorSet, boolean minimalist, InfoCardSize infoCardSize, InfoCardPosition infoCardPosition, boolean infoCardVisible) {
        this.themeType = themeType;
        this.colorSet = colorSet;
        this.minimalist = minimalist;
        this.infoCardSize = infoCardSize;
        this.infoCardPosition = infoCardPosition;
        this.infoCardVisible = infoCardVisible;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public InfoCard(ThemeType themeType, ColorSet colorSet, boolean minimalist, InfoCardSize infoCardSize, InfoCardPosition infoCardPosition, boolean infoCardVisible, int mask, DefaultConstructorMarker marker) {
        // The visibility test is written the other way round, but it still keeps the argument when
        // bit 32 is clear and uses true when that bit is set. Example: mask 18 (2 + 16) takes
        // colorSets[0] and LEFT_TOP and keeps the given theme, minimalist flag, size and
        // visibility.
        this((mask & 1) != 0 ? ThemeType.GEOMETRY : themeType,
                (mask & 2) != 0 ? colorSets[0] : colorSet,
                (mask & 4) != 0 ? true : minimalist,
                (mask & 8) != 0 ? InfoCardSize.NORMAL : infoCardSize,
                (mask & 16) != 0 ? InfoCardPosition.LEFT_TOP : infoCardPosition,
                (mask & 32) == 0 ? infoCardVisible : true);
    }
}
