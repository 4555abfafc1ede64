/*
 * Two-part segmented selector: the left label is highlighted while the state is NORMAL, the right
 * while it is CHECKED, and neither while DISABLED. Each applyState call restyles both labels and
 * installs fresh click listeners bound to the state it was given. A tap toggles to the tapped side
 * when needed and then reports that side to the OnSelectorListener, which must be set first.
 * Titles are set separately through setTitles.
 */
package com.ralvozo.koolive.view.widget.customView.selectors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConsoleSelectorView extends SelectorView {
    private ConsoleSelectorView.OnSelectorListener selectorListener;

    @Override
    public void applyState(final SelectorView.SelectorState state) {
        // The left label stands for NORMAL and gets the selected background and purple text only
        // in that state. CHECKED or DISABLED leave it transparent and grey.
        View view = this.findViewById(R.id.text_left);
        TextView leftText = (TextView)view;
        Drawable background;
        if (state == SelectorView.SelectorState.NORMAL) {
            background = KooLive.Companion.getAppContext().getDrawable(R.drawable.bg_btn_console_selector_selected);
        } else {
            background = KooLive.Companion.getAppContext().getDrawable(R.color.transparent);
        }

        leftText.setBackground(background);
        view = this.findViewById(R.id.text_left);
        TextView textView = (TextView)view;
        int textColor;
        if (state == SelectorView.SelectorState.NORMAL) {
            textColor = KooLive.Companion.getAppContext().getColor(R.color.purple_733cf0);
        } else {
            textColor = KooLive.Companion.getAppContext().getColor(R.color.gray_a1aab3);
        }

        textView.setTextColor(textColor);
        view = this.findViewById(R.id.text_left);
        ((TextView)view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener compares against the state captured when it was installed, and
                // since toggle calls applyState, the listener is replaced after each switch. From
                // CHECKED, a left tap toggles to NORMAL. From DISABLED, toggle does nothing, yet
                // onLeftSelected is still called.
                if (state != SelectorView.SelectorState.NORMAL) {
                    ConsoleSelectorView.this.toggle();
                }

                // Called even when the left side was already selected, so the listener also sees
                // repeated taps.
                ConsoleSelectorView.getSelectorListener(ConsoleSelectorView.this).onLeftSelected();
            }
        });
        view = this.findViewById(R.id.text_right);
        textView = (TextView)view;
        // The right label mirrors the left one but is highlighted only for CHECKED.
        if (state == SelectorView.SelectorState.CHECKED) {
            background = KooLive.Companion.getAppContext().getDrawable(R.drawable.bg_btn_console_selector_selected);
        } else {
            background = KooLive.Companion.getAppContext().getDrawable(R.color.transparent);
        }

        textView.setBackground(background);
        view = this.findViewById(R.id.text_right);
        textView = (TextView)view;
        if (state == SelectorView.SelectorState.CHECKED) {
            textColor = KooLive.Companion.getAppContext().getColor(R.color.purple_733cf0);
        } else {
            textColor = KooLive.Companion.getAppContext().getColor(R.color.gray_a1aab3);
        }

        textView.setTextColor(textColor);
        view = this.findViewById(R.id.text_right);
        ((TextView)view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (state != SelectorView.SelectorState.CHECKED) {
                    ConsoleSelectorView.this.toggle();
                }

                // As on the left side, a right tap reports onRightSelected whether or not the
                // state changed.
                ConsoleSelectorView.getSelectorListener(ConsoleSelectorView.this).onRightSelected();
            }
        });
    }

    /**
     * Sets label text only; styling comes from applyState.
     */
    public final void setTitles(String titleLeft, String titleRight) {
        View view = this.findViewById(R.id.text_left);
        ((TextView)view).setText(titleLeft);
        view = this.findViewById(R.id.text_right);
        ((TextView)view).setText(titleRight);
    }

    public final void setOnSelectorListener(ConsoleSelectorView.OnSelectorListener listener) {
        this.selectorListener = listener;
    }

    public ConsoleSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_selector, this);
    }

    // Fails if no listener has been set yet
    public static final ConsoleSelectorView.OnSelectorListener getSelectorListener(ConsoleSelectorView view) {
        ConsoleSelectorView.OnSelectorListener listener = view.selectorListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onSelectorListener");
        }

        return listener;
    }

    public interface OnSelectorListener {
        void onLeftSelected();

        void onRightSelected();
    }
}
