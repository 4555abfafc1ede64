/*
 * Base for the login binding. Unlike the other bases it keeps no root field; its constructor only
 * forwards component, root view and observed-field count to ViewDataBinding. It declares a
 * setListener taking a LoginViewModel for the subclass to implement.
 */
package com.ralvozo.koolive.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvozo.koolive.view.activity.login.LoginViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.CheckBoxView;

public abstract class LoginBaseBinding extends ViewDataBinding {
  protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBoxView checkboxAcceptSermsAndService, ImageView imgBgLogin, ImageView imgFbLogin,
      ImageView imgLogoLogin, LinearLayout linearLogin, LinearLayout linearTermsAndService,
      TextView textFbLogin, TextView textIAgree) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable LoginViewModel listener);
}
