package com.ralvozo.koolive.ui.adapter;

import g.b0;
import g.j0.c.l_2;
import g.j0.d.j_2;

/**
 * Function object that forwards a picked-picture count to the adapter's onImagePicked.
 */
final class ImagePickedReference extends j_2 implements l_2 {
    ImagePickedReference(ImagePickerAdapter adapter) {
        super(1, adapter, ImagePickerAdapter.class, "onImagePicked", "onImagePicked(I)V", 0);
    }

    public final void onPictureIndexPicked(int count) {
        ImagePickerAdapter.loadPictures((ImagePickerAdapter) this.g_4, count);
    }

    @Override
    public Object l(Object value) {
        onPictureIndexPicked(((Number) value).intValue());
        // Any non-Number argument fails the cast; the Unit result is discarded.
        return b0.a;
    }
}
