/*
 * Base for onboarding step views that holds the shared AccountViewModel and an availability
 * callback. Each subclass decides through isAvailable whether the step can be passed, and callers
 * use reportAvailability to push that decision to the callback.
 */
package com.ralvozo.koolive.view.widget.customView.onboarding;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvozo.koolive.account.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class OnBoardingStepView extends ConstraintLayout {
    private final AccountViewModel accountViewModel;
    private final Function1<Boolean, Unit> onAvailable;

    public OnBoardingStepView(Context context, AccountViewModel accountViewModel, Function1<? super Boolean, Unit> onAvailable) {
        super(context);
        this.accountViewModel = accountViewModel;
        this.onAvailable = (Function1<Boolean, Unit>)onAvailable;
    }

    public final AccountViewModel getAccountViewModel() {
        return this.accountViewModel;
    }

    public final Function1<Boolean, Unit> getOnAvailable() {
        return this.onAvailable;
    }

    public final void reportAvailability() {
        // Calls the subclass's isAvailable on each call, so the reported value reflects the step's
        // state at that moment.
        this.onAvailable.invoke(this.isAvailable());
    }

    public abstract boolean isAvailable();
}
