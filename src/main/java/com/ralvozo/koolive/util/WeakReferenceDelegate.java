/*
 * Exposes a weakly held value through a property-delegate getValue, which returns null once the
 * referent has been collected.
 */
package com.ralvozo.koolive.util;

import kotlin.reflect.KProperty;
import java.lang.ref.WeakReference;

public final class WeakReferenceDelegate<T> {
    public WeakReferenceDelegate(WeakReference<T> value) {
        this.reference = value;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        return this.reference.get();

    }

    private WeakReference<T> reference;
}
