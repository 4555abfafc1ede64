/*
 * Callback reporting a selected item's index together with the view it came from.
 */
package com.ralvozo.koolive.view.widget.customView;

import android.view.View;

public interface OnItemSelectedListener {
    void onItemSelected(View view, int item);
}
