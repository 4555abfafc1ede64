package com.ralvozo.koolive.ui.fragment.console.dialog.theme;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

// Base of the panels that show the theme color sets.
public abstract class BaseThemeView extends ConstraintLayout {

    /**
     * Subclasses inflate their own layout into this container in their constructors.
     */
    public BaseThemeView(Context context) {
        super(context);
    }
}
