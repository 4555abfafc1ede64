/*
 * Callbacks for a spinner's dropdown opening and closing, invoked by EventListenableSpinner.
 */
package com.ralvozo.koolive.view.widget.customView.customSpinner;

public interface SpinnerEventsListener {
    void onSpinnerOpened();

    void onSpinnerClosed();
}
