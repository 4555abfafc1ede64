/*
 * Radio button selector whose applyState shows the image for the given state and then stores that
 * state, keeping SelectorView's toggle and getCurrentState in step with what is drawn.
 */
package com.ralvozo.koolive.view.widget.customView.selectors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvozo.koolive.R;

/**
 * Radio button drawn as three stacked images, shown one at a time by state.
 */
public final class RadioButtonView extends SelectorView {
    @Override
    public void applyState(RadioButtonView.SelectorState state) {
        View view = this.findViewById(R.id.radio_normal);
        // The three checks cover each SelectorState once, so exactly one image stays visible.
        view.setVisibility(state == RadioButtonView.SelectorState.NORMAL ? View.VISIBLE : View.GONE);
        view = this.findViewById(R.id.radio_checked);
        view.setVisibility(state == RadioButtonView.SelectorState.CHECKED ? View.VISIBLE : View.GONE);
        view = this.findViewById(R.id.radio_disabled);
        view.setVisibility(state != RadioButtonView.SelectorState.DISABLED ? View.GONE : View.VISIBLE);
        // Without this call, setState would change the picture but not the state that toggle
        // reads.
        this.setCurrentState(state);
    }

    public RadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_radio_button, this);
    }
}
