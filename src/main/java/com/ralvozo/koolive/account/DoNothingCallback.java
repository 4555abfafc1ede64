package com.ralvozo.koolive.account;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
/**
 * A zero-argument callback that does nothing; it is passed where a callback must be supplied but
 * no action is wanted.
 */
final class DoNothingCallback extends Lambda
    implements kotlin.jvm.functions.Function0 {
    public static final DoNothingCallback INSTANCE =
        new DoNothingCallback();

    DoNothingCallback() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override // kotlin.jvm.functions.Function0 
	public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
