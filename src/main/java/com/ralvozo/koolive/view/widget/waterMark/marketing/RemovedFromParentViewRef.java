/*
 * Lets a marketing view have MarketingViewManager remove it. The manager's detachView is exposed
 * as a one-argument Kotlin function. invoke casts the argument to View, rejects null, forwards it
 * to the bound manager and returns Unit.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to MarketingViewManager.detachView.
public final class RemovedFromParentViewRef extends FunctionReferenceImpl implements Function1 {
    public RemovedFromParentViewRef(MarketingViewManager manager) {
        // Arity 1 and the JVM signature identify detachView, and the manager becomes the receiver.
        super(1, manager, MarketingViewManager.class, "detachView", "detachView(Landroid/view/View;)V", 0);
    }

    public final void invokeRemovedFromParentView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
       ((MarketingViewManager)this.receiver).detachView(view);
    }

    @Override
    public Object invoke(Object view) {
        // A non-View argument fails here with ClassCastException.
        this.invokeRemovedFromParentView((View)view);
        return Unit.INSTANCE;
    }
}
