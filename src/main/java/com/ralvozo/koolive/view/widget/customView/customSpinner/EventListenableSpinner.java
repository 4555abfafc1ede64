/*
 * A Spinner that reports when its dropdown opens and closes to one SpinnerEventsListener. A click
 * marks it open and notifies the listener before the base class shows the popup. The next time its
 * window regains focus while it is marked open, the popup is taken to have gone away, so the flag
 * is cleared and the close is reported.
 */
package com.ralvozo.koolive.view.widget.customView.customSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EventListenableSpinner extends Spinner {
    private final boolean isSpinnerOpen() {
        return this.spinnerOpen;
    }

    private final void dismissSpinner() {
        this.spinnerOpen = false;
        if (this.eventsListener != null) {
            this.eventsListener.onSpinnerClosed();
        }
    }

    public EventListenableSpinner(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private boolean spinnerOpen;
    private SpinnerEventsListener eventsListener;

    public final SpinnerEventsListener getOnSpinnerEventsListener() {
        return this.eventsListener;
    }

    public final void setOnSpinnerEventsListener(SpinnerEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The open flag keeps ordinary focus gains from reporting a close when no open came first.
        if (this.isSpinnerOpen() && hasFocus) {
            dismissSpinner();
        }
    }

    @Override
    public boolean performClick() {
        spinnerOpen = true;
        if (eventsListener != null) {
            eventsListener.onSpinnerOpened();
        }
        return super.performClick();
    }
}
