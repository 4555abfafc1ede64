/*
 * Wraps an ImagePickerAdapter's onImagePicked as a one-argument Kotlin function. invoke unboxes
 * the Number argument to an int picture count, passes it to the adapter's static loadPictures and
 * returns Unit.
 */
package com.ralvozo.koolive.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ImagePickedReference extends FunctionReferenceImpl implements Function1 {
    ImagePickedReference(ImagePickerAdapter adapter) {
        super(1, adapter, ImagePickerAdapter.class, "onImagePicked", "onImagePicked(I)V", 0);
    }

    public final void onImagePicked(int count) {
        ImagePickerAdapter.loadPictures((ImagePickerAdapter) this.receiver, count);
    }

    @Override
    public Object invoke(Object value) {
        onImagePicked(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
