package com.ralvozo.koolive.util.image;

import android.graphics.Bitmap;

import com.ralvozo.koolive.live.control.Resolution;

/**
 * A class used to resize an image while keeping the aspect ratio.
 */
public final class AspectRatioResizer implements BitmapTransformer {

    /**
     * Target length of the shorter side of the resized image.
     */
    private final float targetLength;

    @Override
    public Bitmap transform(Bitmap bitmap) {
        float width, height;
        // Portrait images fix the width to the target length, all others fix the height, so the
        // shorter side ends at targetLength and the other side keeps the ratio.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            width = targetLength;
            height = bitmap.getHeight() * width / bitmap.getWidth();
        } else {
            height = targetLength;
            width = bitmap.getWidth() * height / bitmap.getHeight();
        }

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
        // The source bitmap is recycled here, so callers must not use it after transform returns,
        // unless it already had the target size and came back as the result.
        if (resizedBitmap != bitmap) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    public AspectRatioResizer() {
        // The target is the HIGH resolution height times 16/9.
        this.targetLength = Resolution.HIGH.getHeight() * 16 / 9f;
    }
}
