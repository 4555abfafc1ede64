/*
 * Abstract base for the console theme dialog, which holds a two-tab selector whose left tab shows
 * a ThemeTypeView and whose right tab shows a color panel that each subclass supplies.
 * onViewCreated sets the streaming-info flag on the shared LiveActivityViewModel and calls
 * setUpViews, which builds both tab panels. It then wires the background tap, the tab titles and
 * the tab listener, which swaps panels inside one FrameLayout. onDestroyView clears the flag and
 * calls bindContent, so subclasses can release their own state there.
 */
package com.ralvozo.koolive.ui.fragment.console.dialog.theme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.dialog.base.BaseDataBindingDialog;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView;
import com.ralvozo.koolive.view.widget.customView.selectors.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Subclasses fix DataBindingType to their layout's binding class and pass that layout's id to the
 * constructor.
 */
public abstract class BaseThemeDialog<DataBindingType extends ViewDataBinding> extends BaseDataBindingDialog<DataBindingType> {

    /**
     * Null until setUpViews runs, and it is rebuilt on each call.
     */
    protected ThemeTypeView themeTypeView;

    /**
     * The base never assigns this; a subclass must set it in setUpViews before the right tab can
     * show anything.
     */
    protected BaseThemeView themeColorView;

    private final LiveActivityViewModel marketingViewModel;

    protected final ThemeTypeView getThemeTypeView() {
        return this.themeTypeView;
    }

    protected final BaseThemeView getThemeColorView() {
        return this.themeColorView;
    }

    protected final void setThemeColorView(BaseThemeView baseThemeView) {
        this.themeColorView = baseThemeView;
    }

    /**
     * Overriders call this first so the type panel exists before they add their color panel.
     */
    public void setUpViews(View view) {
        Context context = view.getContext();
        LiveActivityViewModel marketingViewModel = this.marketingViewModel;
        this.themeTypeView = new ThemeTypeView(context, marketingViewModel);
    }

    public final LiveActivityViewModel getMarketingViewModel() {
        return this.marketingViewModel;
    }

    public BaseThemeDialog(LiveActivityViewModel marketingViewModel, int layoutId, Function0<Unit> onDismissed) {
        super(layoutId, onDismissed);
        this.marketingViewModel = marketingViewModel;
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // While not live, the open sheet shows the style preview on the live page.
        marketingViewModel.updateStreamingInfo(true);
        // Must run before the frame is filled below, because both tab panels are created here.
        setUpViews(view);
        // Tapping the dimmed background closes the dialog.
        view.findViewById(R.id.bg_theme_console_dialog).setOnClickListener( new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                BaseThemeDialog.this.dismiss();
                // The dialog is dismissed before the callback runs, so the caller is told only
                // after it has closed.
                BaseThemeDialog.this.getOnDismissed().invoke();
            }
        });
        attachHoldToHide(view.findViewById(R.id.bg_theme_console_dialog), view.findViewById(R.id.layout_theme_console_dialog));
        ((FrameLayout) view.findViewById(R.id.fram_console_theme)).addView(getThemeTypeView());
        ConsoleSelectorView consoleSelectorView = (ConsoleSelectorView) view.findViewById(R.id.selector_theme);
        // Left title is the style tab and right is the color tab, matching onLeftSelected and
        // onRightSelected below.
        consoleSelectorView.setTitles(getString(R.string.style_theme_tabbar_style), getString(R.string.style_theme_tabbar_color));
        ((ConsoleSelectorView) view.findViewById(R.id.selector_theme)).setState(SelectorView.SelectorState.NORMAL);
        ((ConsoleSelectorView) view.findViewById(R.id.selector_theme)).setOnSelectorListener(new ConsoleSelectorView.OnSelectorListener() {
            @Override // com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView.OnSelectorListener
            public void onLeftSelected() {
                ((FrameLayout) view.findViewById(R.id.fram_console_theme)).removeAllViews();
                ((FrameLayout) view.findViewById(R.id.fram_console_theme)).addView(BaseThemeDialog.this.getThemeTypeView());
            }

            @Override // com.ralvozo.koolive.view.widget.customView.selectors.ConsoleSelectorView.OnSelectorListener
            public void onRightSelected() {
                ((FrameLayout) view.findViewById(R.id.fram_console_theme)).removeAllViews();
                ((FrameLayout) view.findViewById(R.id.fram_console_theme)).addView(BaseThemeDialog.this.getThemeColorView());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the flag set in onViewCreated.
        marketingViewModel.updateStreamingInfo(false);
        // Lets the subclass clear its cached state.
        bindContent();
    }
}
