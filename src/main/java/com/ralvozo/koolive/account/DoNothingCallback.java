package com.ralvozo.koolive.account;

import g.b0;
import g.j0.d.l_2;

/**
 * A zero-argument callback that does nothing; it is passed where a callback must be supplied but
 * no action is wanted.
 */
final class DoNothingCallback extends l_2
    implements g.j0.c.a {
    public static final DoNothingCallback INSTANCE =
        new DoNothingCallback();

    DoNothingCallback() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override // g.j0.c.a 
	public Object b() {
        doNothing();
        return b0.a;
    }
}
