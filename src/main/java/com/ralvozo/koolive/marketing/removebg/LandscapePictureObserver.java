/*
 * Forwards each ImageUpdate from the main view model to the landscape picker adapter, which
 * replaces the picture at the update's index with its new URL.
 */
package com.ralvozo.koolive.marketing.removebg;

import androidx.lifecycle.Observer;

import com.ralvozo.koolive.ui.adapter.HorizontalImagePickerAdapter;
import com.ralvozo.koolive.util.image.ImageUpdate;

final class LandscapePictureObserver<T> implements Observer<ImageUpdate> {
    LandscapePictureObserver( HorizontalImagePickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(ImageUpdate imageUpdate) {
        this.adapter.replacePicture(imageUpdate.getUrl(), imageUpdate.getIndex());
    }

    final HorizontalImagePickerAdapter adapter;
}
