/*
 * Declares the typed handle for the filter panel. The subclass passes in the root linear layout, a
 * constraint layout holding the items, four filter item views and three start-point seek bars, and
 * all but the constraint layout are kept as public fields. mFilter holds the filter view model
 * that the subclass's setFilter stores and its binding pass reads, and setDetailViewModel is the
 * second variable entry point.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.console.filter.FilterViewModel;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.view.widget.customView.FilterItemView;
import com.ralvozo.koolive.view.widget.customView.StartPointSeekBar;

public abstract class FilterBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout mRoot;
    @NonNull
    public final FilterItemView mItemOne;
    @NonNull
    public final FilterItemView mItemTwo;
    @NonNull
    public final FilterItemView mItemThree;
    @NonNull
    public final FilterItemView mItemFour;
    @NonNull
    public final StartPointSeekBar mSeekBarOne;
    @NonNull
    public final StartPointSeekBar mSeekBarTwo;
    @NonNull
    public final StartPointSeekBar mSeekBarThree;
    // variables
    @Nullable
    protected FilterViewModel mFilter;

    /**
     * The parameter order fixes which array slot becomes which field, so the subclass must pass
     * the views in exactly this order. The local field count says how many observed values the
     * subclass registers.
     */
    protected FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout root, androidx.constraintlayout.widget.ConstraintLayout filterItemViews, com.ralvozo.koolive.view.widget.customView.FilterItemView itemOne, com.ralvozo.koolive.view.widget.customView.FilterItemView itemTwo, com.ralvozo.koolive.view.widget.customView.FilterItemView itemThree, com.ralvozo.koolive.view.widget.customView.FilterItemView itemFour, com.ralvozo.koolive.view.widget.customView.StartPointSeekBar seekBarOne, com.ralvozo.koolive.view.widget.customView.StartPointSeekBar seekBarTwo, com.ralvozo.koolive.view.widget.customView.StartPointSeekBar seekBarThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mItemOne = itemOne;
        this.mItemTwo = itemTwo;
        this.mItemThree = itemThree;
        this.mItemFour = itemFour;
        this.mSeekBarOne = seekBarOne;
        this.mSeekBarTwo = seekBarTwo;
        this.mSeekBarThree = seekBarThree;
    }

    public abstract void setFilter(@Nullable FilterViewModel vm);

    public abstract void setDetailViewModel(@Nullable LiveSettingViewModel vm);

}
