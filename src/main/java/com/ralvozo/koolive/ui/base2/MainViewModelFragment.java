package com.ralvozo.koolive.ui.base2;

import com.ralvozo.koolive.view.activity.main.MainViewModel;

import g.j0.d.k_2;

public abstract class MainViewModelFragment extends BaseFragment {

    public MainViewModel mainViewModel;

    public final MainViewModel getMainViewModel() {
        MainViewModel mainViewModel = this.mainViewModel;
        if (mainViewModel != null) {
            return mainViewModel;
        }
        k_2.r("mainViewModel");
        throw null;
    }

    public final void setMainViewModel(MainViewModel mainViewModel) {
        k_2.f(mainViewModel, "<set-?>");
        this.mainViewModel = mainViewModel;
    }

    @Override // BaseFragment
    public void u0() {
        super.u0();
        loadData();
    }
}
