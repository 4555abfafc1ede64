/*
 * Shared Runnable whose run does nothing, used as a placeholder before real work is assigned.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing;

final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE;

    @Override
    public final void run() {
    }

    static {
        INSTANCE = new NoOpRunnable();
    }
}
