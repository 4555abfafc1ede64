package com.ralvozo.koolive.account;

import g.b0;
import g.j0.d.l_2;

/**
 * A zero-argument callback that ignores its call and returns the unit value.
 */
final class NoOpCallback extends l_2 implements g.j0.c.a {

    public static final NoOpCallback INSTANCE =
            new NoOpCallback();

    NoOpCallback() {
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
