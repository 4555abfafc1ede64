/*
 * Drives the filter panel from the selected filter type. setFilter stores the view model and marks
 * it dirty, and the binding pass reads its selectedFilter LiveData, observes it in local field
 * slot 0 and compares the current value with the four filter types. Each of the four item views
 * receives an active state, and three seek bars and an image view are shown or hidden. LiveData
 * changes return through onFieldChange into onFilterTypeChanged, which sets a dirty bit for the
 * next pass.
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

public class FilterItemsBinding extends FilterBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the item container, slot 9, is found by id. Slots 0 to 8 are found by their tags,
        // and the ten slots requested below cover both groups.
        sViewsWithIds.put(R.id.constraint_FilterItemViews, 9);
    }

    // views
    @NonNull
    private final ImageView mboundView4;

    @Override
    public void setDetailViewModel(@Nullable LiveSettingViewModel vm) {
    }

    /**
     * Stores the model in mFilter, sets bit 0x2 under the lock, notifies property 1 and requests a
     * rebind. Null is accepted and makes the next pass treat the selected filter as absent, so
     * every seek bar is hidden.
     */
    @Override
    public void setFilter(@Nullable FilterViewModel vm) {
        this.mFilter = vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 0 is the one LiveData registered in executeBindings, so any other local field id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFilterTypeChanged((MutableLiveData<FilterViewModel.FilterType>) object, fieldId);
        }
        return false;
    }


    /**
     * Only fieldId 0 marks the LiveData change, with bit 0x1, and returns true so a rebind is
     * requested.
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

    public FilterItemsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds));
    }

    private FilterItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map out of order: 6, 7, 5 and 8 become items one to four, 1 to 3 the seek bars and
        // 9 the item container. The leading 1 is the local field count for the single observed
        // LiveData.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.ralvozo.koolive.view.widget.customView.FilterItemView) bindings[6]
                , (com.ralvozo.koolive.view.widget.customView.FilterItemView) bindings[7]
                , (com.ralvozo.koolive.view.widget.customView.FilterItemView) bindings[5]
                , (com.ralvozo.koolive.view.widget.customView.FilterItemView) bindings[8]
                , (com.ralvozo.koolive.view.widget.customView.StartPointSeekBar) bindings[1]
                , (com.ralvozo.koolive.view.widget.customView.StartPointSeekBar) bindings[2]
                , (com.ralvozo.koolive.view.widget.customView.StartPointSeekBar) bindings[3]

        );
        // These tags were used to locate the views during mapBindings and are reset to null. Slot
        // 4, the image view the base class does not take, is kept here.
        this.mRoot.setTag(null);
        this.mItemOne.setTag(null);
        this.mItemTwo.setTag(null);
        this.mItemThree.setTag(null);
        this.mItemFour.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mSeekBarOne.setTag(null);
        this.mSeekBarTwo.setTag(null);
        this.mSeekBarThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full rebind. With 0x1 and 0x2 it forms the 0xb mask checked throughout
            // the binding pass, so the first pass after construction binds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the filter view model's id, the one that setFilter notifies.
        if (variableId == 1) {
            // A value that is not a FilterViewModel makes this cast throw, while null is passed on
            // and clears mFilter.
            setFilter((FilterViewModel) variable);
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that lands mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterViewModel filter = mFilter;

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
            if (filter != null) {
                // read mFilter.selectedFilter
                filterTypeLive = filter.getSelectedFilter();
            }
            // Registering here keeps slot 0 on the current model's LiveData. A null model passes
            // null and removes the earlier observer.
            updateLiveDataRegistration(0, filterTypeLive);

            if (filterTypeLive != null) {
                // read mFilter.selectedFilter.getValue()
                filterType = filterTypeLive.getValue();
            }

            // read mFilter.selectedFilter.getValue() == TEMPERATURE
            sTemperatureFilterType = (filterType) == (FilterViewModel.FilterType.TEMPERATURE);
            // read mFilter.selectedFilter.getValue() == BRIGHTNESS
            sBrightnessFilterType = (filterType) == (FilterViewModel.FilterType.BRIGHTNESS);
            // read mFilter.selectedFilter.getValue() == BEAUTY
            sBeautyFilterType = (filterType) == (FilterViewModel.FilterType.BEAUTY);
            // read mFilter.selectedFilter.getValue() == PROHIBIT
            sProhibitFilterType = (filterType) == (FilterViewModel.FilterType.PROHIBIT);
            // These bits change only the local copy of the flags and are never stored back into
            // mDirtyFlags.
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

        // The image view depends on both the temperature and the brightness results, so it is
        // computed after both.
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

        // Example with TEMPERATURE selected: item four gets true, seekBarThree gets 0 while
        // seekBarOne and seekBarTwo get 4, and the image view gets 0. With PROHIBIT selected, item
        // three is active, but no seek bar or the image view depends on it, so all four get 4.
        if ((dirtyFlags & 0xbL) != 0) {
            com.ralvozo.koolive.view.widget.customView.DetailBoxView.setFilterState(this.mItemOne, sBeautyFilterType);
            com.ralvozo.koolive.view.widget.customView.DetailBoxView.setFilterState(this.mItemTwo, sBrightnessFilterType);
            com.ralvozo.koolive.view.widget.customView.DetailBoxView.setFilterState(this.mItemThree, sProhibitFilterType);
            com.ralvozo.koolive.view.widget.customView.DetailBoxView.setFilterState(this.mItemFour, sTemperatureFilterType);
            this.mboundView4.setVisibility(sTemperatureOrBrightnessFilterTypeChange);
            this.mSeekBarOne.setVisibility(sBeautyFilterTypeChange);
            this.mSeekBarTwo.setVisibility(sBrightnessFilterTypeChange);
            this.mSeekBarThree.setVisibility(sTemperatureFilterTypeChange);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
