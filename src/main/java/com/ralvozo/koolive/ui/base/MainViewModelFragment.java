/*
 * Adds a shared MainViewModel slot to BaseFragment. The slot must be set before getMainViewModel
 * is called, which otherwise throws UninitializedPropertyAccessException.
 */
package com.ralvozo.koolive.ui.base;

import com.ralvozo.koolive.view.activity.main.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class MainViewModelFragment extends BaseFragment {

    /**
     * Public field, so it can also be assigned directly, bypassing the null check in
     * setMainViewModel.
     */
    public MainViewModel mainViewModel;

    public final MainViewModel getMainViewModel() {
        MainViewModel mainViewModel = this.mainViewModel;
        if (mainViewModel != null) {
            return mainViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
        throw null;
    }

    public final void setMainViewModel(MainViewModel mainViewModel) {
        Intrinsics.checkNotNullParameter(mainViewModel, "<set-?>");
        this.mainViewModel = mainViewModel;
    }

    @Override // BaseFragment
    public void onDestroyView() {
        // BaseFragment.onDestroyView already calls loadData once.
        super.onDestroyView();
    }
}
