/*
 * Contract for turning one Bitmap into another, such as a resized copy.
 */
package com.ralvozo.koolive.util.image;

import android.graphics.Bitmap;

public interface BitmapTransformer {
    Bitmap transform(Bitmap bitmap);
}
