/*
 * The states a custom spinner can be in, each mapped to a background drawable and a text color
 * resource that CustomSpinnerView applies together.
 */
package com.ralvozo.koolive.view.widget.customView.customSpinner;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.ralvozo.koolive.R;

import kotlin.NoWhenBranchMatchedException;

public enum SpinnerState {
    INIT,
    AFTER_INIT,
    ACTIVE,
    SELECTED,
    DISABLE,
    ERROR;

    @DrawableRes
    public final int getBackgroundRes() {
        int bgRes;
        switch (this) {
            case INIT:
            case AFTER_INIT:
            case SELECTED:
                bgRes = R.drawable.bg_spinner_normal;
                break;

            case ACTIVE:
                bgRes = R.drawable.bg_spinner_active;
                break;

            case DISABLE:
                bgRes = R.drawable.bg_spinner_disable;
                break;

            case ERROR:
                bgRes = R.drawable.bg_spinner_error;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        return bgRes;
    }

    @ColorRes
    public final int getTextColorRes() {
        int textColorRes;
        switch (this) {
            case INIT:
            case AFTER_INIT:
            case DISABLE:
                textColorRes = R.color.gray_758899;
                break;

            case SELECTED:
            case ACTIVE:
            case ERROR:
                textColorRes = R.color.black_062133;
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        return textColorRes;
    }
}
