/*
 * SelectorView subclass whose applyState swaps image visibility and then records the state, so
 * toggle, setState and getCurrentState stay in step with what is drawn.
 */
package com.ralvozo.koolive.view.widget.customView.selectors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvozo.koolive.R;

/**
 * Checkbox drawn as three stacked images. Only the one matching the state is visible.
 */
public final class CheckBoxView extends SelectorView {
    @Override
    public void applyState(CheckBoxView.SelectorState state) {
        View view = this.findViewById(R.id.checkbox_normal);
        // Each of the three states matches exactly one of these checks, so exactly one image is
        // visible after every call.
        view.setVisibility(state == CheckBoxView.SelectorState.NORMAL ? View.VISIBLE : View.GONE);
        view = this.findViewById(R.id.checkbox_checked);
        view.setVisibility(state == CheckBoxView.SelectorState.CHECKED ? View.VISIBLE : View.GONE);
        view = this.findViewById(R.id.checkbox_disabled);
        view.setVisibility(state != CheckBoxView.SelectorState.DISABLED ? View.GONE : View.VISIBLE);
        // Recording the state here lets setState update getCurrentState, which toggle reads to
        // pick the next state.
        this.setCurrentState(state);
    }

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_check_box, this);
    }
}
