/*
 * Passes each ImageUpdate from the main view model to the portrait picker adapter, replacing the
 * picture at the given index with the new URL.
 */
package com.ralvozo.koolive.marketing.removebg;

import androidx.lifecycle.Observer;

import com.ralvozo.koolive.ui.adapter.ImagePickerAdapter;
import com.ralvozo.koolive.util.image.ImageUpdate;

final class PortraitPictureObserver<T>  implements Observer<ImageUpdate>{
     PortraitPictureObserver( ImagePickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged( ImageUpdate imageUpdate) {
        this.adapter.replacePicture(imageUpdate.getUrl(), imageUpdate.getIndex());
    }
    final ImagePickerAdapter adapter;
}
