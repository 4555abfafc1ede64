/*
 * Two directions a spinner arrow can point, with a way to flip between them.
 */
package com.ralvozo.koolive.view.widget.customView.customSpinner;

import androidx.annotation.NonNull;

import kotlin.NoWhenBranchMatchedException;

public enum ArrowDirection {
    UP,
    DOWN;

    @NonNull
    public final ArrowDirection opposite() {
        ArrowDirection opposite;
        switch (this) {
            case UP:
                opposite = DOWN;
                break;
            case DOWN:
                opposite = UP;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return opposite;
    }
}
