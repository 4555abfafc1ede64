/*
 * Declares the base binding for the account layout. Its constructor takes the binding component,
 * the root view, the observed-field count and twenty views: seven images, four layouts and nine
 * texts.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AccountBaseBinding extends ViewDataBinding {


  protected AccountBaseBinding(Object bindingComponent, View root, int localFieldCount
      , ImageView bgBuffer
      , ImageView bgUserProfile
      , ImageView imgContactUs
      , ImageView imgHelp
      , ImageView imgLanguage
      , ImageView imgTerms
      , ImageView imgUserPhoto
      , ConstraintLayout linearContactUs
      , ConstraintLayout linearHelp
      , ConstraintLayout linearLanguage
      , ConstraintLayout linearTerms
      , TextView textAppVersion
      , TextView textContactUs
      , TextView textCopyId
      , TextView textHelp
      , TextView textLanguage
      , TextView textLogout
      , TextView textTerms
      , TextView textTitle
      , TextView textUserName) {
    // Only the first three arguments reach ViewDataBinding. None of the view arguments is kept in
    // a field, so no view is reachable through this type.
    super(bindingComponent, root, localFieldCount);
  }
}
