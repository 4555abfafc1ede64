/*
 * Shared no-argument Kotlin function that does nothing and returns Unit, passed where a callback
 * is required but no action is wanted.
 */
package com.ralvozo.koolive.account;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class DoNothingCallback extends Lambda
    implements Function0 {
    public static final DoNothingCallback INSTANCE =
        new DoNothingCallback();

    DoNothingCallback() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override // Function0 
	public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
