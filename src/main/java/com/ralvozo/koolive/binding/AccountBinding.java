/*
 * Binds the account layout, which declares no variables, so binding reduces to bookkeeping. The
 * constructor has mapBindings collect the views into a 21-slot array through the id table, then
 * casts each slot into the base constructor. It tags the root with this binding and marks
 * everything dirty. invalidateAll requests a rebind, executeBindings later only clears the dirty
 * flags, and hasPendingBindings reports whether that clearing is still due.
 */
package com.ralvozo.koolive.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ralvozo.koolive.R;

/**
 * A Class Binding to control account options view.
 */
public class AccountBinding extends AccountBaseBinding {

  /**
   * Null because the layout includes no other layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 has no entry and is read as the
   * root layout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_user_profile, 1);
    sViewsWithIds.put(R.id.text_title_account_fragment, 2);
    sViewsWithIds.put(R.id.text_user_name_account_fragment, 3);
    sViewsWithIds.put(R.id.text_copy_id_account_fragment, 4);
    sViewsWithIds.put(R.id.bg_buffer, 5);
    sViewsWithIds.put(R.id.img_user_photo_account_fragment, 6);
    sViewsWithIds.put(R.id.linear_language_account_fragment, 7);
    sViewsWithIds.put(R.id.img_language_account_fragment, 8);
    sViewsWithIds.put(R.id.text_language_account_fragment, 9);
    sViewsWithIds.put(R.id.linear_help_account_fragment, 10);
    sViewsWithIds.put(R.id.img_help_account_fragment, 11);
    sViewsWithIds.put(R.id.text_help_account_fragment, 12);
    sViewsWithIds.put(R.id.linear_terms_account_fragment, 13);
    sViewsWithIds.put(R.id.img_terms_account_fragment, 14);
    sViewsWithIds.put(R.id.text_terms_account_fragment, 15);
    sViewsWithIds.put(R.id.linear_contact_us_account_fragment, 16);
    sViewsWithIds.put(R.id.img_contact_us_account_fragment, 17);
    sViewsWithIds.put(R.id.text_contact_us_account_fragment, 18);
    sViewsWithIds.put(R.id.text_logout_account_fragment, 19);
    sViewsWithIds.put(R.id.text_app_version_account_fragment, 20);
  }

  /**
   * A non-zero value means a rebind is pending; every method that touches it after construction
   * holds this object's lock.
   */
  private long mDirtyFlags;
  private final ConstraintLayout rootLayout;

  public AccountBinding(DataBindingComponent bindingComponent, View root) {
    // 21 slots cover index 0 for the root plus the ids mapped to 1 through 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast takes the slot the id table gave that view. For example, R.id.bg_buffer was put at
    // 5, so bindings[5] becomes the bgBuffer argument; reordering the table or the parameter list
    // breaks these casts.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[17]
        , (ImageView) bindings[11]
        , (ImageView) bindings[8]
        , (ImageView) bindings[14]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[20]
        , (TextView) bindings[18]
        , (TextView) bindings[4]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[19]
        , (TextView) bindings[15]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
    );
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so the binding can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Any non-zero value counts as pending; requestRebind schedules executeBindings, which resets
   * the flags to 0.
   */
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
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
   * No fields are observed, since localFieldCount is 0, so a change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to push into views, executing only clears the flags, and hasPendingBindings
    // then returns false until the next invalidateAll.
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
}
