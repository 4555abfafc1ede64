/*
 * Settings row that inflates view_item_merchant_setting into itself. It shows a title from its
 * single XML attribute and runs a Kotlin callback when the whole row is clicked.
 */
package com.ralvozo.koolive.view.widget.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvozo.koolive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MerchantSettingItemView extends ConstraintLayout {

    /**
     * Runs last in the constructor, after the TypedArray is recycled, and attaches the layout's
     * children to this view.
     */
    private final void bindTitle(Context context, String title) {
        View root = View.inflate(context, R.layout.view_item_merchant_setting, this);
        TextView titleText = root.findViewById(R.id.text_item_merchant_settings);
        titleText.setText(title);
    }

    /**
     * Each call replaces this view's previous click listener. The callback runs on every click,
     * with no interval check.
     */
    public final void setOnClickEvent(Function0<Unit> onClickEvent) {
        this.setOnClickListener(new MerchantSettingItemView.ClickListener(onClickEvent));
    }

    public MerchantSettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String title;

        // Index 0 is the title; when it is missing, an empty string is shown.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MerchantSettingItemView, 0, 0);

        try {
            //一个attribute
            title = typedArray.getString(0);
            if (title == null) {
                title = "";
            }

        } finally {
            typedArray.recycle();
        }

        this.bindTitle(context, title);
    }

    public MerchantSettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adapts a Kotlin Function0 to Android's OnClickListener and discards the returned Unit.
     */
    static final class ClickListener implements OnClickListener {
        final Function0 onClickEvent;

        ClickListener(Function0 onClickEvent) {
            this.onClickEvent = onClickEvent;
        }

        @Override
        public final void onClick(View it) {
            this.onClickEvent.invoke();
        }
    }
}
