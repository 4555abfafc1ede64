/*
 * Lets a marketing view ask MarketingViewManager to place it in a parent. The manager's attachView
 * is exposed as a two-argument Kotlin function. The generic invoke casts both arguments, rejects
 * null, forwards them to the bound manager and returns Unit.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to MarketingViewManager.attachView.
public final class AddedIntoParentViewRef extends FunctionReferenceImpl implements Function2 {
    public AddedIntoParentViewRef(MarketingViewManager manager) {
        // Arity 2 and the JVM signature string identify the target method, and the manager becomes
        // the receiver that invokeAddedIntoParentView forwards to.
        super(2, manager, MarketingViewManager.class, "attachView", "attachView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V", 0);
    }

    public final void invokeAddedIntoParentView(View view, ViewGroup.LayoutParams params) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(params, "params");
      ((MarketingViewManager)this.receiver).attachView(view, params);
    }

    @Override
    public Object invoke(Object view, Object layoutParams) {
        // Arguments that are not a View and LayoutParams fail here with ClassCastException.
        this.invokeAddedIntoParentView((View)view, (ViewGroup.LayoutParams)layoutParams);
        return Unit.INSTANCE;
    }
}
