/*
 * Receives a chosen orientation, a dismissal, and changes of resolution status.
 */
package com.ralvozo.koolive.watermark;

import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.live.control.Resolution;

public interface ViewListener {
    void onResult(Orientation orientation);

    void onDismiss();

    void onStatusChanged(Resolution resolution);
}
