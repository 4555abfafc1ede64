/*
 * States that a progress tracker step can be in, as set by ProgressTrackerAdapter.
 */
package com.ralvozo.koolive.view.widget.customView.progress;

public enum ProgressStatus {
    DEFAULT,
    CURRENT,
    TRACKED
}
