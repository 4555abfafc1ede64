/*
 * Theme choice tile whose background is set from a drawable id, with a mask and a check mark
 * overlaid only while CHECKED.
 */
package com.ralvozo.koolive.view.widget.customView.selectors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvozo.koolive.R;

public final class ThemeTypeSelectorView extends SelectorView {
    @Override
    public void applyState(ThemeTypeSelectorView.SelectorState state) {
        // The state is stored before the overlays change, and NORMAL and DISABLED both hide the
        // overlays, so those two states look alike.
        this.setCurrentState(state);
        View view = this.findViewById(R.id.img_theme_style_selector_mask);
        view.setVisibility(state == ThemeTypeSelectorView.SelectorState.CHECKED ? View.VISIBLE : View.GONE);
        view = this.findViewById(R.id.img_theme_style_selector_check_mark);
        view.setVisibility(state != ThemeTypeSelectorView.SelectorState.CHECKED ? View.GONE : View.VISIBLE);
    }

    /**
     * An overload that takes a resource id, not an override of View.setBackground. It sets the
     * inner background image rather than this view's own background.
     */
    public final void setBackground(int drawableRes) {
        View view = this.findViewById(R.id.img_theme_style_selector_bg);
        view.setBackground(this.getContext().getDrawable(drawableRes));
    }

    public ThemeTypeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_selector_theme_type, this);
    }
}
