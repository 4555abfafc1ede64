/*
 * Drives a filter detail panel from the selected filter type. setFilterViewModel stores the view
 * model and marks it dirty, and the binding pass reads its selectedFilter LiveData, observes it in
 * local field slot 0 and compares the current value with the four filter types. The results decide
 * which of four item views is shown as active and which of three seek bars and one image view are
 * visible. LiveData changes come back through onFieldChange and onFilterTypeChanged, which set a
 * dirty bit so the next pass rereads the value.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.console.filter.FilterViewModel;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;

public class FilterDetailBinding extends FilterPanelBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 9 and 10 hold views without binding expressions, found by id. Slots 0 to 8 are
        // found by their tags, and the array size of 11 passed below covers all of them.
        sViewsWithIds.put(R.id.constraint_FilterItemViews, 9);
        sViewsWithIds.put(R.id.text_title_filter_console, 10);
    }

    // views
    @NonNull
    private final ImageView mboundView4;

    /**
     * Sets bit 0x2 under the lock, notifies property 1 to listeners of this binding and requests a
     * rebind. Passing null makes the next pass treat the selected filter as absent, which hides
     * every seek bar and the image view.
     */
    @Override
    public void setFilterViewModel(@Nullable FilterViewModel viewModel) {
        this.filterViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setConsoleViewModel(@Nullable LiveSettingViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, registered by updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onFilterTypeChanged((MutableLiveData<FilterViewModel.FilterType>) object, fieldId);
        }
        return false;
    }


    /**
     * Only fieldId 0 counts as a change of the observed LiveData. It sets bit 0x1 and returns true
     * so a rebind follows; other field ids return false and leave the flags alone.
     */
    private boolean onFilterTypeChanged(MutableLiveData<FilterViewModel.FilterType> filterType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public FilterDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, sViewsWithIds));
    }

    /**
     * The 1 is the local field count, matching the single LiveData observed in slot 0. Slots map
     * out of order: 6, 7, 5 and 8 become the first to fourth items, 1 to 3 the seek bars, 9 the
     * item container and 10 the title text.
     */
    private FilterDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.ralvozo.koolive.view.widget.customView.FilterItemView) bindings[6]
                , (com.ralvozo.koolive.view.widget.customView.FilterItemView) bindings[7]
                , (com.ralvozo.koolive.view.widget.customView.FilterItemView) bindings[5]
                , (com.ralvozo.koolive.view.widget.customView.FilterItemView) bindings[8]
                , (com.ralvozo.koolive.view.widget.customView.StartPointSeekBar) bindings[1]
                , (com.ralvozo.koolive.view.widget.customView.StartPointSeekBar) bindings[2]
                , (com.ralvozo.koolive.view.widget.customView.StartPointSeekBar) bindings[3]
                , (android.widget.TextView) bindings[10]
        );
        // mapBindings located these views by their tags, so the tags are reset to null here. Slot
        // 4, an image view the base class does not take, is kept in mboundView4.
        this.rootLayout.setTag(null);
        this.filterItemFirst.setTag(null);
        this.filterItemSecond.setTag(null);
        this.filterItemThird.setTag(null);
        this.filterItemFourth.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.seekBarFirst.setTag(null);
        this.seekBarSecond.setTag(null);
        this.seekBarThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full rebind. Together with 0x1 (LiveData changed) and 0x2 (view model
            // set) it makes up the 0xb mask that each step of the binding pass tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the filter view model's id, the one that setFilterViewModel notifies.
        if (variableId == 1) {
            // A value that is not a FilterViewModel makes this cast throw, while null passes
            // through and clears the view model.
            setFilterViewModel((FilterViewModel) variable);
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
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by a change that arrives
        // during the pass are kept for the following pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterViewModel viewModel = filterViewModel;

        boolean sBrightnessFilterType = false;
        int sBrightnessFilterTypeChange = 0;
        androidx.lifecycle.LiveData<FilterViewModel.FilterType> filterTypeLive = null;
        FilterViewModel.FilterType filterType = null;
        int sBeautyFilterTypeChange = 0;
        boolean sProhibitFilterType = false;
        boolean sBeautyFilterType = false;
        int sTemperatureFilterTypeChange = 0;
        boolean sTemperatureFilterType = false;
        int sTemperatureOrBrightnessFilterTypeChange = 0;

        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read filterViewModel.selectedFilter
                filterTypeLive = viewModel.getSelectedFilter();
            }
            // The registration happens in the pass rather than in the setter, so slot 0 always
            // follows the current view model's LiveData. A null view model passes null here and
            // drops the observer left from an earlier one.
            updateLiveDataRegistration(0, filterTypeLive);

            if (filterTypeLive != null) {
                // read filterViewModel.selectedFilter.getValue()
                filterType = filterTypeLive.getValue();
            }

            // read filterViewModel.selectedFilter.getValue() == TEMPERATURE
            sTemperatureFilterType = (filterType) == (FilterViewModel.FilterType.TEMPERATURE);
            // read filterViewModel.selectedFilter.getValue() == BRIGHTNESS
            sBrightnessFilterType = (filterType) == (FilterViewModel.FilterType.BRIGHTNESS);
            // read filterViewModel.selectedFilter.getValue() == BEAUTY
            sBeautyFilterType = (filterType) == (FilterViewModel.FilterType.BEAUTY);
            // read filterViewModel.selectedFilter.getValue() == PROHIBIT
            sProhibitFilterType = (filterType) == (FilterViewModel.FilterType.PROHIBIT);
            // The bits set here change only the local copy of the flags and are not written back
            // to mDirtyFlags.
            if ((dirtyFlags & 0xbL) != 0) {
                if (sTemperatureFilterType) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (sBrightnessFilterType) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (sBeautyFilterType) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read sTemperatureFilterType ? VISIBLE : INVISIBLE
            sTemperatureFilterTypeChange = sTemperatureFilterType ? 0 : 4;
            // read sBrightnessFilterType ? VISIBLE : INVISIBLE
            sBrightnessFilterTypeChange = sBrightnessFilterType ? 0 : 4;
            // read sBeautyFilterType ? VISIBLE : INVISIBLE
            sBeautyFilterTypeChange = sBeautyFilterType ? 0 : 4;
        }

        // The image view needs both the temperature and the brightness results, since it is shown
        // for either one.
        if (((dirtyFlags & 0xbL)) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (sTemperatureFilterType || sBrightnessFilterType) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read sTemperatureFilterType || sBrightnessFilterType ? VISIBLE : INVISIBLE
            sTemperatureOrBrightnessFilterTypeChange = (sTemperatureFilterType || sBrightnessFilterType) ? 0 : 4;
        }

        // Example with BRIGHTNESS selected: the second item gets true and the other items false,
        // seekBarSecond gets 0 (VISIBLE) while the first and third get 4 (INVISIBLE), and
        // mboundView4 gets 0. With no view model or a null value, every comparison is false, so
        // all items are inactive and all four views get 4.
        if ((dirtyFlags & 0xbL) != 0) {
            com.ralvozo.koolive.view.widget.customView.DetailBoxView.setFilterState(this.filterItemFirst, sBeautyFilterType);
            com.ralvozo.koolive.view.widget.customView.DetailBoxView.setFilterState(this.filterItemSecond, sBrightnessFilterType);
            com.ralvozo.koolive.view.widget.customView.DetailBoxView.setFilterState(this.filterItemThird, sProhibitFilterType);
            com.ralvozo.koolive.view.widget.customView.DetailBoxView.setFilterState(this.filterItemFourth, sTemperatureFilterType);
            this.mboundView4.setVisibility(sTemperatureOrBrightnessFilterTypeChange);
            this.seekBarFirst.setVisibility(sBeautyFilterTypeChange);
            this.seekBarSecond.setVisibility(sBrightnessFilterTypeChange);
            this.seekBarThird.setVisibility(sTemperatureFilterTypeChange);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
