/*
 * Lets a caller choose the state for a selected item; CustomSpinnerView treats null as SELECTED.
 */
package com.ralvozo.koolive.view.widget.customView.customSpinner;

import androidx.annotation.Nullable;

public interface SpinnerItemSelectListener {
    @Nullable
    SpinnerState resolveState(int position, String item);
}
