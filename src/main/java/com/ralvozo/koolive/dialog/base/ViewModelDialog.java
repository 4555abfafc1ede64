/*
 * Gives data-binding bottom sheets the live page's settings view model. It passes the layout id
 * and dismissal callback up to BaseDataBindingDialog and exposes the view model to subclasses only
 * through getViewModel.
 */
package com.ralvozo.koolive.dialog.base;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.live.control.LiveSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A data-binding bottom sheet that drives the live page's settings view model.
 */
public abstract class ViewModelDialog<DataBindingType extends ViewDataBinding> extends BaseDataBindingDialog<DataBindingType> {

    /**
     * Fixed at construction and shared with whoever created the sheet.
     */
    private final LiveSettingViewModel viewModel;

    public ViewModelDialog(@NonNull LiveSettingViewModel viewModel, int layoutResId, @NonNull Function0<Unit> onDismissed) {
        super(layoutResId, onDismissed);
        this.viewModel = viewModel;
    }

    protected final LiveSettingViewModel getViewModel() {
        return viewModel;
    }
}
