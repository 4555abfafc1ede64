/*
 * Wraps a value in a WeakReference and returns a WeakReferenceDelegate that reads it.
 */
package com.ralvozo.koolive.util;

import java.lang.ref.WeakReference;

public final class WeakDelegateFactory {
    public static final <T> WeakReferenceDelegate<T> createWeakDelegate(T initialValue) {
        return new WeakReferenceDelegate<>(new WeakReference<>(initialValue));
    }
}
