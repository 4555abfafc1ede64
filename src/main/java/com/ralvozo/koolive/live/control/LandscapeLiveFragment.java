/*
 * Landscape form of the live control screen, built on BaseLiveFragment. It inflates
 * fragment_live_landscape with the live view model bound, maps each console panel to its landscape
 * dialog, and picks how the console sheet animates in. It also resizes the live button: 180dp once
 * a live has been created and 378dp in the idle state. getStreamingOrientation returns LANDSCAPE.
 */
package com.ralvozo.koolive.live.control;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.binding.LiveBaseBinding;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.dialog.BaseBottomSheetDialog;
import com.ralvozo.koolive.dialog.base.BaseDataBindingDialog;
import com.ralvozo.koolive.dialog.console.LandscapeCameraDialog;
import com.ralvozo.koolive.console.settings.LandscapeConsoleSettingsDialog;
import com.ralvozo.koolive.console.filter.FilterLandscapeDialog;
import com.ralvozo.koolive.console.ticker.LandscapeConsoleTickerFragment;
import com.ralvozo.koolive.console.info.InfoLandscapeDialog;
import com.ralvozo.koolive.marketing.removebg.LandscapeRemoveBgDialog;
import com.ralvozo.koolive.ui.fragment.console.dialog.theme.LandscapeThemeDialog;
import com.ralvozo.koolive.util.AppUtils;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LandscapeLiveFragment extends BaseLiveFragment {
    /**
     * Never written in this class; only read by loadData.
     */
    private HashMap viewCache;
    private final Orientation orientation = Orientation.LANDSCAPE;

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    public void showCreatedLive(LiveStreamInfo liveStreamInfo) {
        Intrinsics.checkNotNullParameter(liveStreamInfo, "currentLive");
        // The base handling runs first; after it, only the width of the live button changes.
        super.showCreatedLive(liveStreamInfo);
        ViewGroup.LayoutParams layoutParams = getBtnLive().getLayoutParams();
        layoutParams.width = AppUtils.dpToPx(180);
        // Handing the params back through setLayoutParams makes the button lay out again; editing
        // the object alone would not trigger that.
        getBtnLive().setLayoutParams(layoutParams);
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    public void showIdleState() {
        super.showIdleState();
        ViewGroup.LayoutParams layoutParams = getBtnLive().getLayoutParams();
        // The idle width of 378 is wider than the created-live width of 180, so moving between the
        // two states grows or shrinks the button.
        layoutParams.width = AppUtils.dpToPx(378);
        getBtnLive().setLayoutParams(layoutParams);
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    public void loadData() {
        // viewCache is never assigned in this class, so it stays null and the clear is skipped
        // unless something else sets it.
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    protected ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false, so the view is not added to viewGroup here; the container only
        // supplies layout parameters.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_live_landscape, viewGroup, false);
        ((LiveBaseBinding) inflate).setViewModel(getLiveViewModel());
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate<…= liveViewModel\n        }");
        return inflate;
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    protected BaseBottomSheetDialog createConsoleSheet(LiveControlViewModel.ConsolePanel consolePanel) {
        BaseDataBindingDialog baseDataBindingDialog;
        // A null panel throws here, before the switch is reached.
        Intrinsics.checkNotNullParameter(consolePanel, "console");
        // NONE yields null, meaning no sheet; every other panel gets its landscape dialog wired to
        // getOnCloseConsole(). For example, TICKER builds LandscapeConsoleTickerFragment from the
        // setting and stream view models.
        switch (consolePanel) {
            case NONE:
                baseDataBindingDialog = null;
                break;
            case SETTINGS:
                // SETTINGS alone also receives the bitrate manager, the item-selected callback and
                // the quality from resolveQuality(), computed at this point.
                baseDataBindingDialog = new LandscapeConsoleSettingsDialog(getBitRateManager(), getLiveViewModel(), getLiveSettingViewModel(), getOnCloseConsole(), getOnConsoleItemSelected(), resolveQuality());
                break;
            case CAMERA:
                // The camera facing is read from the theme manager at the moment this dialog is
                // built.
                baseDataBindingDialog = new LandscapeCameraDialog(getThemeManager().getCameraFacing(), getLiveViewModel(), getLiveSettingViewModel(), getOnCloseConsole());
                break;            case FILTER:
                baseDataBindingDialog = new FilterLandscapeDialog(getLiveSettingViewModel(), getOnCloseConsole());
                break;
            case TICKER:
                baseDataBindingDialog = new LandscapeConsoleTickerFragment(getLiveSettingViewModel(), getStreamViewModel(), getOnCloseConsole());
                break;
            case REMOVE_BG:
                baseDataBindingDialog = new LandscapeRemoveBgDialog(getMainViewModel(), getLiveSettingViewModel(), getOnCloseConsole());
                break;
            case INFO:
                baseDataBindingDialog = new InfoLandscapeDialog(getStreamViewModel(), getOnCloseConsole());
                break;
            case THEME:
                baseDataBindingDialog = new LandscapeThemeDialog(getStreamViewModel(), getOnCloseConsole());
                break;
            // Reached only if ConsolePanel gains a constant not listed above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return baseDataBindingDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view cache after super.onDestroyView() means the base class can still use cached views
        // during its own teardown.
        loadData();
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    protected Orientation getStreamingOrientation() {
        return this.orientation;
    }

    @Override // com.ralvozo.koolive.live.control.BaseLiveFragment
    protected FragmentTransaction configureTransaction(FragmentTransaction receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$setSheetAnimation");
        // The panel comes from the LiveData's current value, which can be null.
        LiveControlViewModel.ConsolePanel consolePanel = getLiveViewModel().getConsoleLive().getValue();
        if (consolePanel != null) {
            switch (consolePanel) {
                case SETTINGS:
                case CAMERA:
                    // SETTINGS and CAMERA fade in; an exit animation of 0 means none is played on
                    // exit.
                    receiver.setCustomAnimations(R.anim.fade_in, 0);
                    Intrinsics.checkNotNullExpressionValue(receiver, "setCustomAnimations(R.anim.fade_in, 0)");
                    return receiver;
                default:
                    break;
            }
        }
        // Null and all other panels, NONE included, use slide_left_in.
        receiver.setCustomAnimations(R.anim.slide_left_in, 0);
        Intrinsics.checkNotNullExpressionValue(receiver, "setCustomAnimations(R.anim.slide_left_in, 0)");
        return receiver;
    }

}
