package com.ralvozo.koolive.view.widget.waterMark.marketing;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to MarketingViewManager.onAddedIntoParentView.
public final class AddedIntoParentViewRef extends FunctionReferenceImpl implements Function2 {
    public AddedIntoParentViewRef(MarketingViewManager p1) {
        // Arity 2 matches Function2. Both arguments must be non-null, or the checks in
        // invokeAddedIntoParentView throw.
        super(2, p1, MarketingViewManager.class, "onAddedIntoParentView", "onAddedIntoParentView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V", 0);
    }

    public final void invokeAddedIntoParentView(View p1, ViewGroup.LayoutParams p2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
      // Routes to the manager held as the reference receiver.
      ((MarketingViewManager)this.receiver).attachView(p1, p2);
    }

    @Override
    public Object invoke(Object view, Object layoutParams) {
        this.invokeAddedIntoParentView((View)view, (ViewGroup.LayoutParams)layoutParams);
        return Unit.INSTANCE;
    }
}
