/*
 * Declares the base binding for the filter panel. It exposes the root, four filter item views and
 * three start-point seek bars as public fields. It holds a FilterViewModel slot and declares
 * setters for a filter view model and a console view model, which subclasses implement.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.console.filter.FilterViewModel;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.view.widget.customView.FilterItemView;
import com.ralvozo.koolive.view.widget.customView.StartPointSeekBar;

public abstract class FilterPanelBaseBinding extends ViewDataBinding {


    public final ConstraintLayout rootLayout;
    public final FilterItemView filterItemFirst;
    public final FilterItemView filterItemSecond;
    public final FilterItemView filterItemThird;
    public final FilterItemView filterItemFourth;
    public final StartPointSeekBar seekBarFirst;
    public final StartPointSeekBar seekBarSecond;
    public final StartPointSeekBar seekBarThird;
    /**
     * Not assigned by the constructor, so it stays null until a subclass sets it.
     */
    protected FilterViewModel filterViewModel;

    protected FilterPanelBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , ConstraintLayout contentLayout
            , FilterItemView filterItemFirst
            , FilterItemView filterItemSecond
            , FilterItemView filterItemThird
            , FilterItemView filterItemFourth
            , StartPointSeekBar firstSeekBar
            , StartPointSeekBar secondSeekBar
            , StartPointSeekBar thirdSeekBar
            , TextView filterValue) {
        // contentLayout and filterValue are accepted but not stored, so no field exposes them.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.filterItemFirst = filterItemFirst;
        this.filterItemSecond = filterItemSecond;
        this.filterItemThird = filterItemThird;
        this.filterItemFourth = filterItemFourth;
        // Parameters run firstSeekBar to thirdSeekBar while fields run seekBarFirst to
        // seekBarThird; each field gets the parameter with the matching ordinal.
        this.seekBarFirst = firstSeekBar;
        this.seekBarSecond = secondSeekBar;
        this.seekBarThird = thirdSeekBar;
    }

    public abstract void setFilterViewModel(FilterViewModel filterViewModel);

    public abstract void setConsoleViewModel(LiveSettingViewModel consoleViewModel);
}
