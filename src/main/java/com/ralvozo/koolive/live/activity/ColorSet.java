/*
 * Value holder for one colour theme option. It keeps a string resource for the name, resolved
 * colour ints for text, background and text shadow, and a drawable resource for the icon.
 * Equality, hashing and the text form cover all five fields, so two sets built from the same
 * values compare equal.
 */
package com.ralvozo.koolive.live.activity;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorSet {
    private final int background;
    private final int iconId;
    private final int name;
    private final int text;
    private final int textShadow;

    
    /**
     * Mask 31 sets all five default bits, giving the white theme with its name string, dark text,
     * white background and shadow, and white icon.
     */
    public ColorSet() {
        this(0, 0, 0, 0, 0, 31, (DefaultConstructorMarker) null);
    }

    public ColorSet(int name, int text, int background, int textShadow, int iconId) {
        this.name = name;
        this.text = text;
        this.background = background;
        this.textShadow = textShadow;
        this.iconId = iconId;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 choose defaults for name, text, background, textShadow and iconId, in
     * that order. Default colours are resolved through the application context when the object is
     * built, so that context must be available whenever a colour default is used.
     */
    public ColorSet(int name, int text, int background, int textShadow, int iconId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? R.string.style_theme_tabbar_color_white : name, (mask & 2) != 0 ? KooLive.Companion.getAppContext().getColor(R.color.black_062133) : text, (mask & 4) != 0 ? KooLive.Companion.getAppContext().getColor(R.color.white_ffffff) : background, (mask & 8) != 0 ? KooLive.Companion.getAppContext().getColor(R.color.white_ffffff) : textShadow, (mask & 16) != 0 ? R.drawable.ic_theme_color_white : iconId);
    }

    public final int getBackground() {
        return this.background;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final int getName() {
        return this.name;
    }

    public final int getText() {
        return this.text;
    }

    public final int getTextShadow() {
        return this.textShadow;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ColorSet) && this.name == ((ColorSet) obj).name && this.text == ((ColorSet) obj).text && this.background == ((ColorSet) obj).background && this.textShadow == ((ColorSet) obj).textShadow && this.iconId == ((ColorSet) obj).iconId);
    }

    public int hashCode() {
        // Folds the five fields in constructor order, name first, multiplying the running total by
        // 31 before each addition, which keeps it consistent with equals.
        return (((((((Integer.hashCode(this.name) * 31) + Integer.hashCode(this.text)) * 31) + Integer.hashCode(this.background)) * 31) + Integer.hashCode(this.textShadow)) * 31) + Integer.hashCode(this.iconId);
    }

    public String toString() {
        return "ColorSet(name=" + this.name + ", text=" + this.text + ", background=" + this.background + ", textShadow=" + this.textShadow + ", iconId=" + this.iconId + ")";
    }
}
