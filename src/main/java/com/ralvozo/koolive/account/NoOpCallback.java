/*
 * A second shared no-argument Kotlin function whose invoke does nothing and returns Unit, behaving
 * the same as DoNothingCallback.
 */
package com.ralvozo.koolive.account;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class NoOpCallback extends Lambda implements Function0 {

    public static final NoOpCallback INSTANCE =
            new NoOpCallback();

    NoOpCallback() {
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
