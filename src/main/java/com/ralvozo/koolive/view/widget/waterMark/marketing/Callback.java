/*
 * One-method listener whose onDone signals that some work has completed.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing;

public interface Callback {
    void onDone();
}
