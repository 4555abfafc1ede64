/*
 * Declares the base binding for the lens options layout. It takes a ConstraintLayout root and the
 * facing, mirror and multi-camera icon, row and label views.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.view.widget.customView.MultipleLensIcon;

public abstract class LensOptionsBaseBinding extends ViewDataBinding {


  public final ConstraintLayout rootLayout;

  protected LensOptionsBaseBinding(Object bindingComponent, View root, int localFieldCount
      , ConstraintLayout rootLayout
      , ImageView icFacing
      , ImageView icMirror
      , MultipleLensIcon icMultiCamera
      , LinearLayout linearFacing
      , LinearLayout linearMirror
      , LinearLayout linearMultiCamera
      , TextView textFacing
      , TextView textMirror
      , TextView textMultiCamera) {
    super(bindingComponent, root, localFieldCount);
    // Only the root is kept, as rootLayout; the other nine views are not stored.
    this.rootLayout = rootLayout;
  }
}
