package com.ralvozo.koolive.watermark;

import android.graphics.Bitmap;

/**
 * Watermark View type
 */
public interface WatermarkView {
    /**
     * Update watermark
     *
     * @param image watermark image
     */
    void setWatermark(Bitmap image);
}
