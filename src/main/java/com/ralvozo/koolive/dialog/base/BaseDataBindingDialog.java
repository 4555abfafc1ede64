package com.ralvozo.koolive.dialog.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.dialog.BaseBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bottom sheet whose content is a data-binding layout, bound with the view's lifecycle owner so
 * that LiveData in the layout follows the sheet's view.
 */
public abstract class BaseDataBindingDialog<DataBindingType extends ViewDataBinding> extends BaseBottomSheetDialog {

    /**
     * Null until onCreateView runs; onViewCreated relies on that order.
     */
    private DataBindingType binding;

    public BaseDataBindingDialog(int layoutResId, @NonNull Function0<Unit> onDismissed) {
        super(layoutResId, onDismissed);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated in the host activity's context: the sheets' panels observe with their view's
        // context as the LifecycleOwner.
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), getLayoutId(), container, false);
        setRoot(binding.getRoot());
        return getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before init, so bindings made there already observe LiveData and stop when the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        init(binding);
    }

    /** Subclasses bind their views and variables here, once the view exists. */
    public void init(DataBindingType binding) {
    }

    /** Subclasses store the sheet's choices here; called when the sheet is closed by the user. */
    public void saveSettings() {
    }

    /** While the background is held down the content is hidden, so the preview behind shows. */
    @SuppressLint("ClickableViewAccessibility")
    protected final void attachHoldToHide(View background, View content) {
        // Returning true consumes the long click, so a click listener on the background does not
        // also fire on release.
        background.setOnLongClickListener(v -> {
            content.setVisibility(View.INVISIBLE);
            return true;
        });
        background.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            // Both UP and CANCEL restore the content, so it cannot stay hidden when the gesture is
            // taken away.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                content.setVisibility(View.VISIBLE);
            }
            // Returning false leaves the event to the view's own handling, which is what detects
            // the long press above.
            return false;
        });
    }
}
