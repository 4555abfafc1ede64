/*
 * Selector drawn as a background image plus a position icon. NORMAL uses the normal background and
 * icon, and any other state uses the selected ones, with the icon resources supplied through
 * setIconResources.
 */
package com.ralvozo.koolive.view.widget.customView.selectors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;

public final class PositionSelectorView extends SelectorView {
    /**
     * Both ids start at 0, which names no drawable, so setIconResources must run before any state
     * is applied.
     */
    private int normalIconRes;
    private int selectedIconRes;

    @Override
    public void applyState(PositionSelectorView.SelectorState state) {
        View view = this.findViewById(R.id.img_selector_bg);
        ImageView backgroundView = (ImageView)view;
        Drawable drawable;
        // DISABLED falls into the else branch, so it looks the same as CHECKED.
        if (state == PositionSelectorView.SelectorState.NORMAL) {
            drawable = KooLive.Companion.getAppContext().getDrawable(R.drawable.bg_btn_selector_position_normal);
        } else {
            drawable = KooLive.Companion.getAppContext().getDrawable(R.drawable.bg_btn_selector_position_selected);
        }

        backgroundView.setBackground(drawable);
        view = this.findViewById(R.id.img_selector_position);
        ImageView positionView = (ImageView)view;
        if (state == PositionSelectorView.SelectorState.NORMAL) {
            drawable = KooLive.Companion.getAppContext().getDrawable(this.normalIconRes);
        } else {
            drawable = KooLive.Companion.getAppContext().getDrawable(this.selectedIconRes);
        }

        positionView.setBackground(drawable);
        // Stored after drawing, so getCurrentState and toggle follow setState.
        this.setCurrentState(state);
    }

    /**
     * Takes effect on the next applyState; the current drawing is not refreshed.
     */
    public final void setIconResources(int normalIcon, int selectedIcon) {
        this.normalIconRes = normalIcon;
        this.selectedIconRes = selectedIcon;
    }

    public PositionSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_selector_position, this);
    }
}
