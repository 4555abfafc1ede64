/*
 * Style tab with two selectors, geometry and minimalist, that mirror the theme type held in the
 * view model's info-card LiveData. The checked state is set from the value present at build time,
 * with geometry as the default, and again from each new LiveData value through an observer. A tap
 * only sends the chosen type to the view model with setThemeType and never changes a selector
 * directly, so updateSelection is the only place that changes a selector's state.
 */
package com.ralvozo.koolive.ui.fragment.console.dialog.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.SelectorView;
import com.ralvozo.koolive.view.widget.customView.selectors.ThemeTypeSelectorView;

public class ThemeTypeView extends ConstraintLayout {

    /**
     * Found in the inflated layout, so it is valid only after the inflate call in the constructor.
     */
    private ThemeTypeSelectorView geometrySelector;

    private ThemeTypeSelectorView minimalistSelector;

    private final LiveActivityViewModel marketingViewModel;

    public ThemeTypeView(Context context, LiveActivityViewModel marketingViewModel) {
        super(context);
        this.marketingViewModel = marketingViewModel;
        LayoutInflater.from(context).inflate(R.layout.view_control_theme_type, this);

        this.geometrySelector = (ThemeTypeSelectorView) findViewById(R.id.selector_geometry);
        this.minimalistSelector = (ThemeTypeSelectorView) findViewById(R.id.selector_minimalist);
        // Each selector gets its preview drawable by resource id.
        this.geometrySelector.setBackground(R.drawable.theme_geometry);
        this.minimalistSelector.setBackground(R.drawable.theme_minimalist);
        InfoCardSettings infoCardSettings = marketingViewModel.getInfoCardLive().getValue();
        InfoCard.ThemeType themeType;
        // Geometry is used when the LiveData is empty or holds no theme type.
        if (infoCardSettings == null || (themeType = infoCardSettings.getThemeType()) == null) {
            themeType = InfoCard.ThemeType.GEOMETRY;
        }
        this.updateSelection(themeType);
        // Keep the checked selector in sync with the current settings.
        this.marketingViewModel.getInfoCardLive().observe((LifecycleOwner) context, new Observer<InfoCardSettings>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(InfoCardSettings settings) {
                updateSelection(settings.getThemeType());
            }
        });
        this.geometrySelector.setOnClickListener( new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The selectors are not touched here; their checked state follows only from
                // updateSelection.
                marketingViewModel.setThemeType(InfoCard.ThemeType.GEOMETRY);
            }
        });
        this.minimalistSelector.setOnClickListener( new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                marketingViewModel.setThemeType(InfoCard.ThemeType.MINIMALIST);
            }
        });
    }

    /**
     * Each selector is CHECKED only if the type matches it. MINIMALIST gives geometry NORMAL and
     * minimalist CHECKED, and any other value leaves both NORMAL.
     */
    private final void updateSelection(InfoCard.ThemeType themeType) {
        this.geometrySelector.setState(themeType == InfoCard.ThemeType.GEOMETRY ? SelectorView.SelectorState.CHECKED : SelectorView.SelectorState.NORMAL);
        this.minimalistSelector.setState(themeType == InfoCard.ThemeType.MINIMALIST ? SelectorView.SelectorState.CHECKED : SelectorView.SelectorState.NORMAL);
    }


    public final LiveActivityViewModel getMarketingViewModel() {
        return this.marketingViewModel;
    }
}
