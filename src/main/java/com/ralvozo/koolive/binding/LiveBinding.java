/*
 * Binds the live layout to a LiveControlViewModel and keeps the camera view's orientation in step
 * with the view model's orientation LiveData. Three dirty bits drive it: 0x1 when the observed
 * LiveData changes, 0x2 when setViewModel runs, and 0x4 from invalidateAll. executeBindings takes
 * and clears the bits, re-reads the LiveData from the current view model and registers it as
 * observed field 0, so later changes come back through onFieldChange. It then passes the
 * LiveData's value to CameraLivingView.setOrientation.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.control.LiveControlViewModel;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.view.widget.customView.CameraLivingView;
import com.ralvozo.koolive.view.widget.customView.TickerView;

/**
 * Binding of the live layout to its view model.
 */
public class LiveBinding extends LiveBaseBinding {

  /**
   * No included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids of the layout to their indexes in the bindings array.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indexes 0 and 1 are not mapped here; the constructor reads them as the live container and
    // the camera view, the two views whose tags it clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.marketing_layout, 2);
    sViewsWithIds.put(R.id.ticker_view, 3);
    sViewsWithIds.put(R.id.layout_current_view_live_fragment, 4);
    sViewsWithIds.put(R.id.text_current_view_live_fragment, 5);
    sViewsWithIds.put(R.id.constraint_tab, 6);
    sViewsWithIds.put(R.id.constraint_consoles, 7);
    sViewsWithIds.put(R.id.img_console_effect, 8);
    sViewsWithIds.put(R.id.img_console_camera, 9);
    sViewsWithIds.put(R.id.img_console_settings, 10);
    sViewsWithIds.put(R.id.constraint_effects, 11);
    sViewsWithIds.put(R.id.img_effect_remove_bg, 12);
    sViewsWithIds.put(R.id.img_effect_filter, 13);
    sViewsWithIds.put(R.id.img_effect_ticker, 14);
    sViewsWithIds.put(R.id.img_effect_info, 15);
    sViewsWithIds.put(R.id.img_effect_style, 16);
    sViewsWithIds.put(R.id.img_effect_back, 17);
    sViewsWithIds.put(R.id.text_stop_live, 18);
    sViewsWithIds.put(R.id.test_view, 19);
    sViewsWithIds.put(R.id.linear_btns_live, 20);
    sViewsWithIds.put(R.id.btn_start_live, 21);
    sViewsWithIds.put(R.id.text_cancel_live, 22);
    sViewsWithIds.put(R.id.linear_connected_dialog, 23);
    sViewsWithIds.put(R.id.text_platform_name_connected_dialog, 24);
    sViewsWithIds.put(R.id.img_preview, 25);
    sViewsWithIds.put(R.id.text_preview, 26);
    sViewsWithIds.put(R.id.text_create_live_reminder, 27);
  }

  private long mDirtyFlags;

  public LiveBinding(DataBindingComponent bindingComponent, View root) {
    // 28 slots span index 0 up to the highest mapped id, 27.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private LiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 provides the single observed slot, index 0, where executeBindings
    // registers the orientation LiveData.
    super(bindingComponent, root, 1
        , (TextView) bindings[21]
        , (CameraLivingView) bindings[1]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[6]
        , (ImageView) bindings[9]
        , (ImageView) bindings[8]
        , (ImageView) bindings[10]
        , (ImageView) bindings[17]
        , (ImageView) bindings[13]
        , (ImageView) bindings[15]
        , (ImageView) bindings[12]
        , (ImageView) bindings[16]
        , (ImageView) bindings[14]
        , (ImageView) bindings[25]
        , (ConstraintLayout) bindings[4]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[23]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[19]
        , (TextView) bindings[22]
        , (TextView) bindings[27]
        , (TextView) bindings[5]
        , (TextView) bindings[24]
        , (TextView) bindings[26]
        , (TextView) bindings[18]
        , (TickerView) bindings[3]
    );
    this.mDirtyFlags = -1L;
    this.cameraLivingView.setTag(null);
    this.liveContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * fieldId 0 sets bit 0x1 and returns true so a rebind follows; any other field id is ignored.
   */
  private boolean onLiveDataChanged(LiveData<Orientation> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 0x1;
        }
        return true;
      }
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(LiveControlViewModel viewModel) {
    this.viewModel = viewModel;
    // Bit 0x2 records the new view model; the rebind then fetches its orientation LiveData,
    // replacing the registration of the previous one.
    synchronized (this) {
      this.mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, but 0x4 alone still falls inside the 0x7 mask that
      // executeBindings tests.
      this.mDirtyFlags = 0x4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 2 is the view model's id, the one that setViewModel notifies.
    if (variableId == 2) {
      setViewModel((LiveControlViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * Only local field 0 is watched; the cast assumes that slot holds a LiveData<Orientation>.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onLiveDataChanged((LiveData<Orientation>) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Worked case: the constructor leaves 0x4 and setViewModel makes it 0x6. Here 0x6 is copied
    // out and reset to 0 under the lock, and 0x6 & 0x7 = 6, so the orientation is re-read and
    // applied.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    LiveControlViewModel viewModel = this.viewModel;
    LiveData<Orientation> liveDataOrientation = null;
    Orientation viewModelOrientation = null;

    if ((dirtyFlags & 0x7) != 0) {
      // With no view model the LiveData stays null, so registering null in slot 0 drops any
      // earlier observation and setOrientation then receives null.
      if (viewModel != null) {
        liveDataOrientation = viewModel.getOrientationLive();
      }
      updateLiveDataRegistration(0, liveDataOrientation);

      if (liveDataOrientation != null) {
        // getValue returns null while the LiveData has no value; that null is passed on as well.
        viewModelOrientation = liveDataOrientation.getValue();
      }
    }
    if ((dirtyFlags & 0x7) != 0) {
      // Runs under the same mask, after the registration and read, so the camera view gets the
      // freshly read orientation.
      CameraLivingView.setOrientation(this.cameraLivingView, viewModelOrientation);
    }
  }
}
