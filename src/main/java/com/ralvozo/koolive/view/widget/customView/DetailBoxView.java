/*
 * Compound view that inflates view_detail_box into itself. It shows an icon and a title read from
 * XML attributes, plus a content text that code sets later. The constructor reads the styled
 * attributes and hands them to initView, which fills in the inflated children. A static helper
 * also toggles the selected look of a FilterItemView.
 */
package com.ralvozo.koolive.view.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvozo.koolive.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetailBoxView extends LinearLayout {
    public static final Companion Companion = new Companion(null);

    public DetailBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String title;
        int resId;

        // Index 0 is the icon resource, defaulting to R.color.white_ffffff; index 1 is the title,
        // defaulting to an empty string when absent.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DetailBoxView, 0, 0);

        try {
            resId = typedArray.getResourceId(0, R.color.white_ffffff);
            title = typedArray.getString(1);
            if (title == null) {
                title = "";
            }

        } finally {
            // recycle sits in finally, so the TypedArray is released even if reading throws.
            typedArray.recycle();
        }

        initView(context, resId, title);
    }

    public DetailBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final void initView(Context context, int resId, String title) {
        // Passing this as the parent attaches the layout's children to this LinearLayout, so
        // setContent can find them through this view.
        View root = View.inflate(context, R.layout.view_detail_box, this);
        ((ImageView)root.findViewById(R.id.img_ic_detail_box)).setBackground(ContextCompat.getDrawable(context, resId));
        ((TextView)root.findViewById(R.id.text_title_detail_box)).setText(title);
    }

    /**
     * Content is not read from attributes; until this is called, the text is whatever the layout
     * defines.
     */
    public final void setContent(String content) {
        ((TextView)this.findViewById(R.id.text_content_detail_box)).setText(content);
    }

    /**
     * Forwards to Companion.applyState, which only calls view.setState; this DetailBoxView itself
     * is not touched.
     */
    public static final void setFilterState(FilterItemView view, boolean state) {
        Companion.applyState(view, state);
    }

    public static final class Companion {
        public final void applyState(FilterItemView view, boolean state) {
            view.setState(state);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
