/*
 * Compound view that inflates view_item_filter into itself, with an icon and title taken from XML
 * attributes. It can switch both between two colors to show a selected or unselected state.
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

public final class FilterItemView extends LinearLayout {
    public FilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String title;
        int resId;

        // Index 0 is the icon resource, defaulting to R.color.white_ffffff; index 1 is the title,
        // defaulting to an empty string.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FilterItemView, 0, 0);

        try {
            resId = typedArray.getResourceId(0, R.color.white_ffffff);
            title = typedArray.getString(1);
            if (title == null) {
                title = "";
            }

        } finally {
            // Released in finally so a failed read still recycles the TypedArray.
            typedArray.recycle();
        }

        initView(context, resId, title);
    }

    public FilterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final void initView(Context context, int resId, String title) {
        View root = View.inflate(context, R.layout.view_item_filter, this);
        ((ImageView)root.findViewById(R.id.img_ic_item_filter)).setBackground(ContextCompat.getDrawable(context, resId));
        ((TextView)root.findViewById(R.id.text_title_item_filter)).setText(title);
    }

    /**
     * Example: true tints the icon background and the title text with purple_733cf0; false uses
     * black_062133 for both. Before the first call, the colors come from the layout.
     */
    public final void setState(boolean state) {
        View icon = this.findViewById(R.id.img_ic_item_filter);
        icon.setBackgroundTintList(ContextCompat.getColorStateList(this.getContext(), state ? R.color.purple_733cf0 : R.color.black_062133));
        ((TextView)this.findViewById(R.id.text_title_item_filter)).setTextColor(ContextCompat.getColor(this.getContext(), state ? R.color.purple_733cf0 : R.color.black_062133));
    }

}
