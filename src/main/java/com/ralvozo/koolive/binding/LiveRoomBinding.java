/*
 * Binds the live room screen to the orientation published by the live control view model.
 * setViewModel stores the model and marks it dirty, and the binding pass reads its orientationLive
 * LiveData, observes it in local field slot 0 and styles the camera view and the title text from
 * the current value. A change to that LiveData returns through onFieldChange, which sets a dirty
 * bit so the next pass rereads the orientation. SQUARE gives the title one text color and
 * background, and any other value, including none, gives the other pair.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.control.LiveControlViewModel;
import com.ralvozo.koolive.live.control.Orientation;

public class LiveRoomBinding extends LiveRoomBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 27 are found by view id. Slots 0, 1 and 2, the root, the camera view and the
        // title text, are found by tag, so 28 slots are requested below.
        sViewsWithIds.put(R.id.marketing_layout, 3);
        sViewsWithIds.put(R.id.ticker_view, 4);
        sViewsWithIds.put(R.id.layout_current_view_live_fragment, 5);
        sViewsWithIds.put(R.id.text_current_view_live_fragment, 6);
        sViewsWithIds.put(R.id.constraint_tab, 7);
        sViewsWithIds.put(R.id.constraint_consoles, 8);
        sViewsWithIds.put(R.id.img_console_settings, 9);
        sViewsWithIds.put(R.id.img_console_camera, 10);
        sViewsWithIds.put(R.id.img_console_effect, 11);
        sViewsWithIds.put(R.id.text_stop_live, 12);
        sViewsWithIds.put(R.id.constraint_effects, 13);
        sViewsWithIds.put(R.id.img_effect_remove_bg, 14);
        sViewsWithIds.put(R.id.img_effect_filter, 15);
        sViewsWithIds.put(R.id.img_effect_ticker, 16);
        sViewsWithIds.put(R.id.img_effect_info, 17);
        sViewsWithIds.put(R.id.img_effect_style, 18);
        sViewsWithIds.put(R.id.img_effect_back, 19);
        sViewsWithIds.put(R.id.test_view, 20);
        sViewsWithIds.put(R.id.linear_btns_live, 21);
        sViewsWithIds.put(R.id.btn_start_live, 22);
        sViewsWithIds.put(R.id.linear_connected_dialog, 23);
        sViewsWithIds.put(R.id.text_platform_name_connected_dialog, 24);
        sViewsWithIds.put(R.id.img_preview, 25);
        sViewsWithIds.put(R.id.text_preview, 26);
        sViewsWithIds.put(R.id.text_create_live_reminder, 27);
    }

    public LiveRoomBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, sViewsWithIds));
    }

    private LiveRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed LiveData. Slot 0 is passed as the
        // root, slot 1 as the camera view and slot 2 as the title text, the three views whose tags
        // are cleared next.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[22]
                , (com.ralvozo.koolive.view.widget.customView.CameraLivingView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[12]
                , (com.ralvozo.koolive.view.widget.customView.TickerView) bindings[4]
        );
        this.mLiveView.setTag(null);
        this.mRoot.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind. With 0x1 (orientation changed) and 0x2 (view model set) it
            // forms the 0x7 mask tested in the binding pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the view model's id, the one that setViewModel notifies.
        if (variableId == 2) {
            // A value that is not a LiveControlViewModel makes this cast throw, while null is
            // passed on and clears the model.
            setViewModel((LiveControlViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelStateChanged((LiveData<Orientation>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change of the observed LiveData. It sets bit 0x1 and returns true
     * so the caller requests a rebind, while other field ids return false and leave the flags
     * alone.
     */
    private boolean onViewModelStateChanged(LiveData<Orientation> viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveControlViewModel vm) {
        // Stores the model, sets bit 0x2 under the lock, notifies property 2 and requests a
        // rebind. Passing null makes the next pass see no orientation, which is styled like any
        // non-square value.
        this.mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set by a LiveData change
            // during the pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveControlViewModel viewModel = mViewModel;

        boolean viewModelStateOrientationSQUARE = false;
        android.graphics.drawable.Drawable mboundView8Android = null;
        int viewModelStateOrientationSQUAREViewColorTextGray758899ViewColorTextWhiteFFFFFF = 0;
        Orientation viewModelStateOrientation = null;
        androidx.lifecycle.LiveData<Orientation> viewModelState = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.orientationLive
                viewModelState = viewModel.getOrientationLive();
            }
            // Registering in the pass keeps slot 0 on the current model's LiveData. A null model
            // passes null and drops the earlier observer.
            updateLiveDataRegistration(0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.orientationLive.getValue()
                viewModelStateOrientation = viewModelState.getValue();
            }


            // Comparing with == makes a null orientation count as not square, with no null check
            // needed.
            viewModelStateOrientationSQUARE = (viewModelStateOrientation) == (Orientation.SQUARE);
            // The bits set here change only the local copy of the flags and are not written back
            // to mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStateOrientationSQUARE) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Both the color and the drawable are resolved through the title view, the drawable
            // through its context, so they come from that view's resources and theme.
            viewModelStateOrientationSQUAREViewColorTextGray758899ViewColorTextWhiteFFFFFF = viewModelStateOrientationSQUARE ? getColorFromResource(mTitleView, R.color.gray_758899) : getColorFromResource(mTitleView, R.color.white_ffffff);
            // read viewModelStateOrientationSQUARE ? @drawable/bg_btn_white_ffffff_bordered_4dp_ripple : @drawable/bg_btn_white_3dffffff_bordered_4dp_ripple
            mboundView8Android = (viewModelStateOrientationSQUARE) ? (AppCompatResources.getDrawable(mTitleView.getContext(), R.drawable.bg_btn_white_ffffff_bordered_4dp_ripple)) : (AppCompatResources.getDrawable(mTitleView.getContext(), R.drawable.bg_btn_white_3dffffff_bordered_4dp_ripple));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: SQUARE gives the title the gray_758899 color on
            // bg_btn_white_ffffff_bordered_4dp_ripple, while null or any other orientation gives
            // white_ffffff on bg_btn_white_3dffffff_bordered_4dp_ripple. The camera view receives
            // the raw orientation, which is null when no model is set.
            com.ralvozo.koolive.view.widget.customView.CameraLivingView.setOrientation(this.mLiveView, viewModelStateOrientation);
            ViewBindingAdapter.setBackground(this.mTitleView, mboundView8Android);
            this.mTitleView.setTextColor(viewModelStateOrientationSQUAREViewColorTextGray758899ViewColorTextWhiteFFFFFF);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
