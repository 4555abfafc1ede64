/*
 * A composite spinner view that pairs an EventListenableSpinner with an arrow image and a text
 * label from its inflated layout, and restyles them from a SpinnerState. When the spinner opens,
 * the arrow flips and the ACTIVE look is shown; when it closes, the look of the stored state comes
 * back. Item selections go through an optional SpinnerItemSelectListener that picks the next
 * state, and that state then sets the label text and styling. The child views are looked up in
 * onFinishInflate, so every other method relies on that having run first.
 */
package com.ralvozo.koolive.view.widget.customView.customSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.util.AppUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;

public final class CustomSpinnerView extends ConstraintLayout implements AdapterView.OnItemSelectedListener, SpinnerEventsListener {
    private EventListenableSpinner spinner;
    private ImageView arrowImage;
    private TextView selectedText;

    @NonNull
    private String defaultText = "我是預設文";

    @NonNull
    private String[] items = {""};

    @NonNull
    private ArrowDirection defaultArrowDirection = ArrowDirection.DOWN;

    @NonNull
    private SpinnerState state = SpinnerState.INIT;

    public CustomSpinnerView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void disableSpinner() {
        updateArrowImage(defaultArrowDirection);
        spinner.setEnabled(false);
    }

    private void setupSpinner() {
        spinner = findViewById(R.id.spinner_custom_view);
        spinner.setDropDownVerticalOffset(AppUtils.dpToPx(40));
        spinner.setOnItemSelectedListener(this);
        spinner.setOnSpinnerEventsListener(this);
        spinner.setPopupBackgroundResource(R.drawable.bg_spinner_normal);
    }

    /**
     * Sets only the background and text color; the label text and arrow are set elsewhere.
     */
    private void applyStateStyle(@NonNull SpinnerState spinnerState) {
        spinner.setBackgroundResource(spinnerState.getBackgroundRes());
        selectedText.setTextColor(ContextCompat.getColor(getContext(), spinnerState.getTextColorRes()));
    }

    private void setStateText(String text, SpinnerState spinnerState) {
        applyStateStyle(spinnerState);
        switch (spinnerState) {
            case INIT:
            case AFTER_INIT:
            case DISABLE:
                selectedText.setText(defaultText);
                break;

            case SELECTED:
            case ERROR:
            case ACTIVE:
                selectedText.setText(text);
                break;
        }
        // Runs after the text is set; since onItemSelected assigns state before calling here,
        // updateArrowImage then sees DISABLE and picks the gray arrow.
        if (spinnerState == SpinnerState.DISABLE) {
            disableSpinner();
        }
    }

    private void updateArrowImage(@NonNull ArrowDirection arrowDirection) {
        int imageArrowRes;
        // Chooses the drawable from the stored state field, not the argument: gray arrows only in
        // DISABLE, black in every other state.
        switch (state) {
            case DISABLE:
                switch (arrowDirection) {
                    case UP:
                        imageArrowRes = R.drawable.ic_arrow_up_gray;
                        break;

                    case DOWN:
                        imageArrowRes = R.drawable.ic_arrow_down_gray;
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;

            default:
                switch (arrowDirection) {
                    case UP:
                        imageArrowRes = R.drawable.ic_arrow_up_black;
                        break;

                    case DOWN:
                        imageArrowRes = R.drawable.ic_arrow_down_black;
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
        }
        arrowImage.setBackgroundResource(imageArrowRes);
    }

    @Override
    public void onSpinnerClosed() {
        updateArrowImage(defaultArrowDirection);
        applyStateStyle(state);
    }

    @Override
    public void onSpinnerOpened() {
        // Points the arrow the other way while open (a DOWN default shows UP) and uses ACTIVE
        // styling without storing it.
        updateArrowImage(defaultArrowDirection.opposite());
        applyStateStyle(SpinnerState.ACTIVE);
    }

    private SpinnerItemSelectListener itemSelectListener;

    @Nullable
    public SpinnerItemSelectListener getSpinnerItemSelectListener() {
        return itemSelectListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        arrowImage = findViewById(R.id.img_arrow_view_spinner);
        selectedText = findViewById(R.id.text_view_spinner);
        setupSpinner();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        updateArrowImage(defaultArrowDirection);
        // The first callback only moves INIT to AFTER_INIT, so the initial selection a Spinner
        // reports when first laid out leaves the default text in place; in DISABLE, selections are
        // ignored entirely.
        switch (state) {
            case DISABLE:
                break;

            case INIT:
                state = SpinnerState.AFTER_INIT;
                break;

            default:
                // getOrNull returns null for an out-of-range position, such as position 1 with a
                // one-item array, and then nothing changes.
                String item = ArraysKt.getOrNull(items, i);
                if (item != null) {
                    SpinnerState spinnerState = null;
                    if (itemSelectListener != null) {
                        spinnerState = itemSelectListener.resolveState(i, item);
                    }
                    // With no listener, or a null answer from it, the state falls back to
                    // SELECTED.
                    state = (spinnerState == null) ? SpinnerState.SELECTED : spinnerState;
                    setStateText(item, state);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public void setDefaultArrowDirection(@NonNull ArrowDirection arrowDirection) {
        defaultArrowDirection = arrowDirection;
        // Redraws at once with the current state, so the new default shows before the next open or
        // close.
        updateArrowImage(arrowDirection);
    }

    public void setSpinnerItemSelectListener(@Nullable SpinnerItemSelectListener selectListener) {
        itemSelectListener = selectListener;
    }
}
