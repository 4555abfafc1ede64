/*
 * Base for the info card console sheets. On view creation it tells LiveActivityViewModel the sheet
 * is open, builds the basic and position tab views, shows the basic one, and swaps the two inside
 * one frame as the selector changes sides. Tapping the backdrop saves and dismisses. Destroying
 * the view tells the view model the sheet is closed, then runs the subclass's bindContent.
 */
package com.ralvozo.koolive.console.info;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.base.BaseDataBindingDialog;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView;
import com.ralvozo.koolive.view.widget.customView.selectors.SelectorView;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class InfoDialog<DataBindingType extends ViewDataBinding> extends BaseDataBindingDialog<DataBindingType> {

    public final LiveActivityViewModel getMarketingViewModel() {
        return marketingViewModel;
    }


    public InfoDialog(@NotNull LiveActivityViewModel marketingViewModel, @LayoutRes int layoutId, @NotNull Function0<Unit> onDismissed) {
        super(layoutId, onDismissed);
        this.marketingViewModel = marketingViewModel;
    }


    private final LiveActivityViewModel marketingViewModel;

    /**
     * Both tabs are created once per view creation and reused across switches, so a tab keeps its
     * state while hidden.
     */
    private InfoBasicView basicView;
    private PositionControlView positionView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While not live, the open sheet shows the style preview on the live page.
        marketingViewModel.updateStreamingInfo(true);

        // Both tabs receive the dialog view's context; InfoBasicView casts it to LifecycleOwner.
        basicView = new InfoBasicView(view.getContext(), marketingViewModel);
        positionView = new PositionControlView(view.getContext(), marketingViewModel);

        view.findViewById(R.id.bg_info_console_dialog).setOnClickListener(v -> {
            saveSettings();
            getOnDismissed().invoke();
        });

        attachHoldToHide(
                view.findViewById(R.id.bg_info_console_dialog),
                view.findViewById(R.id.layout_info_console_dialog));

        ((FrameLayout)view.findViewById(R.id.fram_console_info)).addView(basicView);

        ConsoleSelectorView selectorView = view.findViewById(R.id.selector_info);
        selectorView.setTitles(getString(R.string.style_informationcard_tab_basic), getString(R.string.style_informationcard_tab_position));
        selectorView.setState(SelectorView.SelectorState.NORMAL);

        selectorView.setOnSelectorListener(new ConsoleSelectorView.OnSelectorListener() {

            // removeAllViews keeps exactly one tab in the frame and detaches the other, so it can
            // be added again later without an IllegalStateException for a view that already has a
            // parent.
            @Override
            public void onRightSelected() {
                ((FrameLayout) view.findViewById(R.id.fram_console_info)).removeAllViews();
                ((FrameLayout) view.findViewById(R.id.fram_console_info)).addView(positionView);
            }

            @Override
            public void onLeftSelected() {
                ((FrameLayout) view.findViewById(R.id.fram_console_info)).removeAllViews();
                ((FrameLayout) view.findViewById(R.id.fram_console_info)).addView(basicView);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the true sent in onViewCreated.
        marketingViewModel.updateStreamingInfo(false);

        // Both info subclasses call bindContent again after this returns.
        bindContent();
    }
}
