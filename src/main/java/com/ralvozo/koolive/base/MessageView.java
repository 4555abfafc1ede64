/*
 * Declares a lifecycle owner that can display toast and error messages.
 */
package com.ralvozo.koolive.base;

import androidx.lifecycle.LifecycleOwner;

public interface MessageView extends LifecycleOwner {
    void showToast(String message);

    void showError(String message);
}
