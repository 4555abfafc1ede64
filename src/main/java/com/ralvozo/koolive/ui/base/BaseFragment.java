/*
 * Base fragment that owns a loading dialog and error and toast reporting, and sets the order of
 * view creation for subclasses. A subclass supplies its binding in createBinding and wires its
 * views in setupViews, which runs after the binding gets the view lifecycle owner. The loading
 * dialog exists only from onAttach onward, so showing or dismissing it earlier throws.
 */
package com.ralvozo.koolive.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.base.MessageView;
import com.ralvozo.koolive.ui.common.dialog.basic.ErrorDialog;
import com.ralvozo.koolive.ui.common.dialog.basic.LoadingDialog;
import com.ralvozo.koolive.util.DisplayUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment: common elements.
 *
 */
public abstract class BaseFragment extends Fragment implements MessageView {

    /**
     * Created in onAttach with the attaching context; each new attach replaces it with a new
     * dialog.
     */
    private LoadingDialog contentLoadingDialog;

    public abstract void loadData();

    /**
     * Throws UninitializedPropertyAccessException if called before onAttach has created the
     * dialog.
     */
    protected final void dismissContentLoadingDialog() {
        Dialog dialog = this.contentLoadingDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentLoadingDialog");
            throw null;
        }
        dialog.dismiss();
    }

    protected abstract ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void setupViews();

    /**
     * Has the same precondition as dismissContentLoadingDialog: onAttach must have run.
     */
    protected final void showContentLoadingDialog() {
        LoadingDialog loadingDialog = this.contentLoadingDialog;
        if (loadingDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentLoadingDialog");
            throw null;
        }
        loadingDialog.show();
    }

    @Override // Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.contentLoadingDialog = new LoadingDialog(context, null, 2, null);
    }

    @Override // Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding binding = createBinding(inflater, container);
        // The view lifecycle owner makes LiveData bindings stop when the view is destroyed, not
        // when the fragment is.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // setupViews runs before the root is returned, so it can use whatever the subclass stored
        // in createBinding.
        setupViews();
        return binding.getRoot();
    }

    @Override // MessageView
    public void showError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // requireActivity throws when the fragment is not attached, so errors can only be shown
        // while it is attached.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String title = getString(R.string.global_oops);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.global_oops)");
        ErrorDialog errorDialog = new ErrorDialog(activity, title, msg, false);
        errorDialog.show();
        errorDialog.setCanceledOnTouchOutside(true);
    }

    @Override //  Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // loadData is called after the view has been torn down.
        loadData();
    }

    @Override // MessageView
    public void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Uses the hosting activity as the context, so like showError it requires the fragment to
        // be attached.
        DisplayUtil displayUtil = DisplayUtil.instance;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        displayUtil.showToast(activity, msg);
    }

}
