/*
 * Shared base for the remove-background dialogs. It holds the main view model and the picture URL
 * list taken from it at construction, gives a backdrop view a handler that closes the dialog, and
 * binds an on/off switch to the remove-background toggle in the live-setting view model.
 * Subclasses call applyPictureUrl when a picture is picked, and that call needs onViewCreated to
 * have already found the switch. Two state strings, LOADING and DEFAULT, are exposed through
 * Companion.
 */
package com.ralvozo.koolive.marketing.removebg;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.base.ViewModelDialog;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.util.DisplayUtil;
import com.ralvozo.koolive.view.activity.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class BaseRemoveBgDialog<DataBindingType extends ViewDataBinding> extends ViewModelDialog<DataBindingType> {
    private final MainViewModel mainViewModel;
    private SwitchCompat enableSwitch;
    /**
     * Taken once from mainViewModel.getImageUrls() in the constructor; subclasses read it through
     * getPictureUrls when they build their pickers.
     */
    private final List<String> pictureUrls;
    private static final String loadingState;
    private static final String defaultState;
    public static final Companion Companion;

    public BaseRemoveBgDialog(MainViewModel mainViewModel, LiveSettingViewModel liveSettingViewModel, Function0<Unit> onConsoleDismissed, int layoutId) {
        super(liveSettingViewModel, layoutId, onConsoleDismissed);

        this.mainViewModel = mainViewModel;
        this.pictureUrls = mainViewModel.getImageUrls();
    }

    protected final MainViewModel getMainViewModel() {
        return this.mainViewModel;
    }

    protected final List<String> getPictureUrls() {
        return this.pictureUrls;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Tapping this backdrop view dismisses the dialog and then runs the dismissal callback
        // held by the base class; a layout without this view simply gets no such handler.
        View view2 = view.findViewById(R.id.bg_remove_bg_console_dialog);
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    dismiss();
                    BaseRemoveBgDialog.this.getOnDismissed().invoke();

                }
            });
        }

        View switchView = view.findViewById(R.id.switch_enable_remove_background);
        // A layout without the switch leaves this null, and onViewCreated then throws through
        // throwUninitializedPropertyAccessException instead of failing later.
        this.enableSwitch = (SwitchCompat) switchView;
        SwitchCompat switchCompat = this.enableSwitch;
        if (switchCompat != null) {
            switchCompat.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The view model gets the new checked state on every click, but the centred
                    // toast appears only when the switch has just been turned on.
                    getViewModel().setRemoveBgToggle(getEnableSwitch(BaseRemoveBgDialog.this).isChecked());
                    if (getEnableSwitch(BaseRemoveBgDialog.this).isChecked()) {
                        DisplayUtil instance = DisplayUtil.instance;
                        androidx.fragment.app.FragmentActivity activity = BaseRemoveBgDialog.this.requireActivity();
                        String dialogName = BaseRemoveBgDialog.this.getString(R.string.style_chromakey_toast_text);
                        instance.showToast(activity, dialogName, Gravity.CENTER);
                    }
                }
            });
            SwitchCompat switchCompat2 = this.enableSwitch;
            if (switchCompat2 != null) {
                // The switch starts from the stored toggle, and a missing value counts as off;
                // setChecked does not fire the click listener above, so this does not write back
                // to the view model.
                Boolean removeBgToggle = getViewModel().getRemoveBgToggleLive().getValue();
                switchCompat2.setChecked(removeBgToggle != null ? removeBgToggle : false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("switch");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switch");
            throw null;
        }
    }

    /**
     * Stores the picked URL, then re-sends the switch's current state so the toggle is written
     * together with it; calling this before onViewCreated has found the switch throws.
     */
    protected final void applyPictureUrl(String url) {
        getViewModel().setRemoveBgUrl(url);
        LiveSettingViewModel liveSettingViewModel = getViewModel();
        SwitchCompat switchCompat = this.enableSwitch;
        if (switchCompat != null) {
            liveSettingViewModel.setRemoveBgToggle(switchCompat.isChecked());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switch");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bindContent();
    }

    /**
     * Static accessor used from the click listener; it throws instead of returning null when the
     * switch has not been found.
     */
    public static final SwitchCompat getEnableSwitch(BaseRemoveBgDialog baseRemoveBgDialog) {
        SwitchCompat switchCompat = baseRemoveBgDialog.enableSwitch;
        if (switchCompat != null) {
            return switchCompat;
        }
        Intrinsics.throwUninitializedPropertyAccessException("switch");
        throw null;
    }

    static {
        // DEFAULT is the starting adapter state the subclasses use when no remove-background URL
        // is stored yet.
        loadingState = "LOADING";
        defaultState = "DEFAULT";
        Companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getDefaultState() {
            return defaultState;
        }

        public final String getLoadingState() {
            return loadingState;
        }
    }

}
