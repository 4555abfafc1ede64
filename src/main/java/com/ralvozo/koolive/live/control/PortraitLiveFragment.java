/*
 * Portrait form of the live control screen, built on BaseLiveFragment. It inflates
 * fragment_live_portrait with the live view model bound, maps each console panel to its portrait
 * dialog, and chooses the entry animation of the console sheet. The steps match the landscape
 * fragment except for the layout, the binding class and the slide animation.
 * getStreamingOrientation returns PORTRAIT.
 */
package com.ralvozo.koolive.live.control;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.binding.LiveRoomBaseBinding;
import com.ralvozo.koolive.dialog.BaseBottomSheetDialog;
import com.ralvozo.koolive.dialog.base.BaseDataBindingDialog;
import com.ralvozo.koolive.dialog.console.PortraitCameraDialog;
import com.ralvozo.koolive.console.settings.PortraitConsoleSettingsDialog;
import com.ralvozo.koolive.console.filter.FilterPortraitDialog;
import com.ralvozo.koolive.console.ticker.PortraitConsoleTickerFragment;
import com.ralvozo.koolive.console.info.InfoPortraitDialog;
import com.ralvozo.koolive.marketing.removebg.PortraitRemoveBgDialog;
import com.ralvozo.koolive.ui.fragment.console.dialog.theme.PortraitThemeDialog;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PortraitLiveFragment extends BaseLiveFragment {
    /**
     * Left unassigned in this class; loadData only reads it.
     */
    private HashMap viewCache;
    private final Orientation orientation = Orientation.PORTRAIT;



    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    public void loadData() {
        // viewCache is never assigned in this class, so the clear only runs if something else
        // sets it.
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    protected ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to viewGroup, which only supplies the layout parameters.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_live_portrait, viewGroup, false);
        ((LiveRoomBaseBinding) binding).setViewModel(getLiveViewModel());
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate<…= liveViewModel\n        }");
        return binding;
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    protected BaseBottomSheetDialog createConsoleSheet(LiveControlViewModel.ConsolePanel consolePanel) {
        BaseDataBindingDialog baseDataBindingDialog;
        // A null panel throws here, so the switch never sees null.
        Intrinsics.checkNotNullParameter(consolePanel, "console");
        // NONE gives null, so no sheet is shown; every other case builds its portrait dialog and
        // passes getOnCloseConsole().
        switch (consolePanel) {
            case NONE:
                baseDataBindingDialog = null;
                break;
            case SETTINGS:
                // Only SETTINGS also takes the bitrate manager, the item-selected callback and the
                // result of resolveQuality(), computed at this point.
                baseDataBindingDialog = new PortraitConsoleSettingsDialog(getBitRateManager(), getLiveViewModel(), getLiveSettingViewModel(), getOnCloseConsole(), getOnConsoleItemSelected(), resolveQuality());
                break;
            case CAMERA:
                // The camera facing comes from the theme manager and is read once, when this
                // dialog is constructed.
                baseDataBindingDialog = new PortraitCameraDialog(getThemeManager().getCameraFacing(), getLiveViewModel(), getLiveSettingViewModel(), getOnCloseConsole());
                break;
            case FILTER:
                baseDataBindingDialog = new FilterPortraitDialog(getLiveSettingViewModel(), getOnCloseConsole());
                break;
            case TICKER:
                baseDataBindingDialog = new PortraitConsoleTickerFragment(getLiveSettingViewModel(), getStreamViewModel(),getOnCloseConsole());
                break;
            case REMOVE_BG:
                // REMOVE_BG is the only case given the main view model.
                baseDataBindingDialog = new PortraitRemoveBgDialog(getMainViewModel(), getLiveSettingViewModel(), getOnCloseConsole());
                break;
            case INFO:
                baseDataBindingDialog = new InfoPortraitDialog(getStreamViewModel(), getOnCloseConsole());
                break;
            case THEME:
                baseDataBindingDialog = new PortraitThemeDialog(getStreamViewModel(), getOnCloseConsole());
                break;
            // Thrown only for a ConsolePanel constant missing from the cases above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return baseDataBindingDialog;
    }

    @Override
    public void onDestroyView() {
        // Runs super first and then clears the cache, in the same order as the landscape fragment.
        super.onDestroyView();
        loadData();
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    protected Orientation getStreamingOrientation() {
        return this.orientation;
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    protected FragmentTransaction configureTransaction(FragmentTransaction receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$setSheetAnimation");
        // The current LiveData value; null skips the switch and falls through to the slide
        // animation.
        LiveControlViewModel.ConsolePanel consolePanel = getLiveViewModel().getConsoleLive().getValue();
        if (consolePanel != null) {
            switch (consolePanel) {
                case SETTINGS:
                case CAMERA:
                    // SETTINGS and CAMERA fade in; an exit animation of 0 means none.
                    receiver.setCustomAnimations(R.anim.fade_in, 0);
                    Intrinsics.checkNotNullExpressionValue(receiver, "setCustomAnimations(R.anim.fade_in, 0)");
                    return receiver;
                default:
                    break;
            }
        }
        // Every other panel, NONE and null included, uses slide_up_in, where the landscape
        // fragment uses slide_left_in.
        receiver.setCustomAnimations(R.anim.slide_up_in, 0);
        Intrinsics.checkNotNullExpressionValue(receiver, "setCustomAnimations(R.anim.slide_up_in, 0)");
        return receiver;
    }
}
